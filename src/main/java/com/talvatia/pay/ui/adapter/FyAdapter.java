/*
 * A RecyclerView adapter over a mixed list of FyDataItem rows, each of which creates its own view
 * and binds its own data. A row's view type is the hash code of its class. onCreateViewHolder
 * builds the view from the first row in the list with that type.
 */
package com.talvatia.pay.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表适配器，每一行是一个 FyDataItem
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class FyAdapter extends RecyclerView.Adapter<FyViewHolder> {
    private final Context context;
    private final List<FyDataItem> dataSets = new ArrayList<>();

    public FyAdapter(Context context) {
        this.context = context;
    }

    // With notify false, the caller has to notify the adapter itself before the next layout.
    public void addItems(List<? extends FyDataItem> items, boolean notify) {
        dataSets.addAll(items);
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void clearItems() {
        dataSets.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return dataSets.get(position).getClass().hashCode();
    }

    @NonNull
    @Override
    public FyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        for (FyDataItem item : dataSets) {
            if (item.getClass().hashCode() == viewType) {
                // The view comes from whichever row of that class appears first in the list, not
                // necessarily the row about to be bound; the data is filled in later by
                // onBindViewHolder.
                return new FyViewHolder(item.getItemView(parent));
            }
        }
        throw new IllegalStateException("no item for viewType " + viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull FyViewHolder holder, int position) {
        dataSets.get(position).onBindData(holder, position);
    }

    @Override
    public int getItemCount() {
        return dataSets.size();
    }
}
