/*
 * Wraps R.layout.batch_layout, a LinearLayout root that must contain a single
 * ConstraintHeightListView under R.id.commList. The inflate overloads inflate the layout and call
 * bind. bind finds that one view or throws, naming the missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ConstraintHeightListView;

public final class BatchLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only child reference; it has the project type ConstraintHeightListView, so the view
     * under R.id.commList must be of that class.
     */
    @NonNull
    public final ConstraintHeightListView commList;

    private BatchLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintHeightListView commList) {
        this.rootView = rootView;
        this.commList = commList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BatchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BatchLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always left to the step below, so the View returned here is always the
        // layout root; parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.batch_layout, parent, false);
        // Precondition: parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BatchLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.commList;
            ConstraintHeightListView commList = rootView.findViewById(id);
            if (commList == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after commList has been found, so a root of the
            // wrong type fails here and not at the lookup.
            return new BatchLayoutBinding((LinearLayout) rootView, commList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
