package com.talvatia.pay.saas.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.fuioupay.deviceservice.StandInDeviceService;
import com.talvatia.pay.saas.activity.vip.VipFlowsTest;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The cart jobs (J29, J31) and the order tickets after the login's own sync, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest extends LoggedInTest {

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
    private static View goods(ProductListActivity list, String name) {
        RecyclerView goods = list.findViewById(R.id.productGridView);
        int i = 0;
        while (!name.equals(((TextView) row(goods, i).findViewById(R.id.nameTv)).getText().toString())) {
            i++;
        }
        View row = row(goods, i);
        new FrameLayout(list).addView(row); // 长按需挂在父视图上
        return row;
    }

    /** J29: a tapped row puts its product in the cart, once per tap; the bar shows the count. */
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
    }

    /** J31: a long-pressed row opens the item editor; the quantity and the remark typed there reach the cart line. */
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

    /** The pay ticket: a paid order's detail (J46) prints it on the terminal printer, its goods and amounts as sold. */
    @Test
    public void paidOrderPrintsItsTicketFromTheDetail() throws Exception {
        StandInDeviceService printer = VipFlowsTest.terminalPrinter();
        StoreJobsTest.sync("1");
        String orderNo = backend("createOrder.action", "{\"cashierId\":\"8001\",\"orderDisAmt\":600,\"cashierDisAmt\":600,"
                + "\"detailList\":[{\"goodsId\":10001,\"goodsNumber\":3,\"goodsPrice\":200,\"cashierDisPrice\":200}]}").getAsJsonObject("data").get("orderNo").getAsString();
        backend("goPay.action", "{\"orderNo\":\"" + orderNo + "\",\"payType\":\"CASH\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("intent_order_id", Long.parseLong(orderNo));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        until(() -> SqliteProductManager.getInstance().findOrder(Long.parseLong(orderNo)) != null);
        tap(detail.findViewById(R.id.printOrderTv));
        until(() -> printer.printed.contains("商品总数:3"));
        System.out.println("DBG printed " + printer.printed);
        assertTrue(printer.printed.toString(), printer.printed.stream().anyMatch(l -> l.contains(orderNo)));
    }
}
