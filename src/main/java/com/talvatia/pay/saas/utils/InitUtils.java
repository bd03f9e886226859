/*
 * Starts the third-party SDKs once per process: crash reporting and updates, routing, the X5 web
 * engine, push, and a pre-created WebView. In the mobile POS build it waits until the agreement
 * flag is saved, so the call is repeated after consent; the isInit flag, checked under the class
 * lock, stops a second run.
 */
package com.talvatia.pay.saas.utils;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.ability.push.AliPushInitParams;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.dialog.AgreementDialog;
import com.talvatia.pay.saas.manager.BuglyUpdateManager;
import com.talvatia.pay.saas.manager.TbsX5Manager;
import com.talvatia.pay.saas.manager.WebViewPoolManager;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * 三方SDK初始化
 */
public class InitUtils {

    /**
     * 阿里云推送
     */
    private static final String ALI_PUSH_APP_KEY = "YOUR_ALI_PUSH_APP_KEY";
    private static final String ALI_PUSH_APP_SECRET = "YOUR_ALI_PUSH_APP_SECRET";

    private static boolean isInit = false;

    /**
     * 移动POS版在用户同意协议后才初始化（欢迎页同意后会再次调用），其他版本启动即初始化；只初始化一次
     */
    public static synchronized void initThreeSDK(Application application) {
        // Returning before isInit is set lets a later call made after consent still do the
        // initialisation.
        if (LMAppConfig.isPosProjectForMoblie() && !SharedPreferencesUtil.get(AgreementDialog.Companion.getSH_AGREEMENT(), false)) {
            return;
        }
        if (isInit) {
            return;
        }
        isInit = true;
        // 升级策略需在 Bugly.init 之前设置
        BuglyUpdateManager.getIntance().doUpdatePolicyInit(application);
        Bugly.init(application, CustomApplicaiton.bugly_appId, LMAppConfig.APP_DEBUG);
        CrashReport.setUserSceneTag(application, CustomApplicaiton.BUGLY_BUG_TAG);
        // The device SN is resolved once here through AppInfoUtils.getAppSN and handed to
        // LMAppConfig.
        LMAppConfig.initAppSn(AppInfoUtils.getAppSN());

        // ARouter must be initialised before any route navigation.
        ARouter.init(application);
        TbsX5Manager.getIntance().initX5();
        FyAbility.INSTANCE.initPush(new AliPushInitParams(application, ALI_PUSH_APP_KEY, ALI_PUSH_APP_SECRET,
                CustomApplicaiton.appLogo, CustomApplicaiton.appLogo, true, null, null, null, LMAppConfig.APP_DEBUG), null);
        // 数据看板的 WebView 提前创建
        WebViewPoolManager.INSTANCE.preInitWebView();
    }
}
