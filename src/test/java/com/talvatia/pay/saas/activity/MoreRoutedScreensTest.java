/*
 * Drives member and shop screens the way the app reaches them. Each test builds an activity from
 * the intent the previous screen started, read with started(). It taps controls and polls with
 * until() for the asynchronous answer. It then checks both the screen and what the backend stored,
 * queried again through backend(). profile() is the shared entry: it runs the member query for the
 * seed phone number and keeps the controller in a field, so the @After hook can destroy the
 * screen. member() re-reads the seed member, so assertions see stored state rather than what a
 * screen shows.
 */
package com.talvatia.pay.saas.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.vip.ChangeVipInfoActivity;
import com.talvatia.pay.saas.activity.vip.VipFlowsTest;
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

/** More jobs reached as the app reaches them, logged in as the seed cashier against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MoreRoutedScreensTest extends LoggedInTest {

    /**
     * Controller of the last screen profile() opened, kept so closeProfile can destroy it; it
     * stays null in tests that never open a profile.
     */
    private ActivityController<MemberInfoActivity> profile;

    @Test
    public void memberProfileShowsTheFoundMember() throws Exception {
        // Local variable shadows the field; the field still holds the controller for the @After
        // hook.
        MemberInfoActivity profile = profile();
        JsonObject member = member();
        // The expected name is read back from the backend instead of being written into the test,
        // so it follows whatever the seed member is called.
        assertEquals(member.get("realName").getAsString(), ((TextView) profile.findViewById(R.id.memberNameTv)).getText().toString());
        assertEquals("普通会员", ((TextView) profile.findViewById(R.id.memberLevelTv)).getText().toString());
    }

    /** The records list the member's recharges newest first; the newest, on top, is refunded from the balance once confirmed; a paid one is invoiced (开发票) once. */
    @Test
    public void rechargeRecordsListTheMembersRechargesAndRefundThePaidOne() throws Exception {
        syncShop(); // 门店开启开票
        // Posts a cash recharge straight to the backend before the profile opens, so the records
        // screen lists it next to the seed recharge.
        backend("rechargePay.action", "{\"openId\":\"OPEN0001\",\"ruleId\":41,\"payType\":\"CASH\",\"mchntOrderNo\":\"R20261217001\"}"); // 充100元 送10元
        MemberInfoActivity profile = profile();
        // Read after the recharge, so the later drop is measured from a balance that already
        // includes the recharged and given amounts.
        long balance = member().get("balance").getAsLong();
        tap(profile.findViewById(R.id.rechargeDetailFy));
        RechargeDetailActivity records = Robolectric.buildActivity(RechargeDetailActivity.class, started(profile)).setup().get();
        RecyclerView list = records.findViewById(R.id.rechargeRw);
        // Two rows: the seed recharge plus the one just posted; waiting on the count covers the
        // list's asynchronous load.
        until(() -> list.getAdapter().getItemCount() == 2);
        // Row 0 is the newest, so it is the recharge posted above, which the order-number check
        // confirms.
        View newest = row(list, 0);
        assertEquals("R20261217001", ((TextView) newest.findViewById(R.id.orderNoTv)).getText().toString());
        assertEquals(View.VISIBLE, newest.findViewById(R.id.refundBtnTv).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.refundBtnTv).getVisibility()); // 种子的一笔 R20261201001
        assertEquals("现金支付", ((TextView) row(list, 1).findViewById(R.id.payTypeTv)).getText().toString());

        tap(newest.findViewById(R.id.refundBtnTv));
        // The refund only goes through once the dialog's submit is tapped; the dialog is taken as
        // the latest one shown.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit)); // 确认退款
        // The refunded-amount block appearing marks that the list was queried again after the
        // refund.
        until(() -> row(list, 0).findViewById(R.id.refundAmtLl).getVisibility() == View.VISIBLE); // 重新查询：已退款
        // 11000 is the recharge's 100 paid plus 10 given, in hundredths of a yuan, so the whole
        // 110 comes back off the balance.
        assertEquals(balance - 11000, member().get("balance").getAsLong());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.refundBtnTv).getVisibility());
        // The backend's list keeps the screen's order: index 0 is the refunded recharge, index 1
        // the seed one.
        JsonArray stored = backend("rechargeList.action", "{\"openId\":\"OPEN0001\"}").getAsJsonArray("data");
        assertEquals("01", stored.get(0).getAsJsonObject().get("payState").getAsString()); // R20261217001 已退
        assertEquals("00", stored.get(1).getAsJsonObject().get("payState").getAsString());

        // A refunded recharge offers no invoice, so only the older, still-paid row can be
        // invoiced.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.makeInvoiceBtn).getVisibility()); // 已退款的不能开票
        View paid = row(list, 1);
        assertEquals(View.VISIBLE, paid.findViewById(R.id.makeInvoiceBtn).getVisibility());
        tap(paid.findViewById(R.id.makeInvoiceBtn)); // 开发票
        // The button hiding after the re-query shows a recharge can be invoiced only once.
        until(() -> row(list, 1).findViewById(R.id.makeInvoiceBtn).getVisibility() == View.GONE); // 重新查询：已开票
        stored = backend("rechargeList.action", "{\"openId\":\"OPEN0001\"}").getAsJsonArray("data");
        // The stored invoiceState of the paid recharge becomes "1" after invoicing.
        assertEquals("1", stored.get(1).getAsJsonObject().get("invoiceState").getAsString());
    }

    @Test
    public void editingAMemberStoresTheNewNameAndRefusesABadCardNumber() throws Exception {
        MemberInfoActivity profile = profile();
        tap(profile.findViewById(R.id.writeFl)); // 门店权限 600111 有门店确认：显示编辑入口
        // started(profile) returns the intent the edit tap launched; the edit screen is built from
        // it so it receives the member the profile passed.
        Intent intent = started(profile);
        assertEquals(ChangeVipInfoActivity.class.getName(), intent.getComponent().getClassName());
        ChangeVipInfoActivity edit = Robolectric.buildActivity(ChangeVipInfoActivity.class, intent).setup().get();
        EditText card = edit.findViewById(R.id.cardNoEt);

        // An 11-digit card number is refused with a toast before anything is sent, so the stored
        // member keeps its old values.
        card.setText("12345678901");
        tap(edit.findViewById(R.id.subitTextView));
        until(() -> "实体卡号长度不能等于11".equals(ShadowToast.getTextOfLatestToast()));

        // With the card cleared and the name untouched, nothing differs from the stored member, so
        // the screen refuses to submit.
        card.setText("");
        tap(edit.findViewById(R.id.subitTextView));
        until(() -> "没有会员信息要更新！".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) edit.findViewById(R.id.nameEt)).setText("王大明");
        card.setText("C001");
        // A valid card number together with a changed name passes both checks above and is
        // submitted.
        tap(edit.findViewById(R.id.subitTextView));
        // The screen finishes only after the save call returns, so waiting on it orders the
        // backend checks after the update.
        until(edit::isFinishing);
        TextView name = profile.findViewById(R.id.memberNameTv);
        until(() -> "王大明".contentEquals(name.getText())); // 资料页按会员更新消息重新查询
        JsonObject member = member();
        assertEquals("王大明", member.get("realName").getAsString());
        assertEquals("C001", member.get("offlineCardNo").getAsString());
    }

    /** 忘记密码 on the edit screen: the code sent to the member's phone (the button counts down) resets the pay password. */
    @Test
    public void forgottenMemberPasswordIsResetWithTheSmsCode() throws Exception {
        MemberInfoActivity profile = profile();
        tap(profile.findViewById(R.id.writeFl));
        ChangeVipInfoActivity edit = Robolectric.buildActivity(ChangeVipInfoActivity.class, started(profile)).setup().get();
        tap(edit.findViewById(R.id.forgetPwdTv));
        // The dialog must be captured before any other dialog opens, since getLatestDialog only
        // returns the newest.
        Dialog forget = ShadowDialog.getLatestDialog();
        until(() -> "13900000001".contentEquals(((EditText) forget.findViewById(R.id.phoneEt)).getText())); // 显示时填入会员手机号
        tap(forget.findViewById(R.id.sendSmsCodeTv));
        // The send tap is asynchronous; the test waits until the backend holds a code for the
        // phone before reading it.
        until(() -> VipFlowsTest.smsCode(BACKEND, "13900000001") != null);
        assertFalse(forget.findViewById(R.id.sendSmsCodeTv).isEnabled()); // 倒计时中
        ((EditText) forget.findViewById(R.id.smsCodeEt)).setText(VipFlowsTest.smsCode(BACKEND, "13900000001"));
        ((EditText) forget.findViewById(R.id.newPWdEt)).setText("654321");
        ((EditText) forget.findViewById(R.id.cfPwdEt)).setText("654321");
        tap(forget.findViewById(R.id.submitBtn));
        // pwdFlag appears on the stored member only after the reset succeeds, so waiting on it
        // orders the checks after the submit.
        until(() -> member().has("pwdFlag"));
        assertEquals("01", member().get("pwdFlag").getAsString()); // 已设支付密码
        assertNull(VipFlowsTest.smsCode(BACKEND, "13900000001")); // 验证码已用掉
    }

    @Test
    public void winePositionsStoresANewCabinetAndDeletesIt() throws Exception {
        // route() gives the intent the menu entry for the wine store starts.
        WineStoreActivity wine = Robolectric.buildActivity(WineStoreActivity.class, route(SupportFuncMenuModel.STORE_WINE)).setup().get();
        tap(wine.findViewById(R.id.storePositionBtn));
        // The position picker is built from the intent the store screen started.
        SelectWinePosActivitiy places = Robolectric.buildActivity(SelectWinePosActivitiy.class, started(wine)).setup().get();
        RecyclerView list = places.findViewById(R.id.winePlaceRw);
        until(() -> list.getVisibility() == View.GONE); // 还没有位置

        // Both passes type the same name; the list count stays 1 after each pass, and the toast
        // below shows the second was refused.
        for (int i = 0; i < 2; i++) { // 第二次：同名位置不提交
            tap(places.findViewById(R.id.addPositionTv));
            Dialog input = ShadowDialog.getLatestDialog();
            ((EditText) input.findViewById(R.id.inputEt)).setText("B柜");
            tap(input.findViewById(R.id.submitBtn));
            // On the second pass the count is already 1, so this wait returns at once; the toast
            // and backend checks below carry the proof.
            until(() -> list.getAdapter().getItemCount() == 1);
        }
        until(() -> "存放位置已存在".equals(ShadowToast.getTextOfLatestToast()));
        // The backend keeps one cabinet only, so the duplicate never reached it.
        JsonArray stored = backend("getShopWineCabinetList.action", "{}").getAsJsonArray("data");
        assertEquals(1, stored.size());
        assertEquals("B柜", stored.get(0).getAsJsonObject().get("cabinetName").getAsString());

        row(list, 0).performLongClick(); // 长按进入删除
        // The delete icon is looked up again on a freshly bound row, after the long press switched
        // the list into delete mode.
        tap(row(list, 0).findViewById(R.id.deleteIv));
        // Removing the last cabinet hides the list again, as before any cabinet existed.
        until(() -> list.getVisibility() == View.GONE);
        assertEquals(0, backend("getShopWineCabinetList.action", "{}").getAsJsonArray("data").size());
    }

    @Test
    public void editShopProfileStoresTheNewNameOnceEveryFieldIsFilled() throws Exception {
        ShopManagerActivity shop = Robolectric.buildActivity(ShopManagerActivity.class, route(SupportFuncMenuModel.SHOP_MANAGE)).setup().get();
        // Waits for the shop info to load, so the edit screen opens from loaded data rather than
        // an empty screen.
        until(() -> "样例门店".contentEquals(((TextView) shop.findViewById(R.id.shopNameTv)).getText()));
        tap(shop.findViewById(R.id.editShopTv));
        Intent intent = started(shop);
        assertEquals(EditShopInfoActivity.class.getName(), intent.getComponent().getClassName());
        EditShopInfoActivity edit = Robolectric.buildActivity(EditShopInfoActivity.class, intent).setup().get();
        EditText contact = edit.findViewById(R.id.shopContractEt);
        ((EditText) edit.findViewById(R.id.shopNameRt)).setText("样例新店");

        // The name is changed but the contact is still empty, so this first submit must be
        // refused.
        tap(edit.findViewById(R.id.sumbitTv)); // 种子门店没有联系人：不提交
        // The expected toast is taken from the contact field's own hint, with "请输入" when it has
        // none, so the check follows the layout's text.
        String hint = contact.getHint() == null || contact.getHint().length() == 0 ? "请输入" : contact.getHint().toString();
        until(() -> hint.equals(ShadowToast.getTextOfLatestToast()));
        // The backend still holds the old name, which proves the refused submit sent nothing.
        assertEquals("样例门店", backend("getShopInfo.action", "{}").getAsJsonObject("data").get("shopName").getAsString());

        contact.setText("李四");
        tap(edit.findViewById(R.id.sumbitTv));
        until(edit::isFinishing); // 保存成功：回调跑完，一秒后关闭
        // Both changed fields are read back from the backend, not from the screen.
        JsonObject stored = backend("getShopInfo.action", "{}").getAsJsonObject("data");
        assertEquals("样例新店", stored.get("shopName").getAsString());
        assertEquals("李四", stored.get("contacts").getAsString());
    }

    /** The home bell opens the notice centre; a tapped notice is stored as read and opens its detail. */
    @Test
    public void noticeCentreListsTheNoticesAndATappedOneIsReadInItsDetail() throws Exception {
        // Built directly with the notice-centre intent, as the home bell starts it, without going
        // through a menu route.
        Intent bell = new Intent(RuntimeEnvironment.getApplication(), NoticeCenterActivity.class);
        NoticeCenterActivity centre = Robolectric.buildActivity(NoticeCenterActivity.class, bell).setup().get();
        RecyclerView notices = centre.findViewById(R.id.rw);
        // One unread notice is seeded; the list loads asynchronously, hence the wait.
        until(() -> notices.getAdapter().getItemCount() == 1);
        assertEquals(1, backend("queryMchntNoticeList.action", "{\"readState\":\"00\"}").getAsJsonArray("data").size());

        // The tap both marks the notice read at the backend and starts its detail screen.
        tap(row(notices, 0));
        Intent intent = started(centre);
        // Waits until the backend lists no unread notices, since marking read is asynchronous.
        until(() -> backend("queryMchntNoticeList.action", "{\"readState\":\"00\"}").getAsJsonArray("data").size() == 0);
        // The detail is built from the intent the centre started, so it shows the notice that was
        // tapped.
        NoticeDetailActivty detail = Robolectric.buildActivity(NoticeDetailActivty.class, intent).setup().get();
        assertEquals("系统升级通知", ((TextView) detail.findViewById(R.id.messageTitleTv)).getText().toString());
        assertEquals("今晚 23:00 升级收银系统", ((TextView) detail.findViewById(R.id.contentTv)).getText().toString());
    }

    /** A profile left open would refresh on the next test's member update (EventBus outlives the test's application). */
    @After
    public void closeProfile() {
        if (profile != null) {
            // Destroying runs the activity's teardown, so the screen no longer reacts to the next
            // test's member updates.
            profile.destroy();
            // Cleared so a later test that opens no profile does not destroy this controller a
            // second time.
            profile = null;
        }
    }

    private static JsonObject member() {
        // Takes the first match for the seed phone; the query must return at least one member or
        // get(0) throws.
        return backend("queryConsumeUserByPhone.action", "{\"phone\":\"13900000001\"}").getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /** The profile as the member query opens it for the seed member. */
    private MemberInfoActivity profile() throws Exception {
        // Opens the member query from its menu route, as a cashier would.
        QueryMemberActivity vip = Robolectric.buildActivity(QueryMemberActivity.class, route(SupportFuncMenuModel.VIP_QUERY)).setup().get();
        ((VipSearchView) vip.findViewById(R.id.vipSearchView)).getSearchEt().setText("13900000001");
        // The query tap starts the profile for the member found; started(vip) reads that intent.
        tap(vip.findViewById(R.id.queryTv));
        // The controller, not only the activity, is kept in the field, so closeProfile can destroy
        // it after the test.
        profile = Robolectric.buildActivity(MemberInfoActivity.class, started(vip)).setup();
        return profile.get();
    }
}
