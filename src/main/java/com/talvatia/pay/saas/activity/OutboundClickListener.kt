/*
 * After a confirmation prompt, sends orderHandle with the code "1002" for the order shown in
 * OrderDetailActivity and reloads the details when it succeeds. The response status is always
 * passed to handleHttpError afterwards.
 */
package com.talvatia.pay.saas.activity

import android.content.DialogInterface
import android.view.View
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.utils.ClickUtils

class OutboundClickListener(private val activity: OrderDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (ClickUtils.isFastDoubleClick())
            return
        // Read before the dialog opens, so the request uses the order shown at click time even if
        // the model is replaced while the prompt is up.
        val orderModel = activity.model
        DialogUtils.showWarnDialog(activity, "温馨提示", "是否确认当前订单出餐？", null, DialogInterface.OnClickListener { dialogInterface, i ->
            DataManager.getInstance().orderHandle(orderModel, "1002", object : OnDataListener<Any> {
                override fun callBack(status: HttpStatus<Any>) {
                    if (status.success) {
                        activity.loadOrderDetail()
                    }
                    ActivityManager.getInstance().handleHttpError(status)
                }
            })
        })
    }
}
