package com.talvatia.pay.saas.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Credit orders (J44) settled on the confirm screen (J32), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CreditOrderJobsTest extends LoggedInTest {

    /** J44, J32: 挂账 lists the shop's unpaid credit order; 处理 opens it on the confirm screen, where cash settles it at the backend. */
    @Test
    public void creditOrderFromTheListIsSettledInCash() throws Exception {
        StoreJobsTest.sync("1");
        CreditOrderActivity credit = Robolectric.buildActivity(CreditOrderActivity.class, route(SupportFuncMenuModel.HALL_ORDER)).setup().get();
        RecyclerView list = credit.fragments.get(0).getView().findViewById(R.id.listView);
        until(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("2612170001", ((TextView) row(list, 0).findViewById(R.id.orderNoTv)).getText().toString());
        assertEquals("王五 13900000005", ((TextView) row(list, 0).findViewById(R.id.operatorTv)).getText().toString());

        tap(row(list, 0).findViewById(R.id.handleOrderBtn));
        Intent intent = started(credit);
        assertEquals(ConfirmOrderActivity.class.getName(), intent.getComponent().getClassName());
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        assertEquals("￥4", ((TextView) confirm.findViewById(R.id.realPayAmtTv)).getText().toString());
        tap(confirm.findViewById(R.id.confirmPayTv));
        until(() -> "CASH".equals(backend("queryOrderByNo.action", "{\"orderNo\":\"2612170001\"}").getAsJsonObject("data").get("payType").getAsString()));
        assertEquals(400, backend("queryOrderByNo.action", "{\"orderNo\":\"2612170001\"}").getAsJsonObject("data").get("payAmt").getAsLong());
    }
}
