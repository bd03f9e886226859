/*
 * Checks the app's start path: what the Application has set up by the time a test runs, and where
 * WelcomeActivity and WelcomeActivityTest send the user when logged in or out, with and without
 * all-files access. grant sets up permissions and storage access, login signs in with the same
 * call the login screen makes, and nextStarted runs the main looper until an activity start is
 * recorded. The backend starts before the Application is built so its address is read at init, and
 * logout leaves a logged-out, empty user after each test.
 */
package com.talvatia.pay.saas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.os.Process;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.activity.LoginActivity;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.QueryMemberActivity;
import com.talvatia.pay.saas.activity.WelcomeActivity;
import com.talvatia.pay.saas.activity.WelcomeActivityTest;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.UserLoginManager;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.Convert;
import com.talvatia.pay.service.phone.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;

import standin.backend.BackendStandIn;

/** The start path: what the Application leaves ready, and where the two splash screens lead. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    /**
     * Shared by all tests; its url is what applicationStartLeavesTheAppReady expects as the cloud
     * config URL.
     */
    static BackendStandIn backend;

    /** Before Robolectric builds the Application, so LMAppConfig.init reads the setting. */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendStandIn.start(0);
        System.setProperty(LMAppConfig.CLOUD_CONFIG_URL_SETTING, backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        // The property is cleared, so later test classes in the same JVM do not read this class's
        // address.
        System.clearProperty(LMAppConfig.CLOUD_CONFIG_URL_SETTING);
    }

    /** Logging out stops the order-sync thread that logging in starts; the next start finds an empty user. */
    @After
    public void logout() {
        // setLogin(false) only when logged in; the user model is replaced with an empty one in
        // either case.
        if (LoginCtrl.getInstance().isLogin()) {
            LoginCtrl.getInstance().setLogin(false);
        }
        LoginCtrl.getInstance().setUserModel(new UserModel());
    }

    /** The permissions a user grants, and (allFiles) all-files access switched on in the system settings. */
    private static Application grant(boolean allFiles) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET);
        ShadowEnvironment.addExternalDir("sdcard");
        // Maps each uid the checks might use to this package. MODE_ERRORED when allFiles is false
        // makes the all-files check fail, which launcherSplashAsksForAllFilesAccessFirst relies
        // on.
        for (int uid : new int[] {Process.myUid(), app.getApplicationInfo().uid, Binder.getCallingUid()}) {
            shadowOf(app.getPackageManager()).setPackagesForUid(uid, app.getPackageName());
            shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                    uid, app.getPackageName(), allFiles ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
        }
        return app;
    }

    /** Runs the main looper until the app starts an activity. */
    private static Intent nextStarted(Application app) throws InterruptedException {
        // Up to 500 passes of 20 ms looper time and 10 ms of sleep, which is 10 s of looper time
        // and at least 5 s of real time; returns null if nothing was started. The returned intent
        // is removed from the record.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }

    /** Logs in as the login screen does (the same call), against the stand-in. */
    private static void login(Application app) throws InterruptedException {
        // The login screen is built first, so whatever it sets up on creation is in place before
        // the call.
        Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup();
        LMAppConfig.resetUrlInfo();
        HttpStatus[] got = new HttpStatus[1];
        UserLoginManager.INSTANCE.login("8001", Convert.MD5EncodeToHex("123456").toLowerCase(), false, false, s -> got[0] = s);
        // Waits up to 500 rounds for the callback, then checks only LoginCtrl's state, not the
        // returned status.
        for (int i = 0; i < 500 && got[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(LoginCtrl.getInstance().isLogin());
    }

    @Test
    public void applicationStartLeavesTheAppReady() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof SupplyApplication);
        // CustomApplicaiton.applicaiton must be this same running instance.
        assertSame(app, CustomApplicaiton.applicaiton);
        // 供货版: 库存 + Pad, 不是台式机/手机POS, 不连 MQTT
        assertTrue(LMAppConfig.isStockProject() && LMAppConfig.isPadProject());
        assertFalse(LMAppConfig.isDeskProject() || LMAppConfig.isPhonePosProject() || LMAppConfig.MQTT_ENABLE);
        assertEquals("Supply", LMAppConfig.appTypeParam);
        assertSame(LoginActivity.class, AppGlobals.INSTANCE.getLoginAct());
        assertSame(MainActivity.class, AppGlobals.INSTANCE.getMainAct());
        // 云端配置地址取设置项 (后台替身)
        assertEquals(backend.url(), LMAppConfig.getCloudConfigUrl());
        // 路由表已加载
        Postcard postcard = ARouter.getInstance().build("/vip/query");
        // completion fills in the postcard's destination from the loaded route table, so
        // /vip/query must resolve to QueryMemberActivity.
        LogisticsCenter.completion(postcard);
        assertSame(QueryMemberActivity.class, postcard.getDestination());

        // 登录后的常驻通知回到主界面, 退出登录后移除
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        CustomApplicaiton.applicaiton.startNotification();
        // get(0): the notification started here is expected to be the only one.
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals(CustomApplicaiton.appLogo, n.getSmallIcon().getResId());
        // The notification's content PendingIntent carries an intent that targets MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        CustomApplicaiton.applicaiton.stopNotification();
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
    }

    @Test
    public void launcherSplashOpensLoginWhenLoggedOut() throws Exception {
        Application app = grant(true);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        // Logged out, the splash starts LoginActivity and finishes itself.
        assertEquals(LoginActivity.class.getName(), nextStarted(app).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** Logged in: the key is fetched, then main opens after the splash time; no key (line down): a dialog says why. */
    @Test
    public void launcherSplashWhenLoggedInNeedsTheKey() throws Exception {
        Application app = grant(true);
        login(app);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(app).getComponent().getClassName());
        assertTrue(splash.isFinishing());

        int dead;
        // Binds a free loopback port and closes it at once, so dead names a port with nothing
        // listening and requests to it are refused.
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            dead = free.getLocalPort();
        }
        // Points both URL entries at the dead port, so the key fetch on the next splash fails.
        LMAppConfig.configUrlInfo(new JSONObject("{\"configGroupList\":[{\"configType\":\"01\",\"configDetailList\":[{\"detailType\":\"01\","
                + "\"remark1\":\"http://127.0.0.1:" + dead + "\"},{\"detailType\":\"02\",\"remark1\":\"http://127.0.0.1:" + dead + "\"}]}]}"), true);
        Robolectric.buildActivity(WelcomeActivity.class, launcher).setup();
        Dialog error = null;
        // Polls up to 500 times until the latest dialog is showing.
        for (int i = 0; i < 500 && (error == null || !error.isShowing()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
            error = ShadowDialog.getLatestDialog();
        }
        String why = ((TextView) error.findViewById(R.id.content)).getText().toString();
        // startsWith, because more text follows the fixed error message.
        assertTrue(why, why.startsWith("[-1]启动程序初始化失败,请检查网络或开启手机热点再试。"));
        // When the key fetch fails, no activity is started.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    /** API 30+: without all-files access the splash asks for it first; confirming opens the system setting. */
    @Test
    public void launcherSplashAsksForAllFilesAccessFirst() throws Exception {
        Application app = grant(false);
        Robolectric.buildActivity(WelcomeActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // One idle is enough, since the dialog appears without waiting on the network.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(ask);
        assertTrue(ask.isShowing());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        ask.findViewById(R.id.submit).performClick();
        // Confirming starts the system's all-files-access settings screen by its action string.
        assertEquals("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION", shadowOf(app).getNextStartedActivity().getAction());
    }

    /** The splash that main and push start: logged out to login; logged in, after the key, to main with the notice. */
    @Test
    public void pushSplashOpensLoginOrMainWithTheNotice() throws Exception {
        Application app = grant(true);
        // The notice JSON and _index extras must reach the main screen unchanged.
        Intent push = new Intent(app, WelcomeActivityTest.class).putExtra("fySaasNotice", "{\"noticeId\":\"7\"}").putExtra("_index", 1);
        Robolectric.buildActivity(WelcomeActivityTest.class, push).setup();
        // Logged out, this splash also leads to the login screen.
        assertEquals(LoginActivity.class.getName(), nextStarted(app).getComponent().getClassName());

        login(app);
        Activity splash = Robolectric.buildActivity(WelcomeActivityTest.class, push).setup().get();
        Intent main = nextStarted(app);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Logged in, the main screen receives both extras as they were sent.
        assertEquals("{\"noticeId\":\"7\"}", main.getStringExtra("fySaasNotice"));
        assertEquals(1, main.getIntExtra("_index", 0));
        assertTrue(splash.isFinishing());
    }
}
