/*
 * Backs a single-choice list of units with a BaseAdapter, keeping the choice as a unit English id
 * string rather than a position. setSelectUnit toggles that id and redraws, getView marks the
 * matching row selected, and getSelectUnit turns the id back into its UnitModel.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.UnitModel;

import java.util.List;

public class UnitSelectAdapter extends BaseAdapter {
    private Context context;
    private List<UnitModel> list;
    private LayoutInflater inflater;
    /**
     * Empty string means nothing is selected.
     */
    private String selectUnit = "";

    public UnitSelectAdapter(Context context, List<UnitModel> list) {
        this.context = context;
        this.list = list;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Choosing the current unit again, or passing null or empty, clears the selection; any other
     * id replaces it.
     */
    public void setSelectUnit(String unit) {
        if (TextUtils.isEmpty(unit) || unit.equals(selectUnit)) {
            selectUnit = "";
        } else {
            selectUnit = unit;
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Linear scan returning the first unit whose id matches, or null when nothing is selected, the
     * list is null, or no id matches.
     */
    public UnitModel getSelectUnit() {
        if (!TextUtils.isEmpty(selectUnit) && list != null) {
            for (UnitModel unit : list) {
                if (selectUnit.equals(unit.getUnitEngId())) {
                    return unit;
                }
            }
        }
        return null;
    }

    @Override
    public UnitModel getItem(int i) {
        // A negative index yields null; other indices go straight to list.get.
        return i < 0 ? null : list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        MyHoder hoder = null;
        if (convertView == null) {
            // Inflated without a parent; the holder is stored as the view's tag so recycled views
            // skip findViewById.
            convertView = inflater.inflate(R.layout.item_unit_select, null);
            hoder = new MyHoder(convertView);
            convertView.setTag(hoder);
        } else {
            hoder = (MyHoder) convertView.getTag();
        }
        UnitModel model = list.get(i);
        hoder.txtTv.setText(model.getUnitName());

        // 选中条目高亮
        if (TextUtils.equals(selectUnit, model.getUnitEngId())) {
            hoder.txtTv.setSelected(true);
        } else {
            hoder.txtTv.setSelected(false);
        }

        return convertView;
    }


    /**
     * Used only as a tag object holding the text view; it is never handed to a RecyclerView.
     */
    private class MyHoder extends RecyclerView.ViewHolder {
        TextView txtTv;

        public MyHoder(View itemView) {
            super(itemView);
            txtTv = itemView.findViewById(R.id.txtTv);
        }
    }

}
