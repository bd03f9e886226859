/*
 * Shows a full-screen dialog for reviewing orders whose dishes still need confirmation and sending
 * each order's decision. Each time the dialog is shown or pulled to refresh, the order list is
 * reloaded from SqliteProductManager; picking an order fills the product list with that order's
 * unconfirmed details. The product adapter reports each detail the user marks or unmarks for
 * removal, and those detail numbers are collected in deleteIdList. The pass button sends the kept
 * and removed detail numbers, and the reject button sends every detail as removed; both go through
 * DataManager.orderDishConfirm, and after a successful reply the list is reloaded.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.ConfirmOrderAdapter;
import com.talvatia.pay.saas.adapter.ConfirmProductAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.OrderProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.Logger;
import com.talvatia.pay.saas.views.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OrderProductConfirmDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = "OrderProductConfirmDialog";

    private Activity activity;
    /**
     * Only this constructor sets activity, and it casts the context, so a context that is not an
     * Activity throws ClassCastException here; the other two constructors leave activity null.
     */
    public OrderProductConfirmDialog(Context context) {
        super(context, R.style.fullDialog);
        this.activity = (Activity)context;
    }

    public OrderProductConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected OrderProductConfirmDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because init looks up every view with findViewById
        // and would get null otherwise.
        setContentView(R.layout.dialog_confirm_order_dish);
        init();
    }


    TextView deskNameTv;
    TextView orderNoTv;
    private ListView orderListView, productListView;
    private ConfirmProductAdapter productAdapter;
    private ConfirmOrderAdapter orderAdapter;
    private List<OrderModel> orderList;
    OrderModel orderModel;
    /**
     * Position in orderList of the order shown on the right; it is kept in step with the
     * highlighted row in orderAdapter.
     */
    private int selectOrderIndex = 0;

    /**
     * Detail numbers the user has marked for removal in the shown order. Because it is a set,
     * marking the same detail again adds nothing. It is emptied by checkAll whenever another order
     * is shown.
     */
    private Set<Long> deleteIdList = new HashSet<>();
    SmartRefreshLayout smartRefreshLayout;
    Button rejectBtn,passBtn;
    private void init() {
        deskNameTv = findViewById(R.id.deskNameTv);
        orderNoTv = findViewById(R.id.orderNoTv);
        orderListView = findViewById(R.id.orderListView);
        NoDataView noDataView = findViewById(R.id.noDataView);
        orderListView.setEmptyView(noDataView);
        orderAdapter = new ConfirmOrderAdapter(getContext());
        orderListView.setAdapter(orderAdapter);
        orderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelectOrderIndex(position);
            }
        });


        productListView = findViewById(R.id.productListView);
        productAdapter = new ConfirmProductAdapter(getContext());
        productListView.setAdapter(productAdapter);
        productAdapter.setOnDeleteListener(new ConfirmProductAdapter.OnDeleteListener() {
            @Override
            public void onDeleteModel(OrderProductModel deleteModel) {
                // The button shows how many details will be accepted, for example 5 unconfirmed
                // details with 2 marked gives "接单数量(3)".
                if (deleteModel.isConfirmDelete){
                    deleteIdList.add(deleteModel.getDetailNo());
                }else {
                    deleteIdList.remove(deleteModel.getDetailNo());
                }
                int size = orderModel.getNoConfirmDetailList().size();
                passBtn.setText("接单数量(" + (size - deleteIdList.size()) + ")");
            }
        });
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshOrderList();
            }
        });
        // Only pull-to-refresh is used; loading more is turned off because the whole list is
        // reloaded at once.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableLoadMore(false);

        findViewById(R.id.cancelBtn).setOnClickListener(this);
        rejectBtn = findViewById(R.id.rejectBtn);
        rejectBtn.setOnClickListener(this);
        passBtn = findViewById(R.id.passBtn);
        passBtn.setOnClickListener(this);


        // The list is reloaded on every show, so orders confirmed elsewhere drop out and new ones
        // appear without extra calls.
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                refreshOrderList();
            }
        });
    }

    /**
     * 刷新订单列表
     */
    private void refreshOrderList() {
        // Replaces the list in both the field and the adapter, jumps back to the top, and ends the
        // refresh animation, which also runs when the reload comes from onShow.
        this.orderList = SqliteProductManager.getInstance().findOrderListByDishConfirm();
        orderAdapter.setList(this.orderList);
        orderListView.setSelectionAfterHeaderView();
        smartRefreshLayout.finishRefresh(true);
        // With no orders, placeholders are shown and the product list is cleared. orderModel is
        // cleared as well.
        if (orderList.isEmpty()){
            orderModel = null;
            orderNoTv.setText("--");
            deskNameTv.setText("--");
            productAdapter.setList(null);
        }else {
            // Tries to keep the order that was selected before: the loop counts positions until
            // the order number matches. For example, if the previous order is now third,
            // selectOrderIndex ends at 2 and that row stays highlighted.
            selectOrderIndex = 0;
            boolean isMath = false;
            if (orderModel != null) {
                for (OrderModel model : orderList) {
                    if (model.getOrderNo() == orderModel.getOrderNo()) {
                        isMath = true;
                        break;
                    }
                    selectOrderIndex++;
                }
            }
            // If there was no previous order, or it is no longer in the list, the first order is
            // selected.
            if (!isMath) {
                setSelectOrderIndex(0);
            } else {
                orderAdapter.setSelectIndex(selectOrderIndex);
                refreshOrderInfo();
            }
        }
    }

    /**
     * Requires orderList to be loaded and selectOrderIndex to be a valid position in it; it is
     * called from row clicks and from refreshOrderList after a non-empty load.
     */
    public void setSelectOrderIndex(int selectOrderIndex) {
        this.selectOrderIndex = selectOrderIndex;
        this.orderAdapter.setSelectIndex(this.selectOrderIndex);
        this.orderModel = orderList.get(selectOrderIndex);
        refreshOrderInfo();
    }

    /**
     * 刷新订单详情
     */
    private void refreshOrderInfo() {
        // Clears every removal mark before the new details are bound, so marks from the previous
        // order do not carry over and the pass count starts at the full size.
        checkAll(false);
        passBtn.setText("接单数量("+orderModel.getNoConfirmDetailList().size()+")");
        this.productAdapter.setList(this.orderModel.getNoConfirmDetailList());
        orderNoTv.setText("订单号：" + orderModel.getOrderNo());
        deskNameTv.setText(orderModel.getDeskName() + "(" + orderModel.getGuestsCount() + "人)");
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id: cancel closes the dialog, pass submits the kept
        // details, and reject removes all of them.
        int i = v.getId();
        if (i == R.id.cancelBtn) {
            this.dismiss();
        } else if (i == R.id.passBtn) {
            onSubmit(false);
        } else if (i == R.id.rejectBtn) {
            onSubmit(true);
        }
    }

    /**
     * 全选或全不选
     */
    private void checkAll(boolean isDelete) {
        // Resets the set, then sets the same flag on every detail. With true every detail number
        // is added, and with false the set stays empty. The adapter is refreshed so the rows
        // redraw their flags.
        deleteIdList.clear();
        for (OrderProductModel model : orderModel.getNoConfirmDetailList()) {
            model.isConfirmDelete = isDelete;
            if (isDelete){
                deleteIdList.add(model.getDetailNo());
            }
        }
        productAdapter.notifyDataSetChanged();
    }

    private void onSubmit(final boolean isReject) {
        // With an empty list orderModel is null, so both buttons do nothing.
        if (orderModel == null) {
            return;
        }
        int size = orderModel.getNoConfirmDetailList().size();
        List<Long> deleteList = null;
        List<Long> ids = null;
        // Rejecting ignores the marks: every detail number goes into the removal list and no
        // accepted ids are sent.
        if (isReject){
            deleteList = new ArrayList<>(size);
            ids = null;
            for (OrderProductModel model : this.orderModel.getNoConfirmDetailList()) {
                deleteList.add(model.getDetailNo());
            }
        }else {
            // With no marks, every detail is accepted and the removal list stays null. Otherwise
            // the marked numbers are removed and the rest accepted. For example, details 11, 12
            // and 13 with 12 marked give ids [11, 13] and deleteList [12].
            boolean isAllTrue = deleteIdList.isEmpty();
            if (isAllTrue) {
                ids = new ArrayList<>(size);
            } else {
                deleteList = new ArrayList<>(deleteIdList);
                ids = new ArrayList<>(size - deleteIdList.size());
            }
            for (OrderProductModel model : this.orderModel.getNoConfirmDetailList()) {
                if (isAllTrue) {
                    ids.add(model.getDetailNo());
                    continue;
                }
                if (!deleteIdList.contains(model.getDetailNo())) {
                    ids.add(model.getDetailNo());
                }
            }
        }
        final List<Long> idsList = ids;
        final List<Long> deleteDetailNoList = deleteList;
        // Both counts come from deleteIdList, not from the lists built above.
        Logger.d("确认小程序菜品：同意数量："+(size - deleteIdList.size())+" 拒绝数量："+deleteIdList.size());
        // On success the list is reloaded, which drops the order once it no longer needs
        // confirming. The server message is shown as a toast whether the call succeeds or fails.
        DataManager.getInstance().orderDishConfirm(orderModel, idsList, deleteDetailNoList, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    refreshOrderList();
                }
                AppInfoUtils.toast(httpStatus.msg);
            }
        });
    }
}
