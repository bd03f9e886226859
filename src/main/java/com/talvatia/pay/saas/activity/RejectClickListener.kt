/*
 * Lets the user reject a cancellation request on the order shown in OrderDetailActivity. A reason
 * is chosen from the od_cancel_reasons string array, then activity.orderCancel runs with
 * CancelType.CancelReject and that reason. Orders with channelType "00" and no orderRefundApply
 * are first refreshed through getOrderInfo, and the rejection goes ahead only if the activity
 * still shows the same order number. Other orders are rejected straight away.
 */
package com.talvatia.pay.saas.activity

import android.content.DialogInterface
import android.view.View
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.dialog.OnCancelReasonListener
import com.talvatia.pay.saas.model.OrderModel

class RejectClickListener(private val activity: OrderDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val orderModel = activity.model
        DialogUtils.showCancelReasonDialog(activity, "请选择拒绝原因", activity.getResources().getStringArray(R.array.od_cancel_reasons), object : OnCancelReasonListener {
            override fun onDialogClick(cancelReason: String?, di: DialogInterface) {
                di.dismiss()
                // A null model makes the channelType test false, so the direct path below is
                // taken.
                if ("00" == activity.model?.channelType && activity.model?.orderRefundApply == null) {
                    DataManager.getInstance().getOrderInfo(activity.model, activity.model?.orderNoStr, false, object : OnDataListener<OrderModel> {
                        override fun callBack(status: HttpStatus<OrderModel>) {
                            // Called before the result is checked, on both success and failure.
                            ActivityManager.getInstance().dismissDialog()
                            if (status.success) {
                                // Drops the result if the activity moved to another order while
                                // the request was in flight.
                                if (orderModel?.orderNo != activity.model?.orderNo)
                                    return
                                activity.model?.isHasPckList = true
                                activity.model?.setJson(orderModel?.getJson())
                                activity.orderCancel(DataConstants.CancelType.CancelReject, orderModel!!, cancelReason)
                            } else
                                ActivityManager.getInstance().handleHttpError(status)
                        }
                    })
                    return
                }
                orderModel?.let { activity.orderCancel(DataConstants.CancelType.CancelReject, it, cancelReason) }
            }
        })
    }
}
