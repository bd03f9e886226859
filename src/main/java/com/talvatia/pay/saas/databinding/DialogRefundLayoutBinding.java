/*
 * Wraps the views of the dialog_refund_layout, whose root is a LinearLayout, in final typed
 * fields: an amount label, a product ListView, a radio group and two radio buttons, refund amount
 * and other-text inputs, a remark spinner, a back-stock check box, and cancel and submit buttons.
 * Instances come from bind, either directly or through inflate. bind resolves each child id under
 * the root and either returns a fully populated binding or throws with the first id it could not
 * find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogRefundLayoutBinding implements ViewBinding {
    /**
     * The root here is a LinearLayout, unlike the RelativeLayout roots of the product dialog
     * bindings, so getRoot and the cast in bind use that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView amtTv;

    @NonNull
    public final CheckBox backStockCb;

    @NonNull
    public final Button cancelBtn;

    @NonNull
    public final EditText otherEt;

    @NonNull
    public final ListView productListView;

    @NonNull
    public final RadioButton refundAllRb;

    @NonNull
    public final EditText refundAmtEt;

    @NonNull
    public final RadioButton refundCustomRb;

    @NonNull
    public final RadioGroup refundTypeRg;

    @NonNull
    public final Spinner remarkSp;

    @NonNull
    public final Button submitBtn;

    private DialogRefundLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView amtTv,
            @NonNull CheckBox backStockCb, @NonNull Button cancelBtn, @NonNull EditText otherEt,
            @NonNull ListView productListView, @NonNull RadioButton refundAllRb, @NonNull EditText refundAmtEt,
            @NonNull RadioButton refundCustomRb, @NonNull RadioGroup refundTypeRg, @NonNull Spinner remarkSp,
            @NonNull Button submitBtn) {
        this.rootView = rootView;
        this.amtTv = amtTv;
        this.backStockCb = backStockCb;
        this.cancelBtn = cancelBtn;
        this.otherEt = otherEt;
        this.productListView = productListView;
        this.refundAllRb = refundAllRb;
        this.refundAmtEt = refundAmtEt;
        this.refundCustomRb = refundCustomRb;
        this.refundTypeRg = refundTypeRg;
        this.remarkSp = remarkSp;
        this.submitBtn = submitBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRefundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout_ attributes produce no LayoutParams during
        // inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRefundLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Not attaching during inflation keeps the return value the layout root instead of the
        // parent.
        View root = inflater.inflate(R.layout.dialog_refund_layout, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRefundLayoutBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be named in the exception.
        int id;
        // Every failed lookup breaks out of this block, skipping the return and reaching the throw
        // after it.
        missingId: {
            id = R.id.amtTv;
            TextView amtTv = rootView.findViewById(id);
            if (amtTv == null) {
                break missingId;
            }

            id = R.id.backStockCb;
            CheckBox backStockCb = rootView.findViewById(id);
            if (backStockCb == null) {
                break missingId;
            }

            id = R.id.cancelBtn;
            Button cancelBtn = rootView.findViewById(id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.otherEt;
            EditText otherEt = rootView.findViewById(id);
            if (otherEt == null) {
                break missingId;
            }

            id = R.id.productListView;
            // Cast on assignment to ListView, so a different class under this id throws
            // ClassCastException instead of yielding null.
            ListView productListView = rootView.findViewById(id);
            if (productListView == null) {
                break missingId;
            }

            id = R.id.refundAllRb;
            // refundAllRb, refundCustomRb and refundTypeRg are each found on their own; bind does
            // not check that the buttons sit inside the group.
            RadioButton refundAllRb = rootView.findViewById(id);
            if (refundAllRb == null) {
                break missingId;
            }

            id = R.id.refundAmtEt;
            EditText refundAmtEt = rootView.findViewById(id);
            if (refundAmtEt == null) {
                break missingId;
            }

            id = R.id.refundCustomRb;
            RadioButton refundCustomRb = rootView.findViewById(id);
            if (refundCustomRb == null) {
                break missingId;
            }

            id = R.id.refundTypeRg;
            RadioGroup refundTypeRg = rootView.findViewById(id);
            if (refundTypeRg == null) {
                break missingId;
            }

            id = R.id.remarkSp;
            Spinner remarkSp = rootView.findViewById(id);
            if (remarkSp == null) {
                break missingId;
            }

            id = R.id.submitBtn;
            Button submitBtn = rootView.findViewById(id);
            if (submitBtn == null) {
                break missingId;
            }

            // Casting the root to LinearLayout happens only after all lookups succeed, so a root
            // of another type fails here.
            return new DialogRefundLayoutBinding((LinearLayout) rootView, amtTv, backStockCb, cancelBtn, otherEt,
                    productListView, refundAllRb, refundAmtEt, refundCustomRb, refundTypeRg, remarkSp, submitBtn);
        }
        // Names the id of the lookup that broke out in package:type/entry form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
