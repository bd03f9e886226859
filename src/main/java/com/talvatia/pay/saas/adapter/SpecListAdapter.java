/*
 * Binds sales-statistics filter chips for specs or groups. A click on a chip that is not gray
 * flips its checked state through setCheck, which also receives the statistics model. The whole
 * list is then redrawn, not only the clicked chip.
 */
package com.talvatia.pay.saas.adapter;

import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.BaseSalesCheckModel;
import com.talvatia.pay.saas.model.SalesGoodsStatisModel;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;

import java.util.List;

/**
 * 销售统计筛选项（规格或分组）：点击切换选中，置灰的项不可选
 */
public class SpecListAdapter extends BaseAdapter<BaseSalesCheckModel> {

    private final SalesGoodsStatisModel statisModel;

    public SpecListAdapter(SalesGoodsStatisModel statisModel, List<BaseSalesCheckModel> models, int layoutResId) {
        super(models, layoutResId);
        this.statisModel = statisModel;
    }

    @Override
    protected void bindItemView(int position, BaseHolder<BaseSalesCheckModel> holder, final BaseSalesCheckModel model) {
        TextView nameTv = (TextView) holder.getView(R.id.label_name);
        nameTv.setText(model.getSpecName());
        nameTv.setSelected(model.isCheck());
        // Gray chips are drawn disabled, and the click handler also returns early for them, so a
        // click can neither toggle them nor show them as toggled.
        nameTv.setEnabled(!model.isGray());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.isGray()) {
                    return;
                }
                model.setCheck(statisModel, !model.isCheck());
                notifyDataSetChanged();
            }
        });
    }
}
