/*
 * Provides typed final references to the views of the dialog_regsit_customer layout, whose root is
 * a LinearLayout: three EditText inputs, a close image, and text views including cancelTextview
 * and subitTextView. inflate creates the tree and calls bind, which looks up each id under the
 * root in a fixed order and throws with the first missing id instead of returning a partly filled
 * binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogRegsitCustomerBinding implements ViewBinding {
    /**
     * Private root, returned as a LinearLayout by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancelTextview;

    @NonNull
    public final EditText cardNoEt;

    @NonNull
    public final TextView cashierTv;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final EditText nameEt;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final EditText phoneEt;

    @NonNull
    public final TextView subitTextView;

    private DialogRegsitCustomerBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTextview,
            @NonNull EditText cardNoEt, @NonNull TextView cashierTv, @NonNull ImageView closeIv,
            @NonNull EditText nameEt, @NonNull TextView nameTv, @NonNull EditText phoneEt,
            @NonNull TextView subitTextView) {
        this.rootView = rootView;
        this.cancelTextview = cancelTextview;
        this.cardNoEt = cardNoEt;
        this.cashierTv = cashierTv;
        this.closeIv = closeIv;
        this.nameEt = nameEt;
        this.nameTv = nameTv;
        this.phoneEt = phoneEt;
        this.subitTextView = subitTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRegsitCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so no LayoutParams are built from the root's layout attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRegsitCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached so the layout root is returned; attaching, if requested, happens in
        // the next step.
        View root = inflater.inflate(R.layout.dialog_regsit_customer, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRegsitCustomerBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be named in the exception.
        int id;
        // A missing view breaks out of this block past the return, so the code after it runs only
        // on failure.
        missingId: {
            id = R.id.cancelTextview;
            TextView cancelTextview = rootView.findViewById(id);
            if (cancelTextview == null) {
                break missingId;
            }

            id = R.id.cardNoEt;
            // cardNoEt, nameEt and phoneEt are only located here; bind reads no text and sets no
            // input rules on them.
            EditText cardNoEt = rootView.findViewById(id);
            if (cardNoEt == null) {
                break missingId;
            }

            id = R.id.cashierTv;
            TextView cashierTv = rootView.findViewById(id);
            if (cashierTv == null) {
                break missingId;
            }

            id = R.id.closeIv;
            ImageView closeIv = rootView.findViewById(id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.nameEt;
            EditText nameEt = rootView.findViewById(id);
            if (nameEt == null) {
                break missingId;
            }

            id = R.id.nameTv;
            // nameTv shares R.id.nameTv with the product dialog bindings; each bind searches only
            // its own root, so the views do not collide.
            TextView nameTv = rootView.findViewById(id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.phoneEt;
            EditText phoneEt = rootView.findViewById(id);
            if (phoneEt == null) {
                break missingId;
            }

            id = R.id.subitTextView;
            TextView subitTextView = rootView.findViewById(id);
            if (subitTextView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only once every view is found; a root of another
            // class throws ClassCastException.
            return new DialogRegsitCustomerBinding((LinearLayout) rootView, cancelTextview, cardNoEt, cashierTv,
                    closeIv, nameEt, nameTv, phoneEt, subitTextView);
        }
        // Turns the failing id into its resource name so the exception states which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
