/*
 * Snaps a horizontal card list so one card rests at the centre, and lowers each visible card's
 * height by its distance from that centre. A LinearSnapHelper does the snapping. The scroll
 * listener rescales on every scroll step and, once scrolling stops, stores the adapter position of
 * the snapped view in currentItemPos. setCurrentItemPos chooses the card shown first, as long as
 * it runs before the posted startup task does.
 */
package com.talvatia.pay.ui.relecyclerViewGrallery;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 卡片居中停靠，离中间越远缩放越小；currentItemPos 为当前居中的位置
 */
public class CardScaleHelper {
    private static final float SCALE = 0.9f;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private int currentItemPos;

    public void attachToRecyclerView(final RecyclerView recyclerView) {
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // The position is read only when scrolling settles, so during a drag or fling
                // currentItemPos still holds the previous card.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && rv.getLayoutManager() != null) {
                    View snapView = snapHelper.findSnapView(rv.getLayoutManager());
                    if (snapView != null) {
                        currentItemPos = rv.getChildAdapterPosition(snapView);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                onScale(rv);
            }
        });
        // Posted so it runs after the first layout; it reads currentItemPos at that moment,
        // scrolls there and applies the initial scaling, which no scroll event would trigger.
        recyclerView.post(() -> {
            recyclerView.scrollToPosition(currentItemPos);
            onScale(recyclerView);
        });
    }

    private void onScale(RecyclerView recyclerView) {
        float center = recyclerView.getWidth() / 2f;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            float offset = Math.abs(child.getLeft() + child.getWidth() / 2f - center);
            // Example: a 300 px child whose centre is 150 px from the list centre gives fraction
            // 0.5 and scale 0.95; one full width away or more gives the minimum 0.9, and a
            // zero-width child keeps 1.
            float fraction = child.getWidth() == 0 ? 0 : Math.min(1f, offset / child.getWidth());
            float scale = 1 - (1 - SCALE) * fraction;
            // Only the height changes, so the horizontal gaps between cards stay as laid out.
            child.setScaleY(scale);
        }
    }

    public int getCurrentItemPos() {
        return currentItemPos;
    }

    public void setCurrentItemPos(int currentItemPos) {
        this.currentItemPos = currentItemPos;
    }
}
