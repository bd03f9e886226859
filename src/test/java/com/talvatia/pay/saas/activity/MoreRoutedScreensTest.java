package com.talvatia.pay.saas.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.vip.ChangeVipInfoActivity;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.UserLoginManager;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import standin.backend.BackendStandIn;

/** More jobs of section 3 reached as the app reaches them, logged in as the seed cashier against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MoreRoutedScreensTest {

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

    @Before
    public void login() throws Exception {
        LMAppConfig.resetUrlInfo();
        AtomicReference<HttpStatus> result = new AtomicReference<>();
        UserLoginManager.INSTANCE.login("8001", Convert.MD5EncodeToHex("123456").toLowerCase(), false, false, result::set);
        until(() -> result.get() != null);
        assertTrue(result.get().msg, result.get().success && LoginCtrl.getInstance().isLogin());
    }

    @Test
    public void memberProfileShowsTheFoundMemberAndOpensTheRechargeRecords() throws Exception {
        MemberInfoActivity profile = profile();
        JsonObject member = backend("queryConsumeUserByPhone.action", "{\"phone\":\"13900000001\"}").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(member.get("realName").getAsString(), ((TextView) profile.findViewById(R.id.memberNameTv)).getText().toString());
        assertEquals("普通会员", ((TextView) profile.findViewById(R.id.memberLevelTv)).getText().toString());

        tap(profile.findViewById(R.id.rechargeDetailFy));
        Intent records = started(profile);
        assertEquals(RechargeDetailActivity.class.getName(), records.getComponent().getClassName());
    }

    @Test
    public void editingAMemberStoresTheNewNameAndRefusesABadCardNumber() throws Exception {
        MemberInfoActivity profile = profile();
        tap(profile.findViewById(R.id.writeFl)); // 门店权限 600111 有门店确认：显示编辑入口
        Intent intent = started(profile);
        assertEquals(ChangeVipInfoActivity.class.getName(), intent.getComponent().getClassName());
        ChangeVipInfoActivity edit = Robolectric.buildActivity(ChangeVipInfoActivity.class, intent).setup().get();
        EditText card = edit.findViewById(R.id.cardNoEt);

        card.setText("12345678901");
        tap(edit.findViewById(R.id.subitTextView));
        until(() -> "实体卡号长度不能等于11".equals(ShadowToast.getTextOfLatestToast()));

        card.setText("");
        tap(edit.findViewById(R.id.subitTextView));
        until(() -> "没有会员信息要更新！".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) edit.findViewById(R.id.nameEt)).setText("王大明");
        card.setText("C001");
        tap(edit.findViewById(R.id.subitTextView));
        until(edit::isFinishing);
        JsonObject member = backend("queryConsumeUserByPhone.action", "{\"phone\":\"13900000001\"}").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("王大明", member.get("realName").getAsString());
        assertEquals("C001", member.get("offlineCardNo").getAsString());
    }

    @Test
    public void winePositionsStoresANewCabinetAndDeletesIt() throws Exception {
        WineStoreActivity wine = Robolectric.buildActivity(WineStoreActivity.class, route(SupportFuncMenuModel.STORE_WINE)).setup().get();
        tap(wine.findViewById(R.id.storePositionBtn));
        SelectWinePosActivitiy places = Robolectric.buildActivity(SelectWinePosActivitiy.class, started(wine)).setup().get();
        RecyclerView list = places.findViewById(R.id.winePlaceRw);
        until(() -> list.getVisibility() == View.GONE); // 还没有位置

        for (int i = 0; i < 2; i++) { // 第二次：同名位置不提交
            tap(places.findViewById(R.id.addPositionTv));
            Dialog input = ShadowDialog.getLatestDialog();
            ((EditText) input.findViewById(R.id.inputEt)).setText("B柜");
            tap(input.findViewById(R.id.submitBtn));
            until(() -> list.getAdapter().getItemCount() == 1);
        }
        until(() -> "存放位置已存在".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray stored = backend("getShopWineCabinetList.action", "{}").getAsJsonArray("data");
        assertEquals(1, stored.size());
        assertEquals("B柜", stored.get(0).getAsJsonObject().get("cabinetName").getAsString());

        row(list, 0).performLongClick(); // 长按进入删除
        tap(row(list, 0).findViewById(R.id.deleteIv));
        until(() -> list.getVisibility() == View.GONE);
        assertEquals(0, backend("getShopWineCabinetList.action", "{}").getAsJsonArray("data").size());
    }

    private static Intent route(SupportFuncMenuModel menu) throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FyRoute.INSTANCE.startActivity(home, menu, null, -1);
        return started(home);
    }

    /** A list row as its adapter binds it. */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The profile as the member query opens it for the seed member. */
    private static MemberInfoActivity profile() throws Exception {
        QueryMemberActivity vip = Robolectric.buildActivity(QueryMemberActivity.class, route(SupportFuncMenuModel.VIP_QUERY)).setup().get();
        ((VipSearchView) vip.findViewById(R.id.vipSearchView)).getSearchEt().setText("13900000001");
        tap(vip.findViewById(R.id.queryTv));
        return Robolectric.buildActivity(MemberInfoActivity.class, started(vip)).setup().get();
    }

    private static Intent started(Activity from) throws Exception {
        AtomicReference<Intent> next = new AtomicReference<>();
        until(() -> next.get() != null || next.compareAndSet(null, shadowOf(from).getNextStartedActivity()) && next.get() != null);
        return next.get();
    }

    private static JsonObject backend(String path, String body) {
        return JsonParser.parseString(BACKEND.answer(path, null, null, body.getBytes(StandardCharsets.UTF_8))).getAsJsonObject();
    }

    /** A user's tap, apart from the previous one by more than ClickUtils' double-click interval. */
    private static void tap(View v) throws InterruptedException {
        Thread.sleep(800);
        v.performClick();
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
