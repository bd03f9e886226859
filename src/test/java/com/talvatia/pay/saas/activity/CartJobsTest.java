package com.talvatia.pay.saas.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.fragment.product.BaseProductTypeFragmentTestNew;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.model.CartProductModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** The cart jobs for tapped lines after the login's own sync, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest extends LoggedInTest {

    /** The cart is one for the process: later classes start from an empty one. */
    @After
    public void emptyTheCart() {
        ShopCartManager.getInstance().clearProducts();
    }

    /** 开单 in a shop without desks opens the product list (/product/List) with the store's goods shown. */
    private static ProductListActivity productList() throws Exception {
        StoreJobsTest.sync("1");
        ShopCartManager.getInstance().clearProducts();
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, route(SupportFuncMenuModel.OPEN_BILL)).setup().get();
        RecyclerView goods = list.findViewById(R.id.productGridView);
        until(() -> goods.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The row showing the named goods. */
    static View goods(ProductListActivity list, String name) {
        RecyclerView goods = list.findViewById(R.id.productGridView);
        int i = 0;
        while (!name.equals(((TextView) row(goods, i).findViewById(R.id.nameTv)).getText().toString())) {
            i++;
        }
        View row = row(goods, i);
        new FrameLayout(list).addView(row); // 长按需挂在父视图上
        return row;
    }

    /** A tapped row puts its product in the cart, once per tap; the bar shows the count; the count keypad sets it; 去结算 and 现金 pay the lines at their prices. */
    @Test
    public void tappedRowGoesIntoTheCart() throws Exception {
        ProductListActivity list = productList();
        tap(goods(list, "矿泉水"));
        tap(goods(list, "矿泉水"));
        shadowOf(Looper.getMainLooper()).idle();
        CartProductModel line = ShopCartManager.getInstance().getProductList().get(0);
        assertEquals("矿泉水", line.getProductModel().getGoodsName());
        assertEquals(2.0, line.getCount(), 0);
        assertEquals("2", ((TextView) list.findViewById(R.id.countTv)).getText().toString());

        goods(list, "矿泉水").findViewById(R.id.selectCountTv).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Field field = BaseProductTypeFragmentTestNew.class.getDeclaredField("keyBoardDialog");
        field.setAccessible(true);
        KeyBoardDialog keypad = (KeyBoardDialog) field.get(list.getSupportFragmentManager().findFragmentById(R.id.contentFl));
        GridView keys = keypad.getEtSecondTitleLeftResult().getRootView().findViewById(com.talvatia.pay.dialog.R.id.gv_keyboard);
        keys.performItemClick(null, 4, 4); // 5
        tap(keypad.getEtSecondTitleLeftResult().getRootView().findViewById(com.talvatia.pay.dialog.R.id.btn_ok));
        assertEquals(5.0, ShopCartManager.getInstance().getProductList().get(0).getCount(), 0);

        tap(goods(list, "橙汁"));
        JsonObject paid = paidInCash(list, "￥16");
        assertEquals(1600, paid.get("orderAmt").getAsLong());
        assertLinePrices(paid, 200, 600); // 矿泉水 5 x 2 元, 橙汁 1 x 6 元
    }

    /** 去结算 → the confirm screen shows the amount → 现金: the stored order once the backend says CASH. */
    private static JsonObject paidInCash(ProductListActivity list, String amount) throws Exception {
        tap(list.findViewById(R.id.goBillTv));
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, started(list)).setup().get();
        assertEquals(amount, ((TextView) confirm.findViewById(R.id.realPayAmtTv)).getText().toString());
        tap(confirm.findViewById(R.id.confirmPayTv));
        until(() -> confirm.delegate.orderModel != null);
        JsonObject[] paid = new JsonObject[1];
        until(() -> "CASH".equals((paid[0] = backend("queryOrderByNo.action", "{\"orderNo\":\"" + confirm.delegate.orderModel.getOrderNoStr() + "\"}")
                .getAsJsonObject("data")).get("payType").getAsString()));
        return paid[0];
    }

    /** A sale from the start: 开单 → 奶茶 (its editor: 甜度 全糖, 确定) and 矿泉水 → 去结算 → 现金; the stored order's number, the cart left empty. */
    public static String sellTeaWithFullSugarAndWater() throws Exception {
        ProductListActivity list = productList();
        tap(goods(list, "奶茶"));
        ProductInfoActivity editor = Robolectric.buildActivity(ProductInfoActivity.class, started(list)).setup().get();
        RecyclerView specs = editor.findViewById(R.id.productSpecListView);
        until(() -> specs.getAdapter().getItemCount() > 0);
        ViewGroup sweetness = row(specs, 0).findViewById(R.id.specItemGroup);
        tap(sweetness.getChildAt(1).findViewById(R.id.checkBox)); // 甜度: 半糖, 全糖
        tap(editor.findViewById(R.id.confirmLayout));
        tap(goods(list, "矿泉水"));
        String orderNo = paidInCash(list, "￥14").get("orderNo").getAsString();
        ShopCartManager.getInstance().clearProducts();
        return orderNo;
    }

    /** The stored order holds two lines, each at its goods' price: water for 矿泉水 (10001), juice for 橙汁. */
    static void assertLinePrices(JsonObject order, long water, long juice) {
        JsonArray lines = order.getAsJsonArray("detailList");
        assertEquals(2, lines.size());
        for (JsonElement line : lines) {
            JsonObject l = line.getAsJsonObject();
            assertEquals(l.get("goodsId").getAsLong() == 10001 ? water : juice, l.get("goodsPrice").getAsLong());
        }
    }

    /** A long-pressed row opens the item editor; the quantity and the remark typed there reach the cart line. */
    @Test
    public void itemEditorKeepsTheQuantityAndRemarkTyped() throws Exception {
        ProductListActivity list = productList();
        goods(list, "矿泉水").performLongClick();
        Intent info = started(list);
        assertEquals(ProductInfoActivity.class.getName(), info.getComponent().getClassName());
        ProductInfoActivity editor = Robolectric.buildActivity(ProductInfoActivity.class, info).setup().get();
        tap(editor.findViewById(R.id.addCountTv));
        tap(editor.findViewById(R.id.remarkTv));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.defineEt)).setText("少辣");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        tap(editor.findViewById(R.id.confirmLayout));
        CartProductModel line = ShopCartManager.getInstance().getProductList().get(0);
        assertEquals("矿泉水", line.getProductModel().getGoodsName());
        assertEquals(2.0, line.getCount(), 0);
        assertEquals("少辣", line.getProductModel().getDishCashierMemo());
    }

}
