package com.talvatia.pay.saas.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fuioupay.deviceservice.StandInDeviceService;
import com.flyco.tablayout.SegmentTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.LoggedInTest;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.dialog.SuccessCountDownDialog;
import com.talvatia.pay.saas.activity.ExplainActivity;
import com.talvatia.pay.saas.activity.FastCashierActivity;
import com.talvatia.pay.saas.activity.MemberInfoActivity;
import com.talvatia.pay.saas.activity.MemberDisInfoActivity;
import com.talvatia.pay.saas.activity.MemberMoreCouponActivity;
import com.talvatia.pay.saas.activity.QueryMemberActivity;
import com.talvatia.pay.saas.activity.SupportFuncMenuModel;
import com.talvatia.pay.saas.dialog.BarCodeDialog;
import com.talvatia.pay.saas.dialog.PasswordDialog;
import com.talvatia.pay.saas.dialog.vip.VipSmsCodeDialog;
import com.talvatia.pay.saas.fragment.member.VipShopChargeFragment;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.vip.CustomerModel;
import com.talvatia.pay.saas.params.VipPayParams;
import com.talvatia.pay.saas.route.FyRoute;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.EditItemView;
import com.talvatia.pay.saas.views.MemberDisInfoView;
import com.talvatia.pay.saas.views.vip.VipSearchView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import standin.backend.BackendStandIn;

/** Member jobs, logged in as the seed cashier against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VipFlowsTest extends LoggedInTest {

    private ActivityController<MemberInfoActivity> profile;

    /** A profile left open would query again on a later test's member update (EventBus outlives the test's application). */
    @After
    public void closeProfile() {
        if (profile != null) {
            profile.destroy();
            profile = null;
        }
    }

    /** 会员充值 menu: the found member's recharge screen, a fixed rule paid through the QR the customer scans, then the ticket. */
    @Test
    public void rechargeByQrCodeIsRecordedAndPrintedOnceTheCustomerPays() throws Exception {
        StandInDeviceService printer = terminalPrinter();
        VipRechargeActivity recharge = recharge();

        tap(row(recharge.findViewById(R.id.rechargeReluRv), 0)); // 充100元 送10元
        tap(payType(recharge, "客人扫我"));
        tap(recharge.findViewById(R.id.chagreBtn));
        until(() -> ShadowDialog.getLatestDialog() instanceof BarCodeDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog qr = ShadowDialog.getLatestDialog();
        long balance = member().get("balance").getAsLong();
        int recharges = backend("rechargeList.action", "{\"openId\":\"OPEN0001\"}").getAsJsonArray("data").size();
        assertEquals("￥100", ((TextView) qr.findViewById(R.id.payAmtTv)).getText().toString());

        try (InputStream paid = new URL(scan(qr.findViewById(R.id.barCodeIv))).openStream()) {
            paid.readAllBytes(); // 客人扫码付款
        }
        until(() -> !qr.isShowing()); // 每 2 秒查询一次，付款后关闭二维码
        assertEquals("支付成功!", ShadowToast.getTextOfLatestToast());
        JsonArray records = backend("rechargeList.action", "{\"openId\":\"OPEN0001\"}").getAsJsonArray("data");
        assertEquals(recharges + 1, records.size());
        assertEquals(10000, records.get(0).getAsJsonObject().get("orderAmt").getAsLong()); // 最新的在前
        assertEquals(balance + 11000, member().get("balance").getAsLong());
        String now = StringHelp.formatSymbolMoneyFen(balance + 11000);
        assertEquals(now, ((TextView) recharge.findViewById(R.id.topVipBlanceTv)).getText().toString());
        until(() -> printer.printed.contains("当前余额:" + now));
        assertTrue(printer.printed.toString(), printer.printed.containsAll(Arrays.asList("充值金额:￥100", "赠送金额:￥10", "支付方式:扫码支付")));
    }

    /** The same rule paid in cash (the shop's pay types, synced after login, let cash recharge): recorded at once, balance and ticket as the rule gives. */
    @Test
    public void rechargeByRulePaidInCashRaisesTheBalance() throws Exception {
        StandInDeviceService printer = terminalPrinter();
        long balance = member().get("balance").getAsLong();
        rechargeInCash();
        assertEquals(balance + 11000, member().get("balance").getAsLong());
        JsonObject record = backend("rechargeList.action", "{\"openId\":\"OPEN0001\"}").getAsJsonArray("data").get(0).getAsJsonObject(); // 最新的在前
        assertEquals("CASH", record.get("payType").getAsString());
        until(() -> printer.printed.contains("支付方式:现金支付"));
        assertTrue(printer.printed.toString(), printer.printed.contains("充值金额:￥100"));
    }

    /** The shop's recharge list: a member searched for while the day's recharges are still loading is the query it loads next. */
    @Test
    public void rechargeListLoadsTheSearchTypedWhileItLoads() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VipShopChargeFragment charges = new VipShopChargeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, charges).commitNow();
        synchronized (BACKEND) { // 后台未答：今日充值仍在加载
            shadowOf(Looper.getMainLooper()).idle();
            charges.getSearchBinding().searchEt.setText("13900000001");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        }
        until(() -> "13900000001".equals(charges.getParams().queryParam));
    }

    /** The ratio rule's tab: no or a zero amount is refused; an amount shows the gift for its whole multiples of the rule's charge. */
    @Test
    public void ratioRechargeRefusesNoAmountAndShowsTheGiftOfWholeMultiples() throws Exception {
        VipRechargeActivity recharge = recharge();
        tap(((ViewGroup) ((SegmentTabLayout) recharge.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(1)); // 按比例充值：满100送5%，送20积分
        tap(payType(recharge, "客人扫我"));
        EditText amount = recharge.findViewById(R.id.biliInputEt);
        tap(recharge.findViewById(R.id.chagreBtn));
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        amount.setText("0");
        tap(recharge.findViewById(R.id.chagreBtn));
        assertEquals("充值金额须大于0", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof BarCodeDialog); // 没有下单

        TextView gift = recharge.findViewById(R.id.giveMoneySulTv), points = recharge.findViewById(R.id.givePointSulTv);
        amount.setText("99");
        assertEquals("赠送金额:--元", gift.getText().toString());
        amount.setText("250");
        assertEquals("赠送金额:10元", gift.getText().toString());
        assertEquals("赠送积分:40 积分", points.getText().toString());
    }

    /** 购买次卡 from the profile: the shop's card is preselected; paid from the member's balance, it joins the member's cards. */
    @Test
    public void timesCardSoldFromTheProfileIsPaidFromTheBalance() throws Exception {
        StandInDeviceService printer = terminalPrinter();
        MemberInfoActivity profile = profile();
        JsonObject member = member();
        long balance = member.get("balance").getAsLong();
        int owned = member.has("userTimesCardList") ? member.getAsJsonArray("userTimesCardList").size() : 0;
        EditItemView cards = profile.findViewById(R.id.timeCardEi);
        tap(cards.getTestTv());
        Intent intent = started(profile);
        assertEquals(VipBuyCardActivity.class.getName(), intent.getComponent().getClassName());
        VipBuyCardActivity buy = Robolectric.buildActivity(VipBuyCardActivity.class, intent).setup().get();
        RecyclerView payTypes = buy.findViewById(R.id.payTypeRw);
        until(() -> payTypes.getAdapter().getItemCount() == 2); // 首张次卡已选中
        assertEquals("会员支付", ((TextView) row(payTypes, 0).findViewById(R.id.payTypeNmTv)).getText().toString()); // 余额够付
        tap(row(payTypes, 0));
        tap(buy.findViewById(R.id.sumbitBtn));
        until(buy::isFinishing);
        member = member();
        assertEquals(balance - 3000, member.get("balance").getAsLong());
        assertEquals("洗车10次卡", member.getAsJsonArray("userTimesCardList").get(owned).getAsJsonObject().get("cardName").getAsString());
        until(() -> ((owned + 1) + " 张").contentEquals(cards.getContentTv().getText())); // 资料页按会员更新消息重新查询
        until(() -> printer.printed.contains("卡   名:洗车10次卡"));
        assertTrue(printer.printed.toString(), printer.printed.containsAll(Arrays.asList("次卡-充值单", "充值金额:￥30", "支付方式:会员卡")));
    }

    /** The profile's coupon count lists the usable coupons; one used for the amount typed on the keypad is stored as used and printed. */
    @Test
    public void couponUsedFromTheProfileIsStoredAndPrinted() throws Exception {
        StandInDeviceService printer = terminalPrinter();
        MemberInfoActivity profile = profile();
        int coupons = member().get("couponSum").getAsInt();
        tap(profile.findViewById(R.id.couponCountEi));
        MemberMoreCouponActivity list = Robolectric.buildActivity(MemberMoreCouponActivity.class, started(profile)).setup().get();
        View coupon = row(list.findViewById(R.id.memberCouponRv), 0);
        assertEquals("满50减10元", ((TextView) coupon.findViewById(R.id.nameTv)).getText().toString());
        tap(coupon.findViewById(R.id.handleBtn));
        Dialog keypad = ShadowDialog.getLatestDialog(); // 预填券面 10 元，第一个键替换它
        tap(keypad.findViewById(R.id.button_8));
        tap(keypad.findViewById(R.id.confirmBtn));
        until(() -> member().get("couponSum").getAsInt() == coupons - 1);
        until(() -> printer.printed.contains("优惠券名称:满50减10元"));
        assertTrue(printer.printed.toString(), printer.printed.contains("抵扣金额:￥8"));
    }

    /** A coupon amount typed as 0.0 is refused like 0: the coupon is not written off for nothing. */
    @Test
    public void couponAmountTypedAsZeroPointZeroIsRefused() throws Exception {
        MemberInfoActivity profile = profile();
        int coupons = member().get("couponSum").getAsInt();
        tap(profile.findViewById(R.id.couponCountEi));
        MemberMoreCouponActivity list = Robolectric.buildActivity(MemberMoreCouponActivity.class, started(profile)).setup().get();
        tap(row(list.findViewById(R.id.memberCouponRv), 0).findViewById(R.id.handleBtn));
        Dialog keypad = ShadowDialog.getLatestDialog();
        tap(keypad.findViewById(R.id.button_0));
        tap(keypad.findViewById(R.id.button_point));
        tap(keypad.findViewById(R.id.button_0));
        tap(keypad.findViewById(R.id.confirmBtn));
        until(() -> "核销金额不能为0".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(coupons, member().get("couponSum").getAsInt());
    }

    /**
     * 快速收银 from its route: a single shop with no temp product in the store is offered to open the job (the stand-in
     * hands the shop's temp product); the amount typed on the keypad, paid in cash, is the order's one line.
     */
    @Test
    public void quickCashierOpensFromItsRouteAndPrintsTheCashOrder() throws Exception {
        StandInDeviceService printer = terminalPrinter();
        FastCashierActivity cashier = quickCashier();
        tap(cashier.findViewById(R.id.button_2));
        tap(cashier.findViewById(R.id.button_5));
        RecyclerView payTypes = row(cashier.findViewById(R.id.rvp), 0).findViewById(R.id.rv);
        assertEquals("现金", ((TextView) row(payTypes, 0).findViewById(R.id.nameTv)).getText().toString());
        tap(row(payTypes, 0));
        until(() -> ShadowDialog.getLatestDialog() instanceof SuccessCountDownDialog); // 付款成功
        JsonObject order = backend("getOrderList.action", "{\"pageSize\":1}").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("05", order.get("orderState").getAsString());
        assertEquals("CASH", order.get("payType").getAsString());
        JsonObject line = order.getAsJsonArray("detailList").get(0).getAsJsonObject();
        assertEquals(SqliteProductManager.getInstance().findTempProduct().getGoodsId(), line.get("goodsId").getAsLong()); // 开通时存下的临时商品
        assertEquals(2500, line.get("goodsPrice").getAsLong());
    }

    /** 快速收银 from its route, after the offer to open the job: a single shop with no temp product in the store. */
    public static FastCashierActivity quickCashier() throws Exception {
        assumeStore();
        for (ProductModel temp; (temp = SqliteProductManager.getInstance().findTempProduct()) != null; ) {
            SqliteProductManager.getInstance().delete(temp);
        }
        LoginCtrl.getInstance().getUserModel().setChainFlag("02"); // 单店才可在此开通
        Activity home = Robolectric.buildActivity(ExplainActivity.class).setup().get(); // 拦截器在当前界面上问
        FyRoute.INSTANCE.startActivity(home, SupportFuncMenuModel.QUICK_CASHIER, null, -1);
        until(() -> ShadowDialog.getLatestDialog() instanceof CommomDialog && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit)); // 开通快速收银
        return Robolectric.buildActivity(FastCashierActivity.class, started(home)).setup().get();
    }

    /** The profile counts the member's cards; tapping the count lists them with their expiry. */
    @Test
    public void timesCardsOfTheMemberAreListed() throws Exception {
        backend("goBuyCard.action", "{\"openId\":\"OPEN0001\",\"timesCardId\":31,\"payType\":\"CASH\",\"mchntOrderNo\":\"card0001\"}");
        MemberInfoActivity profile = profile();
        EditItemView cards = profile.findViewById(R.id.timeCardEi);
        JsonArray owns = member().getAsJsonArray("userTimesCardList");
        int owned = owns.size();
        assertEquals(owned + " 张", cards.getContentTv().getText().toString());
        tap(cards.getContentTv());
        VipTmCardListActivity list = Robolectric.buildActivity(VipTmCardListActivity.class, started(profile)).setup().get();
        View card = row(list.findViewById(R.id.tmCardRw), owned - 1);
        assertEquals("洗车10次卡", ((TextView) card.findViewById(R.id.tmCardNmTv)).getText().toString());
        assertEquals("10次可用", ((TextView) card.findViewById(R.id.tmCardLimitTv)).getText().toString());
        String until = owns.get(owned - 1).getAsJsonObject().get("expTimeStr").getAsString();
        assertTrue(((TextView) card.findViewById(R.id.validDateTv)).getText().toString().startsWith("有效期至" + until));
        assertEquals(View.GONE, card.findViewById(R.id.selectIv).getVisibility());
    }

    /** Last four digits list the matching members (shop sync turns the fuzzy search on); a pick opens the profile. */
    @Test
    public void lastFourDigitsListTheMatchingMembers() throws Exception {
        LoginCtrl.getInstance().getUserModel().setMemberMobileFuzzy("01");
        QueryMemberActivity vip = Robolectric.buildActivity(QueryMemberActivity.class, route(SupportFuncMenuModel.VIP_QUERY)).setup().get();
        EditText search = ((VipSearchView) vip.findViewById(R.id.vipSearchView)).getSearchEt();
        View matches = vip.findViewById(R.id.searchFl);

        search.setText("9999");
        tap(vip.findViewById(R.id.queryBtn)); // 没有匹配：按输入的四位查询
        until(() -> "未查到会员信息！！！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, matches.getVisibility());

        search.setText("0001"); // 停顿 800 ms 后模糊查询
        until(() -> matches.getVisibility() == View.VISIBLE);
        View match = row(vip.findViewById(R.id.relatedSearchRw), 0);
        assertEquals("王小明", ((TextView) match.findViewById(R.id.vipNameTv)).getText().toString());
        tap(match);
        assertEquals("13900000001", search.getText().toString());
        Intent profile = started(vip);
        assertEquals(MemberInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("OPEN0001", ((CustomerModel) profile.getSerializableExtra("_model")).getOpenId());
    }

    /**
     * The discount panel of a ¥100 order: the server's preferred discount is chosen, one discount at a time,
     * and the balance that cannot join a discount pays mixed with the rest once the discount is dropped.
     */
    @Test
    public void memberDiscountPanelAppliesOneDiscountAndMixesTheBalance() throws Exception {
        AtomicReference<VipPayParams> chosen = new AtomicReference<>();
        AtomicReference<Boolean> byBalance = new AtomicReference<>();
        MemberDisInfoView panel = panel("{\"openId\":\"OPEN0001\",\"appId\":\"APP1\",\"balance\":5000,\"selectDisType\":\"03\","
                + "\"memberLevelDisAmt\":800,\"memberPriceDisAmt\":1000,\"balanceCouponFlag\":\"0\",\"canUseCouponList\":[]}", (p, b) -> {
            chosen.set(p);
            byBalance.set(b);
        });
        TextView real = panel.findViewById(R.id.realAmtTv);
        assertEquals("￥92", real.getText().toString()); // 会员等级优惠 8 元
        assertEquals("已优惠￥8", ((TextView) panel.findViewById(R.id.discountAmtTv)).getText().toString());

        tap(panel.findViewById(R.id.memberPriceMv)); // 改选会员价：等级优惠取消
        assertEquals("￥90", real.getText().toString());
        tap(panel.findViewById(R.id.sumbitBtn));
        assertEquals("04", chosen.get().getDiscountType());
        assertEquals(1000, chosen.get().getCouponAmt());
        assertFalse(byBalance.get()); // 余额不与优惠同享：余额未勾选

        tap(panel.findViewById(R.id.balanceInfoLy)); // 用余额：优惠取消
        assertEquals("￥100", real.getText().toString());
        tap(panel.findViewById(R.id.sumbitBtn));
        assertEquals("00", chosen.get().getDiscountType());
        assertTrue(chosen.get().isMixRechargePay()); // 余额 50 元先付，其余另付
        assertEquals(5000, chosen.get().getBalance());
        assertFalse(byBalance.get());
    }

    /**
     * A member with a pay password pays from the balance only after the password dialog: short ones refused, cancel pays
     * nothing; an order the discount covers whole pays from the balance without it.
     */
    @Test
    public void balancePaymentAsksForTheMembersPassword() throws Exception {
        AtomicReference<VipPayParams> chosen = new AtomicReference<>();
        AtomicReference<Boolean> byBalance = new AtomicReference<>();
        MemberDisInfoView panel = panel("{\"openId\":\"OPEN0001\",\"balance\":20000,\"selectDisType\":\"00\",\"pwdFlag\":\"01\","
                + "\"verifyType\":\"pwd\",\"canUseCouponList\":[]}", (p, b) -> {
            chosen.set(p);
            byBalance.set(b);
        });
        tap(panel.findViewById(R.id.sumbitBtn));
        PasswordDialog pwd = (PasswordDialog) ShadowDialog.getLatestDialog();
        tap(pwd.findViewById(R.id.cancelBtn));
        assertFalse(pwd.isShowing());
        assertNull(chosen.get());

        tap(panel.findViewById(R.id.sumbitBtn));
        pwd = (PasswordDialog) ShadowDialog.getLatestDialog();
        EditText field = pwd.findViewById(R.id.pwdEt);
        field.setText("123");
        tap(pwd.findViewById(R.id.submitBtn));
        assertEquals("密码不能小于6位", ShadowToast.getTextOfLatestToast());
        assertNull(chosen.get());
        field.setText("123456");
        tap(pwd.findViewById(R.id.submitBtn));
        assertFalse(pwd.isShowing());
        assertEquals("YFK", chosen.get().getPayType());
        assertEquals("123456", chosen.get().getUserPw());
        assertEquals("pwd", chosen.get().getVerifyType());
        assertTrue(byBalance.get());

        chosen.set(null);
        panel = panel("{\"openId\":\"OPEN0001\",\"balance\":20000,\"selectDisType\":\"04\",\"memberPriceDisAmt\":12000,\"pwdFlag\":\"01\","
                + "\"verifyType\":\"pwd\",\"canUseCouponList\":[]}", (p, b) -> {
            chosen.set(p);
            byBalance.set(b);
        });
        assertEquals("￥0", ((TextView) panel.findViewById(R.id.realAmtTv)).getText().toString()); // 优惠超过应付：应付 0
        assertEquals("已优惠￥100", ((TextView) panel.findViewById(R.id.discountAmtTv)).getText().toString());
        tap(panel.findViewById(R.id.sumbitBtn)); // 不再要密码
        assertEquals("YFK", chosen.get().getPayType());
        assertEquals("", chosen.get().getVerifyType());
        assertTrue(byBalance.get());
    }

    /**
     * 快速收银's 会员 for the member whose balance pay needs an SMS code (13900000003): a wrong code is refused by the
     * backend, the code sent to the phone pays the order from the balance.
     */
    @Test
    public void balancePaymentBySmsPaysOnceTheSentCodeIsTyped() throws Exception {
        terminalPrinter(); // 销售单当即打出，不在打印队列里留给后面的测试
        FastCashierActivity cashier = quickCashier();
        tap(cashier.findViewById(R.id.button_1));
        tap(cashier.findViewById(R.id.button_0));
        tap(cashier.findViewById(R.id.selectMemberLl)); // 下单后查会员
        QueryMemberActivity vip = Robolectric.buildActivity(QueryMemberActivity.class, started(cashier)).setup().get();
        ((VipSearchView) vip.findViewById(R.id.vipSearchView)).getSearchEt().setText("13900000003");
        tap(vip.findViewById(R.id.queryBtn));
        Intent pay = started(vip);
        String orderNo = String.valueOf(pay.getLongExtra("order_model", 0)); // 查会员前下的单
        MemberDisInfoActivity member = Robolectric.buildActivity(MemberDisInfoActivity.class, pay).setup().get();
        until(() -> "￥10".contentEquals(((TextView) member.findViewById(R.id.realAmtTv)).getText()));
        long balance = member("13900000003").get("balance").getAsLong();
        tap(member.findViewById(R.id.sumbitBtn)); // 余额支付
        Dialog sms = ShadowDialog.getLatestDialog();
        assertTrue(sms instanceof VipSmsCodeDialog);
        tap(sms.findViewById(R.id.smsCodeBtn));
        until(() -> smsCode(BACKEND, "13900000003") != null);
        String sent = smsCode(BACKEND, "13900000003");
        EditText code = (EditText) ((ViewGroup) sms.findViewById(R.id.verificationSmsView)).getChildAt(0);
        code.setText("000000".equals(sent) ? "111111" : "000000");
        until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(sms.isShowing());
        code.setText(sent);
        until(() -> "05".equals(order(orderNo).get("orderState").getAsString()));
        assertEquals("YFK", order(orderNo).get("payType").getAsString());
        assertEquals("OPEN0002", order(orderNo).get("openId").getAsString());
        assertEquals(balance - 1000, member("13900000003").get("balance").getAsLong());
    }

    /** The panel as its host shows it: a member (as the server sends it) on an order of ¥100 that allows member discounts. */
    private static MemberDisInfoView panel(String member, MemberDisInfoView.OnMemberListener listener) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MemberDisInfoView panel = new MemberDisInfoView(host);
        host.setContentView(panel);
        panel.setListener(listener);
        OrderModel order = new OrderModel();
        order.setOrderNo(26121700001L);
        order.setCashierDisAmt(10000L);
        order.setJson("{\"canChooseCustomDis\":true}");
        panel.updateInfo(ObjectJsonMapper.parseJsonObject(member, CustomerModel.class), order);
        return panel;
    }

    /** The terminal's printer (the device service stand-in) as the receipt printer of the print queue. */
    public static StandInDeviceService terminalPrinter() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = "com.fuioupay.deviceservice";
        shadowOf(app.getPackageManager()).installPackage(pkg);
        StandInDeviceService terminal = new StandInDeviceService();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.fuioupay.device_service").setPackage("com.fuioupay.deviceservice"),
                new ComponentName("com.fuioupay.deviceservice", "DeviceService"), terminal);
        SSDeviceManager.getInstance().init(app);
        shadowOf(Looper.getMainLooper()).idle();
        return terminal;
    }

    /** The SMS code the backend stand-in last sent to the phone (it logs each, as a gateway would send it). */
    @SuppressWarnings("unchecked")
    public static String smsCode(BackendStandIn backend, String phone) {
        try {
            Field codes = BackendStandIn.class.getDeclaredField("smsCodes");
            codes.setAccessible(true);
            return ((Map<String, String>) codes.get(backend)).get(phone);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Reads the QR code as the customer's phone does. */
    private static String scan(ImageView code) throws Exception {
        Bitmap qr = ((BitmapDrawable) code.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    /** The recharge screen's pay type of that name. */
    private static View payType(VipRechargeActivity recharge, String name) {
        RecyclerView types = recharge.findViewById(R.id.payTypeRw);
        for (int i = 0; ; i++) {
            if (name.contentEquals(((TextView) row(types, i).findViewById(R.id.payTypeNmTv)).getText())) {
                return row(types, i);
            }
        }
    }

    private static JsonObject member() {
        return member("13900000001");
    }

    private static JsonObject member(String phone) {
        return backend("queryConsumeUserByPhone.action", "{\"phone\":\"" + phone + "\"}").getAsJsonArray("data").get(0).getAsJsonObject();
    }

    private static JsonObject order(String orderNo) {
        return backend("queryOrderByNo.action", "{\"orderNo\":\"" + orderNo + "\"}").getAsJsonObject("data");
    }

    /** The recharge screen as the 会员充值 menu opens it for the seed member. */
    private static VipRechargeActivity recharge() throws Exception {
        return Robolectric.buildActivity(VipRechargeActivity.class, rechargeIntent()).setup().get();
    }

    /**
     * The same screen's first rule (充100元 送10元) paid in cash, once recorded (the shop's pay types, synced after login, let
     * cash recharge; the sync also writes the local store).
     */
    public static void rechargeInCash() throws Exception {
        assumeStore();
        Intent intent = rechargeIntent();
        syncShop();
        VipRechargeActivity recharge = Robolectric.buildActivity(VipRechargeActivity.class, intent).setup().get();
        int recharges = backend("rechargeList.action", "{\"openId\":\"OPEN0001\"}").getAsJsonArray("data").size();
        tap(row(recharge.findViewById(R.id.rechargeReluRv), 0)); // 充100元 送10元
        tap(payType(recharge, "现金支付"));
        tap(recharge.findViewById(R.id.chagreBtn));
        until(() -> backend("rechargeList.action", "{\"openId\":\"OPEN0001\"}").getAsJsonArray("data").size() == recharges + 1);
    }

    private static Intent rechargeIntent() throws Exception {
        QueryMemberActivity vip = Robolectric.buildActivity(QueryMemberActivity.class, route(SupportFuncMenuModel.VIP_CHARGE)).setup().get();
        ViewHelps.getScreen(vip); // 主界面 (BaseMainActivity) 启动时读屏幕尺寸，二维码按它的宽度画
        ((VipSearchView) vip.findViewById(R.id.vipSearchView)).getSearchEt().setText("13900000001");
        tap(vip.findViewById(R.id.queryTv));
        Intent intent = started(vip);
        assertEquals(VipRechargeActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The profile as the member query opens it for the seed member. */
    private MemberInfoActivity profile() throws Exception {
        QueryMemberActivity vip = Robolectric.buildActivity(QueryMemberActivity.class, route(SupportFuncMenuModel.VIP_QUERY)).setup().get();
        ((VipSearchView) vip.findViewById(R.id.vipSearchView)).getSearchEt().setText("13900000001");
        tap(vip.findViewById(R.id.queryTv));
        profile = Robolectric.buildActivity(MemberInfoActivity.class, started(vip)).setup();
        return profile.get();
    }

    /** A user's tap, apart from the previous one by more than ClickUtils' double-click interval. */
    protected static void tap(View v) throws InterruptedException {
        Thread.sleep(800);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
