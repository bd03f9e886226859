/*
 * Shows orders that were put on hold and saved in SQLite. The user can expand one at a time, then
 * either void it or load its products back into the shopping cart. initData reloads
 * dbOrderModelList from the store and refreshes the adapter. Tapping a row makes it the only
 * selected one and stores it in currentModel. Both buttons act on currentModel: voiding removes
 * the stored order and reloads the list, while retrieving adds its products to ShopCartManager and
 * closes the screen.
 */
package com.talvatia.pay.saas.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.PendingProductAdapter;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DBOrderModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.ListViewForScrollView;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.datepicker.DateFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class PendingDishsActivity extends BaseActivity {

    private RecyclerView listView;
    private TextView getOrderTv;
    private TextView deleteTv;
    private NoDataView noDataView;

    /**
     * Adapter data, refilled in place by initData. The isSelect field of each item is that row's
     * expanded state.
     */
    private List<DBOrderModel> dbOrderModelList = new ArrayList<>();
    private QuickAdapter<DBOrderModel> adapter;
    /**
     * The one expanded order, or null when none is expanded; both buttons read it.
     */
    private DBOrderModel currentModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_dishs);

    }

    @Override
    protected void initViews() {
        listView = findViewById(R.id.listView);
        listView.setLayoutManager(new LinearLayoutManager(this));
        getOrderTv = findViewById(R.id.getOrderTv);
        deleteTv = findViewById(R.id.deleteTv);
        noDataView = findViewById(R.id.noDataView);
        titleBarLayout.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getOrderTv.setOnClickListener(this);
        deleteTv.setOnClickListener(this);
        adapter = new QuickAdapter<DBOrderModel>(dbOrderModelList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_pending_dishs_group;
            }

            @Override
            public void convert(VH holder, DBOrderModel model, final int position) {
                ImageView selectIv = holder.getView(R.id.selectIv);
                // The display number is id + 1, padded to three digits. For example, id 4 gives
                // "005" and id 41 gives "042". Id 999 gives "1000", because longer strings are
                // left unchanged.
                String orderNo = "" + (model.getId() + 1);
                if (orderNo.length() == 1) {
                    orderNo = "00" + orderNo;
                } else if (orderNo.length() == 2) {
                    orderNo = "0" + orderNo;
                }
                holder.setText(R.id.orderNoTv, orderNo);
                holder.setText(R.id.carishNameTv, "收银员：" + model.getCashier());
                holder.setText(R.id.productCountTv, "总数：" + StringHelp.formatDoubleCount(model.getTotalCount()));
                holder.setText(R.id.productTotalAmtTv, "总额：" + StringHelp.formatMoneyFen(model.getTotalAmt()));
                holder.setText(R.id.timeTv, "创建时间：" + DateFormatUtils.long2Str(model.getTimeCrt(), true));
                selectIv.setSelected(model.isSelect);
                ListViewForScrollView iv_product_recycle = holder.getView(R.id.productListView);
                // Each bind builds a fresh product list and nested adapter from the stored order.
                // The nested list is shown only while the order is selected.
                final List<CartProductModel> listDatas = CartHelps.getPeedingOrder(model);
                iv_product_recycle.setAdapter(new PendingProductAdapter(PendingDishsActivity.this, listDatas));
                if (model.isSelect) {
                    iv_product_recycle.setVisibility(View.VISIBLE);
                } else {
                    iv_product_recycle.setVisibility(View.GONE);
                }
                // Selection is exclusive: every other row is cleared, this one toggles, and
                // currentModel follows it. notifyDataSetChanged rebinds all rows, so only the
                // selected order shows its products.
                holder.itemView.setOnClickListener(v -> {
                    for (int i = 0; i < dbOrderModelList.size(); i++) {
                        if (position != i) {
                            dbOrderModelList.get(i).isSelect = false;
                        }
                    }
                    model.isSelect = !model.isSelect;
                    if (model.isSelect) {
                        currentModel = model;
                    } else {
                        currentModel = null;
                    }
                    notifyDataSetChanged();
                });
            }
        };
        listView.setAdapter(adapter);
        initData();
    }

    /**
     * 初始化待处理菜单
     */
    private void initData() {
        dbOrderModelList.clear();
        dbOrderModelList.addAll(SqliteProductManager.getInstance().getPendingOrderList());
        // The empty view appears only when the store has no pending orders.
        noDataView.setVisibility(dbOrderModelList.isEmpty()?View.VISIBLE:View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.deleteTv) {
            //作废
            if (currentModel == null || !currentModel.isSelect) {
                AppInfoUtils.toast("请选择要作废的记录");
                return;
            }
            // The order is deleted by its stored id and the list is reread from SQLite. The
            // remaining orders keep their display numbers, since those come from ids, not
            // positions.
            SqliteProductManager.getInstance().removePendingOrder(currentModel.getId());
            initData();
            // Reset so a second tap on delete asks for a new selection.
            currentModel =null;
            noDataView.setVisibility(dbOrderModelList.isEmpty()?View.VISIBLE:View.GONE);
        } else if (i == R.id.getOrderTv) {
            //取单
            getOrderAddCart();
        }
    }

    /**
     * 取单加入购物车
     */
    private void getOrderAddCart() {
        if (dbOrderModelList == null) {
            return;
        }
        if (currentModel == null) {
            AppInfoUtils.toast("请选择要取单的记录");
            return;
        }
        List<CartProductModel> cartProductModelList = CartHelps.getPeedingOrder(currentModel);
        for (CartProductModel model : cartProductModelList) {
            // Every product of the held order is added to the shared cart one by one.
            ShopCartManager.getInstance().addProduct(model, true);
        }
        // The held order is removed only if the cart is non-empty after adding. Otherwise it stays
        // stored. The screen closes in either case.
        if (ShopCartManager.getInstance().getProductList().size() > 0) {
            SqliteProductManager.getInstance().removePendingOrder(currentModel.getId());
        }
        finish();
    }
}
