/*
 * Binds layout_recharge_fixed_amt, a RelativeLayout holding a RecyclerView, rechargeReluRv, and a
 * title TextView, vipFixTitletv. The inflate overloads create the views and defer to bind. bind
 * checks the RecyclerView before the title and throws a NullPointerException naming the first ID
 * it cannot find, so a built binding never holds a null child.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

/**
 * 充值固定金额
 */
public final class LayoutRechargeFixedAmtBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rechargeReluRv;

    @NonNull
    public final TextView vipFixTitletv;

    private LayoutRechargeFixedAmtBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView rechargeReluRv, @NonNull TextView vipFixTitletv) {
        this.rootView = rootView;
        this.rechargeReluRv = rechargeReluRv;
        this.vipFixTitletv = vipFixTitletv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRechargeFixedAmtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRechargeFixedAmtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root rather than parent. parent,
        // when given, only supplies layout params until addView below, which needs it non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_recharge_fixed_amt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRechargeFixedAmtBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rechargeReluRv;
            RecyclerView rechargeReluRv = rootView.findViewById(id);
            if (rechargeReluRv == null) {
                break missingId;
            }

            id = R.id.vipFixTitletv;
            TextView vipFixTitletv = rootView.findViewById(id);
            if (vipFixTitletv == null) {
                break missingId;
            }

            return new LayoutRechargeFixedAmtBinding((RelativeLayout) rootView, rechargeReluRv,
                    vipFixTitletv);
        }
        // getResourceName turns the numeric ID into its full resource name. For example, this is
        // the name of R.id.vipFixTitletv when only that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
