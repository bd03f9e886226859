/*
 * Opens the cancel-reason dialog for the order shown in OrderDetailActivity. Once a reason is
 * picked, it closes the dialog and asks the activity to cancel that order as an express
 * cancellation.
 */
package com.talvatia.pay.saas.activity

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.dialog.OnCancelReasonListener

internal class CancelReasonClickListener(private val activity: OrderDetailActivity):View.OnClickListener   {
    override fun onClick(p0: View?) {
        // The order is read when the dialog opens, so later changes to model do not affect it.
        val orderModel = activity.model
        DialogUtils.showCancelReasonDialog(activity as Activity,object : OnCancelReasonListener {
            override fun onDialogClick(reason: String?, di: DialogInterface?) {
                di?.dismiss()
                // With a null model the dialog just closes and no cancellation is sent.
                if (orderModel != null) {
                    activity.orderCancel(DataConstants.CancelType.ExpressCancel, orderModel, reason )
                }
            }
        })
    }

}
