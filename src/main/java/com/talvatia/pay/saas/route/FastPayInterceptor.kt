/*
 * Routing interceptor that checks any route whose extra flag has bit 0x04 set for a temporary
 * product in local storage. If none exists, a single-shop user is asked on the main thread whether
 * to enable quick checkout. Confirming creates the temp goods through DataManager, and the route
 * continues only if that request succeeds. Other users get a toast asking them to add one on the
 * management platform, and the route is interrupted. Routes without the bit pass straight through.
 */
package com.talvatia.pay.saas.route

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.elvishew.xlog.XLog
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.utils.AppInfoUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Extends ViewModel only to borrow viewModelScope for launching the confirmation dialog.
 */
@Interceptor(priority = 2)
class FastPayInterceptor : ViewModel(), IInterceptor {
    private var mContext: Context? = null

    override fun init(context: Context?) {
        mContext = context
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        XLog.i("   FastPayInterceptor     process  ")
        // The postcard is asserted non-null, so a null postcard throws here instead of reaching
        // the callback.
        val flag = postcard!!.extra
        val userModel = LoginCtrl.getInstance().userModel
        // Only bit 0x04 matters: an extra of 0x05 is gated, while 0x03 continues unchecked.
        if (flag and 0x04 != 0) {
            if (SqliteProductManager.getInstance().findTempProduct() == null) {
                if (userModel.isSingleShop()) {
                    // The dialog is built and shown on the main dispatcher because this process
                    // call can run off the UI thread.
                    viewModelScope.launch(Dispatchers.Main) {
                        val currentActivity = ActivityManager.getInstance().currentActivity as Context
                        val commomDialog = CommomDialog(currentActivity, "是否开通快速收银功能？")
                        commomDialog.setPositiveButton("确认").setNegativeButton("取消").setListener { dialog, confirm ->
                            if (confirm) {
                                // The route decision waits on this async result, so each branch
                                // ends with exactly one onContinue or onInterrupt call.
                                DataManager.getInstance().addTempGoods(object : OnDataListener<Any> {
                                    override fun callBack(status: HttpStatus<Any>) {
                                        AppInfoUtils.toast(status.msg)
                                        if (status.success) {
                                            callback?.onContinue(postcard)
                                        } else {
                                            callback?.onInterrupt(RuntimeException(status.msg))
                                        }
                                    }
                                })
                            } else {
                                callback?.onInterrupt(RuntimeException("temp product not enabled"))
                            }
                            // The dialog closes right after the choice, before the temp goods
                            // request finishes.
                            dialog.dismiss()
                        }
                        commomDialog.show()
                    }
                } else {
                    AppInfoUtils.toast("未找到临时商品，暂不能使用此功能，请到管理平台添加！！！")
                    callback?.onInterrupt(RuntimeException("temp product not found"))
                }
            } else {
                callback?.onContinue(postcard)
            }
        } else {
            callback?.onContinue(postcard)
        }
    }
}
