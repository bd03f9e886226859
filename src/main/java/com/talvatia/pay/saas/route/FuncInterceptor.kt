/*
 * Gates ARouter navigation for the POS-for-mobile build: it checks that a user is logged in and a
 * shop is chosen, and turns the takeout authorization menu items into a browser redirect. For
 * routes whose extra flags ask for verification, it makes sure the terminal has an id and key and
 * is bound before letting the route go on. The user model from LoginCtrl is read and updated along
 * the way. Checks run in a fixed order, and the first failing check settles the route through the
 * InterceptorCallback. The terminal steps run in viewModelScope coroutines and network callbacks.
 */
package com.talvatia.pay.saas.route

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.activity.SupportFuncMenuModel
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.dialog.BaseDialog
import com.talvatia.pay.saas.dialog.BindTermHitDialog
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.http.FyHttpThrowable
import com.talvatia.pay.saas.http.HttpUri
import com.talvatia.pay.saas.http.HttpUtils
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.FuncMenuManager
import com.talvatia.pay.saas.manager.UserLoginManager
import com.talvatia.pay.saas.message.NeedSelectShopMessage
import com.talvatia.pay.saas.model.BindTermIndoModel
import com.talvatia.pay.saas.utils.AppInfoUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import org.json.JSONObject

/**
 * Registered with ARouter at priority 1; as a ViewModel it uses viewModelScope to run its
 * asynchronous steps.
 */
@Interceptor(priority = 1)
class FuncInterceptor : ViewModel(), IInterceptor {

    private var mContext: Context? = null

    override fun init(context: Context?) {
        mContext = context
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {

        XLog.i("   FuncInterceptor     process  ")

        val extraFlags = postcard!!.extra
        // Sets how long the navigation waits for this interceptor to call onContinue or
        // onInterrupt, which matters because the binding check below can wait on dialogs.
        postcard.timeout = 300
        val userModel = LoginCtrl.getInstance().userModel
        // In any other build type every route passes straight through, and none of the checks
        // below run.
        if (!LMAppConfig.isPosProjectForMoblie()) {
            callback?.onContinue(postcard)
            return
        }
        // Without a user model nothing else can be checked, so the route is stopped and the app is
        // sent back to login.
        if (userModel == null) {
            callback?.onInterrupt(Throwable("用户信息有变化，请重新登录！！"))
            ActivityManager.getInstance().appReLogin("用户信息有变化，请重新登录！！")
            return
        }
        // Only users whose isMoblieLogin is false go through the terminal check below.
        val isNotDlstMer = !userModel.isMoblieLogin
        // Bit 2 of the extra flags lets a route skip the shop check. For example, extra 1 gives 1
        // and 2 == 0, so an empty shopId blocks the route, while extra 3 gives 2, so it passes.
        if (extraFlags and 2 == 0
            && TextUtils.isEmpty(userModel.shopId)
        ) {
            //没有选择门店，通知去选择门店并中断路由
            EventBusHelp.post(NeedSelectShopMessage(postcard.extras, postcard.path))
            // The toast is posted through a Main-dispatched coroutine so it shows on the UI
            // thread.
            viewModelScope.launch(Dispatchers.Main) {
                AppInfoUtils.toast("请先选择门店！")
            }
            callback?.onInterrupt(Throwable("请先选择门店！"))
            return
        }
        if (postcard.extras != null) {
            // Bundle.getLong returns 0 when FUNC_ID is absent, so routes without a function id
            // fall through to the checks below.
            val funcId = postcard.extras.getLong(FuncMenuManager.FUNC_ID)
            if (funcId in SupportFuncMenuModel.FUNC_MAITUAN_TAKEOUT_AUTHORIZE.funcIds
            ) {
                // On these authorization paths the route does not continue; the auth URL is
                // opened in a browser instead.
                getAuthUrl(HttpUri.SP_GOTO_METTUAN_AUTH, postcard, callback)
                return
            }
            if (funcId in SupportFuncMenuModel.FUNC_ELE_TAKEOUT_AUTHORIZE.funcIds
            ) {
                getAuthUrl(HttpUri.SP_GOTO_ELE_AUTH, postcard, callback)
                return
            }
            if (funcId in SupportFuncMenuModel.FUNC_MAITUAN_TG_AUTHORIZE.funcIds
            ) {
                getAuthUrl(HttpUri.SP_GOTO_MT_TG_AUTH, postcard, callback)
                return
            }
        }
        // Bit 1 of the extra flags marks a route that needs terminal verification. Mobile-login
        // users skip it and continue.
        if (extraFlags and 1 != 0
            && isNotDlstMer
        ) {
            //需要验证的
            //有需要先判断是否有ko,先获取ko
            viewModelScope.launch {
                try {
                    // A terminal id is fetched when either the stored termId or the signing key is
                    // missing. Otherwise the stored id is kept.
                    if (TextUtils.isEmpty(userModel.termId) || TextUtils.isEmpty(LMAppConfig.signKey)) {
                        val termId = getTermKey()
                        userModel.termId = termId
                    }
                    // The user model is written back and saved whether or not a new termId was
                    // fetched.
                    LoginCtrl.getInstance().userModel = userModel
                    LoginCtrl.getInstance().saveUserInfo()
                    // The binding check can show dialogs, so it is started on the Main dispatcher.
                    viewModelScope.launch(Dispatchers.Main) {
                        checkTermBinding(false, false, postcard, callback)
                    }
                } catch (throwable: Throwable) {
                    // Any failure from getTermKey, such as a network error or a missing termId,
                    // interrupts the route, and its message is shown as a toast on the main
                    // looper.
                    callback?.onInterrupt(throwable)
                    Handler(Looper.getMainLooper()).post { AppInfoUtils.toast(throwable.message) }
                    throwable.printStackTrace()
                }
            }
        } else {
            //正常的流程继续
            callback?.onContinue(postcard)
        }
    }

    /**
     * Turns the callback-based key request into a suspend call. It resumes with the termId, or
     * throws a FyHttpThrowable that carries the server's code, message and payload.
     */
    suspend fun getTermKey() = suspendCancellableCoroutine<String> {
        UserLoginManager.getKeyNoCheck(true, OnDataListener<Any> { httpStatus ->
            if (httpStatus.success) {
                // A successful response is expected to carry a JSONObject. A missing or empty
                // termId there counts as a failure with code 000001.
                val jsonObject = httpStatus.obj as JSONObject
                val termId =
                    if (jsonObject.has("termId")) jsonObject.optString("termId") else ""
                if (TextUtils.isEmpty(termId)) {
                    it.resumeWithException(FyHttpThrowable("000001","为获取到终端号，请先将终端入网！",httpStatus.obj))
                } else {
                    it.resume(termId)
                }
            } else {
                it.resumeWithException(
                    FyHttpThrowable(
                        httpStatus.code,
                        httpStatus.msg,
                        httpStatus.obj
                    )
                )
            }
        })
    }

    /**
     * 绑定终端的相关接口
     * @param isBindShop 是否绑定到门店
     * @param isBindMer 是否绑定商户
     */
    private fun checkTermBinding(
        isBindShop: Boolean,
        isBindMer: Boolean,
        postcard: Postcard,
        callback: InterceptorCallback?
    ) {
        // A success continues the route. A BindTermIndoModel payload opens the bind dialog, and
        // the user's choice is sent into a new check. SAAS100002 retries with isBindMer true, and
        // SAAS100001 retries with isBindShop true. Any other error interrupts with its message.
        // For example, (false, false) getting SAAS100001 leads, after the user confirms, to (true,
        // false).
        DataManager.getInstance().checkTermBinding(
            isBindShop,
            isBindMer,
            OnDataListener<Any> { httpStatus ->
                if (httpStatus.success) {
                    callback?.onContinue(postcard)
                } else {
                    //需要显示绑定界面的弹窗
                    if (httpStatus.obj is BindTermIndoModel) {
                        DialogUtils.showBindTermDialog(
                            ActivityManager.getInstance().currentActivity,
                            httpStatus.obj as BindTermIndoModel,
                            object : BindTermHitDialog.BindTermCallBack {
                                // The dialog gives the merchant and shop choices, which are passed
                                // on in this method's own parameter order (shop first).
                                override fun continueBind(dialog: BaseDialog, bindMer: Boolean, bindShop: Boolean) {
                                    checkTermBinding(
                                        bindShop,
                                        bindMer,
                                        postcard,
                                        callback
                                    )
                                }
                            })
                    } else if ("SAAS100002".equals(httpStatus.code)) {
                        DialogUtils.showWarnDialog(
                            ActivityManager.getInstance().currentActivity, "提示",
                            httpStatus.msg, null
                        ) { dialogInterface, i -> checkTermBinding(false, true, postcard, callback) }
                    } else if ("SAAS100001".equals(httpStatus.code)) {
                        DialogUtils.showWarnDialog(
                            ActivityManager.getInstance().currentActivity, "提示",
                            httpStatus.msg, null
                        ) { dialogInterface, i -> checkTermBinding(true, false, postcard, callback) }
                    } else {
                        //其他错误 toast提示即可
                        AppInfoUtils.toast(httpStatus.msg)
                        callback?.onInterrupt(Throwable(httpStatus.msg))
                    }
                }
            })
    }

    /**
     * Asks the server for an authorization URL with the SP parameters and a loading dialog shown,
     * then opens the URL in a browser.
     */
    private fun getAuthUrl(
        uri: HttpUri?,
        postcard: Postcard,
        callback: InterceptorCallback?
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            val params = HttpUtils.getSPHttpParams()
            ActivityManager.getInstance().showDialog()
            HttpUtils.asyncWithUriForSP(
                uri,
                params,
                object : HttpCallback() {
                    override fun onResponse(httpStatus: HttpStatus<*>) {
                        ActivityManager.getInstance().dismissDialog()
                        if (httpStatus.success) {
                            // A null payload becomes an empty string, which leads to the failure
                            // toast instead of opening the browser.
                            val url = if (httpStatus.obj == null) "" else httpStatus.obj.toString()
                            if (!TextUtils.isEmpty(url)) {
                                FyRoute.startActivity4Browser(url)
                            } else {
                                AppInfoUtils.toast("获取跳转地址失败！！！")
                            }
                        } else {
                            AppInfoUtils.toast(httpStatus.msg)
                        }
                        // The route is interrupted after every response, success included, so the
                        // target page of these menu items is never opened by ARouter.
                        callback?.onInterrupt(Throwable(httpStatus.msg))
                    }
                })

        }
    }

}
