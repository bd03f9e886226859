/*
 * Shows remark strings one per row and marks a row as selected when its text is in strSet. The set
 * is kept by reference, so the caller changes it and calls notifyDataSetChanged to update the
 * highlighting. Matching is by text, so equal strings at different positions highlight together.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;

import java.util.List;
import java.util.Set;

/**
 * 备注
 */
public class RemarkAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;
    private Set<String> strSet;
    private int selectColor;
    private int noSelectColor;
    private LayoutInflater inflater;

    public RemarkAdapter(Context context, List<String> list, Set<String> strSet) {
        this.context = context;
        this.list = list;
        this.strSet = strSet;
        // Colours are parsed once from #AARRGGBB strings, both fully opaque.
        selectColor = Color.parseColor("#ff04bd6e");
        noSelectColor = Color.parseColor("#ff666666");
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MyHoder hoder = null;
        // A recycled view carries its holder in the tag, so the TextView is looked up once per
        // inflated row.
        if (view == null) {
            view = inflater.inflate(R.layout.item_remark, null);
            hoder = new MyHoder(view);
            view.setTag(hoder);
        } else {
            hoder = (MyHoder) view.getTag();
        }
        String txt = list.get(i);
        hoder.txtTv.setText(txt);
        // Both branches set the selected state and the colour because a recycled view may still
        // show the other state.
        if (strSet.contains(txt)) {
            hoder.txtTv.setSelected(true);
            hoder.txtTv.setTextColor(selectColor);
        } else {
            hoder.txtTv.setSelected(false);
            hoder.txtTv.setTextColor(noSelectColor);

        }


        return view;
    }

    /**
     * Extends RecyclerView.ViewHolder only to cache the TextView; it is kept in the row's tag.
     */
    private class MyHoder extends RecyclerView.ViewHolder {
        TextView txtTv;

        public MyHoder(View itemView) {
            super(itemView);
            txtTv = itemView.findViewById(R.id.txtTv);
        }
    }
}
