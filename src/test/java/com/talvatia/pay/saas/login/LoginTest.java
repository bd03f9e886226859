package com.talvatia.pay.saas.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.activity.LoginActivity;
import com.talvatia.pay.saas.dialog.UnbindDeviceDialog;
import com.talvatia.pay.saas.manager.UserLoginManager;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.Convert;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.service.phone.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.backend.BackendStandIn;

/** Logging in as LoginActivity does, against the backend stand-in (config, key, login, token). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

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
        System.clearProperty(LMAppConfig.CLOUD_CONFIG_URL_SETTING);
    }

    /** Logging out stops the order-sync thread that logging in starts; the next start finds an empty user. */
    @After
    public void logout() {
        if (LoginCtrl.getInstance().isLogin()) {
            LoginCtrl.getInstance().setLogin(false);
        }
        LoginCtrl.getInstance().setUserModel(new UserModel());
    }

    /** The login screen as the splash starts it, with the permissions the user grants. */
    private static LoginActivity loginScreen() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        return Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("timed out: toast " + ShadowToast.getTextOfLatestToast() + ", dialog " + ShadowDialog.getLatestDialog(), done.getAsBoolean());
    }

    private static JsonObject ask(String path, String body) {
        return JsonParser.parseString(backend.answer(path, null, "application/json", body.getBytes(StandardCharsets.UTF_8)))
                .getAsJsonObject();
    }

    /**
     * The tap's chain (LoginActivity.onClick: resetUrlInfo, then UserLoginManager.login with the MD5 password) ends
     * logged in with the stand-in's terminal and token. LoginActivity's own success branch (product sync into the
     * local store, then MainActivity) is followed in StockJobsTest, where the store opens.
     */
    @Test
    public void loginChainEndsLoggedInWithTheStandInsTerminalAndToken() throws Exception {
        loginScreen();
        LMAppConfig.resetUrlInfo();
        HttpStatus[] got = new HttpStatus[1];
        UserLoginManager.INSTANCE.login("8001", Convert.MD5EncodeToHex("123456").toLowerCase(), false, false, s -> got[0] = s);
        waitFor(() -> got[0] != null);
        assertTrue(got[0].msg, got[0].success);

        assertTrue(LoginCtrl.getInstance().isLogin());
        UserModel user = LoginCtrl.getInstance().getUserModel();
        assertEquals("1001", user.getShopId());
        assertEquals("1001", LMAppConfig.shopId);
        assertTrue(LMAppConfig.isInitCloudConfig());
        // 后台替身为本设备发的终端号与 token
        JsonObject key = ask("getTermKey.action", "{\"padAppSn\":\"" + user.getAppSn() + "\"}").getAsJsonObject("data");
        assertEquals(key.get("termId").getAsString(), user.getTermId());
        JsonObject shop = ask("getShopInfo.action", "{\"token\":\"" + user.getToken() + "\"}");
        assertEquals("000000", shop.get("resultCode").getAsString());
        assertEquals("1001", shop.getAsJsonObject("data").get("shopId").getAsString());
    }

    /**
     * Refusals reach the user: a wrong password shows the stand-in's message; on this pad terminal, already bound to
     * shop 1001, another shop's cashier gets the unbound-device dialog (SAAS100001).
     */
    @Test
    public void refusedLoginReachesTheUser() throws Exception {
        LoginActivity login = loginScreen();
        EditText account = login.findViewById(R.id.account), password = login.findViewById(R.id.account_pass);
        account.setText("8001");
        password.setText("654321");
        login.findViewById(R.id.user_logon).performClick();
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(LoginCtrl.getInstance().isLogin());

        // 本设备先由 1001 门店的收银员登录 (终端绑定到 1001)
        HttpStatus[] got = new HttpStatus[1];
        UserLoginManager.INSTANCE.login("8001", Convert.MD5EncodeToHex("123456").toLowerCase(), false, false, s -> got[0] = s);
        waitFor(() -> got[0] != null);
        assertTrue(got[0].msg, got[0].success);
        LoginCtrl.getInstance().setLogin(false);

        account.setText("9001");
        password.setText("123456");
        Thread.sleep(600); // 登录键 500 ms 内的第二次点击不算
        login.findViewById(R.id.user_logon).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UnbindDeviceDialog && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(LoginCtrl.getInstance().isLogin());
    }

    /** Side jobs of the login screen: five taps on the logo give the pad a new serial; a long press copies the device SN. */
    @Test
    public void logoTapsRenewThePadSerialAndLongPressCopiesTheSn() {
        LoginActivity login = loginScreen();
        String before = LMAppConfig.padAppSn;
        for (int i = 0; i < 5; i++) {
            login.findViewById(R.id.logoIv).performClick();
        }
        assertTrue(LMAppConfig.padAppSn.startsWith("GYL"));
        assertNotEquals(before, LMAppConfig.padAppSn);
        TextView info = login.findViewById(R.id.appIntoTv);
        assertTrue(info.getText().toString().startsWith("序列号：" + LMAppConfig.padAppSn + "\n"));
        assertEquals("", SharedPreferencesUtil.get("AppUrlInfo", "-"));

        info.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) login.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(LMAppConfig.appSn, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
