/*
 * Binds the activity_confirm layout to public final fields, one per required view, so callers work
 * with typed views instead of repeated lookups. inflate builds the tree and passes its root to
 * bind. bind looks up every id in a fixed order and throws at the first one that is absent.
 * Otherwise it casts the root to ConstraintLayout and calls the private constructor with all of
 * the views. After that the binding holds no logic, and its fields and getRoot refer to views in
 * the one tree it was made from.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.OrderPayTypeListView;

/**
 * Instances are only created by bind, and every field is non-null once construction has finished.
 */
public final class ActivityConfirmBinding implements ViewBinding {
    /**
     * Top of the bound tree; private, with getRoot as the only accessor, and of type
     * ConstraintLayout because bind casts the root to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final RelativeLayout bottomBtnLl;

    @NonNull
    public final TextView cancePayTv;

    @NonNull
    public final TextView confirmPayTv;

    @NonNull
    public final TextView deskNameTv;

    @NonNull
    public final TextView disAmtTv;

    @NonNull
    public final TextView disountNameTv;

    @NonNull
    public final TextView extPayAmtTv;

    @NonNull
    public final RelativeLayout extPayRl;

    @NonNull
    public final TextView extPayTitleTv;

    /**
     * Declared as plain View, so the layout may give lineTv any view class; code using it gets
     * only View methods unless it casts.
     */
    @NonNull
    public final View lineTv;

    @NonNull
    public final TextView manualDisAmtTv;

    @NonNull
    public final RelativeLayout manualDisRl;

    @NonNull
    public final TextView memberDisAmtTv;

    @NonNull
    public final TextView memberDisNameTv;

    @NonNull
    public final RelativeLayout memberDisRl;

    @NonNull
    public final ImageView memberImgIv;

    @NonNull
    public final TextView orderCreateTv;

    @NonNull
    public final TextView payAmtTv;

    @NonNull
    public final OrderPayTypeListView payTypeView;

    @NonNull
    public final ImageView paybigIv;

    @NonNull
    public final TextView realPayAmtTitleTv;

    @NonNull
    public final TextView realPayAmtTv;

    @NonNull
    public final EditText redIntEt;

    @NonNull
    public final ImageView rightImg;

    @NonNull
    public final TextView seatNumTv;

    @NonNull
    public final TextView selectDisBtnTv;

    /**
     * Typed FrameLayout, so a different container class under selectMemberLl in the layout would
     * make bind fail with ClassCastException.
     */
    @NonNull
    public final FrameLayout selectMemberLl;

    @NonNull
    public final TextView selectMemberTv;

    @NonNull
    public final TextView titleTv;

    /**
     * Also a ConstraintLayout, but a separate view found by its own id inside the tree; it is not
     * the object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout topLl;

    @NonNull
    public final RelativeLayout topView;

    @NonNull
    public final TextView xdTipTv;

    /**
     * Stores each argument as given without checks; the guarantee that none is null comes from
     * bind, which runs before this is reached.
     */
    private ActivityConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
            @NonNull RelativeLayout bottomBtnLl, @NonNull TextView cancePayTv,
            @NonNull TextView confirmPayTv, @NonNull TextView deskNameTv, @NonNull TextView disAmtTv,
            @NonNull TextView disountNameTv, @NonNull TextView extPayAmtTv,
            @NonNull RelativeLayout extPayRl, @NonNull TextView extPayTitleTv,
            @NonNull View lineTv, @NonNull TextView manualDisAmtTv,
            @NonNull RelativeLayout manualDisRl, @NonNull TextView memberDisAmtTv,
            @NonNull TextView memberDisNameTv, @NonNull RelativeLayout memberDisRl,
            @NonNull ImageView memberImgIv, @NonNull TextView orderCreateTv,
            @NonNull TextView payAmtTv, @NonNull OrderPayTypeListView payTypeView,
            @NonNull ImageView paybigIv, @NonNull TextView realPayAmtTitleTv,
            @NonNull TextView realPayAmtTv, @NonNull EditText redIntEt,
            @NonNull ImageView rightImg, @NonNull TextView seatNumTv,
            @NonNull TextView selectDisBtnTv, @NonNull FrameLayout selectMemberLl,
            @NonNull TextView selectMemberTv, @NonNull TextView titleTv,
            @NonNull ConstraintLayout topLl, @NonNull RelativeLayout topView,
            @NonNull TextView xdTipTv) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.bottomBtnLl = bottomBtnLl;
        this.cancePayTv = cancePayTv;
        this.confirmPayTv = confirmPayTv;
        this.deskNameTv = deskNameTv;
        this.disAmtTv = disAmtTv;
        this.disountNameTv = disountNameTv;
        this.extPayAmtTv = extPayAmtTv;
        this.extPayRl = extPayRl;
        this.extPayTitleTv = extPayTitleTv;
        this.lineTv = lineTv;
        this.manualDisAmtTv = manualDisAmtTv;
        this.manualDisRl = manualDisRl;
        this.memberDisAmtTv = memberDisAmtTv;
        this.memberDisNameTv = memberDisNameTv;
        this.memberDisRl = memberDisRl;
        this.memberImgIv = memberImgIv;
        this.orderCreateTv = orderCreateTv;
        this.payAmtTv = payAmtTv;
        this.payTypeView = payTypeView;
        this.paybigIv = paybigIv;
        this.realPayAmtTitleTv = realPayAmtTitleTv;
        this.realPayAmtTv = realPayAmtTv;
        this.redIntEt = redIntEt;
        this.rightImg = rightImg;
        this.seatNumTv = seatNumTv;
        this.selectDisBtnTv = selectDisBtnTv;
        this.selectMemberLl = selectMemberLl;
        this.selectMemberTv = selectMemberTv;
        this.titleTv = titleTv;
        this.topLl = topLl;
        this.topView = topView;
        this.xdTipTv = xdTipTv;
    }

    /**
     * Returns the root as ConstraintLayout rather than View, the narrower type the interface
     * allows, so no cast is needed to use it as a layout.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate(inflater, null, false): the root has no parent to take layout params
     * from and is not attached anywhere.
     */
    @NonNull
    public static ActivityConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater; parent is given only so the root gets
        // layout params of the parent's type, and attaching happens below.
        View root = inflater.inflate(R.layout.activity_confirm, parent, false);
        // A true flag with a null parent fails here with NullPointerException from addView, so
        // callers that attach must supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding comes after attaching, so a missing view leaves the root already added to parent
        // when the exception is thrown.
        return bind(root);
    }

    /**
     * Every view is found by id under rootView, including rootView itself, and the generic
     * findViewById result is cast to the local's type. With duplicate ids in the tree, the first
     * match found is the one bound.
     */
    @NonNull
    public static ActivityConfirmBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Worked case: if memberDisRl and xdTipTv were both missing, id is set to R.id.memberDisRl
        // and its check fails. break missingId then skips every later lookup, including xdTipTv,
        // and the exception message ends with id/memberDisRl.
        missingId: {
            // Order matters only for which id is reported: lookups go from backIv down to xdTipTv,
            // and the first absent one wins.
            id = R.id.backIv;
            ImageView backIv = rootView.findViewById(id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.bottomBtnLl;
            RelativeLayout bottomBtnLl = rootView.findViewById(id);
            if (bottomBtnLl == null) {
                break missingId;
            }

            id = R.id.cancePayTv;
            TextView cancePayTv = rootView.findViewById(id);
            if (cancePayTv == null) {
                break missingId;
            }

            id = R.id.confirmPayTv;
            TextView confirmPayTv = rootView.findViewById(id);
            if (confirmPayTv == null) {
                break missingId;
            }

            id = R.id.deskNameTv;
            TextView deskNameTv = rootView.findViewById(id);
            if (deskNameTv == null) {
                break missingId;
            }

            id = R.id.disAmtTv;
            TextView disAmtTv = rootView.findViewById(id);
            if (disAmtTv == null) {
                break missingId;
            }

            id = R.id.disountNameTv;
            TextView disountNameTv = rootView.findViewById(id);
            if (disountNameTv == null) {
                break missingId;
            }

            id = R.id.extPayAmtTv;
            TextView extPayAmtTv = rootView.findViewById(id);
            if (extPayAmtTv == null) {
                break missingId;
            }

            id = R.id.extPayRl;
            RelativeLayout extPayRl = rootView.findViewById(id);
            if (extPayRl == null) {
                break missingId;
            }

            id = R.id.extPayTitleTv;
            TextView extPayTitleTv = rootView.findViewById(id);
            if (extPayTitleTv == null) {
                break missingId;
            }

            id = R.id.lineTv;
            // Because the local is View, this lookup cannot fail on class; only an absent id stops
            // binding here.
            View lineTv = rootView.findViewById(id);
            if (lineTv == null) {
                break missingId;
            }

            id = R.id.manualDisAmtTv;
            TextView manualDisAmtTv = rootView.findViewById(id);
            if (manualDisAmtTv == null) {
                break missingId;
            }

            id = R.id.manualDisRl;
            RelativeLayout manualDisRl = rootView.findViewById(id);
            if (manualDisRl == null) {
                break missingId;
            }

            id = R.id.memberDisAmtTv;
            TextView memberDisAmtTv = rootView.findViewById(id);
            if (memberDisAmtTv == null) {
                break missingId;
            }

            id = R.id.memberDisNameTv;
            TextView memberDisNameTv = rootView.findViewById(id);
            if (memberDisNameTv == null) {
                break missingId;
            }

            id = R.id.memberDisRl;
            RelativeLayout memberDisRl = rootView.findViewById(id);
            if (memberDisRl == null) {
                break missingId;
            }

            id = R.id.memberImgIv;
            ImageView memberImgIv = rootView.findViewById(id);
            if (memberImgIv == null) {
                break missingId;
            }

            id = R.id.orderCreateTv;
            TextView orderCreateTv = rootView.findViewById(id);
            if (orderCreateTv == null) {
                break missingId;
            }

            id = R.id.payAmtTv;
            TextView payAmtTv = rootView.findViewById(id);
            if (payAmtTv == null) {
                break missingId;
            }

            id = R.id.payTypeView;
            // A view with this id that is not an OrderPayTypeListView throws ClassCastException on
            // this assignment and never reaches the missing-id message.
            OrderPayTypeListView payTypeView = rootView.findViewById(id);
            if (payTypeView == null) {
                break missingId;
            }

            id = R.id.paybigIv;
            ImageView paybigIv = rootView.findViewById(id);
            if (paybigIv == null) {
                break missingId;
            }

            id = R.id.realPayAmtTitleTv;
            TextView realPayAmtTitleTv = rootView.findViewById(id);
            if (realPayAmtTitleTv == null) {
                break missingId;
            }

            id = R.id.realPayAmtTv;
            TextView realPayAmtTv = rootView.findViewById(id);
            if (realPayAmtTv == null) {
                break missingId;
            }

            id = R.id.redIntEt;
            EditText redIntEt = rootView.findViewById(id);
            if (redIntEt == null) {
                break missingId;
            }

            id = R.id.rightImg;
            ImageView rightImg = rootView.findViewById(id);
            if (rightImg == null) {
                break missingId;
            }

            id = R.id.seatNumTv;
            TextView seatNumTv = rootView.findViewById(id);
            if (seatNumTv == null) {
                break missingId;
            }

            id = R.id.selectDisBtnTv;
            TextView selectDisBtnTv = rootView.findViewById(id);
            if (selectDisBtnTv == null) {
                break missingId;
            }

            id = R.id.selectMemberLl;
            FrameLayout selectMemberLl = rootView.findViewById(id);
            if (selectMemberLl == null) {
                break missingId;
            }

            id = R.id.selectMemberTv;
            TextView selectMemberTv = rootView.findViewById(id);
            if (selectMemberTv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            // The search is limited to the tree under rootView, so only a titleTv inside this
            // layout can satisfy this lookup.
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.topLl;
            // Looked up like any child; finding it does not depend on whether rootView is also a
            // ConstraintLayout.
            ConstraintLayout topLl = rootView.findViewById(id);
            if (topLl == null) {
                break missingId;
            }

            id = R.id.topView;
            RelativeLayout topView = rootView.findViewById(id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.xdTipTv;
            TextView xdTipTv = rootView.findViewById(id);
            if (xdTipTv == null) {
                break missingId;
            }

            // Reached only when every check above passed; the cast to ConstraintLayout then throws
            // ClassCastException if bind was handed a root of some other class.
            return new ActivityConfirmBinding((ConstraintLayout) rootView, backIv, bottomBtnLl,
                    cancePayTv, confirmPayTv, deskNameTv, disAmtTv, disountNameTv, extPayAmtTv,
                    extPayRl, extPayTitleTv, lineTv, manualDisAmtTv, manualDisRl, memberDisAmtTv,
                    memberDisNameTv, memberDisRl, memberImgIv, orderCreateTv, payAmtTv, payTypeView,
                    paybigIv, realPayAmtTitleTv, realPayAmtTv, redIntEt, rightImg, seatNumTv,
                    selectDisBtnTv, selectMemberLl, selectMemberTv, titleTv, topLl, topView,
                    xdTipTv);
        }
        // Converts the failing numeric id to its resource name, in package:type/entry form, so the
        // error points at a named view.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so nothing in bind's signature forces callers to handle it; no
        // partial binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
