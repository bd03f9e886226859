/*
 * Exposes the views of the view_vip_buy_oil_card_list tree as typed fields: a LinearLayout root,
 * two list views, a NoDataView, a LinearLayout and a TextView. inflate creates the tree and
 * delegates to bind. bind looks up each child by id in field order, stops at the first that is
 * null and reports it. When all five are found, it builds the binding with the root cast to
 * LinearLayout.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.ui.relecyclerViewGrallery.SpeedRecyclerView;

public final class ViewVipBuyOilCardListBinding implements ViewBinding {
    /**
     * Private; reached through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView cadrRuleRw;

    @NonNull
    public final LinearLayout cardRuleLl;

    @NonNull
    public final NoDataView emptyDataView;

    @NonNull
    public final TextView ruleTitleTv;

    @NonNull
    public final SpeedRecyclerView tmCardRw;

    private ViewVipBuyOilCardListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView cadrRuleRw,
            @NonNull LinearLayout cardRuleLl, @NonNull NoDataView emptyDataView, @NonNull TextView ruleTitleTv,
            @NonNull SpeedRecyclerView tmCardRw) {
        this.rootView = rootView;
        this.cadrRuleRw = cadrRuleRw;
        this.cardRuleLl = cardRuleLl;
        this.emptyDataView = emptyDataView;
        this.ruleTitleTv = ruleTitleTv;
        this.tmCardRw = tmCardRw;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVipBuyOilCardListBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root has no layout parameters from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVipBuyOilCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is never delegated to the inflater. It is done by addView below when asked
        // for, so the parent must then be non-null.
        View root = inflater.inflate(R.layout.view_vip_buy_oil_card_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVipBuyOilCardListBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.cadrRuleRw;
            RecyclerView cadrRuleRw = rootView.findViewById(id);
            if (cadrRuleRw == null) {
                break missingId;
            }

            id = R.id.cardRuleLl;
            LinearLayout cardRuleLl = rootView.findViewById(id);
            if (cardRuleLl == null) {
                break missingId;
            }

            id = R.id.emptyDataView;
            // The lookup result is cast to NoDataView. A view of a different class under this id
            // throws ClassCastException rather than the missing-view error.
            NoDataView emptyDataView = rootView.findViewById(id);
            if (emptyDataView == null) {
                break missingId;
            }

            id = R.id.ruleTitleTv;
            TextView ruleTitleTv = rootView.findViewById(id);
            if (ruleTitleTv == null) {
                break missingId;
            }

            id = R.id.tmCardRw;
            SpeedRecyclerView tmCardRw = rootView.findViewById(id);
            if (tmCardRw == null) {
                break missingId;
            }

            // Only reached when all five lookups succeed. A root that is not a LinearLayout then
            // throws ClassCastException.
            return new ViewVipBuyOilCardListBinding((LinearLayout) rootView, cadrRuleRw, cardRuleLl, emptyDataView,
                    ruleTitleTv, tmCardRw);
        }
        // For example, with cadrRuleRw and cardRuleLl found but emptyDataView absent, id is
        // R.id.emptyDataView. ruleTitleTv and tmCardRw are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
