package com.talvatia.pay.saas.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.UserLoginManager;
import com.talvatia.pay.saas.utils.Convert;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import standin.backend.BackendStandIn;

/** The screen tests' start: the backend stand-in for the class, and each test logged in as the seed cashier 8001. */
public abstract class LoggedInTest {

    protected static BackendStandIn BACKEND;

    @BeforeClass
    public static void startBackend() throws Exception {
        BACKEND = BackendStandIn.start(0);
        System.setProperty(LMAppConfig.CLOUD_CONFIG_URL_SETTING, BACKEND.url());
    }

    @AfterClass
    public static void stopBackend() {
        BACKEND.stop();
    }

    /** As the login tap: resetUrlInfo, then the cashier's account and MD5 password through UserLoginManager.login. */
    @Before
    public void login() throws Exception {
        LMAppConfig.resetUrlInfo();
        AtomicReference<HttpStatus> result = new AtomicReference<>();
        UserLoginManager.INSTANCE.login("8001", Convert.MD5EncodeToHex("123456").toLowerCase(), false, false, result::set);
        until(() -> result.get() != null);
        assertTrue(result.get().msg, result.get().success && LoginCtrl.getInstance().isLogin());
    }

    /** A user's tap, apart from the previous one by more than ClickUtils' double-click interval. */
    protected static void tap(View v) throws InterruptedException {
        Thread.sleep(800);
        v.performClick();
    }

    /** Runs the main looper while HTTP answers arrive on okhttp's threads. */
    protected static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }
}
