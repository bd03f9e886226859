package com.talvatia.pay.saas.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.paytype.PayTypeCreateOrEditActivity;
import com.talvatia.pay.saas.activity.paytype.PayTypeManagerActivity;
import com.talvatia.pay.saas.activity.shiftchange.ShiftChangeActivity;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.vip.CustomerModel;
import com.talvatia.pay.saas.views.vip.VipSearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs of section 3 reached through their ARouter paths, logged in as the seed cashier against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RoutedScreensTest extends LoggedInTest {

    @Test
    public void findMemberByPhoneOpensTheMembersProfile() throws Exception {
        QueryMemberActivity vip = Robolectric.buildActivity(QueryMemberActivity.class, route(SupportFuncMenuModel.VIP_QUERY)).setup().get();
        EditText phone = ((VipSearchView) vip.findViewById(R.id.vipSearchView)).getSearchEt();

        phone.setText("13900000009");
        tap(vip.findViewById(R.id.queryTv));
        until(() -> "未查到会员信息！！！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(vip).getNextStartedActivity());

        phone.setText("13900000001");
        tap(vip.findViewById(R.id.queryTv));
        Intent profile = started(vip);
        assertEquals(MemberInfoActivity.class.getName(), profile.getComponent().getClassName());
        CustomerModel member = (CustomerModel) profile.getSerializableExtra("_model");
        assertEquals("OPEN0001", member.getOpenId());
        assertEquals("13900000001", member.getPhone());
    }

    @Test
    public void shopManagementShowsTheShopAndStoresItsOpenState() throws Exception {
        ShopManagerActivity shop = Robolectric.buildActivity(ShopManagerActivity.class, route(SupportFuncMenuModel.SHOP_MANAGE)).setup().get();
        TextView name = shop.findViewById(R.id.shopNameTv);
        until(() -> "样例门店".contentEquals(name.getText()));

        ((CompoundButton) shop.findViewById(R.id.shopRunSw)).setChecked(true);
        shop.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        until(() -> backend("getShopInfo.action").getAsJsonObject("data").has("openState"));
        assertEquals("01", backend("getShopInfo.action").getAsJsonObject("data").get("openState").getAsString());
    }

    @Test
    public void paymentMethodsListsTheShopsAndStoresANewOne() throws Exception {
        PayTypeManagerActivity manage = Robolectric.buildActivity(PayTypeManagerActivity.class, route(SupportFuncMenuModel.PAY_MANAGE)).setup().get();
        until(() -> manage.getList().size() == 3);
        assertEquals("现金", manage.getList().get(0).getPayName());

        tap(manage.findViewById(R.id.createPayTypeBtn));
        // 不 visible()：activity_create_or_edit_pay_type 的 Guideline 没有方向，ConstraintLayout 测量时报错
        PayTypeCreateOrEditActivity create = Robolectric.buildActivity(PayTypeCreateOrEditActivity.class, started(manage)).create().start().resume().get();
        tap(create.findViewById(R.id.saveBtn));
        until(() -> "请输入名称！！".equals(ShadowToast.getTextOfLatestToast())); // 没有名称：不提交
        ((EditText) create.findViewById(R.id.payTypeNameEt)).setText("储值卡");
        tap(create.findViewById(R.id.saveBtn));
        // 只等替身存下记录、不跑主线程：成功回调里的 syncShopInfo 会写本地库（Arm 上没有）
        for (int i = 0; i < 100 && backend("getPayTypeList.action").getAsJsonArray("data").size() < 4; i++) {
            Thread.sleep(50);
        }
        JsonObject stored = backend("getPayTypeList.action").getAsJsonArray("data").get(3).getAsJsonObject();
        assertEquals("储值卡", stored.get("payName").getAsString());
        assertEquals("00", stored.get("types").getAsString());
        assertEquals("01", stored.get("state").getAsString());

        // 自建的方式可删除：再打开它，点删除
        PayTypeManagerActivity again = Robolectric.buildActivity(PayTypeManagerActivity.class, route(SupportFuncMenuModel.PAY_MANAGE)).setup().get();
        until(() -> again.getList().size() == 4);
        tap(row(again.findViewById(R.id.payTypeRw), 3));
        PayTypeCreateOrEditActivity edit = Robolectric.buildActivity(PayTypeCreateOrEditActivity.class, started(again)).setup().get();
        tap(edit.findViewById(R.id.deleteIv));
        for (int i = 0; i < 100 && backend("getPayTypeList.action").getAsJsonArray("data").size() > 3; i++) {
            Thread.sleep(50);
        }
        assertEquals(3, backend("getPayTypeList.action").getAsJsonArray("data").size());
    }

    /** Switching a method off: a built-in one (with payType) stores state "01", a shop's own one showState "00". */
    @Test
    public void paymentMethodSwitchedOffIsStoredByItsKind() throws Exception {
        PayTypeManagerActivity manage = Robolectric.buildActivity(PayTypeManagerActivity.class, route(SupportFuncMenuModel.PAY_MANAGE)).setup().get();
        until(() -> manage.getList().size() >= 3);
        PayTypeCreateOrEditActivity[] edits = new PayTypeCreateOrEditActivity[2];
        for (int i = 0; i < 2; i++) {
            tap(row(manage.findViewById(R.id.payTypeRw), i * 2));
            edits[i] = Robolectric.buildActivity(PayTypeCreateOrEditActivity.class, started(manage)).create().start().resume().get();
        }
        for (PayTypeCreateOrEditActivity edit : edits) {
            ((CompoundButton) edit.findViewById(R.id.openSw)).setChecked(false);
            tap(edit.findViewById(R.id.saveBtn));
        }
        // 同上，只等替身存下记录
        for (int i = 0; i < 100 && !backend("getPayTypeList.action").getAsJsonArray("data").get(2).getAsJsonObject().get("showState").getAsString().equals("00"); i++) {
            Thread.sleep(50);
        }
        JsonArray stored = backend("getPayTypeList.action").getAsJsonArray("data");
        assertEquals("01", stored.get(0).getAsJsonObject().get("state").getAsString());
        assertEquals("00", stored.get(2).getAsJsonObject().get("showState").getAsString());
    }

    /** CloudPrintFragment's add button opens the editor with no printer (its host DeviceInfoActivity's layout lacks the title bar it sets). */
    @Test
    public void cloudPrinterEditorStoresAnAddedPrinter() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditOrCreateCloudPrinterActivity.class);
        EditOrCreateCloudPrinterActivity add = Robolectric.buildActivity(EditOrCreateCloudPrinterActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.printerSnEt)).setText("SN0001");
        ((EditText) add.findViewById(R.id.printerNameEt)).setText("前台");
        row(add.findViewById(R.id.printUseRw), 1).performClick(); // 结账单
        tap(add.findViewById(R.id.saveBtn));
        until(() -> backend("getCloudTermInfoList.action").getAsJsonArray("data").size() == 1);
        JsonObject stored = backend("getCloudTermInfoList.action").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("SN0001", stored.get("tmSerialNo").getAsString());
        assertEquals("前台", stored.get("tmNameCn").getAsString());
        assertEquals("1", stored.get("tmTmsParam").getAsString());
        assertEquals("0", stored.get("tmReserve1").getAsString());
    }

    @Test
    public void shiftHandoverShowsTheShiftThenEndsTheSession() throws Exception {
        ShiftChangeActivity shift = Robolectric.buildActivity(ShiftChangeActivity.class, route(SupportFuncMenuModel.CHANHE_SHIFTS)).setup().get();
        RecyclerView rows = shift.findViewById(R.id.contentRv);
        until(() -> rows.getAdapter().getItemCount() > 0);
        String token = LoginCtrl.getInstance().getUserModel().getToken();
        String asCashier = "{\"token\":\"" + token + "\"}";
        assertEquals("8001", backend("cashierShiftInfo.action", asCashier).getAsJsonObject("data").get("cashierId").getAsString());

        tap(shift.findViewById(R.id.logoutShift));
        assertEquals(AppGlobals.INSTANCE.getLoginAct().getName(), started(shift).getComponent().getClassName());
        assertFalse(LoginCtrl.getInstance().isLogin());
        assertEquals("TK04", backend("cashierShiftInfo.action", asCashier).get("resultCode").getAsString());
    }

    @Test
    public void tableQrCodesStoresANewTableAndListsIt() throws Exception {
        TableListForQrCodeActivity tables = Robolectric.buildActivity(TableListForQrCodeActivity.class, route(SupportFuncMenuModel.TABLE_CODE_MANAGE)).setup().get();
        until(() -> tables.getList().size() == 1); // 只有"收款码"

        tap(tables.findViewById(R.id.generateTableQrCodeBtn));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.nameEt)).setText("A1");
        tap(input.findViewById(R.id.sumbitBtn));
        until(() -> tables.getList().size() == 2);
        assertEquals("A1", tables.getList().get(1).getTableNm());
        assertEquals("A1", backend("getTableQrCodeList.action").getAsJsonArray("data").get(0).getAsJsonObject().get("tableNm").getAsString());
    }

    @Test
    public void wineStoreFindsTheMembersDepositedWine() throws Exception {
        WineStoreActivity wine = Robolectric.buildActivity(WineStoreActivity.class, route(SupportFuncMenuModel.STORE_WINE)).setup().get();
        ((EditText) wine.findViewById(R.id.search_et)).setText("13900000001");
        tap(wine.findViewById(R.id.queryTv));
        TextView place = wine.findViewById(R.id.infoPositionNmTv);
        until(() -> place.getText().toString().contains("A柜"));
        assertEquals(1, ((RecyclerView) wine.findViewById(R.id.wineDetailsRw)).getAdapter().getItemCount());
    }

    /** The stand-in's answer to a call without a session (the first shop's state). */
    private static JsonObject backend(String path) {
        return backend(path, "{}");
    }
}
