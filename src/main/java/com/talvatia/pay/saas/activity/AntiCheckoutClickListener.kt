/*
 * Handles the reverse-checkout tap on the order detail screen. It ignores rapid repeat taps and
 * warns more strongly when the order's pay type is a scan payment. It then shows a confirmation
 * dialog. Agreeing sends the reverse-checkout request, and a successful result can send the user
 * back to the desk list.
 */
package com.talvatia.pay.saas.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.saas.R
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.utils.ClickUtils

internal class AntiCheckoutClickListener(private val activity: OrderDetailActivity):View.OnClickListener   {
    override fun onClick(v: View?) {
        if (ClickUtils.isFastDoubleClick()){
            return
        }
        val orderModel = activity.model
        // Scan-pay orders get the refund warning; a null model gives a null pay type, which gets
        // the general question unless the list holds null.
        val mActivityString = if (DataConstants.SSPayType.SCAN_PAY_LIST.contains(orderModel?.payType)) {
            "扫码支付订单反结账，款项会原路退回，请谨慎操作！"
        } else {
            "确认反结账当前订单？"
        }
        val dialog = CommomDialog(activity as Context, R.style.Dialog, mActivityString, object : CommomDialog.OnCloseListener {
            override fun onClick(dialog: Dialog, confirm: Boolean) {
                // 确定 is registered as the negative button, so agreeing arrives with confirm false
                // and sends the request, while 取消 arrives as true and only closes the dialog.
                if (!confirm) {
                    DataManager.getInstance().antiCheckout(orderModel,object : OnDataListener<Any> {
                        override fun callBack(status: HttpStatus<Any>) {
                            // Every response goes to the shared error handler before success is
                            // checked.
                            ActivityManager.getInstance().handleHttpError(status)
                            if (status.success) {
                                // Only heavy orders on the phone POS build leave for the desk list
                                // after success; other orders stay on this screen.
                                if (orderModel != null && orderModel.isHeavyOrder()  && LMAppConfig.isPhonePosProject()) {
                                    DeskListActivity.toThere(activity.activity as Activity)
                                }
                            }
                        }
                    });
                } else {
                    dialog.dismiss()
                }
            }
        }).setTitle("温馨提示")
                .setNegativeButton("确定", -1,R.drawable.bg_red_btn)
                .setPositiveButton("取消", -1,com.talvatia.pay.dialog.R.drawable.bg_gray_btn)
                .setContentTextView(ViewHelps.dipToPx(18f), Typeface.DEFAULT_BOLD, Color.RED)
        dialog.setContentTxtGraity(Gravity.LEFT)
        dialog.show()
    }

}
