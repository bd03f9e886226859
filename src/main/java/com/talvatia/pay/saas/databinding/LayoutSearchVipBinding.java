/*
 * Binds layout_search_vip: a RelativeLayout root with a query Button, a related-search
 * RecyclerView, a FrameLayout, a nested RelativeLayout and an included search layout. bind looks
 * the children up in declaration order and wraps the included view in its own
 * IncludeSearchLayoutBinding, so callers reach that layout's views through searchLy. A missing
 * child stops the lookup with a NullPointerException naming its ID.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutSearchVipBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button queryBtn;

    @NonNull
    public final RecyclerView relatedSearchRw;

    @NonNull
    public final FrameLayout searchFl;

    /**
     * This is a binding for the included layout, not a View; the included root itself is
     * searchLy.getRoot().
     */
    @NonNull
    public final IncludeSearchLayoutBinding searchLy;

    @NonNull
    public final RelativeLayout topRL;

    private LayoutSearchVipBinding(@NonNull RelativeLayout rootView, @NonNull Button queryBtn,
            @NonNull RecyclerView relatedSearchRw, @NonNull FrameLayout searchFl,
            @NonNull IncludeSearchLayoutBinding searchLy, @NonNull RelativeLayout topRL) {
        this.rootView = rootView;
        this.queryBtn = queryBtn;
        this.relatedSearchRw = relatedSearchRw;
        this.searchFl = searchFl;
        this.searchLy = searchLy;
        this.topRL = topRL;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSearchVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSearchVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_search_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSearchVipBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.queryBtn;
            Button queryBtn = rootView.findViewById(id);
            if (queryBtn == null) {
                break missingId;
            }

            id = R.id.relatedSearchRw;
            RecyclerView relatedSearchRw = rootView.findViewById(id);
            if (relatedSearchRw == null) {
                break missingId;
            }

            id = R.id.searchFl;
            FrameLayout searchFl = rootView.findViewById(id);
            if (searchFl == null) {
                break missingId;
            }

            id = R.id.searchLy;
            // Looked up as a plain View because only its children are typed; the nested bind below
            // resolves them.
            View searchLy = rootView.findViewById(id);
            if (searchLy == null) {
                break missingId;
            }
            // The nested bind runs before topRL is looked up, so whatever it does with the
            // included views happens before topRL is checked.
            IncludeSearchLayoutBinding binding_searchLy =
                    IncludeSearchLayoutBinding.bind(searchLy);

            id = R.id.topRL;
            RelativeLayout topRL = rootView.findViewById(id);
            if (topRL == null) {
                break missingId;
            }

            return new LayoutSearchVipBinding((RelativeLayout) rootView, queryBtn,
                    relatedSearchRw, searchFl, binding_searchLy, topRL);
        }
        // id still holds the last ID tried, so a missing searchFl, for example, yields a message
        // with the resource name of R.id.searchFl.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
