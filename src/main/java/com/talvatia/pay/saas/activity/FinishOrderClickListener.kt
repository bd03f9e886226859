/*
 * Confirms and then submits completion of the order shown in OrderDetailActivity by calling
 * orderHandle with the code "03". On success it announces the order through VoiceSpeaker and
 * reloads the details.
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
import com.talvatia.pay.saas.voice.VoiceSpeaker

class FinishOrderClickListener(private val activity: OrderDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Ignores rapid repeat taps, so only one confirmation dialog opens.
        if (ClickUtils.isFastDoubleClick())
            return
        val orderModel = activity.model
        DialogUtils.showWarnDialog(activity, "确认完成当前订单？", object : DialogInterface.OnClickListener {
            override fun onClick(dialogInterface: DialogInterface, i: Int) {
                DataManager.getInstance().orderHandle(orderModel, "03", object : OnDataListener<Any> {
                    override fun callBack(status: HttpStatus<Any>) {
                        if (status.success) {
                            VoiceSpeaker.getInstance().orderDoneSpeaker(orderModel)
                            activity.loadOrderDetail()
                        }
                        // Runs for every response, including successful ones, after any reload has
                        // been started.
                        ActivityManager.getInstance().handleHttpError(status)
                    }
                })
            }
        })
    }
}
