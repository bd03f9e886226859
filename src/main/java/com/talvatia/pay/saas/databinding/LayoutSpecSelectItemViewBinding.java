/*
 * Binds layout_spec_select_item_view: a RelativeLayout root with add and remove ImageViews, a
 * LinearLayout count container, a count TextView, a name TextView and a selected-tag TextView.
 * bind resolves the six children in field order, addIv through selectedTagTv, and throws on the
 * first absent one. Callers holding a binding can therefore use every field without null checks.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutSpecSelectItemViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView addIv;

    @NonNull
    public final LinearLayout countLayout;

    /**
     * Found by searching from the root, independently of countLayout; bind does not check that
     * this view sits inside countLayout.
     */
    @NonNull
    public final TextView countTv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final ImageView removeIv;

    @NonNull
    public final TextView selectedTagTv;

    private LayoutSpecSelectItemViewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView addIv, @NonNull LinearLayout countLayout, @NonNull TextView countTv,
            @NonNull TextView nameTv, @NonNull ImageView removeIv,
            @NonNull TextView selectedTagTv) {
        this.rootView = rootView;
        this.addIv = addIv;
        this.countLayout = countLayout;
        this.countTv = countTv;
        this.nameTv = nameTv;
        this.removeIv = removeIv;
        this.selectedTagTv = selectedTagTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSpecSelectItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSpecSelectItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root while using parent, if
        // any, for layout params. Attaching below needs parent non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.layout_spec_select_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSpecSelectItemViewBinding bind(@NonNull View rootView) {
        // If addIv and countLayout resolve but countTv does not, id holds R.id.countTv at the
        // break and the message names it; nameTv, removeIv and selectedTagTv are then never
        // searched.
        int id;
        missingId: {
            id = R.id.addIv;
            ImageView addIv = rootView.findViewById(id);
            if (addIv == null) {
                break missingId;
            }

            id = R.id.countLayout;
            LinearLayout countLayout = rootView.findViewById(id);
            if (countLayout == null) {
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

            id = R.id.removeIv;
            ImageView removeIv = rootView.findViewById(id);
            if (removeIv == null) {
                break missingId;
            }

            id = R.id.selectedTagTv;
            TextView selectedTagTv = rootView.findViewById(id);
            if (selectedTagTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is given a root that is not a
            // RelativeLayout.
            return new LayoutSpecSelectItemViewBinding((RelativeLayout) rootView, addIv,
                    countLayout, countTv, nameTv, removeIv, selectedTagTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
