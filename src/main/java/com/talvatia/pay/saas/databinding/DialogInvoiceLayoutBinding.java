/*
 * Gives typed access to the views of the dialog_invoice_layout layout, whose root must be a
 * LinearLayout. inflate hands the inflated tree to bind, which fetches each expected child by id
 * in a fixed order and builds the binding in one constructor call. The first absent child stops
 * the search and bind throws naming it, so a returned binding never carries an unset field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

/**
 * 开发票dialog
 */
public final class DialogInvoiceLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * amtTv is a TextView and invoiceAmtEt an EditText under a different id; updating one never
     * changes the other.
     */
    @NonNull
    public final TextView amtTv;

    @NonNull
    public final Button cancelBtn;

    @NonNull
    public final EditText cashierEt;

    @NonNull
    public final TextView cashierTv;

    @NonNull
    public final EditText checkerEt;

    @NonNull
    public final EditText drawerEt;

    @NonNull
    public final EditText invoiceAmtEt;

    @NonNull
    public final LinearLayout invoiceTypeLl;

    @NonNull
    public final TextView invoiceTypeTv;

    @NonNull
    public final TextView orderNoTv;

    @NonNull
    public final Button submitBtn;

    /**
     * Assigns each reference once; no lookup or validation happens here.
     */
    private DialogInvoiceLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView amtTv,
            @NonNull Button cancelBtn, @NonNull EditText cashierEt, @NonNull TextView cashierTv,
            @NonNull EditText checkerEt, @NonNull EditText drawerEt, @NonNull EditText invoiceAmtEt,
            @NonNull LinearLayout invoiceTypeLl, @NonNull TextView invoiceTypeTv, @NonNull TextView orderNoTv,
            @NonNull Button submitBtn) {
        this.rootView = rootView;
        this.amtTv = amtTv;
        this.cancelBtn = cancelBtn;
        this.cashierEt = cashierEt;
        this.cashierTv = cashierTv;
        this.checkerEt = checkerEt;
        this.drawerEt = drawerEt;
        this.invoiceAmtEt = invoiceAmtEt;
        this.invoiceTypeLl = invoiceTypeLl;
        this.invoiceTypeTv = invoiceTypeTv;
        this.orderNoTv = orderNoTv;
        this.submitBtn = submitBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root passed to bind as its concrete LinearLayout type.
        return rootView;
    }

    @NonNull
    public static DialogInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes from the XML have nothing to be resolved
        // against and are dropped.
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent fails at parent.addView, so a parent is required
     * whenever attaching.
     */
    @NonNull
    public static DialogInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the layout root is returned and can be bound; attaching, if
        // requested, follows as a separate step.
        View root = inflater.inflate(R.layout.dialog_invoice_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the layout root, or any LinearLayout whose subtree contains every id below;
     * lookups search that view and its descendants only.
     */
    @NonNull
    public static DialogInvoiceLayoutBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the id of the first missing one is reported.
        int id;
        // Breaking out of this block leaves id on the lookup that failed; only the return inside
        // it skips the throw below.
        missingId: {
            id = R.id.amtTv;
            TextView amtTv = rootView.findViewById(id);
            if (amtTv == null) {
                break missingId;
            }

            id = R.id.cancelBtn;
            Button cancelBtn = rootView.findViewById(id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.cashierEt;
            EditText cashierEt = rootView.findViewById(id);
            if (cashierEt == null) {
                break missingId;
            }

            id = R.id.cashierTv;
            TextView cashierTv = rootView.findViewById(id);
            if (cashierTv == null) {
                break missingId;
            }

            id = R.id.checkerEt;
            EditText checkerEt = rootView.findViewById(id);
            if (checkerEt == null) {
                break missingId;
            }

            id = R.id.drawerEt;
            EditText drawerEt = rootView.findViewById(id);
            if (drawerEt == null) {
                break missingId;
            }

            id = R.id.invoiceAmtEt;
            EditText invoiceAmtEt = rootView.findViewById(id);
            if (invoiceAmtEt == null) {
                break missingId;
            }

            id = R.id.invoiceTypeLl;
            LinearLayout invoiceTypeLl = rootView.findViewById(id);
            if (invoiceTypeLl == null) {
                break missingId;
            }

            id = R.id.invoiceTypeTv;
            TextView invoiceTypeTv = rootView.findViewById(id);
            if (invoiceTypeTv == null) {
                break missingId;
            }

            id = R.id.orderNoTv;
            TextView orderNoTv = rootView.findViewById(id);
            if (orderNoTv == null) {
                break missingId;
            }

            // submitBtn is the last check, so it is reported only when every earlier view was
            // found.
            id = R.id.submitBtn;
            Button submitBtn = rootView.findViewById(id);
            if (submitBtn == null) {
                break missingId;
            }

            // The LinearLayout cast is the final requirement; a root of another type throws
            // ClassCastException even though every child was found.
            return new DialogInvoiceLayoutBinding((LinearLayout) rootView, amtTv, cancelBtn, cashierEt, cashierTv,
                    checkerEt, drawerEt, invoiceAmtEt, invoiceTypeLl, invoiceTypeTv, orderNoTv, submitBtn);
        }
        // Worked case: with checkerEt absent, amtTv through cashierTv are found. The fifth lookup
        // breaks with id equal to R.id.checkerEt, and the message names that id in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
