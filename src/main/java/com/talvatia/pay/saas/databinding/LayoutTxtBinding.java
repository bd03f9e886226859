/*
 * Binds layout_txt, a RelativeLayout with two TextViews, noticeTv and titleNameTv. Both inflate
 * overloads end in bind, which finds noticeTv first and then titleNameTv. The constructor runs
 * only when both are found, so neither field is ever null on a built binding.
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

public final class LayoutTxtBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView noticeTv;

    @NonNull
    public final TextView titleNameTv;

    private LayoutTxtBinding(@NonNull RelativeLayout rootView, @NonNull TextView noticeTv,
            @NonNull TextView titleNameTv) {
        this.rootView = rootView;
        this.noticeTv = noticeTv;
        this.titleNameTv = titleNameTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTxtBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no container to build params against,
        // and the view is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTxtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the layout root. Attaching happens below, and
        // a true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_txt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTxtBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.noticeTv;
            TextView noticeTv = rootView.findViewById(id);
            if (noticeTv == null) {
                break missingId;
            }

            id = R.id.titleNameTv;
            TextView titleNameTv = rootView.findViewById(id);
            if (titleNameTv == null) {
                break missingId;
            }

            return new LayoutTxtBinding((RelativeLayout) rootView, noticeTv, titleNameTv);
        }
        // If noticeTv is missing, id still holds R.id.noticeTv and titleNameTv is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
