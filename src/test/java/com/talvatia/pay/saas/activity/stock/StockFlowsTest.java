package com.talvatia.pay.saas.activity.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.LogisticsManageActivity;
import com.talvatia.pay.saas.activity.LogisticsModelDetailActivity;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.dialog.ChooseListDialog;
import com.talvatia.pay.saas.fragment.stock.MainStockFragment;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.manager.UserLoginManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.views.EditItemView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.backend.BackendStandIn;

/**
 * The stock home grid and each confirm screen submitting its document to the backend
 * stand-in, the logistics list and detail acting on it. Products go into the cart as the pickers put them
 * (the pickers' lookups use the local store, which these tests leave alone).
 */
@RunWith(RobolectricTestRunner.class)
public class StockFlowsTest {

    private static BackendStandIn backend;
    /** The stand-in's live state (it keeps the seed object it is given). */
    private static JsonObject seed;

    /**
     * The shop's role hides 报损 (501110). The shop has no spec templates: the shop sync writes those into the
     * local store. Set before Robolectric builds the Application.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        seed = BackendStandIn.loadSeed();
        seed.getAsJsonArray("shops").get(0).getAsJsonObject().getAsJsonArray("permissionMenuList").add("501110");
        seed.add("shopSpecs", new JsonArray());
        backend = new BackendStandIn(seed);
        backend.listen(0);
        System.setProperty(LMAppConfig.CLOUD_CONFIG_URL_SETTING, backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void logIn() throws Exception {
        login("8001");
    }

    /** The stock screens leave the shared cart in their scene (a stock scene replaces lines); the next test starts in none. */
    @After
    public void leaveTheScene() {
        ShopCartManager.getInstance().clearProducts(false);
        ShopCartManager.getInstance().setSceneType(0);
    }

    /**
     * The shop sync's permissionMenuList hides 报损; the other tiles show in order and 进货 opens its confirm
     * screen. A pull within 10 s of the last is ignored: a role changed meanwhile (调货 hidden) is not fetched.
     */
    @Test
    public void stockHomeGridFollowsPermissions() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MainStockFragment fragment = new MainStockFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView grid = host.findViewById(R.id.stoMenuRw);
        SmartRefreshLayout refresh = host.findViewById(R.id.refreshRl);
        refresh.autoRefresh();
        waitFor(() -> grid.getAdapter().getItemCount() > 0);
        layOut(grid);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.nameTv)).getText().toString());
        }
        assertEquals(List.of("盘点", "进货", "订货", "调货", "退货", "货流管理"), names);
        assertEquals(View.GONE, host.findViewById(R.id.splashIv).getVisibility());

        JsonArray role = seed.getAsJsonArray("shops").get(0).getAsJsonObject().getAsJsonArray("permissionMenuList");
        role.add("501106");
        refresh.autoRefresh();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(6, grid.getAdapter().getItemCount());
        role.remove(role.size() - 1);

        grid.getChildAt(1).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(StockInConfrimActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Purchase stock-in as an application ("01"/"01", first supplier preselected); a shelf-life line
     * without a date stops the submit; the order shows in the logistics list, and its detail cancels it ("10") after
     * asking "确定取消该进货单吗？".
     */
    @Test
    public void purchaseStockInThenCancelledFromLogistics() throws Exception {
        Activity in = open(StockInConfrimActivity.class, null);
        waitFor(() -> "样例饮品供应商".equals(((EditItemView) in.findViewById(R.id.shopBusEI)).getContentTv().getText().toString()));
        ShopCartManager.getInstance().addProduct(new CartProductModel(3, goods(20001)));
        in.findViewById(R.id.sqInStockTv).performClick();
        idle();
        assertEquals("你有进货商品未选择日期！", ShadowToast.getTextOfLatestToast());
        ShopCartManager.getInstance().clearProducts();
        ShopCartManager.getInstance().addProduct(new CartProductModel(3, goods(10001)));
        ProductModel boxes = goods(20002);              // 按进货单位(件, 1件 = 10盒)进 2 件, 每件 5000 分
        boxes.setTmpUnit(boxes.getGoodsPurchaseUnit());
        boxes.setTmpStockPrice(5000);
        ShopCartManager.getInstance().addProduct(new CartProductModel(2, boxes));
        in.findViewById(R.id.sqInStockTv).performClick();
        waitFor(in::isFinishing);
        JsonObject order = orders("01").get(0).getAsJsonObject();
        assertEquals("01", order.get("orderState").getAsString());
        assertEquals(301, order.get("mftId").getAsLong());
        JsonArray lines = order.getAsJsonArray("detailList");
        JsonObject line = lines.get(0).getAsJsonObject();
        assertEquals(10001, line.get("goodsId").getAsLong());
        assertEquals(3.0, line.get("incomeCount").getAsDouble(), 0);
        assertEquals("01", line.get("goodPurchaseType").getAsString());
        JsonObject boxLine = lines.get(1).getAsJsonObject();   // 换成库存单位: 20 盒, 每盒 500 分
        assertEquals("02", boxLine.get("goodPurchaseType").getAsString());
        assertEquals(20.0, boxLine.get("incomeCount").getAsDouble(), 0);
        assertEquals(500.0, boxLine.get("incomePrice").getAsDouble(), 0);
        assertEquals(3 * 80 + 20 * 500, order.get("orderAmt").getAsDouble(), 0);
        assertEquals(5.0, order.get("orderCount").getAsDouble(), 0);   // 购物车原始数量之和

        Activity detail = openNewestInLogistics();
        TextView action = detail.findViewById(R.id.submitOrCancelBtn);
        assertEquals(detail.getString(R.string.cancel), action.getText().toString());
        action.performClick();
        idle();
        assertEquals("确定取消该进货单吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(com.talvatia.pay.dialog.R.id.content)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(com.talvatia.pay.dialog.R.id.submit).performClick();
        waitFor(() -> "10".equals(orders("01").get(0).getAsJsonObject().get("orderState").getAsString()));
        waitFor(detail::isFinishing);   // 回答到了之后一秒关闭
        assertEquals(99, shadowOf(detail).getResultCode());
    }

    /**
     * Transfer in + ChooseListDialog + reject: the source-shop chooser lists the shops holding the goods and filters
     * them by the typed text; the application ("03", state "07") goes to the warehouse, which sees it in its
     * logistics list and rejects it with a typed reason (DU.showRejectInputDialog, which refuses an empty one → "09").
     */
    @Test
    public void transferInRejectedByTheSourceShop() throws Exception {
        Activity shift = open(StockShiftConfrimActivity.class, null);
        ShopCartManager.getInstance().addProduct(new CartProductModel(4, goods(10001)));
        shift.findViewById(R.id.shopBusEI).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChooseListDialog);
        Dialog chooser = ShadowDialog.getLatestDialog();
        RecyclerView rows = chooser.findViewById(R.id.rv);
        assertEquals(2, rows.getAdapter().getItemCount());   // 样例二店, 中心仓库
        ((EditText) chooser.findViewById(R.id.searchEt)).setText("仓库");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(1, rows.getAdapter().getItemCount());
        layOut(rows);
        rows.getChildAt(0).performClick();
        chooser.findViewById(com.talvatia.pay.dialog.R.id.submit).performClick();
        assertEquals("中心仓库", ((EditItemView) shift.findViewById(R.id.shopBusEI)).getContentTv().getText().toString());
        shift.findViewById(R.id.sqInStockTv).performClick();
        waitFor(shift::isFinishing);
        JsonObject order = orders("03").get(0).getAsJsonObject();
        assertEquals("07", order.get("orderState").getAsString());
        assertEquals(2001, order.get("transShopId").getAsLong());
        assertEquals(4.0, order.getAsJsonArray("detailList").get(0).getAsJsonObject().get("incomeCount").getAsDouble(), 0);

        login("9001");
        Activity detail = openNewestInLogistics();
        detail.findViewById(R.id.rejectBtn).performClick();
        idle();
        Dialog reason = ShadowDialog.getLatestDialog();
        reason.findViewById(com.talvatia.pay.dialog.R.id.submit).performClick();   // 未填原因: 不提交
        idle();
        assertTrue(reason.isShowing());
        assertEquals("07", orders("03").get(0).getAsJsonObject().get("orderState").getAsString());
        findEdit(reason.getWindow().getDecorView()).setText("缺货");
        reason.findViewById(com.talvatia.pay.dialog.R.id.submit).performClick();
        waitFor(() -> "09".equals(orders("03").get(0).getAsJsonObject().get("orderState").getAsString()));
        assertEquals("缺货", orders("03").get(0).getAsJsonObject().get("orderCancelReason").getAsString());
    }

    /**
     * Transfer in + confirm: the source shop confirms the application ("07" → "11", no count check on its side), then
     * the applying store confirms the receipt ("11" → "08").
     */
    @Test
    public void transferConfirmedBySourceThenStore() throws Exception {
        transferConfirmedBySource();

        login("8001");
        confirmOnDetail(openNewestInLogistics());
        waitFor(() -> "08".equals(orders("03").get(0).getAsJsonObject().get("orderState").getAsString()));
        assertEquals(6.0, orders("03").get(0).getAsJsonObject().getAsJsonArray("detailList").get(0).getAsJsonObject()
                .get("cfmOrderGoodsCount").getAsDouble(), 0);
    }

    /** The store confirms its receipt twice before the answer comes; the goods are counted in once. */
    @Test
    public void receiptConfirmedTwiceIsCountedOnce() throws Exception {
        transferConfirmedBySource();

        login("8001");
        double before = seed.getAsJsonObject("stock").getAsJsonObject("1001").get("10003").getAsDouble();
        Activity detail = openNewestInLogistics();
        confirmOnDetail(detail);
        detail.findViewById(R.id.submitOrCancelBtn).performClick();   // 再按一次，回答还没到
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(com.talvatia.pay.dialog.R.id.submit).performClick();
        waitFor(detail::isFinishing);
        for (int i = 0; i < 50; i++) {   // 给可能的第二个请求时间到达后台
            idle();
            Thread.sleep(20);
        }
        assertEquals(before + 6, seed.getAsJsonObject("stock").getAsJsonObject("1001").get("10003").getAsDouble(), 0);
    }

    /** The store applies for 6 milk teas from the central warehouse (9001), which confirms ("07" → "11"). */
    private void transferConfirmedBySource() throws Exception {
        Activity shift = open(StockShiftConfrimActivity.class, null);
        ShopCartManager.getInstance().addProduct(new CartProductModel(6, goods(10003)));   // 只有中心仓库有奶茶
        shift.findViewById(R.id.shopBusEI).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChooseListDialog);
        ShadowDialog.getLatestDialog().findViewById(com.talvatia.pay.dialog.R.id.submit).performClick();   // 默认选中第一行
        shift.findViewById(R.id.sqInStockTv).performClick();
        waitFor(shift::isFinishing);

        login("9001");
        confirmOnDetail(openNewestInLogistics());
        waitFor(() -> "11".equals(orders("03").get(0).getAsJsonObject().get("orderState").getAsString()));
    }

    /**
     * A return application to a supplier picked in the chooser ("02", state "20", isManualConfirm "1"; the
     * immediate return would also move the counts in the local store).
     */
    @Test
    public void returnGoodsToTheChosenSupplier() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        StockReturnConfrimActivity.toThere(home, false);   // 单店 / 选了退给供货商
        Activity ret = open(StockReturnConfrimActivity.class, shadowOf(home).getNextStartedActivity());
        ShopCartManager.getInstance().addProduct(new CartProductModel(2, goods(10001)));
        ret.findViewById(R.id.shopBusEI).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChooseListDialog);
        Dialog chooser = ShadowDialog.getLatestDialog();
        RecyclerView rows = chooser.findViewById(R.id.rv);
        layOut(rows);
        rows.getChildAt(1).performClick();
        chooser.findViewById(com.talvatia.pay.dialog.R.id.submit).performClick();
        assertEquals("样例食品供应商", ((EditItemView) ret.findViewById(R.id.shopBusEI)).getContentTv().getText().toString());
        ret.findViewById(R.id.sqInStockTv).performClick();
        waitFor(ret::isFinishing);
        JsonObject order = orders("02").get(0).getAsJsonObject();
        assertEquals("20", order.get("orderState").getAsString());
        assertEquals("1", order.get("isManualConfirm").getAsString());
        assertEquals(302, order.get("mftId").getAsLong());
        assertEquals(2.0, order.getAsJsonArray("detailList").get(0).getAsJsonObject().get("incomeCount").getAsDouble(), 0);
    }

    // ---------------------------------------------------------------- helpers

    /**
     * The login chain as LoginActivity runs it (config → key → login → token), then the shop sync it starts;
     * bindToShop as after the user confirms the "bound to another shop" prompt, since the tests switch shops.
     */
    private static void login(String account) throws Exception {
        LMAppConfig.resetUrlInfo();
        HttpStatus[] result = new HttpStatus[1];
        String pwd = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest("123456".getBytes(StandardCharsets.UTF_8))));
        SharedPreferencesUtil.put("lastLoginAct", account);   // as LoginActivity keeps the account typed
        UserLoginManager.INSTANCE.login(account, pwd, true, false, status -> result[0] = status);
        waitFor(() -> result[0] != null);
        assertTrue(result[0].msg, result[0].success);
        HttpStatus[] shop = new HttpStatus[1];
        DataManager.getInstance().syncShopInfo(true, false, status -> shop[0] = status);
        waitFor(() -> shop[0] != null);
        assertTrue(LoginCtrl.getInstance().isLogin());
    }

    /** 货流管理 → the newest order's detail, started as the list starts it. */
    private static Activity openNewestInLogistics() throws Exception {
        Activity list = open(LogisticsManageActivity.class, null);
        RecyclerView rv = list.findViewById(R.id.orderRv);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        layOut(rv);
        rv.getChildAt(0).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(LogisticsModelDetailActivity.class.getName(), detail.getComponent().getClassName());
        return Robolectric.buildActivity(LogisticsModelDetailActivity.class, detail).setup().get();
    }

    /** Taps 确定 on the detail and confirms the prompt. */
    private static void confirmOnDetail(Activity detail) {
        TextView action = detail.findViewById(R.id.submitOrCancelBtn);
        assertEquals("确定", action.getText().toString());
        action.performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(com.talvatia.pay.dialog.R.id.submit).performClick();
    }

    private static Activity open(Class<? extends Activity> cls, Intent intent) {
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return a;
    }

    /** A product as the picker puts it into the cart: the backend's goods record. */
    private static ProductModel goods(long goodsId) {
        String body = backend.answer("getGoodsInfoList.action", "", "application/json", "{}".getBytes(StandardCharsets.UTF_8));
        for (JsonElement e : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("goodsId").getAsLong() == goodsId) {
                return ObjectJsonMapper.parseJsonObject(e.toString(), ProductModel.class);
            }
        }
        throw new AssertionError("no goods " + goodsId);
    }

    /** The documents the backend holds for the seed store (shop 1001), newest first. */
    private static JsonArray orders(String orderType) {
        String body = backend.answer("getGoodsPurchaseList.action", "", "application/json",
                ("{\"shopId\":\"1001\",\"orderType\":\"" + orderType + "\",\"pageIndex\":1,\"pageSize\":20}").getBytes(StandardCharsets.UTF_8));
        JsonElement data = JsonParser.parseString(body).getAsJsonObject().get("data");
        return data.isJsonArray() ? data.getAsJsonArray() : data.getAsJsonObject().getAsJsonArray("list");
    }

    private static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 900, 1600);
    }

    private static EditText findEdit(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                EditText e = findEdit(((android.view.ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
