/*
 * Binds R.layout.activity_product_manager_test, giving typed fields for a back ImageView, four
 * TextViews, a tab strip and a ViewPager under a RelativeLayout root. inflate builds the tree and
 * hands its root to bind. bind finds each required view in a fixed order and throws on the first
 * one it cannot find. Otherwise it returns a binding whose fields do not change afterwards.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.talvatia.pay.saas.R;

public final class ActivityProductManagerTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView sellCountTv;

  @NonNull
  public final TextView sellOutCountTv;

  @NonNull
  public final TextView sellOutTv;

  @NonNull
  public final TextView sellTv;

  /**
   * CommonTabLayout comes from the com.flyco.tablayout library; this class does not link its tabs
   * to viewPager.
   */
  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final RelativeLayout topLy;

  /**
   * The pager is found here, but this class gives it no adapter.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; instances come only from bind, after each view has been found.
   */
  private ActivityProductManagerTestBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull TextView sellCountTv, @NonNull TextView sellOutCountTv,
      @NonNull TextView sellOutTv, @NonNull TextView sellTv, @NonNull CommonTabLayout tabLayout,
      @NonNull RelativeLayout topLy, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.sellCountTv = sellCountTv;
    this.sellOutCountTv = sellOutCountTv;
    this.sellOutTv = sellOutTv;
    this.sellTv = sellTv;
    this.tabLayout = tabLayout;
    this.topLy = topLy;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductManagerTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductManagerTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's own root is returned. Attaching follows
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_product_manager_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductManagerTestBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id holds the missing view's id.
    int id;
    // A failed lookup breaks out of this block to the error path; success ends in the return and
    // never reaches it.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.sellCountTv;
      TextView sellCountTv = rootView.findViewById(id);
      if (sellCountTv == null) {
        break missingId;
      }

      id = R.id.sellOutCountTv;
      TextView sellOutCountTv = rootView.findViewById(id);
      if (sellOutCountTv == null) {
        break missingId;
      }

      id = R.id.sellOutTv;
      TextView sellOutTv = rootView.findViewById(id);
      if (sellOutTv == null) {
        break missingId;
      }

      id = R.id.sellTv;
      TextView sellTv = rootView.findViewById(id);
      if (sellTv == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CommonTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topLy;
      RelativeLayout topLy = rootView.findViewById(id);
      if (topLy == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityProductManagerTestBinding((RelativeLayout) rootView, back, sellCountTv,
          sellOutCountTv, sellOutTv, sellTv, tabLayout, topLy, viewPager);
    }
    // id still holds the first missing view's id. For example, it is R.id.tabLayout if back and
    // the four TextViews were found but tabLayout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
