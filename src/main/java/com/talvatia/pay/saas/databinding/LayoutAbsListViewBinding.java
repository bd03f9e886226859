/*
 * Gives typed, final references to the views of R.layout.layout_abs_list_view under a FrameLayout
 * root. Both inflate overloads end in bind, which looks each child up by id and builds the
 * instance only when every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first missing id, so no field of a built binding is null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.ui.databinding.LayoutContentLoadingViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 列表模板
 */
public final class LayoutAbsListViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoDataView emptyDataView;

  @NonNull
  public final RecyclerView funcRw;

  /**
   * Holds a second binding built over the loaddingView child rather than the bare View, so callers
   * reach that sub-layout's own views through it.
   */
  @NonNull
  public final LayoutContentLoadingViewBinding loaddingView;

  @NonNull
  public final SmartRefreshLayout srf;

  private LayoutAbsListViewBinding(@NonNull FrameLayout rootView,
      @NonNull NoDataView emptyDataView, @NonNull RecyclerView funcRw,
      @NonNull LayoutContentLoadingViewBinding loaddingView,
      @NonNull SmartRefreshLayout srf) {
    this.rootView = rootView;
    this.emptyDataView = emptyDataView;
    this.funcRw = funcRw;
    this.loaddingView = loaddingView;
    this.srf = srf;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAbsListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAbsListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params here. The addView below then requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_abs_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAbsListViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves the id of the first
    // missing view for the error message.
    missingId: {
      id = R.id.emptyDataView;
      NoDataView emptyDataView = rootView.findViewById(id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.funcRw;
      RecyclerView funcRw = rootView.findViewById(id);
      if (funcRw == null) {
        break missingId;
      }

      id = R.id.loaddingView;
      View loaddingView = rootView.findViewById(id);
      if (loaddingView == null) {
        break missingId;
      }
      LayoutContentLoadingViewBinding binding_loaddingView = LayoutContentLoadingViewBinding.bind(loaddingView);

      id = R.id.srf;
      SmartRefreshLayout srf = rootView.findViewById(id);
      if (srf == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new LayoutAbsListViewBinding((FrameLayout) rootView, emptyDataView, funcRw,
          binding_loaddingView, srf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
