/*
 * One FyAdapter row: it holds optional data, builds its view in getItemView and fills it in
 * onBindData; each subclass is one view type.
 */
package com.talvatia.pay.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * FyAdapter 的一行：自己提供 View 并绑定数据，同一个子类共用一种 viewType
 */
public abstract class FyDataItem<DATA, VH extends FyViewHolder> {
    protected DATA mData;

    public FyDataItem() {
    }

    public FyDataItem(DATA data) {
        this.mData = data;
    }

    public abstract View getItemView(ViewGroup parent);

    public abstract void onBindData(VH holder, int position);
}
