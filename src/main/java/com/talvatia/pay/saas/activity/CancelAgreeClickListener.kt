/*
 * Asks the user to confirm agreeing to a cancellation or refund request on the order shown in
 * OrderDetailActivity, then passes that order to activity.orderCancel with CancelType.CancelAgree
 * and no reason text. The prompt wording depends on isXiaoChengXuApplyRefund. When that flag is
 * set but orderRefundApply is still null, the order is fetched again through getOrderInfo first.
 * The cancel then goes ahead only if the activity still shows the same order number.
 */
package com.talvatia.pay.saas.activity

import android.content.DialogInterface
import android.view.View
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.model.OrderModel

class CancelAgreeClickListener(private val activity: OrderDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Captured at click time, so the later check can compare it with activity.model and notice
        // that the activity has moved to another order.
        val orderModel = activity.model
        DialogUtils.showWarnDialog(activity, "温馨提示", if (activity.model?.isXiaoChengXuApplyRefund == true) "确认同意小程序申请退款?" else "确认同意顾客取消当前订单？", null, DialogInterface.OnClickListener { dialogInterface, i ->
            dialogInterface.dismiss()
            if (activity.model?.isXiaoChengXuApplyRefund == true && activity.model?.orderRefundApply == null) {
                DataManager.getInstance().getOrderInfo(activity.model, activity.model?.orderNoStr, false, object : OnDataListener<OrderModel> {
                    override fun callBack(status: HttpStatus<OrderModel>) {
                        ActivityManager.getInstance().dismissDialog()
                        if (status.success) {
                            if (orderModel?.orderNo != activity.model?.orderNo)
                                return
                            activity.model?.isHasPckList = true
                            activity.model?.setJson(orderModel?.getJson())
                            orderModel?.let { activity.orderCancel(DataConstants.CancelType.CancelAgree, it, null) }
                        } else
                            ActivityManager.getInstance().handleHttpError(status)
                    }
                })
                return@OnClickListener
            }
            orderModel?.let { activity.orderCancel(DataConstants.CancelType.CancelAgree, it, null) }
        })
    }
}
