/*
 * Binds "more" menu items with an icon and a title. Tapping an item opens MoreSetActivity with
 * that item's type. The row views are kept in fields that each bind overwrites. setData and
 * setListener read those fields, so they must run right after the fields are assigned in
 * bindItemView.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.dialog.models.MoreItemModel;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MoreSetActivity;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;

import java.util.List;

/**
 * 更多适配器
 */

public class MoreRvAdapter extends BaseAdapter<MoreItemModel> {
    private Context context;
    /**
     * These fields hold only the views of the row bound most recently.
     */
    private LinearLayout moreItemLl;
    private TextView moreItemTitleTv;
    private ImageView iconIv;

    public MoreRvAdapter(Context context, List<MoreItemModel> models, int layoutResId) {
        super(models, layoutResId);
        this.context=context;
    }

    @Override
    protected void bindItemView(int position, BaseHolder<MoreItemModel> holder, final MoreItemModel model) {
        moreItemLl=(LinearLayout) holder.getView(R.id.moreItemLl);
        moreItemTitleTv=(TextView) holder.getView(R.id.moreItemTitleTv);
        iconIv=(ImageView)holder.getView(R.id.iconIv);
        iconIv.setImageResource(model.iconResId);
        setData(model);
        setListener(model);
    }

    private void setListener(final MoreItemModel model) {
        moreItemLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started with the context given to the constructor and the type
                // captured for this row.
                MoreSetActivity.actionStart(context,model.type);
            }
        });
    }

    private void setData(MoreItemModel model) {
        // The string concatenation turns a null name into the text "null" instead of failing.
        moreItemTitleTv.setText(""+model.name);
    }


}
