/*
 * Reports a clicked row position together with the adapter that holds it.
 */
package com.talvatia.pay.saas.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemClickListener {
    void onItemClick(int position, RecyclerView.Adapter adapter);
}
