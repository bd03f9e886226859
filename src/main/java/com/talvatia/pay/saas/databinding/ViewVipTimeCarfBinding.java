/*
 * Binds the view_vip_time_carf tree into typed fields: a LinearLayout root with three TextViews, a
 * LinearLayout and an ImageView found by id, plus ll. inflate builds the tree and passes it to
 * bind. bind resolves the children in field order and stops at the first absent one. It reuses the
 * root as ll, then calls the private constructor.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ViewVipTimeCarfBinding implements ViewBinding {
    /**
     * Returned by getRoot; ll refers to the same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnTv;

    @NonNull
    public final TextView content;

    @NonNull
    public final LinearLayout contentLL;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final TextView title;

    private ViewVipTimeCarfBinding(@NonNull LinearLayout rootView, @NonNull TextView btnTv, @NonNull TextView content,
            @NonNull LinearLayout contentLL, @NonNull ImageView icon, @NonNull LinearLayout ll,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.btnTv = btnTv;
        this.content = content;
        this.contentLL = contentLL;
        this.icon = icon;
        this.ll = ll;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVipTimeCarfBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVipTimeCarfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; attaching is done afterwards with addView, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.view_vip_time_carf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVipTimeCarfBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.btnTv;
            // findViewById covers rootView and its descendants, and its result is cast to
            // TextView. A view with this id of another class throws ClassCastException.
            TextView btnTv = rootView.findViewById(id);
            if (btnTv == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.contentLL;
            LinearLayout contentLL = rootView.findViewById(id);
            if (contentLL == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            // id is not changed for this cast. A root that is not a LinearLayout throws
            // ClassCastException here, after the first four lookups and before title is checked.
            LinearLayout ll = (LinearLayout) rootView;

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new ViewVipTimeCarfBinding((LinearLayout) rootView, btnTv, content, contentLL, icon, ll, title);
        }
        // For example, if btnTv, content and contentLL are found but icon is not, id holds
        // R.id.icon and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
