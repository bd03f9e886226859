/*
 * A RecyclerView that reports page changes. A scroll listener added in the constructor waits for
 * scrolling to stop and takes the first fully visible item as the page. If that differs from the
 * last page reported, it passes the old and new index to every registered listener.
 * setSinglePageFling adds or removes a PagerSnapHelper, so a fling stops on a single item.
 */
package com.talvatia.pay.saas.views.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 按页滚动的RecyclerView：每个条目占一页，停下时回调页码变化
 */
public class RecyclerViewPager extends RecyclerView {

    private final List<OnPageChangedListener> listeners = new ArrayList<>();
    private PagerSnapHelper snapHelper;
    /**
     * Starts at 0, so coming to rest on the first item does not fire a change.
     */
    private int currentPosition = 0;

    public RecyclerViewPager(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Reacts only once scrolling has stopped, and only with a LinearLayoutManager
                // (GridLayoutManager included), which can report fully visible positions.
                if (newState != SCROLL_STATE_IDLE || !(getLayoutManager() instanceof LinearLayoutManager)) {
                    return;
                }
                int position = ((LinearLayoutManager) getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                // NO_POSITION comes back when no item is completely on screen; the stored page is
                // then kept and nothing is reported.
                if (position != NO_POSITION && position != currentPosition) {
                    int old = currentPosition;
                    currentPosition = position;
                    for (OnPageChangedListener listener : listeners) {
                        listener.OnPageChanged(old, position);
                    }
                }
            }
        });
    }

    /**
     * 为true时一次滑动只翻一页
     */
    public void setSinglePageFling(boolean singlePageFling) {
        // Calling again with the same value does nothing. Passing false detaches the helper from
        // this view before dropping it.
        if (singlePageFling && snapHelper == null) {
            snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(this);
        } else if (!singlePageFling && snapHelper != null) {
            snapHelper.attachToRecyclerView(null);
            snapHelper = null;
        }
    }

    public void addOnPageChangedListener(OnPageChangedListener listener) {
        listeners.add(listener);
    }

    public interface OnPageChangedListener {
        void OnPageChanged(int oldPosition, int newPosition);
    }
}
