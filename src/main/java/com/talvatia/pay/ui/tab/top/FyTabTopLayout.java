/*
 * Keeps a horizontally scrolling row of FyTabTop views built from a list of tab infos, and tracks
 * which one is selected. inflateInfo rebuilds the row inside the scroll view's single LinearLayout
 * child. It also registers each new tab as a selection listener alongside any outside listeners. A
 * click or a defaultSelected call goes through onSelected, which notifies every listener with the
 * old and new info, records the new selection and scrolls the chosen tab to the middle.
 */
package com.talvatia.pay.ui.tab.top;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvatia.pay.ui.tab.common.IFyTabLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Desc: 可横向滑动的顶部标签栏
 */
public class FyTabTopLayout extends HorizontalScrollView implements IFyTabLayout<FyTabTop, FyTabTopInfo<?>> {
    /**
     * Holds the caller's listeners and the FyTabTop views themselves; inflateInfo tells them apart
     * by type.
     */
    private final List<OnTabSelectedListener<FyTabTopInfo<?>>> tabSelectedChangeListeners = new ArrayList<>();
    private List<FyTabTopInfo<?>> infoList = new ArrayList<>();
    private FyTabTopInfo<?> selectedInfo;

    public FyTabTopLayout(Context context) {
        this(context, null);
    }

    public FyTabTopLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FyTabTopLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
    }

    public FyTabTopInfo<?> getSelectedInfo() {
        return selectedInfo;
    }

    @Override
    public FyTabTop findTab(FyTabTopInfo<?> data) {
        LinearLayout root = getRootLayout(false);
        for (int i = 0; i < root.getChildCount(); i++) {
            // Every child of the root is a FyTabTop, because inflateInfo is the only place that
            // adds views to it.
            FyTabTop tab = (FyTabTop) root.getChildAt(i);
            // Matches by reference, so only the exact info object passed to inflateInfo finds its
            // tab.
            if (tab.getTabInfo() == data) {
                return tab;
            }
        }
        return null;
    }

    @Override
    public void addTabSelectedChangeListener(OnTabSelectedListener<FyTabTopInfo<?>> listener) {
        tabSelectedChangeListeners.add(listener);
    }

    @Override
    public void defaultSelected(@Nullable FyTabTopInfo<?> defaultInfo) {
        onSelected(defaultInfo);
    }

    @Override
    public void inflateInfo(@NonNull List<FyTabTopInfo<?>> infoList) {
        this.infoList = infoList;
        // Cleared so that the first selection after a rebuild reports a null prevInfo.
        selectedInfo = null;
        LinearLayout root = getRootLayout(true);
        // 移除上一次的tab监听
        Iterator<OnTabSelectedListener<FyTabTopInfo<?>>> iterator = tabSelectedChangeListeners.iterator();
        while (iterator.hasNext()) {
            // Removes only the tabs from the previous build; listeners added through
            // addTabSelectedChangeListener survive rebuilds.
            if (iterator.next() instanceof FyTabTop) {
                iterator.remove();
            }
        }
        for (FyTabTopInfo<?> info : infoList) {
            FyTabTop tab = new FyTabTop(getContext());
            tabSelectedChangeListeners.add(tab);
            tab.setHiTabInfo(info);
            root.addView(tab);
            // A click on the tab that is already selected still notifies every listener, and the
            // tabs ignore it because prev equals next.
            tab.setOnClickListener(v -> onSelected(info));
        }
    }

    /**
     * nextInfo 为 null 时取消选中，index 为 -1
     */
    private void onSelected(@Nullable FyTabTopInfo<?> nextInfo) {
        // indexOf compares with equals and gives -1 for an info that is not in the list.
        int index = nextInfo == null ? -1 : infoList.indexOf(nextInfo);
        // Iterates over a copy, so a listener can add or remove listeners during the callback
        // without a ConcurrentModificationException.
        for (OnTabSelectedListener<FyTabTopInfo<?>> listener : new ArrayList<>(tabSelectedChangeListeners)) {
            listener.onTabSelectedChange(index, selectedInfo, nextInfo);
        }
        // Updated only after notifying, so every listener receives the old selection as prevInfo.
        selectedInfo = nextInfo;
        FyTabTop tab = findTab(nextInfo);
        // Example: a 200 px tab at left 900 in a 600 px wide bar scrolls to 700, which centres the
        // tab; HorizontalScrollView clamps the target to its scroll range.
        if (tab != null) {
            // 选中的tab滚动到中间
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    private LinearLayout getRootLayout(boolean clear) {
        LinearLayout root;
        // The root is created on first use and reused afterwards, so the scroll view keeps exactly
        // one child.
        if (getChildCount() == 0) {
            root = new LinearLayout(getContext());
            root.setOrientation(LinearLayout.HORIZONTAL);
            addView(root, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        } else {
            root = (LinearLayout) getChildAt(0);
        }
        if (clear) {
            // Only inflateInfo passes true; findTab reads the root without changing it.
            root.removeAllViews();
        }
        return root;
    }
}
