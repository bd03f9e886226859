/*
 * Provides typed access to the view_vip_times_card_list tree: a LinearLayout root holding a
 * TextView, a NoDataView, a MemberInfoUView and a SpeedRecyclerView. inflate creates the tree and
 * hands it to bind. bind checks the four children in field order and builds the binding only when
 * all are present. Otherwise bind throws a NullPointerException naming the first id it could not
 * find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.MemberInfoUView;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.ui.relecyclerViewGrallery.SpeedRecyclerView;

public final class ViewVipTimesCardListBinding implements ViewBinding {
    /**
     * The LinearLayout at the top of the tree, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView buyCardTitleTv;

    @NonNull
    public final NoDataView emptyDataView;

    @NonNull
    public final MemberInfoUView memberInfoView;

    @NonNull
    public final SpeedRecyclerView tmCardRw;

    private ViewVipTimesCardListBinding(@NonNull LinearLayout rootView, @NonNull TextView buyCardTitleTv,
            @NonNull NoDataView emptyDataView, @NonNull MemberInfoUView memberInfoView,
            @NonNull SpeedRecyclerView tmCardRw) {
        this.rootView = rootView;
        this.buyCardTitleTv = buyCardTitleTv;
        this.emptyDataView = emptyDataView;
        this.memberInfoView = memberInfoView;
        this.tmCardRw = tmCardRw;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVipTimesCardListBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the inflated root without a parent, so it has no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVipTimesCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done manually below instead of by the inflater, so parent may be null only
        // when attachToParent is false.
        View root = inflater.inflate(R.layout.view_vip_times_card_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVipTimesCardListBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.buyCardTitleTv;
            TextView buyCardTitleTv = rootView.findViewById(id);
            if (buyCardTitleTv == null) {
                break missingId;
            }

            id = R.id.emptyDataView;
            NoDataView emptyDataView = rootView.findViewById(id);
            if (emptyDataView == null) {
                break missingId;
            }

            id = R.id.memberInfoView;
            MemberInfoUView memberInfoView = rootView.findViewById(id);
            if (memberInfoView == null) {
                break missingId;
            }

            id = R.id.tmCardRw;
            SpeedRecyclerView tmCardRw = rootView.findViewById(id);
            if (tmCardRw == null) {
                break missingId;
            }

            // The root cast runs after every lookup succeeds. A root that is not a LinearLayout
            // throws ClassCastException.
            return new ViewVipTimesCardListBinding((LinearLayout) rootView, buyCardTitleTv, emptyDataView,
                    memberInfoView, tmCardRw);
        }
        // Lookups stop at the first failure. For example, with emptyDataView and tmCardRw both
        // missing, only emptyDataView is named, because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
