/*
 * Gives typed access to the views of the dialog_input_qrcode_name layout, whose root must be a
 * ConstraintLayout. Both inflate overloads end in bind, which looks up each expected child by id
 * and passes them to the private constructor. A missing child makes bind throw, so any returned
 * binding has every field set.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogInputQrcodeNameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final TextView hintTv;

    /**
     * A ConstraintLayout Group holds no content itself; setting its visibility applies to the
     * views it references, so toggling it shows or hides those views together.
     */
    @NonNull
    public final Group inputgp;

    @NonNull
    public final TextView loadTxtTv;

    @NonNull
    public final ImageView loading;

    @NonNull
    public final RelativeLayout loadingRl;

    @NonNull
    public final EditText nameEt;

    /**
     * Typed as TextView; a Button in the layout would still bind here because Button extends
     * TextView.
     */
    @NonNull
    public final TextView sumbitBtn;

    @NonNull
    public final TextView titleTv;

    /**
     * Only stores the references; bind has checked each one for null beforehand.
     */
    private DialogInputQrcodeNameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv,
            @NonNull TextView hintTv, @NonNull Group inputgp, @NonNull TextView loadTxtTv, @NonNull ImageView loading,
            @NonNull RelativeLayout loadingRl, @NonNull EditText nameEt, @NonNull TextView sumbitBtn,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.hintTv = hintTv;
        this.inputgp = inputgp;
        this.loadTxtTv = loadTxtTv;
        this.loading = loading;
        this.loadingRl = loadingRl;
        this.nameEt = nameEt;
        this.sumbitBtn = sumbitBtn;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInputQrcodeNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInputQrcodeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so the layout's own root comes back for bind. parent,
        // which must be non-null when attachToParent is true, only supplies layout params until
        // addView attaches the root.
        View root = inflater.inflate(R.layout.dialog_input_qrcode_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInputQrcodeNameBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the id of the first missing one is reported.
        int id;
        // A failed lookup breaks out with id left on the view that was absent; the code after this
        // block runs only then.
        missingId: {
            id = R.id.closeIv;
            ImageView closeIv = rootView.findViewById(id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.hintTv;
            TextView hintTv = rootView.findViewById(id);
            if (hintTv == null) {
                break missingId;
            }

            // The Group is matched by its own id like any other view, so the layout must give it
            // one for bind to succeed.
            id = R.id.inputgp;
            Group inputgp = rootView.findViewById(id);
            if (inputgp == null) {
                break missingId;
            }

            id = R.id.loadTxtTv;
            TextView loadTxtTv = rootView.findViewById(id);
            if (loadTxtTv == null) {
                break missingId;
            }

            id = R.id.loading;
            ImageView loading = rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.loadingRl;
            RelativeLayout loadingRl = rootView.findViewById(id);
            if (loadingRl == null) {
                break missingId;
            }

            id = R.id.nameEt;
            EditText nameEt = rootView.findViewById(id);
            if (nameEt == null) {
                break missingId;
            }

            id = R.id.sumbitBtn;
            TextView sumbitBtn = rootView.findViewById(id);
            if (sumbitBtn == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a ConstraintLayout; any other root
            // type throws ClassCastException here, even after all lookups have passed.
            return new DialogInputQrcodeNameBinding((ConstraintLayout) rootView, closeIv, hintTv, inputgp, loadTxtTv,
                    loading, loadingRl, nameEt, sumbitBtn, titleTv);
        }
        // Worked case: with hintTv absent, the closeIv lookup succeeds, the hintTv lookup breaks
        // with id equal to R.id.hintTv, and that id's full resource name ends up in the thrown
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
