/*
 * Gives typed access to the root and four child views of the activity_recharge_detail layout: a
 * NoDataView, a TitleBarView, a RecyclerView and a SmartRefreshLayout. inflate builds the view
 * tree and hands its root to bind, which looks the views up in a fixed order. The first absent
 * view stops the lookups and raises an exception naming its id, so an instance exists only when
 * all four were found.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityRechargeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoDataView emptyDataView;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final RecyclerView rechargeRw;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Private, so every instance comes from bind after each view was checked non-null, which is what
   * the NonNull marks on the fields rely on.
   */
  private ActivityRechargeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull NoDataView emptyDataView, @NonNull TitleBarView includeTitleBarLayout,
      @NonNull RecyclerView rechargeRw, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.emptyDataView = emptyDataView;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.rechargeRw = rechargeRw;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recharge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.emptyDataView;
      NoDataView emptyDataView = rootView.findViewById(id);
      if (emptyDataView == null) {
        break missingId;
      }

      // The field includeTitleBarLayout is looked up under the id include_title_bar_layout, so a
      // rename of that id in the layout has to be matched here.
      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = rootView.findViewById(id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.rechargeRw;
      RecyclerView rechargeRw = rootView.findViewById(id);
      if (rechargeRw == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new ActivityRechargeDetailBinding((LinearLayout) rootView, emptyDataView,
          includeTitleBarLayout, rechargeRw, smartRefreshLayout);
    }
    // Example: if emptyDataView is present but include_title_bar_layout is not, id still holds the
    // include_title_bar_layout value when the block is left, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
