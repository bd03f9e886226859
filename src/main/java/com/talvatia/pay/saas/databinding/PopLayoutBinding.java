/*
 * Wraps the pop_layout view tree so callers can reach its two text views without their own
 * lookups. inflate builds the tree from the resource, adds it to a parent if asked, and passes the
 * root to bind. bind checks that both required ids exist and packs them, with the root, into an
 * immutable holder. bind can also be called alone on a tree inflated elsewhere, and it throws if
 * either id is absent.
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

public final class PopLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView purchaseUnitTv;

    @NonNull
    public final TextView stockUnitTv;

    private PopLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView purchaseUnitTv,
            @NonNull TextView stockUnitTv) {
        this.rootView = rootView;
        this.purchaseUnitTv = purchaseUnitTv;
        this.stockUnitTv = stockUnitTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that suit it, and
        // attaching is done separately below. Calling with attachToParent true therefore needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.pop_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the id just searched,
        // so the message names the first missing view in check order. For example, with both views
        // absent it reports purchaseUnitTv, not stockUnitTv.
        missingId: {
            id = R.id.purchaseUnitTv;
            TextView purchaseUnitTv = rootView.findViewById(id);
            if (purchaseUnitTv == null) {
                break missingId;
            }

            id = R.id.stockUnitTv;
            TextView stockUnitTv = rootView.findViewById(id);
            if (stockUnitTv == null) {
                break missingId;
            }

            // The root is cast rather than checked, so a tree whose root is not a LinearLayout
            // fails here with ClassCastException instead of the missing-view message.
            return new PopLayoutBinding((LinearLayout) rootView, purchaseUnitTv, stockUnitTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
