/*
 * Holds the pop_login_account_list view tree: a FrameLayout root, one CardView and one
 * RecyclerView. inflate creates the tree, adds it to a parent if asked, and always ends in bind.
 * bind checks both ids and returns the holder. Once built, the holder's fields never change. The
 * adapter and layout manager for the list must be set by the caller on recyclerView.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class PopLoginAccountListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView containerFl;

    @NonNull
    public final RecyclerView recyclerView;

    private PopLoginAccountListBinding(@NonNull FrameLayout rootView,
            @NonNull CardView containerFl, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.containerFl = containerFl;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopLoginAccountListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopLoginAccountListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params at inflate time. addView below does the
        // attaching, so a null parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.pop_login_account_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopLoginAccountListBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so after a break it names exactly the view that
        // was missing. For example, if containerFl exists but recyclerView does not, the message
        // carries the resource name for recyclerView.
        missingId: {
            id = R.id.containerFl;
            CardView containerFl = rootView.findViewById(id);
            if (containerFl == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast without a check, so a root of another class raises
            // ClassCastException rather than the missing-view error.
            return new PopLoginAccountListBinding((FrameLayout) rootView, containerFl, recyclerView);
        }
        // getResourceName gives the full package:type/entry form of the id, which makes the
        // failing layout entry easy to find.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
