/*
 * Generic RecyclerView adapter for a single layout. Every row inflates the same layout id into a
 * BaseHolder and gets a click handler that reports the row's current position, view and item.
 * Binding is then handed to the subclass. The list is held by reference and is never null.
 */
package com.talvatia.pay.saas.views.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一布局的 RecyclerView 适配器：子类只需实现 bindItemView
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {

    protected List<T> mList;
    protected int layoutId;
    protected OnItemClickListener<T> mListener;

    public BaseAdapter(List<T> mList, int layoutId) {
        // A null list becomes an empty one, so getItemCount and get never see null.
        this.mList = mList == null ? new ArrayList<T>() : mList;
        this.layoutId = layoutId;
    }

    public void setData(List<T> list) {
        // The given list is kept by reference rather than copied, so later changes to it show only
        // after a notify call.
        this.mList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mList;
    }

    public void setOnItemClick(OnItemClickListener<T> listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public BaseHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new BaseHolder<>(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseHolder<T> holder, int position) {
        final T item = mList.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // getAdapterPosition gives the position at click time, which can differ from
                    // the bound position after inserts or moves; it is NO_POSITION (-1) if the row
                    // has been removed.
                    mListener.onItemClick(holder.getAdapterPosition(), v, item);
                }
            }
        });
        // Runs after the click handler is set, so a subclass may replace that handler on itemView.
        bindItemView(position, holder, item);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    protected abstract void bindItemView(int position, BaseHolder<T> holder, T item);

    public interface OnItemClickListener<T> {
        void onItemClick(int position, View view, T item);
    }
}
