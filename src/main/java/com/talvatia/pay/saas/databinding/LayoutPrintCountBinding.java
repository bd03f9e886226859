/*
 * Holds the two child views of layout_print_count, an AmountView and a title TextView, under a
 * RelativeLayout root. inflate builds the tree, and bind resolves the children in a fixed order,
 * amountView first, stopping at the first one that is absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.ui.amountView.AmountView;

public final class LayoutPrintCountBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AmountView amountView;

    @NonNull
    public final TextView titleTv;

    private LayoutPrintCountBinding(@NonNull RelativeLayout rootView,
            @NonNull AmountView amountView, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.amountView = amountView;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPrintCountBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no container to build params against,
        // and the view is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPrintCountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_print_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPrintCountBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after a break it names the view that was not found. For
        // example, if amountView resolves but titleTv does not, the message carries the resource
        // name of R.id.titleTv.
        int id;
        missingId: {
            id = R.id.amountView;
            AmountView amountView = rootView.findViewById(id);
            if (amountView == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed in is not a RelativeLayout.
            return new LayoutPrintCountBinding((RelativeLayout) rootView, amountView, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
