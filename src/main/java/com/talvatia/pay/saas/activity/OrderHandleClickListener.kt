/*
 * Moves the order in OrderDetailActivity on by one step with no dialog. Its current orderState
 * picks the code sent to orderHandle, and a successful response reloads the details.
 */
package com.talvatia.pay.saas.activity

import android.view.View
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.utils.ClickUtils

class OrderHandleClickListener(private val activity: OrderDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (ClickUtils.isFastDoubleClick())
            return
        // Maps state "02" to "01" and state "03" to "02". Any other state, or a null model, gives
        // an empty code.
        val state = when (activity.model?.orderState) {
            "02" -> "01"
            "03" -> "02"
            else -> ""
        }
        // An empty code means no request is sent.
        if (state.isNotEmpty()) {
            DataManager.getInstance().orderHandle(activity.model, state, object : OnDataListener<Any> {
                override fun callBack(status: HttpStatus<Any>) {
                    if (status.success) {
                        activity.loadOrderDetail()
                    }
                    ActivityManager.getInstance().handleHttpError(status)
                }
            })
        }
    }

}
