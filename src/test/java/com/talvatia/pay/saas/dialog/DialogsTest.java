/*
 * Drives single dialogs through Robolectric, most of them against a local HTTP backend that is
 * started once for the class. The backend's address is published as a system property. Tests that
 * need a session call login first, which signs in through UserLoginManager and waits for its
 * callback. Network answers arrive off the main thread, so waitFor advances the main looper and
 * sleeps in turns until a condition holds; idle only drains what is already queued. Where a test
 * checks that nothing happens, it sleeps a fixed time and then idles. Each test taps views
 * directly and checks callbacks, toasts, whether the dialog is showing, or what the backend
 * recorded.
 */
package com.talvatia.pay.saas.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.ExplainActivity;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.UserLoginManager;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.dialog.models.DiscountItemModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.backend.BackendStandIn;

/** Dialogs whose result shows without the local store. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * Shared by every test in the class, which is why it is static and is created and stopped by
     * the class-level hooks.
     */
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendStandIn(BackendStandIn.loadSeed());
        // Port 0 is passed, and the actual address is read back through url() on the next line.
        backend.listen(0);
        // Stores the backend's address under the property key that LMAppConfig defines for the
        // cloud config URL. This happens before any test calls login, which resets the URL info
        // first.
        System.setProperty(LMAppConfig.CLOUD_CONFIG_URL_SETTING, backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * A menu of type "03" asks for the shop password (ActivityManager.verifyMenuAction); the backend
     * refuses a wrong one (dialog stays, no callback) and the seed shop's 8888 lets the action through.
     */
    @Test
    public void shopPasswordGuardsTheAction() throws Exception {
        login();
        // An ExplainActivity is set up before the verify call so that the password dialog has a
        // live activity to show on.
        Robolectric.buildActivity(ExplainActivity.class).setup();
        List<VerifyMenuModel> menus = new ArrayList<>();
        menus.add(ObjectJsonMapper.parseJsonObject("{\"menuId\":\"" + VerifyAction.DISCOUNT + "\",\"menuType\":\"03\"}", VerifyMenuModel.class));
        // Replaces the shop menu list on the logged-in user, so the verify call below finds
        // exactly this one guarded menu.
        LoginCtrl.getInstance().getUserModel().setShopMenuList(menus);
        List<String> passed = new ArrayList<>();

        ActivityManager.getInstance().verifyMenuAction(VerifyAction.DISCOUNT, (success, msg, action) -> passed.add(success + " " + action.getMenuId()));
        // verifyMenuAction shows the dialog itself, so the test picks it up as the latest dialog
        // Robolectric has seen.
        ShopVerifyDialog dialog = (ShopVerifyDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText pwd = dialog.findViewById(R.id.pwdEt);
        dialog.findViewById(R.id.submitBtn).performClick();
        // Submitting with an empty field puts an error on the field instead of sending anything.
        assertEquals("请输入操作权限密码", pwd.getError().toString());

        pwd.setText("1234");
        dialog.findViewById(R.id.submitBtn).performClick();
        // A fixed wait, not waitFor, because the check is that nothing arrives. The sleep gives
        // the backend time to answer the wrong password, and idle then runs any callback that
        // answer posted.
        Thread.sleep(500);
        idle();
        assertTrue(passed.isEmpty());
        assertTrue(dialog.isShowing());

        pwd.setText("8888");
        dialog.findViewById(R.id.submitBtn).performClick();
        // Waits until the callback fires for the accepted password, polling the looper because the
        // answer comes back asynchronously.
        waitFor(() -> !passed.isEmpty());
        // The action passed back carries the DISCOUNT menu id, which the expected string spells as
        // 500117, together with success true.
        assertEquals(List.of("true 500117"), passed);
        assertFalse(dialog.isShowing());
    }

    /**
     * The coupon picker's +/- rows count each coupon (the listener may refuse); confirm hands back only
     * the coupons with a count, as their selectCount, and with none it stays open.
     */
    @Test
    public void discountPickerReturnsCountedCoupons() {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        List<DiscountItemModel> coupons = new ArrayList<>();
        for (String name : new String[]{"满100减10", "8折券"}) {
            DiscountItemModel m = new DiscountItemModel();
            m.setDisName(name);
            coupons.add(m);
        }
        List<String> picked = new ArrayList<>();
        DiscountListDialog dialog = new DiscountListDialog(activity, coupons);
        dialog.setOnDiscountListener(new DiscountListDialog.OnDiscountListener() {
            @Override
            public boolean onDiscountWillList(List<DiscountItemModel> list, DiscountItemModel model, int position, int value) {
                // Allows a count of at most 2, so the third add tap below is refused and the field
                // stays at 2.
                return value <= 2;
            }

            @Override
            public boolean onDiscountWillClick(DiscountItemModel model, int position, int count) {
                return true;
            }

            @Override
            public void onDiscountList(List<DiscountItemModel> list, boolean isClickAdd) {
                for (DiscountItemModel m : list) {
                    picked.add(m.getDisName() + "x" + m.getSelectCount());
                }
            }
        });
        dialog.show();
        idle();
        android.widget.ListView list = dialog.findViewById(R.id.discountListListView);
        // Confirming before any coupon has a count must leave the dialog open and show the toast
        // asserted two lines down.
        dialog.findViewById(R.id.discountListConfirmBtn).performClick();
        idle();
        assertTrue(dialog.isShowing());
        assertEquals("请选择团购券数量", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // Row 0 is built straight from the adapter instead of being taken from the ListView. The
        // confirm result below shows that its taps reach the coupon models the dialog returns.
        android.view.View row = list.getAdapter().getView(0, null, list);
        for (int i = 0; i < 3; i++) {
            row.findViewById(R.id.discountItemAddCountTv).performClick();
        }
        // Three taps with a limit of 2: counts 1 and 2 are accepted, and the third, asking for 3,
        // is refused by onDiscountWillList.
        assertEquals("2", ((EditText) row.findViewById(R.id.discountItemCountTv)).getText().toString());
        dialog.findViewById(R.id.discountListConfirmBtn).performClick();
        // Only the first coupon has a count, so it alone comes back, as name x selectCount.
        assertEquals(List.of("满100减10x2"), picked);
        assertFalse(dialog.isShowing());
    }

    /**
     * The SMS button refuses a missing, short or non-mobile number before any request; a valid number
     * gets a code from getSmsCode and the button counts down, disabled.
     */
    @Test
    public void smsButtonChecksTheNumberBeforeSending() throws Exception {
        login();
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.talvatia.pay.saas.views.SmsButton sms = new com.talvatia.pay.saas.views.SmsButton(activity);
        EditText phone = new EditText(activity);
        sms.setPhoneEt(phone);
        // Each pair is an input and the toast it must raise. The input also serves as the
        // assertion message, so a failure names the case. The second number has 10 digits and the
        // third has 11.
        String[][] refused = {{"", "发送短信手机号不能为空"}, {"1380013800", "请输入11位手机号"}, {"12345678901", "请输入合法的手机号"}};
        for (String[] c : refused) {
            phone.setText(c[0]);
            sms.performClick();
            idle();
            // Each refused number must raise its toast before any request is sent, which idle
            // alone is enough to show.
            assertEquals(c[0], c[1], org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        phone.setText("13800138000");
        sms.performClick();
        // Polls until the button disables itself, which signals that the code request was accepted
        // and the countdown started.
        waitFor(() -> !sms.isEnabled());
        assertTrue(sms.getText().toString(), sms.getText().toString().startsWith("获取验证码（"));
        // The backend keeps the codes it sent, so a non-null code for the number shows that the
        // request actually reached it.
        assertTrue(com.talvatia.pay.saas.activity.vip.VipFlowsTest.smsCode(backend, "13800138000") != null);
    }

    /**
     * Paying by SCAN (ActivityManager.gotoPayOrder) shows the pay QR built from the order number;
     * another bus message leaves it open, message 52 (paid) closes it.
     */
    @Test
    public void payQrDialogClosesOnPaidMessage() throws Exception {
        login();
        ExplainActivity activity = Robolectric.buildActivity(ExplainActivity.class).setup().get();
        com.talvatia.pay.saas.model.OrderModel order = new com.talvatia.pay.saas.model.OrderModel();
        order.setOrderNo(2612170001L);
        // The order is registered with PayQueryManager before gotoPayOrder, and stopQuery in the
        // finally block ends the query even when an assertion fails.
        com.talvatia.pay.saas.manager.PayQueryManager.getInstance().setModel(order, activity, null);
        try {
            ActivityManager.getInstance().gotoPayOrder("SCAN", order, true, activity, null);
            PayBarCodeDialog dialog = (PayBarCodeDialog) ShadowDialog.getLatestDialog();
            android.view.View qr = dialog.findViewById(R.id.barCodeIv);
            // The QR image is set asynchronously, so the test waits until the ImageView holds a
            // drawable.
            waitFor(() -> ((android.widget.ImageView) qr).getDrawable() != null);
            assertEquals(android.view.View.VISIBLE, qr.getVisibility());
            // A bus message of a type other than PAY_SUCCESS must leave the dialog up.
            org.greenrobot.eventbus.EventBus.getDefault().post(new BaseMessage(11));
            idle();
            assertTrue(dialog.isShowing());
            org.greenrobot.eventbus.EventBus.getDefault().post(new BaseMessage(MessageType.PAY_SUCCESS));
            idle();
            assertFalse(dialog.isShowing());
        } finally {
            com.talvatia.pay.saas.manager.PayQueryManager.getInstance().stopQuery();
        }
    }

    /**
     * The no-amount recharge hint (DialogUtils.showVipChargeHintDialog) pages through its two
     * explanation pictures; the close button shuts it.
     */
    @Test
    public void rechargeHintShowsItsTwoPictures() {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        DialogUtils.showVipChargeHintDialog(activity);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        com.youth.banner.Banner banner = dialog.findViewById(R.id.bannerView);
        // getRealCount counts the pictures given to the banner, not any extra pages it may add for
        // looping.
        assertEquals(2, banner.getRealCount());
        dialog.findViewById(R.id.closeBtn).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * Changing a product's price (DialogUtils.showProductEditPrice, as ProductUtils.prouctEditPriceAction
     * opens it): with the price field emptied, confirm saves nothing and the dialog stays open.
     */
    @Test
    public void productPriceIsNotSavedFromAnEmptyField() throws Exception {
        login();
        ExplainActivity host = Robolectric.buildActivity(ExplainActivity.class).setup().get();
        com.talvatia.pay.saas.model.ProductModel water = new com.talvatia.pay.saas.model.ProductModel();
        water.setGoodsId(10001L);
        water.setGoodsName("矿泉水");
        // The price is stored as 200 and the field shows "2", so the stored value is a hundred
        // times the displayed one.
        water.setDiscountPrice(200L);
        List<Long> saved = new ArrayList<>();
        DialogUtils.showProductEditPrice(host, water, p -> saved.add(p.getDiscountPrice()));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        EditText price = ((com.talvatia.pay.saas.views.TitleEditView) dialog.findViewById(R.id.discountAmtTe)).getEditText();
        assertEquals("2", price.getText().toString());
        price.setText("");
        dialog.findViewById(R.id.confirmBtn).performClick();
        // As in the password test, a fixed wait followed by idle checks that no save callback or
        // request shows up.
        Thread.sleep(500);
        idle();
        assertTrue(saved.toString(), saved.isEmpty());
        assertTrue(dialog.isShowing());
        // Any goods record the backend holds for product 10001 must still have price 200. If none
        // is recorded, the loop asserts nothing.
        for (com.google.gson.JsonElement g : backend.recorded("goods")) {
            if (g.getAsJsonObject().get("goodsId").getAsLong() == 10001L) {
                assertEquals(200, g.getAsJsonObject().get("discountPrice").getAsLong());
            }
        }
    }

    /**
     * The member's forgotten-password dialog (ForgetMemberPwdDialog) asks for a code and is closed
     * before the code's answer comes back; the answer then arrives without crashing.
     */
    @Test
    public void forgetPasswordCodeAnswerAfterClosingDoesNotCrash() throws Exception {
        login();
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.talvatia.pay.saas.model.vip.CustomerModel member = new com.talvatia.pay.saas.model.vip.CustomerModel();
        member.setPhone("13800138001");
        ForgetMemberPwdDialog dialog = new ForgetMemberPwdDialog(activity, R.style.Dialog);
        dialog.setModel(member);
        dialog.show();
        idle();
        assertEquals("13800138001", ((EditText) dialog.findViewById(R.id.phoneEt)).getText().toString());
        // Cancel is tapped right after send with no idle between them, so the code's answer is
        // handled only after the dialog has been dismissed.
        dialog.findViewById(R.id.sendSmsCodeTv).performClick();
        dialog.findViewById(R.id.cancelBtn).performClick();
        assertFalse(dialog.isShowing());
        // The expected toast embeds the number in the form keepPhoneScreat returns for it. The
        // toast is shown through the activity after the dialog is gone.
        String sent = "已向" + com.talvatia.pay.saas.utils.StringHelp.keepPhoneScreat("13800138001") + "发送验证码，请查收!";
        waitFor(() -> sent.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(com.talvatia.pay.saas.activity.vip.VipFlowsTest.smsCode(backend, "13800138001") != null);
    }

    /**
     * A city of the city selector passed through a Bundle as Parcelable comes back with its name and
     * its districts.
     */
    @Test
    public void selectorCityThroughABundleKeepsItsNameAndDistricts() {
        org.devio.hi.ui.cityselector.City city = new org.devio.hi.ui.cityselector.City();
        city.setDistrictName("深圳市");
        org.devio.hi.ui.cityselector.District district = new org.devio.hi.ui.cityselector.District();
        district.setDistrictName("南山区");
        city.getDistricts().add(district);
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putParcelable("city", city);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        // Writing the bundle into a Parcel and reading it back forces real flattening, which a
        // Bundle kept in memory would skip.
        parcel.writeBundle(bundle);
        // Rewinds to the start so that readBundle reads what was just written.
        parcel.setDataPosition(0);

        // City's class loader lets the bundle find the Parcelable class when it unflattens the
        // entry.
        org.devio.hi.ui.cityselector.City back = parcel.readBundle(city.getClass().getClassLoader()).getParcelable("city");
        parcel.recycle();
        assertEquals("深圳市", back.getDistrictName());
        assertEquals(1, back.getDistricts().size());
        assertEquals("南山区", back.getDistricts().get(0).getDistrictName());
    }

    private static void login() throws Exception {
        LMAppConfig.resetUrlInfo();
        // A one-element array lets the lambda hand the status back, since a captured local cannot
        // be reassigned.
        HttpStatus[] result = new HttpStatus[1];
        // Hashes the password with MD5 and formats it as 32 lowercase hex digits. The %032x format
        // pads with leading zeros, which BigInteger's hex form would otherwise drop.
        String pwd = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest("123456".getBytes(StandardCharsets.UTF_8))));
        UserLoginManager.INSTANCE.login("8001", pwd, true, false, status -> result[0] = status);
        waitFor(() -> result[0] != null);
        // On failure the server's message becomes the assertion text.
        assertTrue(result[0].msg, result[0].success);
    }

    private static void idle() {
        // Runs only the tasks already due on the main looper and does not move the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds, each advancing the looper clock by 50 ms and sleeping 20 ms of real
        // time. That gives about 15 s of looper time and at least 6 s of wall time before giving
        // up.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // Checks the condition once more after the loop, so a timeout fails with "timed out" and
        // not silently.
        assertTrue("timed out", done.getAsBoolean());
    }
}
