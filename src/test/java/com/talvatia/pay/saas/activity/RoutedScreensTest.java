package com.talvatia.pay.saas.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.UserLoginManager;
import com.talvatia.pay.saas.model.vip.CustomerModel;
import com.talvatia.pay.saas.route.FyRoute;
import com.talvatia.pay.saas.utils.Convert;
import com.talvatia.pay.saas.views.vip.VipSearchView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import standin.backend.BackendStandIn;

/** Jobs of section 3 reached through their ARouter paths, logged in as the seed cashier against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RoutedScreensTest {

    static BackendStandIn BACKEND;

    @BeforeClass
    public static void startBackend() throws Exception {
        BACKEND = BackendStandIn.start(0);
        System.setProperty(LMAppConfig.CLOUD_CONFIG_URL_SETTING, BACKEND.url());
    }

    @AfterClass
    public static void stopBackend() {
        BACKEND.stop();
    }

    /** As LoginActivity.loginAction: the cashier's account and MD5 password through UserLoginManager.login. */
    @Before
    public void login() throws Exception {
        AtomicReference<HttpStatus> result = new AtomicReference<>();
        UserLoginManager.INSTANCE.login("8001", Convert.MD5EncodeToHex("123456").toLowerCase(), false, false, result::set);
        until(() -> result.get() != null);
        assertTrue(result.get().msg, result.get().success && LoginCtrl.getInstance().isLogin());
    }

    @Test
    public void findMemberByPhoneOpensTheMembersProfile() throws Exception {
        QueryMemberActivity vip = Robolectric.buildActivity(QueryMemberActivity.class, route(SupportFuncMenuModel.VIP_QUERY)).setup().get();
        EditText phone = ((VipSearchView) vip.findViewById(R.id.vipSearchView)).getSearchEt();

        phone.setText("13900000009");
        vip.findViewById(R.id.queryTv).performClick();
        until(() -> "未查到会员信息！！！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(vip).getNextStartedActivity());

        Thread.sleep(800); // ClickUtils 的防连点间隔
        phone.setText("13900000001");
        vip.findViewById(R.id.queryTv).performClick();
        Intent profile = started(vip);
        assertEquals(MemberInfoActivity.class.getName(), profile.getComponent().getClassName());
        CustomerModel member = (CustomerModel) profile.getSerializableExtra("_model");
        assertEquals("OPEN0001", member.getOpenId());
        assertEquals("13900000001", member.getPhone());
    }

    @Test
    public void shopManagementShowsTheShopAndStoresItsOpenState() throws Exception {
        ShopManagerActivity shop = Robolectric.buildActivity(ShopManagerActivity.class, route(SupportFuncMenuModel.SHOP_MANAGE)).setup().get();
        TextView name = shop.findViewById(R.id.shopNameTv);
        until(() -> "样例门店".contentEquals(name.getText()));

        ((CompoundButton) shop.findViewById(R.id.shopRunSw)).setChecked(true);
        shop.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        until(() -> "\"01\"".equals(String.valueOf(backend("getShopInfo.action").getAsJsonObject("data").get("openState"))));
    }

    /** Starts the menu entry's path as FuncMenuManager does and returns the intent ARouter starts. */
    private static Intent route(SupportFuncMenuModel menu) throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FyRoute.INSTANCE.startActivity(home, menu, null, -1);
        return started(home);
    }

    private static Intent started(Activity from) throws Exception {
        AtomicReference<Intent> next = new AtomicReference<>();
        until(() -> next.get() != null || next.compareAndSet(null, shadowOf(from).getNextStartedActivity()) && next.get() != null);
        return next.get();
    }

    /** The stand-in's answer to a call without a session (the first shop's state). */
    private static JsonObject backend(String path) {
        return JsonParser.parseString(BACKEND.answer(path, null, null, "{}".getBytes(StandardCharsets.UTF_8))).getAsJsonObject();
    }

    /** Runs the main looper while HTTP answers arrive on okhttp's threads. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }
}
