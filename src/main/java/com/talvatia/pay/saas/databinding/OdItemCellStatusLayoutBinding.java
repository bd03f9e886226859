/*
 * Wraps the layout od_item_cell_status_layout: a LinearLayout root and three required TextViews.
 * Both inflate overloads end in bind, and bind can also be called on a view that is already
 * inflated. bind looks up each child by ID once and stores it, so later code reads the final
 * fields instead of searching the view hierarchy again.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class OdItemCellStatusLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView premptTv;

    @NonNull
    public final TextView statusTv;

    @NonNull
    public final TextView timeTv;

    private OdItemCellStatusLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView premptTv,
                                          @NonNull TextView statusTv, @NonNull TextView timeTv) {
        this.rootView = rootView;
        this.premptTv = premptTv;
        this.statusTv = statusTv;
        this.timeTv = timeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OdItemCellStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view is inflated without the parent's layout
        // params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OdItemCellStatusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; the root is added by hand afterwards, so when
        // attachToParent is true a null parent makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.od_item_cell_status_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OdItemCellStatusLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, so a break leaves id holding the first
        // view not found, checked in the order premptTv, statusTv, timeTv.
        missingId:
        {
            id = R.id.premptTv;
            TextView premptTv = rootView.findViewById(id);
            if (premptTv == null) {
                break missingId;
            }

            id = R.id.statusTv;
            TextView statusTv = rootView.findViewById(id);
            if (statusTv == null) {
                break missingId;
            }

            id = R.id.timeTv;
            TextView timeTv = rootView.findViewById(id);
            if (timeTv == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type throws
            // ClassCastException here, even though all three children were found.
            return new OdItemCellStatusLayoutBinding((LinearLayout) rootView, premptTv, statusTv, timeTv);
        }
        // Reached only through a break, turning the numeric ID into its full resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
