/*
 * Binds the net-print dialog layout, which holds a close ImageView, a NoDataView, a RecyclerView
 * and a SmartRefreshLayout under a LinearLayout root. inflate creates the view tree, and bind
 * resolves the four children by id. If any lookup returns null, bind throws a NullPointerException
 * with the missing id's name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LayoutDialogNetPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView netPrintCloseIv;

  /**
   * Held beside the RecyclerView; the binding sets no visibility on either, so switching between
   * the empty state and the list is left to the caller.
   */
  @NonNull
  public final NoDataView netPrintNoDataView;

  @NonNull
  public final RecyclerView netPrintRecyclerView;

  /**
   * The refresh container comes from the SmartRefreshLayout library; none of its refresh or
   * load-more listeners are set here.
   */
  @NonNull
  public final SmartRefreshLayout netPrintSmartRefreshLayout;

  private LayoutDialogNetPrintBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView netPrintCloseIv, @NonNull NoDataView netPrintNoDataView,
      @NonNull RecyclerView netPrintRecyclerView,
      @NonNull SmartRefreshLayout netPrintSmartRefreshLayout) {
    this.rootView = rootView;
    this.netPrintCloseIv = netPrintCloseIv;
    this.netPrintNoDataView = netPrintNoDataView;
    this.netPrintRecyclerView = netPrintRecyclerView;
    this.netPrintSmartRefreshLayout = netPrintSmartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogNetPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogNetPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand, so the value returned is always the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.layout_dialog_net_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogNetPrintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.netPrintCloseIv;
      ImageView netPrintCloseIv = rootView.findViewById(id);
      if (netPrintCloseIv == null) {
        break missingId;
      }

      id = R.id.netPrintNoDataView;
      NoDataView netPrintNoDataView = rootView.findViewById(id);
      if (netPrintNoDataView == null) {
        break missingId;
      }

      id = R.id.netPrintRecyclerView;
      RecyclerView netPrintRecyclerView = rootView.findViewById(id);
      if (netPrintRecyclerView == null) {
        break missingId;
      }

      id = R.id.netPrintSmartRefreshLayout;
      // Last of the four lookups, so this id is reported only when the other three views are
      // present.
      SmartRefreshLayout netPrintSmartRefreshLayout = rootView.findViewById(id);
      if (netPrintSmartRefreshLayout == null) {
        break missingId;
      }

      // Reached only when every lookup was non-null; the constructor just stores the references.
      return new LayoutDialogNetPrintBinding((LinearLayout) rootView, netPrintCloseIv,
          netPrintNoDataView, netPrintRecyclerView, netPrintSmartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
