/*
 * Drives a multi-select list of second-level product groups. The selection lives in a Set handed
 * in through setList and is toggled in place on each row click, so the caller that owns the set
 * sees the change at once. The listener is then given the whole set and the item just toggled.
 * Checking can be switched off, which hides the boxes and ignores clicks.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.ProductTypeModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 二级分组多选列表，选中项与一级列表共用同一个已选集合
 */
public class SecondTypeAdapter extends BaseAdapter {

    private final Context context;
    private List<ProductTypeModel> list = new ArrayList<>();
    /**
     * Replaced by the caller's set in setList and never copied; membership follows
     * ProductTypeModel's equals and hashCode. It must be non-null after setList, because
     * hasSelectedSubType and getView query it without checks.
     */
    private Set<ProductTypeModel> checkedSet = new HashSet<>();
    private boolean isCanCheck = true;
    private OnTypeCheckListener onTypeCheckListener;

    public SecondTypeAdapter(Context context) {
        this.context = context;
    }

    /**
     * No refresh is triggered here; rows already on screen pick up the new state on their next
     * bind.
     */
    public void setCanCheck(boolean isCanCheck) {
        this.isCanCheck = isCanCheck;
    }

    public void setOnTypeListener(OnTypeCheckListener onTypeCheckListener) {
        this.onTypeCheckListener = onTypeCheckListener;
    }

    public void setList(List<ProductTypeModel> list, Set<ProductTypeModel> checkedSet) {
        this.list = list == null ? new ArrayList<ProductTypeModel>() : list;
        this.checkedSet = checkedSet;
        notifyDataSetChanged();
    }

    /**
     * 是否有二级分组被选中
     */
    public boolean hasSelectedSubType() {
        // Checks only items of the current list, so entries that the shared set holds for other
        // groups do not count.
        for (ProductTypeModel model : list) {
            if (checkedSet.contains(model)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ProductTypeModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_multi_spiner, parent, false);
            // The arrow and the nested list are hidden only when a row is inflated. Rows are
            // created nowhere else, so recycled rows keep them hidden.
            convertView.findViewById(R.id.rightIv).setVisibility(View.GONE);
            convertView.findViewById(R.id.secondListView).setVisibility(View.GONE);
        }
        final ProductTypeModel model = getItem(position);
        ((TextView) convertView.findViewById(R.id.mulDropTextView)).setText(model.getTypeName());
        final CheckBox checkBox = convertView.findViewById(R.id.mulDropCb);
        checkBox.setVisibility(isCanCheck ? View.VISIBLE : View.GONE);
        checkBox.setChecked(checkedSet.contains(model));
        // The listener is set again on every bind, so it captures this row's model and position
        // rather than those of the row the view first showed.
        convertView.findViewById(R.id.multidropRl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isCanCheck) {
                    return;
                }
                if (checkedSet.contains(model)) {
                    checkedSet.remove(model);
                } else {
                    checkedSet.add(model);
                }
                // Example: with A in the set, a click on A removes it and unticks the box, and a
                // second click adds it back.
                checkBox.setChecked(checkedSet.contains(model));
                if (onTypeCheckListener != null) {
                    onTypeCheckListener.getSet(checkedSet);
                    // The position in this list is passed as the typeId argument.
                    onTypeCheckListener.getCheckSetData(model, position);
                }
            }
        });
        return convertView;
    }

    public interface OnTypeCheckListener {
        void getSet(Set<ProductTypeModel> set);

        void getCheckSetData(ProductTypeModel selectSubType, int typeId);
    }
}
