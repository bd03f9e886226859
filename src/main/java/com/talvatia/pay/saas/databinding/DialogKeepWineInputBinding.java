/*
 * Gives typed access to the views of the dialog_keep_wine_input layout, whose root must be a
 * RelativeLayout. Both inflate overloads pass the inflated tree to bind, and bind can also wrap a
 * tree inflated elsewhere. It fetches each expected child by id and throws on the first one that
 * is absent; otherwise it builds the binding with every field set once. getRoot then exposes the
 * root for display.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

/**
 * The private constructor leaves bind as the one way to create an instance.
 */
public final class DialogKeepWineInputBinding implements ViewBinding {
    /**
     * The root given to bind, cast to RelativeLayout; it is private and reachable only via
     * getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottomView;

    @NonNull
    public final TextView cancelTv;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final TextView confirmTv;

    /**
     * An EditText, like phoneEt and remarkEt; this class only holds the reference and never reads
     * or formats its text.
     */
    @NonNull
    public final EditText dateEt;

    @NonNull
    public final ImageView imgIv;

    @NonNull
    public final LinearLayout inputLy;

    /**
     * Another RelativeLayout, bound under its own id separately from rootView.
     */
    @NonNull
    public final RelativeLayout keepWineLy;

    @NonNull
    public final EditText phoneEt;

    @NonNull
    public final EditText remarkEt;

    @NonNull
    public final TextView successTv;

    /**
     * title1, title2 and title3 are distinct TextViews, each needing its own id in the layout.
     */
    @NonNull
    public final TextView title1;

    @NonNull
    public final TextView title2;

    @NonNull
    public final TextView title3;

    /**
     * Stores references only; each argument has already passed bind's null check.
     */
    private DialogKeepWineInputBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomView,
            @NonNull TextView cancelTv, @NonNull ImageView closeIv, @NonNull TextView confirmTv,
            @NonNull EditText dateEt, @NonNull ImageView imgIv, @NonNull LinearLayout inputLy,
            @NonNull RelativeLayout keepWineLy, @NonNull EditText phoneEt, @NonNull EditText remarkEt,
            @NonNull TextView successTv, @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView title3) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.cancelTv = cancelTv;
        this.closeIv = closeIv;
        this.confirmTv = confirmTv;
        this.dateEt = dateEt;
        this.imgIv = imgIv;
        this.inputLy = inputLy;
        this.keepWineLy = keepWineLy;
        this.phoneEt = phoneEt;
        this.remarkEt = remarkEt;
        this.successTv = successTv;
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the concrete RelativeLayout so callers can use it without casting.
        return rootView;
    }

    @NonNull
    public static DialogKeepWineInputBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the XML root's layout_* attributes are not resolved and are
        // dropped.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since parent.addView is called on it.
     */
    @NonNull
    public static DialogKeepWineInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so this returns the layout root, which bind needs; parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.dialog_keep_wine_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout containing every id below; findViewById checks the view
     * itself and then its descendants.
     */
    @NonNull
    public static DialogKeepWineInputBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the id of the first missing one is reported.
        int id;
        // A null lookup breaks out with id holding the id that failed; reaching the return
        // requires every lookup inside to succeed.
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

            id = R.id.closeIv;
            ImageView closeIv = rootView.findViewById(id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.confirmTv;
            TextView confirmTv = rootView.findViewById(id);
            if (confirmTv == null) {
                break missingId;
            }

            id = R.id.dateEt;
            EditText dateEt = rootView.findViewById(id);
            if (dateEt == null) {
                break missingId;
            }

            id = R.id.imgIv;
            ImageView imgIv = rootView.findViewById(id);
            if (imgIv == null) {
                break missingId;
            }

            id = R.id.inputLy;
            LinearLayout inputLy = rootView.findViewById(id);
            if (inputLy == null) {
                break missingId;
            }

            id = R.id.keepWineLy;
            RelativeLayout keepWineLy = rootView.findViewById(id);
            if (keepWineLy == null) {
                break missingId;
            }

            id = R.id.phoneEt;
            EditText phoneEt = rootView.findViewById(id);
            if (phoneEt == null) {
                break missingId;
            }

            id = R.id.remarkEt;
            EditText remarkEt = rootView.findViewById(id);
            if (remarkEt == null) {
                break missingId;
            }

            id = R.id.successTv;
            TextView successTv = rootView.findViewById(id);
            if (successTv == null) {
                break missingId;
            }

            id = R.id.title1;
            TextView title1 = rootView.findViewById(id);
            if (title1 == null) {
                break missingId;
            }

            id = R.id.title2;
            TextView title2 = rootView.findViewById(id);
            if (title2 == null) {
                break missingId;
            }

            // title3 is checked last, so it is reported only when all other views were found.
            id = R.id.title3;
            TextView title3 = rootView.findViewById(id);
            if (title3 == null) {
                break missingId;
            }

            // The RelativeLayout cast throws ClassCastException if the root has another type, even
            // after every child was found.
            return new DialogKeepWineInputBinding((RelativeLayout) rootView, bottomView, cancelTv, closeIv, confirmTv,
                    dateEt, imgIv, inputLy, keepWineLy, phoneEt, remarkEt, successTv, title1, title2, title3);
        }
        // Worked case: with phoneEt absent, the eight earlier lookups succeed and the ninth breaks
        // with id equal to R.id.phoneEt. getResourceName then expands that id into the
        // package:type/entry name put in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
