/*
 * Adds a horizontal layout setup and a scroll-to-item-at-top helper to the inherited RecyclerView
 * layout helpers.
 */
package com.talvatia.pay.saas.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 布局设置：竖向、网格同 ui 模块，另有横向和滚动定位
 */
public class RecyclerViewUitl extends com.talvatia.pay.ui.utils.RecyclerViewUitl {

    /**
     * Uses a horizontal LinearLayoutManager, not reversed, built from the RecyclerView's own
     * context.
     */
    public static void setHorizontal(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
    }

    /**
     * 滚动到 n 项并使其置顶
     */
    public static void MoveToPosition(LinearLayoutManager manager, RecyclerView recyclerView, int n) {
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        // The target is at or above the first visible item, so scrollToPosition brings it into
        // view at the top edge.
        if (n <= firstItem) {
            recyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            // The target is visible, and its child index is n minus firstItem. Scrolling by that
            // child's top offset lifts it to the top. For example, with first 3 and n 5, child 2
            // is used.
            int top = recyclerView.getChildAt(n - firstItem).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            // The target is past the last visible item, and an offset of zero places it at the
            // top.
            manager.scrollToPositionWithOffset(n, 0);
        }
    }
}
