/*
 * Builds request parameter sets for the SaaS, SP data and app-store backends, signs them and sends
 * them through the HttpManager singleton. It also installs a global response listener that clears
 * server-error state and reacts to token, key and restart codes. The usual flow is that a builder
 * such as getHttpParams fills an HttpParams from LMAppConfig statics and the logged-in UserModel.
 * A send method then tags it with the HttpUri value, picks a base URL, signs it with the cached
 * key and posts it. The builders may lazily fill the shared statics appSn and signKey, and
 * keyErrorCount persists across all responses.
 */
package com.talvatia.pay.saas.http;

import android.content.Context;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpManager;
import com.talvatia.pay.http.HttpMethod;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.http.OnNetworkChangeListener;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.UserLoginManager;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.params.BaseParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.tencent.bugly.crashreport.BuglyLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Set;

public class HttpUtils {

    /**
     * Counts "100001" responses that led to a key refetch. Codes other than TK04, TK06, 100001 and
     * SAAS100004 reset it to 0, so only runs without such a reset reach the restart threshold of
     * 3.
     */
    private static volatile long keyErrorCount = 0;

    /**
     * Sets the response listener first and only then calls HttpManager.init, so the listener is
     * already in place during initialisation.
     */
    public static void init(Context context) {
        HttpManager.getInstance().setOnNetworkChangeListener(new OnNetworkChangeListener() {
            @Override
            public void onNetworkChange(boolean netOpen, boolean networkAvailable) {
            }

            @Override
            public void onNetworkEthChange(boolean available) {
            }

            @Override
            public void onNetworkHttpWifi(boolean available) {
            }

            @Override
            public void httpResponse(HttpStatus status) {
                // Only responses with a non-negative httpCode are examined, so negative codes
                // neither clear server-error state nor touch the key counter.
                if (status.httpCode >= 0) {
                    // Runs before any code check, so every such response clears the server-error
                    // state, whatever its code.
                    DoubleConnectManager.getInstance().serverErrorClear();
                    // For TK04 or TK06, phone POS builds first try to refresh the token through
                    // getSpToken. Every other build goes straight to re-login.
                    if ("TK04".equals(status.code) || "TK06".equals(status.code)) {
                        if (LMAppConfig.isPhonePosProject()){
                            DataManager.getInstance().getSpToken(new OnDataListener() {
                                @Override
                                public void callBack(HttpStatus httpStatus) {
                                    // On success the returned token, timestamp and isCloud replace
                                    // the fields of the current user model, which is then stored
                                    // and saved. If there is no user model, or the refresh fails,
                                    // the app asks for a new login.
                                    if(httpStatus.success){
                                        JSONObject json = (JSONObject) httpStatus.obj;
                                        UserModel userModel = LoginCtrl.getInstance().getUserModel();
                                        if (userModel != null) {
                                            String token = json.optString("token");
                                            String timestamp = json.optString("timestamp");
                                            String isCloud = json.optString("isCloud");
                                            userModel.setToken(token);
                                            userModel.setTimestamp(timestamp);
                                            userModel.setCloud(isCloud);
                                            LoginCtrl.getInstance().setUserModel(userModel);
                                            LoginCtrl.getInstance().saveUserInfo();
                                        } else {
                                            ActivityManager.getInstance().appReLogin("登录信息已失效，请重新登录！");
                                        }
                                    }else {
                                        ActivityManager.getInstance().appReLogin("登录信息已失效，请重新登录！");
                                    }
                                }
                            });
                        }else {
                            ActivityManager.getInstance().appReLogin("登录信息已失效，请重新登录！");
                        }
                    } else if ("100001".equals(status.code)) {
                        // A key failure on the login request itself only drops the in-memory key.
                        // It is not counted and does not trigger a refetch.
                        if (HttpUri.LOGIN.value.equals(status.tag)) {
                            LMAppConfig.signKey = null;
                            return;
                        }
                        // While a key request is running, further failures are ignored, so one
                        // refetch is not repeated and the counter does not climb.
                        if (UserLoginManager.INSTANCE.isKeyRequesting()) {
                            // 重新获取Key中
                            return;
                        }
                        // Example: three 100001 responses with no reset between them. The first
                        // raises the count to 1 and refetches, the second to 2 and refetches, and
                        // the third reaches 3 and restarts without refetching.
                        keyErrorCount++;
                        if (keyErrorCount >= 3) {
                            XLog.e("---------------验签失败超过【" + keyErrorCount + "】次，注销登录信息，关闭程序---------------");
                            ActivityManager.getInstance().appErrorRestart(true, "应用程序需要重启，请重新打开应用。【错误原因：KeyError】");
                            return;
                        }
                        // The device serial is read again before the key request. Pad builds
                        // refresh padAppSn and all other builds refresh appSn.
                        if (LMAppConfig.isPadProject()) {
                            LMAppConfig.padAppSn = AppInfoUtils.getDeviceUUID(CustomApplicaiton.applicaiton);
                        } else {
                            LMAppConfig.appSn = AppInfoUtils.getAppSN();
                        }
                        // Asks UserLoginManager for a new key. The next 100001 response is then
                        // ignored while isKeyRequesting reports true.
                        UserLoginManager.INSTANCE.getKeyNoCheck(false, null);
                    } else if ("SAAS100004".equals(status.code)) {
                        // SAAS100004 forces a restart and leaves keyErrorCount unchanged.
                        ActivityManager.getInstance().appErrorRestart(true, "请重新打开应用并登录！");
                    } else {
                        // Any other code with a non-negative httpCode counts as normal and resets
                        // the key failure run.
                        keyErrorCount = 0;
                    }
                }
            }

        });
        HttpManager.getInstance().init(context);
    }


    /**
     * 处理 httpParams
     */
    public static void asyncWithUri(String url, HttpUri uri, HttpParams httpParams, HttpCallback httpCallback) {
        httpParams.tag = uri.value;
        // Only a null url is replaced by the SaaS base chosen by uri.highRequest. An empty string
        // is kept, which leaves the path from uri.toString() alone as the address.
        url = url == null ? LMAppConfig.getSaasUrl(uri.highRequest) : url;
        // The request path comes from uri.toString(), while the tag comes from uri.value. The
        // response listener compares that tag with HttpUri.LOGIN.value.
        String httpUrl = url + uri.toString();
        httpParams.tag = uri.value;
        // Signing happens here only when enableSign is set. Builders that clear the flag, such as
        // getSPBaseParams, reach the server unsigned unless packageHttpParamJSON signed them
        // earlier.
        if (httpParams.enableSign) {
            httpParams.calcMacSign(getSignKey());
        }
        // This comes after calcMacSign, so the fixed "termKeySP" value wins over any sign the
        // signing step stored. It applies only when tmTalvatiaId is exactly "termKeySP".
        if (httpParams.keySet().contains("tmTalvatiaId") && "termKeySP".equals(httpParams.get("tmTalvatiaId"))) {
            httpParams.put("sign", "termKeySP");
        }
        // Posts the parameters as JSON asynchronously, and the result is delivered to
        // httpCallback.
        HttpManager.getInstance().fyPostJsonAsync(httpUrl, httpParams, httpCallback);
    }

    /**
     * 处理 httpParams
     */
    public static void asyncWithUriForSP(String url, HttpUri uri, HttpParams httpParams, HttpCallback httpCallback) {
        httpParams.tag = uri.value;
        String spDataUrl = url;
        // Both null and empty URLs fall back, first to the current SP data URL and then to the old
        // one.
        if (TextUtils.isEmpty(spDataUrl)) {
            spDataUrl = LMAppConfig.getSpDataUrl();
        }
        if (TextUtils.isEmpty(spDataUrl)) {
            // 若 sp 数据获取地址为空，那么默认走老的
            spDataUrl = LMAppConfig.oldSpDataUrl();
        }
        spDataUrl = spDataUrl + uri.toString();
        // Unlike asyncWithUri, this path never signs and posts with fyPostAsync rather than
        // fyPostJsonAsync.
        HttpManager.getInstance().fyPostAsync(spDataUrl, httpParams, httpCallback);
    }

    /**
     * 处理 httpParams
     */
    public static void asyncWithUriForSP(HttpUri uri, HttpParams httpParams, HttpCallback httpCallback) {
        httpParams.tag = uri.value;
        // Passes a null url so that both SP URL fallbacks apply.
        asyncWithUriForSP(null, uri, httpParams, httpCallback);
    }

    /**
     * 处理 httpParams
     */
    public static void asyncAppStore(HttpUri uri, HttpParams httpParams, HttpCallback httpCallback) {
        httpParams.tag = uri.value;
        // The shop register URL serves as the base, and the request then follows the usual signing
        // and JSON path.
        String appStoreUrl = LMAppConfig.getShopRegisterUrl();
        asyncWithUri(appStoreUrl, uri, httpParams, httpCallback);
    }


    public static void asyncIpFileUploadWithUri(HttpUri uri, HttpParams httpParams, HttpCallback httpCallback) {
        httpParams.tag = uri.value;
        // Uses the SP data URL as the base but goes through asyncWithUri, so the request is signed
        // and sent as JSON. A null SP URL there falls back to the SaaS URL.
        asyncWithUri(LMAppConfig.getSpDataUrl(), uri, httpParams, httpCallback);
    }

    public static void asyncSPWithUri(HttpUri uri, HttpParams httpParams, HttpCallback httpCallback) {
        httpParams.tag = uri.value;
        // Same route as asyncIpFileUploadWithUri: SP data base URL, with signing and a JSON post.
        asyncWithUri(LMAppConfig.getSpDataUrl(), uri, httpParams, httpCallback);
    }

    public static void asyncWithUri(HttpUri uri, HttpParams httpParams, HttpCallback httpCallback) {
        httpParams.tag = uri.value;
        // Same result as passing a null url to the four-argument form, which picks the SaaS base
        // by uri.highRequest.
        asyncWithUri(LMAppConfig.getSaasUrl(uri.highRequest), uri, httpParams, httpCallback);
    }

    /**
     * 处理 httpParams
     */
    public static HttpStatus syncWithUri(String url, HttpParams httpParams) {
        // The synchronous form takes a complete URL and does not set the tag, so callers that need
        // a tag set it beforehand, as the HttpUri overload does.
        if (httpParams.enableSign) {
            httpParams.calcMacSign(getSignKey());
        }
        if (httpParams.keySet().contains("tmTalvatiaId") && "termKeySP".equals(httpParams.get("tmTalvatiaId"))) {
            httpParams.put("sign", "termKeySP");
        }
        // Returns the HttpStatus from fyPostSync directly instead of using a callback.
        return HttpManager.getInstance().fyPostSync(url, HttpMethod.POST_JSON, httpParams);
    }

    /**
     * 处理 httpParams
     */
    public static HttpStatus syncWithUri(HttpUri uri, HttpParams httpParams) {
        httpParams.tag = uri.value;
        // Sets the tag and joins the SaaS base with the uri path before calling the URL overload.
        return syncWithUri(LMAppConfig.getSaasUrl(uri.highRequest) + uri.toString(), httpParams);
    }

    /**
     * 获取agent请求的通用参数
     */
    public static HttpParams getSPBaseParams() {
        HttpParams httpParams = new HttpParams();
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        httpParams.put("mchntCd", LMAppConfig.mchntCd);// 商户号
        // Desk builds take appSn from the user model when one is present. The fixed serial is used
        // only when the result is empty.
        if (LMAppConfig.isDeskProject() && userModel != null) {
            LMAppConfig.appSn = userModel.getAppSn();
        }
        // If neither LMAppConfig nor the desk user model supplied a serial, this fixed value is
        // stored into LMAppConfig.appSn. Later builders then send it too.
        if (TextUtils.isEmpty(LMAppConfig.appSn)) {
            LMAppConfig.appSn = "199WBC704286";
        }
        httpParams.put("tmSerialNo", LMAppConfig.appSn);// 设备序列号
        httpParams.put("appVersion", LMAppConfig.appVersion);// 版本信息
        httpParams.put("shopId", LMAppConfig.shopId);// 门店ID
        addDefaultParams(httpParams);
        // cashierId and ticket are added only for a logged-in session.
        if (LoginCtrl.getInstance().isLogin()) {
            httpParams.put("cashierId", userModel.getCashierId());// 收银员号
            httpParams.put("ticket", userModel.getTicket());// 登录票据
        }
        // Writes the full parameter set, including ticket, to the Bugly log.
        BuglyLog.d("参数", "  params " + httpParams);
        // Clearing enableSign means asyncWithUri sends these parameters without a sign.
        httpParams.enableSign = false;
        return httpParams;
    }

    /**
     * 有附加参数且 params 为空时，用 getHttpParams 生成默认参数
     */
    public static HttpParams getBaseParamJSON(HttpParams params, BaseParams baseParams) {
        // Attachments are merged only when an attach map exists. A null params with no attach map
        // is left for packageHttpParamJSON to default.
        if (baseParams.getAttachMap() != null) {
            if (params == null) {
                params = getHttpParams();
            }
            // packageHttpParamJSON later removes attachMap from the serialised object, so these
            // entries reach the body only as top-level fields.
            params.putAll(baseParams.getAttachMap());
        }
        return packageHttpParamJSON(params, baseParams);
    }

    /**
     * 获取 Sp 服务平台通用参数
     */
    public static HttpParams getSPHttpParams() {
        // Not signed by itself. The user-dependent fields are added only when a user model exists,
        // and shopId only when it is non-empty.
        HttpParams httpParams = new HttpParams();
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        httpParams.put("oprByPad", LMAppConfig.isPadProject());
        httpParams.put("appType", LMAppConfig.appTypeParam);// 设备类型
        httpParams.put("systemType", "Android");// 系统类型
        httpParams.put("channelType", "01");
        httpParams.put("version", LMAppConfig.appVersion);
        if (userModel != null) {
            if (!TextUtils.isEmpty(userModel.getShopId())) {
                httpParams.put("shopId", userModel.getShopId());
            }
            httpParams.put("mchntCd", userModel.getMchntCd());
            httpParams.put("loginId", userModel.getCashierId());
            httpParams.put("token", userModel.getToken());
            httpParams.put("timestamp", userModel.getTimestamp());
        }
        // appSn is filled lazily from the user model. Without a user model it stays empty and is
        // sent as it is.
        if (TextUtils.isEmpty(LMAppConfig.appSn)) {
            if (userModel != null) {
                LMAppConfig.appSn = userModel.getAppSn();
            }
        }
        httpParams.put("appSn", LMAppConfig.appSn);
        return httpParams;
    }

    /**
     * termIdRequest 为 true、有 termId 且已有 signKey 时，tmTalvatiaId 取 termId，否则为 termKeySP
     *
     * @param termIdRequest 是否使用 termId 作为 tmTalvatiaId
     */
    public static HttpParams getHttpParams(String casherId, boolean termIdRequest) {
        HttpParams httpParams = new HttpParams();
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        // Fills LMAppConfig.appSn from the user model only when it is still empty, so an existing
        // serial is kept.
        if (TextUtils.isEmpty(LMAppConfig.appSn)) {
            if (userModel != null) {
                LMAppConfig.appSn = userModel.getAppSn();
            }
        }
        // tmTalvatiaId becomes the user's termId only when termIdRequest is true, termId is non-empty
        // and LMAppConfig.signKey is non-empty. This checks the in-memory field directly, without
        // the SharedPreferences fallback used by getSignKey.
        String tmFuioId = "termKeySP";
        if (userModel != null) {
            // An empty casherId is replaced by the user's cashier id. With no user model the
            // passed value is sent unchanged.
            if (TextUtils.isEmpty(casherId)) {
                casherId = userModel.getCashierId();
            }
            // Example: termIdRequest true, termId "T1" and an empty signKey gives "termKeySP". The
            // same inputs with a non-empty signKey give "T1".
            if (termIdRequest && !TextUtils.isEmpty(userModel.getTermId())) {
                tmFuioId = userModel.getTermId();
                if (TextUtils.isEmpty(LMAppConfig.signKey)) {
                    tmFuioId = "termKeySP";
                }
            }
            httpParams.put("token", userModel.getToken());
            httpParams.put("timestamp", userModel.getTimestamp());
        }
        // These five identifying fields go through putSignParam, while token, timestamp and the
        // remaining fields use plain put.
        httpParams.putSignParam("cashierId", casherId);
        httpParams.putSignParam("appSn", LMAppConfig.appSn);
        httpParams.putSignParam("channelType", "01");
        httpParams.putSignParam("mchntCd", LMAppConfig.mchntCd);
        httpParams.putSignParam("shopId", LMAppConfig.shopId);// 门店ID
        // Pad builds never send tmTalvatiaId, so the "termKeySP" sign replacement never applies to
        // them.
        if (!LMAppConfig.isPadProject()) {
            httpParams.put("tmTalvatiaId", tmFuioId);
        }
        httpParams.put("version", LMAppConfig.appVersion);
        httpParams.put("systemType", "Android");
        httpParams.put("appType", LMAppConfig.appTypeParam);
        addDefaultParams(httpParams);
        return httpParams;
    }

    /**
     * Defaults termIdRequest to true.
     */
    public static HttpParams getHttpParams(String casherId) {
        return getHttpParams(casherId, true);
    }

    public static HttpParams getHttpParams(boolean termIdRequest) {
        // An empty cashier id makes the builder use the logged-in user's cashier id.
        return getHttpParams("", termIdRequest);
    }

    public static HttpParams getHttpParams() {
        boolean termIdRequest = true;
        // Only mobile POS builds that have a user model derive the flag from termId and signKey.
        // All other cases keep it true.
        if (LMAppConfig.isPosProjectForMoblie()) {
            UserModel userModel = LoginCtrl.getInstance().getUserModel();
            if (LoginCtrl.getInstance().getUserModel() != null) {

                if (TextUtils.isEmpty(userModel.getTermId()) || TextUtils.isEmpty(LMAppConfig.signKey)) {
                    termIdRequest = false;
                } else {
                    termIdRequest = true;
                }
            }
        } else {
            termIdRequest = true;
        }
        return getHttpParams("", termIdRequest);
    }

    public static HttpParams getRegisterHttpParams() {
        // Registration sends only the serial and platform fields, with no token, cashier or
        // oprByPad.
        HttpParams httpParams = new HttpParams();
        httpParams.putSignParam("appSn", LMAppConfig.appSn);
        httpParams.put("osVersion", LMAppConfig.appVersion);
        httpParams.put("systemType", "Android");
        httpParams.put("osType", LMAppConfig.appTypeParam);
        return httpParams;
    }

    /**
     * Works like getSPBaseParams but does not fall back for an empty appSn and does not log. The
     * sign is disabled here as well.
     */
    public static HttpParams getScanAppBaseParams() {
        HttpParams httpParams = new HttpParams();
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        httpParams.put("mchntCd", LMAppConfig.mchntCd);// 商户号
        httpParams.put("appSn", LMAppConfig.appSn);// 设备序列号
        httpParams.put("appVersion", LMAppConfig.appVersion);// 版本信息
        httpParams.put("shopId", LMAppConfig.shopId);// 门店ID
        httpParams.put("appType", LMAppConfig.appTypeParam);// 设备类型
        httpParams.put("systemType", "Android");// 系统类型
        addDefaultParams(httpParams);
        if (LoginCtrl.getInstance().isLogin()) {
            httpParams.put("cashierId", userModel.getCashierId());// 收银员号
            httpParams.put("ticket", userModel.getTicket());// 登录票据
        }
        httpParams.enableSign = false;
        return httpParams;
    }

    public static void addDefaultParams(HttpParams httpParams) {
        // oprByPad is always added, and padAppSn only in pad builds.
        httpParams.put("oprByPad", LMAppConfig.isPadProject());
        if (LMAppConfig.isPadProject()) {
            httpParams.put("padAppSn", LMAppConfig.padAppSn);// 设备序列号
        }
    }

    public static HttpParams getHttpParamJSON(Object params) {
        // A null HttpParams makes packageHttpParamJSON start from getHttpParams().
        return getHttpParamJSON(null, params);
    }

    public static HttpParams getHttpParamJSON(HttpParams httpParams, Object params1) {
        return packageHttpParamJSON(httpParams, params1);
    }

    private static HttpParams packageHttpParamJSON(HttpParams httpParams, Object params1) {
        // When no parameters are passed, the defaults from getHttpParams() are used, which include
        // tmTalvatiaId except in pad builds.
        if (httpParams == null) {
            httpParams = getHttpParams();
        }
        // The sign is computed once here, and enableSign is cleared so asyncWithUri or syncWithUri
        // does not sign the same parameters again.
        httpParams.enableSign = false;
        httpParams.calcMacSign(getSignKey());
        if (httpParams.keySet().contains("tmTalvatiaId") && "termKeySP".equals(httpParams.get("tmTalvatiaId"))) {
            httpParams.put("sign", "termKeySP");
        }
        try {
            // The object is serialised and every HttpParams entry, sign included, is copied over
            // it. Example: object shopId "A" and params shopId "B" put "B" in the body.
            JSONObject jsonObject = new JSONObject(ObjectJsonMapper.toJson(params1));
            jsonObject.remove("attachMap");
            Set<String> keys = httpParams.keySet();
            for (String key : keys) {
                Object o = httpParams.get(key);
                jsonObject.put(key, o);
            }
            String ss = jsonObject.toString();
            httpParams.setJson(ss);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return httpParams;
    }

    private static String getSignKey() {
        // An empty in-memory key is loaded from SharedPreferences under "signKey" and cached in
        // LMAppConfig.signKey for later calls.
        if (TextUtils.isEmpty(LMAppConfig.signKey)) {
            LMAppConfig.signKey = SharedPreferencesUtil.get("signKey", "");
        }
        return LMAppConfig.signKey;
    }

    private static void clearSignKey() {
        // Clears both the in-memory and the stored copy, so getSignKey cannot reload the old key
        // from SharedPreferences.
        LMAppConfig.signKey = "";
        SharedPreferencesUtil.remove("signKey");
    }

    public static void changeHttpConfig() {
    }
}
