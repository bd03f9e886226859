/*
 * Turns a flat model list into rows of up to MAX_COUNT models. getItemCount reports the number of
 * rows, and getItem builds the slice of models for a given row. Each row holds a nested
 * RecyclerView with a three-column grid, backed by its own MainContentItemAdapter. On bind, the
 * slice and this adapter's click listener are handed to that inner adapter.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;

import java.util.ArrayList;
import java.util.List;

public class MainContentRvAdapter extends com.talvatia.pay.saas.views.recyclerview.BaseRecyclerAdapter{
    public static final int MAX_COUNT=3;
    public MainContentRvAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected int getRootViewLayoutId(int position) {
        return R.layout.item_recyclerview;
    }

    @Override
    protected MyViewHolder newViewHolder(View view, int viewType) {
        return new Holder(view);
    }

    @Override
    public int getItemCount() {
        int count=super.getItemCount();
        // Ceiling division of the model count by MAX_COUNT. For example, 7 models gives 7/3 = 2
        // with remainder 1, so 3 rows; 6 models gives 2 rows and 0 models gives 0 rows.
        return count%MAX_COUNT!=0?count/MAX_COUNT+1:count/MAX_COUNT;
    }

    // each row holds up to MAX_COUNT models
    @Override
    public Object getItem(int position) {
        // A new list is built on each call. The bounds check makes the last row shorter: with 7
        // models, row 2 starts at index 6 and holds only that one model.
        List<Object> list=new ArrayList<>();
        int start=position*MAX_COUNT;

        for(int i=start;i<start+MAX_COUNT;i++)
        {

            if(models.size()>i)
                list.add(models.get(i));
        }
        return list;
    }

    @Override
    protected void initViewHolder(MyViewHolder holder, int position, Object o) {
        Holder vh=(Holder)holder;
        List list= (List) o;
        vh.mainContentItemAdapter.setModels(list);
        // Reset on every bind, so clicks in any inner cell reach the same listener that was set on
        // this outer adapter.
        vh.mainContentItemAdapter.setOnItemClickRecycleListener(mClickRecycleListener);
    }

    private static class Holder extends MyViewHolder{
        RecyclerView rv;
        MainContentItemAdapter mainContentItemAdapter;

        public Holder(View view) {
            super(view);
        }

        @Override
        protected void initView() {
            rv=(RecyclerView) findViewById(R.id.rv);
            mainContentItemAdapter=new MainContentItemAdapter(rv.getContext());
            rv.setAdapter(mainContentItemAdapter);
            // The span count of 3 matches MAX_COUNT and the one-third cell width set in
            // MainContentItemAdapter.
            GridLayoutManager manager=new GridLayoutManager(rv.getContext(),3);
            rv.setLayoutManager(manager);
            DisplayMetrics dm = getRootView().getResources().getDisplayMetrics();
            // Each row spans the full display width, which is the total of three one-third cells.
            RecyclerView.LayoutParams lp=new RecyclerView.LayoutParams(
                    dm.widthPixels,
                    RecyclerView.LayoutParams.MATCH_PARENT);
            getRootView().setLayoutParams(lp);
        }
    }
}
