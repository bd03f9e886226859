/*
 * Wraps the layout od_item_error_order_layout: a LinearLayout root and 27 required child views,
 * among them buttons, text and image views, nested layouts and two ListViewForScrollView lists.
 * Both inflate overloads end in bind, which finds every child by ID once and hands them all to the
 * private constructor. Code using the layout then reads the public final fields instead of
 * searching the hierarchy again. Containers such as payInfoLayout, orderTimeLayout and userMemoFy
 * are bound as well as the views inside them, so they are just as required.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ListViewForScrollView;

public final class OdItemErrorOrderLayoutBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which is the method the ViewBinding interface
     * requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bottomBtnLy;

    @NonNull
    public final ImageView callMealCodeIv;

    @NonNull
    public final Button changleRealAmtBtn;

    @NonNull
    public final TextView countProductTv;

    @NonNull
    public final TextView createTimeTv;

    @NonNull
    public final Button errorOrderRefundBtn;

    @NonNull
    public final TextView errorOrderTitleTv;

    @NonNull
    public final TextView finishTimeTv;

    @NonNull
    public final TextView guestsCountTv;

    @NonNull
    public final Button handleDishBtn;

    @NonNull
    public final TextView inTagTv;

    @NonNull
    public final TextView orderAmtTv;

    @NonNull
    public final TextView orderNoTv;

    @NonNull
    public final TextView orderStatusTv;

    @NonNull
    public final RelativeLayout orderTimeLayout;

    @NonNull
    public final TextView orderTypeTv;

    @NonNull
    public final LinearLayout payInfoLayout;

    @NonNull
    public final RelativeLayout payListLy;

    /**
     * This list view and productListView both use the app's ListViewForScrollView type rather than
     * a platform ListView, and bind expects exactly that type.
     */
    @NonNull
    public final ListViewForScrollView payListView;

    @NonNull
    public final TextView payStatusTv;

    @NonNull
    public final ListViewForScrollView productListView;

    @NonNull
    public final ImageView refreshBtn;

    @NonNull
    public final Button showPayListBtn;

    @NonNull
    public final Button showProductsBtn;

    @NonNull
    public final TextView termNameTv;

    @NonNull
    public final FrameLayout userMemoFy;

    @NonNull
    public final TextView userMemoTv;

    /**
     * Private, so instances come only from bind, which has already found every argument as a
     * non-null view; the constructor stores them without further checks.
     */
    private OdItemErrorOrderLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomBtnLy,
                                          @NonNull ImageView callMealCodeIv, @NonNull Button changleRealAmtBtn,
                                          @NonNull TextView countProductTv, @NonNull TextView createTimeTv,
                                          @NonNull Button errorOrderRefundBtn, @NonNull TextView errorOrderTitleTv,
                                          @NonNull TextView finishTimeTv, @NonNull TextView guestsCountTv,
                                          @NonNull Button handleDishBtn, @NonNull TextView inTagTv,
                                          @NonNull TextView orderAmtTv, @NonNull TextView orderNoTv,
                                          @NonNull TextView orderStatusTv, @NonNull RelativeLayout orderTimeLayout,
                                          @NonNull TextView orderTypeTv, @NonNull LinearLayout payInfoLayout,
                                          @NonNull RelativeLayout payListLy, @NonNull ListViewForScrollView payListView,
                                          @NonNull TextView payStatusTv,
                                          @NonNull ListViewForScrollView productListView,
                                          @NonNull ImageView refreshBtn, @NonNull Button showPayListBtn,
                                          @NonNull Button showProductsBtn, @NonNull TextView termNameTv,
                                          @NonNull FrameLayout userMemoFy, @NonNull TextView userMemoTv) {
        this.rootView = rootView;
        this.bottomBtnLy = bottomBtnLy;
        this.callMealCodeIv = callMealCodeIv;
        this.changleRealAmtBtn = changleRealAmtBtn;
        this.countProductTv = countProductTv;
        this.createTimeTv = createTimeTv;
        this.errorOrderRefundBtn = errorOrderRefundBtn;
        this.errorOrderTitleTv = errorOrderTitleTv;
        this.finishTimeTv = finishTimeTv;
        this.guestsCountTv = guestsCountTv;
        this.handleDishBtn = handleDishBtn;
        this.inTagTv = inTagTv;
        this.orderAmtTv = orderAmtTv;
        this.orderNoTv = orderNoTv;
        this.orderStatusTv = orderStatusTv;
        this.orderTimeLayout = orderTimeLayout;
        this.orderTypeTv = orderTypeTv;
        this.payInfoLayout = payInfoLayout;
        this.payListLy = payListLy;
        this.payListView = payListView;
        this.payStatusTv = payStatusTv;
        this.productListView = productListView;
        this.refreshBtn = refreshBtn;
        this.showPayListBtn = showPayListBtn;
        this.showProductsBtn = showProductsBtn;
        this.termNameTv = termNameTv;
        this.userMemoFy = userMemoFy;
        this.userMemoTv = userMemoTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root of the tree this binding was made from, the view a caller adds to a
        // parent or returns as a row.
        return rootView;
    }

    @NonNull
    public static OdItemErrorOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // container until something adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OdItemErrorOrderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Attaching is always false at inflation and done manually afterwards, so the parent's
        // layout params still shape the root. When attachToParent is true, parent must be non-null
        // or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.od_item_error_order_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated tree goes through the same lookup as a caller-supplied view, so a
        // layout missing any required ID fails here too.
        return bind(root);
    }

    @NonNull
    public static OdItemErrorOrderLayoutBinding bind(@NonNull View rootView) {
        // Holds the ID currently being searched; after a break it names the view that was not
        // found and is used for the error message.
        int id;
        // Labeled block: the first null lookup breaks out at once, so only the first missing ID is
        // reported and no later view is searched.
        missingId:
        {
            // The order of these lookups decides which view is named when several are missing. For
            // example, if both bottomBtnLy and userMemoTv are absent, only bottomBtnLy appears in
            // the message.
            id = R.id.bottomBtnLy;
            // findViewById searches rootView and all its descendants, so the view may sit at any
            // depth. Its generic result is cast to the declared type here, so a view of another
            // class under this ID throws ClassCastException instead of the missing-view exception.
            LinearLayout bottomBtnLy = rootView.findViewById(id);
            if (bottomBtnLy == null) {
                break missingId;
            }

            id = R.id.callMealCodeIv;
            ImageView callMealCodeIv = rootView.findViewById(id);
            if (callMealCodeIv == null) {
                break missingId;
            }

            id = R.id.changleRealAmtBtn;
            Button changleRealAmtBtn = rootView.findViewById(id);
            if (changleRealAmtBtn == null) {
                break missingId;
            }

            id = R.id.countProductTv;
            TextView countProductTv = rootView.findViewById(id);
            if (countProductTv == null) {
                break missingId;
            }

            id = R.id.createTimeTv;
            TextView createTimeTv = rootView.findViewById(id);
            if (createTimeTv == null) {
                break missingId;
            }

            id = R.id.errorOrderRefundBtn;
            Button errorOrderRefundBtn = rootView.findViewById(id);
            if (errorOrderRefundBtn == null) {
                break missingId;
            }

            id = R.id.errorOrderTitleTv;
            TextView errorOrderTitleTv = rootView.findViewById(id);
            if (errorOrderTitleTv == null) {
                break missingId;
            }

            id = R.id.finishTimeTv;
            TextView finishTimeTv = rootView.findViewById(id);
            if (finishTimeTv == null) {
                break missingId;
            }

            id = R.id.guestsCountTv;
            TextView guestsCountTv = rootView.findViewById(id);
            if (guestsCountTv == null) {
                break missingId;
            }

            id = R.id.handleDishBtn;
            Button handleDishBtn = rootView.findViewById(id);
            if (handleDishBtn == null) {
                break missingId;
            }

            id = R.id.inTagTv;
            TextView inTagTv = rootView.findViewById(id);
            if (inTagTv == null) {
                break missingId;
            }

            id = R.id.orderAmtTv;
            TextView orderAmtTv = rootView.findViewById(id);
            if (orderAmtTv == null) {
                break missingId;
            }

            id = R.id.orderNoTv;
            TextView orderNoTv = rootView.findViewById(id);
            if (orderNoTv == null) {
                break missingId;
            }

            id = R.id.orderStatusTv;
            TextView orderStatusTv = rootView.findViewById(id);
            if (orderStatusTv == null) {
                break missingId;
            }

            // A container view is looked up like any leaf, so removing this RelativeLayout from
            // the layout makes bind fail even if the views inside it remain.
            id = R.id.orderTimeLayout;
            RelativeLayout orderTimeLayout = rootView.findViewById(id);
            if (orderTimeLayout == null) {
                break missingId;
            }

            id = R.id.orderTypeTv;
            TextView orderTypeTv = rootView.findViewById(id);
            if (orderTypeTv == null) {
                break missingId;
            }

            id = R.id.payInfoLayout;
            LinearLayout payInfoLayout = rootView.findViewById(id);
            if (payInfoLayout == null) {
                break missingId;
            }

            id = R.id.payListLy;
            RelativeLayout payListLy = rootView.findViewById(id);
            if (payListLy == null) {
                break missingId;
            }

            // The generic lookup is cast to ListViewForScrollView, so a plain ListView under this
            // ID throws ClassCastException at this assignment instead of the missing-view
            // exception.
            id = R.id.payListView;
            ListViewForScrollView payListView = rootView.findViewById(id);
            if (payListView == null) {
                break missingId;
            }

            id = R.id.payStatusTv;
            TextView payStatusTv = rootView.findViewById(id);
            if (payStatusTv == null) {
                break missingId;
            }

            // The second list view follows the same rule: the view under this ID must be a
            // ListViewForScrollView or the assignment fails.
            id = R.id.productListView;
            ListViewForScrollView productListView = rootView.findViewById(id);
            if (productListView == null) {
                break missingId;
            }

            id = R.id.refreshBtn;
            ImageView refreshBtn = rootView.findViewById(id);
            if (refreshBtn == null) {
                break missingId;
            }

            id = R.id.showPayListBtn;
            Button showPayListBtn = rootView.findViewById(id);
            if (showPayListBtn == null) {
                break missingId;
            }

            id = R.id.showProductsBtn;
            Button showProductsBtn = rootView.findViewById(id);
            if (showProductsBtn == null) {
                break missingId;
            }

            id = R.id.termNameTv;
            TextView termNameTv = rootView.findViewById(id);
            if (termNameTv == null) {
                break missingId;
            }

            id = R.id.userMemoFy;
            FrameLayout userMemoFy = rootView.findViewById(id);
            if (userMemoFy == null) {
                break missingId;
            }

            // Last lookup; if this one succeeds, all 27 children exist and the constructor below
            // is reached.
            id = R.id.userMemoTv;
            TextView userMemoTv = rootView.findViewById(id);
            if (userMemoTv == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after every child is found, so a root of
            // another type throws ClassCastException here, not the missing-view exception.
            return new OdItemErrorOrderLayoutBinding((LinearLayout) rootView, bottomBtnLy, callMealCodeIv,
                    changleRealAmtBtn, countProductTv, createTimeTv, errorOrderRefundBtn, errorOrderTitleTv,
                    finishTimeTv, guestsCountTv, handleDishBtn, inTagTv, orderAmtTv, orderNoTv, orderStatusTv,
                    orderTimeLayout, orderTypeTv, payInfoLayout, payListLy, payListView, payStatusTv, productListView,
                    refreshBtn, showPayListBtn, showProductsBtn, termNameTv, userMemoFy, userMemoTv);
        }
        // Reached only through a break. getResourceName turns the stored ID into its full resource
        // name, so the message names the missing view instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing with NullPointerException instead of returning a partial binding keeps every
        // @NonNull field actually non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
