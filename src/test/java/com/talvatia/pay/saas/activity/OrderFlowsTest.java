/*
 * Exercises order screens and dialogs as cashiers reach them: the order list and its search,
 * actions on searched orders, group-buy coupon pay types at checkout, a row's print menu with its
 * invoice dialog, the refund dialog's amount rules, the date-range picker and the credit filter.
 * Screens are chained by building each activity from the intent the previous one started, tapping
 * with a delay and idling the main looper, then polling with until() before comparing what is
 * shown with backend records. Several tests change process-wide singletons (the user's pay types,
 * DataManager's cache, the shop cart) and restore them in finally blocks, so later tests start
 * from the same state. Fixed fixtures supply the amounts that the assertions are worked out from.
 */
package com.talvatia.pay.saas.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.OrderListAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.dialog.CreditSrceenDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.DiscountListDialog;
import com.talvatia.pay.saas.dialog.MorePrintDialog;
import com.talvatia.pay.saas.dialog.OrderInvoiceDialog;
import com.talvatia.pay.saas.dialog.PayCouponDialog;
import com.talvatia.pay.saas.fragment.heavyMeal.BaseDeskListFragment;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.PayTypeModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.params.RufendOrderParams;
import com.talvatia.pay.saas.route.FyRoute;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.views.OrderPayTypeListView;

import org.devio.hi.ui.cityselector.DateSelectorDialogFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

/** Order jobs: the order flow list, group-buy coupons at checkout and the after-sale dialogs. */
@RunWith(RobolectricTestRunner.class)
public class OrderFlowsTest extends LoggedInTest {

    /** 订单流水's search finds the one order by its number, and none by a number no order has. */
    @Test
    public void orderFlowListShowsItsTitleAndOpensTheOrderSearch() throws Exception {
        // A plain host activity serves only as the starting context, so the intent FyRoute starts
        // can be read back with started(home).
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FyRoute.INSTANCE.startActivity(home, SupportFuncMenuModel.ORDER_LIST, null, -1);
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, started(home)).setup().get();
        assertEquals("订单流水", ((TextView) list.findViewById(R.id.centerTv)).getText().toString());

        tap(list.findViewById(R.id.searchIv));
        Intent search = started(list);
        assertEquals(SearchOrderActivity.class.getName(), search.getComponent().getClassName());
        // The extra defaults to true here, so the check fails unless the list put false
        // explicitly.
        assertFalse(search.getBooleanExtra("queryShop", true)); // 订单流水页查本人的订单
        SearchOrderActivity searching = Robolectric.buildActivity(SearchOrderActivity.class, search).setup().get();
        ListView found = searching.findViewById(R.id.listView);
        ((EditText) searching.findViewById(R.id.searchEt)).setText("2612160001");
        // The search runs asynchronously on text change, so results are awaited before they are
        // counted.
        until(() -> found.getAdapter().getCount() > 0);
        assertEquals(1, found.getAdapter().getCount());
        // The found model's number must equal the typed number, as a long.
        assertEquals(2612160001L, ((OrderModel) found.getAdapter().getItem(0)).getOrderNo());
        ((EditText) searching.findViewById(R.id.searchEt)).setText("9999999999");
        // Waits for the earlier single result to be replaced, then requires the unknown number to
        // find nothing.
        until(() -> found.getAdapter().getCount() != 1);
        assertEquals(0, found.getAdapter().getCount());
        list.findViewById(R.id.backIv).performClick();
        // The back button finishes the list screen.
        assertTrue(list.isFinishing());
    }

    /**
     * Order actions from the order search's rows: 取消订单 on a cashier order left unpaid (去结算 → 选择会员), where
     * "其他原因" left empty is refused; a mini-program order taken (立即接单) and completed; 反结账 on a table order paid at
     * its table: the order is unpaid again and its table takes 加菜 and 支付 again.
     */
    @Test
    public void orderRowsCancelAnUnpaidOrderAndAntiCheckoutAPaidTableOrder() throws Exception {
        // Store sync with "1" comes before the cashier checkout; the table part below syncs again
        // with "2" first.
        StoreJobsTest.sync("1");
        ProductListActivity goods = Robolectric.buildActivity(ProductListActivity.class, route(SupportFuncMenuModel.OPEN_BILL)).setup().get();
        // The goods grid loads asynchronously; tapping before it fills would find no product.
        until(() -> ((RecyclerView) goods.findViewById(R.id.productGridView)).getAdapter().getItemCount() > 0);
        tap(CartJobsTest.goods(goods, "矿泉水"));
        tap(goods.findViewById(R.id.goBillTv));
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, started(goods)).setup().get();
        tap(confirm.findViewById(R.id.selectMemberLl)); // 先下单再选会员: 顾客走了, 订单未付
        // The member tap places the order first, so the test waits for the delegate's order model
        // before reading its number.
        until(() -> confirm.delegate.orderModel != null);
        assertEquals(QueryMemberActivity.class.getName(), started(confirm).getComponent().getClassName());
        String unpaid = confirm.delegate.orderModel.getOrderNoStr();
        // The cart is a shared singleton; clearing it keeps the placed goods out of the later
        // table flow.
        ShopCartManager.getInstance().clearProducts();

        // queryShop false matches the extra the order list passes, so the search looks up the
        // cashier's own orders.
        SearchOrderActivity search = Robolectric.buildActivity(SearchOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchOrderActivity.class).putExtra("queryShop", false)).setup().get();
        // searched() types the number and returns that order's bound row, so the cancel tap
        // reaches the adapter's listener for it.
        tap(searched(search, unpaid).findViewById(R.id.cancelOrderTv));
        Dialog reasons = ShadowDialog.getLatestDialog();
        Spinner reason = reasons.findViewById(R.id.typeSp);
        // The last spinner entry is taken as "other reason", the case that needs a typed text.
        reason.setSelection(reason.getCount() - 1); // 其他原因
        // Idling lets the spinner's selection callback run before submit, so the dialog knows
        // "other" is chosen.
        shadowOf(Looper.getMainLooper()).idle();
        tap(reasons.findViewById(R.id.submit));
        assertTrue(reasons.isShowing()); // 未写明原因
        ((EditText) reasons.findViewById(R.id.otherEt)).setText("顾客离店");
        tap(reasons.findViewById(R.id.submit));
        // The first result turning cancelled marks that the list reloaded after the cancel.
        until(() -> ((OrderModel) ((ListView) search.findViewById(R.id.listView)).getAdapter().getItem(0)).isCancelOrder()); // 列表重新加载
        // Fetches a freshly bound row, since the earlier view was bound before the cancel.
        View cancelled = searched(search, unpaid);
        assertEquals("已取消", ((TextView) cancelled.findViewById(R.id.orderStatusTv)).getText().toString());
        assertEquals("取消原因：顾客离店", ((TextView) cancelled.findViewById(R.id.orderErrorTv)).getText().toString());
        // A seeded order from the mini program, which offers "accept now" in its action slot.
        tap(searched(search, "2612170003").findViewById(R.id.actionOrderTv)); // 小程序单: 立即接单
        // Stored state "03" follows accepting; the screen's label is checked separately below.
        until(() -> "03".equals(stored("2612170003").get("orderState").getAsString()));
        ListView rows = search.findViewById(R.id.listView);
        // getView binds row 0 again so the label reflects the reloaded model.
        until(() -> "已接单".contentEquals(((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.orderStatusTv)).getText()));
        tap(searched(search, "2612170003").findViewById(R.id.finishOrderTv));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming finish moves the stored order to "05", the same state the paid table orders
        // reach below.
        until(() -> "05".equals(stored("2612170003").get("orderState").getAsString()));

        StoreJobsTest.sync("2");
        // Pays one bottle at the table; the helper asserts a stored payAmt of 200.
        String tableOrder = addAndPayAtTable(table(), "矿泉水", 200);
        View paid = searched(search, tableOrder);
        // Anti-checkout is offered on a paid table order.
        assertEquals(View.VISIBLE, paid.findViewById(R.id.antiCheckoutTv).getVisibility());
        tap(paid.findViewById(R.id.antiCheckoutTv));
        tap(ShadowDialog.getLatestDialog().findViewById(com.talvatia.pay.dialog.R.id.cancel)); // 红色的 "确定"
        // After anti-checkout the stored order is unpaid again ("01").
        until(() -> "01".equals(stored(tableOrder).get("orderState").getAsString()));
        JsonObject desk = backend("getTableTermStateList.action", "{\"tableTalvatiaId\":\"T1102\"}").getAsJsonArray("data").get(0).getAsJsonObject();
        // The table is occupied ("02") again and holds the same order number, so the table can
        // take more dishes.
        assertEquals("02", desk.get("tableState").getAsString());
        assertEquals(tableOrder, desk.get("orderNo").getAsString());

        // The table now holds an order, so table() opens it without the guest-count keypad.
        OrderCartActivity again = table();
        tap(again.findViewById(R.id.addProductBtn));
        // Adding a dish to the reopened table keeps the order number, and the second payment is
        // asserted at 800 for both lines.
        assertEquals(tableOrder, addAndPayAtTable(again, "橙汁", 800)); // 加菜后按两样菜结账
    }

    /** 开单 → 桌台 A02: a free table opens for 2 guests on the keypad; the table screen it opens (or shows when it holds an order). */
    private static OrderCartActivity table() throws Exception {
        DeskListActivity board = Robolectric.buildActivity(DeskListActivity.class, route(SupportFuncMenuModel.OPEN_BILL)).setup().get();
        // The fragment's desk list is private, so it is read by reflection from the fragment in
        // the content frame.
        Field field = BaseDeskListFragment.class.getDeclaredField("deskList");
        field.setAccessible(true);
        List<DeskInfoModel> shown = (List<DeskInfoModel>) field.get(board.getSupportFragmentManager().findFragmentById(R.id.contentFl));
        int i = 0;
        // Linear search for the desk T1102; if it is absent, get() throws
        // IndexOutOfBoundsException and fails the test.
        while (!"T1102".equals(shown.get(i).getTermId())) {
            i++;
        }
        // State "00" is treated as free: only a free table asks for a guest count.
        boolean free = "00".equals(shown.get(i).getTableState());
        // Taps the grid cell at the list index, which relies on the grid binding the desks in list
        // order.
        tap(row(board.findViewById(R.id.deskGridView), i));
        if (free) {
            PopupWindow keypad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // Keypad "2" then OK opens the table for two guests.
            keypad.getContentView().findViewById(com.talvatia.pay.dialog.R.id.but2).performClick();
            keypad.getContentView().findViewById(com.talvatia.pay.dialog.R.id.btn_ok).performClick();
        }
        // Whichever path was taken, the board starts the table screen, built here from its intent.
        return Robolectric.buildActivity(OrderCartActivity.class, started(board)).setup().get();
    }

    /** The table screen's product list → the goods → 去结算 → 下单 → back at the table 支付 → 现金: the table order's number once paid the amount. */
    private static String addAndPayAtTable(OrderCartActivity table, String name, long amount) throws Exception {
        // The product list is built from the intent the table screen started, so the goods are
        // ordered for that table.
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, started(table)).setup().get();
        until(() -> ((RecyclerView) list.findViewById(R.id.productGridView)).getAdapter().getItemCount() > 0);
        tap(CartJobsTest.goods(list, name));
        tap(list.findViewById(R.id.goBillTv));
        ConfirmDishsActivity dishes = Robolectric.buildActivity(ConfirmDishsActivity.class, started(list)).setup().get();
        tap(dishes.findViewById(R.id.goBillTv));
        // The order is placed asynchronously; its model is set once the backend answers.
        until(() -> dishes.mOrderModel != null);
        String orderNo = dishes.mOrderModel.getOrderNoStr();
        OrderCartActivity seated = Robolectric.buildActivity(OrderCartActivity.class, started(dishes)).setup().get();
        // Waits until the order is stored in the local database before paying, since the table
        // screen pays that order.
        until(() -> SqliteProductManager.getInstance().findOrder(Long.parseLong(orderNo)) != null);
        tap(seated.findViewById(R.id.payBtn));
        ConfirmOrderActivity pay = Robolectric.buildActivity(ConfirmOrderActivity.class, started(seated)).setup().get();
        // Pays with the confirm screen's default pay type; the awaited state shows the payment
        // completed.
        tap(pay.findViewById(R.id.confirmPayTv));
        until(() -> "05".equals(stored(orderNo).get("orderState").getAsString()));
        // payAmt is in hundredths of a yuan, so 200 means 2 yuan.
        assertEquals(amount, stored(orderNo).get("payAmt").getAsLong());
        // Empties the shared cart so the next add starts from nothing.
        ShopCartManager.getInstance().clearProducts();
        return orderNo;
    }

    /** The order search's row of the order whose number is typed, as the list binds it. */
    private static View searched(SearchOrderActivity search, String orderNo) throws Exception {
        EditText text = search.findViewById(R.id.searchEt);
        // Retypes only when the box holds a different number, so repeated lookups of one order do
        // not set the same text again.
        if (!orderNo.contentEquals(text.getText())) {
            text.setText(orderNo);
        }
        ListView found = search.findViewById(R.id.listView);
        // Requires exactly one result and the matching number, so a stale result from the previous
        // search is never returned.
        until(() -> found.getAdapter().getCount() == 1 && orderNo.equals(((OrderModel) found.getAdapter().getItem(0)).getOrderNoStr()));
        // A fresh row is bound with no convert view; its click listeners are the adapter's, as on
        // screen.
        return found.getAdapter().getView(0, null, found);
    }

    private static JsonObject stored(String orderNo) {
        // The backend's stored order, used to check states and amounts independently of the
        // screens.
        return backend("queryOrderByNo.action", "{\"orderNo\":\"" + orderNo + "\"}").getAsJsonObject("data");
    }

    /**
     * The Douyin coupon pay type at checkout opens the coupon dialog: the code is looked up, as many
     * coupons of the deal as the order needs are consumed at the backend, and they pay the order.
     * A code consumed but not paid with is loaded again by its code.
     */
    @Test
    public void groupCouponsVerifiedAtTheBackendPayTheOrder() throws Exception {
        // The shop's only pay type is the coupon type "DY", so the confirm screen lists it.
        List<PayTypeModel> shopTypes = new Gson().fromJson("[{\"payId\":\"DY\",\"payName\":\"抖音券\",\"types\":\"00\",\"state\":\"01\",\"srcThirdPay\":\"7\"}]",
                new TypeToken<List<PayTypeModel>>() { }.getType());
        LoginCtrl.getInstance().getUserModel().setPayTypeList(shopTypes); // 门店同步带回的支付方式
        // Clearing the cached pay types makes the screen read the list just set on the user.
        DataManager.getInstance().clearPayTypes();
        ShopCartManager cart = twoTeasInTheCart();
        // The finally block restores the user's pay types, the cache and the cart, which are
        // shared with later tests.
        try {
            ConfirmOrderActivity screen = confirmScreen();
            PayCouponDialog coupons = openCouponDialog(screen);
            ((EditText) coupons.findViewById(R.id.codeEt)).setText("DY0001");
            // Looks up the typed code; the confirm layout appears once the backend answers.
            tap(coupons.findViewById(R.id.verifyBtn));
            until(() -> coupons.findViewById(R.id.confirmCodeLayout).getVisibility() == View.VISIBLE);
            // 5 张 4 元券可用, 10 元的订单只需 3 张
            assertEquals("3", ((EditText) coupons.findViewById(R.id.countEt)).getText().toString());
            tap(coupons.findViewById(R.id.addCountTv));
            // The count stays 3 after "+", since three 4-yuan coupons (12) already cover the
            // 10-yuan order.
            assertEquals("3", ((EditText) coupons.findViewById(R.id.countEt)).getText().toString());
            tap(coupons.findViewById(R.id.cfSubmitBtn));
            until(() -> coupons.findViewById(R.id.resultLayout).getVisibility() == View.VISIBLE);
            // 3 coupons × 4 yuan = 12 yuan face value.
            assertEquals("合计面值：￥12", ((TextView) coupons.findViewById(R.id.rsTotalAmtTv)).getText().toString());
            assertEquals(View.GONE, coupons.findViewById(R.id.rsVerifyBtn).getVisibility()); // 已够付, 不再添加
            // One consume record holds all three codes, starting with the typed code, so
            // consumption was one backend call.
            JsonArray consumed = consumedWith("DY0001");
            assertEquals(1, consumed.size());
            assertEquals("[\"DY0001\",\"DY0002\",\"DY0003\"]", consumed.get(0).getAsJsonObject().get("couponCodes").getAsString());

            // Done closes the dialog and sets the coupon payment on the confirm screen.
            tap(coupons.findViewById(R.id.rsDoneBtn));
            assertEquals(View.VISIBLE, screen.findViewById(R.id.extPayRl).getVisibility());
            assertEquals("抖音券", ((TextView) screen.findViewById(R.id.extPayTitleTv)).getText().toString());
            // The coupon payment counts as the order's 10 yuan, not the coupons' 12, so nothing is
            // left to pay.
            assertEquals("￥10", ((TextView) screen.findViewById(R.id.extPayAmtTv)).getText().toString());
            assertEquals("￥0", ((TextView) screen.findViewById(R.id.realPayAmtTv)).getText().toString());

            // 另一次结账: 已核销未使用的券按券码再取回
            PayCouponDialog again = openCouponDialog(confirmScreen());
            ((EditText) again.findViewById(R.id.codeEt)).setText("DY0002");
            // DY0002 was consumed with DY0001 but never paid an order, so its lookup goes straight
            // to the result.
            tap(again.findViewById(R.id.verifyBtn));
            until(() -> again.findViewById(R.id.resultLayout).getVisibility() == View.VISIBLE);
            assertEquals("合计面值：￥12", ((TextView) again.findViewById(R.id.rsTotalAmtTv)).getText().toString());
            // Still one record for DY0002: loading it again consumed nothing new.
            assertEquals(1, consumedWith("DY0002").size());
        } finally {
            cart.clearProducts(false);
            LoginCtrl.getInstance().getUserModel().setPayTypeList(null);
            DataManager.getInstance().clearPayTypes();
        }
    }

    /**
     * A cashier who taps 免单 and then a group-buy pay type gets its coupon list for the order's
     * amount: 10 yuan takes up to 3 coupons of 4 yuan, and the first one can be added.
     */
    @Test
    public void groupBuyCouponsAfterFreePayAreOfferedForTheOrderAmount() throws Exception {
        // A free-order type ("03") and a group-buy type ("01") whose one coupon has a face value
        // of 400 and receipts of 300.
        List<PayTypeModel> shopTypes = new Gson().fromJson("[{\"payId\":\"MD\",\"payName\":\"免单\",\"types\":\"03\",\"state\":\"01\"},"
                + "{\"payId\":\"MT\",\"payName\":\"美团券\",\"types\":\"01\",\"state\":\"01\",\"discountList\":["
                + "{\"disId\":1,\"disName\":\"4元券\",\"disType\":\"05\",\"faceValue\":400,\"actualReceipts\":300}]}]",
                new TypeToken<List<PayTypeModel>>() { }.getType());
        LoginCtrl.getInstance().getUserModel().setPayTypeList(shopTypes);
        DataManager.getInstance().clearPayTypes();
        ShopCartManager cart = twoTeasInTheCart();
        try {
            ConfirmOrderActivity screen = confirmScreen();
            OrderPayTypeListView payTypes = screen.findViewById(R.id.payTypeView);
            // Rows follow the view's own pay-type list, so the position comes from indexOf on it.
            tap(row(payTypes.findViewById(R.id.payTypeRw), payTypes.getTmpPayTypeModels().indexOf(shopTypes.get(0))));
            // Free order brings the amount to pay down to 0.
            assertEquals("￥0", ((TextView) screen.findViewById(R.id.realPayAmtTv)).getText().toString());
            tap(row(payTypes.findViewById(R.id.payTypeRw), payTypes.getTmpPayTypeModels().indexOf(shopTypes.get(1))));
            // Tapping the group-buy type after free order must still open its coupon list.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof DiscountListDialog && dialog.isShowing());
            // Idling lets the dialog fill its list before the first row is bound.
            shadowOf(Looper.getMainLooper()).idle();
            ListView coupons = dialog.findViewById(R.id.discountListListView);
            View coupon = coupons.getAdapter().getView(0, null, coupons);
            String max = ((TextView) coupon.findViewById(R.id.discountItemMaxCountTv)).getText().toString();
            // Offered for the order's 10 yuan, not the 0 left after free order: 3 coupons of 4
            // yuan are the fewest covering 10 (2 give only 8).
            assertTrue(max, max.endsWith("最大可用：3张"));
            tap(coupon.findViewById(R.id.discountItemAddCountTv));
            // One tap on "+" takes one coupon.
            assertEquals("1", ((TextView) coupon.findViewById(R.id.discountItemCountTv)).getText().toString());
        } finally {
            cart.clearProducts(false);
            LoginCtrl.getInstance().getUserModel().setPayTypeList(null);
            DataManager.getInstance().clearPayTypes();
        }
    }

    /**
     * An order row (OrderListAdapter) sums the order up and offers its print menu (MorePrintDialog,
     * by the actions' order); "开发票" asks the backend whether the order was invoiced and opens the
     * invoice dialog with the amount paid less refunds and the backend's invoice types.
     */
    @Test
    public void orderRowsPrintMenuOpensTheInvoiceDialogForTheUnrefundedAmount() throws Exception {
        syncShop(); // 门店开启开票
        // An order-list host, used as the adapter's context.
        OrderListActivity host = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        // refundAmt 300 against payAmt 1500 leaves 12 yuan to invoice.
        OrderModel order = order("{\"refundAmt\":300,\"contactMobile\":\"13900000001\",\"mealTm\":\"12:30\"}");
        SharedPreferencesUtil.remove("networkDeviceList"); // 无后厨打印机：菜单无后厨打印
        // The kitchen device cache is cleared too, so neither source offers kitchen printing.
        DataManager.getInstance().getPrintBackDeviceHash().clear();
        OrderListAdapter rows = new OrderListAdapter(host);
        rows.setList(new ArrayList<>(Collections.singletonList(order)));
        // The row is bound directly through the adapter, with a frame as parent.
        View row = rows.getView(0, null, new FrameLayout(host));
        // payAmt 1500 shows as ￥15.
        assertEquals("￥15", ((TextView) row.findViewById(R.id.payAmtTv)).getText().toString());
        // The refund label is visible for this order carrying refundAmt 300.
        assertEquals(View.VISIBLE, row.findViewById(R.id.orderRefundTv).getVisibility());
        // SmallOrderInfoView: 自取单的下单手机号与时间
        assertEquals("下单手机号：", ((TextView) row.findViewById(R.id.userNameTv)).getText().toString());
        assertEquals("13900000001", ((TextView) row.findViewById(R.id.userPhoneTv)).getText().toString());
        assertEquals("自取时间", ((TextView) row.findViewById(R.id.deliverTmTitleTv)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.siteRl).getVisibility());

        // Opens the print menu, kept in a private adapter field.
        tap(row.findViewById(R.id.morePrintTv));
        Field menuField = OrderListAdapter.class.getDeclaredField("morePrintPopView");
        menuField.setAccessible(true);
        Field listField = MorePrintDialog.class.getDeclaredField("printRw");
        listField.setAccessible(true);
        // Both the menu and its list are private, so reflection reaches the list the popup shows.
        RecyclerView menu = (RecyclerView) listField.get(menuField.get(rows));
        // With no kitchen printer, the menu has only printing and invoicing.
        assertEquals(2, menu.getAdapter().getItemCount());
        assertEquals("打印", ((TextView) row(menu, 0).findViewById(R.id.nameTv)).getText().toString());
        TextView invoice = row(menu, 1).findViewById(R.id.nameTv);
        assertEquals("开发票", invoice.getText().toString());

        tap(invoice);
        // Waits for the invoice dialog and its backend-loaded invoice type, which arrive after the
        // backend answers whether the order was invoiced.
        until(() -> ShadowDialog.getLatestDialog() instanceof OrderInvoiceDialog
                && "餐饮服务".contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.invoiceTypeTv)).getText()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The order amount shown stays the paid 15, while the invoice amount is 15 less the 3
        // refunded.
        assertEquals("订单金额：￥15", ((TextView) dialog.findViewById(R.id.amtTv)).getText().toString());
        assertEquals("12", ((EditText) dialog.findViewById(R.id.invoiceAmtEt)).getText().toString());
        tap(dialog.findViewById(R.id.cancelBtn)); // 开票成功的回调会写本地订单库, 测试不提交
        assertFalse(dialog.isShowing());
    }

    /**
     * The refund dialog as its openers show it: all of the paid amount, or the chosen lines' share
     * capped at it, or only the money back when 0 is typed; the last reason takes a typed one.
     */
    @Test
    public void refundDialogRefundsThePaidAmountOrTheChosenLinesCappedAtIt() throws Exception {
        OrderListActivity host = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        // Captures what the dialog passes back on submit.
        AtomicReference<RufendOrderParams> refund = new AtomicReference<>();
        // The dialog shows the order's lines and reasons and calls back with the refund
        // parameters.
        DialogUtils.showRefundReasonDialog(host, order("{}"), refund::set);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner reasons = dialog.findViewById(R.id.remarkSp);
        until(() -> reasons.getAdapter() != null); // 替身没有 "02" 退款原因, 用本地的
        ListView lines = dialog.findViewById(R.id.productListView);
        assertEquals(2, lines.getAdapter().getCount()); // 已删除的菜不退
        // Submitting with the default choices refunds the whole paid amount.
        tap(dialog.findViewById(R.id.submitBtn));
        // The full refund is payAmt (1500), not the 16.5 yuan of the lines.
        assertEquals(1500, refund.get().refundAmt);
        assertFalse(refund.get().isOnlyRefund);
        // The default reason is the first of the local reasons.
        assertEquals("商品已售完", refund.get().cancelReason);
        // The long order number is passed back as its string.
        assertEquals("202612170001", refund.get().orderNo);

        DialogUtils.showRefundReasonDialog(host, order("{}"), refund::set);
        Dialog custom = ShadowDialog.getLatestDialog();
        Spinner customReasons = custom.findViewById(R.id.remarkSp);
        until(() -> customReasons.getAdapter() != null);
        ((RadioGroup) custom.findViewById(R.id.refundTypeRg)).check(R.id.refundCustomRb);
        ListView products = custom.findViewById(R.id.productListView);
        EditText amount = custom.findViewById(R.id.refundAmtEt);
        products.getAdapter().getView(0, null, products); // 显示过的行按全部数量退
        products.getAdapter().getView(1, null, products);
        // Choosing the first line (1000) fills in 10.
        products.performItemClick(null, 0, 0);
        assertEquals("10", amount.getText().toString());
        // Adding the second line (650) makes 16.5, above the 15 paid, so the amount is capped at
        // 15.
        products.performItemClick(null, 1, 1);
        assertEquals("15", amount.getText().toString()); // 16.5 超过实收
        customReasons.setSelection(customReasons.getAdapter().getCount() - 1);
        // Lets the spinner's selection reach the dialog before submit.
        shadowOf(Looper.getMainLooper()).idle();
        // Cleared so a refused submit leaves null here.
        refund.set(null);
        tap(custom.findViewById(R.id.submitBtn));
        assertEquals(null, refund.get()); // "其他原因" 要写明
        ((EditText) custom.findViewById(R.id.otherEt)).setText("包装破损");
        // A typed 0 means money-only: no amount is refunded, and the result is flagged
        // isOnlyRefund.
        amount.setText("0");
        tap(custom.findViewById(R.id.submitBtn));
        assertEquals(0, refund.get().refundAmt);
        assertTrue(refund.get().isOnlyRefund);
        assertEquals("包装破损", refund.get().cancelReason);
        // Both chosen lines still go in the removed-line list.
        assertEquals(2, refund.get().removeDetailList.size());
    }

    /**
     * A refund line of 2.5 portions stepped down to none and back up (RefundProductAdapter's − and
     * +): the last step adds the 0.5 left, so all 2.5 portions and their amount are refunded.
     */
    @Test
    public void refundLineSteppedBackUpRefundsItsFractionalRest() throws Exception {
        OrderListActivity host = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        AtomicReference<RufendOrderParams> refund = new AtomicReference<>();
        // One line of 2.5 portions worth 1000.
        DialogUtils.showRefundReasonDialog(host, order("{\"detailList\":[{\"detailNo\":1,\"goodsId\":10003,\"goodsName\":\"奶茶\","
                + "\"goodsNumber\":2.5,\"goodsPayAmt\":1000,\"dishState\":\"1\"}]}"), refund::set);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner reasons = dialog.findViewById(R.id.remarkSp);
        until(() -> reasons.getAdapter() != null);
        ((RadioGroup) dialog.findViewById(R.id.refundTypeRg)).check(R.id.refundCustomRb);
        ListView lines = dialog.findViewById(R.id.productListView);
        EditText amount = dialog.findViewById(R.id.refundAmtEt);
        // Bound before the click so the row counts in full, as the other test notes.
        View line = lines.getAdapter().getView(0, null, lines);
        // Choosing the line fills in its whole 10 yuan.
        lines.performItemClick(null, 0, 0);
        assertEquals("10", amount.getText().toString());
        for (int i = 0; i < 3; i++) {
            line.findViewById(R.id.removeCountTv).performClick(); // 2.5 → 1.5 → 0.5 → 0
        }
        for (int i = 0; i < 3; i++) {
            line.findViewById(R.id.addCountTv).performClick(); // 0 → 1 → 2 → 2.5
        }
        // Back at 2.5 portions, the amount returns to the line's full 10.
        assertEquals("10", amount.getText().toString());
        tap(dialog.findViewById(R.id.submitBtn));
        assertEquals(1000, refund.get().refundAmt);
        // backNumber must be the fractional 2.5, compared with no tolerance.
        assertEquals(2.5, refund.get().removeDetailList.get(0).backNumber, 0);
    }

    /** The date-range picker as the order lists open it (at most 15 days, 90 days shown): a longer range is refused, a full one reported. */
    @Test
    public void dateRangePickerReportsARangeWithinItsLimit() throws Exception {
        OrderListActivity host = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        // At most 15 days may be chosen, out of 90 days shown.
        DateSelectorDialogFragment picker = DateSelectorDialogFragment.Companion.newInstance(15, 90);
        picker.showNow(host.getSupportFragmentManager(), "date");
        AtomicReference<String> range = new AtomicReference<>();
        // Reports the chosen range as "start~end", so a null means nothing was reported.
        picker.setListener((start, end) -> range.set(start + "~" + end));
        RecyclerView days = picker.requireView().findViewById(R.id.recyclerView);
        List<View> enabled = new ArrayList<>();
        // Only days with click listeners can be chosen; collecting them skips disabled cells.
        for (int i = 0; i < days.getAdapter().getItemCount(); i++) {
            View day = row(days, i);
            if (day.hasOnClickListeners()) {
                enabled.add(day);
            }
        }
        assertEquals(91, enabled.size()); // 今天及之前 90 天
        // Index 90 is today; index 75 is 15 days before it, a 16-day span, so the end tap is
        // refused.
        enabled.get(90 - 15).performClick();
        enabled.get(90).performClick();
        assertEquals("查询时段不超过15天", ShadowToast.getTextOfLatestToast());
        // Because the refused end was not kept, submitting finds no end date.
        picker.requireView().findViewById(R.id.sunbit_button).performClick();
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        assertEquals(null, range.get());

        enabled.get(90 - 14).performClick(); // 两天的时段
        enabled.get(90 - 14).performClick(); // 已选好一段时再点: 重新开始
        // Start at index 76, 14 days before today, and end today: 15 days counted inclusively,
        // which the limit admits.
        enabled.get(90).performClick();
        picker.requireView().findViewById(R.id.sunbit_button).performClick();
        // yyyy-MM-dd with the China locale, the form the picker's listener reports.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar today = Calendar.getInstance();
        String end = day.format(today.getTime());
        today.add(Calendar.DAY_OF_MONTH, -14);
        // The reported range runs from 14 days before today to today.
        assertEquals(day.format(today.getTime()) + "~" + end, range.get());
    }

    /** The credit orders' filter (CreditSrceenDialog as CreditOrderFragment opens it): one holder and one cashier at most, reported on closing. */
    @Test
    public void creditOrderFilterReportsOneHolderAndOneCashier() throws Exception {
        OrderListActivity host = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        // The cashier numbers come first, the holder names second; the list opens on the holders.
        CreditSrceenDialog filter = new CreditSrceenDialog(host, Arrays.asList("8001", "8002"), Arrays.asList("王小明", "李四"));
        AtomicReference<String> chosen = new AtomicReference<>();
        // Reports the choice as "holder|cashier", so a missing choice shows as null.
        filter.setListener((holder, cashier) -> chosen.set(holder + "|" + cashier));
        // Shown at the bottom of the host's frame, as the credit fragment opens it.
        filter.showAtLocation((View) host.findViewById(R.id.fl), Gravity.BOTTOM, 0, 0);
        RecyclerView people = filter.getContentView().findViewById(R.id.peopleRw);
        assertEquals("李四", ((TextView) row(people, 1).findViewById(R.id.peopleTv)).getText().toString()); // 先列挂账人
        tap(row(people, 1));
        // Switches the list to cashiers, whose first row is 8001.
        tap(row(filter.getContentView().findViewById(R.id.peopleTypeRw), 1));
        assertEquals("8001", ((TextView) row(people, 0).findViewById(R.id.peopleTv)).getText().toString());
        tap(row(people, 0));
        // A second tap on the chosen row clears it, and the next tap picks 8002: one choice per
        // type.
        tap(row(people, 0)); // 再点取消
        tap(row(people, 1));
        // Closing reports both choices at once.
        tap(filter.getContentView().findViewById(R.id.closeBtn));
        assertEquals("李四|8002", chosen.get());
    }

    /** An order as queryOrderByNo answers it (DataManager.getOrderInfo): 15 yuan paid for 16.5 yuan of lines, one line deleted. */
    private static OrderModel order(String extra) {
        // payAmt 1500 against lines of 1000 and 650 (16.5 yuan), and a third line of 990 with
        // dishState "0".
        JsonObject json = JsonParser.parseString("{\"orderNo\":202612170001,\"orderState\":\"05\",\"channelType\":\"01\",\"payType\":\"CASH\","
                + "\"payAmt\":1500,\"refundAmt\":0,\"orderCancelReason\":\"\",\"crtTm\":\"2026-12-17T02:00:00Z\",\"recUpdTm\":\"2026-12-17 10:05:00\",\"detailList\":["
                + "{\"detailNo\":1,\"goodsId\":10003,\"goodsName\":\"奶茶\",\"goodsNumber\":2,\"goodsPayAmt\":1000,\"dishState\":\"1\"},"
                + "{\"detailNo\":2,\"goodsId\":20001,\"goodsName\":\"薯片\",\"goodsNumber\":1,\"goodsPayAmt\":650,\"dishState\":\"1\"},"
                + "{\"detailNo\":3,\"goodsId\":20002,\"goodsName\":\"巧克力\",\"goodsNumber\":1,\"goodsPayAmt\":990,\"dishState\":\"0\"}]}").getAsJsonObject();
        // Each key of extra replaces the same key in the base, since JsonObject.add overwrites.
        JsonParser.parseString(extra).getAsJsonObject().entrySet().forEach(e -> json.add(e.getKey(), e.getValue()));
        OrderModel order = ObjectJsonMapper.parseJsonObject(json.toString(), OrderModel.class);
        order.setHasPckList(true);
        // The raw JSON is kept on the model as well as the parsed fields.
        order.setJson(json.toString());
        return order;
    }

    /** Two teas of 5 yuan (10 yuan) in the cart. */
    private static ShopCartManager twoTeasInTheCart() {
        ShopCartManager cart = ShopCartManager.getInstance();
        ProductModel tea = new ProductModel();
        tea.setGoodsId(10003L);
        // The tea's price comes from the JSON, 500 (5 yuan).
        tea.setJson("{\"discountPrice\":500}");
        tea.refreshUUID(0);
        // Two teas at 5 yuan make the 10-yuan order the coupon tests work from.
        cart.addProduct(new CartProductModel(2, tea));
        return cart;
    }

    private static ConfirmOrderActivity confirmScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class);
        // The confirm screen is given an empty remark extra.
        intent.putExtra(BaseConfirmOrderActivity.INTENT_KEY_REMARK, "");
        ConfirmOrderActivity screen = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        // Each caller starts from a confirm screen showing the cart's 10 yuan.
        assertEquals("￥10", ((TextView) screen.findViewById(R.id.realPayAmtTv)).getText().toString());
        return screen;
    }

    /** Taps the coupon pay type in the confirm screen's pay-method list. */
    private static PayCouponDialog openCouponDialog(ConfirmOrderActivity screen) throws Exception {
        OrderPayTypeListView payTypes = screen.findViewById(R.id.payTypeView);
        int position = 0;
        // Finds the "DY" row by its position in the view's own list; if it is missing, get()
        // throws and the test fails.
        while (!"DY".equals(payTypes.getTmpPayTypeModels().get(position).getPayId())) {
            position++;
        }
        tap(row(payTypes.findViewById(R.id.payTypeRw), position));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The coupon tap must open the coupon dialog and show it.
        assertTrue(dialog instanceof PayCouponDialog && dialog.isShowing());
        return (PayCouponDialog) dialog;
    }

    /** The stand-in's coupons consumed together with a code. */
    private static JsonArray consumedWith(String code) {
        // orderNo "0" with the code lists every consumption that includes the code.
        String body = "{\"orderNo\":\"0\",\"couponCode\":\"" + code + "\"}";
        // Calls the backend's answer method directly with the UTF-8 body and reads its data array.
        return JsonParser.parseString(BACKEND.answer("coupon/queryCouponConsumeList.action", null, null, body.getBytes(StandardCharsets.UTF_8)))
                .getAsJsonObject().getAsJsonArray("data");
    }

    /** A user's tap, apart from the previous one by more than ClickUtils' double-click interval. */
    protected static void tap(View v) throws InterruptedException {
        // Each tap waits 800 ms first, so no tap lands inside the double-click interval; idling
        // afterwards runs the click's posted main-thread work before the caller asserts.
        Thread.sleep(800);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
