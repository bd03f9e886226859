package com.talvatia.pay.saas.activity.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.LoggedInTest;
import com.talvatia.pay.saas.activity.LoginActivity;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.MoreSetActivity;
import com.talvatia.pay.saas.dialog.ChooseListDialog;
import com.talvatia.pay.saas.manager.ProductSyncManager;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.views.EditItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.backend.BackendStandIn;

/**
 * The Supply build's stock jobs from the program's start: the stock grid of MainActivity, each job's picker
 * (goods from the local store), its keypad and its submit, asserting what the backend stand-in and the store hold.
 */
@RunWith(RobolectricTestRunner.class)
public class StockJobsTest extends LoggedInTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The seed shop, with a 12-pack that shares the water's barcode. */
    @BeforeClass
    public static void twoGoodsOnOneBarcode() throws Exception {
        BACKEND.stop();
        JsonObject seed = BackendStandIn.loadSeed();
        JsonObject pack = seed.getAsJsonArray("goods").get(0).getAsJsonObject().deepCopy();
        pack.addProperty("goodsId", 10004);
        pack.addProperty("goodsName", "矿泉水12瓶装");
        seed.getAsJsonArray("goods").add(pack);
        seed.getAsJsonObject("stock").getAsJsonObject("1001").addProperty("10004", 12);
        BACKEND = new BackendStandIn(seed);
        BACKEND.listen(0);
        System.setProperty(LMAppConfig.CLOUD_CONFIG_URL_SETTING, BACKEND.url());
    }

    @Before
    public void store() throws Exception {
        assumeStore();
        ProductSyncManager.getInstance().sync(true);
        until(() -> !ProductSyncManager.getInstance().isSync());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
    }

    /** The screens a test opened, closed after it as a user leaves them (they unregister from the app's event bus). */
    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    @After
    public void leaveTheScreens() throws Exception {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            try {
                OPENED.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished by the app itself
            }
        }
        OPENED.clear();
        settle();
        ShopCartManager.getInstance().clearProducts(false);
        ShopCartManager.getInstance().setSceneType(0);
    }

    /** The login tap syncs the stand-in's goods into the store and opens the main shell's stock grid. */
    @Test
    public void loginSyncsGoodsThenOpensTheStockGrid() throws Exception {
        ProductSyncManager.getInstance().clearData();
        LoginActivity login = (LoginActivity) open(new Intent(app, LoginActivity.class));
        ((EditText) login.findViewById(R.id.account)).setText("8001");
        ((EditText) login.findViewById(R.id.account_pass)).setText("123456");
        tap(login.findViewById(R.id.user_logon));
        Intent main = started(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("矿泉水", SqliteProductManager.getInstance().findProduct(10001L).getGoodsName());
        assertEquals(backendCount(10001), storeCount(10001), 0);
        assertEquals(List.of("盘点", "报损", "进货", "订货", "调货", "退货", "货流管理"), tiles(home(main)));
    }

    /**
     * The check picker lists the store's goods; tapped goods take the typed count, a scanned one in keyboard
     * mode too, and a second entry replaces the first. An empty submit is refused; the submit stores exactly the
     * typed counts.
     */
    @Test
    public void stockCheckStoresTheTypedCounts() throws Exception {
        Activity main = tile("盘点");
        Dialog range = ShadowDialog.getLatestDialog();
        tap(range.findViewById(R.id.submitBtn));
        Activity check = open(started(main));
        submitFromTitle(check);
        assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());

        pick(check, "矿泉水", "45");
        tap(check.findViewById(R.id.rightImgView));   // 菜单: 键盘输入
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.keyboardInputTv));
        scan(check, "6900000000035");   // 奶茶
        type("10");
        pick(check, "矿泉水", "44");
        submitFromTitle(check);
        until(check::isFinishing);
        assertEquals(44, backendCount(10001), 0);
        assertEquals(10, backendCount(10003), 0);
    }

    /**
     * The tile refreshes the store's stale counts; goods tapped in the loss picker and one chosen
     * among the goods sharing a scanned barcode; the submit (state "12") lowers the stand-in's counts by exactly
     * the typed counts.
     */
    @Test
    public void lossStoresTheTypedCounts() throws Exception {
        double water = backendCount(10001), juice = backendCount(10002), pack = backendCount(10004);
        SqliteProductManager.getInstance().addProductCount(new ArrayList<>(List.of(10001L)), new ArrayList<>(List.of(100.0)));
        Activity strap = open(started(tile("报损")));
        assertEquals(water, storeCount(10001), 0);
        pick(strap, "矿泉水", "3");
        pick(strap, "橙汁", "2");
        scan(strap, "6900000000011");
        Dialog same = ShadowDialog.getLatestDialog();
        RecyclerView rows = same.findViewById(R.id.productRw);
        assertEquals(2, rows.getAdapter().getItemCount());
        tap(row(rows, position(rows, "矿泉水12瓶装")));
        tap(same.findViewById(R.id.confirmBtn));
        submitFromTitle(strap);
        until(strap::isFinishing);
        assertEquals(water - 3, backendCount(10001), 0);
        assertEquals(juice - 2, backendCount(10002), 0);
        assertEquals(pack - 1, backendCount(10004), 0);
    }

    /** Goods picked from the warehouse's goods; the submit stores a type "05" document with the typed counts. */
    @Test
    public void orderFromTheWarehouseStoresTypeOrder05() throws Exception {
        Activity book = open(started(tile("订货")));
        until(() -> book.findViewById(R.id.addProductBtn).isEnabled());
        Activity picker = openFrom(book, R.id.addProductBtn);
        pick(picker, "矿泉水", "5");
        pick(picker, "奶茶", "3");
        tap(picker.findViewById(R.id.submitProductBtn));
        tap(book.findViewById(R.id.submitBtn));
        until(book::isFinishing);
        JsonObject order = orders("05").get(0).getAsJsonObject();
        assertEquals(2001, order.get("transShopId").getAsLong());
        assertEquals(5 * 24, line(order, 10001).get("incomeCount").getAsDouble(), 0);   // 5 箱, 1 箱 = 24 瓶
        assertEquals(3.0, line(order, 10003).get("incomeCount").getAsDouble(), 0);
    }

    /** A prepayment typed and then cleared again on the keypad is not sent with the order. */
    @Test
    public void orderWithAClearedPrepaymentStoresNone() throws Exception {
        Activity book = open(started(tile("订货")));
        until(() -> book.findViewById(R.id.addProductBtn).isEnabled());
        Activity picker = openFrom(book, R.id.addProductBtn);
        pick(picker, "矿泉水", "5");
        tap(picker.findViewById(R.id.submitProductBtn));
        EditText prepay = book.findViewById(R.id.prePriceEt);
        touch(prepay);
        type("50");
        touch(prepay);
        View pad = shadowOf(app).getLatestPopupWindow().getContentView();
        tap(pad.findViewById(R.id.btn_delete));
        tap(pad.findViewById(R.id.btn_delete));
        tap(pad.findViewById(R.id.btn_ok));
        settle();
        assertEquals("", prepay.getText().toString());
        tap(book.findViewById(R.id.submitBtn));
        until(book::isFinishing);
        assertEquals(0, orders("05").get(0).getAsJsonObject().get("advancePayment").getAsLong());
    }

    /** Immediate stock-in (立即入库): goods picked in the stock-in picker raise the store's counts by the typed counts. */
    @Test
    public void immediateStockInRaisesTheStoreCounts() throws Exception {
        double before = storeCount(10003);
        Activity in = open(started(tile("进货")));
        until(() -> ((EditItemView) in.findViewById(R.id.shopBusEI)).getContentTv().length() > 0);   // 第一个供货商
        pickAndSubmit(in, "奶茶", "6", R.id.nowInStockTv);
        assertEquals(before + 6, storeCount(10003), 0);
    }

    /** An immediate transfer in from the chosen shop raises this shop's count in the store. */
    @Test
    public void immediateTransferInRaisesTheStoreCount() throws Exception {
        double before = storeCount(10001);
        Activity shift = open(started(tile("调货")));
        Activity picker = openFrom(shift, R.id.addProductBtn);
        pick(picker, "矿泉水", "4");
        tap(picker.findViewById(R.id.submitProductBtn));
        choose(shift, 0);
        tap(shift.findViewById(R.id.nowInStockTv));
        until(shift::isFinishing);
        assertEquals(before + 4, storeCount(10001), 0);
    }

    /** Return with its place: to a supplier, picked in the return picker; the immediate return lowers the store's count. */
    @Test
    public void immediateReturnToASupplierLowersTheStoreCount() throws Exception {
        double before = storeCount(10001);
        Activity main = tile("退货");
        Dialog place = ShadowDialog.getLatestDialog();
        tap(place.findViewById(R.id.supplierRb));
        assertFalse(((RadioButton) place.findViewById(R.id.storeRb)).isChecked());
        tap(place.findViewById(R.id.submitBtn));
        Activity ret = open(started(main));
        Activity picker = openFrom(ret, R.id.addProductBtn);
        pick(picker, "矿泉水", "2");
        tap(picker.findViewById(R.id.submitProductBtn));
        choose(ret, 0);
        tap(ret.findViewById(R.id.nowInStockTv));
        until(ret::isFinishing);
        assertEquals(before - 2, storeCount(10001), 0);
    }

    /**
     * The goods page's sync button refills the emptied store; the shop page's and the
     * account page's sync the shop, which writes the shop's spec templates into the store.
     */
    @Test
    public void settingsSyncButtonsRefillTheStore() throws Exception {
        ProductSyncManager.getInstance().clearData();
        tap(open(new Intent(app, MoreSetActivity.class).putExtra("type", "TYPE_GOODS")).findViewById(R.id.syncBtn));
        until(() -> SqliteProductManager.getInstance().findProduct(10001L) != null);
        for (String page : new String[] {"TYPE_SHOP", "TYPE_ACCOUNT"}) {
            ProductSyncManager.getInstance().clearData();
            ShadowToast.reset();
            Activity settings = open(new Intent(app, MoreSetActivity.class).putExtra("type", page));
            tap(settings.findViewById(page.equals("TYPE_SHOP") ? R.id.syncBtn : R.id.accountSetBtnSyncBtn));
            until(() -> "同步门店数据成功！".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("甜度", SqliteProductManager.getInstance().findShopSpecs().get(0).getSpecName());
        }
    }

    /** With the server out of reach: the goods page's sync ends without success and the store keeps its goods. */
    @Test
    public void goodsSyncWithTheServerOutOfReachKeepsTheStore() throws Exception {
        ShadowToast.reset();
        BACKEND.stop();
        try {
            tap(open(new Intent(app, MoreSetActivity.class).putExtra("type", "TYPE_GOODS")).findViewById(R.id.syncBtn));
            until(() -> !ProductSyncManager.getInstance().isSync() && ShadowToast.getTextOfLatestToast() != null);
        } finally {
            BACKEND.listen(0);
            System.setProperty(LMAppConfig.CLOUD_CONFIG_URL_SETTING, BACKEND.url());
        }
        assertNotEquals("成功", ShadowToast.getTextOfLatestToast());
        assertEquals("矿泉水", SqliteProductManager.getInstance().findProduct(10001L).getGoodsName());
    }

    // ---------------------------------------------------------------- the user's steps

    private static void settle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private MainActivity home(Intent intent) throws Exception {
        MainActivity main = (MainActivity) open(intent);
        RecyclerView grid = main.findViewById(R.id.stoMenuRw);
        until(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        return main;
    }

    private static List<String> tiles(MainActivity main) {
        RecyclerView grid = main.findViewById(R.id.stoMenuRw);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(grid, i).findViewById(R.id.nameTv)).getText().toString());
        }
        return names;
    }

    /** Taps the named tile on the stock grid of a freshly started MainActivity. */
    private Activity tile(String name) throws Exception {
        MainActivity main = home(new Intent(app, MainActivity.class));
        RecyclerView grid = main.findViewById(R.id.stoMenuRw);
        tap(row(grid, tiles(main).indexOf(name)));
        settle();
        return main;
    }

    private static Activity open(Intent intent) throws Exception {
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        OPENED.add(screen);
        screen.setup();
        settle();
        return screen.get();
    }

    /** In the picker: taps the goods' row and types the count on the keypad, then OK. */
    private static void pick(Activity picker, String goods, String keys) throws Exception {
        RecyclerView list = picker.findViewById(R.id.productGridView);
        until(() -> position(list, goods) >= 0);
        tap(row(list, position(list, goods)));
        type(keys);
    }

    private static int position(RecyclerView list, String goods) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            if (goods.equals(((TextView) row(list, i).findViewById(R.id.nameTv)).getText().toString())) return i;
        }
        return -1;
    }

    /** A finger on a field that opens the keypad on touch. */
    private static void touch(View field) throws Exception {
        long now = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        settle();
    }

    /** A barcode from the scanner (a keyboard wedge) into the picker's scan field. */
    private static void scan(Activity picker, String barcode) throws Exception {
        EditText scanner = picker.findViewById(R.id.redIntEt);
        scanner.setText(barcode);
        scanner.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        settle();
    }

    /** The keypad that the picker shows: digits on its grid, then OK. */
    private static void type(String keys) throws Exception {
        View pad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        GridView grid = pad.findViewById(R.id.gv_keyboard);
        for (char c : keys.toCharArray()) {
            int pos = c == '.' ? 11 : c == '0' ? 9 : c - '1';
            grid.performItemClick(null, pos, pos);
        }
        tap(pad.findViewById(R.id.btn_ok));
        settle();
    }

    /** 盘点/报损: the title bar's right action (提交), then the check's confirm prompt when it shows one. */
    private static void submitFromTitle(Activity picker) throws Exception {
        TextView submit = picker.findViewById(R.id.rightTitle);
        assertEquals("提交", submit.getText().toString());
        Dialog before = ShadowDialog.getLatestDialog();
        tap(submit);
        settle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        if (prompt != before && prompt != null && prompt.isShowing()) {
            tap(prompt.findViewById(R.id.submit));
            settle();
        }
    }

    /** Taps the screen's button that opens its picker and returns the picker. */
    private static Activity openFrom(Activity screen, int button) throws Exception {
        tap(screen.findViewById(button));
        return open(started(screen));
    }

    /** A confirm screen's goods in one picker, then its submit button. */
    private static void pickAndSubmit(Activity screen, String goods, String keys, int submit) throws Exception {
        Activity picker = openFrom(screen, R.id.addProductBtn);
        pick(picker, goods, keys);
        tap(picker.findViewById(R.id.submitProductBtn));
        tap(screen.findViewById(submit));
        until(screen::isFinishing);
    }

    /** The shop/supplier field's chooser: the row, then its confirm. */
    private static void choose(Activity screen, int row) throws Exception {
        tap(screen.findViewById(R.id.shopBusEI));
        until(() -> ShadowDialog.getLatestDialog() instanceof ChooseListDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog chooser = ShadowDialog.getLatestDialog();
        RecyclerView rows = chooser.findViewById(R.id.rv);
        tap(row(rows, row));
        tap(chooser.findViewById(R.id.submit));
        settle();
    }

    private static double storeCount(long goodsId) {
        return SqliteProductManager.getInstance().findProduct(goodsId).getGoodsCount();
    }

    /** The stand-in's documents of the seed store, newest first. */
    private static JsonArray orders(String orderType) {
        JsonElement data = backend("getGoodsPurchaseList.action",
                "{\"shopId\":\"1001\",\"orderType\":\"" + orderType + "\",\"pageIndex\":1,\"pageSize\":20}").get("data");
        return data.isJsonArray() ? data.getAsJsonArray() : data.getAsJsonObject().getAsJsonArray("list");
    }

    private static JsonObject line(JsonObject order, long goodsId) {
        for (JsonElement e : order.getAsJsonArray("detailList")) {
            if (e.getAsJsonObject().get("goodsId").getAsLong() == goodsId) return e.getAsJsonObject();
        }
        throw new AssertionError("no line for " + goodsId + " in " + order);
    }

    /** The stand-in's count of the goods in the seed store (shop 1001). */
    private static double backendCount(long goodsId) {
        for (JsonElement e : backend("getGoodsStock.action", "{\"shopId\":\"1001\"}").getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("goodsId").getAsLong() == goodsId) return e.getAsJsonObject().get("goodsCount").getAsDouble();
        }
        throw new AssertionError("no goods " + goodsId);
    }
}
