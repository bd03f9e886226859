/*
 * Drives the oil cashier and the screens around it under Robolectric, on top of the login that
 * LoggedInTest provides. oilCashier() starts the route from a plain host activity and builds the
 * screen from the Intent it records. until() alternates short sleeps with runs of the main
 * looper's due tasks, so HTTP answers that arrive on other threads get delivered. Tests that
 * create orders compare local order numbers before and after, then poll backend(...) until the
 * order reaches "05". The cart and the pay query manager are process-wide singletons, so tests
 * clear or set them before use.
 */
package com.talvatia.pay.saas.activity.oil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.talvatia.pay.dialog.SuccessCountDownDialog;
import com.talvatia.pay.dialog.manager.FloatWindowManager;
import com.talvatia.pay.dialog.models.OrderPayResultModel;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.LoggedInTest;
import com.talvatia.pay.saas.activity.StoreJobsTest;
import com.talvatia.pay.saas.adapter.MainContentRvAdapter;
import com.talvatia.pay.saas.dialog.oil.SelectOilDialog;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.MainContentPayMenuModel;
import com.talvatia.pay.saas.activity.ProductInfoActivity;
import com.talvatia.pay.saas.dialog.ScanMemberDialog;
import com.talvatia.pay.saas.dialog.TempProductDialog;
import com.talvatia.pay.saas.dialog.TimeProductDialog;
import com.talvatia.pay.saas.dialog.oil.InputNumFragmentDilog;
import com.talvatia.pay.saas.fragment.oil.OilOrderListFragment;
import com.talvatia.pay.saas.fragment.product.ShopCartFragment;
import com.talvatia.pay.saas.manager.PayQueryManager;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.route.FyRoute;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Oil cashier through its route, its amount keypad, the member scan dialog it and the pay query open,
 * the pay-result pop-ups and the cart list. The oil and gun come only from the local store, so only the
 * store test lets the screen past the 500 ms after which it opens its oil picker: the main looper runs only due tasks.
 */
@RunWith(RobolectricTestRunner.class)
public class OilCashierTest extends LoggedInTest {

    /**
     * With no oil chosen, the amount box only toasts and opens no keypad. The member button then
     * refuses too, because the real amount is still ￥0.
     */
    @Test
    public void oilCashierRouteOpensTheScreenWhichWantsAnOilBeforeAnAmount() throws Exception {
        // oilCashier() has already run setup() on the screen, so it is created and resumed here.
        OilCashierActivity oil = oilCashier().get();
        assertEquals("￥0", oil.binding.realAmtTv.getText().toString());

        tap(oil.binding.inpuntAmtLl);
        // idle() runs the click's posted work, including the toast, without moving the clock. The
        // 500 ms oil-picker delay therefore never fires in this test.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先选择油品！", ShadowToast.getTextOfLatestToast());
        // Looked up under the same tag the keypad gets in the paid-in-cash test, where it does
        // open.
        assertNull(oil.getSupportFragmentManager().findFragmentByTag("dsadas"));
        tap(oil.binding.selectMemberLl); // 没有金额：不下单
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("实收金额要大于0", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The oil picker opens by itself; a gun, 100 on the keypad and 现金 create the order (saved in the store)
     * and pay it at the backend for that gun; the order sync after payment (DataManager.getOrderInfo) stores it paid.
     */
    @Test
    public void oilPaidInCashAtTheChosenGun() throws Exception {
        // The store sync fills the local gun list. The answers land off the main thread, so
        // until() polls the local store instead of assuming the list is ready.
        StoreJobsTest.sync("11");
        until(() -> !SqliteProductManager.getInstance().findGasTermList().isEmpty());
        OilCashierActivity oil = oilCashier().get();
        // idleFor moves the main looper's clock past the 500 ms delay, which is what lets the
        // picker open by itself. Plain idle() would leave it pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        SelectOilDialog picker = (SelectOilDialog) oil.getSupportFragmentManager().findFragmentByTag("select_oil");
        // Tapping the first gun row picks it. The dialog then leaves by itself (isAdded false) and
        // writes "oil | gun table" into the product label.
        tap(row(picker.binding.oilGunRw, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(picker.isAdded());
        assertEquals(picker.getSelectOil().getGoodsName() + " | " + picker.getOilGun().getTableNm(), oil.binding.oilProductTv.getText().toString());

        tap(oil.binding.inpuntAmtLl);
        shadowOf(Looper.getMainLooper()).idle();
        // The amount box opens the keypad under the tag "dsadas", and its keys are clicked through
        // the calculator view as a user would.
        InputNumFragmentDilog keypad = (InputNumFragmentDilog) oil.getSupportFragmentManager().findFragmentByTag("dsadas");
        // Keys 1, 0, 0 type 100, and the local order amount asserted below is 10000, so the amount
        // is kept in hundredths.
        for (int key : new int[]{R.id.button_1, R.id.button_0, R.id.button_0}) {
            keypad.binding.calculatorView.findViewById(key).performClick();
        }
        // Closing the keypad hands the typed amount to the screen before the pay menu is used.
        keypad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // Snapshot of the local order numbers before paying, so the new order can be told apart
        // from ones earlier tests left in the store.
        Set<Long> created = orderNos();
        // Each adapter item is a list of pay models. The first model of the first item is cash, so
        // the first row of the nested list below pays in cash.
        assertEquals("CASH", ((MainContentPayMenuModel) ((List<?>) ((MainContentRvAdapter) oil.binding.rvp.getAdapter()).getItem(0)).get(0)).payid);
        tap(row((RecyclerView) row(oil.binding.rvp, 0).findViewById(R.id.rv), 0));
        // Done once any order number exists that was not in the snapshot.
        until(() -> !created.containsAll(orderNos()));
        long orderNo = orderNos().stream().filter(n -> !created.contains(n)).findFirst().get();
        assertEquals(10000, SqliteProductManager.getInstance().findOrder(orderNo).getOrderAmt());
        JsonObject[] order = new JsonObject[1];
        // Polls the backend's order query until orderState is "05". The array keeps the last
        // answer so the paid record can be checked below without another query; a lambda cannot
        // assign a plain local.
        until(() -> "05".equals((order[0] = backend("queryOrderByNo.action", "{\"orderNo\":\"" + orderNo + "\"}").getAsJsonObject("data")).get("orderState").getAsString()));
        JsonObject paid = order[0];
        assertEquals("CASH", paid.get("payType").getAsString());
        assertEquals(10000, paid.get("payAmt").getAsLong());
        // The backend order carries the chosen gun's terminal id as tableTalvatiaId.
        assertEquals(picker.getOilGun().getTermId(), paid.get("tableTalvatiaId").getAsString());
        // The local copy turns "05" only after the sync that follows payment, which lands later
        // than the backend change, hence a second wait.
        until(() -> "05".equals(SqliteProductManager.getInstance().findOrder(orderNo).getOrderState()));
        assertEquals(10000, SqliteProductManager.getInstance().findOrder(orderNo).getOrderAmt());
    }

    /**
     * A set of every local order number, so the before/after comparison ignores order and
     * duplicates.
     */
    private static Set<Long> orderNos() {
        Set<Long> nos = new HashSet<>();
        for (OrderModel o : SqliteProductManager.getInstance().findOrders()) {
            nos.add(o.getOrderNo());
        }
        return nos;
    }

    /** The keypad as the cashier opens it over its amount box: each key reaches box and listener, "=" works a sum out, closing finishes a pending one. */
    @Test
    public void amountKeypadFillsTheAmountBoxAndClosesOnConfirm() throws Exception {
        // The keypad is shown directly here, not through the amount box, so no oil has to be
        // chosen first.
        OilCashierActivity oil = oilCashier().get();
        List<String> typed = new ArrayList<>();
        InputNumFragmentDilog keypad = InputNumFragmentDilog.Companion.getInstance();
        // Every value the keypad reports is appended, and the last entry is what the listener saw
        // most recently.
        keypad.setInputListener(typed::add);
        keypad.showNow(oil.getSupportFragmentManager(), "dsadas");
        keypad.setShowView(oil.binding.inputAmtTv);
        // binding is read only after showNow, which adds the dialog synchronously and so has
        // created its views.
        View keys = keypad.binding.calculatorView;
        // 1 2 . 5 + 3: the box shows the raw expression until = is pressed.
        for (int key : new int[]{R.id.button_1, R.id.button_2, R.id.button_point, R.id.button_5, R.id.button_add, R.id.button_3}) {
            keys.findViewById(key).performClick();
        }
        assertEquals("12.5+3", oil.binding.inputAmtTv.getText().toString());
        // = works out 12.5 + 3 = 15.5 and reports it to the listener, while the keypad stays open.
        keys.findViewById(R.id.button_equal).performClick();
        assertEquals("15.5", typed.get(typed.size() - 1));
        assertTrue(keypad.isAdded());

        // Leaves 15.5 + 1 pending, so the dismissal below has something to finish.
        keys.findViewById(R.id.button_add).performClick();
        keys.findViewById(R.id.button_1).performClick();
        keypad.dismiss(); // 返回键或点在外面：未算完的式子也算出来
        // After idle the dismissal has gone through: 15.5 + 1 was worked out to 16.5 and sent to
        // both the box and the listener.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(keypad.isAdded());
        assertEquals("16.5", oil.binding.inputAmtTv.getText().toString());
        assertEquals("16.5", typed.get(typed.size() - 1));
    }

    /** A member's pay code scanned for an order opens the member dialog; paying from the balance settles the order on the backend. */
    @Test
    public void scannedMemberCodeOpensTheMemberDialogAndPaysFromTheBalance() throws Exception {
        OilCashierActivity oil = oilCashier().get();
        // 下单如 saasCreateOrder 所发、所解析（它把订单存进本地库，这里不经过它）
        JsonObject created = backend("createOrder.action", "{\"cashierDisAmt\":1200,\"orderDisAmt\":1200,\"payType\":\"\"}");
        // The order is read from the answer's data with the same model parser the app uses.
        OrderModel order = ObjectJsonMapper.parseJsonObject(created.get("data").toString(), OrderModel.class);
        // The manager is process-wide, so this order and host replace whatever an earlier test
        // set.
        PayQueryManager.getInstance().setModel(order, oil, null);

        // Handing the scanned code to the manager makes it look up the member. Its dialog is
        // reachable through getVipDialog() only after the answer arrives, hence the wait.
        PayQueryManager.getInstance().onScannerResult("6600000001");
        until(() -> PayQueryManager.getInstance().getVipDialog() != null);
        ScanMemberDialog dialog = PayQueryManager.getInstance().getVipDialog();
        assertTrue(dialog.isShowing());
        assertEquals("王小明", ((TextView) dialog.findViewById(R.id.memberNameTv)).getText().toString());
        // The balance of 5000 in hundredths, as balance() reads it, shows as ￥50.
        assertEquals("余额：￥50", ((TextView) dialog.findViewById(R.id.balanceAmtTv)).getText().toString());

        // Submitting pays the order's 1200 from that balance.
        tap(dialog.findViewById(R.id.sumbitBtn));
        // 只等替身记下支付、回调进了主线程队列，不跑主线程：成功回调里的订单查询会写本地库（测试结束时队列清空）
        for (int i = 0; i < 100 && (balance() == 5000 || shadowOf(Looper.getMainLooper()).isIdle()); i++) {
            Thread.sleep(50);
        }
        // 5000 - 1200 = 3800.
        assertEquals(3800, balance());
        // A second cash payment of the same order is expected to be refused with resultCode
        // "030001".
        assertEquals("030001", backend("goPay.action", "{\"orderNo\":\"" + order.getOrderNoStr() + "\",\"payType\":\"CASH\"}").get("resultCode").getAsString());
    }

    /** The success pop-up the cashiers show after payment, and the pay-result float window of the main screen (message 35). */
    @Test
    public void payResultPopUpsCloseByCountdownOrButton() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<Dialog> done = new ArrayList<>();
        // A 500 ms countdown: idleFor 600 ms moves the clock past it, so the listener fires once
        // by itself.
        SuccessCountDownDialog success = new SuccessCountDownDialog(host).setCountDown("500").setOnSuccessListener(done::add);
        success.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(1, done.size()); // 倒计时到了
        // Here the countdown is 4000 ms and the button is tapped at once. Five seconds of clock
        // later the count is 2, not 3: the tap reported once and the countdown nothing more.
        SuccessCountDownDialog tapped = new SuccessCountDownDialog(host).setCountDown("4000").setOnSuccessListener(done::add);
        tapped.show();
        tapped.findViewById(com.talvatia.pay.dialog.R.id.submitTxt).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(2, done.size()); // 按了按钮：倒计时不再回调
        // No listener is set, so the button just closes the dialog; this is checked without
        // running the looper.
        SuccessCountDownDialog bare = new SuccessCountDownDialog(host).setCountDown("4000");
        bare.show();
        bare.findViewById(com.talvatia.pay.dialog.R.id.submitTxt).performClick();
        assertFalse(bare.isShowing()); // 没有监听：直接关闭

        OrderPayResultModel paid = new OrderPayResultModel();
        paid.isSuccess = true;
        paid.des = "【A1】新订单";
        // The float window is added through the application's WindowManager, so its shadow lists
        // it. The newest view is the last one in that list.
        FloatWindowManager.getInstance().showOrderPayResult(paid);
        WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        ShadowWindowManagerImpl screen = Shadow.extract(windows);
        List<View> shown = screen.getViews();
        View window = shown.get(shown.size() - 1);
        assertEquals("【A1】新订单", ((TextView) window.findViewById(com.talvatia.pay.dialog.R.id.floatDesTv)).getText().toString());
        // Its button takes the window off the WindowManager.
        window.findViewById(com.talvatia.pay.dialog.R.id.floatBtn).performClick();
        assertFalse(screen.getViews().contains(window));
    }

    /**
     * The cart list: each line added as a tap adds it shows its name and no discount; a line opens the item editor on
     * that line, a changing-price or temporary line its price dialog; an emptied cart closes the host.
     */
    @Test
    public void cartListOpensTheEditorForTheTappedLine() throws Exception {
        // The cart is shared by the whole process, so it is emptied first. Each product below is
        // added with count 2.
        ShopCartManager cart = ShopCartManager.getInstance();
        cart.clearProducts();   // 购物车为进程所共有
        ProductModel changing = product(2);
        changing.setIsChangePrice("1");
        ProductModel temp = product(3);
        temp.setTempGoods("1");
        for (ProductModel p : new ProductModel[]{product(1), changing, temp}) {
            cart.addProduct(new CartProductModel(2, p));
        }
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ShopCartFragment lines = new ShopCartFragment();
        // commitNow attaches the fragment synchronously, so its binding is ready on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, lines).commitNow();
        ListView rows = lines.binding.productListView;
        for (int i = 0; i < 3; i++) {
            // getView with no recycled view builds each row straight from the adapter, with no
            // layout pass.
            View row = rows.getAdapter().getView(i, null, rows);
            assertEquals("商品" + (i + 1), ((TextView) row.findViewById(R.id.productNameTv)).getText().toString());
            assertEquals(View.GONE, row.findViewById(R.id.discountTv).getVisibility()); // 没有 "∞折"
        }

        // A plain line at position 0 starts ProductInfoActivity with _index 0. It also makes that
        // very cart entry the manager's current cartProductModel.
        rows.performItemClick(null, 0, 0);
        Intent editor = shadowOf(host).getNextStartedActivity();
        assertEquals(ProductInfoActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(0, editor.getIntExtra("_index", -1));
        assertSame(cart.getProductList().get(0), cart.cartProductModel);
        // Position 1 is changing-price and opens the time product dialog instead; position 2 is
        // temporary and opens the temporary product dialog.
        rows.performItemClick(null, 1, 1);
        assertTrue(ShadowDialog.getLatestDialog() instanceof TimeProductDialog);
        rows.performItemClick(null, 2, 2);
        assertTrue(ShadowDialog.getLatestDialog() instanceof TempProductDialog);

        // Emptying the cart finishes the host once the looper has run.
        cart.clearProducts();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.isFinishing());
    }

    /**
     * The oil order list: a status picked while today's orders are still loading is the one the list shows once
     * that load has ended: the paid orders only.
     */
    @Test
    public void orderListShowsTheStatusPickedWhileItLoads() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OilOrderListFragment orders = new OilOrderListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, orders).commitNow();
        synchronized (BACKEND) { // 后台未答：今日订单仍在加载
            shadowOf(Looper.getMainLooper()).idle();
            orders.getBinding().orderStatusSpinner.setSelection(3, false); // 已完成
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Once the block has ended, the load is answered. The list must be non-empty and hold only
        // "05" orders, so the status picked during the load decides what is shown.
        until(() -> !orders.getDataList().isEmpty() && orders.getDataList().stream().allMatch(o -> "05".equals(o.getOrderState())));
    }

    /**
     * Builds a cart product with the given id and the name "商品" plus the id; the cart list test
     * expects those names row by row.
     */
    private static ProductModel product(long id) {
        ProductModel p = new ProductModel();
        p.setGoodsId(id);
        p.setGoodsName("商品" + id);
        p.setJson("{\"discountPrice\":1000}"); // 如本地库所存：购物车加入时才刷新
        return p;
    }

    /** The route as FuncMenuManager/PosHomeFragment start it, then the screen ARouter starts. */
    private static ActivityController<OilCashierActivity> oilCashier() throws Exception {
        // A plain activity receives the route's start call and records the Intent.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FyRoute.INSTANCE.startActivity(home, FyRoute.Destination.OIL_CASHIER.getPath(), null, 0);
        AtomicReference<Intent> next = new AtomicReference<>();
        // The route may start the screen later, so the next started Intent is polled.
        // compareAndSet keeps the first non-null one, because getNextStartedActivity consumes it
        // and later calls return null.
        until(() -> next.get() != null || next.compareAndSet(null, shadowOf(home).getNextStartedActivity()) && next.get() != null);
        assertEquals(OilCashierActivity.class.getName(), next.get().getComponent().getClassName());
        // The screen is built from the recorded Intent, so it gets the same extras the route put
        // in.
        return Robolectric.buildActivity(OilCashierActivity.class, next.get()).setup();
    }

    /** The member's balance as the member lookup answers it. */
    private static long balance() {
        // Reads the first entry of the lookup's data array; the scan test expects 5000 before
        // paying and 3800 after.
        return backend("queryConsumeUserByPhone.action", "{\"phone\":\"13900000001\"}").getAsJsonArray("data").get(0).getAsJsonObject().get("balance").getAsLong();
    }

    /** Runs the main looper's due tasks (the clock stays) while HTTP answers arrive on okhttp's threads. */
    protected static void until(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds, about ten seconds. Each round sleeps first so the network threads
        // can answer, then runs what they posted, then checks the condition again.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the rounds ran out before the condition held.
        assertTrue(done.getAsBoolean());
    }
}
