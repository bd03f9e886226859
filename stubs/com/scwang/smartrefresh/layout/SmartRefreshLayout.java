/*
 * Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (SmartRefreshLayout 1.x, not
 * served). A layout around one content view (its first child): pulling the content down at its
 * top starts a refresh, pulling it up at its end (or, with auto load-more, scrolling it to its end)
 * starts loading more; autoRefresh() starts a refresh once the view is attached. The listeners are
 * called at the start, a spinner shows until finishRefresh/finishLoadMore, and the enable flags
 * decide what may start. Reads no XML attributes.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private int state = STATE_NONE;
    private ProgressBar indicator;

    private final int touchSlop;
    private final float triggerDistance;
    private float downY;
    private boolean dragging;
    private boolean draggingDown;

    /** Auto load-more: the content was scrolled to its end. */
    private final ViewTreeObserver.OnScrollChangedListener scrollListener = () -> {
        View content = content();
        if (enableAutoLoadMore && canLoadMore() && content.canScrollVertically(-1)
                && !content.canScrollVertically(1)) {
            start(STATE_LOADING);
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * getResources().getDisplayMetrics().density;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    /** Starts a refresh as if pulled; posted, so it runs once attached and after the caller's setup. */
    public boolean autoRefresh() {
        post(() -> {
            if (enableRefresh && state == STATE_NONE) {
                start(STATE_REFRESHING);
            }
        });
        // Always true here, and the enable and idle check only runs later in the posted task;
        // SmartRefreshLayout checks at the call and returns false, starting nothing, when refresh
        // is disabled or the layout is not idle.
        return true;
    }

    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    public RefreshLayout finishRefresh(boolean success) {
        // success is ignored here; in SmartRefreshLayout false ends the refresh as failed and the
        // header is told so.
        return finishRefresh(0);
    }

    public RefreshLayout finishRefresh(int delayed) {
        finish(STATE_REFRESHING, delayed);
        return this;
    }

    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    public RefreshLayout finishLoadMore(boolean success) {
        // success is ignored here; in SmartRefreshLayout false ends the load-more as failed and
        // the footer is told so.
        return finishLoadMore(0);
    }

    public RefreshLayout finishLoadMore(int delayed) {
        finish(STATE_LOADING, delayed);
        return this;
    }

    private void finish(int which, int delayed) {
        Runnable end = () -> {
            if (state == which) {
                state = STATE_NONE;
                indicator.setVisibility(GONE);
            }
        };
        if (delayed > 0) {
            postDelayed(end, delayed);
        } else {
            end.run();
        }
    }

    private void start(int newState) {
        state = newState;
        showIndicator(newState == STATE_REFRESHING ? Gravity.TOP : Gravity.BOTTOM);
        if (newState == STATE_REFRESHING) {
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            } else {
                finishRefresh();
            }
        } else {
            loadMoreListener.onLoadMore(this);
        }
    }

    private void showIndicator(int gravity) {
        if (indicator == null) {
            indicator = new ProgressBar(getContext());
            int size = (int) (triggerDistance / 2);
            addView(indicator, new LayoutParams(size, size));
        }
        ((LayoutParams) indicator.getLayoutParams()).gravity = gravity | Gravity.CENTER_HORIZONTAL;
        indicator.setVisibility(VISIBLE);
        indicator.bringToFront();
        indicator.requestLayout();
    }

    /** The wrapped content: the first child, never the spinner. */
    private View content() {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        return child == indicator ? null : child;
    }

    private boolean canLoadMore() {
        return enableLoadMore && loadMoreListener != null && state == STATE_NONE && content() != null;
    }

    private boolean canDrag(float dy) {
        View content = content();
        if (state != STATE_NONE || content == null || Math.abs(dy) <= touchSlop) {
            return false;
        }
        return dy > 0 ? enableRefresh && !content.canScrollVertically(-1)
                : canLoadMore() && !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            dragging = canDrag(ev.getY() - downY);
            draggingDown = ev.getY() > downY;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = canDrag(dy);
                    draggingDown = dy > 0;
                }
                if (dragging) {
                    // Half the finger's travel, and never past the start in the other direction
                    content().setTranslationY((draggingDown ? Math.max(dy, 0) : Math.min(dy, 0)) / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    View content = content();
                    boolean far = Math.abs(content.getTranslationY()) >= triggerDistance;
                    content.animate().translationY(0);
                    if (far && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        start(draggingDown ? STATE_REFRESHING : STATE_LOADING);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }
}
