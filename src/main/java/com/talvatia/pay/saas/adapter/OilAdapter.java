/*
 * List adapter for shift oil statistics rows in a three-column layout. setList swaps in the data,
 * treating null as empty, and refreshes. getView reuses the row view it is given and puts the
 * quantity in column two. The oilType fixed at construction picks the other columns: with 1 they
 * show tableTermName and tableTotalPayAmt, and otherwise the goods name and the original and
 * actual price totals joined by a slash.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.SalesGoodsSpacModel;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * 交班油品统计：oilType 为 1 时按油枪（油枪号、数量、金额），否则按油品（油品、数量、原单金额/实收金额）
 */
public class OilAdapter extends BaseAdapter {

    private final Context context;
    private final int oilType;
    private List<SalesGoodsSpacModel> list = new ArrayList<>();

    public OilAdapter(Context context, int oilType) {
        this.context = context;
        this.oilType = oilType;
    }

    public void setList(List<SalesGoodsSpacModel> list) {
        // Null becomes an empty list so getCount never dereferences null.
        this.list = list == null ? new ArrayList<SalesGoodsSpacModel>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public SalesGoodsSpacModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row is inflated against the parent but not attached; the list view attaches the
            // returned row.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_oil_item, parent, false);
        }
        SalesGoodsSpacModel model = getItem(position);
        // Views are looked up on every call, including on reused rows.
        TextView title1Tv = convertView.findViewById(R.id.title1Tv);
        TextView title2Tv = convertView.findViewById(R.id.title2Tv);
        TextView title3Tv = convertView.findViewById(R.id.title3Tv);
        title2Tv.setText(StringHelp.formatDoubleCount(model.goodsNumber));
        if (oilType == 1) {
            title1Tv.setText(model.tableTermName);
            title3Tv.setText(StringHelp.formatSymbolMoneyFen(model.tableTotalPayAmt));
        } else {
            title1Tv.setText(model.goodsName);
            // Two amounts share one column; e.g. totals X and Y show as formatted X, then "/",
            // then formatted Y.
            title3Tv.setText(StringHelp.formatSymbolMoneyFen(model.totalOriginalPrice) + "/" + StringHelp.formatSymbolMoneyFen(model.totalGoodsPrice));
        }
        return convertView;
    }
}
