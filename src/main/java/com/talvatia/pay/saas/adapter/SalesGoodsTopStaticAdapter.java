/*
 * Binds the summary cells above the goods sales statistics, writing each model's type label and
 * its value into the row.
 */
package com.talvatia.pay.saas.adapter;

import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.SalesGoodsTopStaticModel;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;

import java.util.List;

/**
 * 商品销售统计顶部汇总（名称 + 数值）
 */
public class SalesGoodsTopStaticAdapter extends BaseAdapter<SalesGoodsTopStaticModel> {

    public SalesGoodsTopStaticAdapter(List<SalesGoodsTopStaticModel> models, int layoutResId) {
        super(models, layoutResId);
    }

    /**
     * Both fields are shown exactly as given; no formatting happens here.
     */
    @Override
    protected void bindItemView(int position, BaseHolder<SalesGoodsTopStaticModel> holder, SalesGoodsTopStaticModel model) {
        ((TextView) holder.getView(R.id.typeTv)).setText(model.type);
        ((TextView) holder.getView(R.id.valueTv)).setText(model.value);
    }
}
