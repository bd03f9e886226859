/*
 * Exercises the app's screens as a logged-in cashier, each opened through route(...) with a
 * SupportFuncMenuModel key, with ShiftChangeActivity and EditOrCreateCloudPrinterActivity also
 * opened straight from a test. Every test builds an activity with Robolectric, taps its views, and
 * reads the intent it started through started(...) to build the next screen. Waiting is done with
 * until(...) on toasts, dialogs, adapters or backend state. Results are checked on screen and in
 * the JSON that backend(path[, body]) returns. BACKEND, LoginCtrl's session, the local product
 * store and SSAppConfig's shop config are shared across tests; the wine SMS test and the
 * server-down test restore what they change in finally blocks.
 */
package com.talvatia.pay.saas.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.saas.R;
import com.fuioupay.deviceservice.StandInDeviceService;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.dialog.SuccessCountDownDialog;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.activity.paytype.PayTypeCreateOrEditActivity;
import com.talvatia.pay.saas.activity.paytype.PayTypeManagerActivity;
import com.talvatia.pay.saas.activity.shiftchange.CustomTimeShiftChangeActivity;
import com.talvatia.pay.saas.activity.shiftchange.ShiftChangeActivity;
import com.talvatia.pay.saas.activity.vip.VipFlowsTest;
import com.talvatia.pay.saas.adapter.ShiftChangeAdapter;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.vip.CustomerModel;
import com.talvatia.pay.saas.route.FyRoute;
import com.talvatia.pay.saas.views.vip.VipSearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Jobs reached through their ARouter paths, logged in as the seed cashier against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RoutedScreensTest extends LoggedInTest {

    /** Then 会员注册 twice: each new member (level, birthday, card number) is found by the phone; an empty or a member's phone is refused. */
    @Test
    public void findMemberByPhoneOpensTheMembersProfileAndRegistersNewOnes() throws Exception {
        // setup() runs the activity through create, start and resume, so its views and the first
        // query exist before any tap.
        QueryMemberActivity vip = Robolectric.buildActivity(QueryMemberActivity.class, route(SupportFuncMenuModel.VIP_QUERY)).setup().get();
        // The phone field belongs to the VipSearchView and is reached through getSearchEt, not by
        // an id on the activity.
        EditText phone = ((VipSearchView) vip.findViewById(R.id.vipSearchView)).getSearchEt();

        phone.setText("13900000009");
        tap(vip.findViewById(R.id.queryTv));
        // An unknown phone only raises this toast, and the following assertNull checks that no
        // screen was started.
        until(() -> "未查到会员信息！！！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(vip).getNextStartedActivity());

        phone.setText("13900000001");
        tap(vip.findViewById(R.id.queryTv));
        // The seeded phone opens the member's profile, and the found CustomerModel travels as the
        // "_model" serializable extra.
        Intent profile = started(vip);
        assertEquals(MemberInfoActivity.class.getName(), profile.getComponent().getClassName());
        CustomerModel member = (CustomerModel) profile.getSerializableExtra("_model");
        assertEquals("OPEN0001", member.getOpenId());
        assertEquals("13900000001", member.getPhone());

        // Each row holds phone, real name and offline card number; the second pass reuses the
        // first row's phone as the already-registered one.
        String[][] joiners = {{"13900000021", "张三", "K021"}, {"13900000022", "李四", "K022"}};
        for (int i = 0; i < joiners.length; i++) {
            // Each pass starts again from the query screen's register entry and builds
            // VipRegisterActivity from the intent that entry started.
            tap(vip.findViewById(R.id.registerRl));
            Intent toRegister = started(vip);
            VipRegisterActivity register = Robolectric.buildActivity(VipRegisterActivity.class, toRegister).setup().get();
            EditText registerPhone = register.findViewById(R.id.phoneEditText);
            registerPhone.setText(i == 0 ? "" : joiners[0][0]); // 先空手机号，再一个已是会员的手机号
            tap(register.findViewById(R.id.subitTextView));
            // The expected refusal follows the phone typed above: on the first pass "请输入11位手机号",
            // on the second "该手机号已是会员：13900000021", the member registered by the first pass.
            String refusal = i == 0 ? "请输入11位手机号" : "该手机号已是会员：" + joiners[0][0];
            until(() -> refusal.equals(ShadowToast.getTextOfLatestToast()));
            // A refused submission must leave the register screen open.
            assertFalse(register.isFinishing());

            // The refused phone is replaced with this pass's own new phone before the rest of the
            // form is filled.
            registerPhone.setText(joiners[i][0]);
            ((EditText) register.findViewById(R.id.nameEditText)).setText(joiners[i][1]);
            ((EditText) register.findViewById(R.id.cardNoEditText)).setText(joiners[i][2]);
            ((EditText) register.findViewById(R.id.pwdEditText)).setText("123456");
            ((EditText) register.findViewById(R.id.cpwdEditText)).setText("123456");
            // The birthday field opens a DatePickerDialog, which is then the latest dialog.
            tap(register.findViewById(R.id.birdayTextView));
            DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // DatePicker months are zero-based, so month 4 with day 20 + i means May 20 on the
            // first pass and May 21 on the second.
            birthday.updateDate(1990, 4, 20 + i);
            birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            tap(register.findViewById(R.id.levelLl));
            // The test waits for an androidx AlertDialog to show, because the date dialog just
            // closed is an android.app dialog and would otherwise still be the latest one.
            until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            ListView levels = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            // The click passes the row's view from the adapter at position 1, with id 1.
            levels.performItemClick(levels.getAdapter().getView(1, null, levels), 1, 1); // 银卡会员
            tap(register.findViewById(R.id.subitTextView));
            // A successful submission finishes the register screen; that is the only sign waited
            // for before its result is read.
            until(register::isFinishing);

            // The register screen's result intent is handed back as if the system returned it for
            // the same request intent.
            shadowOf(vip).receiveResult(toRegister, Activity.RESULT_OK, shadowOf(register).getResultIntent()); // 查询页按新手机号查询
            // The query screen reacts to that result by starting the profile, whose "_model" extra
            // carries the new member.
            CustomerModel joined = (CustomerModel) started(vip).getSerializableExtra("_model");
            assertEquals(joiners[i][0], joined.getPhone());
            assertEquals(joiners[i][1], joined.getRealName());
            assertEquals(joiners[i][2], joined.getOfflineCardNo());
            assertEquals("银卡会员", joined.getLevelName());
            // "1990-05-2" + i yields "1990-05-20" and "1990-05-21", matching the days picked
            // above.
            assertEquals("1990-05-2" + i, joined.getUserBirth());
        }
    }

    /**
     * The seeded shop name is shown, and switching the run switch on then leaving by the back key
     * stores openState "01".
     */
    @Test
    public void shopManagementShowsTheShopAndStoresItsOpenState() throws Exception {
        ShopManagerActivity shop = Robolectric.buildActivity(ShopManagerActivity.class, route(SupportFuncMenuModel.SHOP_MANAGE)).setup().get();
        TextView name = shop.findViewById(R.id.shopNameTv);
        until(() -> "样例门店".contentEquals(name.getText()));

        ((CompoundButton) shop.findViewById(R.id.shopRunSw)).setChecked(true);
        // The back key goes through onKeyDown, and the stored state is checked after it, so the
        // save is tied to leaving the screen.
        shop.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Without a token the backend answers for the first shop; the loop waits until its data
        // gains an openState field, which is only written by the save.
        until(() -> backend("getShopInfo.action").getAsJsonObject("data").has("openState"));
        assertEquals("01", backend("getShopInfo.action").getAsJsonObject("data").get("openState").getAsString());
    }

    @Test
    public void paymentMethodsListsTheShopsAndStoresANewOne() throws Exception {
        // Payment method management lists the shop's three seeded methods, with 现金 first.
        PayTypeManagerActivity manage = Robolectric.buildActivity(PayTypeManagerActivity.class, route(SupportFuncMenuModel.PAY_MANAGE)).setup().get();
        until(() -> manage.getList().size() == 3);
        assertEquals("现金", manage.getList().get(0).getPayName());

        tap(manage.findViewById(R.id.createPayTypeBtn));
        // The create screen is built from the intent the create button started.
        PayTypeCreateOrEditActivity create = Robolectric.buildActivity(PayTypeCreateOrEditActivity.class, started(manage)).setup().get();
        tap(create.findViewById(R.id.saveBtn));
        until(() -> "请输入名称！！".equals(ShadowToast.getTextOfLatestToast())); // 没有名称：不提交
        ((EditText) create.findViewById(R.id.payTypeNameEt)).setText("储值卡");
        // With a name entered, the same save is expected to submit.
        tap(create.findViewById(R.id.saveBtn));
        // 只等替身存下记录、不跑主线程：成功回调里的 syncShopInfo 会写本地库（Arm 上没有）
        for (int i = 0; i < 100 && backend("getPayTypeList.action").getAsJsonArray("data").size() < 4; i++) {
            // At most 100 rounds of 50 ms, about 5 seconds; if the record never arrives, the
            // get(3) that follows fails the test.
            Thread.sleep(50);
        }
        // The new method is appended after the three seeded ones, at index 3.
        JsonObject stored = backend("getPayTypeList.action").getAsJsonArray("data").get(3).getAsJsonObject();
        assertEquals("储值卡", stored.get("payName").getAsString());
        // With only a name typed, the stored types "00" and state "01" are what the screen sends
        // by default.
        assertEquals("00", stored.get("types").getAsString());
        assertEquals("01", stored.get("state").getAsString());

        // 自建的方式可删除：再打开它，点删除
        PayTypeManagerActivity again = Robolectric.buildActivity(PayTypeManagerActivity.class, route(SupportFuncMenuModel.PAY_MANAGE)).setup().get();
        // A fresh manager screen must now list four methods.
        until(() -> again.getList().size() == 4);
        // Row 3 is the method just created; tapping it opens the same create-or-edit screen, here
        // in edit mode.
        tap(row(again.findViewById(R.id.payTypeRw), 3));
        PayTypeCreateOrEditActivity edit = Robolectric.buildActivity(PayTypeCreateOrEditActivity.class, started(again)).setup().get();
        // After the delete icon, the loop waits the same way until the backend list is back to
        // three entries.
        tap(edit.findViewById(R.id.deleteIv));
        for (int i = 0; i < 100 && backend("getPayTypeList.action").getAsJsonArray("data").size() > 3; i++) {
            Thread.sleep(50);
        }
        assertEquals(3, backend("getPayTypeList.action").getAsJsonArray("data").size());
    }

    /** A new coupon method's coupon name is typed where the cursor stands, the field keeping the cursor and the focus. */
    @Test
    public void aCouponNameTypedInTheMiddleKeepsTheCursorThere() throws Exception {
        PayTypeManagerActivity manage = Robolectric.buildActivity(PayTypeManagerActivity.class, route(SupportFuncMenuModel.PAY_MANAGE)).setup().get();
        tap(manage.findViewById(R.id.createPayTypeBtn));
        PayTypeCreateOrEditActivity create = Robolectric.buildActivity(PayTypeCreateOrEditActivity.class, started(manage)).setup().get();
        // Choosing the coupon kind comes first, before the add-coupon button is used.
        tap(create.findViewById(R.id.payTypeCouponRb));
        tap(create.findViewById(R.id.addCouponBtn));
        RecyclerView coupons = create.findViewById(R.id.couponRw);
        // Adding a coupon must produce exactly one row in the coupon list before its name field is
        // used.
        until(() -> coupons.getChildCount() == 1);
        EditText name = coupons.getChildAt(0).findViewById(R.id.coupon_name_et);
        // Focus is requested first so that keeping the focus after the edits can be checked.
        name.requestFocus();
        name.getText().insert(0, "满券");
        // Idling the main looper runs anything posted by the first insert before the cursor is
        // moved.
        shadowOf(Looper.getMainLooper()).idle();
        // Index 1 places the cursor between "满" and "券".
        name.setSelection(1);
        name.getText().insert(1, "减");   // 在"满"后补一个字
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("满减券", name.getText().toString());
        // Inserting one character at index 1 moves the cursor from 1 to 2; a field that rewrote
        // its whole text would lose that cursor.
        assertEquals(2, name.getSelectionStart());
        assertTrue(name.hasFocus());
    }

    /** Switching a method off: a built-in one (with payType) stores state "01", a shop's own one showState "00". */
    @Test
    public void paymentMethodSwitchedOffIsStoredByItsKind() throws Exception {
        PayTypeManagerActivity manage = Robolectric.buildActivity(PayTypeManagerActivity.class, route(SupportFuncMenuModel.PAY_MANAGE)).setup().get();
        // Waits for at least the three seeded methods, so rows 0 and 2 exist.
        until(() -> manage.getList().size() >= 3);
        PayTypeCreateOrEditActivity[] edits = new PayTypeCreateOrEditActivity[2];
        for (int i = 0; i < 2; i++) {
            // i * 2 opens rows 0 and 2; both editors are built before either is saved.
            tap(row(manage.findViewById(R.id.payTypeRw), i * 2));
            edits[i] = Robolectric.buildActivity(PayTypeCreateOrEditActivity.class, started(manage)).setup().get();
        }
        // Each editor is switched off and saved in turn.
        for (PayTypeCreateOrEditActivity edit : edits) {
            ((CompoundButton) edit.findViewById(R.id.openSw)).setChecked(false);
            tap(edit.findViewById(R.id.saveBtn));
        }
        // 同上，只等替身存下记录
        for (int i = 0; i < 100 && !backend("getPayTypeList.action").getAsJsonArray("data").get(2).getAsJsonObject().get("showState").getAsString().equals("00"); i++) {
            Thread.sleep(50);
        }
        JsonArray stored = backend("getPayTypeList.action").getAsJsonArray("data");
        // Row 0, the seeded 现金, is recorded through state, and row 2 through showState.
        assertEquals("01", stored.get(0).getAsJsonObject().get("state").getAsString());
        assertEquals("00", stored.get(2).getAsJsonObject().get("showState").getAsString());
    }

    /** CloudPrintFragment's add button opens the editor with no printer (its host DeviceInfoActivity's layout lacks the title bar it sets). */
    @Test
    public void cloudPrinterEditorStoresAnAddedPrinter() throws Exception {
        // The editor is built from an explicit intent with no extras, which is how it opens with
        // no printer.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditOrCreateCloudPrinterActivity.class);
        EditOrCreateCloudPrinterActivity add = Robolectric.buildActivity(EditOrCreateCloudPrinterActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.printerSnEt)).setText("SN0001");
        ((EditText) add.findViewById(R.id.printerNameEt)).setText("前台");
        row(add.findViewById(R.id.printUseRw), 1).performClick(); // 结账单
        // The save must create the first and only cloud printer record.
        tap(add.findViewById(R.id.saveBtn));
        until(() -> backend("getCloudTermInfoList.action").getAsJsonArray("data").size() == 1);
        JsonObject stored = backend("getCloudTermInfoList.action").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("SN0001", stored.get("tmSerialNo").getAsString());
        assertEquals("前台", stored.get("tmNameCn").getAsString());
        // The stored print-use fields are compared to the exact strings the editor sends for the
        // chosen row.
        assertEquals("1", stored.get("tmTmsParam").getAsString());
        assertEquals("0", stored.get("tmReserve1").getAsString());
    }

    /** The handover shows the session's cash sale of ￥12.5 (快速收银) and cash recharge of ￥100; 自定义时间 prints on the cloud printer; 交班 ends the session. */
    @Test
    public void shiftHandoverShowsTheShiftThenEndsTheSession() throws Exception {
        VipFlowsTest.terminalPrinter(); // 销售单和充值单当即打出，不在打印队列里留给后面的测试
        FastCashierActivity cashier = VipFlowsTest.quickCashier();
        // Keys 1, 2, point and 5 enter the amount 12.5.
        for (int key : new int[]{R.id.button_1, R.id.button_2, R.id.button_point, R.id.button_5}) {
            tap(cashier.findViewById(key));
        }
        // The outer list's first row holds an inner list, and its first item is tapped.
        tap(row(row(cashier.findViewById(R.id.rvp), 0).findViewById(R.id.rv), 0)); // 现金
        // The payment counts as done once a SuccessCountDownDialog is the latest dialog.
        until(() -> ShadowDialog.getLatestDialog() instanceof SuccessCountDownDialog); // 付款成功
        VipFlowsTest.rechargeInCash();

        // The handover screen loads its report for the current session.
        ShiftChangeActivity shift = Robolectric.buildActivity(ShiftChangeActivity.class, route(SupportFuncMenuModel.CHANHE_SHIFTS)).setup().get();
        RecyclerView rows = shift.findViewById(R.id.contentRv);
        // More than one row means the report has arrived.
        until(() -> rows.getAdapter().getItemCount() > 1);
        assertEquals("￥12.5", ((TextView) row(rows, 0).findViewById(R.id.amtTv)).getText().toString()); // 实收
        // The rows are flattened into "title value" strings so that lines can be found by their
        // text.
        List<String> shown = shown(rows);
        // The item after the sales title must be the cash line; the whole list is the failure
        // message.
        assertEquals(shown.toString(), "现金 12.5", shown.get(shown.indexOf("净销售金额 ￥12.5") + 1));
        assertEquals(shown.toString(), "现金(x1) 100", shown.get(shown.indexOf("充值金额 ￥100") + 1));
        // The session's token is the body that identifies the cashier to the backend.
        String token = LoginCtrl.getInstance().getUserModel().getToken();
        String asCashier = "{\"token\":\"" + token + "\"}";
        // While the shift is open, the backend reports cashierId "8001" for this token.
        assertEquals("8001", backend("cashierShiftInfo.action", asCashier).getAsJsonObject("data").get("cashierId").getAsString());

        // 交班页换成本机查询；自定义时间：选开始时间，换成门店查询，打印交给门店的云打印机
        tap(shift.findViewById(R.id.queryShopOrLoaclTypeLl));
        // Custom time opens CustomTimeShiftChangeActivity from an intent the handover screen
        // started.
        tap(shift.findViewById(R.id.customTimeTv));
        CustomTimeShiftChangeActivity custom = Robolectric.buildActivity(CustomTimeShiftChangeActivity.class, started(shift)).setup().get();
        // The begin-time field opens a date picker first.
        tap(custom.findViewById(R.id.beginTimeEt));
        DatePickerDialog day = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 0 is January, because DatePicker months are zero-based.
        day.updateDate(2026, 0, 5);
        day.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the date opens a time picker, so the test waits for it.
        until(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The field then shows the date and time joined in a yyyy-MM-dd HH:mm:ss form.
        until(() -> "2026-01-05 09:30:00".contentEquals(((TextView) custom.findViewById(R.id.beginTimeEt)).getText()));
        // This toggle on the custom screen sets the query to the shop, which the print request
        // carries as queryType "01".
        tap(custom.findViewById(R.id.queryShopOrLoaclTypeLl));
        tap(custom.findViewById(R.id.printLl));
        // The print goes to the shop's cloud printer, which the backend records under
        // "cloudShiftPrints".
        until(() -> BACKEND.recorded("cloudShiftPrints").size() == 1);
        JsonObject print = BACKEND.recorded("cloudShiftPrints").get(0).getAsJsonObject();
        assertEquals("01", print.get("queryType").getAsString());
        assertEquals("2026-01-05 09:30:00", print.get("startTimeStr").getAsString());
        // The end time sent must match whatever the end field shows.
        assertEquals(((TextView) custom.findViewById(R.id.endTimeEt)).getText().toString(), print.get("endTimeStr").getAsString());

        // The handover button starts the login activity set in AppGlobals and logs the cashier
        // out.
        tap(shift.findViewById(R.id.logoutShift));
        assertEquals(AppGlobals.INSTANCE.getLoginAct().getName(), started(shift).getComponent().getClassName());
        assertFalse(LoginCtrl.getInstance().isLogin());
        // The same token's query now gets resultCode "TK04" rather than shift data.
        assertEquals("TK04", backend("cashierShiftInfo.action", asCashier).get("resultCode").getAsString());
    }

    /** The offer to open 快速收银 waits for the user: confirmed after some seconds' thought, the route still opens the cashier. */
    @Test
    public void quickCashierOfferConfirmedAfterAPauseStillOpensTheCashier() throws Exception {
        assumeStore();
        // Every temporary product is removed, one at a time, until findTempProduct returns null.
        for (ProductModel temp; (temp = SqliteProductManager.getInstance().findTempProduct()) != null; ) {
            SqliteProductManager.getInstance().delete(temp);
        }
        LoginCtrl.getInstance().getUserModel().setChainFlag("02"); // 单店才可在此开通
        // ExplainActivity is used only as a plain host to start the route from.
        Activity home = Robolectric.buildActivity(ExplainActivity.class).setup().get();
        FyRoute.INSTANCE.startActivity(home, SupportFuncMenuModel.QUICK_CASHIER, null, -1);
        // The offer is a CommomDialog that must be showing before the pause begins.
        until(() -> ShadowDialog.getLatestDialog() instanceof CommomDialog && ShadowDialog.getLatestDialog().isShowing());
        Thread.sleep(3000); // 读完提示再开通
        // The dialog's submit view confirms the offer, and the cashier must then be the activity
        // started from the host.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        assertEquals(FastCashierActivity.class.getName(), started(home).getComponent().getClassName());
    }

    /** The handover queries as its label says: it opens on 门店查询 (the seed cashier may switch, 501119), and the toggle switches the query and reloads. */
    @Test
    public void shiftHandoverQueriesAsItsQueryTypeLabelSays() throws Exception {
        ShiftChangeActivity shift = Robolectric.buildActivity(ShiftChangeActivity.class, route(SupportFuncMenuModel.CHANHE_SHIFTS)).setup().get();
        RecyclerView rows = shift.findViewById(R.id.contentRv);
        until(() -> rows.getAdapter().getItemCount() > 1);
        TextView label = shift.findViewById(R.id.queryShopOrLoaclTv);
        // The label's line break is part of its text.
        assertEquals("门店\n查询", label.getText().toString());
        tap(shift.findViewById(R.id.goodsListShift));
        // Under the shop query, the goods list is opened with QUERY_TYPE "01".
        assertEquals("01", started(shift).getStringExtra(ShiftChangeActivity.QUERY_TYPE));

        ((ShiftChangeAdapter) rows.getAdapter()).setData(new ArrayList<>());
        tap(shift.findViewById(R.id.queryShopOrLoaclTypeLl));
        // Switching changes the label to the local query.
        assertEquals("本机\n查询", label.getText().toString());
        until(() -> rows.getAdapter().getItemCount() > 1); // 换了查询方式就重新查询
        tap(shift.findViewById(R.id.goodsListShift));
        // The local query passes no QUERY_TYPE extra.
        assertNull(started(shift).getStringExtra(ShiftChangeActivity.QUERY_TYPE));
    }

    @Test
    public void tableQrCodesStoresANewTableAndListsIt() throws Exception {
        TableListForQrCodeActivity tables = Robolectric.buildActivity(TableListForQrCodeActivity.class, route(SupportFuncMenuModel.TABLE_CODE_MANAGE)).setup().get();
        until(() -> tables.getList().size() > 1); // "收款码"和门店的桌台
        // The count is read after loading so that exactly one new table can be expected.
        int before = tables.getList().size();

        tap(tables.findViewById(R.id.generateTableQrCodeBtn));
        // The generate button shows a name-input dialog.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.nameEt)).setText("A1");
        tap(input.findViewById(R.id.sumbitBtn));
        // The list must grow by exactly one, without duplicates.
        until(() -> tables.getList().size() == before + 1);
        assertTrue(tables.getList().stream().anyMatch(t -> "A1".equals(t.getTableNm())));
        // The new table must also be in the backend's table list.
        assertTrue(backend("getTableQrCodeList.action").getAsJsonArray("data").toString().contains("\"tableNm\":\"A1\""));
    }

    /** With the shop's SMS setting on, a bottle of the member's deposit is taken out with the code sent to its phone, and printed. */
    @Test
    public void wineStoreTakesTheMembersDepositedWineOutWithTheSmsCode() throws Exception {
        // The printer service is kept so the printed lines can be read.
        StandInDeviceService printer = VipFlowsTest.terminalPrinter();
        SSAppConfig.getShopConfig().setFetchGoodsNeedSms(true); // 门店设置：取酒需短信验证码
        // The finally block turns the SMS setting off again so later tests run without it.
        try {
            WineStoreActivity wine = Robolectric.buildActivity(WineStoreActivity.class, route(SupportFuncMenuModel.STORE_WINE)).setup().get();
            ((EditText) wine.findViewById(R.id.search_et)).setText("13900000001");
            tap(wine.findViewById(R.id.queryTv));
            TextView place = wine.findViewById(R.id.infoPositionNmTv);
            // The member's deposit is loaded once its position text, containing "A柜", appears.
            until(() -> place.getText().toString().contains("A柜"));
            RecyclerView details = wine.findViewById(R.id.wineDetailsRw);
            // The member has exactly one deposit line.
            assertEquals(1, details.getAdapter().getItemCount());

            tap(row(details, 0).findViewById(R.id.addFl)); // 取 1 瓶
            // Requesting the code makes the backend record an SMS code for the phone, which the
            // wait then picks up.
            tap(wine.findViewById(R.id.getCheckCodeBtn));
            until(() -> VipFlowsTest.smsCode(BACKEND, "13900000001") != null);
            ((EditText) wine.findViewById(R.id.checkCodeEt)).setText(VipFlowsTest.smsCode(BACKEND, "13900000001"));
            tap(wine.findViewById(R.id.getWineTv));
            // The take-out receipt is printed with the total taken.
            until(() -> printer.printed.contains("取出总数: 1"));
            JsonObject kept = backend("getKeepWineList.action", "{\"phone\":\"13900000001\"}").getAsJsonArray("data").get(0).getAsJsonObject();
            // After the take-out, the backend reports 2 bottles remaining for the member.
            assertEquals(2, kept.get("totalRemainNumber").getAsInt());
        } finally {
            SSAppConfig.getShopConfig().setFetchGoodsNeedSms(false);
        }
    }

    /** 存放 from the wine screen: goods counted on the keypad, a position, the phone and days; kept, printed and listed for the phone. */
    @Test
    public void wineDepositIsKeptAndListedForItsPhone() throws Exception {
        assumeStore(); // 商品行读本地库的促销
        StandInDeviceService printer = VipFlowsTest.terminalPrinter();
        // With a cabinet created, the position picker is expected to list exactly one entry.
        backend("createWineCabinet.action", "{\"cabinetNameList\":[\"B柜\"]}");
        WineStoreActivity wine = Robolectric.buildActivity(WineStoreActivity.class, route(SupportFuncMenuModel.STORE_WINE)).setup().get();
        tap(wine.findViewById(R.id.newAddPositionBtn));
        // The deposit screen is built from the intent the add-position button started.
        KeepWineActivity keep = Robolectric.buildActivity(KeepWineActivity.class, started(wine)).setup().get();
        RecyclerView goods = keep.findViewById(R.id.productGridView);
        until(() -> goods.getAdapter().getItemCount() > 0);
        // The first goods' name is kept to compare with the stored deposit line.
        String name = ((TextView) row(goods, 0).findViewById(R.id.nameTv)).getText().toString();
        tap(row(goods, 0));
        // Tapping goods opens a keypad in a popup window, read from the application's latest
        // popup.
        View keypad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((GridView) keypad.findViewById(R.id.gv_keyboard)).performItemClick(null, 1, 1); // 2
        // OK confirms the count from the keypad.
        tap(keypad.findViewById(R.id.btn_ok));

        tap(keep.findViewById(R.id.selectPositionTv));
        SelectWinePosActivitiy places = Robolectric.buildActivity(SelectWinePosActivitiy.class, started(keep)).setup().get();
        RecyclerView positions = places.findViewById(R.id.winePlaceRw);
        // Exactly one position is listed, and it is the one selected below.
        until(() -> positions.getAdapter().getItemCount() == 1);
        tap(row(positions, 0));
        tap(places.findViewById(R.id.confirmBtn));
        // Confirming the position shows a dialog for the phone and the days to keep.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.phoneEt)).setText("13900000002");
        ((EditText) input.findViewById(R.id.dateEt)).setText("30");
        tap(input.findViewById(R.id.confirmTv));
        // The dialog switches to its success layout once the deposit is stored.
        until(() -> input.findViewById(R.id.keepWineLy).getVisibility() == View.VISIBLE);
        tap(input.findViewById(R.id.successTv));
        until(() -> "B柜".contentEquals(((TextView) wine.findViewById(R.id.infoPositionNmTv)).getText())); // 回到取酒页，按手机号列出
        // The backend lists the deposit under the phone that was entered.
        JsonObject kept = backend("getKeepWineList.action", "{\"phone\":\"13900000002\"}").getAsJsonArray("data").get(0).getAsJsonObject();
        JsonObject line = kept.getAsJsonArray("keepWineDetail").get(0).getAsJsonObject();
        assertEquals(name, line.get("goodsName").getAsString());
        // keepNumber 2 is the count entered on the keypad.
        assertEquals(2, line.get("keepNumber").getAsInt());
        until(() -> printer.printed.stream().anyMatch(l -> l.endsWith(": B柜"))); // 存放单
    }

    /** 存放 with the server out of reach: the goods screen says so and stays open, with no goods types. */
    @Test
    public void wineDepositWithTheServerOutOfReachSaysSo() throws Exception {
        WineStoreActivity wine = Robolectric.buildActivity(WineStoreActivity.class, route(SupportFuncMenuModel.STORE_WINE)).setup().get();
        tap(wine.findViewById(R.id.newAddPositionBtn));
        // The intent is captured while the backend still runs, so only the goods screen meets the
        // failure.
        Intent toKeep = started(wine);
        // Clearing toasts keeps an earlier toast from satisfying the wait.
        ShadowToast.reset();
        BACKEND.stop();
        try {
            KeepWineActivity keep = Robolectric.buildActivity(KeepWineActivity.class, toKeep).setup().get();
            until(() -> "网络请求失败,请检查网络".equals(ShadowToast.getTextOfLatestToast()));
            // A failed load must not close the goods screen.
            assertFalse(keep.isFinishing());
        } finally {
            // The backend listens again, and the cloud config URL property is reset to whatever
            // BACKEND.url() now returns, so later tests reach it.
            BACKEND.listen(0);
            System.setProperty(LMAppConfig.CLOUD_CONFIG_URL_SETTING, BACKEND.url());
        }
    }

    /** The handover's rows as shown: each title and each item as its name and figure. */
    private static List<String> shown(RecyclerView rows) {
        // Rows come in two layouts: typeNameTv with typeValueTv, or name with num.
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // Each row comes from row(rows, i), not from the RecyclerView's attached children, so
            // rows outside the visible area are read too.
            View r = row(rows, i);
            TextView name = r.findViewById(R.id.typeNameTv) != null ? r.findViewById(R.id.typeNameTv) : r.findViewById(R.id.name);
            TextView value = r.findViewById(R.id.typeValueTv) != null ? r.findViewById(R.id.typeValueTv) : r.findViewById(R.id.num);
            // A row with neither name view is skipped.
            if (name != null) {
                // Name and figure are joined by one space, e.g. "净销售金额 ￥12.5".
                shown.add(name.getText() + " " + value.getText());
            }
        }
        // Order follows the adapter, so the item after a title is its first line.
        return shown;
    }

    /** The stand-in's answer to a call without a session (the first shop's state). */
    private static JsonObject backend(String path) {
        // An empty JSON object as the body carries no token.
        return backend(path, "{}");
    }
}
