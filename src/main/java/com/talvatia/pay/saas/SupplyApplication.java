/*
 * Configures the supply edition at process start. It records whether the device is a POS, fixes
 * the static LMAppConfig and CustomApplicaiton settings and registers the main and login screens.
 * It then runs the base startup, followed by the third-party SDK setup.
 */
package com.talvatia.pay.saas;

import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.saas.activity.LoginActivity;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.utils.InitUtils;

/**
 * 供货版Application
 */
public class SupplyApplication extends CustomApplicaiton {

    @Override
    public void onCreate() {
        AppGlobals appGlobals = AppGlobals.INSTANCE;
        if (appGlobals.isPosDevice()) {
            CustomApplicaiton.isPosDevice = true;
        } else {
            CustomApplicaiton.isPosDevice = false;
        }
        CustomApplicaiton.BUGLY_BUG_TAG = 213503;
        // With MQTT off, getAppConfigStr reports 禁用MQ for this build.
        LMAppConfig.MQTT_ENABLE = false;
        LMAppConfig.MQTT_MAKEUP = false;
        appGlobals.setMainAct(MainActivity.class);
        appGlobals.setLoginAct(LoginActivity.class);
        LMAppConfig.appVersion = "4.5.0";
        LMAppConfig.appTypeParam = "Supply";
        // appType 2 makes both isStockProject and isPadProject return true.
        LMAppConfig.appType = 2;
        CustomApplicaiton.bugly_appId = "YOUR_BUGLY_APP_ID";
        CustomApplicaiton.appLogo = com.talvatia.pay.service.phone.R.mipmap.ic_launcher_large_logo;
        // Every static field above is assigned before the base startup runs, and initThreeSDK runs
        // only after it.
        super.onCreate();
        InitUtils.initThreeSDK(CustomApplicaiton.applicaiton);
    }
}
