/*
 * Drives the quick cashier screen and the confirm-order screen under Robolectric, and calls the
 * line and order amount calculators directly. It checks money both as fen values and as the yuan
 * strings the screens show. The screen tests share singletons: the logged-in user model, the
 * cached pay types and the shopping cart. The shop-limit test shares the general config. Each test
 * restores what it changed in a finally block, so one test's setup does not carry into the next.
 * The helpers read private dialog state, lay out a discount key so it can be clicked, and build
 * discount models from JSON.
 */
package com.talvatia.pay.saas.amount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvatia.pay.dialog.models.DiscountItemModel;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.model.GeneralConfig;
import com.talvatia.pay.saas.delegate.OrderAmtCalcDelegate;
import com.talvatia.pay.saas.model.PayTypeModel;
import com.talvatia.pay.saas.params.VipPayParams;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseConfirmOrderActivity;
import com.talvatia.pay.saas.activity.ConfirmOrderActivity;
import com.talvatia.pay.saas.activity.FastCashierActivity;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.dialog.ManualDiscontDialog;
import com.talvatia.pay.saas.model.ManualDisModel;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import java.math.BigDecimal;
import java.util.List;

/** What the cashier charges (line discount, confirm and pay): line discounts and their limits, fixed and manual order discounts, coupons, member balance. */
@RunWith(RobolectricTestRunner.class)
public class OrderAmountTest {

    /** The dialog keeps what the confirm screen handed it in private fields. */
    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField searches only the runtime class of owner, not its superclasses, so the
        // named field must be declared there; setAccessible lifts the private check, and get
        // returns the value boxed.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** The discount key at a position, scrolled into the (one key wide) row. */
    private static View chip(RecyclerView row, int position) {
        // A RecyclerView has a view for a position only once that position is laid out. Scrolling
        // first, then measuring and laying out at a fixed 1080 by 200 pixels, binds the key at
        // position, so findViewByPosition returns it rather than null.
        row.scrollToPosition(position);
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 1080, 200);
        return row.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Gson fills only the fields named in the JSON; the rest keep the model's defaults.
     */
    private static DiscountItemModel discount(String json) {
        return new Gson().fromJson(json, DiscountItemModel.class);
    }

    @Test
    public void quickCashierTakesTheTypedAmountLessTheChosenDiscountKey() {
        // 登录带回的折扣键位: 85 折, 减 20 元, 满 20 元才可用的 9 折
        List<DiscountItemModel> keys = new Gson().fromJson("[{\"disId\":1,\"disName\":\"85折\",\"disType\":\"02\",\"disPrice\":85,\"enable\":true,\"canUse\":true},"
                + "{\"disId\":2,\"disName\":\"减20元\",\"disType\":\"01\",\"disAmt\":2000,\"enable\":true,\"canUse\":true},"
                + "{\"disId\":3,\"disName\":\"满20元9折\",\"disType\":\"02\",\"disPrice\":90,\"useInitAmt\":2000,\"enable\":true,\"canUse\":true}]",
                new TypeToken<List<DiscountItemModel>>() { }.getType());
        // The keys go onto the shared user model before the screen is built; the finally block
        // sets the list back to null.
        LoginCtrl.getInstance().getUserModel().setDiscountList(keys);
        DataManager.getInstance().clearPayTypes();
        try {
            // setup() takes the activity through create, start and resume, so its views exist
            // before any key is pressed.
            FastCashierActivity cashier = Robolectric.buildActivity(FastCashierActivity.class).setup().get();
            // Pressing 1, 0, +, 5, = types the sum 10 + 5, which the screen evaluates to 15 yuan.
            for (int key : new int[]{R.id.button_1, R.id.button_0, R.id.button_add, R.id.button_5, R.id.button_equal}) {
                cashier.findViewById(key).performClick();
            }
            // Runs the work posted to the main looper, so the discount key list reflects the new
            // amount before it is counted.
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView chips = cashier.findViewById(R.id.discountRw);
            // 10+5= 得 15 元, 不够满 20 元
            assertEquals(2, chips.getAdapter().getItemCount());
            // Key 0 is the 85% key: 15 × 0.85 = 12.75 yuan to collect, and 15 − 12.75 = 2.25 off.
            chip(chips, 0).performClick();
            assertEquals("￥12.75", ((TextView) cashier.findViewById(R.id.realAmtTv)).getText().toString());
            assertEquals("￥2.25", ((TextView) cashier.findViewById(R.id.disAmtTv)).getText().toString());
            // 减免超过金额时实收为 0
            chip(chips, 1).performClick();
            // The display drops trailing zeros, so taking 20 off 15 yuan shows as "￥0", just as
            // 1000 fen shows as "￥10" in the next test.
            assertEquals("￥0", ((TextView) cashier.findViewById(R.id.realAmtTv)).getText().toString());
        } finally {
            // Restores the shared state even when an assertion fails, so later tests see no
            // discount keys or cached pay types.
            LoginCtrl.getInstance().getUserModel().setDiscountList(null);
            DataManager.getInstance().clearPayTypes();
        }
    }

    @Test
    public void confirmScreenShowsTheCartTotalAndTheManualDiscount() throws Exception {
        // This is the shared cart singleton that the confirm screen reads; the finally block
        // empties it.
        ShopCartManager cart = ShopCartManager.getInstance();
        ProductModel cola = new ProductModel();
        cola.setGoodsId(1L);
        // discountPrice is in fen: 350 is 3.50 yuan.
        cola.setJson("{\"discountPrice\":350}");
        cola.refreshUUID(0);
        ProductModel tea = new ProductModel();
        tea.setGoodsId(2L);
        tea.setJson("{\"discountPrice\":300}");
        tea.refreshUUID(0);
        // 2 × 350 + 1 × 300 = 1000 fen, which the payable and the to-pay fields both show as "￥10"
        // before any discount.
        cart.addProduct(new CartProductModel(2, cola));
        cart.addProduct(new CartProductModel(1, tea));
        try {
            // 点单页"去结算"打开确认页的方式
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class);
            intent.putExtra(BaseConfirmOrderActivity.INTENT_KEY_REMARK, "");
            ConfirmOrderActivity screen = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
            assertEquals("￥10", ((TextView) screen.findViewById(R.id.payAmtTv)).getText().toString());
            assertEquals("￥10", ((TextView) screen.findViewById(R.id.realPayAmtTv)).getText().toString());

            // 手动折扣: 对话框拿到应付金额, 收银员打 85 折后回报减免的金额 (10 - 8.5 元)
            screen.findViewById(R.id.manualDisRl).performClick();
            // The click must open the manual discount dialog; the cast fails if the latest dialog
            // is of another class.
            ManualDiscontDialog dialog = (ManualDiscontDialog) ShadowDialog.getLatestDialog();
            assertEquals(1000, ((ManualDisModel) field(dialog, "manualDisModel")).disAmt);
            ((ManualDiscontDialog.ManualDisContentListener) field(dialog, "listener")).manualDiscount(150, 85.0);
            // The listener's manualDiscount(150, 85.0) reaches the screen: 150 fen shows as
            // "￥1.5", and 1000 − 150 = 850 fen shows as "￥8.5".
            assertEquals("￥1.5", ((TextView) screen.findViewById(R.id.manualDisAmtTv)).getText().toString());
            assertEquals("￥8.5", ((TextView) screen.findViewById(R.id.realPayAmtTv)).getText().toString());
        } finally {
            cart.clearProducts(false);
        }
    }

    @Test
    public void lineDiscountByPercentOrPriceWithinTheShopLimits() {
        // ProductAmtCale keeps the line amount, the discounted amount and the percent in step:
        // setting one of them changes what the others read, as the asserts below show.
        ProductAmtCale line = new ProductAmtCale();
        line.setProductAmt(BigDecimal.valueOf(1000));
        // With neither shop limit switched on, the line may be discounted down to 0 and no maximum
        // is checked.
        assertEquals(0, line.getMinPayAmt().longValue());
        assertFalse(line.isCheckMaxAmt());
        // 85% of 1000 fen gives a discounted amount of 850 and a reduction (getDisAmt) of 150.
        line.setDiscountPct(BigDecimal.valueOf(85));
        assertEquals(850, line.getDiscountAmt().longValue());
        assertEquals(150, line.getDisAmt());
        // 输入折后价(元)得折扣
        line.setDiscountAmtStr("8.8");
        // 8.8 yuan becomes 880 fen, and 880 / 1000 gives the percent string "88.0".
        assertEquals(880, line.getDiscountAmt().longValue());
        assertEquals("88.0", line.getDiscountPctStr());
        line.setDiscountPctStr("33.33");
        // 33.33% of 1000 is 333.3 fen, held as 333.
        assertEquals(333, line.getDiscountAmt().longValue());
        ProductAmtCale free = new ProductAmtCale();
        free.setProductAmt(BigDecimal.ZERO);
        free.setDiscountAmt(BigDecimal.ZERO);
        // A zero line amount does not divide by zero: the percent reads as 0.
        assertEquals(0, free.getDiscountPct().signum());

        // The general config is shared app-wide; the finally block switches both limits back off
        // so other tests see an unlimited line.
        GeneralConfig config = SSAppConfig.getGeneralConfig();
        try {
            // 最低 2 折: 1000 分最多减 800
            config.setSingleLowestState(true);
            config.setSingleLowestDis(20);
            line.setProductAmt(BigDecimal.valueOf(1000));
            // setProductAmt is called again after each config change, before the limits are read.
            // With the lowest discount at 20%, 1000 fen must still pay 200.
            assertEquals(200, line.getMinPayAmt().longValue());
            assertEquals(800, line.getMaxDisAmt());
            assertTrue(line.isCheckMaxAmt());
            // 单笔最多减 500
            config.setSingleLimitState(true);
            config.setSingleLimitDis(500);
            line.setProductAmt(BigDecimal.valueOf(1000));
            // With both limits on, the stricter one holds here: the 500 cap leaves 1000 − 500 =
            // 500 to pay, which is above the 200 set by the 20% floor.
            assertEquals(500, line.getMinPayAmt().longValue());
        } finally {
            config.setSingleLowestState(false);
            config.setSingleLimitState(false);
        }
    }

    @Test
    public void fixedDiscountsApplyToTheDiscountablePartAndReplaceManualOnes() {
        // Each test builds its own delegate, so no state is shared; upgradeAmt recomputes
        // needPayAmt and showTotalDisAmt from whatever has been set so far.
        OrderAmtCalcDelegate order = new OrderAmtCalcDelegate();
        // 1200 分, 其中 200 分的商品不参与整单优惠
        order.setAmt(1200, 200, 1000);
        order.setManualDiscountInfo(100, 90.0);
        order.setDiscountItemModel(discount("{\"disType\":\"02\",\"disPrice\":85}"));
        // The fixed 85% key takes 15% of the 1000 discountable fen, which is 150, and zeroes the
        // manual discount set before it; 1200 − 150 = 1050 is left to pay.
        order.upgradeAmt();
        assertEquals(150, order.getDiscountItemModelAmt());
        assertEquals(0, order.getManualOrderDiscountAmt());
        assertEquals(1050, order.needPayAmt);
        assertEquals(150, order.showTotalDisAmt);

        // 折后金额向下取整
        order.updateDisCount(discount("{\"disType\":\"04\",\"disPrice\":33.33}"));
        // Type 04 keeps 33.33% of 1000: 333.3 fen floors to 333, so the discount is 1000 − 333 =
        // 667. updateDisCount alone refreshes the amount read here, without upgradeAmt.
        assertEquals(667, order.getDiscountItemModelAmt());
        // 减免超过可优惠金额时只减到 0
        order.updateDisCount(discount("{\"disType\":\"01\",\"disAmt\":1500}"));
        order.upgradeAmt();
        // 1500 off is capped at the 1000 discountable fen, which leaves only the 200 excluded fen
        // to pay.
        assertEquals(1000, order.getDiscountItemModelAmt());
        assertEquals(200, order.needPayAmt);

        order.setDiscountItemModel(null);
        order.setManualDiscountInfo(300, 75.0);
        order.upgradeAmt();
        // With the fixed key removed, the manual 300 fen applies again: 1200 − 300 = 900.
        assertEquals(900, order.needPayAmt);
    }

    @Test
    public void couponsThenMemberBalanceComeOffAndTheAmountNeverGoesBelowZero() {
        OrderAmtCalcDelegate order = new OrderAmtCalcDelegate();
        // setAmt with a single value sets a 1000 fen order.
        order.setAmt(1000);
        order.upgradeAmt();
        // 两张 600 分的券: 第二张只抵剩下的 400, 面值够付时券成为支付方式
        PayTypeModel twoCoupons = new Gson().fromJson("{\"payId\":\"TG\",\"discountList\":[{}],\"tmPaydiscountList\":["
                + "{\"faceValue\":600,\"selectCount\":1},{\"faceValue\":600,\"selectCount\":1}]}", PayTypeModel.class);
        order.setCouponPayType(twoCoupons);
        // Each coupon's calcDisAmt is what it actually covers: 600 for the first, then only the
        // 1000 − 600 = 400 still owed for the second.
        assertEquals(600, twoCoupons.getTmPaydiscountList().get(0).calcDisAmt);
        assertEquals(400, twoCoupons.getTmPaydiscountList().get(1).calcDisAmt);
        // Their face values total 1200 and cover the order, so the coupon type "TG" becomes the
        // selected pay type.
        assertEquals("TG", order.getSelectPayType());

        // 团购券 2 x 3 元 (顾客实付 2 x 2.5 元): 抵 600, 其中 500 是额外收款
        PayTypeModel coupon = new Gson().fromJson("{\"payId\":\"MT\",\"discountList\":[{}],\"tmPaydiscountList\":["
                + "{\"faceValue\":300,\"actualReceipts\":250,\"selectCount\":2}]}", PayTypeModel.class);
        // The selection is cleared first, so the check below shows that this coupon does not take
        // it: 2 × 300 = 600 is less than 1000.
        order.setSelectPayType("");
        order.setCouponPayType(coupon);
        order.upgradeAmt();
        assertEquals("", order.getSelectPayType());
        assertEquals(600, order.couponPayRealAmt);
        // The customer paid 2 × 250 = 500 for coupons worth 600. So 500 counts as extra money
        // received, only 600 − 500 = 100 counts as discount, and 1000 − 600 = 400 is still owed.
        assertEquals(500, order.extraPayAmt);
        assertEquals(100, order.showTotalDisAmt);
        assertEquals(400, order.needPayAmt);
        // A face value of 0 yields 0 rather than a division error; a face value of 300 yields 4
        // for this order.
        assertEquals(4, order.getMaxGroupDiscountCount(discount("{\"faceValue\":300}")));
        assertEquals(0, order.getMaxGroupDiscountCount(discount("{\"faceValue\":0}")));

        // 会员券和余额最后扣, 不够扣时应付为 0
        VipPayParams member = new VipPayParams("1");
        member.payWithCoupon("c1", "券", 50);
        // The member coupon of 50 and the balance of 300 come off the 400 still owed: 400 − 50 −
        // 300 = 50.
        member.payMix(300);
        order.setMemPayParams(member);
        order.upgradeAmt();
        assertEquals(50, order.needPayAmt);
        // The params object is changed in place, and upgradeAmt picks the change up without
        // another setMemPayParams call; the amount owed then floors at 0.
        member.payMix(1000);
        order.upgradeAmt();
        assertEquals(0, order.needPayAmt);

        // 免单去掉一切优惠
        order.setFreePay(true);
        // Free pay leaves nothing to pay and drops both the member params and the external pay
        // model.
        order.upgradeAmt();
        assertEquals(0, order.needPayAmt);
        assertNull(order.getMemPayParams());
        assertNull(order.getExtPayModel());
    }
}
