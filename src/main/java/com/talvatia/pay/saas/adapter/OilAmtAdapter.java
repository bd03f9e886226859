/*
 * List adapter that shows a name, a count and a formatted amount per row in adapter_oil_item's
 * three columns. setList replaces the data, with null becoming empty, and refreshes; getView
 * reuses the row it is given.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.ShiftNewModel;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * 交班收款/充值明细：名称、笔数、金额
 */
public class OilAmtAdapter extends BaseAdapter {

    private final Context context;
    private List<ShiftNewModel> list = new ArrayList<>();

    public OilAmtAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<ShiftNewModel> list) {
        // Null becomes empty so getCount and getItem never see null.
        this.list = list == null ? new ArrayList<ShiftNewModel>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ShiftNewModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_oil_item, parent, false);
        }
        ShiftNewModel model = getItem(position);
        ((TextView) convertView.findViewById(R.id.title1Tv)).setText(model.name);
        ((TextView) convertView.findViewById(R.id.title2Tv)).setText(String.valueOf(model.count));
        ((TextView) convertView.findViewById(R.id.title3Tv)).setText(StringHelp.formatSymbolMoneyFen(model.amt));
        // The same row view is returned when reused, so every column must be set on each call to
        // avoid stale text.
        return convertView;
    }
}
