/*
 * Gives typed access to the five child views of the od_include_listview layout under a
 * RelativeLayout root: a text view, a list view, a no-data view, a linear layout and a refresh
 * layout from a third-party library. inflate inflates the layout and forwards the root to bind.
 * bind builds the instance only once all five IDs resolve, and reports the first unresolved ID in
 * a NullPointerException.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class OdIncludeListviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView connectTv;

  @NonNull
  public final ListView listView;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final LinearLayout reconnectLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private OdIncludeListviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView connectTv,
      @NonNull ListView listView, @NonNull NoDataView noDataView,
      @NonNull LinearLayout reconnectLayout, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.connectTv = connectTv;
    this.listView = listView;
    this.noDataView = noDataView;
    this.reconnectLayout = reconnectLayout;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OdIncludeListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OdIncludeListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.od_include_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OdIncludeListviewBinding bind(@NonNull View rootView) {
    // Looks up each required view; on a miss, id holds the one not found.
    int id;
    // Lookups run in the declared field order, connectTv first and smartRefreshLayout last. For
    // example, with connectTv and listView present but noDataView absent, id is R.id.noDataView at
    // the break and the last two lookups are skipped.
    missingId: {
      id = R.id.connectTv;
      TextView connectTv = rootView.findViewById(id);
      if (connectTv == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.noDataView;
      // The assignment casts the found view to NoDataView, so a view of another class under this
      // ID throws ClassCastException rather than reaching the null check.
      NoDataView noDataView = rootView.findViewById(id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.reconnectLayout;
      LinearLayout reconnectLayout = rootView.findViewById(id);
      if (reconnectLayout == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast; the found child views are passed
      // in the same order as the constructor's parameters.
      return new OdIncludeListviewBinding((RelativeLayout) rootView, connectTv, listView,
          noDataView, reconnectLayout, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
