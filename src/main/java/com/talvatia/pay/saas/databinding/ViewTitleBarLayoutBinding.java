/*
 * Gives typed access to the root and child views of the view_title_bar_layout tree. inflate builds
 * the tree with the inflater and passes it to bind. bind resolves five views by id in a fixed
 * order, and stops at the first one that is absent. It reuses the root as titleBarParent, then
 * hands everything to the private constructor. A binding is only returned when every view
 * resolves, so none of the public fields is ever null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ViewTitleBarLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView leftImgView;

    @NonNull
    public final TextView leftTitle;

    @NonNull
    public final ImageView rightImgView;

    @NonNull
    public final TextView rightTitle;

    @NonNull
    public final RelativeLayout titleBarParent;

    @NonNull
    public final TextView titleBarTitle;

    private ViewTitleBarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView leftImgView,
            @NonNull TextView leftTitle, @NonNull ImageView rightImgView, @NonNull TextView rightTitle,
            @NonNull RelativeLayout titleBarParent, @NonNull TextView titleBarTitle) {
        this.rootView = rootView;
        this.leftImgView = leftImgView;
        this.leftTitle = leftTitle;
        this.rightImgView = rightImgView;
        this.rightTitle = rightTitle;
        this.titleBarParent = titleBarParent;
        this.titleBarTitle = titleBarTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching. The root then gets no layout
        // parameters from a container until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false and adding the view manually keeps the return value
        // the inflated root. Passing true to the inflater would return the parent instead. A true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.view_title_bar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTitleBarLayoutBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.leftImgView;
            // findViewById searches rootView and its descendants. Its result is cast to the
            // declared type, so a view with this id but of another class throws ClassCastException
            // instead of breaking out.
            ImageView leftImgView = rootView.findViewById(id);
            if (leftImgView == null) {
                break missingId;
            }

            id = R.id.leftTitle;
            TextView leftTitle = rootView.findViewById(id);
            if (leftTitle == null) {
                break missingId;
            }

            id = R.id.rightImgView;
            ImageView rightImgView = rootView.findViewById(id);
            if (rightImgView == null) {
                break missingId;
            }

            id = R.id.rightTitle;
            TextView rightTitle = rootView.findViewById(id);
            if (rightTitle == null) {
                break missingId;
            }

            // No id is assigned before this cast, so if the root is not a RelativeLayout, the
            // error is a ClassCastException rather than the message below.
            RelativeLayout titleBarParent = (RelativeLayout) rootView;

            id = R.id.titleBarTitle;
            TextView titleBarTitle = rootView.findViewById(id);
            if (titleBarTitle == null) {
                break missingId;
            }

            return new ViewTitleBarLayoutBinding((RelativeLayout) rootView, leftImgView, leftTitle, rightImgView,
                    rightTitle, titleBarParent, titleBarTitle);
        }
        // id holds the first id that failed in the order above. For example, a missing
        // rightImgView is reported even when rightTitle is also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
