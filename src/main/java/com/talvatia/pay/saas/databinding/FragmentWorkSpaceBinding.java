/*
 * Binds the fragment_work_space layout: a ConstraintLayout root, a title TextView, a plain top
 * View, and an included section wrapped in a LayoutAbsListViewBinding. inflate creates the tree
 * and passes it to bind. bind resolves the included view first and hands it to the nested bind,
 * then checks the other two ids. It throws with the name of whichever lookup fails first.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class FragmentWorkSpaceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LayoutAbsListViewBinding absListLl;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final View topView;

    private FragmentWorkSpaceBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutAbsListViewBinding absListLl,
                                     @NonNull TextView titleTv, @NonNull View topView) {
        this.rootView = rootView;
        this.absListLl = absListLl;
        this.titleTv = titleTv;
        this.topView = topView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentWorkSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentWorkSpaceBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_work_space, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWorkSpaceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.absListLl;
            View absListLl = rootView.findViewById(id);
            if (absListLl == null) {
                break missingId;
            }
            // The nested bind runs before titleTv and topView are looked up, so an exception from
            // it surfaces even when those two are also missing.
            LayoutAbsListViewBinding binding_absListLl = LayoutAbsListViewBinding.bind(absListLl);

            id = R.id.titleTv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.topView;
            // Typed as plain View, so any view class under topView passes.
            View topView = rootView.findViewById(id);
            if (topView == null) {
                break missingId;
            }

            return new FragmentWorkSpaceBinding((ConstraintLayout) rootView, binding_absListLl,
                    titleTv, topView);
        }
        // Reached only when one of the three lookups in this method returns null; failures inside
        // the nested bind leave the method before this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
