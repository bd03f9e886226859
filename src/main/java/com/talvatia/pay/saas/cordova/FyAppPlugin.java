/*
 * Bridges H5 page calls into native code: execute dispatches on the action name and answers most
 * calls through notifyResult, while dialogs, reloads and re-login are posted to a main-looper
 * handler. Between onStart and onStop (and again at destroy) a listener is set on
 * FyAppCordovaManager; when it fires, the callback saved by the latest webDataRefresh call is
 * answered. The last intercepted URL is recorded so webRefresh can reload it. callbackContext
 * always holds the most recent non-refresh call, so each answer goes to the call being handled.
 */
package com.talvatia.pay.saas.cordova;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.appcompat.app.AlertDialog;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.cache.FyStorage;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.route.FyRoute;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FyAppPlugin extends CordovaPlugin implements Handler.Callback {
    private static final String TAG = "FyAppPlugin";
    /**
     * Bound to the main looper with this class as callback; handleMessage handles nothing, so only
     * posted runnables do work.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), this);
    static final String CORDOVA_ACTION_GET_USER_INFO = "getUserInfo";
    static final String CORDOVA_ACTION_GO_BACK = "goBack";
    static final String CORDOVA_ACTION_WEB_REFRESH = "webRefresh";
    static final String CORDOVA_ACTION_GET_SHOP_GROUP = "getShopGroup";
    static final String CORDOVA_ACTION_GO_TO_BROWSER = "goToBrowser";
    static final String CORDOVA_ACTION_DATA_REFRESH = "webDataRefresh";
    static final String CORDOVA_ACTION_TOKEN_TIME_OUT = "tokenTimeOut";
    static final String CORDOVA_ACTION_ALERT_DIALOG = "alertDialog";
    static final String CORDOVA_ACTION_TOAST = "toast";
    /**
     * Replaced by every execute except webDataRefresh; notifyResult answers whatever call is
     * stored here.
     */
    private CallbackContext callbackContext;
    /**
     * Kept from the latest webDataRefresh call and answered later, whenever the manager signals a
     * refresh; a newer call replaces it.
     */
    private CallbackContext callbackContextRefresh;

    private DialogUtils dialogUtils;

    @Override
    public void onResume(boolean multitasking) {
        XLog.i(" FyAppPlugin  === onResume  ");
        super.onResume(multitasking);
    }
    @Override
    public void onStart() {
        super.onStart();
        XLog.i(" FyAppPlugin  === onStart  ");
        // The listener is set only while started; onStop sets it back to null so no refresh is
        // pushed while stopped.
        FyAppCordovaManager.getInstance().setOnFyAppCordovaListener(onFyAppCordovaListener);
    }
    @Override
    public void onStop() {
        super.onStop();
        XLog.i(" FyAppPlugin  === onStop  ");
        FyAppCordovaManager.getInstance().setOnFyAppCordovaListener(null);
    }

    @Override
    public boolean onOverrideUrlLoading(String url) {
        // Recorded before the default handling so webRefresh reloads the page last navigated to.
        loadUrl = url;
        return super.onOverrideUrlLoading(url);
    }

    @Override
    public Boolean shouldAllowNavigation(String url) {
        return super.shouldAllowNavigation(url);
    }

    /**
     * Answers with code 1, not the 200 used by notifyResult; with no saved refresh callback the
     * signal is only logged and dropped.
     */
    private FyAppCordovaManager.OnFyAppCordovaListener onFyAppCordovaListener = new FyAppCordovaManager.OnFyAppCordovaListener() {
        @Override
        public void notifyWebRefresh() {
            if (callbackContextRefresh != null) {
                try {
                    XLog.i(" CORDOVA_ACTION_DATA_REFRESH    execute 11111 " + CORDOVA_ACTION_DATA_REFRESH);
                    JSONObject object = new JSONObject();
                    object.put("code", 1);
                    object.put("msg", "成功");
                    callbackContextRefresh.sendPluginResult(new PluginResult(PluginResult.Status.OK, object));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                XLog.i(" CORDOVA_ACTION_DATA_REFRESH    execute 222222 " + CORDOVA_ACTION_DATA_REFRESH);
            }
        }
    };

    private String loadUrl;

    //H5 调原生方法的入口
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        // Checked before callbackContext is overwritten and answered with nothing now, so the page
        // waits until notifyWebRefresh fires.
        if (CORDOVA_ACTION_DATA_REFRESH.equals(action)) {
            XLog.i(" CORDOVA_ACTION_DATA_REFRESH    execute  " + action);
            callbackContextRefresh = callbackContext;
            return true;
        }

        this.callbackContext = callbackContext;
        XLog.d("FyAppPlugin execute " + action + " " + args.toString());
        switch (action) {
            case CORDOVA_ACTION_ALERT_DIALOG:
                // execute runs on the bridge thread; the dialog is shown on the main thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        new AlertDialog.Builder(cordova.getActivity())
                                .setMessage(args.optString(0))
                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .show();
                    }
                });
                // Success is reported at once, before the queued dialog has been shown.
                notifyResult(true, "成功");
                break;
            case CORDOVA_ACTION_TOAST:
                // getString throws JSONException when the argument is missing, and it leaves
                // execute; the alert path uses optString, which gives an empty string instead.
                String msg = args.getString(0);
                AppInfoUtils.toast(msg);
                notifyResult(true, "成功");
                break;
            case CORDOVA_ACTION_GO_TO_BROWSER://跳转新页面
                String url = args.getString(0);
                // This and the goBack, webRefresh and tokenTimeOut branches send no result to the
                // page.
                FyRoute.INSTANCE.startActivity4Browser(url);
                break;
            case CORDOVA_ACTION_GET_USER_INFO://获取用户信息
                getUserInfo();
                break;
            case CORDOVA_ACTION_GO_BACK://关闭页面
                // The web view's context is unwrapped to the hosting activity, which is finished.
                AppUtils.unwrap(webView.getContext()).finish();
                break;
            case CORDOVA_ACTION_WEB_REFRESH://刷新网页
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Before any in-page navigation loadUrl is still null; the page shown is
                        // reloaded then. The web view's address is read on the main thread.
                        webView.loadUrl(loadUrl != null ? loadUrl : webView.getUrl());
                    }
                });
                break;
            case CORDOVA_ACTION_TOKEN_TIME_OUT://token过期回到登录页
                // The re-login dialog is shown on the main thread, as the alert dialog is.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        tokenTimeOut();
                    }
                });
                break;
            case CORDOVA_ACTION_GET_SHOP_GROUP://获取门店列表
                getShopGroup();
                break;
        }
        // Every action, including unknown ones that match no case, reports handled; unknown ones
        // get no result.
        return true;
    }

    private void getShopGroup() {
        // A missing cache entry gives null, so the answer has no data key; a non-String value
        // throws ClassCastException.
        String spShopList = (String) FyStorage.INSTANCE.getCache(HttpUri.SP_SHOP_LIST.name());
        notifyResult(true, "成功", spShopList);
    }

    private void getUserInfo() {
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        // notifyResult turns this map into a JSON object; appVersion is put twice with the same
        // value, the second replacing the first.
        HashMap<String, Object> object = new HashMap<>();
        object.put("shopId", userModel.getShopId());
        object.put("shopName", userModel.getShopName());
        object.put("cashierId", userModel.getCashierId());
        object.put("mchntCd", userModel.getMchntCd());
        object.put("termId", userModel.getTermId());
        object.put("mchntCdMobile", userModel.getMobile());
        object.put("roleType", userModel.getRoleType());
        object.put("appVersion", AppInfoUtils.VERSION_NAME);
        object.put("appType", LMAppConfig.appTypeParam);
        object.put("isCloud", userModel.isCloud());
        object.put("systemType", "Android");
        object.put("channelType", "01");
        object.put("version", "4.6.0");
        object.put("appSn", LMAppConfig.appSn);
        object.put("appVersion", AppInfoUtils.VERSION_NAME);
        notifyResult(true, "成功", object);
    }

    private void notifyResult(boolean isSuccess, String msg) {
        notifyResult(isSuccess, msg, null);
    }

    /**
     * Status is always OK; success shows only in code, 200 on success and 0 otherwise. Example:
     * getShopGroup with a cached string gives {"code":200,"msg":"成功","data":<string>}. Data of any
     * type other than String or Map is left out.
     */
    private void notifyResult(boolean isSuccess, String msg, Object data) {
        // Nothing is sent if no call has been stored yet.
        if (callbackContext == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", isSuccess ? 200 : 0);
            jsonObject.put("msg", msg);
            if (isSuccess && data != null) {
                if (data instanceof String) {
                    jsonObject.put("data", data);
                } else if (data instanceof Map) {
                    Map dataMap = (Map) data;
                    // The map's entries become the fields of a nested JSON object.
                    jsonObject.put("data", new JSONObject(dataMap));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        XLog.d("FyAppPlugin send json=" + jsonObject);
        callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, jsonObject));
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    /**
     * Runs on the main thread when reached through the tokenTimeOut action.
     */
    public void tokenTimeOut() {
        ActivityManager.getInstance().appReLogin("登录信息已失效，请重新登录!!!");
    }

    @Override
    public void onDestroy() {
        dialogUtils = null;
        // Cleared here too, so the manager keeps no reference to this plugin after destroy.
        FyAppCordovaManager.getInstance().setOnFyAppCordovaListener(null);
        super.onDestroy();
    }
}
