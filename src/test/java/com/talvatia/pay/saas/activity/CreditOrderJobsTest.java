package com.talvatia.pay.saas.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fuioupay.deviceservice.StandInDeviceService;
import com.google.gson.JsonObject;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.vip.VipFlowsTest;
import com.talvatia.pay.saas.activity.vip.VipTmCardListActivity;
import com.talvatia.pay.saas.dialog.OrderRefundDialog;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.views.EditItemView;
import com.talvatia.pay.saas.views.vip.VipSearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Credit orders settled on the confirm screen, also by a member, and a paid order refunded from its detail, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CreditOrderJobsTest extends LoggedInTest {

    /** 挂账 lists the shop's unpaid credit order with its holder; 处理 opens it on the confirm screen; paid in cash, the backend's and the stored order say CASH and it moves to 销账. */
    @Test
    public void creditOrderFromTheListIsSettledInCash() throws Exception {
        ConfirmOrderActivity confirm = settle("2612170001", "王五 13900000005");
        assertEquals("￥4", ((TextView) confirm.findViewById(R.id.realPayAmtTv)).getText().toString());
        tap(confirm.findViewById(R.id.confirmPayTv));
        until(() -> "CASH".equals(order("2612170001").get("payType").getAsString()));
        assertEquals(400, order("2612170001").get("payAmt").getAsLong());
        until(() -> "CASH".equals(SqliteProductManager.getInstance().findOrder(2612170001L).getPayType())); // 付款后重新查询的订单存在本地
        until(confirm::isFinishing); // 支付成功倒计时后关闭，清空购物车

        CreditOrderActivity credit = Robolectric.buildActivity(CreditOrderActivity.class, route(SupportFuncMenuModel.HALL_ORDER)).setup().get();
        RecyclerView writtenOff = credit.fragments.get(1).getView().findViewById(R.id.listView); // 销账
        until(() -> writtenOff.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, rowOf(writtenOff, "2612170001").findViewById(R.id.bottomBtnLy).getVisibility());
    }

    /** Through the confirm screen's 会员 and the member query: the member found by phone, whose info lists the times card usable for the order, pays the credit order from the balance on the discount panel. */
    @Test
    public void memberOnTheOrderPaysItFromTheBalance() throws Exception {
        String orderNo = juiceOnCredit();
        MemberDisInfoActivity member = memberOn(orderNo);
        TextView real = member.findViewById(R.id.realAmtTv);
        until(() -> "￥6".equals(real.getText().toString()));
        tap(member.findViewById(R.id.gotoMemberInfoIv)); // 会员资料（MemberInfoDialog）：本单可用的次卡
        EditItemView cards = ShadowDialog.getLatestDialog().findViewById(R.id.timeCardEi);
        until(() -> "1 张".contentEquals(cards.getContentTv().getText())); // 持有两张，关联橙汁的一张可用
        tap(cards.getContentTv());
        VipTmCardListActivity usable = Robolectric.buildActivity(VipTmCardListActivity.class, started(member)).setup().get();
        assertEquals("橙汁5次卡", ((TextView) row(usable.findViewById(R.id.tmCardRw), 0).findViewById(R.id.tmCardNmTv)).getText().toString());
        tap(member.findViewById(R.id.sumbitBtn));
        until(() -> "YFK".equals(order(orderNo).get("payType").getAsString()));
        assertEquals("OPEN0001", order(orderNo).get("openId").getAsString());
        assertEquals(600, order(orderNo).get("payAmt").getAsLong());
    }

    /** On the discount panel's 次卡, the member's 橙汁5次卡 picked for an order of one 橙汁 uses one time, and takes ￥6 off, not five times and ￥30. */
    @Test
    public void timesCardPickedForTheOrderUsesOnlyWhatTheOrderHolds() throws Exception {
        MemberDisInfoActivity member = memberOn(juiceOnCredit());
        until(() -> "￥6".contentEquals(((TextView) member.findViewById(R.id.realAmtTv)).getText()));
        tap(member.findViewById(R.id.tmCardRl));
        VipTmCardListActivity cards = Robolectric.buildActivity(VipTmCardListActivity.class, started(member)).setup().get();
        RecyclerView list = cards.findViewById(R.id.tmCardRw);
        until(() -> list.getAdapter().getItemCount() > 0);
        tap(row(list, 0)); // 橙汁5次卡
        assertEquals("5次（已使用1次）", ((TextView) row(list, 0).findViewById(R.id.tmCardLimitTv)).getText().toString());
        tap(cards.findViewById(R.id.sumbitBtn));
        until(() -> "￥6".contentEquals(((TextView) member.findViewById(R.id.tmCardDisAmtTv)).getText()));
        assertEquals("￥0", ((TextView) member.findViewById(R.id.realAmtTv)).getText().toString());
        ShopCartManager.getInstance().clearProducts(false); // 未付款：结账带入的一行不留给下一个测试
    }

    /** The 橙汁5次卡 picked on the panel, then another member queried there (13900000003, no cards): the first member's card is dropped, the order is ￥6 again. */
    @Test
    public void timesCardPickedIsDroppedWhenAnotherMemberIsQueried() throws Exception {
        MemberDisInfoActivity member = memberOn(juiceOnCredit());
        TextView real = member.findViewById(R.id.realAmtTv);
        until(() -> "￥6".contentEquals(real.getText()));
        tap(member.findViewById(R.id.tmCardRl));
        VipTmCardListActivity cards = Robolectric.buildActivity(VipTmCardListActivity.class, started(member)).setup().get();
        RecyclerView list = cards.findViewById(R.id.tmCardRw);
        until(() -> list.getAdapter().getItemCount() > 0);
        tap(row(list, 0)); // 橙汁5次卡
        tap(cards.findViewById(R.id.sumbitBtn));
        until(() -> "￥0".contentEquals(real.getText()));
        ((TextView) member.findViewById(R.id.searchEt)).setText("13900000003");
        tap(member.findViewById(R.id.queryTv));
        until(() -> "李小红".contentEquals(((TextView) member.findViewById(R.id.memberNameTv)).getText()));
        assertEquals("--", ((TextView) member.findViewById(R.id.tmCardDisAmtTv)).getText().toString());
        assertEquals("￥6", real.getText().toString());
        ShopCartManager.getInstance().clearProducts(false); // 未付款：结账带入的一行不留给下一个测试
    }

    /** 退款 on an order sold in cash (奶茶/全糖, 矿泉水) from its detail → a reason → 确定: the backend's and the stored order are refunded ("99") and the refund ticket prints its lines by name and picked spec. */
    @Test
    public void paidOrderIsRefundedFromItsDetailAndItsTicketPrinted() throws Exception {
        StandInDeviceService printer = VipFlowsTest.terminalPrinter();
        String orderNo = CartJobsTest.sellTeaWithFullSugarAndWater();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("intent_order_id", Long.parseLong(orderNo));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        until(() -> detail.getModel() != null && detail.findViewById(R.id.orderRefundTv).getVisibility() == View.VISIBLE);
        tap(detail.findViewById(R.id.orderRefundTv));
        OrderRefundDialog dialog = (OrderRefundDialog) ShadowDialog.getLatestDialog();
        Spinner reasons = dialog.findViewById(R.id.remarkSp);
        until(() -> reasons.getAdapter() != null);
        reasons.setSelection(1); // 店铺太忙
        String reason = reasons.getSelectedItem().toString();
        tap(dialog.findViewById(R.id.submitBtn));
        until(() -> "99".equals(order(orderNo).get("orderState").getAsString()));
        assertEquals(1400, order(orderNo).get("refundAmt").getAsLong());
        until(() -> "99".equals(SqliteProductManager.getInstance().findOrder(Long.parseLong(orderNo)).getOrderState()));
        until(() -> printer.printed.toString().contains("--退款单("));
        assertTrue(printer.printed.toString(), printer.printed.toString().contains("奶茶(全糖)")); // 行带商品名称及所选规格
        assertTrue(printer.printed.toString(), printer.printed.contains("退款原因：" + reason));
        until(() -> ("退款原因：" + reason).contentEquals(((TextView) detail.findViewById(R.id.orderErrorTv)).getText())); // 详情重新加载
    }

    /** A credit order (挂账) of one 橙汁 held by 赵六. */
    private static String juiceOnCredit() {
        JsonObject placed = backend("createOrder.action", "{\"cashierId\":\"8001\",\"accountMemo\":\"赵六\",\"orderDisAmt\":600,\"cashierDisAmt\":600,"
                + "\"detailList\":[{\"goodsId\":10002,\"goodsNumber\":1,\"goodsPrice\":600,\"cashierDisPrice\":600}]}").getAsJsonObject("data");
        String orderNo = placed.get("orderNo").getAsString();
        backend("goPay.action", "{\"orderNo\":\"" + orderNo + "\",\"payType\":\"account\"}"); // 挂账
        return orderNo;
    }

    /** The credit order settled → 会员 → the member found by phone → the discount panel it opens. */
    private static MemberDisInfoActivity memberOn(String orderNo) throws Exception {
        ConfirmOrderActivity confirm = settle(orderNo, "赵六");
        tap(confirm.findViewById(R.id.selectMemberLl));
        QueryMemberActivity vip = Robolectric.buildActivity(QueryMemberActivity.class, started(confirm)).setup().get();
        ((VipSearchView) vip.findViewById(R.id.vipSearchView)).getSearchEt().setText("13900000001");
        tap(vip.findViewById(R.id.queryBtn));
        return Robolectric.buildActivity(MemberDisInfoActivity.class, started(vip)).setup().get();
    }

    /** 挂账 (route) → the credit order's row, showing its holder → 处理 → the confirm screen it opens. */
    private static ConfirmOrderActivity settle(String orderNo, String holder) throws Exception {
        StoreJobsTest.sync("1");
        CreditOrderActivity credit = Robolectric.buildActivity(CreditOrderActivity.class, route(SupportFuncMenuModel.HALL_ORDER)).setup().get();
        RecyclerView list = credit.fragments.get(0).getView().findViewById(R.id.listView);
        until(() -> list.getAdapter().getItemCount() > 0);
        View row = rowOf(list, orderNo);
        assertEquals(holder, ((TextView) row.findViewById(R.id.operatorTv)).getText().toString());
        tap(row.findViewById(R.id.handleOrderBtn));
        Intent intent = started(credit);
        assertEquals(ConfirmOrderActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
    }

    /** The list's row showing the order's number (the list holds other tests' orders too). */
    private static View rowOf(RecyclerView list, String orderNo) {
        for (int i = 0; ; i++) {
            View r = row(list, i);
            if (orderNo.equals(((TextView) r.findViewById(R.id.orderNoTv)).getText().toString())) {
                return r;
            }
        }
    }

    private static JsonObject order(String orderNo) {
        return backend("queryOrderByNo.action", "{\"orderNo\":\"" + orderNo + "\"}").getAsJsonObject("data");
    }
}
