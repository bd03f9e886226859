/*
 * Gives typed access to the pop_more_list tree, whose only required child is one RecyclerView
 * under a LinearLayout root. The two inflate overloads create the tree, and both end in bind. bind
 * is the only place that validates the tree, and the private constructor is reached only from
 * there.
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

public final class PopMoreListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private PopMoreListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopMoreListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopMoreListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards keeps the parent's
        // layout params while letting the return value stay the new root. A null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.pop_more_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopMoreListBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, a break here always reports recyclerView as missing.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            return new PopMoreListBinding((LinearLayout) rootView, recyclerView);
        }
        // Missing views raise NullPointerException carrying the id's resource name, not a null
        // field, so every public field of a returned holder is non-null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
