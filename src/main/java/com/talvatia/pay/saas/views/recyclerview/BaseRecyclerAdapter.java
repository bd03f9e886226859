/*
 * Abstract adapter where the subclass supplies a layout resource id for each position, and that id
 * also serves as the view type. onCreateViewHolder inflates that layout and asks the subclass for
 * a holder. onBindViewHolder sets a row click handler and lets the subclass fill the holder. Items
 * live in an internal list that setModels refills.
 */
package com.talvatia.pay.saas.views.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 适配器基类：布局按位置给出，条目点击回传位置和数据
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseRecyclerAdapter.MyViewHolder> {

    protected Context mContext;
    protected List<Object> models = new ArrayList<>();
    protected OnItemClickRecycleListener mClickRecycleListener;

    public BaseRecyclerAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Takes a raw list and copies its elements into the internal list; null just clears it.
     */
    public void setModels(List models) {
        this.models.clear();
        if (models != null) {
            this.models.addAll(models);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickRecycleListener(OnItemClickRecycleListener listener) {
        this.mClickRecycleListener = listener;
    }

    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the layout id as the view type lets onCreateViewHolder inflate it directly, and
        // rows with the same layout share recycled holders.
        return getRootViewLayoutId(position);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context rather than the parent's.
        View view = LayoutInflater.from(mContext).inflate(viewType, parent, false);
        return newViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final Object o = getItem(position);
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickRecycleListener != null) {
                    // position is captured at bind time, so the click reports the position from
                    // the row's last bind.
                    mClickRecycleListener.itemClick(position, o);
                }
            }
        });
        initViewHolder(holder, position, o);
    }

    protected abstract int getRootViewLayoutId(int position);

    protected abstract MyViewHolder newViewHolder(View view, int viewType);

    protected abstract void initViewHolder(MyViewHolder holder, int position, Object o);

    public abstract static class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View view) {
            super(view);
            // initView runs before any subclass field initializers, so a field that has its own
            // initializer is reset to that value after initView assigns it.
            initView();
        }

        protected abstract void initView();

        public View getRootView() {
            return itemView;
        }

        public View findViewById(int id) {
            return itemView.findViewById(id);
        }
    }

    public interface OnItemClickRecycleListener {
        void itemClick(int position, Object obj);
    }
}
