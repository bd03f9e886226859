/*
 * Gives typed access to the views of the dialog_product_spec layout: a bottom layout, two plain
 * line views, a close control, name, spec and count labels, a RecyclerView and remove and confirm
 * controls. inflate produces the tree and passes it to bind, which resolves each child id under
 * the root and constructs the object only when every lookup succeeds; otherwise it throws with the
 * first absent id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SelectImageView;

public final class DialogProductSpecBinding implements ViewBinding {
    /**
     * Private root, returned as a RelativeLayout by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final View bottomLineView;

    @NonNull
    public final SelectImageView closeBtn;

    @NonNull
    public final TextView confirmBtn;

    @NonNull
    public final TextView countTv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final RecyclerView productSpecListView;

    @NonNull
    public final TextView productSpecTv;

    @NonNull
    public final TextView removeBtn;

    @NonNull
    public final View topLineView;

    private DialogProductSpecBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bottomLayout,
            @NonNull View bottomLineView, @NonNull SelectImageView closeBtn, @NonNull TextView confirmBtn,
            @NonNull TextView countTv, @NonNull TextView nameTv, @NonNull RecyclerView productSpecListView,
            @NonNull TextView productSpecTv, @NonNull TextView removeBtn, @NonNull View topLineView) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.bottomLineView = bottomLineView;
        this.closeBtn = closeBtn;
        this.confirmBtn = confirmBtn;
        this.countTv = countTv;
        this.nameTv = nameTv;
        this.productSpecListView = productSpecListView;
        this.productSpecTv = productSpecTv;
        this.removeBtn = removeBtn;
        this.topLineView = topLineView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProductSpecBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProductSpecBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the layout root is returned; the parent only shapes its
        // LayoutParams.
        View root = inflater.inflate(R.layout.dialog_product_spec, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProductSpecBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be named in the exception.
        int id;
        // A failed lookup breaks here past the return, so only a missing view reaches the throw
        // after the block.
        missingId: {
            id = R.id.bottomLayout;
            RelativeLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.bottomLineView;
            // Declared as plain View, so any view class with this id passes; only its presence is
            // checked.
            View bottomLineView = rootView.findViewById(id);
            if (bottomLineView == null) {
                break missingId;
            }

            id = R.id.closeBtn;
            // The generic lookup is cast to SelectImageView, so a view of another class throws
            // ClassCastException.
            SelectImageView closeBtn = rootView.findViewById(id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.confirmBtn;
            // Here confirmBtn is expected to be a TextView, while the two product binding classes
            // expect a Button under the same app-wide R.id.confirmBtn. The variable type sets the
            // class, and since Button extends TextView a Button would also pass.
            TextView confirmBtn = rootView.findViewById(id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.countTv;
            TextView countTv = rootView.findViewById(id);
            if (countTv == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = rootView.findViewById(id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.productSpecListView;
            // bind only locates the RecyclerView; it sets no adapter or layout manager on it.
            RecyclerView productSpecListView = rootView.findViewById(id);
            if (productSpecListView == null) {
                break missingId;
            }

            id = R.id.productSpecTv;
            TextView productSpecTv = rootView.findViewById(id);
            if (productSpecTv == null) {
                break missingId;
            }

            id = R.id.removeBtn;
            TextView removeBtn = rootView.findViewById(id);
            if (removeBtn == null) {
                break missingId;
            }

            id = R.id.topLineView;
            View topLineView = rootView.findViewById(id);
            if (topLineView == null) {
                break missingId;
            }

            // The root is cast only after all lookups pass; a root of another type throws
            // ClassCastException.
            return new DialogProductSpecBinding((RelativeLayout) rootView, bottomLayout, bottomLineView, closeBtn,
                    confirmBtn, countTv, nameTv, productSpecListView, productSpecTv, removeBtn, topLineView);
        }
        // Converts the failing id into its resource name so the exception message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
