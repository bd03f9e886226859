/*
 * Checks that a received count typed into a logistics goods line is written into the line's model.
 * The adapter is built, fed an order and bound by hand, with no activity screen around it, so
 * rebinding the same holder plays the part of scrolling.
 */
package com.talvatia.pay.saas.activity.stock;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.LoggedInTest;
import com.talvatia.pay.saas.adapter.LogisticsManageGoodsAdapter;
import com.talvatia.pay.saas.model.LogisticsManageOrderModel;
import com.talvatia.pay.saas.model.LogistiscManageGoodsModel;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

/** The logistics detail's goods lines (LogisticsManageGoodsAdapter) as LogisticsModelDetailActivity fills them. */
@RunWith(RobolectricTestRunner.class)
public class LogisticsDetailTest extends LoggedInTest {

    /**
     * A purchase awaiting receipt (进货单, state "02"): the received count typed into a line stays when the line is
     * scrolled away and back (its view bound again), and + then steps from it.
     */
    @Test
    public void typedReceivedCountStaysWhenTheLineIsBoundAgain() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LogisticsManageOrderModel order = new LogisticsManageOrderModel();
        // Type "01" with state "02" is the purchase awaiting receipt that the test method
        // describes.
        order.orderType = "01";
        order.orderState = "02";
        LogistiscManageGoodsModel line = new LogistiscManageGoodsModel();
        line.goodsName = "奶茶";
        line.incomeCount = 6;
        line.cfmOrderGoodsCount = 6;
        order.detailList = new ArrayList<>(Collections.singletonList(line));
        // The adapter gets a null first argument and the goods line layout; the order must be set
        // before the data.
        LogisticsManageGoodsAdapter adapter = new LogisticsManageGoodsAdapter(null, R.layout.item_layout_logistics_manage_goods_new);
        adapter.setOrderModel(order);
        // The data is set once with false, then the temporary count is seeded, then the data is
        // set again.
        adapter.setData(order.detailList, false);
        line.tmpCfmOrderGoodsCount = line.cfmOrderGoodsCount; // as the detail screen seeds it
        adapter.setData(order.detailList);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // A RecyclerView that is never laid out is still enough to create and bind one holder.
        BaseHolder<LogistiscManageGoodsModel> holder = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);

        ((EditText) holder.itemView.findViewById(R.id.countEt)).setText("4");
        assertEquals(4.0, line.tmpCfmOrderGoodsCount, 0);
        adapter.bindViewHolder(holder, 0); // scrolled away and back
        // Rebinding reads the count from tmpCfmOrderGoodsCount, so the field shows 4 rather than
        // the confirmed 6.
        assertEquals("4", ((EditText) holder.itemView.findViewById(R.id.countEt)).getText().toString());
        // + steps from the typed value: 4 becomes 5.
        holder.itemView.findViewById(R.id.addCountTv).performClick();
        assertEquals(5.0, line.tmpCfmOrderGoodsCount, 0);
    }
}
