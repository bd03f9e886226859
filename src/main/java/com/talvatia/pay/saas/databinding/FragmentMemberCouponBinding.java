/*
 * Gives typed, non-null access to the four views of layout fragment_member_coupon under a
 * ConstraintLayout root. inflate builds the tree and calls bind, which finds each view by id. bind
 * then either passes them to the private constructor or throws if one is absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMemberCouponBinding implements ViewBinding {
  /**
   * bind casts to ConstraintLayout, so the layout root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView memberCouponRv;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final SmartRefreshLayout srf;

  /**
   * Typed TextView, so the view under sumbitBtn must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView sumbitBtn;

  private FragmentMemberCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView memberCouponRv, @NonNull NoDataView noDataView,
      @NonNull SmartRefreshLayout srf, @NonNull TextView sumbitBtn) {
    this.rootView = rootView;
    this.memberCouponRv = memberCouponRv;
    this.noDataView = noDataView;
    this.srf = srf;
    this.sumbitBtn = sumbitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, which bind needs, while the parent supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_member_coupon, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberCouponBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.memberCouponRv;
      RecyclerView memberCouponRv = rootView.findViewById(id);
      if (memberCouponRv == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = rootView.findViewById(id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.srf;
      SmartRefreshLayout srf = rootView.findViewById(id);
      if (srf == null) {
        break missingId;
      }

      id = R.id.sumbitBtn;
      TextView sumbitBtn = rootView.findViewById(id);
      if (sumbitBtn == null) {
        break missingId;
      }

      return new FragmentMemberCouponBinding((ConstraintLayout) rootView, memberCouponRv,
          noDataView, srf, sumbitBtn);
    }
    // id holds the failed lookup: if memberCouponRv was found but noDataView was not, noDataView's
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
