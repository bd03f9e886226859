/*
 * RecyclerView holder that caches each child view by id after its first lookup, so repeated binds
 * avoid findViewById.
 */
package com.talvatia.pay.saas.views.recyclerview;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * BaseAdapter 的条目 holder，按 id 缓存子 view
 */
public class BaseHolder<T> extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        // A missing id caches null, so that id is searched again on every call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked, so asking for the wrong V type fails with ClassCastException at
        // the caller.
        return (V) view;
    }
}
