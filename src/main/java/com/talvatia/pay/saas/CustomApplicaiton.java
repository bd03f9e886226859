/*
 * Base Application that runs the shared start-up chain. onCreate stores the instance in a static
 * field and then calls each manager's init in a fixed order: logging and device storage before the
 * database, the database before LMAppConfig, and NotificationUtils last. startNotification and
 * stopNotification post and remove one persistent notification by a shared id.
 */
package com.talvatia.pay.saas;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.app.NotificationCompat;

import com.talvatia.pay.baselibrary.LanguageUtils;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.device.balance.WeightManager;
import com.talvatia.pay.device.utils.DeviceSharePrefUtil;
import com.talvatia.pay.dialog.manager.FloatWindowManager;
import com.talvatia.pay.log.FULog;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.manager.SystemConfigSyncManager;
import com.talvatia.pay.saas.model.ShouldCompleteInfo;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.NotificationUtils;

/**
 * Application 基类：子类先设置好应用标志（appType、isPosDevice、appLogo 等）再调用 onCreate，
 * 这里初始化日志、配置、网络、页面管理、本地数据库与系统设置
 */
public class CustomApplicaiton extends Application {

    /**
     * Static handle to the running instance, set at the start of onCreate.
     */
    public static CustomApplicaiton applicaiton;

    /**
     * 是否为带POS功能的设备
     */
    public static boolean isPosDevice = false;

    /**
     * 应用图标（升级、通知、默认logo）
     */
    public static int appLogo;

    /**
     * bugly 异常场景标签、应用ID
     */
    public static int BUGLY_BUG_TAG;
    public static String bugly_appId = "";

    /**
     * 隐私政策、用户协议地址
     */
    public static int privacy_policy_url = R.string.privacy_policy_url;
    /**
     * These hold string resource ids, not addresses. The defaults point at this module's strings,
     * and a subclass may replace them before onCreate.
     */
    public static int user_agreement_url = R.string.user_agreement_url;

    /**
     * 门店需要完善的信息，为null时不需要
     */
    public static ShouldCompleteInfo shouldCompleteInfo;

    /**
     * Shared by startNotification and stopNotification, so a repeated start replaces the
     * notification and stop cancels it.
     */
    private static final int NOTIFICATION_ID = 1;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the init calls, so anything they start can already reach the static
        // field.
        applicaiton = this;
        AppInfoUtils.init(this);
        LanguageUtils.init(this);
        // 日志最先初始化，后续初始化过程都能写入日志
        FULog.init(this, false, "");
        // 设备配置存储，登录页生成设备序列号时即要用到
        DeviceSharePrefUtil.init(this);
        // 本地商品数据库，先于配置打开：配置缺失时 LMAppConfig.init 退出登录，要清空数据库中的缓存
        SqliteProductManager.getInstance().init(this, true);
        // 应用地址、签名等配置
        LMAppConfig.init();
        ActivityManager.getInstance().init(this);
        HttpUtils.init(this);
        // 系统设置（打印、商品、门店等）
        SystemConfigSyncManager.getIntance().init(this);
        WeightManager.getInstance().init(this);
        FloatWindowManager.getInstance().init(this);
        NotificationUtils.setNotificationChanl(this);
    }

    /**
     * 网络是否可用
     */
    public boolean isNetworkConnect() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // True only when there is an active network and it reports connected; a missing
        // ConnectivityManager counts as offline.
        return info != null && info.isConnected();
    }

    /**
     * 登录后显示常驻通知，点击回到主界面
     */
    public void startNotification() {
        // Opens the main activity when AppGlobals has one, else the login activity; SINGLE_TOP
        // with CLEAR_TOP brings an existing instance to the front instead of stacking a new one.
        Intent intent = new Intent(this, AppGlobals.INSTANCE.getMainAct() != null ? AppGlobals.INSTANCE.getMainAct() : AppGlobals.INSTANCE.getLoginAct());
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with UPDATE_CURRENT keeps one PendingIntent that follows the latest
        // intent; FLAG_IMMUTABLE stops other apps from changing it.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Ongoing, so the user cannot swipe it away; the channel id comes from NotificationUtils.
        Notification notification = new NotificationCompat.Builder(this, NotificationUtils.CHANNEL_ID)
                .setSmallIcon(appLogo)
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setContentText("正在运行")
                .setOngoing(true)
                .setContentIntent(pendingIntent)
                .build();
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(NOTIFICATION_ID, notification);
        }
    }

    /**
     * 退出登录后移除常驻通知
     */
    public void stopNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(NOTIFICATION_ID);
        }
    }
}
