/*
 * Contract for a layout of tabs keyed by data items: it builds tabs from a list, finds a tab by
 * its item, takes a default selection that may be null, and reports selection changes to
 * registered listeners.
 */
package com.talvatia.pay.ui.tab.common;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Desc: Tab布局接口
 */

public interface IFyTabLayout<Tab extends ViewGroup, D> {
    Tab findTab(D data);

    void addTabSelectedChangeListener(OnTabSelectedListener<D> listener);

    void defaultSelected(@Nullable D defaultInfo);

    void inflateInfo(@NonNull List<D> infoList);

    interface OnTabSelectedListener<D> {
        void onTabSelectedChange(int index, @Nullable D prevInfo, @Nullable D nextInfo);
    }

}
