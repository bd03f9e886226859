/*
 * Binds a layout with a RelativeLayout root to five children: three TextViews, one LinearLayout
 * and one ImageView. bind looks them up in the order couponLimitTv, couponLimitTxtTv, couponLl,
 * selectIv, titleNameTv. It constructs the binding only when all five are found, and otherwise
 * throws for the first missing one. The fields are final and set once, so a binding points at the
 * same views for its whole life.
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
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutMemberCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView couponLimitTv;

  @NonNull
  public final TextView couponLimitTxtTv;

  @NonNull
  public final LinearLayout couponLl;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView titleNameTv;

  private LayoutMemberCouponBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView couponLimitTv, @NonNull TextView couponLimitTxtTv,
      @NonNull LinearLayout couponLl, @NonNull ImageView selectIv, @NonNull TextView titleNameTv) {
    this.rootView = rootView;
    this.couponLimitTv = couponLimitTv;
    this.couponLimitTxtTv = couponLimitTxtTv;
    this.couponLl = couponLl;
    this.selectIv = selectIv;
    this.titleNameTv = titleNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are left for whatever later adds this view
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_member_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemberCouponBinding bind(@NonNull View rootView) {
    int id;
    // Because lookups stop at the first null, a layout missing both selectIv and titleNameTv
    // reports only selectIv.
    missingId: {
      id = R.id.couponLimitTv;
      TextView couponLimitTv = rootView.findViewById(id);
      if (couponLimitTv == null) {
        break missingId;
      }

      id = R.id.couponLimitTxtTv;
      TextView couponLimitTxtTv = rootView.findViewById(id);
      if (couponLimitTxtTv == null) {
        break missingId;
      }

      id = R.id.couponLl;
      LinearLayout couponLl = rootView.findViewById(id);
      if (couponLl == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = rootView.findViewById(id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.titleNameTv;
      TextView titleNameTv = rootView.findViewById(id);
      if (titleNameTv == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The three TextView arguments
      // share a type, so swapping them would still compile while binding the wrong views.
      return new LayoutMemberCouponBinding((RelativeLayout) rootView, couponLimitTv,
          couponLimitTxtTv, couponLl, selectIv, titleNameTv);
    }
    // Runs only after a break, never after the successful return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
