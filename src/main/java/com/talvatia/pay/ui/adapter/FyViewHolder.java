/*
 * A plain ViewHolder for FyAdapter rows; getView returns the root view given to the constructor.
 */
package com.talvatia.pay.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FyViewHolder extends RecyclerView.ViewHolder {

    public FyViewHolder(View itemView) {
        super(itemView);
    }

    public View getView() {
        return itemView;
    }
}
