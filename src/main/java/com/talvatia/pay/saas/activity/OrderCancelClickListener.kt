/*
 * Opens the cancel-reason dialog for the order in OrderDetailActivity. Once a reason is picked, it
 * passes the order and that reason string to activity.orderCancel as CancelType.OrderCancel.
 */
package com.talvatia.pay.saas.activity

import android.content.DialogInterface
import android.view.View
import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.dialog.OnCancelReasonListener

class OrderCancelClickListener(private val activity: OrderDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val orderModel = activity.model
        DialogUtils.showCancelReasonDialog(activity, object : OnCancelReasonListener {
            override fun onDialogClick(s: String, di: DialogInterface) {
                di.dismiss()
                // Nothing happens if the activity had no model when the button was clicked.
                orderModel?.let { activity.orderCancel(DataConstants.CancelType.OrderCancel, it, s) }
            }
        })
    }
}
