/*
 * Lists an order's products for a refund, lets rows be toggled into a set of selected positions
 * and lets each selected row's refund quantity (tmpCount) be raised or lowered. Every toggle or
 * quantity click recomputes the refund total from the selected models, passes it to the listener,
 * then redraws. Drawing an unselected row resets its tmpCount to the full goodsNumber, so
 * deselecting restores the full quantity. getRemoveDetailList turns the current selection into
 * detail number and back-number pairs.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.OrderProductModel;
import com.talvatia.pay.saas.model.RemoveDetail;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 退单需要用到的商品adapter
 */
public class RefundProductAdapter extends BaseAdapter {
    private List<OrderProductModel> mList;
    private Context mContext;
    /**
     * Positions of selected rows in mList; a HashSet, so the total and the detail list are built
     * in hash order, not list order.
     */
    private Set<Integer> indexSet = new HashSet<>();
    private long totalAmt = 0;
    private LayoutInflater inflater;
    private SelectItemListener listener;

    public RefundProductAdapter(Context context) {
        mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Keeps the list by reference and redraws; before this is called getCount treats the null list
     * as empty.
     */
    public void setList(List<OrderProductModel> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setSelectIndex(int index) {
        // Toggle: add returns false when the position is already present, so calling
        // setSelectIndex(2) twice gives {2} and then {}.
        if (!indexSet.add(index)) {
            indexSet.remove(index);
        }
        // The total is recomputed before the redraw so the listener already has the new amount.
        caleTotalRufendAmt();
        notifyDataSetChanged();
    }

    /**
     * 计算退款金额
     */
    private void caleTotalRufendAmt() {
        // Reset then sum; with nothing selected the listener is still called, with 0.
        totalAmt = 0;
        for (int selectIndex : indexSet) {
            OrderProductModel orderProductModel = mList.get(selectIndex);
            totalAmt += orderProductModel.caleTotalRefundGoodsAmt();
        }
        // The listener is optional; if setListener has not been called yet, the new total is only
        // stored in totalAmt.
        if (listener != null) {
            listener.callBack(totalAmt);
        }
    }

    /**
     * One RemoveDetail per selected row, with the row's current tmpCount as backNumber; an empty
     * selection gives an empty list.
     */
    public List<RemoveDetail> getRemoveDetailList() {
        List<RemoveDetail> list = new ArrayList<>();
        for (int selectIndex : indexSet) {
            OrderProductModel orderProductModel = mList.get(selectIndex);
            RemoveDetail detail = new RemoveDetail();
            detail.detailNo = orderProductModel.getDetailNo();
            detail.backNumber = orderProductModel.getTmpCount();
            list.add(detail);
        }
        return list;
    }


    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public OrderProductModel getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {
        OrderProductModel model = mList.get(index);
        MyHolderView holder;
        // No setTag here because the MyHolderView constructor stores itself in the view's tag.
        if (view == null) {
            view = inflater.inflate(R.layout.item_seclect_product_new, null);
            holder = new MyHolderView(view);
        } else {
            holder = (MyHolderView) view.getTag();
        }
        // The holder is rebound on every draw because its click listeners, made once per view,
        // read model and index at click time.
        holder.model = model;
        holder.index = index;
        holder.update();
        return view;
    }

    public void setListener(SelectItemListener listener) {
        this.listener = listener;
    }

    private class MyHolderView extends RecyclerView.ViewHolder {
        public TextView countTv, productNameTv, productDisAmtTv;
        public View rlItem, changeCountLl;
        public ImageView noUseIv, addCountTv, removeCountTv;
        public EditText countEt;
        OrderProductModel model;
        int index = 0;
        public CheckBox checkBox;

        public MyHolderView(View itemView) {
            super(itemView);
            itemView.setTag(this);
            checkBox = itemView.findViewById(R.id.checkRb);
            productDisAmtTv = itemView.findViewById(R.id.productDisAmtTv);
            productNameTv = itemView.findViewById(R.id.productNameTv);
            countTv = itemView.findViewById(R.id.countTv);
            rlItem = itemView.findViewById(R.id.rlCuspon);
            changeCountLl = itemView.findViewById(R.id.changeCountLl);
            noUseIv = itemView.findViewById(R.id.noUseIv);
            addCountTv = itemView.findViewById(R.id.addCountTv);
            removeCountTv = itemView.findViewById(R.id.removeCountTv);
            countEt = itemView.findViewById(R.id.countEt);
            // Raises tmpCount by 1 while a whole unit remains, otherwise by the remaining
            // fraction, and clamps to goodsNumber. Example: goodsNumber 2.5 and tmpCount 2 leave
            // 0.5 to add, giving 2.5; the next click keeps 2.5.
            addCountTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (model.getTmpCount() < model.getGoodsNumber()) {
                        double canAddNum = model.getGoodsNumber() - model.getTmpCount();
                        if (canAddNum >= 1) {
                            model.setTmpCount(model.getTmpCount() + 1);
                        } else {
                            model.setTmpCount(model.getTmpCount() + canAddNum);
                        }
                    } else {
                        model.setTmpCount(model.getGoodsNumber());
                    }
                    caleTotalRufendAmt();
                    notifyDataSetChanged();
                }
            });
            /**
             * 减少数量
             */
            removeCountTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Lowers tmpCount by 1, or to 0 when less than 1 remains, so 1.5 becomes 0.5
                    // and 0.5 becomes 0; a click never leaves it negative.
                    if (model.getTmpCount() >= 1) {
                        model.setTmpCount(model.getTmpCount() - 1);
                    } else if (model.getTmpCount() < 1 && model.getTmpCount() > 0) {
                        model.setTmpCount(0);
                    } else {
                        model.setTmpCount(0);
                    }
                    caleTotalRufendAmt();
                    notifyDataSetChanged();
                }
            });
        }


        public void update() {
            productNameTv.setText(model.getGoodsName());
            countTv.setText("x" + StringHelp.formatDoubleCount(model.getGoodsNumber()));
            productDisAmtTv.setText(StringHelp.formatSymbolMoneyFen(model.getGoodsPayAmt()));
            // Selection decides both the checkbox state and whether the quantity controls show.
            checkBox.setChecked(indexSet.contains(index));
            if (indexSet.contains(index)) {
                changeCountLl.setVisibility(View.VISIBLE);
            } else {
                changeCountLl.setVisibility(View.GONE);
                // Resetting during drawing means a row that is selected later starts at its full
                // quantity.
                model.setTmpCount(model.getGoodsNumber());
            }
            // Unselected rows therefore show the full goodsNumber here.
            countEt.setText(StringHelp.formatDoubleCount(model.getTmpCount()));
        }
    }

    /**
     * Called with the new total each time caleTotalRufendAmt runs.
     */
    public interface SelectItemListener {
        void callBack(long totalAmt);
    }
}
