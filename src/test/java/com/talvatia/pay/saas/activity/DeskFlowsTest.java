/*
 * Tests the table-order dialogs directly: each one is shown over a bare ExplainActivity, and the
 * listener records what it hands back into a list. The list is compared as a whole at the end, so
 * a callback that fires twice or never also fails. Lines come from line() (3 × 红烧肉 at 2000, i.e.
 * 20.00) and desks from params(). Toasts are read through toast(), which idles the main looper
 * first. The cashier test fetches its list through DataManager from the backend and polls with
 * until() until the dialog opened in that callback appears.
 */
package com.talvatia.pay.saas.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.dialog.CustomerCareDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.OperateTableDialog;
import com.talvatia.pay.saas.model.CartActionModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.params.InitDiglogParams;
import com.talvatia.pay.saas.views.TitleEditView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The table-order dialogs, shown as DeskOrderProductFragment / HeavyDeskListFragment /
 * BaseDeskListFragment show them, with the cart line or desks those hosts pass (the hosts themselves
 * read the local store). Logged in as the seed cashier against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DeskFlowsTest extends LoggedInTest {

    /**
     * Every dialog here is shown on this activity; openHost replaces it before each test.
     */
    ExplainActivity host;

    @Before
    public void openHost() {
        // setup() drives the activity through create, start and resume, so dialogs shown on it can
        // display.
        host = Robolectric.buildActivity(ExplainActivity.class).setup().get();
    }

    /** Change count, split and return a line of 3 (红烧肉, 20.00): each hands back the count chosen, within the line. */
    @Test
    public void lineDialogsHandBackTheChosenCount() throws Exception {
        // Gets one entry per listener call, in call order; the last assertion checks the whole
        // sequence.
        List<String> got = new ArrayList<>();
        DialogUtils.showProductUpdateCount(host, line(), (p, count) -> got.add("count " + count));
        Dialog count = ShadowDialog.getLatestDialog();
        EditText countEt = ((TitleEditView) count.findViewById(R.id.discountProductNumTe)).getEditText();
        assertEquals("3", countEt.getText().toString());
        // A count of 0 is refused with a toast and the dialog stays open, so nothing is added to
        // got.
        countEt.setText("0");
        count.findViewById(R.id.confirmBtn).performClick();
        assertEquals("商品重量不能为0", toast());
        // A fractional count is accepted and reaches the listener unchanged, as "count 2.5".
        countEt.setText("2.5");
        count.findViewById(R.id.confirmBtn).performClick();
        assertFalse(count.isShowing());

        // line() builds a new model on each call, so edits made in one dialog cannot carry over to
        // the next.
        DialogUtils.showSplitProductDialog(host, line(), n -> got.add("split " + n));
        Dialog split = ShadowDialog.getLatestDialog();
        split.findViewById(R.id.addCountTv).performClick(); // 已是整行数量
        for (int i = 0; i < 3; i++) {
            // Pressing - three times from any start of 3 or less would pass 1 without a floor; the
            // assertion shows the count stops at 1.
            split.findViewById(R.id.removeCountTv).performClick(); // 不低于 1
        }
        assertEquals("1", ((EditText) split.findViewById(R.id.countEt)).getText().toString());
        // The listener receives the count as a double, giving "split 1.0".
        split.findViewById(R.id.confirmBtn).performClick();

        // 替身没有 "03" 退菜原因：用内置原因，第一个预选
        DialogUtils.showReturnProductDialog(host, line(), (n, reason, back) -> got.add("return " + n + " " + reason + " " + back));
        Dialog ret = ShadowDialog.getLatestDialog();
        GridView reasons = ret.findViewById(R.id.returnGv);
        // Polls until all four reasons are loaded, because position 3 is clicked next.
        until(() -> reasons.getAdapter().getCount() == 4);
        // One press of - on the line's 3 gives the 2 seen in the expected "return 2.0".
        ret.findViewById(R.id.removeCountTv).performClick();
        // Position 3 is the last of the four reasons; with it picked, confirming needs text in
        // otherEt.
        reasons.performItemClick(null, 3, 3); // 其他原因
        ret.findViewById(R.id.confirmBtn).performClick();
        assertEquals("请输入其他原因", toast());
        ((EditText) ret.findViewById(R.id.otherEt)).setText("汤洒了");
        // This click is what makes the listener's third argument true in the expected entry.
        ret.findViewById(R.id.kcLinearL).performClick();
        ret.findViewById(R.id.confirmBtn).performClick();
        assertFalse(ret.isShowing());

        // The three dialogs in order: the typed 2.5, the floored split of 1, and the return of 2
        // with the typed reason.
        assertEquals(Arrays.asList("count 2.5", "split 1.0", "return 2.0 汤洒了 true"), got);
    }

    /** Return 2 of a line of 3 typed into the count, then one less with -: 1 is returned, not 2. */
    @Test
    public void returnStepsFromTheTypedCount() throws Exception {
        List<String> got = new ArrayList<>();
        DialogUtils.showReturnProductDialog(host, line(), (n, reason, back) -> got.add("return " + n));
        Dialog ret = ShadowDialog.getLatestDialog();
        GridView reasons = ret.findViewById(R.id.returnGv);
        until(() -> reasons.getAdapter().getCount() == 4);
        EditText countEt = ret.findViewById(R.id.countEt);
        // The count is typed over the starting 3; - then steps from the typed 2, giving 1 rather
        // than 2.
        countEt.setText("2");
        ret.findViewById(R.id.removeCountTv).performClick();
        assertEquals("1", countEt.getText().toString());
        ret.findViewById(R.id.confirmBtn).performClick();
        assertEquals(Arrays.asList("return 1.0"), got);
    }

    /** 80% on 2 of the 3 gives 16.00 each and 1 left at full price; more than the line is refused; 赠送 charges 0. */
    @Test
    public void discountGivesThePriceAndTheCountLeftAtFullPrice() throws Exception {
        List<String> got = new ArrayList<>();
        // Records the discount amount, the count left at full price and the reason, in one string.
        DialogUtils.showProductDiscount(host, line(), (p, cale, fullPriced, reason) ->
                got.add(cale.getDiscountAmt().longValue() + " " + fullPriced + " " + reason));
        Dialog dis = ShadowDialog.getLatestDialog();
        // Typing waits until the type spinner has its adapter.
        until(() -> ((Spinner) dis.findViewById(R.id.typeSp)).getAdapter() != null);
        ((TitleEditView) dis.findViewById(R.id.discountTe)).getEditText().setText("80");
        // 80 (%) of 2000 is 1600, shown in yuan as "16".
        assertEquals("16", ((TitleEditView) dis.findViewById(R.id.discountAmtTe)).getEditText().getText().toString());
        EditText num = ((TitleEditView) dis.findViewById(R.id.discountProductNumTe)).getEditText();
        // 4 is more than the line's 3, so it is refused with a toast.
        num.setText("4");
        dis.findViewById(R.id.confirmBtn).performClick();
        assertEquals("折扣商品数量大于下单数量，请重新输入！！！", toast());
        // 2 of 3 discounted leaves 1 at full price, giving "1600 1.0" with the reason the test
        // never picked.
        num.setText("2");
        dis.findViewById(R.id.confirmBtn).performClick();
        assertFalse(dis.isShowing());

        DialogUtils.showProductDiscount(host, line(), (p, cale, fullPriced, reason) ->
                got.add(cale.getDiscountAmt().longValue() + " " + fullPriced + " " + reason));
        Dialog give = ShadowDialog.getLatestDialog();
        until(() -> ((Spinner) give.findViewById(R.id.typeSp)).getAdapter() != null);
        // Giving toggles the label; the listener then gets amount 0 and 0.0 left at full price.
        give.findViewById(R.id.dishGivingTv).performClick();
        assertEquals("取消赠送", ((TextView) give.findViewById(R.id.dishGivingTv)).getText().toString());
        give.findViewById(R.id.confirmBtn).performClick(); // 门店未设 500103：直接放行

        assertEquals(Arrays.asList("1600 1.0 会员优惠", "0 0.0 会员优惠"), got);
    }

    /**
     * With 点餐选择收银员 on, the desk picks a cashier from the shop's list (HeavyDeskListFragment.onClickModel):
     * one must be ticked, the password is required and checked by the backend; the listener gets the verified user.
     */
    @Test
    public void pickedCashierNeedsTheirPassword() throws Exception {
        // Shop config lives for the whole process; the finally block turns the switch off again
        // for later tests.
        SSAppConfig.getShopConfig().setChooseCashier(true);
        try {
            List<CashierInfoModel> picked = new ArrayList<>();
            // The cashier list arrives in data.obj, and the dialog is opened in that callback, so
            // it shows later.
            DataManager.getInstance().shopCashierList(true, data ->
                    DialogUtils.selectCashierDialog(host, (List<CashierInfoModel>) data.obj, false, picked::add));
            // Waits for the cashier dialog itself, identified by its tag layout.
            until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tagFlowLayout) != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The first tag is the logged-in 店长, which comes ticked; clicking it leaves nothing
            // ticked.
            View self = ((ViewGroup) dialog.findViewById(R.id.tagFlowLayout)).getChildAt(0);
            assertEquals("店长", ((TextView) self).getText().toString());
            self.performClick(); // 预选的本人被取消
            dialog.findViewById(R.id.submitBtn).performClick();
            assertEquals("请选择收银员", toast());

            ((ViewGroup) dialog.findViewById(R.id.tagFlowLayout)).getChildAt(0).performClick();
            EditText pwd = dialog.findViewById(R.id.pwdEt);
            pwd.setText("654321");
            // Clears earlier toasts, so the poll below waits for the one produced by this submit.
            ShadowToast.reset();
            dialog.findViewById(R.id.submitBtn).performClick();
            until(() -> ShadowToast.getTextOfLatestToast() != null); // 替身拒绝
            // A rejected password neither calls the listener nor closes the dialog.
            assertTrue(picked.isEmpty() && dialog.isShowing());
            pwd.setText("123456");
            dialog.findViewById(R.id.submitBtn).performClick();
            until(() -> !picked.isEmpty());
            // 8001 is the cashier the backend verifies for the right password.
            assertEquals("8001", picked.get(0).getUserModel().getCashierId());
            assertFalse(dialog.isShowing());
        } finally {
            SSAppConfig.getShopConfig().setChooseCashier(false);
        }
    }

    /**
     * Moving a dish (OperateTableDialog, DeskOrderProductFragment.dishChangeTable) offers the area's desks,
     * one at a time, and at most the line's count; merging (mergeOrder) keeps every desk ticked.
     */
    @Test
    public void tableDialogOffersTheAreasDesksAndCounts() throws Exception {
        // The move carries the line's count of 3; with isPartCount set, part of it can be moved.
        InitDiglogParams move = params(InitDiglogParams.DiglogType.DISH_CHANGE_TABLE);
        move.count = 3;
        move.isPartCount = true;
        move.str = "红烧肉";
        List<String> got = new ArrayList<>();
        OperateTableDialog dialog = new OperateTableDialog(host, move);
        // Records the chosen desk's name and the count moved.
        dialog.setOnConfrimListener((desk, count, print, lessPrint, type) -> got.add(desk.getTableNm() + " " + count));
        dialog.show();
        RecyclerView desks = dialog.findViewById(R.id.deskGridView);
        // With 全部桌台 selected, all three desks are listed.
        assertEquals(3, desks.getAdapter().getItemCount());
        tap(dialog.findViewById(R.id.confrimTv));
        assertEquals("请选择桌台", toast());

        row(desks, 0).performClick(); // A1
        // Row 2 of the area list is B 区, because 全部桌台 takes row 0; the grid narrows to B1.
        row(dialog.findViewById(R.id.deskTypeListView), 2).findViewById(R.id.tvDeskArea).performClick(); // B 区
        assertEquals(1, desks.getAdapter().getItemCount());
        row(desks, 0).performClick(); // B1，A1 不再选中
        // Moving is single-choice: ticking B1 replaces A1, so only deskList.get(2) is selected.
        assertEquals(Arrays.asList(move.deskList.get(2)), dialog.getSelectList());
        EditText count = dialog.findViewById(R.id.countEt);
        // + stays at 3, the line's count, which is the upper bound.
        dialog.findViewById(R.id.addCountTv).performClick();
        assertEquals("3", count.getText().toString());
        // 4 exceeds the line's 3 and is refused; 2 passes as "B1 2.0".
        count.setText("4");
        tap(dialog.findViewById(R.id.confrimTv));
        assertEquals("转台数量有误", toast());
        count.setText("2");
        tap(dialog.findViewById(R.id.confrimTv));
        assertEquals(Arrays.asList("B1 2.0"), got);

        InitDiglogParams merge = params(InitDiglogParams.DiglogType.MEGER_ODER);
        OperateTableDialog mergeDialog = new OperateTableDialog(host, merge);
        mergeDialog.show();
        RecyclerView all = mergeDialog.findViewById(R.id.deskGridView);
        // Merging is multi-choice: A1 and B1 both stay selected, in tap order.
        row(all, 0).performClick();
        row(all, 2).performClick();
        assertEquals(Arrays.asList(merge.deskList.get(0), merge.deskList.get(2)), mergeDialog.getSelectList());
    }

    /** The child-desk picker (HeavyDeskListFragment.hasChildTableList) and the order's action list hand back the row tapped. */
    @Test
    public void pickersHandBackTheTappedRow() throws Exception {
        List<Object> got = new ArrayList<>();
        // Only the desks are used here, so the dialog type 0 does not matter.
        List<DeskInfoModel> children = params(0).deskList.subList(0, 2);
        DialogUtils.showDeskChildDialog(host, children, got::add);
        Dialog pick = ShadowDialog.getLatestDialog();
        // The title counts the two desks passed in.
        assertEquals("共2个子桌台", ((TextView) pick.findViewById(R.id.titleTv)).getText().toString());
        tap(row(pick.findViewById(R.id.recyclerView), 1));
        assertFalse(pick.isShowing());

        // Two actions looked up by code; tapping row 1 should hand back the second.
        List<CartActionModel> actions = Arrays.asList(CartActionModel.getCartActionModel("ca_1"), CartActionModel.getCartActionModel("501113"));
        DialogUtils.showOrderActionsDialog(host, actions, got::add);
        Dialog menu = ShadowDialog.getLatestDialog();
        tap(row(menu.findViewById(R.id.orderActionsRv), 1).findViewById(R.id.cartActionLl));
        assertFalse(menu.isShowing());

        // One shared list for both pickers: the second child desk, then the second action.
        assertEquals(Arrays.asList(children.get(1), actions.get(1)), got);
    }

    /** 意见建议 (BaseDeskListFragment's customerCareIv, PosHomeFragment) shows the service QR code and closes. */
    @Test
    public void customerCareShowsTheServiceCodeAndCloses() {
        DialogUtils.showCustomerCareDialog(host);
        Dialog care = ShadowDialog.getLatestDialog();
        // Checks both the dialog's type and that it is showing.
        assertTrue(care instanceof CustomerCareDialog && care.isShowing());
        assertEquals(View.VISIBLE, care.findViewById(R.id.barCodeIv).getVisibility());
        care.findViewById(R.id.closeIv).performClick();
        assertFalse(care.isShowing());
    }

    /** A table-order line as the order screen passes it: 3 × 红烧肉 at 20.00. */
    private static CartProductModel line() {
        ProductModel p = new ProductModel();
        p.setGoodsName("红烧肉");
        p.setProductSpecName("红烧肉");
        // 2000 is the price in fen, 20.00 yuan, the base for the 80% case (1600).
        p.setGoodsSpecsAmt(2000);
        p.setCashierDisAmt(2000L);
        p.setDiscountPrice(2000L);
        // A count of 3 is the bound that the count, split, return, discount and move dialogs check
        // against.
        return new CartProductModel(3, p);
    }

    /** Desks A1, A2 (area 1) and B1 (area 2), with the areas after the 全部桌台 entry. */
    private static InitDiglogParams params(int type) {
        InitDiglogParams params = new InitDiglogParams();
        params.dialogType = type;
        params.deskList = new ArrayList<>();
        params.deskTypelList = new ArrayList<>();
        // Each desk gets termId "T" plus its name, state "02" and its area id: A1 and A2 in area
        // 1, B1 in area 2.
        for (String[] d : new String[][]{{"A1", "1"}, {"A2", "1"}, {"B1", "2"}}) {
            DeskInfoModel desk = new DeskInfoModel();
            desk.setTableNm(d[0]);
            desk.setTermId("T" + d[0]);
            desk.setTableState("02");
            desk.setAreaId(Long.parseLong(d[1]));
            params.deskList.add(desk);
        }
        // Area ids 0 to 2 are added in order, so each area's list index equals its id, and 0 is
        // the 全部桌台 entry.
        for (long id = 0; id <= 2; id++) {
            DeskAreaModel area = new DeskAreaModel();
            area.setAreaId(id);
            area.setAreaName(id == 0 ? "全部桌台" : (id == 1 ? "A 区" : "B 区"));
            params.deskTypelList.add(area);
        }
        return params;
    }

    /** The latest toast, once the main looper has shown it (AppInfoUtils.toast posts it). */
    private static String toast() {
        // The toast is posted to the main looper; idling it shows the toast before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }
}
