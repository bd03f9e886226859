/*
 * Binds the fragment_vip_shop_charge layout: a ConstraintLayout root, six directly typed children
 * including a SegmentTabLayout, a SmartRefreshLayout and a RecyclerView, and one included section
 * exposed as an IncludeSearchLayoutBinding. bind resolves the ids in order and passes the view
 * found under vipSearch to IncludeSearchLayoutBinding.bind. It throws with the name of the first
 * absent id. Callers reach the included section's contents through vipSearch rather than through
 * fields of this class.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SegmentTabLayout;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentVipShopChargeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final SegmentTabLayout dateSelectSt;
    @NonNull
    public final TextView dateTv;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final NoDataView noDataView;
    @NonNull
    public final RecyclerView orderRw;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    /**
     * Holds a nested binding rather than a view. The included section's root and children are
     * reached through it.
     */
    @NonNull
    public final IncludeSearchLayoutBinding vipSearch;

    private FragmentVipShopChargeBinding(@NonNull ConstraintLayout rootView, @NonNull SegmentTabLayout dateSelectSt,
                                         @NonNull TextView dateTv, @NonNull Guideline guideline,
                                         @NonNull NoDataView noDataView, @NonNull RecyclerView orderRw,
                                         @NonNull SmartRefreshLayout smartRefreshLayout,
                                         @NonNull IncludeSearchLayoutBinding vipSearch) {
        this.rootView = rootView;
        this.dateSelectSt = dateSelectSt;
        this.dateTv = dateTv;
        this.guideline = guideline;
        this.noDataView = noDataView;
        this.orderRw = orderRw;
        this.smartRefreshLayout = smartRefreshLayout;
        this.vipSearch = vipSearch;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentVipShopChargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentVipShopChargeBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // parent shapes layout params only; with attachToParent true it must be non-null.
        View root = inflater.inflate(R.layout.fragment_vip_shop_charge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentVipShopChargeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.dateSelectSt;
            SegmentTabLayout dateSelectSt = rootView.findViewById(id);
            if (dateSelectSt == null) {
                break missingId;
            }

            id = R.id.dateTv;
            TextView dateTv = rootView.findViewById(id);
            if (dateTv == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = rootView.findViewById(id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.noDataView;
            NoDataView noDataView = rootView.findViewById(id);
            if (noDataView == null) {
                break missingId;
            }

            id = R.id.orderRw;
            RecyclerView orderRw = rootView.findViewById(id);
            if (orderRw == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.vipSearch;
            // Looked up as plain View because only its presence is checked here; typing its
            // contents is left to the nested bind call.
            View vipSearch = rootView.findViewById(id);
            if (vipSearch == null) {
                break missingId;
            }
            // The nested bind receives only the view found under vipSearch. Any exception it
            // throws propagates out of this method unchanged and never reaches the missing-id
            // message below.
            IncludeSearchLayoutBinding binding_vipSearch = IncludeSearchLayoutBinding.bind(vipSearch);

            // Reached after all seven ids resolve and the nested binding is built. The
            // ConstraintLayout cast of the root is the last check.
            return new FragmentVipShopChargeBinding((ConstraintLayout) rootView, dateSelectSt, dateTv,
                    guideline, noDataView, orderRw, smartRefreshLayout, binding_vipSearch);
        }
        // Names the first id among the seven lookups that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
