/*
 * Declares the callbacks a list item fires for a tap, an add-or-delete press, a long press and a
 * count-entry press, each keyed by item position.
 */
package com.talvatia.pay.saas.listener;

import android.view.View;

public interface OnItemMultiClickListener {
    void onItemClick(int pos, View view);

    void onItemDeleteOrAddClick(int pos, boolean add);

    void onItemLongClick(int pos);

    void onItemInputCountClick(int pos);
}
