/*
 * Initializes the cloud push SDK, registers the device and binds an account, tracking two pieces
 * of state: the stored init params, which mark initialization, and a registration flag set by the
 * SDK's callback. initPush must run first, because registerAliPush fails with code "-1" without
 * it, and bindAccount does nothing until a registration has succeeded. Init and register results
 * reach the caller's FyCommonCallback, while bind results are only logged.
 */
package com.talvatia.pay.ability.push.aliPush

import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.elvishew.xlog.XLog
import com.talvatia.pay.ability.push.AliPushInitParams
import com.talvatia.pay.ability.push.FyCommonCallback
import com.talvatia.pay.ability.push.PushInitAction

/**
 * 阿里云推送
 */
class AliPushDetegate : PushInitAction<AliPushInitParams> {

    /**
     * Non-null once initPush has run; it also supplies the application, app key and secret used
     * for registration.
     */
    private var params: AliPushInitParams? = null

    /**
     * Set only from the register callback, so it stays false until the SDK answers, and a later
     * failed register sets it back to false.
     */
    private var registerSuccess = false

    override fun hasInitPush(): Boolean {
        return params != null
    }

    /**
     * delayRegister 为 false 时初始化后立即注册
     */
    override fun initPush(params: AliPushInitParams, callback: FyCommonCallback?) {
        this.params = params
        PushServiceFactory.init(params.applicationCtx)
        if (!params.delayRegister) {
            registerAliPush(callback)
        } else {
            // With delayed registration the callback succeeds at once with a null response, and
            // registerAliPush has to be called later.
            callback?.onSuccess(null)
        }
    }

    override fun registerAliPush(callback: FyCommonCallback?) {
        // Copied to a local so the null check holds for the rest of the call even though the
        // property is mutable.
        val initParams = params
        if (initParams == null) {
            callback?.onFailed("-1", "push not init")
            return
        }
        PushServiceFactory.getCloudPushService().register(initParams.applicationCtx, initParams.appkey, initParams.appSecret, object : CommonCallback {
            override fun onSuccess(response: String?) {
                registerSuccess = true
                XLog.i("AliPush register success: " + PushServiceFactory.getCloudPushService().deviceId)
                callback?.onSuccess(response)
            }

            override fun onFailed(errorCode: String?, errorMessage: String?) {
                registerSuccess = false
                XLog.i("AliPush register failed: $errorCode $errorMessage")
                callback?.onFailed(errorCode, errorMessage)
            }
        })
    }

    /**
     * 注册成功后才能绑定账号
     */
    override fun bindAccount(account: String) {
        if (!registerSuccess) {
            XLog.i("AliPush bindAccount skipped: not registered")
            return
        }
        // The outcome is only logged; callers are not told whether binding worked.
        PushServiceFactory.getCloudPushService().bindAccount(account, object : CommonCallback {
            override fun onSuccess(response: String?) {
                XLog.i("AliPush bindAccount $account success")
            }

            override fun onFailed(errorCode: String?, errorMessage: String?) {
                XLog.i("AliPush bindAccount $account failed: $errorCode $errorMessage")
            }
        })
    }

    override fun isRegisterSuccess(): Boolean {
        return registerSuccess
    }
}
