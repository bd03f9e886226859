/*
 * Binds the fragment_cfg_net_print layout: a LinearLayout root holding a RecyclerView, a
 * NoDataView and a SmartRefreshLayout. inflate creates the root and passes it to bind. bind looks
 * up the three IDs in order, stops at the first one missing and reports it by resource name in a
 * NullPointerException. Because an instance exists only after all lookups succeed, callers can use
 * every field without null checks.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentCfgNetPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cfgNetPrintList;

  /**
   * findViewById's generic return lets the app's NoDataView be assigned without an explicit cast;
   * a view of another class under this ID would fail with ClassCastException at runtime.
   */
  @NonNull
  public final NoDataView fgNetPrintNoDataView;

  @NonNull
  public final SmartRefreshLayout fgNetPrintSmartRefreshLayout;

  private FragmentCfgNetPrintBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cfgNetPrintList, @NonNull NoDataView fgNetPrintNoDataView,
      @NonNull SmartRefreshLayout fgNetPrintSmartRefreshLayout) {
    this.rootView = rootView;
    this.cfgNetPrintList = cfgNetPrintList;
    this.fgNetPrintNoDataView = fgNetPrintNoDataView;
    this.fgNetPrintSmartRefreshLayout = fgNetPrintSmartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfgNetPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfgNetPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching, when requested, happens in addView, which
    // throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_cfg_net_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfgNetPrintBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with id holding the missing view's ID.
    int id;
    missingId: {
      id = R.id.cfg_net_print_list;
      RecyclerView cfgNetPrintList = rootView.findViewById(id);
      if (cfgNetPrintList == null) {
        break missingId;
      }

      // IDs here mix underscores and camel case and must match the layout's IDs exactly as
      // written.
      id = R.id.fg_net_print_noDataView;
      NoDataView fgNetPrintNoDataView = rootView.findViewById(id);
      if (fgNetPrintNoDataView == null) {
        break missingId;
      }

      id = R.id.fg_net_print_smartRefreshLayout;
      SmartRefreshLayout fgNetPrintSmartRefreshLayout = rootView.findViewById(id);
      if (fgNetPrintSmartRefreshLayout == null) {
        break missingId;
      }

      return new FragmentCfgNetPrintBinding((LinearLayout) rootView, cfgNetPrintList,
          fgNetPrintNoDataView, fgNetPrintSmartRefreshLayout);
    }
    // id is the last value assigned before the break, so the message names exactly the view that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
