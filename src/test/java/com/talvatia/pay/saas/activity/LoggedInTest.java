package com.talvatia.pay.saas.activity;

import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.manager.UserLoginManager;
import com.talvatia.pay.saas.route.FyRoute;
import com.talvatia.pay.saas.utils.Convert;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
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

    /** The shop sync that follows the login: the shop's settings (as its invoice switch) reach the user; it also writes the local store. */
    protected static void syncShop() throws Exception {
        assumeStore();
        AtomicReference<HttpStatus> synced = new AtomicReference<>();
        DataManager.getInstance().syncShopInfo(true, false, synced::set);
        until(() -> synced.get() != null);
        assertTrue(synced.get().msg, synced.get().success);
    }

    /**
     * For the jobs on the local store: skipped where SqliteProductManager could not open its store. ObjectBox's
     * native library (objectbox-linux) is served for x86-64 only, so on Arm the store never opens.
     */
    protected static void assumeStore() throws Exception {
        Field store = SqliteProductManager.class.getDeclaredField("boxStore");
        store.setAccessible(true);
        assumeTrue("ObjectBox has no native library for Arm (objectbox-linux serves x86-64 only): no local store",
                store.get(SqliteProductManager.getInstance()) != null);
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

    /** Starts the menu entry's path as FuncMenuManager does and returns the intent ARouter starts. */
    protected static Intent route(SupportFuncMenuModel menu) throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FyRoute.INSTANCE.startActivity(home, menu, null, -1);
        return started(home);
    }

    /** The next activity that the screen starts. */
    protected static Intent started(Activity from) throws Exception {
        AtomicReference<Intent> next = new AtomicReference<>();
        until(() -> next.get() != null || next.compareAndSet(null, shadowOf(from).getNextStartedActivity()) && next.get() != null);
        return next.get();
    }

    /** A call answered by the backend stand-in directly, to read its state as the app would. */
    protected static JsonObject backend(String path, String body) {
        return JsonParser.parseString(BACKEND.answer(path, null, null, body.getBytes(StandardCharsets.UTF_8))).getAsJsonObject();
    }

    /** A list row as its adapter binds it. */
    protected static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }
}
