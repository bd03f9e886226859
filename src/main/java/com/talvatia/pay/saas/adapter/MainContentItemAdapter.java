/*
 * Shows one menu model per cell: an icon taken from the model's value as a drawable resource id, a
 * label taken from its key, and a background taken from bgColor. MainContentRvAdapter creates one
 * of these for each row and feeds it up to three models. Each cell's root view is forced to one
 * third of the screen width so that three cells fill a row.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.MainContentPayMenuModel;

public class MainContentItemAdapter extends com.talvatia.pay.saas.views.recyclerview.BaseRecyclerAdapter{

    public MainContentItemAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected int getRootViewLayoutId(int position) {
        return R.layout.item_main_content_bottom_rv;
    }

    @Override
    protected MyViewHolder newViewHolder(View view, int viewType) {
        return new Holder(view);
    }

    @Override
    protected void initViewHolder(MyViewHolder holder, int position, Object o) {
        Holder vh= (Holder) holder;
        MainContentPayMenuModel m= (MainContentPayMenuModel) o;
        // The value must hold an Integer resource id. Any other type makes the cast throw a
        // ClassCastException.
        vh.img.setImageResource((Integer) m.value);
        vh.nameTv.setText(m.key);
        vh.itemRootView.setBackgroundResource(m.bgColor);
    }

    private class Holder extends MyViewHolder{
        ImageView img;
        TextView nameTv;
        View itemRootView;
        public Holder(View rootView) {
            super(rootView);

        }

        @Override
        protected void initView() {
            img=(ImageView) findViewById(R.id.img);
            nameTv=(TextView) findViewById(R.id.nameTv);
            itemRootView=findViewById(R.id.itemRootView);
            // each item takes a third of the screen width
            DisplayMetrics dm = getRootView().getResources().getDisplayMetrics();
            // The width is worked out from the display, not from the parent. For example, a
            // display 1080 px wide gives cells 360 px wide.
            RecyclerView.LayoutParams lp=new RecyclerView.LayoutParams((int)(dm.widthPixels/3f), RecyclerView.LayoutParams.WRAP_CONTENT);
            getRootView().setLayoutParams(lp);
        }
    }
}
