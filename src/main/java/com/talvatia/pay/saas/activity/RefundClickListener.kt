/*
 * Opens the refund dialog for the current order. When the user confirms, the RufendOrderParams
 * built by that dialog are sent with orderRefundAmt. The details are reloaded on success, and the
 * status then goes to handleHttpError.
 */
package com.talvatia.pay.saas.activity

import android.view.View
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.dialog.OrderRefundDialog
import com.talvatia.pay.saas.params.RufendOrderParams
import com.talvatia.pay.saas.utils.ClickUtils

class RefundClickListener(private val activity: OrderDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (ClickUtils.isFastDoubleClick())
            return
        // Only handed to the dialog, which builds the refund parameters; this listener does not
        // read the order again.
        val orderModel = activity.model
        DialogUtils.showRefundReasonDialog(activity, orderModel, object : OrderRefundDialog.OnRefundDialogListener {
            override fun onRefundConfirm(params: RufendOrderParams) {
                DataManager.getInstance().orderRefundAmt(params, object : OnDataListener<Any> {
                    override fun callBack(status: HttpStatus<Any>) {
                        if (status.success) {
                            activity.loadOrderDetail()
                        }
                        ActivityManager.getInstance().handleHttpError(status)
                    }
                })
            }
        })
    }

}
