/*
 * Tests the codes the HTTP client reacts to in business answers, and the main/backup line check,
 * by running the real login and business calls against two local servers. The `backend` server
 * started once per class answers config, key and login requests. The per-test `fixed` server
 * answers any path from the `bodies` map (defaulting to 100001) and counts hits in `calls`.
 * Helpers drive every call the same way: `login()` or `call()` starts an async request, then
 * `waitFor` alternates real sleeps with Robolectric main-looper idling until the callback has
 * filled a one-slot array. `lines` repoints the client's main and backup URLs between steps, so
 * the order of steps inside a test matters.
 */
package com.talvatia.pay.saas.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.activity.LoginActivity;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.UserLoginManager;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.Convert;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.service.phone.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import standin.backend.BackendStandIn;

/**
 * The codes the client acts on in every answer (HttpUtils.init's watchdog, and the login's 900002), and
 * the main/backup line check.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

    /**
     * Shared by every test in the class; `login()` and the key refetches reach it through the
     * cloud-config URL set in `startBackend`.
     */
    static BackendStandIn backend;
    /** Answers 100001 on every path unless told otherwise, and counts the calls per path. */
    private HttpServer fixed;
    /**
     * Per-path answer overrides keyed without the leading slash; it is a concurrent map because
     * the server's dispatcher thread reads it while the test thread writes it.
     */
    private final Map<String, String> bodies = new ConcurrentHashMap<>();
    /**
     * Hit count per path, bumped by `merge` on each request, so the first hit stores 1 and later
     * hits add 1.
     */
    private final Map<String, Integer> calls = new ConcurrentHashMap<>();

    /** Before Robolectric builds the Application, so LMAppConfig.init reads the setting. */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendStandIn.start(0);
        System.setProperty(LMAppConfig.CLOUD_CONFIG_URL_SETTING, backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        // Cleared so the setting does not leak into other test classes run in the same JVM.
        System.clearProperty(LMAppConfig.CLOUD_CONFIG_URL_SETTING);
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the OS choose a free port, read back in `fixedBase`; a backlog of 0 asks for
        // the system default.
        fixed = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        fixed.createContext("/", ex -> {
            // Strips the leading slash, so "/getGoodsStock.action" becomes "getGoodsStock.action",
            // the form used as keys in `bodies` and `calls`.
            String path = ex.getRequestURI().getPath().substring(1);
            calls.merge(path, 1, Integer::sum);
            byte[] out = bodies.getOrDefault(path, "{\"resultCode\":\"100001\",\"resultMsg\":\"验签失败\"}").getBytes(StandardCharsets.UTF_8);
            // The exact byte length is sent as the content length, which is needed because the
            // UTF-8 message holds multibyte characters.
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        fixed.start();
        // 当前页面: 登录页 (弹框挂在当前页面上)
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // `setup()` takes the activity through create, start and resume, so dialogs raised by the
        // client have a live screen to attach to.
        Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup();
    }

    /**
     * Logging out stops the order-sync thread that logging in starts; the next start finds an empty user; the app
     * keeps one restart dialog at a time.
     */
    @After
    public void tearDown() {
        // A delay of 0 stops the server at once, so the next test's `setUp` creates a new server
        // with a fresh port.
        fixed.stop(0);
        if (ShadowDialog.getLatestDialog() != null) {
            ShadowDialog.getLatestDialog().dismiss();
        }
        if (LoginCtrl.getInstance().isLogin()) {
            LoginCtrl.getInstance().setLogin(false);
        }
        // A fresh `UserModel` is set whether or not the test logged in, so the next test never
        // sees a token from this one.
        LoginCtrl.getInstance().setUserModel(new UserModel());
    }

    private String fixedBase() {
        // No trailing slash here; `call` adds "/" and `lines` uses the bare form.
        return "http://127.0.0.1:" + fixed.getAddress().getPort();
    }

    /**
     * Up to 1000 rounds of 10 ms of looper time plus 10 ms of real sleep, so about ten seconds at
     * most. HTTP threads need the real time, and main-looper callbacks need the idling. The last
     * line fails with "timed out".
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Logs in as the login screen does, against the stand-in. */
    private static HttpStatus login() throws InterruptedException {
        LMAppConfig.resetUrlInfo();
        HttpStatus[] got = new HttpStatus[1];
        // Account "8001" with the lowercase hex MD5 of "123456"; the tests expect the `backend`
        // server to accept these.
        UserLoginManager.INSTANCE.login("8001", Convert.MD5EncodeToHex("123456").toLowerCase(), false, false, s -> got[0] = s);
        waitFor(() -> got[0] != null);
        return got[0];
    }

    /** A business call to the fixed server, as DataManager makes it; waits for its answer and the watchdog. */
    private HttpStatus call(HttpUri uri) throws InterruptedException {
        HttpStatus[] got = new HttpStatus[1];
        HttpUtils.asyncWithUri(fixedBase() + "/", uri, HttpUtils.getHttpParams(), new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                got[0] = status;
            }
        });
        waitFor(() -> got[0] != null);
        // Runs anything the answer posted to the main looper, such as the watchdog's dialog,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return got[0];
    }

    /** The SaaS lines from the cloud config: main (remark1) and backup (remark2). */
    private static void lines(String main, String backup) throws Exception {
        // Both detail entries (types "01" and "02") carry the same main and backup URLs. The URLs
        // are pasted in unescaped, so they must not contain a quote character.
        String detail = "{\"detailType\":\"%s\",\"remark1\":\"" + main + "\",\"remark2\":\"" + backup + "\"}";
        LMAppConfig.configUrlInfo(new JSONObject("{\"configGroupList\":[{\"configType\":\"01\",\"configDetailList\":["
                + String.format(detail, "01") + "," + String.format(detail, "02") + "]}]}"), true);
    }

    /** The restart dialog's message and button. */
    private static String shownDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null for both no dialog and a dismissed one, so assertions can compare against
        // null.
        if (d == null || !d.isShowing()) {
            return null;
        }
        return ((TextView) d.findViewById(R.id.content)).getText() + " / " + ((TextView) d.findViewById(R.id.cancel)).getText();
    }

    @Test
    public void tokenAndRestartCodesEndTheSession() throws Exception {
        // The session must be live first, so the later `isLogin` checks show that the code really
        // ended it.
        assertTrue(login().success);
        bodies.put("getGoodsStock.action", "{\"resultCode\":\"TK04\",\"resultMsg\":\"token超时\"}");
        assertEquals("TK04", call(HttpUri.GET_GOODS_STOCK).code);
        assertFalse(LoginCtrl.getInstance().isLogin());
        assertEquals("登录信息已失效，请重新登录！ / 重新登录", shownDialog());
        // Dismissed so that the next `shownDialog()` reflects only the dialog raised by
        // SAAS100004.
        ShadowDialog.getLatestDialog().dismiss();

        assertTrue(login().success);
        bodies.put("getGoodsStock.action", "{\"resultCode\":\"SAAS100004\",\"resultMsg\":\"请重新登录\"}");
        call(HttpUri.GET_GOODS_STOCK);
        assertFalse(LoginCtrl.getInstance().isLogin());
        assertEquals("请重新打开应用并登录！ / 重新启动", shownDialog());
    }

    /** 100001: the key is fetched again; when the key can't be had either, the third failure asks for a restart. */
    @Test
    public void badSignFetchesTheKeyAgainAndTheThirdFailureRestarts() throws Exception {
        assertTrue(login().success);
        // The key from login; the fixed server's default 100001 answer should make the client
        // replace it.
        String key = LMAppConfig.signKey;
        call(HttpUri.GET_GOODS_STOCK);
        // Reads the stored key with the old key as the default, so a missing entry counts as not
        // yet changed.
        waitFor(() -> !key.equals(SharedPreferencesUtil.get("signKey", key)));
        assertNotEquals(key, LMAppConfig.signKey);
        assertEquals(LMAppConfig.signKey, SharedPreferencesUtil.get("signKey", ""));
        assertTrue(LoginCtrl.getInstance().isLogin());
        assertEquals(null, shownDialog());

        // 取密钥的后台也答 100001
        lines(fixedBase(), fixedBase());
        // Key requests now also go to the fixed server and also get 100001. The test expects
        // exactly two of them before the KeyError dialog appears and the session ends.
        call(HttpUri.GET_GOODS_STOCK);
        waitFor(() -> shownDialog() != null);
        assertEquals(Integer.valueOf(2), calls.get("getTermKey.action"));
        assertTrue(shownDialog(), shownDialog().contains("KeyError"));
        assertFalse(LoginCtrl.getInstance().isLogin());

        // 中间任一正常应答把计数清零: 下一次 100001 又只是重新取密钥
        ShadowDialog.getLatestDialog().dismiss();
        // Drops the last character of `backend.url()`, the same cut used in
        // `lineCheckTellsWhichLineAnswers`, so key fetches reach the `backend` server again.
        String backendBase = backend.url().substring(0, backend.url().length() - 1);
        lines(backendBase, backendBase);
        bodies.put("getGoodsStock.action", "{\"resultCode\":\"000000\",\"data\":[]}");
        call(HttpUri.GET_GOODS_STOCK);
        // One 000000 answer went through first; removing the override brings back the default
        // 100001, which should now only trigger a refetch with no dialog.
        bodies.remove("getGoodsStock.action");
        String stale = SharedPreferencesUtil.get("signKey", "");
        call(HttpUri.GET_GOODS_STOCK);
        waitFor(() -> !stale.equals(SharedPreferencesUtil.get("signKey", stale)));
        assertEquals(null, shownDialog());
    }

    /** 900002 on the login call: the cached config and key are dropped, so the next login fetches them again. */
    @Test
    public void configErrorOnLoginDropsTheConfig() throws Exception {
        // Sends both the key and the login requests to the fixed server, whose answers are set
        // just below.
        lines(fixedBase(), fixedBase());
        assertTrue(LMAppConfig.isInitCloudConfig());
        bodies.put("getTermKey.action", "{\"resultCode\":\"000000\",\"data\":{\"macKey\":\"0123456789ABCDEF\",\"termId\":\"80000009\"}}");
        bodies.put("cashierLoginParam.action", "{\"resultCode\":\"900002\",\"resultMsg\":\"环境变更\"}");
        HttpStatus[] got = new HttpStatus[1];
        UserLoginManager.INSTANCE.login("8001", Convert.MD5EncodeToHex("123456").toLowerCase(), false, false, s -> got[0] = s);
        waitFor(() -> got[0] != null);
        assertEquals("900002", got[0].code);
        assertFalse(LMAppConfig.isInitCloudConfig());
        // A default of "-" tells an absent entry from a stored empty string; the test expects the
        // empty string.
        assertEquals("", SharedPreferencesUtil.get("AppUrlInfo", "-"));
        assertEquals("", SharedPreferencesUtil.get("signKey", "-"));
        assertFalse(LoginCtrl.getInstance().isLogin());
    }

    /** Each line's heartbeat tells which line answers; three failed calls in a row call for the check, an answer clears the count. */
    @Test
    public void lineCheckTellsWhichLineAnswers() throws Exception {
        int dead;
        // Binds a free port and releases it when the try block closes, leaving a local port with
        // nothing listening on it.
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            dead = free.getLocalPort();
        }
        String backendBase = backend.url().substring(0, backend.url().length() - 1), deadBase = "http://127.0.0.1:" + dead;
        boolean[][] got = new boolean[1][];
        // Records the listener's (main, backup) flags in that order.
        DoubleConnectManager.OnCheckConnectListener listener = (normal, hot) -> got[0] = new boolean[] {normal, hot};
        lines(backendBase, deadBase);
        DoubleConnectManager.getInstance().checkConnect(true, listener);
        waitFor(() -> got[0] != null);
        assertTrue(got[0][0] && !got[0][1]);
        got[0] = null;
        lines(deadBase, backendBase);
        DoubleConnectManager.getInstance().checkConnect(true, listener);
        waitFor(() -> got[0] != null);
        // Lines swapped: only the backup (second flag) should be reachable.
        assertTrue(!got[0][0] && got[0][1]);

        DoubleConnectManager lineCheck = DoubleConnectManager.getInstance();
        HttpStatus down = new HttpStatus();
        down.code = "-1";
        // `init()` clears the failure count before the counting checks.
        lineCheck.init();
        assertFalse(lineCheck.serverError(down));
        assertFalse(lineCheck.serverError(down));
        bodies.put("getGoodsStock.action", "{\"resultCode\":\"000000\",\"data\":[]}");
        // A successful business call between failures should reset the count, so the run of
        // failures has to start again.
        call(HttpUri.GET_GOODS_STOCK);
        assertFalse(lineCheck.serverError(down));
        assertFalse(lineCheck.serverError(down));
        // Only the third failure in a row since the reset returns true.
        assertTrue(lineCheck.serverError(down));
    }
}
