/*
 * Binds layout_spec_select_item, a LinearLayout with a label TextView; the container exposed as
 * specLL is the root itself. Only label_name is looked up, so it is the only ID that can appear in
 * the exception bind throws.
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

public final class LayoutSpecSelectItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView labelName;

    /**
     * The same object getRoot() returns, so views added here become direct children of the root.
     */
    @NonNull
    public final LinearLayout specLL;

    private LayoutSpecSelectItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView labelName, @NonNull LinearLayout specLL) {
        this.rootView = rootView;
        this.labelName = labelName;
        this.specLL = specLL;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSpecSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSpecSelectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the layout root. Attaching happens below and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_spec_select_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSpecSelectItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.label_name;
            TextView labelName = rootView.findViewById(id);
            if (labelName == null) {
                break missingId;
            }

            // The root layout itself is the spec container
            LinearLayout specLL = (LinearLayout) rootView;

            // Both root arguments are the same cast of rootView, so rootView and specLL refer to
            // one LinearLayout; a root of any other type throws ClassCastException here.
            return new LayoutSpecSelectItemBinding((LinearLayout) rootView, labelName, specLL);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
