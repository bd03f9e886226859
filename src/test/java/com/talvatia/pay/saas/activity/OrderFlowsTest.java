package com.talvatia.pay.saas.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.dialog.PayCouponDialog;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.manager.UserLoginManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.PayTypeModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.route.FyRoute;
import com.talvatia.pay.saas.utils.Convert;
import com.talvatia.pay.saas.views.OrderPayTypeListView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import standin.backend.BackendStandIn;

/** Order jobs: the order flow list (J45), group-buy coupons at checkout (J87, J89) and the after-sale dialogs (J99). */
@RunWith(RobolectricTestRunner.class)
public class OrderFlowsTest {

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
    public void orderFlowListShowsItsTitleAndOpensTheOrderSearch() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FyRoute.INSTANCE.startActivity(home, SupportFuncMenuModel.ORDER_LIST, null, -1);
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, started(home)).setup().get();
        assertEquals("订单流水", ((TextView) list.findViewById(R.id.centerTv)).getText().toString());

        tap(list.findViewById(R.id.searchIv));
        Intent search = started(list);
        assertEquals(SearchOrderActivity.class.getName(), search.getComponent().getClassName());
        assertFalse(search.getBooleanExtra("queryShop", true)); // 订单流水页查本人的订单
        list.findViewById(R.id.backIv).performClick();
        assertTrue(list.isFinishing());
    }

    /**
     * The Douyin coupon pay type at checkout opens the coupon dialog: the code is looked up, as many
     * coupons of the deal as the order needs are consumed at the backend, and they pay the order.
     * A code consumed but not paid with is loaded again by its code.
     */
    @Test
    public void groupCouponsVerifiedAtTheBackendPayTheOrder() throws Exception {
        List<PayTypeModel> shopTypes = new Gson().fromJson("[{\"payId\":\"DY\",\"payName\":\"抖音券\",\"types\":\"00\",\"state\":\"01\",\"srcThirdPay\":\"7\"}]",
                new TypeToken<List<PayTypeModel>>() { }.getType());
        LoginCtrl.getInstance().getUserModel().setPayTypeList(shopTypes); // 门店同步带回的支付方式
        DataManager.getInstance().clearPayTypes();
        ShopCartManager cart = ShopCartManager.getInstance();
        ProductModel tea = new ProductModel();
        tea.setGoodsId(10003L);
        tea.setJson("{\"discountPrice\":500}");
        tea.refreshUUID(0);
        cart.addProduct(new CartProductModel(2, tea));
        try {
            ConfirmOrderActivity screen = confirmScreen();
            PayCouponDialog coupons = openCouponDialog(screen);
            ((EditText) coupons.findViewById(R.id.codeEt)).setText("DY0001");
            tap(coupons.findViewById(R.id.verifyBtn));
            until(() -> coupons.findViewById(R.id.confirmCodeLayout).getVisibility() == View.VISIBLE);
            // 5 张 4 元券可用, 10 元的订单只需 3 张
            assertEquals("3", ((EditText) coupons.findViewById(R.id.countEt)).getText().toString());
            tap(coupons.findViewById(R.id.addCountTv));
            assertEquals("3", ((EditText) coupons.findViewById(R.id.countEt)).getText().toString());
            tap(coupons.findViewById(R.id.cfSubmitBtn));
            until(() -> coupons.findViewById(R.id.resultLayout).getVisibility() == View.VISIBLE);
            assertEquals("合计面值：￥12", ((TextView) coupons.findViewById(R.id.rsTotalAmtTv)).getText().toString());
            assertEquals(View.GONE, coupons.findViewById(R.id.rsVerifyBtn).getVisibility()); // 已够付, 不再添加
            JsonArray consumed = consumedWith("DY0001");
            assertEquals(1, consumed.size());
            assertEquals("[\"DY0001\",\"DY0002\",\"DY0003\"]", consumed.get(0).getAsJsonObject().get("couponCodes").getAsString());

            tap(coupons.findViewById(R.id.rsDoneBtn));
            assertEquals(View.VISIBLE, screen.findViewById(R.id.extPayRl).getVisibility());
            assertEquals("抖音券", ((TextView) screen.findViewById(R.id.extPayTitleTv)).getText().toString());
            assertEquals("￥10", ((TextView) screen.findViewById(R.id.extPayAmtTv)).getText().toString());
            assertEquals("￥0", ((TextView) screen.findViewById(R.id.realPayAmtTv)).getText().toString());

            // 另一次结账: 已核销未使用的券按券码再取回
            PayCouponDialog again = openCouponDialog(confirmScreen());
            ((EditText) again.findViewById(R.id.codeEt)).setText("DY0002");
            tap(again.findViewById(R.id.verifyBtn));
            until(() -> again.findViewById(R.id.resultLayout).getVisibility() == View.VISIBLE);
            assertEquals("合计面值：￥12", ((TextView) again.findViewById(R.id.rsTotalAmtTv)).getText().toString());
            assertEquals(1, consumedWith("DY0002").size());
        } finally {
            cart.clearProducts(false);
            LoginCtrl.getInstance().getUserModel().setPayTypeList(null);
            DataManager.getInstance().clearPayTypes();
        }
    }

    private static ConfirmOrderActivity confirmScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class);
        intent.putExtra(BaseConfirmOrderActivity.INTENT_KEY_REMARK, "");
        ConfirmOrderActivity screen = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        assertEquals("￥10", ((TextView) screen.findViewById(R.id.realPayAmtTv)).getText().toString());
        return screen;
    }

    /** Taps the coupon pay type in the confirm screen's pay-method list. */
    private static PayCouponDialog openCouponDialog(ConfirmOrderActivity screen) throws Exception {
        OrderPayTypeListView payTypes = screen.findViewById(R.id.payTypeView);
        int position = 0;
        while (!"DY".equals(payTypes.getTmpPayTypeModels().get(position).getPayId())) {
            position++;
        }
        tap(row(payTypes.findViewById(R.id.payTypeRw), position));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PayCouponDialog && dialog.isShowing());
        return (PayCouponDialog) dialog;
    }

    /** The stand-in's coupons consumed together with a code. */
    private static JsonArray consumedWith(String code) {
        String body = "{\"orderNo\":\"0\",\"couponCode\":\"" + code + "\"}";
        return JsonParser.parseString(BACKEND.answer("coupon/queryCouponConsumeList.action", null, null, body.getBytes(StandardCharsets.UTF_8)))
                .getAsJsonObject().getAsJsonArray("data");
    }

    private static Intent started(Activity from) throws Exception {
        AtomicReference<Intent> next = new AtomicReference<>();
        until(() -> next.get() != null || next.compareAndSet(null, shadowOf(from).getNextStartedActivity()) && next.get() != null);
        return next.get();
    }

    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** A user's tap, apart from the previous one by more than ClickUtils' double-click interval. */
    private static void tap(View v) throws InterruptedException {
        Thread.sleep(800);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
