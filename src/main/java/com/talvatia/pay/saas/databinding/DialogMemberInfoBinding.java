/*
 * Binds the dialog_member_info layout, a CardView root with a MemberInfoUView and a TitleBarView
 * inside, to typed fields. The inflate overloads create the layout and hand it to bind. bind
 * either finds both children or throws a NullPointerException that names the first missing one.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.MemberInfoUView;
import com.talvatia.pay.saas.views.TitleBarView;

public final class DialogMemberInfoBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final MemberInfoUView memberInfoView;

    @NonNull
    public final TitleBarView titleBaseView;

    /**
     * Private, so bind is the only way in, and it passes only views it has already found.
     */
    private DialogMemberInfoBinding(@NonNull CardView rootView, @NonNull MemberInfoUView memberInfoView,
                                    @NonNull TitleBarView titleBaseView) {
        this.rootView = rootView;
        this.memberInfoView = memberInfoView;
        this.titleBaseView = titleBaseView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMemberInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Attach is always false here so the parent only supplies layout parameters; adding the
        // root is done by hand, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_member_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMemberInfoBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // memberInfoView is checked before titleBaseView, so if both are absent the message names
        // memberInfoView.
        missingId: {
            id = R.id.memberInfoView;
            MemberInfoUView memberInfoView = rootView.findViewById(id);
            if (memberInfoView == null) {
                break missingId;
            }

            id = R.id.titleBaseView;
            TitleBarView titleBaseView = rootView.findViewById(id);
            if (titleBaseView == null) {
                break missingId;
            }

            // Throws ClassCastException if the view passed in is not a CardView, for example when
            // bind gets a child view instead of the root.
            return new DialogMemberInfoBinding((CardView) rootView, memberInfoView, titleBaseView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
