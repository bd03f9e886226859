/*
 * Binds the pay-type manager layout to typed fields: a CardView, a title bar, a no-data view, a
 * RecyclerView and a SmartRefreshLayout. Instances come only from bind, reached either directly or
 * through inflate, which inflates R.layout.activity_pay_type_manager and can add it to a parent.
 * bind checks five IDs in order and builds the binding only when all of them are found; otherwise
 * it throws with the resource name of the first missing ID.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityPayTypeManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView createPayTypeBtn;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final RecyclerView payTypeRw;

  /**
   * Typed as the SmartRefreshLayout library class, so the layout must declare that class under
   * R.id.smartRefreshLayout, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private ActivityPayTypeManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView createPayTypeBtn, @NonNull TitleBarView includeTitleBarLayout,
      @NonNull NoDataView noDataView, @NonNull RecyclerView payTypeRw,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.createPayTypeBtn = createPayTypeBtn;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.noDataView = noDataView;
    this.payTypeRw = payTypeRw;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayTypeManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayTypeManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the layout root, not the parent, is returned and passed
    // to bind; the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_pay_type_manager, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayTypeManagerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.createPayTypeBtn;
      CardView createPayTypeBtn = rootView.findViewById(id);
      if (createPayTypeBtn == null) {
        break missingId;
      }

      // Uses the same R.id.include_title_bar_layout ID as the order-detail and pending-dishes
      // bindings, and maps it to the same field name.
      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = rootView.findViewById(id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = rootView.findViewById(id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.payTypeRw;
      RecyclerView payTypeRw = rootView.findViewById(id);
      if (payTypeRw == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, and the arguments must follow the constructor's
      // parameter order.
      return new ActivityPayTypeManagerBinding((RelativeLayout) rootView, createPayTypeBtn,
          includeTitleBarLayout, noDataView, payTypeRw, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
