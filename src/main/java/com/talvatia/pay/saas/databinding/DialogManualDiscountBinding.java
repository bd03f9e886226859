/*
 * Gives callers typed access to thirteen child views of the dialog_manual_discount layout, whose
 * root is a RelativeLayout. Both inflate overloads create the layout and pass its root to bind.
 * bind looks up each child by id in a fixed order. It either returns a fully populated binding or
 * throws a NullPointerException that names the first child it could not find. All fields are
 * final, so a binding always refers to the views found when it was built; a new layout needs a new
 * binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogManualDiscountBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottomView;

    @NonNull
    public final TextView cancelTv;

    @NonNull
    public final TextView confirmTv;

    /**
     * Holds whatever the user types; nothing here parses or limits the text, so callers must read
     * and check it themselves.
     */
    @NonNull
    public final EditText discountAmtEt;

    @NonNull
    public final LinearLayout discountAmtLl;

    /**
     * A second entry field, separate from discountAmtEt; the two share no state in this class.
     */
    @NonNull
    public final EditText discountRatioEt;

    @NonNull
    public final LinearLayout discountRatioLl;

    @NonNull
    public final TextView hintTv;

    @NonNull
    public final LinearLayout orderAmtLl;

    @NonNull
    public final TextView orderAmtTv;

    @NonNull
    public final TextView symbol2Tv;

    @NonNull
    public final TextView symbolTv;

    @NonNull
    public final TextView titleTv;

    /**
     * Reached only from bind, after each of the thirteen lookups has returned a view, so no field
     * starts out null.
     */
    private DialogManualDiscountBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomView,
                                        @NonNull TextView cancelTv, @NonNull TextView confirmTv,
                                        @NonNull EditText discountAmtEt, @NonNull LinearLayout discountAmtLl,
                                        @NonNull EditText discountRatioEt, @NonNull LinearLayout discountRatioLl,
                                        @NonNull TextView hintTv, @NonNull LinearLayout orderAmtLl,
                                        @NonNull TextView orderAmtTv, @NonNull TextView symbol2Tv,
                                        @NonNull TextView symbolTv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.cancelTv = cancelTv;
        this.confirmTv = confirmTv;
        this.discountAmtEt = discountAmtEt;
        this.discountAmtLl = discountAmtLl;
        this.discountRatioEt = discountRatioEt;
        this.discountRatioLl = discountRatioLl;
        this.hintTv = hintTv;
        this.orderAmtLl = orderAmtLl;
        this.orderAmtTv = orderAmtTv;
        this.symbol2Tv = symbol2Tv;
        this.symbolTv = symbolTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogManualDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout parameters from, so the root's
        // own layout_ attributes have no effect until the root is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogManualDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // attachToRoot is always false here; when attachToParent is true the root is added by the
        // next step instead, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_manual_discount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogManualDiscountBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Labeled block: each failed lookup breaks past the return to the reporting code below,
        // and id is left at the resource that failed.
        missingId: {
            id = R.id.bottomView;
            LinearLayout bottomView = rootView.findViewById(id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.cancelTv;
            TextView cancelTv = rootView.findViewById(id);
            if (cancelTv == null) {
                break missingId;
            }

            id = R.id.confirmTv;
            TextView confirmTv = rootView.findViewById(id);
            if (confirmTv == null) {
                break missingId;
            }

            id = R.id.discountAmtEt;
            // findViewById is generic, so the assignment casts the result; a view of another class
            // at this id throws ClassCastException here, not a NullPointerException.
            EditText discountAmtEt = rootView.findViewById(id);
            if (discountAmtEt == null) {
                break missingId;
            }

            id = R.id.discountAmtLl;
            LinearLayout discountAmtLl = rootView.findViewById(id);
            if (discountAmtLl == null) {
                break missingId;
            }

            id = R.id.discountRatioEt;
            EditText discountRatioEt = rootView.findViewById(id);
            if (discountRatioEt == null) {
                break missingId;
            }

            id = R.id.discountRatioLl;
            LinearLayout discountRatioLl = rootView.findViewById(id);
            if (discountRatioLl == null) {
                break missingId;
            }

            id = R.id.hintTv;
            TextView hintTv = rootView.findViewById(id);
            if (hintTv == null) {
                break missingId;
            }

            id = R.id.orderAmtLl;
            LinearLayout orderAmtLl = rootView.findViewById(id);
            if (orderAmtLl == null) {
                break missingId;
            }

            id = R.id.orderAmtTv;
            TextView orderAmtTv = rootView.findViewById(id);
            if (orderAmtTv == null) {
                break missingId;
            }

            id = R.id.symbol2Tv;
            TextView symbol2Tv = rootView.findViewById(id);
            if (symbol2Tv == null) {
                break missingId;
            }

            id = R.id.symbolTv;
            TextView symbolTv = rootView.findViewById(id);
            if (symbolTv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the view passed in is not a RelativeLayout.
            return new DialogManualDiscountBinding((RelativeLayout) rootView, bottomView, cancelTv, confirmTv,
                    discountAmtEt, discountAmtLl, discountRatioEt, discountRatioLl, hintTv, orderAmtLl, orderAmtTv,
                    symbol2Tv, symbolTv, titleTv);
        }
        // For example, if bottomView through hintTv resolve but orderAmtLl does not, id equals
        // R.id.orderAmtLl here and that full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
