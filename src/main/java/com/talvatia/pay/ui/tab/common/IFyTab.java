/*
 * A tab view that takes a data item and a height, and hears selection changes.
 */
package com.talvatia.pay.ui.tab.common;

import androidx.annotation.NonNull;

/**
 * Desc: tab
 */

public interface IFyTab<D> extends IFyTabLayout.OnTabSelectedListener<D> {
    void setHiTabInfo(@NonNull D data);

    void resetHeight(int height);
}
