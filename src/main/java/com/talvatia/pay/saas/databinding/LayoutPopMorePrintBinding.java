/*
 * Wraps the layout_pop_more_print view tree so callers reach its one RecyclerView, rw, through a
 * field. Both inflate overloads build the tree and pass it to bind, which finds rw and either
 * returns the binding or throws naming the missing ID.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutPopMorePrintBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rw;

    private LayoutPopMorePrintBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rw) {
        this.rootView = rootView;
        this.rw = rw;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPopMorePrintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPopMorePrintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, so it returns the layout's own root rather than
        // parent. A non-null parent still supplies layout params. Attaching is done by hand below,
        // and that throws if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.layout_pop_more_print, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPopMorePrintBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rw;
            RecyclerView rw = rootView.findViewById(id);
            if (rw == null) {
                break missingId;
            }

            return new LayoutPopMorePrintBinding((LinearLayout) rootView, rw);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
