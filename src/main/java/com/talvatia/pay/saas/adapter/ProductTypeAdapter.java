/*
 * Shows product categories as checkable tabs. The selected tab is checked with its underline
 * visible, and each tab can carry a product-count badge. A tap reports the position stored as the
 * tab's tag. The adapter does not change the selection on a tap, so the caller moves the highlight
 * through setSelectIndex, which redraws only when the index actually changes.
 */
package com.talvatia.pay.saas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.List;

/**
 * 分类列表
 */
public class ProductTypeAdapter extends RecyclerView.Adapter<ProductTypeAdapter.MyViewHolder> {
    /**
     * The size is cached when the list is set and getItemCount returns it. Items added to the same
     * list later do not show until setDataList is called again.
     */
    int count;
    private OnProductTypeClickListener onPositionClickListener;
    List<ProductTypeModel> dataList;
    /**
     * -1 means no tab is selected, so every tab starts unchecked with its underline hidden.
     */
    private int selectIndex = -1;
    private int rowCount = 8;
    private int senceType;

    public ProductTypeAdapter(int senceType) {
        this.senceType = senceType;
    }

    public void setDataList(List<ProductTypeModel> dataList) {
        this.dataList = dataList;
        count = dataList == null ? 0 : dataList.size();
        notifyDataSetChanged();
    }

    public List<ProductTypeModel> getDataList() {
        return dataList;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public void setSelectIndex(int selectIndex) {
        // Setting the same index again skips the full redraw.
        if (this.selectIndex == selectIndex) {
            return;
        }
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setOnPositionClickListener(OnProductTypeClickListener onPositionClickListener) {
        this.onPositionClickListener = onPositionClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_layout_product_type_test, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, int i) {
        viewHolder.index = i;
        viewHolder.update();
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox topBtn;
        TextView topCountTv;
        View line;

        public MyViewHolder(View itemView) {
            super(itemView);
            topBtn = itemView.findViewById(R.id.topBtn);
            topBtn.setOnClickListener(onPositionClick);
            line = itemView.findViewById(R.id.line);
            topCountTv = itemView.findViewById(R.id.topCountTv);
        }

        int index;

        void update() {
            showText(index, topBtn, topCountTv);
        }

        View.OnClickListener onPositionClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                // A CheckBox toggles itself when clicked, so it is forced back to checked;
                // otherwise tapping the selected tab would show it unchecked until the next
                // redraw.
                checkBox.setChecked(true);
                if (onPositionClickListener != null && v != null && v.getTag() != null) {
                    onPositionClickListener.onProductTypeClick((int) v.getTag());
                }
            }
        };


        private void showText(int position, CheckBox btn, TextView btnCountTv) {
            // Skips positions past the end of the list, since the cached count can be larger than
            // the list.
            if (position >= dataList.size()) {
                return;
            }
            ProductTypeModel model = dataList.get(position);
            btn.setText(model.getTypeName());
            // The position is stored as the tag on each bind, so a recycled tab reports its
            // current row when tapped.
            btn.setTag(position);
            btn.setChecked(selectIndex == position);
            line.setVisibility(selectIndex == position ? View.VISIBLE : View.INVISIBLE);
            checkShowCount(model, btnCountTv);
        }

        public void checkShowCount(ProductTypeModel model, TextView btnCountTv) {
            // The badge shows only when the product config enables type counts and the count is
            // above zero. A count of 12 is formatted as a number, while 150 shows "•••".
            if (SSAppConfig.getProductConfig().isTypeProductCount()) {
                if (model.getProductCount() > 0) {
                    btnCountTv.setText(model.getProductCount() < 100 ? StringHelp.formatDoubleCount(model.getProductCount()) : "•••");
                    btnCountTv.setVisibility(View.VISIBLE);
                } else {
                    btnCountTv.setVisibility(View.GONE);
                }
            } else {
                btnCountTv.setVisibility(View.GONE);
            }
        }
    }

    public interface OnProductTypeClickListener {
        void onProductTypeClick(int index);
    }
}
