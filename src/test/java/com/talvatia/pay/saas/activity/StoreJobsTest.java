/*
 * Walks the app's activities and dialogs through store-side jobs under Robolectric and checks each
 * result on screen, in the local SQLite store and in the backend's replies. Every test that calls
 * sync first runs the product update and shop-info sync the login does, so products, desks and
 * shop data are stored before any screen is built. Each next screen is built from the Intent the
 * previous one started, and dialogs are read as ShadowDialog's latest one, so a step must have
 * shown its dialog before the next lookup. The helpers act, pick, price and desk find rows by
 * label, position or term id.
 */
package com.talvatia.pay.saas.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fuioupay.deviceservice.StandInDeviceService;
import com.google.gson.JsonObject;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.shiftchange.ShiftChangeActivity;
import com.talvatia.pay.saas.activity.vip.VipFlowsTest;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.dialog.BindGasGunDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.NetPrintStatusDialog;
import com.talvatia.pay.saas.dialog.OrderProductConfirmDialog;
import com.talvatia.pay.saas.dialog.SalesListSelectDialog;
import com.talvatia.pay.saas.fragment.heavyMeal.BaseDeskListFragment;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.OrderProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** Jobs on the local store, each after the login's own sync, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest extends LoggedInTest {

    /** The login's sync (LoginActivity.updateProduct) for a shop of the given business: products (and guns), then the shop with its desks. */
    public static void sync(String busiModel) throws Exception {
        assumeStore();
        LoginCtrl.getInstance().getUserModel().setBusiModel(busiModel); // 门店同步带回的业态
        // A bare activity that serves only as the Context the update dialog needs.
        ExplainActivity host = Robolectric.buildActivity(ExplainActivity.class).setup().get();
        AtomicBoolean done = new AtomicBoolean();
        // The shop sync is started inside updateProduct's callback, whatever its ok and msg, so it
        // runs only after products are done; done is set only by the shop sync's own callback.
        DialogUtils.updateProduct(host, true, (ok, msg, data) -> DataManager.getInstance().syncShopInfo(false, true, r -> done.set(true)));
        until(done::get);
        // Set again after the sync so the user model carries the requested value even if the shop
        // sync replaced it.
        LoginCtrl.getInstance().getUserModel().setBusiModel(busiModel);
    }

    /**
     * 开单 → a free desk → 2 guests on the keypad open it at the backend; its order screen goes on to the product
     * list, where the tapped goods go through 去结算 and 下单 into the desk's order at their prices; its table screen lists them by name with
     * the order's time, and it and the table row hold the total. First the board's printer badge lists the network printers, and
     * 后厨's address changed there reaches the backend when the list closes. A long press on a row offers 催菜, 退菜 (1 of 2 lowers 总额),
     * 赠送 (￥0) and then 取消优惠 (the list price again); the hand icon locks the order and prints the guest's bill at the cashier.
     */
    @Test
    public void freeDeskOpensWithTheGuestsTypedAndGoesToTheProductList() throws Exception {
        sync("2");
        // The desk rows may reach the local store after sync returns, so this waits until the
        // filtered desk list is non-empty; its first desk is the one opened below.
        until(() -> !SqliteProductManager.getInstance().findDeskInfoList(-1, 0, "00").isEmpty());
        String termId = SqliteProductManager.getInstance().findDeskInfoList(-1, 0, "00").get(0).getTermId();
        DeskListActivity board = Robolectric.buildActivity(DeskListActivity.class, route(SupportFuncMenuModel.OPEN_BILL)).setup().get();
        // Two listeners on port 9100 at two loopback addresses; the try block closes both once the
        // printer dialog is up.
        try (ServerSocket kitchenPrinter = new ServerSocket(9100, 5, InetAddress.getByName("127.0.0.2")); // 两台网络打印机都连得上才列出
             ServerSocket frontPrinter = new ServerSocket(9100, 5, InetAddress.getByName("127.0.0.3"))) {
            tap(board.findViewById(R.id.netPrintInfoBtn));
            until(() -> ShadowDialog.getLatestDialog() instanceof NetPrintStatusDialog);
        }
        Dialog printers = ShadowDialog.getLatestDialog();
        // Row 0 of the printer list is the kitchen printer; its name is checked before its address
        // is edited.
        View kitchen = row(printers.findViewById(R.id.netPrintRecyclerView), 0);
        assertEquals("后厨", ((TextView) kitchen.findViewById(R.id.netPrintStatusItemNameTv)).getText().toString());
        tap(kitchen.findViewById(R.id.netPrintStatusItemModifyTv)); // 修改后厨的 IP，关闭时上报后台
        Dialog ip = ShadowDialog.getLatestDialog();
        ((EditText) ip.findViewById(R.id.fourthIpEt)).setText("9");
        tap(ip.findViewById(R.id.submitBtn));
        tap(printers.findViewById(R.id.netPrintCloseIv));
        // Polls the backend's print settings until the first entry's printIp shows the edited
        // address.
        until(() -> "127.0.0.9".equals(backend("queryPrintAndGdTypes.action", "{}").getAsJsonArray("data").get(0).getAsJsonObject().get("printIp").getAsString()));
        tap(desk(board, termId));
        // Tapping a free desk shows the guest-count keypad as a popup window, not as a dialog.
        PopupWindow keypad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(keypad.isShowing());
        // Key 2 then OK opens the desk for two guests, the count then checked on the backend.
        keypad.getContentView().findViewById(com.talvatia.pay.dialog.R.id.but2).performClick();
        keypad.getContentView().findViewById(com.talvatia.pay.dialog.R.id.btn_ok).performClick();
        Intent order = started(board);
        assertEquals(OrderCartActivity.class.getName(), order.getComponent().getClassName());
        // The backend's state for this desk now reports the opened state and the two guests typed.
        JsonObject state = backend("getTableTermStateList.action", "{\"tableTalvatiaId\":\"" + termId + "\"}").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("01", state.get("tableState").getAsString());
        assertEquals(2, state.get("guestsCount").getAsLong());

        OrderCartActivity cart = Robolectric.buildActivity(OrderCartActivity.class, order).setup().get();
        Intent products = started(cart);
        assertEquals(ProductListActivity.class.getName(), products.getComponent().getClassName()); // 新开的台先点菜

        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, products).setup().get();
        RecyclerView goods = list.findViewById(R.id.productGridView);
        // The product grid fills asynchronously; tapping before it has items would find no goods.
        until(() -> goods.getAdapter().getItemCount() > 0);
        // One water and two orange juices: 1 × 200 + 2 × 600 = 1400 fen, the order amount checked
        // below.
        for (String name : new String[]{"矿泉水", "橙汁", "橙汁"}) {
            tap(CartJobsTest.goods(list, name));
        }
        // The product list's checkout button starts ConfirmDishsActivity, whose own goBillTv
        // places the order.
        tap(list.findViewById(R.id.goBillTv));
        ConfirmDishsActivity dishes = Robolectric.buildActivity(ConfirmDishsActivity.class, started(list)).setup().get();
        tap(dishes.findViewById(R.id.goBillTv)); // 下单
        // mOrderModel is set only once the order has been placed, and its order number is then
        // used to query the backend.
        until(() -> dishes.mOrderModel != null);
        JsonObject placed = backend("queryOrderByNo.action", "{\"orderNo\":\"" + dishes.mOrderModel.getOrderNoStr() + "\"}").getAsJsonObject("data");
        assertEquals(1400, placed.get("orderAmt").getAsLong()); // 1 x 2 元 + 2 x 6 元
        // The unit prices of the two lines, in the order the backend lists them.
        CartJobsTest.assertLinePrices(placed, 200, 600);
        ActivityController<OrderCartActivity> table = Robolectric.buildActivity(OrderCartActivity.class, started(dishes)).setup(); // 下单后回到台的订单
        TextView total = table.get().findViewById(R.id.totalAmtTv);
        // The total shows "-" until the desk's order has loaded.
        until(() -> !"-".equals(total.getText().toString()));
        assertEquals("总额 " + StringHelp.formatMoneyFen(1400), total.getText().toString());
        ListView rows = table.get().findViewById(R.id.cartListView);
        // Orange juice is row 0 and water row 1; each row's discount label stays hidden because
        // nothing has been discounted yet.
        for (int i = 0; i < 2; i++) { // 各行有名称，原价即收银价不标折
            View line = rows.getAdapter().getView(i, null, rows);
            assertEquals(i == 0 ? "橙汁" : "矿泉水", ((TextView) line.findViewById(R.id.productNameTv)).getText().toString());
            assertEquals(View.GONE, line.findViewById(R.id.discountTv).getVisibility());
        }
        // The screen shows only the part of the backend's crtTmStr after its first 11 characters.
        assertEquals("下单时间:" + placed.get("crtTmStr").getAsString().substring(11), ((TextView) table.get().findViewById(R.id.xdTv)).getText().toString());
        state = backend("getTableTermStateList.action", "{\"tableTalvatiaId\":\"" + termId + "\"}").getAsJsonArray("data").get(0).getAsJsonObject();
        // The backend's desk state carries the same 1400 fen as the order.
        assertEquals(1400, state.get("orderDisAmt").getAsLong());

        act(rows, "催菜"); // 长按橙汁：催菜，退 1 份（2 份减到 1 份），赠送再取消优惠
        // The hurry icon on row 0 appears once 催菜 has been applied.
        until(() -> rows.getAdapter().getView(0, null, rows).findViewById(R.id.hurryDishIv).getVisibility() == View.VISIBLE);
        act(rows, "退菜");
        Dialog back = ShadowDialog.getLatestDialog();
        // One tap on removeCountTv sets the dialog to return one of the two juices.
        tap(back.findViewById(R.id.removeCountTv));
        tap(back.findViewById(R.id.confirmBtn));
        // 1400 − 600 = 800 fen once one juice is returned.
        until(() -> ("总额 " + StringHelp.formatMoneyFen(800)).equals(total.getText().toString()));
        assertEquals("1瓶", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.countTv)).getText().toString());
        act(rows, "打折/赠菜");
        Dialog gift = ShadowDialog.getLatestDialog();
        until(() -> ((AdapterView<?>) gift.findViewById(R.id.typeSp)).getAdapter() != null); // 折扣原因已载入
        tap(gift.findViewById(R.id.dishGivingTv));
        tap(gift.findViewById(R.id.confirmBtn));
        // A gift makes the row's price ￥0; it is compared in the app's own money format.
        until(() -> price(rows).equals(StringHelp.formatSymbolMoneyFen(0L)));
        act(rows, "取消优惠");
        Dialog reason = ShadowDialog.getLatestDialog();
        until(() -> reason.findViewById(R.id.otherEt).getVisibility() == View.GONE); // 已选第一个原因
        tap(reason.findViewById(R.id.submit));
        // Cancelling the offer puts the row back at its list price of 600 fen.
        until(() -> price(rows).equals(StringHelp.formatSymbolMoneyFen(600L)));
        tap(table.get().findViewById(R.id.handIv)); // 锁定；锁定后仍可打印客单，消息由后台转给收银台
        // 锁定 asks for confirmation in an AlertDialog; its positive button completes the lock.
        pick("锁定");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> table.get().findViewById(R.id.lockIv).getVisibility() == View.VISIBLE);
        tap(table.get().findViewById(R.id.handIv));
        pick("打印客单");
        // The guest bill is recorded by the backend as a message to the cashier, and exactly one
        // is awaited.
        until(() -> BACKEND.recorded("cashierMessages").size() == 1);
        assertEquals("02", BACKEND.recorded("cashierMessages").get(0).getAsJsonObject().get("ticketType").getAsString());
        // The table screen is destroyed here so its activity does not stay alive after the test.
        table.pause().stop().destroy();
    }

    /** A long press on the table screen's first row, then the action of that name in the list it shows. */
    private static void act(ListView rows, String action) throws Exception {
        // Calls the row's long-click listener directly with a freshly built view for position 0
        // and id 0, so no touch event is simulated.
        rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getAdapter().getView(0, null, rows), 0, 0);
        // pick reads the latest dialog, so the long press must already have shown the action list.
        pick(action);
    }

    /** The action of that name in the order actions list shown. */
    private static void pick(String action) throws Exception {
        // The action list is read from whichever dialog was shown last.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.orderActionsRv);
        int i = 0;
        // Scans rows from 0 by their label text; the action must be in the list for the loop to
        // stop on a match.
        while (!action.equals(((TextView) row(list, i).findViewById(R.id.textView)).getText().toString())) {
            i++;
        }
        // The tap goes to the row's cartActionLl container, not to the label that was read.
        tap(row(list, i).findViewById(R.id.cartActionLl));
    }

    /** The price shown on the table screen's first row. */
    private static String price(ListView rows) {
        // getView with a null convertView builds a fresh view each call, so the text reflects the
        // adapter's current data.
        return ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.priceTv)).getText().toString();
    }

    /** Opening 包间1 fetches its scan order; back on the board the notice opens the dialog, whose 接单 confirms the guest's 橙汁. */
    @Test
    public void scanOrderDishIsConfirmedFromTheBoardsNotice() throws Exception {
        sync("2");
        ActivityController<DeskListActivity> board = Robolectric.buildActivity(DeskListActivity.class, route(SupportFuncMenuModel.OPEN_BILL)).setup();
        // T1201 is the room desk 包间1, which has a scan order waiting.
        tap(desk(board.get(), "T1201"));
        Intent order = started(board.get());
        // The board is paused and stopped while the order screen is open, then restarted, as it
        // would be after navigating back.
        board.pause().stop();
        ActivityController<OrderCartActivity> cart = Robolectric.buildActivity(OrderCartActivity.class, order).setup();
        // Opening the desk's order screen fetches order 2612170002 into the local store; the wait
        // ends only once it is stored.
        until(() -> SqliteProductManager.getInstance().findOrder(2612170002L) != null);
        cart.pause().stop().destroy();
        board.restart().resume();
        TextView notice = board.get().findViewById(R.id.noConfirmTv);
        until(() -> !DeskStateManager.getInstance().isCanRefresh()); // 间隔5秒后再刷新
        ((SmartRefreshLayout) board.get().findViewById(R.id.smartRefreshLayout)).autoRefresh();
        until(() -> notice.getVisibility() == View.VISIBLE);
        assertEquals("您有1笔订单的菜品未确认，请立即确认", notice.getText().toString());

        tap(notice);
        OrderProductConfirmDialog dialog = (OrderProductConfirmDialog) ShadowDialog.getLatestDialog();
        ListView products = dialog.findViewById(R.id.productListView);
        // The notice dialog lists the single unconfirmed line, the guest's orange juice.
        until(() -> products.getAdapter().getCount() == 1);
        assertEquals("橙汁", ((OrderProductModel) products.getAdapter().getItem(0)).getProductSpecName());
        // passBtn is 接单; it confirms the listed dish at the backend and in the local store.
        tap(dialog.findViewById(R.id.passBtn));
        // No local order is left with dishes awaiting confirmation.
        until(() -> SqliteProductManager.getInstance().findOrderCountByDishConfirm().length == 0);
        // Line index 1 of the order's detailList is the orange juice that was confirmed.
        JsonObject line = backend("queryOrderByNo.action", "{\"orderNo\":\"2612170002\"}").getAsJsonObject("data").getAsJsonArray("detailList").get(1).getAsJsonObject();
        assertEquals("1", line.get("isDishConfirm").getAsString());
        // With its only order confirmed, the dialog's order list is empty.
        assertEquals(0, ((ListView) dialog.findViewById(R.id.orderListView)).getAdapter().getCount());
        dialog.dismiss();
        board.pause().stop().destroy();
        // Empties the shared cart singleton so later tests start with no products in it.
        ShopCartManager.getInstance().clearProducts();
    }

    /** A desk's row on the board, as the board lists it. */
    private static View desk(DeskListActivity board, String termId) throws Exception {
        // deskList is private to BaseDeskListFragment, so it is read by reflection from the
        // fragment in contentFl.
        Field field = BaseDeskListFragment.class.getDeclaredField("deskList");
        field.setAccessible(true);
        // Unchecked cast; the field's list order is taken to match the grid's row order.
        List<DeskInfoModel> shown = (List<DeskInfoModel>) field.get(board.getSupportFragmentManager().findFragmentById(R.id.contentFl));
        int i = 0;
        // Linear search by term id; the desk must be listed or the index runs past the list's end.
        while (!termId.equals(shown.get(i).getTermId())) {
            i++;
        }
        // The same index picks the desk's view in the board's grid.
        return row(board.findViewById(R.id.deskGridView), i);
    }

    /** 绑定油枪 (MoreSetActivity "002009") lists the shop's oils; the ticked one is kept for the order pushes. */
    @Test
    public void bindGasGunKeepsTheTickedOils() throws Exception {
        sync("11");
        ExplainActivity host = Robolectric.buildActivity(ExplainActivity.class).setup().get();
        // Opens the bind-gas-gun dialog directly on a bare host activity, as the more-settings
        // menu would.
        DialogUtils.showBindGasGunDialog(host);
        BindGasGunDialog dialog = (BindGasGunDialog) ShadowDialog.getLatestDialog();
        GridView oils = dialog.findViewById(R.id.gasGv);
        // One grid cell per gas product in the local store, so the grid shows exactly the synced
        // oils.
        assertEquals(SqliteProductManager.getInstance().findGasProducts().size(), oils.getAdapter().getCount());
        // Ticks the first oil by a simulated item click with no view.
        oils.performItemClick(null, 0, 0);
        tap(dialog.findViewById(R.id.submit));
        assertFalse(dialog.isShowing());
        // The ticked oil's goodsId is saved as a string under SH_BIND_GAS_GUN; the default ""
        // would not match a saved id.
        assertEquals(((ProductModel) oils.getAdapter().getItem(0)).getGoodsId() + "", SharedPreferencesUtil.get(BindGasGunDialog.SH_BIND_GAS_GUN, ""));
    }

    /** An order row opens its detail (OrderListAdapter → OrderDetailActivity.toThere): the backend's order is shown and stored. */
    @Test
    public void orderDetailShowsAndStoresTheBackendsOrder() throws Exception {
        sync("1");
        // Builds the Intent as the order list row would, carrying only the order id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("intent_order_id", 2612160001L);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // The detail screen fetches the order from the backend and stores it; the wait ends when
        // it is in SQLite.
        until(() -> SqliteProductManager.getInstance().findOrder(2612160001L) != null);
        // The stored order keeps the backend's state code.
        assertEquals("05", SqliteProductManager.getInstance().findOrder(2612160001L).getOrderState());
        assertEquals("2612160001", ((TextView) detail.findViewById(R.id.orderNoTv)).getText().toString());
        assertEquals("￥8", ((TextView) detail.findViewById(R.id.realAmtTv)).getText().toString());
    }

    /** 交接班 → 商品销售统计 shows what this cashier sold since login, from the backend's sales by goods, each row named; 规格 lists the specs picked. */
    @Test
    public void salesStatisticsShowTheGoodsSoldSinceLogin() throws Exception {
        // Captures what the terminal printer prints, so the report's text can be checked.
        StandInDeviceService printer = VipFlowsTest.terminalPrinter();
        // Makes the sale that the statistics count: tea with full sugar, and water.
        CartJobsTest.sellTeaWithFullSugarAndWater();
        ShiftChangeActivity shift = Robolectric.buildActivity(ShiftChangeActivity.class, route(SupportFuncMenuModel.CHANHE_SHIFTS)).setup().get();
        tap(shift.findViewById(R.id.queryShopOrLoaclTypeLl)); // 门店查询换成本机查询
        tap(shift.findViewById(R.id.goodsListShift));
        // The goods-sales screen is built from the Intent the shift screen started.
        SalesGoodsListActivity sales = Robolectric.buildActivity(SalesGoodsListActivity.class, started(shift)).setup().get();
        RecyclerView top = sales.findViewById(R.id.topStaticRv);
        until(() -> top.getAdapter().getItemCount() > 0);
        // The top summary fills asynchronously; its row 0 shows the item count and row 3 the
        // amount.
        assertEquals("2.0件", ((TextView) row(top, 0).findViewById(R.id.valueTv)).getText().toString());
        assertEquals("￥14", ((TextView) row(top, 3).findViewById(R.id.valueTv)).getText().toString());
        // Row 0 of the goods list is water, with its name shown.
        View water = row(sales.findViewById(R.id.salesGoodsListRv), 0);
        assertEquals("矿泉水", ((TextView) water.findViewById(R.id.goodsNameSalesGoodsItem)).getText().toString());
        tap(sales.findViewById(R.id.printLl)); // 本机查询的报表带收银员
        // The printed report carries the device serial number when the local query is selected.
        until(() -> printer.printed.contains("设备序列号:" + LMAppConfig.appSn));
        // Opens the specs of the first goods row found in the layout.
        tap(sales.findViewById(R.id.specSalesGoodsItemTv));
        Dialog specs = ShadowDialog.getLatestDialog();
        assertTrue(specs instanceof SalesListSelectDialog); // 无规格时只提示 暂无规格信息
        RecyclerView list = specs.findViewById(R.id.specRv);
        // Only the one spec picked during the sale, 全糖, is listed.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("全糖", ((TextView) row(list, 0).findViewById(R.id.label_name)).getText().toString());
        specs.dismiss();
    }
}
