/*
 * Holds the app's login state and current user in a singleton, restoring both from the JSON stored
 * under "UserInfo" in shared preferences. Loading a stored user copies its merchant code, shop id
 * and app serial into LMAppConfig, and it turns on syncing in OrderManager, MqttMakeupManager and
 * PrintMakeupManager. Logging out reverses this: it clears the user, those globals, several caches
 * and the stored JSON, and then disconnects MQTT. saveUserInfo writes the model back and reloads
 * it, so the in-memory user and the globals are rebuilt from what was just stored.
 */
package com.talvatia.pay.saas.login;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.cache.FyStorage;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.FuncMenuManager;
import com.talvatia.pay.saas.manager.OrderManager;
import com.talvatia.pay.saas.manager.PrintMakeupManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.mqtt.MQTTManager;
import com.talvatia.pay.saas.mqtt.MqttMakeupManager;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.Logger;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.google.gson.Gson;

/**
 * 登录控制器
 */
public class LoginCtrl {

    private static LoginCtrl instance;
    private boolean login = false;
    /**
     * Starts as an empty model and is replaced by the stored user on load. Logout sets it to null,
     * and getUserModel then returns null until setUserModel is called.
     */
    private UserModel userModel = new UserModel();
    /**
     * Null means the value has not been read yet; see getProductPicVersion.
     */
    private String productPicVersion;

    /**
     * The first call also runs loadUserInfo, so login, the user and the LMAppConfig fields are
     * already restored when the instance is returned.
     */
    public static synchronized LoginCtrl getInstance() {
        if (instance == null) {
            instance = new LoginCtrl();
            instance.loadUserInfo();
        }

        return instance;
    }

    public boolean isLogin() {
        return login;
    }

    /**
     * Both login and logout push the new flag to the three sync managers and call
     * DeskStateManager.exit(), which stops its refresh thread and drops that singleton. Setting
     * login to true does not load a user.
     */
    public void setLogin(boolean login) {
        this.login = login;
        OrderManager.getInstance().setEnableSync(login);
        DeskStateManager.getInstance().exit();
        MqttMakeupManager.getInstance().setEnableSync(login);
        PrintMakeupManager.getInstance().setEnableSync(login);
        if (!login) {
            if (userModel != null) {
                userModel.setMchntCd(null);
                userModel.setCashierId(null);
                userModel.setPhone("");
                userModel.setMobile("");
                userModel.setQrcodeUrl("");
                LMAppConfig.mchntCd = null;
                LMAppConfig.shopId = null;
                // On a pad the serial falls back to padAppSn instead of being cleared.
                if (LMAppConfig.IS_PAD) {
                    LMAppConfig.appSn = LMAppConfig.padAppSn;
                }

                FyStorage.INSTANCE.clearAllCache();
                DataManager.getInstance().clearPayTypes();
                DataManager.getInstance().getStockOrderList().clear();
                SqliteProductManager.getInstance().clearCache();
                // The model is dropped after the caches are cleared. getUserModel will not reload
                // it because login is now false.
                userModel = null;
            }
            FuncMenuManager.INSTANCE.clearData();
            // Emptying the stored JSON means any later loadUserInfo finds no user and leaves login
            // false.
            SharedPreferencesUtil.put("UserInfo", "");
            MQTTManager.getInstance().disconnect();
            CustomApplicaiton.applicaiton.stopNotification();
        }
    }

    public UserModel getUserModel() {


        // Reloads only while logged in and some restored value is missing, for example when
        // LMAppConfig.shopId was reset elsewhere. If the stored JSON is gone, loadUserInfo sets
        // login to false and leaves userModel as it was.
        if (isLogin() && (userModel == null || LMAppConfig.mchntCd == null
                || LMAppConfig.shopId == null|| TextUtils.isEmpty(LMAppConfig.appSn))) {
            // 已登录但用户信息缺失时，从本地重新加载
            Logger.d("登录状态下，用户信息/shopId/mchntCd/app 为空，重新加载本地用户信息进行初始化");
            loadUserInfo();
        }
        return userModel;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }

    /**
     * 保存用户信息
     */
    public void saveUserInfo() {
        // With no user there is nothing to save and nothing is reloaded.
        if (userModel != null) {
            try {
                SharedPreferencesUtil.put("UserInfo", new Gson().toJson(userModel));
                SharedPreferencesUtil.put("mntLogo", userModel.getMerLogo());
                // Rebuilds userModel as a fresh object parsed from the JSON just written. This
                // also re-applies the lastLoginAct cashier override and refreshes LMAppConfig.
                loadUserInfo();
            } catch (Exception e) {
                e.printStackTrace();
                XLog.i("  saveUserInfo 异常 ： "+e.getMessage());
            }
        }
    }

    /**
     * 获取商户抬头logo
     */
    public String getMntLogo() {
        return SharedPreferencesUtil.get("mntLogo", "");
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        UserModel tmpUser = null;
        try {
            // An empty or unparsable value leaves tmpUser null, because Gson returns null for
            // empty input and parse errors are caught. A null tmpUser means not logged in.
            tmpUser = new Gson().fromJson(SharedPreferencesUtil.get("UserInfo", ""),
                    UserModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The mobile POS build accepts any parsed user; other builds also need a non-empty
        // terminal id.
        if (LMAppConfig.isPosProjectForMoblie()){
            login = (tmpUser != null);
        }else {
            login = tmpUser != null && !TextUtils.isEmpty(tmpUser.getTermId());
        }
        // When not logged in, userModel and the LMAppConfig fields keep whatever they held before.
        if (login) {
            userModel = tmpUser;

            String lastLoginAct = SharedPreferencesUtil.get("lastLoginAct","");
            boolean isLoginByMobile = SharedPreferencesUtil.get("mobile_login",false);

            // A remembered last account replaces the cashier id, except when the last login was by
            // mobile.
            if (!TextUtils.isEmpty(lastLoginAct) && !isLoginByMobile) {//之前登录过
                userModel.setCashierId(lastLoginAct);
            }
            LMAppConfig.mchntCd = userModel.getMchntCd();
            LMAppConfig.shopId = userModel.getShopId();
            // A pad takes its serial from the stored user; other devices read it from
            // AppInfoUtils.
            if (LMAppConfig.IS_PAD) {
                LMAppConfig.appSn = userModel.getAppSn();
            } else {
                LMAppConfig.appSn = AppInfoUtils.getAppSN();
            }
            OrderManager.getInstance().setEnableSync(login);
            MqttMakeupManager.getInstance().setEnableSync(login);
            PrintMakeupManager.getInstance().setEnableSync(login);
        }

    }

    public String getProductPicVersion() {
        // Preferences are read once. An empty string is cached too, so later calls do not read
        // them again.
        if (productPicVersion == null) {
            productPicVersion = SharedPreferencesUtil.get("productPicVersion", "");
        }
        return productPicVersion;
    }

    public void setProductPicVersion(String productPicVersion) {
        // Updates the cache and the stored copy together so they stay equal.
        this.productPicVersion = productPicVersion;
        SharedPreferencesUtil.put("productPicVersion", productPicVersion);
    }
}
