/*
 * Binds the activity_member_more_coupon layout to typed view fields. Its two children are a
 * CommonTabLayout from the FlycoTabLayout library and an androidx ViewPager. inflate creates the
 * tree and passes its root to bind. bind finds both children by id, casts the root to
 * LinearLayout, and throws a NullPointerException naming the first id it cannot find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.talvatia.pay.saas.R;

public final class ActivityMemberMoreCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout typeTabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMemberMoreCouponBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout typeTabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.typeTabLayout = typeTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberMoreCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberMoreCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching is decided by
    // attachToParent below, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_member_more_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberMoreCouponBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // typeTabLayout is looked up first. If it is missing, id still holds R.id.typeTabLayout, and
    // viewPager is never searched.
    missingId: {
      id = R.id.typeTabLayout;
      CommonTabLayout typeTabLayout = rootView.findViewById(id);
      if (typeTabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only when both views were found. The root must be a LinearLayout for the cast to
      // succeed.
      return new ActivityMemberMoreCouponBinding((LinearLayout) rootView, typeTabLayout, viewPager);
    }
    // Resolves the numeric id to its resource name, which becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
