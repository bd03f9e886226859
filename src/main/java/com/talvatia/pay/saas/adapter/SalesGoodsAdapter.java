/*
 * Binds rows of the goods sales detail list, where one layout holds both a set of detail columns
 * and a set of subtotal columns. Each model's isStatis flag picks which set is filled and which is
 * shown, so goods rows and subtotal rows share one holder type.
 */
package com.talvatia.pay.saas.adapter;

import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.SalesGoodsSpacModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;

import java.util.List;

/**
 * 商品销售明细：商品、规格、分组、数量、实收金额；小计行只显示合计数量与金额
 */
public class SalesGoodsAdapter extends BaseAdapter<SalesGoodsSpacModel> {

    public SalesGoodsAdapter(List<SalesGoodsSpacModel> models, int layoutResId) {
        super(models, layoutResId);
    }

    @Override
    protected void bindItemView(int position, BaseHolder<SalesGoodsSpacModel> holder, SalesGoodsSpacModel model) {
        TextView nameTv = (TextView) holder.getView(R.id.goodsNameSalesGoodsItem);
        TextView specTv = (TextView) holder.getView(R.id.specSalesGoodsItem);
        TextView groupTv = (TextView) holder.getView(R.id.groupSalesGoodsItem);
        TextView numTv = (TextView) holder.getView(R.id.numSalesGoodsItem);
        TextView totalTv = (TextView) holder.getView(R.id.totalSalesGoodsItem);
        TextView statisNumTv = (TextView) holder.getView(R.id.numTv);
        TextView statisTotalTv = (TextView) holder.getView(R.id.totalTv);

        // Count and amount are formatted once and go to whichever pair of views the row type uses.
        String count = StringHelp.formatDoubleCount(model.goodsNumber);
        String amt = StringHelp.formatMoneyFen(model.totalGoodsPrice);
        if (model.isStatis) {
            nameTv.setText("小计");
            // The spec is blanked so that a recycled goods row does not leave its spec text on a
            // subtotal row. The group column carries the subtotal's spec group.
            specTv.setText("");
            groupTv.setText(model.specGroup);
            statisNumTv.setText(count);
            statisTotalTv.setText(amt);
        } else {
            nameTv.setText(model.goodsName);
            specTv.setText(model.getSpecDescList());
            groupTv.setText(model.groupDescList);
            numTv.setText(count);
            totalTv.setText(amt);
        }
        // Visibility is set on every bind, for both row types, because holders are recycled
        // between goods rows and subtotal rows. Without it the previous row's columns would still
        // show.
        numTv.setVisibility(model.isStatis ? View.GONE : View.VISIBLE);
        totalTv.setVisibility(model.isStatis ? View.GONE : View.VISIBLE);
        statisNumTv.setVisibility(model.isStatis ? View.VISIBLE : View.GONE);
        statisTotalTv.setVisibility(model.isStatis ? View.VISIBLE : View.GONE);
    }
}
