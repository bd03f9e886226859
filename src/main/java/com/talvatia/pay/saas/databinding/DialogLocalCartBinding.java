/*
 * Binds the two child views of the dialog_local_cart layout to typed fields, so callers can reach
 * them without repeated lookups. Either inflate overload creates the layout and passes its root to
 * bind. bind finds each required view, casts the root to LinearLayout and builds the instance. If
 * a view is absent, bind throws a NullPointerException that names the missing resource.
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

public final class DialogLocalCartBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View line;

    @NonNull
    public final TextView titleTextView;

    /**
     * Private, so instances come only from bind, which has already found every view it passes
     * here.
     */
    private DialogLocalCartBinding(@NonNull LinearLayout rootView, @NonNull View line, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.line = line;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLocalCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLocalCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build the root's layout
        // parameters from the parent without adding the root to it. Attaching is done by hand
        // below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_local_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLocalCartBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        missingId: {
            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = rootView.findViewById(id);
            // For example, if line is found but titleTextView is not, id still holds
            // R.id.titleTextView at the break, so that name goes into the message.
            if (titleTextView == null) {
                break missingId;
            }

            // Casting to LinearLayout throws ClassCastException if the view passed in is not a
            // LinearLayout, for example a child view instead of the layout root.
            return new DialogLocalCartBinding((LinearLayout) rootView, line, titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
