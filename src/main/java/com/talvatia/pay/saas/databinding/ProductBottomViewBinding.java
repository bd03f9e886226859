/*
 * Binds the product_bottom_view tree, whose RelativeLayout root is exposed both through getRoot
 * and as the bottomLayout field. inflate creates the tree and passes the root to bind. bind looks
 * up seven children by id, takes bottomLayout straight from the root, and builds the immutable
 * holder. A missing child stops binding with a NullPointerException naming that child's id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ProductBottomViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout amtLl;

    @NonNull
    public final CardView bottomBtnLl;

    /**
     * This field refers to the same object as rootView, since bind sets both from the root.
     * Changing one changes the other.
     */
    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final ImageView cartShopIv;

    @NonNull
    public final TextView countTv;

    @NonNull
    public final TextView goBillTv;

    @NonNull
    public final TextView payAmtTv;

    @NonNull
    public final TextView pendingOrderBtn;

    @NonNull
    public final TextView totalAmtTv;

    /**
     * The constructor takes ten positional arguments, six of them TextViews in the last five slots
     * and countTv. The call in bind must keep this order, or views land in the wrong fields with
     * no compile error.
     */
    private ProductBottomViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout amtLl,
            @NonNull CardView bottomBtnLl, @NonNull RelativeLayout bottomLayout,
            @NonNull ImageView cartShopIv, @NonNull TextView countTv, @NonNull TextView goBillTv,
            @NonNull TextView payAmtTv, @NonNull TextView pendingOrderBtn,
            @NonNull TextView totalAmtTv) {
        this.rootView = rootView;
        this.amtLl = amtLl;
        this.bottomBtnLl = bottomBtnLl;
        this.bottomLayout = bottomLayout;
        this.cartShopIv = cartShopIv;
        this.countTv = countTv;
        this.goBillTv = goBillTv;
        this.payAmtTv = payAmtTv;
        this.pendingOrderBtn = pendingOrderBtn;
        this.totalAmtTv = totalAmtTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductBottomViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only guides layout params at inflation time. addView below does the attaching
        // and fails on a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.product_bottom_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductBottomViewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching and breaks on null, so the message after the block
        // names the first missing child in check order. For example, with goBillTv and totalAmtTv
        // both absent, it reports goBillTv.
        missingId: {
            id = R.id.amtLl;
            LinearLayout amtLl = rootView.findViewById(id);
            if (amtLl == null) {
                break missingId;
            }

            id = R.id.bottomBtnLl;
            CardView bottomBtnLl = rootView.findViewById(id);
            if (bottomBtnLl == null) {
                break missingId;
            }

            // bottomLayout is taken from the root by a direct cast instead of a lookup, so it can
            // never be missing. A root of another class fails here with ClassCastException before
            // the remaining children are checked.
            RelativeLayout bottomLayout = (RelativeLayout) rootView;

            id = R.id.cartShopIv;
            ImageView cartShopIv = rootView.findViewById(id);
            if (cartShopIv == null) {
                break missingId;
            }

            id = R.id.countTv;
            TextView countTv = rootView.findViewById(id);
            if (countTv == null) {
                break missingId;
            }

            id = R.id.goBillTv;
            TextView goBillTv = rootView.findViewById(id);
            if (goBillTv == null) {
                break missingId;
            }

            id = R.id.payAmtTv;
            TextView payAmtTv = rootView.findViewById(id);
            if (payAmtTv == null) {
                break missingId;
            }

            id = R.id.pendingOrderBtn;
            TextView pendingOrderBtn = rootView.findViewById(id);
            if (pendingOrderBtn == null) {
                break missingId;
            }

            id = R.id.totalAmtTv;
            TextView totalAmtTv = rootView.findViewById(id);
            if (totalAmtTv == null) {
                break missingId;
            }

            // rootView is cast a second time for the root parameter. The cast at bottomLayout has
            // already succeeded, so both parameters receive the same RelativeLayout.
            return new ProductBottomViewBinding((RelativeLayout) rootView, amtLl, bottomBtnLl,
                    bottomLayout, cartShopIv, countTv, goBillTv, payAmtTv, pendingOrderBtn,
                    totalAmtTv);
        }
        // getResourceName supplies the package:type/entry name of the missing id. The message
        // therefore identifies the layout entry to restore.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
