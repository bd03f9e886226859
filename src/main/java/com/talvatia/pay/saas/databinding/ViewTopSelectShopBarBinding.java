/*
 * Wraps the view_top_select_shop_bar tree in typed fields: a RelativeLayout root plus seven
 * children found by id. inflate builds the tree and always calls bind. bind looks the views up in
 * field order, leaves the block at the first one that is null, and otherwise passes all of them to
 * the private constructor. The caller either gets a binding with every field set, or a
 * NullPointerException naming one absent id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ViewTopSelectShopBarBinding implements ViewBinding {
    /**
     * Private; getRoot is the only way to reach it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton noticeIv;

    @NonNull
    public final RelativeLayout noticeRl;

    @NonNull
    public final View redPointTv;

    @NonNull
    public final TextView roleTv;

    @NonNull
    public final TextView shopNameTv;

    @NonNull
    public final TextView shopSelectTv;

    @NonNull
    public final View topRl;

    private ViewTopSelectShopBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton noticeIv,
            @NonNull RelativeLayout noticeRl, @NonNull View redPointTv, @NonNull TextView roleTv,
            @NonNull TextView shopNameTv, @NonNull TextView shopSelectTv, @NonNull View topRl) {
        this.rootView = rootView;
        this.noticeIv = noticeIv;
        this.noticeRl = noticeRl;
        this.redPointTv = redPointTv;
        this.roleTv = roleTv;
        this.shopNameTv = shopNameTv;
        this.shopSelectTv = shopSelectTv;
        this.topRl = topRl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTopSelectShopBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTopSelectShopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is applied by hand below rather than by the inflater, so parent must be
        // non-null whenever it is true.
        View root = inflater.inflate(R.layout.view_top_select_shop_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTopSelectShopBarBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.noticeIv;
            ImageButton noticeIv = rootView.findViewById(id);
            if (noticeIv == null) {
                break missingId;
            }

            id = R.id.noticeRl;
            // A RelativeLayout is required here. A view with this id of another class throws
            // ClassCastException instead of being reported as missing.
            RelativeLayout noticeRl = rootView.findViewById(id);
            if (noticeRl == null) {
                break missingId;
            }

            id = R.id.redPointTv;
            View redPointTv = rootView.findViewById(id);
            if (redPointTv == null) {
                break missingId;
            }

            id = R.id.roleTv;
            TextView roleTv = rootView.findViewById(id);
            if (roleTv == null) {
                break missingId;
            }

            id = R.id.shopNameTv;
            TextView shopNameTv = rootView.findViewById(id);
            if (shopNameTv == null) {
                break missingId;
            }

            id = R.id.shopSelectTv;
            TextView shopSelectTv = rootView.findViewById(id);
            if (shopSelectTv == null) {
                break missingId;
            }

            id = R.id.topRl;
            View topRl = rootView.findViewById(id);
            if (topRl == null) {
                break missingId;
            }

            // Cast only after all seven lookups succeed. A root that is not a RelativeLayout
            // throws ClassCastException.
            return new ViewTopSelectShopBarBinding((RelativeLayout) rootView, noticeIv, noticeRl, redPointTv, roleTv,
                    shopNameTv, shopSelectTv, topRl);
        }
        // Seven checks run in a fixed order, so only the first missing view is named. For example,
        // with shopNameTv and topRl both absent, the message names shopNameTv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
