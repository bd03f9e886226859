/*
 * Shows a list of ProductModel rows through Android's BaseAdapter and keeps a multi-selection of
 * goods ids. setList swaps the data and setSelectIndex toggles one id; both refresh the list.
 * getView reuses rows through a holder stored as the view's tag. The holder's update parses each
 * model's JSON once, highlights selected ids, and shows the name plus the first spec description.
 * Callers read the selection through getSelectSet.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.SpecItemModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GasProductAdapter extends BaseAdapter {

    private List<ProductModel> mList;
    private LayoutInflater inflater;
    private Context mContext;

    /**
     * Selection is keyed by goods id rather than position, so it follows a product rather than a
     * row, and the set holds each id at most once.
     */
    private Set<Long> selectSet = new HashSet<>();

    public void setList(List<ProductModel> mList) {
        this.mList = mList;
        // Clearing here means a selection never carries over from one list to the next.
        selectSet.clear();
        notifyDataSetChanged();
    }

    public GasProductAdapter(Context context) {
        this.mContext = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // Toggles the selection state of the given goods id
    public void setSelectIndex(long goodId) {
        // add returns false when the id is already present, and the call then removes it instead.
        // With id 7 absent, the first call adds it and the second removes it.
        if(!selectSet.add(goodId)) {
            selectSet.remove(goodId);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem and getView index mList directly, so they rely on
        // getCount having reported rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public ProductModel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductModel model = mList.get(position);

        MyHolderView viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_layout_gas_product, null);

            viewHolder = new MyHolderView(convertView);
        } else {
            // The MyHolderView constructor sets the tag, so every recycled view carries its
            // holder.
            viewHolder = (MyHolderView) convertView.getTag();
        }

        viewHolder.model = model;
        viewHolder.index = position;
        viewHolder.update();
        return convertView;
    }

    /**
     * Returns the adapter's own set rather than a copy, so a caller's changes alter what the next
     * refresh highlights.
     */
    public Set<Long> getSelectSet() {
        return selectSet;
    }

    private class MyHolderView extends RecyclerView.ViewHolder {
        TextView nameTv, specTv;
        View selectLayout;

        ProductModel model;
        int index = 0;

        public MyHolderView(View view) {
            super(view);
            view.setTag(this);

            nameTv = (TextView) view.findViewById(R.id.nameTv);
            specTv = (TextView) view.findViewById(R.id.specTv);
            selectLayout = view.findViewById(R.id.selectLayout);
        }

        public void update() {
            // isParseJson marks the model as parsed, so parseWithJSON runs at most once per model
            // however often the row is rebound.
            if (!model.isParseJson) {
                model.parseWithJSON();
                model.isParseJson = true;
            }

            if (selectSet.contains(model.getGoodsId())) {
                selectLayout.setVisibility(View.VISIBLE);
                itemView.setBackgroundColor(itemView.getResources().getColor(R.color.nav_color));
            } else {
                selectLayout.setVisibility(View.INVISIBLE);
                itemView.setBackgroundColor(itemView.getResources().getColor(R.color.gas_state_narmal));
            }

            nameTv.setText(model.getGoodsName());

            // Only the first item of the first spec group is shown. A null or empty level at
            // either step falls back to the 【无】 placeholder.
            SpecItemModel specItemModel = null;
            List<ProductSpecModel> list = model.getSpecList();
            if (list != null && list.size() > 0) {
                List<SpecItemModel> specList = list.get(0).getSpecItemList();
                if (specList != null && specList.size() > 0) {
                    specItemModel = specList.get(0);
                }
            }

            specTv.setText(specItemModel != null ? specItemModel.getDetailDesc() : "【无】");
        }
    }
}
