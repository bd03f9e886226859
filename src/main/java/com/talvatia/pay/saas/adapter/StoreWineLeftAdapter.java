/*
 * Feeds a ListView with wine storage records, showing each record's number text and status text.
 * Rows whose model has isSelect set are highlighted. Selection is read from the models on every
 * bind, so a caller changes it by updating isSelect and then calling setData or
 * notifyDataSetChanged.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talvatia.pay.saas.databinding.ItemStoreWineLeftBinding;
import com.talvatia.pay.saas.model.WineStoreRecordModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 存酒记录列表：存酒单号与状态，选中的记录高亮
 */
public class StoreWineLeftAdapter extends BaseAdapter {

    private final Context context;
    private List<WineStoreRecordModel> dataList = new ArrayList<>();

    public StoreWineLeftAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<WineStoreRecordModel> dataList) {
        // The list is stored as given; a null list shows as empty because getCount returns 0.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public WineStoreRecordModel getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemStoreWineLeftBinding binding;
        if (convertView == null) {
            binding = ItemStoreWineLeftBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemStoreWineLeftBinding) convertView.getTag();
        }
        WineStoreRecordModel model = getItem(position);
        binding.numTv.setText(model.getKeepNoTxt());
        binding.statusTv.setText(model.getRecordStausTxt());
        // Set on every bind, because a recycled row would otherwise keep the previous record's
        // highlight.
        convertView.setSelected(model.isSelect);
        return convertView;
    }
}
