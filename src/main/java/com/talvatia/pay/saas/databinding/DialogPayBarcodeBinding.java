/*
 * Binds the dialog_pay_barcode layout, a ConstraintLayout root, to typed fields for its eight
 * named child views. Both inflate overloads create the layout and hand the root to bind. bind
 * finds each child by id in declaration order. It then either builds the binding or throws a
 * NullPointerException naming the first view it could not find. Fields are final and public, so
 * callers read them directly; the only private state is the root, returned by getRoot.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SelectImageView;

public final class DialogPayBarcodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout barCodeFl;

    @NonNull
    public final ImageView barCodeIv;

    /**
     * Typed as SelectImageView, so the layout must hold that class at this id or bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final SelectImageView closeIv;

    @NonNull
    public final LinearLayout errorLl;

    @NonNull
    public final TextView errorTv;

    @NonNull
    public final TextView payAmtTv;

    @NonNull
    public final TextView refreshBtn;

    @NonNull
    public final TextView titleTv;

    /**
     * Private, reached only from bind after every lookup has returned a view.
     */
    private DialogPayBarcodeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout barCodeFl,
                                    @NonNull ImageView barCodeIv, @NonNull SelectImageView closeIv,
                                    @NonNull LinearLayout errorLl, @NonNull TextView errorTv,
                                    @NonNull TextView payAmtTv, @NonNull TextView refreshBtn,
                                    @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.barCodeFl = barCodeFl;
        this.barCodeIv = barCodeIv;
        this.closeIv = closeIv;
        this.errorLl = errorLl;
        this.errorTv = errorTv;
        this.payAmtTv = payAmtTv;
        this.refreshBtn = refreshBtn;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPayBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater builds no layout parameters for the root, so its
        // layout_ attributes have no effect until the root is placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPayBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is always false; when attachToParent is true the root is added by hand
        // below, so parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_pay_barcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPayBarcodeBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Labeled block: a failed lookup breaks past the return, and id keeps the resource that
        // was missing.
        missingId: {
            id = R.id.barCodeFl;
            FrameLayout barCodeFl = rootView.findViewById(id);
            if (barCodeFl == null) {
                break missingId;
            }

            id = R.id.barCodeIv;
            ImageView barCodeIv = rootView.findViewById(id);
            if (barCodeIv == null) {
                break missingId;
            }

            id = R.id.closeIv;
            // findViewById is generic, so the assignment casts the result; a view of another class
            // at this id throws ClassCastException here.
            SelectImageView closeIv = rootView.findViewById(id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.errorLl;
            LinearLayout errorLl = rootView.findViewById(id);
            if (errorLl == null) {
                break missingId;
            }

            id = R.id.errorTv;
            TextView errorTv = rootView.findViewById(id);
            if (errorTv == null) {
                break missingId;
            }

            id = R.id.payAmtTv;
            TextView payAmtTv = rootView.findViewById(id);
            if (payAmtTv == null) {
                break missingId;
            }

            id = R.id.refreshBtn;
            TextView refreshBtn = rootView.findViewById(id);
            if (refreshBtn == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the view passed in is not a ConstraintLayout.
            return new DialogPayBarcodeBinding((ConstraintLayout) rootView, barCodeFl, barCodeIv, closeIv, errorLl,
                    errorTv, payAmtTv, refreshBtn, titleTv);
        }
        // For example, if barCodeFl through payAmtTv resolve but refreshBtn does not, id equals
        // R.id.refreshBtn and its full resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
