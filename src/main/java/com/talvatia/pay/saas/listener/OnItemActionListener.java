/*
 * Reports a click on a control inside a list row, giving the adapter, the control's view id, the
 * row's product and its index.
 */
package com.talvatia.pay.saas.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.model.ProductModel;

/**
 * 列表项内按钮点击回调，viewId 为被点击的控件id
 */
public interface OnItemActionListener {
    void onItemAction(RecyclerView.Adapter<?> adapter, int viewId, ProductModel model, int index);
}
