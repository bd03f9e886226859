/*
 * Starts a repeat payment for the order in OrderDetailActivity through ActivityManager.rePayOrder,
 * guarded against fast double taps.
 */
package com.talvatia.pay.saas.activity

import android.view.View
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.listener.Callback
import com.talvatia.pay.saas.model.OrderModel
import com.talvatia.pay.saas.utils.ClickUtils

class RePayClickListener(private val activity: OrderDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (ClickUtils.isFastDoubleClick())
            return
        ActivityManager.getInstance().rePayOrder(activity.model, activity,object : Callback<HttpStatus<OrderModel>>{
            override fun onCallback(success: Boolean, msg: String, httpStatus: HttpStatus<OrderModel>) {
                // Only a failed attempt reloads the order details here. On success this callback
                // does nothing further.
                if (!success){
                    activity.loadOrderDetail()
                }
            }
        })
    }
}
