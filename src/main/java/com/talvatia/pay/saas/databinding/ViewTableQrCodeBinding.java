/*
 * Holds typed references to the views of the view_table_qr_code layout, so callers reach them
 * without doing their own lookups. Either inflate overload builds the view tree and passes it to
 * bind. bind finds each required child, checks that it exists and passes the views to the private
 * constructor. bind can also be called on a tree that was inflated somewhere else.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ViewTableQrCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView barCodeIv;

    @NonNull
    public final View barcodeMaskView;

    @NonNull
    public final ConstraintLayout qrCodeCl;

    @NonNull
    public final TextView tableNameTv;

    private ViewTableQrCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView barCodeIv,
            @NonNull View barcodeMaskView, @NonNull ConstraintLayout qrCodeCl, @NonNull TextView tableNameTv) {
        this.rootView = rootView;
        this.barCodeIv = barCodeIv;
        this.barcodeMaskView = barcodeMaskView;
        this.qrCodeCl = qrCodeCl;
        this.tableNameTv = tableNameTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTableQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTableQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout parameters.
        // Attaching is done below, so parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_table_qr_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTableQrCodeBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.barCodeIv;
            ImageView barCodeIv = rootView.findViewById(id);
            if (barCodeIv == null) {
                break missingId;
            }

            id = R.id.barcodeMaskView;
            View barcodeMaskView = rootView.findViewById(id);
            if (barcodeMaskView == null) {
                break missingId;
            }

            // The root is cast rather than searched for, and id is not updated. A root that is not
            // a ConstraintLayout therefore fails here with ClassCastException instead of the
            // missing-view report.
            ConstraintLayout qrCodeCl = (ConstraintLayout) rootView;

            id = R.id.tableNameTv;
            TextView tableNameTv = rootView.findViewById(id);
            if (tableNameTv == null) {
                break missingId;
            }

            return new ViewTableQrCodeBinding((ConstraintLayout) rootView, barCodeIv, barcodeMaskView,
                    qrCodeCl, tableNameTv);
        }
        // Lookups run in field order, so only the first missing view is named. For example, if
        // barCodeIv is found but barcodeMaskView is not, id still holds R.id.barcodeMaskView and
        // the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
