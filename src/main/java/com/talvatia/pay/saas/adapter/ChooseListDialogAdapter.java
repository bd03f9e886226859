/*
 * Adapter for a key list where taps change the selection. setClickPosition updates checks,
 * replacing it in single mode or toggling the model in multi mode, then redraws everything so each
 * row is marked selected when its model is in checks.
 */
package com.talvatia.pay.saas.adapter;

import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.KeyValueModel;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择列表适配器：单选时点击项替换已选项，多选时点击切换选中
 */
public class ChooseListDialogAdapter extends BaseAdapter<KeyValueModel> {

    private boolean isMuliple = false;
    /**
     * Selected models in tap order; membership uses KeyValueModel's equals, so equal models count
     * as the same choice.
     */
    private final List<KeyValueModel> checks = new ArrayList<>();

    public ChooseListDialogAdapter(List<KeyValueModel> models, int layoutResId) {
        super(models, layoutResId);
    }

    public void setMuliple(boolean isMuliple) {
        this.isMuliple = isMuliple;
    }

    public void setClickPosition(int position) {
        // A missing list or an out-of-range position is ignored.
        if (mList == null || position < 0 || position >= mList.size()) {
            return;
        }
        KeyValueModel model = mList.get(position);
        if (isMuliple) {
            if (checks.contains(model)) {
                checks.remove(model);
            } else {
                checks.add(model);
            }
        } else {
            checks.clear();
            checks.add(model);
        }
        notifyDataSetChanged();
    }

    /**
     * 已选项，按选择顺序
     */
    public List<KeyValueModel> getChecks() {
        // Returns a new list so callers can't change the selection through it.
        return new ArrayList<>(checks);
    }

    @Override
    protected void bindItemView(int position, BaseHolder<KeyValueModel> holder, KeyValueModel model) {
        TextView nameTv = (TextView) holder.getView(R.id.nameTv);
        nameTv.setText(model.key);
        holder.itemView.setSelected(checks.contains(model));
    }
}
