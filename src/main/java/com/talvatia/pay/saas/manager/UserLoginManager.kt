/*
 * Drives the app's login sequence against a cloud-configured backend as a singleton ViewModel. A
 * login call first passes isCanLogin: when cloud configuration is missing it runs a network check
 * and then the config request, and when no sign key is held it requests one. Each of these steps
 * takes a listener that calls the same login method again on success, so one call can run config,
 * then key, then login. doLogin or doLoginSp then posts the credentials, and a successful answer
 * becomes a UserModel stored through LoginCtrl, with merchant and shop ids copied into
 * LMAppConfig. Key requests share isKeyRequesting and pendingKeyListeners, so overlapping silent
 * refreshes send one request and hand its result to every waiting listener.
 */
package com.talvatia.pay.saas.manager

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpParams
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.http.DoubleConnectManager
import com.talvatia.pay.saas.http.HttpUri
import com.talvatia.pay.saas.http.HttpUtils
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.SharedPreferencesUtil
import com.talvatia.pay.saas.utils.StringHelp
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONException
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Declared as an object extending ViewModel so that viewModelScope is available for the coroutine
 * that finishes a login and fetches the token; its fields are shared by every caller in the
 * process.
 */
object UserLoginManager : ViewModel() {

    /**
     * True while a silent key request is outstanding. Only a silent getKeyNoCheck call sets it,
     * and any key response clears it, even a response to a request that showed progress.
     */
    var isKeyRequesting = false
        private set

    /**
     * Listeners of silent key requests that arrived while another was in flight; each receives the
     * next key response, and the list is emptied when that response is delivered.
     */
    private val pendingKeyListeners = mutableListOf<OnDataListener<Any>>()

    /***网络检测后再初始化*/
    fun getKeyByCheckNetwork(onDataListener: OnDataListener<Any>?) {
        // init runs before each check. The check's callback first records whether hotspot
        // connection is allowed, then fetches the key through the one-argument form, which shows a
        // progress dialog.
        DoubleConnectManager.getInstance().init()
        DoubleConnectManager.getInstance().checkConnect(
            true,
            object : DoubleConnectManager.OnCheckConnectListener {
                override fun onCheckConnect(isNormalConnect: Boolean, isHotConnect: Boolean) {
                    //更新是否允许热点
                    DoubleConnectManager.getInstance().setEnableXS(isHotConnect)
                    getKeyNoCheck(onDataListener)
                }
            })
    }

    /***网络检测后再初始化云配置*/
    private fun cloudConfigByCheckNetwork(
        isPhoneSmsLogin: Boolean,
        loginAct: String?,
        pwd: String?,
        otherParams: Map<String, String>?,
        onDataListener: OnDataListener<Any>?
    ) {
        // Shows a waiting dialog for the network check; cloudConfig's request callbacks later
        // replace it on start or dismiss it on failure.
        ActivityManager.getInstance().showDialog("正在监测网络网络安全...")
        DoubleConnectManager.getInstance().init()
        DoubleConnectManager.getInstance().checkConnect(
            true,
            object : DoubleConnectManager.OnCheckConnectListener {
                override fun onCheckConnect(isNormalConnect: Boolean, isHotConnect: Boolean) {
                    //更新是否允许热点
                    DoubleConnectManager.getInstance().setEnableXS(isHotConnect)
                    cloudConfig(isPhoneSmsLogin, loginAct, pwd, otherParams, onDataListener)
                }
            })
    }

    /***SaaS云配置拉取*/
    @Suppress("WeakerAccess")
    internal fun cloudConfig(
        isPhoneSmsLogin: Boolean,
        loginAct: String?,
        pwd: String?,
        otherParams: Map<String, String>?,
        onDataListener: OnDataListener<Any>?
    ) {
        // Clears the merchant id and marks the user logged out before asking for configuration.
        // shopId is assigned the just-cleared mchntCd, so both end up null. On a pad the working
        // serial is taken from padAppSn.
        LMAppConfig.mchntCd = null
        LMAppConfig.shopId = LMAppConfig.mchntCd
        if (LMAppConfig.IS_PAD) {
            LMAppConfig.appSn = LMAppConfig.padAppSn
        }
        LoginCtrl.getInstance().isLogin = false
        val params = HttpUtils.getHttpParams()
        // The default params contain tmTalvatiaId, which this request must not send.
        params.remove("tmTalvatiaId")
        // enableSign is turned off, while the credentials go in as sign parameters and calcMd5Sign
        // is called explicitly after them.
        params.enableSign = false

        params.putSignParam("cashierId", loginAct)
        params.putSignParam("pwd", pwd)

        // Extra fields, such as the mobile-login values passed from loginByMobile, are added with
        // putAll as plain parameters, not as sign parameters.
        otherParams?.let { params.putAll(otherParams) }

        params["systemType"] = "Android"

        params.calcMd5Sign("YOUR_MD5_SIGN_KEY")
        HttpUtils.asyncWithUri(
            LMAppConfig.getCloudConfigUrl(),
            HttpUri.SAAS_CONFIG, params, object : HttpCallback() {

                override fun onHttpStart() {
                    super.onHttpStart()
                    ActivityManager.getInstance().showDialog()
                }

                // On success the returned object is applied as the new URL configuration and
                // signKey is cleared, so the next isCanLogin pass must request a fresh key; the
                // dialog stays open for that step. On failure the dialog is closed. The listener
                // is called in both cases, and the login callers use it either to retry or to
                // report.
                override fun onResponse(status: HttpStatus<Any>) {
                    if (status.success) {
                        val jsonObject = status.obj as JSONObject
                        LMAppConfig.configUrlInfo(jsonObject, true)
                        LMAppConfig.signKey = null
                    } else {
                        ActivityManager.getInstance().dismissDialog()
                    }
                    onDataListener?.callBack(status)
                }
            })
    }

    /***获取加密key*/
    fun getKeyNoCheck(onDataListener: OnDataListener<Any>?) {
        // The one-argument form always shows the progress dialog, so it never joins the
        // deduplication of silent calls.
        getKeyNoCheck(true, onDataListener)
    }

    /***获取加密key*/
    fun getKeyNoCheck(showProgress: Boolean, onDataListener: OnDataListener<Any>?) {
        // Only silent (no-progress) calls are deduplicated. While one is in flight, a second
        // silent call returns at once and its listener waits for the in-flight response. Calls
        // that show progress always send a request.
        if (!showProgress) {
            //自动刷新，加一个限制
            if (isKeyRequesting) {
                // Example: silent call A sets the flag; silent call B arrives before A's response
                // and only queues its listener. When A's response comes, A's listener is called
                // first, then B's, both with the same status object.
                onDataListener?.let { pendingKeyListeners.add(it) }
                return
            }
            isKeyRequesting = true
        }
        val map = HttpUtils.getHttpParams()
        // The shared default params are emptied so the key request starts with only its own
        // fields; addDefaultParams adds the defaults back at the end, after signing.
        map.clear()
        map.enableSign = false
        // On a pad a device UUID is generated once and cached in padAppSn. That value then
        // replaces appSn both in the request and in the 400001 message handling below.
        var appSn = LMAppConfig.appSn
        if (LMAppConfig.IS_PAD) {
            if (TextUtils.isEmpty(LMAppConfig.padAppSn)) {
                //未获取过
                LMAppConfig.padAppSn = AppInfoUtils.getDeviceUUID(CustomApplicaiton.applicaiton)
            }
            appSn = LMAppConfig.padAppSn
        }
        if (LMAppConfig.isPosProjectForMoblie()) {
            //手机端自动保存终端
            map["autoSaveTerm"] = true
        }
        map.putSignParam("appSn", appSn)
        // randomStr is the current time in milliseconds, so the signed content differs from one
        // request to the next.
        map.putSignParam("randomStr", System.currentTimeMillis().toString() + "")
        // Only appSn and randomStr are registered as sign parameters before calcMd5Sign runs;
        // systemType, appType, version, oprByPad and the defaults are set after it.
        map.calcMd5Sign("YOUR_MD5_SIGN_KEY")
        map["systemType"] = "Android"
        map["appType"] = LMAppConfig.appTypeParam

        map["version"] = LMAppConfig.appVersion

        map["oprByPad"] = LMAppConfig.IS_PAD
        HttpUtils.addDefaultParams(map)
        HttpUtils.asyncWithUri(HttpUri.GET_KEY, map, object : HttpCallback() {
            override fun onHttpStart() {
                super.onHttpStart()
                if (showProgress) {
                    ActivityManager.getInstance().showDialog()
                }
            }

            override fun onResponse(status: HttpStatus<Any>) {
                // The dialog is closed only if this call opened it, keyed on the same showProgress
                // flag as onHttpStart.
                isKeyRequesting = false
                if (showProgress) {
                    ActivityManager.getInstance().dismissDialog()
                }
                if (status.success) {
                    try {
                        // The body is parsed again from its string form, and optString gives an
                        // empty string for a missing macKey or termId. The key is saved under
                        // signKey. On a mobile POS build the returned terminal id is written into
                        // the current user model and saved. Any exception turns the status into a
                        // failure carrying a generic message.
                        val jsonObject = JSONObject(status.obj.toString())
                        LMAppConfig.signKey = jsonObject.optString("macKey")
                        val termId = jsonObject.optString("termId")
                        SharedPreferencesUtil.put("signKey", LMAppConfig.signKey)
                        if (LMAppConfig.isPosProjectForMoblie()) {
                            //手机端 保存终端号
                            val userModel = LoginCtrl.getInstance().userModel
                            userModel?.termId = termId
                            LoginCtrl.getInstance().saveUserInfo()
                        }
                        XLog.d(" 更新秘钥成功！ ")
                        status.obj = jsonObject
                    } catch (e: Exception) {
                        e.printStackTrace()
                        XLog.i("  getKeyNoCheck  异常错误 : " + e.message)
                        status.msg = ("异常错误")
                        status.success = (false)
                    }
                } else {
                    // Failure messages start with the status code in brackets. Code -1 adds
                    // hotspot instructions, and 400001 adds the server message. status.obj then
                    // holds a plain string or, for 400001, a builder that may carry a span.
                    var msg = "[${status.code}]启动程序初始化失败"
                    if (status.code == "-1") {
                        msg += ",请检查网络或开启手机热点再试。\n开启手机热点步骤：\n1、拔掉设备宽带网线；\n2、用连接手机热点再试。"
                        status.msg = msg
                        status.obj = status.msg
                    } else if (status.code == "400001") {
                        msg += ",请联系您的装机服务商。【${status.msg}】"
                        val builder = SpannableStringBuilder(msg)
                        val span = object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                StringHelp.copyString(appSn)
                                AppInfoUtils.toast("复制成功！")
                            }
                        }
                        // The matching text becomes clickable only if appSn occurs in the built
                        // message. Clicking it passes appSn to StringHelp.copyString and shows a
                        // toast; otherwise the builder carries no span.
                        val indexOf = msg.indexOf(appSn)
                        if (indexOf >= 0) builder.setSpan(span, indexOf, indexOf + appSn.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        status.msg = msg
                        status.obj = builder
                    } else {
                        status.obj = status.msg
                    }
                }
                // The direct listener is notified before the queued ones. The queue is copied and
                // cleared before iteration, so a listener that adds entries does not change the
                // list being walked.
                onDataListener?.callBack(status)
                val waiting = pendingKeyListeners.toList()
                pendingKeyListeners.clear()
                waiting.forEach { it.callBack(status) }
            }
        })
    }

    /***
     * 准备登录工作
     * */
    private fun isCanLogin(
        isPhoneSmsLogin: Boolean,
        loginAct: String?,
        pwd: String?,
        otherParams: Map<String, String>?,
        onDataListener: OnDataListener<Any>?
    ): Boolean {
        // Returns true only when configuration is present and a key is held, or when a mobile POS
        // build logs in by password, which skips the key. Otherwise it starts the missing step
        // with onDataListener, which the caller uses to call itself again, and returns false.
        LMAppConfig.mchntCd = null
        LMAppConfig.shopId = LMAppConfig.mchntCd
        if (LMAppConfig.IS_PAD) {
            LMAppConfig.appSn = LMAppConfig.padAppSn
        }
        LoginCtrl.getInstance().isLogin = false

        // Example: a first launch with neither configuration nor key sends the config request, and
        // its listener calls login again. Configuration is now present, but cloudConfig cleared
        // signKey, so a silent key request follows and its listener calls login a third time,
        // which passes.
        if (!LMAppConfig.isInitCloudConfig()) {
            ActivityManager.getInstance().showDialog("正在初始化...")
            cloudConfigByCheckNetwork(isPhoneSmsLogin, loginAct, pwd, otherParams, onDataListener)
            return false
        }
        if (LMAppConfig.isPosProjectForMoblie() && !isPhoneSmsLogin) {
            //掌中宝手机端 账号密码登录 先不获取秘钥
            XLog.i("  掌中宝手机端-账号密码-先不获取秘钥 key  $isPhoneSmsLogin")
        } else if (TextUtils.isEmpty(LMAppConfig.signKey)) {
            ActivityManager.getInstance().showDialog("准备登录...")
            // This is a silent request, so if a refresh is already running, the listener just
            // waits for that response.
            getKeyNoCheck(false, onDataListener)
            return false
        }
        return true
    }

    fun login(
        loginAct: String, pwd: String, bindToShop: Boolean, bindToMer: Boolean, dataListener: OnDataListener<Any>?
    ) {
        // Mobile POS builds skip the preparation and log in against the SP endpoint. Other builds
        // call login again from the preparation listener, and any failure there closes the dialog
        // and is passed to dataListener.
        if (!LMAppConfig.isPosProjectForMoblie()) {
            if (!isCanLogin(false, loginAct, pwd, null, object : OnDataListener<Any> {
                    override fun callBack(status: HttpStatus<Any>) {
                        if (status.success) {
                            login(loginAct, pwd, bindToShop, bindToMer, dataListener)
                        } else {
                            ActivityManager.getInstance().dismissDialog()
                            dataListener?.callBack(status)
                        }
                    }
                })
            ) {
                return
            }
        }
        if (LMAppConfig.isPosProjectForMoblie()) {
            val params = HttpUtils.getSPHttpParams()
            params["loginId"] = loginAct
            params["loginPwd"] = pwd
            doLoginSp(params, dataListener)
        } else {
            val params = HttpUtils.getHttpParams()
            params["systemType"] = "Android"
            params["bindToShop"] = bindToShop
            params["bindToMer"] = bindToMer
            // Credentials are sign parameters and tmTalvatiaId is removed, as in cloudConfig;
            // systemType and the bind flags are plain parameters.
            params.putSignParam("cashierId", loginAct)
            params.putSignParam("pwd", pwd)
            params.remove("tmTalvatiaId")
            doLogin(params, HttpUri.LOGIN, dataListener)
        }
    }

    fun loginByMobile(
        bindShop: Boolean,
        bindToMer: Boolean,
        mobile: String,
        smsAuthCode: String?,
        bizId: String?,
        busiModel: String?,
        loginCode: String?,
        dataListener: OnDataListener<Any>
    ) {
        // These values reach only the config request, and only if one is needed; busiModel is not
        // among them. Null values become empty strings because the map holds non-null values.
        val otherParams = HashMap<String, String>()
        otherParams["mobile"] = mobile
        otherParams["smsAuthCode"] = smsAuthCode.orEmpty()
        otherParams["bizId"] = bizId.orEmpty()
        otherParams["loginCode"] = loginCode.orEmpty()
        if (!isCanLogin(true, "", "", otherParams, object : OnDataListener<Any> {
                override fun callBack(status: HttpStatus<Any>) {
                    if (status.success) {
                        loginByMobile(
                            bindShop, bindToMer, mobile, smsAuthCode, bizId, busiModel, loginCode, dataListener
                        )
                    } else {
                        ActivityManager.getInstance().dismissDialog()
                        dataListener.callBack(status)
                    }
                }
            })
        ) {
            return
        }
        val params = HttpUtils.getHttpParams()
        params.remove("tmTalvatiaId")
        params["systemType"] = "Android"
        params["mobile"] = mobile
        // In the login request itself, empty or null fields are left out. smsAuthCode is a plain
        // parameter, while bizId, loginCode and busiModel are sign parameters.
        if (!TextUtils.isEmpty(smsAuthCode)) {
            params["smsAuthCode"] = smsAuthCode
        }
        if (!TextUtils.isEmpty(bizId)) {
            params.putSignParam("bizId", bizId)
        }
        if (!TextUtils.isEmpty(loginCode)) {
            params.putSignParam("loginCode", loginCode)
        }
        if (!TextUtils.isEmpty(busiModel)) {
            params.putSignParam("busiModel", busiModel)
        }
        params["bindToShop"] = bindShop
        params["bindToMer"] = bindToMer
        doLogin(params, HttpUri.LOGIN, dataListener)
    }

    /***SP登录*/
    private fun doLoginSp(params: HttpParams, onDataListener: OnDataListener<Any>?) {
        // On response the dialog is closed first. On success the cached pay types and printer logo
        // are cleared, the body is mapped to UserModel, and loginShopId is seeded from shopId.
        HttpUtils.asyncWithUriForSP(
            LMAppConfig.oldSpDataUrl(), HttpUri.SP_LOGIN, params, object : HttpCallback() {
                override fun onHttpStart() {
                    super.onHttpStart()
                    ActivityManager.getInstance().showDialog("登录中...")
                }

                override fun onResponse(status: HttpStatus<Any>) {
                    ActivityManager.getInstance().dismissDialog()
                    if (status.success) {
                        DataManager.getInstance().clearPayTypes()
                        PrintManager.getInstance().clearLogo()
                        val model = ObjectJsonMapper.parseJsonObject(
                            status.obj.toString(),
                            UserModel::class.java
                        )
                        model?.loginShopId = model?.shopId
                        val jsonObject = status.obj as JSONObject
                        // A saasConfigRes block in the answer replaces the URL configuration and
                        // clears signKey. The key request that follows is asynchronous and shows
                        // progress. On a mobile POS build its response writes termId into whatever
                        // user model LoginCtrl holds when it arrives.
                        if (jsonObject.has("saasConfigRes")) {
                            LMAppConfig.configUrlInfo(jsonObject.optJSONObject("saasConfigRes"), true)
                            LMAppConfig.signKey = null
                        }
                        getKeyNoCheck(null)
                        // Success now means the body mapped to a model. A null model is stored as
                        // well, and in that case isLogin stays false.
                        status.success = model != null
                        LoginCtrl.getInstance().isLogin = status.success
                        LoginCtrl.getInstance().setUserModel(model)
                        LoginCtrl.getInstance().saveUserInfo()
                        LMAppConfig.mchntCd = model?.mchntCd
                        LMAppConfig.shopId = model?.shopId
                        status.obj = model
                    }
                    onDataListener?.callBack(status)
                }
            }
        )
    }

    /***登陆*/
    @Suppress("WeakerAccess")
    internal fun doLogin(params: HttpParams, httpUri: HttpUri, onDataListener: OnDataListener<Any>?) {
        HttpUtils.asyncWithUri(httpUri, params, object : HttpCallback() {
            override fun onHttpStart() {
                super.onHttpStart()
                ActivityManager.getInstance().showDialog("登录中...")
            }

            override fun onResponse(status: HttpStatus<Any>) {
                ActivityManager.getInstance().dismissDialog()
                if (!status.success) {
                    // Code 100001 starts a silent key refresh and, if it succeeds, resends the
                    // same params. The outer listener is not called here, so it receives only the
                    // retried login's result or the key failure. Each further 100001 answer
                    // repeats the refresh and resend.
                    if (status.code == "100001") {
                        getKeyNoCheck(false, object : OnDataListener<Any> {
                            override fun callBack(status: HttpStatus<Any>) {
                                if (status.success) {
                                    //需要清除
                                    params.setJson(null)
                                    doLogin(params, httpUri, onDataListener)
                                } else {
                                    ActivityManager.getInstance().dismissDialog()
                                    onDataListener?.callBack(status)
                                }
                            }
                        })
                        return
                    } else if (status.code == "900002") {
                        //配置异常 重置配置信息
                        LMAppConfig.resetUrlInfo()
                    }
                } else {
                    DataManager.getInstance().clearPayTypes()
                    PrintManager.getInstance().clearLogo()

                    var jsonObject = status.obj.toString()
                    val model = ObjectJsonMapper.parseJsonObject(jsonObject, UserModel::class.java)

                    // The model is marked as a mobile login when the request params contained
                    // mobile.
                    model?.isMoblieLogin = params.containsKey("mobile")
                    model?.loginShopId = model?.shopId

                    // The configuration block is read from the raw response's data object, not
                    // from status.obj. A missing data object or any other JSON error is printed
                    // and ignored, and login goes on. Unlike doLoginSp, this path does not clear
                    // signKey.
                    try {
                        val json = status.rspJSONObject
                        val msg = json.getJSONObject("data")
                        if (msg.has("saasConfigRes")) {
                            val saasConfigRes = msg.getJSONObject("saasConfigRes")
                            saasConfigRes?.let { LMAppConfig.configUrlInfo(it, true) }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    status.success = model != null

                    if (status.success) {
                        // A desk project also needs the returned model to carry an appSn; without
                        // it the status becomes a failure with binding instructions.
                        if (TextUtils.isEmpty(model?.appSn) && LMAppConfig.isDeskProject()) {
                            //点餐宝没有设备号
                            status.success = false
                            status.msg =
                                "该终端暂未绑定收银机，请登录portal.example“设置-终端管理-点餐宝/富掌柜供应链-编辑”，进行绑定"
                        }
                    }
                    if (status.success) {
                        // Storing the session and fetching the token run in viewModelScope because
                        // getToken suspends. onResponse returns right after launch, so the
                        // listener is called only from inside the coroutine.
                        viewModelScope.launch {
                            LoginCtrl.getInstance().isLogin = status.success
                            LoginCtrl.getInstance().setUserModel(model)
                            LoginCtrl.getInstance().saveUserInfo()
                            LMAppConfig.mchntCd = model?.mchntCd
                            LMAppConfig.shopId = model?.shopId
                            if (LMAppConfig.IS_PAD) {
                                LMAppConfig.appSn = model?.appSn
                            }
                            //登录接口需再获取token
                            if (httpUri === HttpUri.LOGIN) {
                                try {
                                    getToken(model!!)
                                } catch (e: Throwable) {
                                    LoginCtrl.getInstance().isLogin = false
                                    AppInfoUtils.toast("获取token失败！")
                                    return@launch
                                }
                            }
                            status.obj = model
                            onDataListener?.callBack(status)
                        }
                        return
                    }

                }

                onDataListener?.callBack(status)

            }
        })
    }

    /***获取token*/
    suspend fun getToken(userModel: UserModel): UserModel = suspendCancellableCoroutine<UserModel> {
        // Bridges DataManager's callback to the suspend call. On success it copies token, isCloud
        // and timestamp onto userModel (empty strings if absent), saves the model and resumes with
        // it. A null or failed status resumes with a bare Throwable, which doLogin catches.
        DataManager.getInstance().getSpToken(object : OnDataListener<Any> {
            override fun callBack(status: HttpStatus<Any>?) {
                if (status != null && status.success) {
                    val loginObj = status.obj as JSONObject
                    val token = loginObj.optString("token")
                    val timestamp = loginObj.optString("timestamp")
                    val isCloud = loginObj.optString("isCloud")
                    userModel.token = (token)
                    userModel.isCloud = isCloud
                    userModel.timestamp = (timestamp)
                    LoginCtrl.getInstance().setUserModel(userModel)
                    LoginCtrl.getInstance().saveUserInfo()
                    it.resume(userModel)
                } else {
                    it.resumeWithException(Throwable())
                }
            }

        })
    }
}
