/*
 * Installs a vertical list or grid layout manager on a RecyclerView, and does nothing when the
 * view is null.
 */
package com.talvatia.pay.ui.utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 布局设置
 */
public class RecyclerViewUitl {

    public static void setVertcal(RecyclerView recyclerView) {
        if (recyclerView == null) return;
        // false keeps the usual top-to-bottom order instead of a reversed layout.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
    }

    /**
     * @param spanCount 每行个数
     */
    public static void setGrid(RecyclerView recyclerView, int spanCount) {
        if (recyclerView == null) return;
        // The grid scrolls vertically; GridLayoutManager rejects a spanCount below 1 with an
        // IllegalArgumentException.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount));
    }
}
