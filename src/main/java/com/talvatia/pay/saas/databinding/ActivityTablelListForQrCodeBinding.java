/*
 * Binds the activity_tablel_list_for_qr_code layout, with a RelativeLayout root, to five typed
 * children: the RecyclerView Rw, the TextView generateTableQrCodeBtn, a TitleBarView, a NoDataView
 * and a SmartRefreshLayout. Callers get an instance from inflate or bind; bind looks each child up
 * once and throws a NullPointerException naming the first id it cannot find, so a returned binding
 * never holds a null reference.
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
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityTablelListForQrCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView Rw;

  @NonNull
  public final TextView generateTableQrCodeBtn;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Private; reached only from bind once all five views are found, so the fields are non-null and
   * never reassigned.
   */
  private ActivityTablelListForQrCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView Rw, @NonNull TextView generateTableQrCodeBtn,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull NoDataView noDataView,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.Rw = Rw;
    this.generateTableQrCodeBtn = generateTableQrCodeBtn;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.noDataView = noDataView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTablelListForQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without parent LayoutParams and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTablelListForQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout's root, not parent; attaching, when
    // asked for, is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tablel_list_for_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTablelListForQrCodeBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Checks run in field order and stop at the first miss: a tree lacking noDataView leaves id at
    // R.id.noDataView, and smartRefreshLayout is never looked up.
    missingId: {
      id = R.id.Rw;
      RecyclerView Rw = rootView.findViewById(id);
      if (Rw == null) {
        break missingId;
      }

      id = R.id.generateTableQrCodeBtn;
      TextView generateTableQrCodeBtn = rootView.findViewById(id);
      if (generateTableQrCodeBtn == null) {
        break missingId;
      }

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

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root is not a RelativeLayout.
      return new ActivityTablelListForQrCodeBinding((RelativeLayout) rootView, Rw,
          generateTableQrCodeBtn, includeTitleBarLayout, noDataView, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
