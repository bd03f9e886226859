/*
 * Binds the presentation_cart_shop tree, a ConstraintLayout root with twenty-eight required
 * children of mixed types: text views, image views, a ListView, a Banner, nested layouts, a plain
 * View and a Guideline. inflate creates the tree and delegates to bind. bind walks the ids in
 * alphabetical order, stops at the first absent one, and otherwise passes all the views
 * positionally to the private constructor. The resulting holder keeps one final reference per
 * view. Callers then set text, images and visibility through these fields instead of searching the
 * tree again.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.youth.banner.Banner;

public final class PresentationCartShopBinding implements ViewBinding {
    /**
     * The tree's root is only cast in bind and never searched by id. Its class must therefore be
     * ConstraintLayout, whatever id it carries.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout amtLayout;

    /**
     * Banner comes from the com.youth.banner library rather than the Android framework. Its lookup
     * succeeds only if the view with this id really is that class.
     */
    @NonNull
    public final Banner bannerView;

    /**
     * This is a framework ListView, not a RecyclerView, so it is driven by a ListAdapter set by
     * the caller.
     */
    @NonNull
    public final ListView cartListView;

    @NonNull
    public final TextView cfmChangeAmtTv;

    @NonNull
    public final TextView cfmDiscountAmtTv;

    @NonNull
    public final TextView cfmDiscountMsgTv;

    @NonNull
    public final LinearLayout cfmInAmtLayout;

    @NonNull
    public final TextView cfmInAmtTv;

    /**
     * This field is typed as plain View, so any view class with this id passes the lookup. Callers
     * get only the base View API from it.
     */
    @NonNull
    public final View cfmLineView;

    @NonNull
    public final TextView cfmOrderAmtTv;

    @NonNull
    public final TextView cfmPayAmtTv;

    @NonNull
    public final TextView cfmPayTypeTv;

    @NonNull
    public final RelativeLayout confirmLayout;

    @NonNull
    public final LinearLayout discountLayout;

    @NonNull
    public final ImageView followIv;

    @NonNull
    public final TextView orderAmtTagTv;

    @NonNull
    public final TextView orderAmtTv;

    @NonNull
    public final TextView payAmtTagTv;

    @NonNull
    public final TextView payAmtTv;

    /**
     * This layout is found by id under the root and is a different reference from rootView, even
     * though both are ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout payLayout;

    @NonNull
    public final ImageView qrCodeIv;

    @NonNull
    public final LinearLayout scanAmtLayout;

    @NonNull
    public final TextView scanPayAmtTagTv;

    @NonNull
    public final TextView scanPayAmtTv;

    @NonNull
    public final TextView scanPromptTv;

    @NonNull
    public final TextView titleTv;

    /**
     * A Guideline only positions constraints for other children. Its value in this holder is its
     * layout params, such as the guide position, not anything drawn.
     */
    @NonNull
    public final Guideline verticalLine;

    @NonNull
    public final ImageView welcomeIv;

    /**
     * The constructor takes all twenty-nine views positionally. Many arguments share the type
     * TextView, so two swapped arguments would still compile while binding the wrong views. The
     * argument order in bind must match this list exactly.
     */
    private PresentationCartShopBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout amtLayout, @NonNull Banner bannerView,
            @NonNull ListView cartListView, @NonNull TextView cfmChangeAmtTv,
            @NonNull TextView cfmDiscountAmtTv, @NonNull TextView cfmDiscountMsgTv,
            @NonNull LinearLayout cfmInAmtLayout, @NonNull TextView cfmInAmtTv,
            @NonNull View cfmLineView, @NonNull TextView cfmOrderAmtTv,
            @NonNull TextView cfmPayAmtTv, @NonNull TextView cfmPayTypeTv,
            @NonNull RelativeLayout confirmLayout, @NonNull LinearLayout discountLayout,
            @NonNull ImageView followIv, @NonNull TextView orderAmtTagTv, @NonNull TextView orderAmtTv,
            @NonNull TextView payAmtTagTv, @NonNull TextView payAmtTv,
            @NonNull ConstraintLayout payLayout, @NonNull ImageView qrCodeIv,
            @NonNull LinearLayout scanAmtLayout, @NonNull TextView scanPayAmtTagTv,
            @NonNull TextView scanPayAmtTv, @NonNull TextView scanPromptTv,
            @NonNull TextView titleTv, @NonNull Guideline verticalLine,
            @NonNull ImageView welcomeIv) {
        this.rootView = rootView;
        this.amtLayout = amtLayout;
        this.bannerView = bannerView;
        this.cartListView = cartListView;
        this.cfmChangeAmtTv = cfmChangeAmtTv;
        this.cfmDiscountAmtTv = cfmDiscountAmtTv;
        this.cfmDiscountMsgTv = cfmDiscountMsgTv;
        this.cfmInAmtLayout = cfmInAmtLayout;
        this.cfmInAmtTv = cfmInAmtTv;
        this.cfmLineView = cfmLineView;
        this.cfmOrderAmtTv = cfmOrderAmtTv;
        this.cfmPayAmtTv = cfmPayAmtTv;
        this.cfmPayTypeTv = cfmPayTypeTv;
        this.confirmLayout = confirmLayout;
        this.discountLayout = discountLayout;
        this.followIv = followIv;
        this.orderAmtTagTv = orderAmtTagTv;
        this.orderAmtTv = orderAmtTv;
        this.payAmtTagTv = payAmtTagTv;
        this.payAmtTv = payAmtTv;
        this.payLayout = payLayout;
        this.qrCodeIv = qrCodeIv;
        this.scanAmtLayout = scanAmtLayout;
        this.scanPayAmtTagTv = scanPayAmtTagTv;
        this.scanPayAmtTv = scanPayAmtTv;
        this.scanPromptTv = scanPromptTv;
        this.titleTv = titleTv;
        this.verticalLine = verticalLine;
        this.welcomeIv = welcomeIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PresentationCartShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PresentationCartShopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to create layout params during inflation. addView does the
        // actual attaching, so a null parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.presentation_cart_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PresentationCartShopBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup first stores its id in id and then breaks out of this block on null. After
        // the block, id therefore names the first missing view in alphabetical order. For example,
        // if both payAmtTv and titleTv are absent, the error reports payAmtTv.
        missingId: {
            id = R.id.amtLayout;
            RelativeLayout amtLayout = rootView.findViewById(id);
            if (amtLayout == null) {
                break missingId;
            }

            id = R.id.bannerView;
            // findViewById returns the type of the receiving variable. A view with this id but of
            // another class therefore raises ClassCastException at this assignment, not the
            // missing-view error.
            Banner bannerView = rootView.findViewById(id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.cartListView;
            ListView cartListView = rootView.findViewById(id);
            if (cartListView == null) {
                break missingId;
            }

            id = R.id.cfmChangeAmtTv;
            TextView cfmChangeAmtTv = rootView.findViewById(id);
            if (cfmChangeAmtTv == null) {
                break missingId;
            }

            id = R.id.cfmDiscountAmtTv;
            TextView cfmDiscountAmtTv = rootView.findViewById(id);
            if (cfmDiscountAmtTv == null) {
                break missingId;
            }

            id = R.id.cfmDiscountMsgTv;
            TextView cfmDiscountMsgTv = rootView.findViewById(id);
            if (cfmDiscountMsgTv == null) {
                break missingId;
            }

            id = R.id.cfmInAmtLayout;
            LinearLayout cfmInAmtLayout = rootView.findViewById(id);
            if (cfmInAmtLayout == null) {
                break missingId;
            }

            id = R.id.cfmInAmtTv;
            TextView cfmInAmtTv = rootView.findViewById(id);
            if (cfmInAmtTv == null) {
                break missingId;
            }

            id = R.id.cfmLineView;
            // Because this local is typed View, only absence can fail this step and a class
            // mismatch cannot.
            View cfmLineView = rootView.findViewById(id);
            if (cfmLineView == null) {
                break missingId;
            }

            id = R.id.cfmOrderAmtTv;
            TextView cfmOrderAmtTv = rootView.findViewById(id);
            if (cfmOrderAmtTv == null) {
                break missingId;
            }

            id = R.id.cfmPayAmtTv;
            TextView cfmPayAmtTv = rootView.findViewById(id);
            if (cfmPayAmtTv == null) {
                break missingId;
            }

            id = R.id.cfmPayTypeTv;
            TextView cfmPayTypeTv = rootView.findViewById(id);
            if (cfmPayTypeTv == null) {
                break missingId;
            }

            id = R.id.confirmLayout;
            RelativeLayout confirmLayout = rootView.findViewById(id);
            if (confirmLayout == null) {
                break missingId;
            }

            id = R.id.discountLayout;
            LinearLayout discountLayout = rootView.findViewById(id);
            if (discountLayout == null) {
                break missingId;
            }

            id = R.id.followIv;
            ImageView followIv = rootView.findViewById(id);
            if (followIv == null) {
                break missingId;
            }

            id = R.id.orderAmtTagTv;
            TextView orderAmtTagTv = rootView.findViewById(id);
            if (orderAmtTagTv == null) {
                break missingId;
            }

            id = R.id.orderAmtTv;
            TextView orderAmtTv = rootView.findViewById(id);
            if (orderAmtTv == null) {
                break missingId;
            }

            id = R.id.payAmtTagTv;
            TextView payAmtTagTv = rootView.findViewById(id);
            if (payAmtTagTv == null) {
                break missingId;
            }

            id = R.id.payAmtTv;
            TextView payAmtTv = rootView.findViewById(id);
            if (payAmtTv == null) {
                break missingId;
            }

            id = R.id.payLayout;
            ConstraintLayout payLayout = rootView.findViewById(id);
            if (payLayout == null) {
                break missingId;
            }

            id = R.id.qrCodeIv;
            ImageView qrCodeIv = rootView.findViewById(id);
            if (qrCodeIv == null) {
                break missingId;
            }

            id = R.id.scanAmtLayout;
            LinearLayout scanAmtLayout = rootView.findViewById(id);
            if (scanAmtLayout == null) {
                break missingId;
            }

            id = R.id.scanPayAmtTagTv;
            TextView scanPayAmtTagTv = rootView.findViewById(id);
            if (scanPayAmtTagTv == null) {
                break missingId;
            }

            id = R.id.scanPayAmtTv;
            TextView scanPayAmtTv = rootView.findViewById(id);
            if (scanPayAmtTv == null) {
                break missingId;
            }

            id = R.id.scanPromptTv;
            TextView scanPromptTv = rootView.findViewById(id);
            if (scanPromptTv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.verticalLine;
            // A Guideline is looked up like any other child. If it is removed from the layout,
            // bind rejects the whole tree.
            Guideline verticalLine = rootView.findViewById(id);
            if (verticalLine == null) {
                break missingId;
            }

            id = R.id.welcomeIv;
            ImageView welcomeIv = rootView.findViewById(id);
            if (welcomeIv == null) {
                break missingId;
            }

            // The arguments follow the same alphabetical order as the lookups. The root cast is
            // unchecked, so a tree whose root is not a ConstraintLayout fails here after all
            // twenty-eight lookups have succeeded.
            return new PresentationCartShopBinding((ConstraintLayout) rootView, amtLayout, bannerView,
                    cartListView, cfmChangeAmtTv, cfmDiscountAmtTv, cfmDiscountMsgTv, cfmInAmtLayout,
                    cfmInAmtTv, cfmLineView, cfmOrderAmtTv, cfmPayAmtTv, cfmPayTypeTv, confirmLayout,
                    discountLayout, followIv, orderAmtTagTv, orderAmtTv, payAmtTagTv, payAmtTv,
                    payLayout, qrCodeIv, scanAmtLayout, scanPayAmtTagTv, scanPayAmtTv, scanPromptTv,
                    titleTv, verticalLine, welcomeIv);
        }
        // getResourceName turns the integer id into its package:type/entry name for the message.
        // The exception is a NullPointerException, so callers catching other exception types will
        // not intercept it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
