/*
 * Binds the logistics management layout. inflate parses activity_logistics_manage, optionally
 * attaches it, and passes the root to bind. bind reuses the root itself as content, finds three
 * child views by id, and builds an immutable binding. A missing id ends bind with a
 * NullPointerException naming it.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityLogisticsManageBinding implements ViewBinding {
  /**
   * rootView and content refer to the same LinearLayout object, because bind passes the root for
   * both. Changes made through either one are visible through the other.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RelativeLayout historyTvTitle;

  @NonNull
  public final RecyclerView orderRv;

  @NonNull
  public final SmartRefreshLayout refreshRl;

  private ActivityLogisticsManageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull RelativeLayout historyTvTitle,
      @NonNull RecyclerView orderRv, @NonNull SmartRefreshLayout refreshRl) {
    this.rootView = rootView;
    this.content = content;
    this.historyTvTitle = historyTvTitle;
    this.orderRv = orderRv;
    this.refreshRl = refreshRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogisticsManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogisticsManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root is returned. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_logistics_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogisticsManageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException immediately. content needs no lookup and so can never be reported as
      // missing.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.history_tv_title;
      RelativeLayout historyTvTitle = rootView.findViewById(id);
      if (historyTvTitle == null) {
        break missingId;
      }

      id = R.id.orderRv;
      RecyclerView orderRv = rootView.findViewById(id);
      if (orderRv == null) {
        break missingId;
      }

      id = R.id.refreshRl;
      // The view under refreshRl must be a SmartRefreshLayout, or this typed assignment throws
      // ClassCastException.
      SmartRefreshLayout refreshRl = rootView.findViewById(id);
      if (refreshRl == null) {
        break missingId;
      }

      return new ActivityLogisticsManageBinding((LinearLayout) rootView, content, historyTvTitle,
          orderRv, refreshRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
