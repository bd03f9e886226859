/*
 * Binds logistics order rows to a list and keeps track of one checked row. Each row shows a type
 * label with the order number, the state text, the creation time and an optional total amount. A
 * click goes to the inner listener, which records the position, rebinds every row and then
 * forwards the click to the optional outer listener. The checked row is drawn in white. Other rows
 * use black or gray text, and their state color comes from setStatusTvColor. Whether the amount is
 * shown depends on a permission check made once for each adapter instance.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvatia.pay.baselibrary.LanguageUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.LogisticsManageOrderModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;

import java.util.List;

/**
 * 订单返回列表适配器
 */
public class LogisticsManageOrderAdapter extends BaseAdapter<LogisticsManageOrderModel> {

    private Context context;
    /**
     * This is a field initializer, so the permission is checked once when the adapter is built. A
     * later change in permission has no effect on an adapter that already exists.
     */
    protected boolean showPrice = AppPermissionHelps.actionCheckPermission("501138");
    /**
     * Holds the position of the highlighted row and starts at 0, so the first row is highlighted
     * at first. It is never range-checked, and a value beyond the list size highlights no row.
     */
    public int checkedIndex;

    public OnItemClickListener<LogisticsManageOrderModel> innerOnItemClickListener;
    public OnItemClickListener<LogisticsManageOrderModel> outOnItemClickListener;

    public LogisticsManageOrderAdapter(Context context, List<LogisticsManageOrderModel> models, int layoutResId) {
        super(models, layoutResId);
        this.context = context;
        this.checkedIndex = 0;
        // Selection is handled inside the adapter, and the caller's listener is kept in a separate
        // field. This lets outside code react to clicks without having to track the selection
        // itself.
        this.innerOnItemClickListener = new OnItemClickListener<LogisticsManageOrderModel>() {
            @Override
            public void onItemClick(int position, View view, LogisticsManageOrderModel model) {
                checkedIndex = position;
                // Rebinds every row, not just the clicked one, so the row checked before loses its
                // white styling.
                notifyDataSetChanged();
                // The outer listener is optional. When it is null the click only moves the
                // highlight.
                if (outOnItemClickListener != null)
                    outOnItemClickListener.onItemClick(position, view, model);
            }
        };
        this.setOnItemClick(this.innerOnItemClickListener);
    }

    /**
     * Moves the highlight from code and rebinds every row. It does not call the outer listener.
     */
    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
        notifyDataSetChanged();
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    /**
     * Takes a raw listener type and may be given null, which turns off click forwarding.
     */
    public void setOutOnItemClickListener(OnItemClickListener outOnItemClickListener) {
        this.outOnItemClickListener = outOnItemClickListener;
    }

    @Override
    protected void bindItemView(int position, BaseHolder<LogisticsManageOrderModel> holder, LogisticsManageOrderModel model) {
        TextView stateTv = (TextView) holder.getView(R.id.stateTv);
        TextView nameTv = (TextView) holder.getView(R.id.nameTv);
        TextView timeTv = (TextView) holder.getView(R.id.timeTv);
        TextView totalAmtTv = (TextView) holder.getView(R.id.totalAmtTv);

        // Only the four codes listed set the name text. Any other order type leaves nameTv as it
        // is, which for a recycled row is the text from its previous binding.
        switch (model.orderType) {
            case "01":      //采购入库单
                nameTv.setText(LanguageUtils.getInstance().getString(R.string.stock_in_stock) + ":" + model.orderNo);
                break;
            case "02":      //退货入库单
                nameTv.setText(LanguageUtils.getInstance().getString(R.string.stock_return_stock) + ":" + model.orderNo);
                break;
            case "03":      //移库单
                nameTv.setText(LanguageUtils.getInstance().getString(R.string.stock_shift_stock) + ":" + model.orderNo);
                break;
            case "05":      //贴标单
                nameTv.setText(LanguageUtils.getInstance().getString(R.string.stock_book_stock) + ":" + model.orderNo);
                break;
        }
        stateTv.setText(model.getOrderStateTxt());
        timeTv.setText(model.crtTm);

        // The state text is set to white before the branch. In unchecked rows setStatusTvColor
        // replaces it, but only for known state codes. For example, state "19" in an unchecked row
        // turns orange, while an unlisted code stays white.
        stateTv.setTextColor(ContextCompat.getColor(stateTv.getContext(), R.color.white));
        //点击项，设置样式
        if (checkedIndex == position) {
            holder.itemView.setSelected(true);
            nameTv.setTextColor(ContextCompat.getColor(nameTv.getContext(), R.color.white));
            totalAmtTv.setTextColor(ContextCompat.getColor(nameTv.getContext(), R.color.white));
            timeTv.setTextColor(ContextCompat.getColor(nameTv.getContext(), R.color.white));
            stateTv.setTextColor(ContextCompat.getColor(nameTv.getContext(), R.color.white));
        } else {
            holder.itemView.setSelected(false);
            totalAmtTv.setTextColor(ContextCompat.getColor(nameTv.getContext(), R.color.black));
            timeTv.setTextColor(ContextCompat.getColor(nameTv.getContext(), R.color.gray_60));
            nameTv.setTextColor(ContextCompat.getColor(nameTv.getContext(), R.color.black));

            setStatusTvColor(model.orderState, stateTv);
        }
        totalAmtTv.setText(model.getTotalAmtTxt());
        // GONE removes the amount view from the layout entirely, so it takes no space when prices
        // are hidden.
        totalAmtTv.setVisibility(showPrice ? View.VISIBLE : View.GONE);
    }

    private void setStatusTvColor(String orderStatus, TextView statusTv) {
        // For a null state the method returns early, and the white color set before the call stays
        // in place.
        if (orderStatus == null || statusTv == null) {
            return;
        }
        // Each listed code maps to one of three colors. The default branch leaves the color
        // unchanged.
        switch (orderStatus) {
            case "07":  //待付款
            case "01":  //待发货
            case "02":  //部分发货
            case "11":  //部分收货
            case "17":  //新建
            case "12":  //待入库
            case "15":  //待确认
            case "19":  //已完成
            case "20":  //已取消
            case "22":  //撤销中
                statusTv.setTextColor(ContextCompat.getColor(statusTv.getContext(), R.color.orange_hign));
                break;
            case "03":  //已发货
            case "05":  //已收货
            case "09":  //已退货
            case "10":  //待补货
            case "14":  //待审核
            case "18":  //审核退回
            case "06":  //撤销
                statusTv.setTextColor(ContextCompat.getColor(statusTv.getContext(), R.color.gray_80));
                break;
            case "04":  //待收货
            case "08":  //验收退回
            case "13":  //待接单
                statusTv.setTextColor(ContextCompat.getColor(statusTv.getContext(), R.color.black));
                break;
            default:
                break;
        }

    }
}
