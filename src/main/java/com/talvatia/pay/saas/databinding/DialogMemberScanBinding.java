/*
 * Binds the dialog_member_scan layout, a CardView root holding close controls and a
 * MemberDisInfoView, to typed fields. The inflate overloads create the layout and pass its root to
 * bind. bind looks up closeIv, closeRl and memberInfoView in that order, and throws a
 * NullPointerException that names the first one not found. The binding holds only references to
 * views and keeps no state of its own.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.MemberDisInfoView;

public final class DialogMemberScanBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final RelativeLayout closeRl;

    @NonNull
    public final MemberDisInfoView memberInfoView;

    /**
     * Private; bind calls it only after all three lookups have succeeded.
     */
    private DialogMemberScanBinding(@NonNull CardView rootView, @NonNull ImageView closeIv,
                                    @NonNull RelativeLayout closeRl, @NonNull MemberDisInfoView memberInfoView) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.closeRl = closeRl;
        this.memberInfoView = memberInfoView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMemberScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMemberScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent is passed only for layout parameters; the root is added by hand below when
        // attachToParent is true, so parent may be null only when it is false.
        View root = inflater.inflate(R.layout.dialog_member_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMemberScanBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // If closeIv is present but closeRl is missing, the break leaves id at R.id.closeRl, and
        // memberInfoView is never searched for.
        missingId: {
            id = R.id.closeIv;
            ImageView closeIv = rootView.findViewById(id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.closeRl;
            RelativeLayout closeRl = rootView.findViewById(id);
            if (closeRl == null) {
                break missingId;
            }

            id = R.id.memberInfoView;
            // The assignment casts the found view to MemberDisInfoView; a view of another class at
            // this id throws ClassCastException instead of the missing-view error.
            MemberDisInfoView memberInfoView = rootView.findViewById(id);
            if (memberInfoView == null) {
                break missingId;
            }

            // Throws ClassCastException if the view passed in is not a CardView.
            return new DialogMemberScanBinding((CardView) rootView, closeIv, closeRl, memberInfoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
