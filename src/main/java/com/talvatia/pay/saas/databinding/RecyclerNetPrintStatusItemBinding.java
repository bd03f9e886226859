/*
 * Binds recycler_net_print_status_item, a LinearLayout root with nine TextViews. Callers either
 * inflate through an overload, which forwards the new tree to bind, or call bind on an existing
 * view. bind looks up cutTypeTv first and then the rest, stopping at the first one missing and
 * throwing with its resource name. Only a complete set reaches the private constructor, so code
 * holding an instance can use any field without a null check.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

/**
 * Every view reference is final and set once, so a binding always points at the same views.
 */
public final class RecyclerNetPrintStatusItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cutTypeTv;

  @NonNull
  public final TextView netPrintStatusItemIpTv;

  @NonNull
  public final TextView netPrintStatusItemIsConnectTv;

  @NonNull
  public final TextView netPrintStatusItemModifyTv;

  @NonNull
  public final TextView netPrintStatusItemNameTv;

  @NonNull
  public final TextView netPrintStatusItemSnTv;

  @NonNull
  public final TextView netPrintStatusItemTestTv;

  @NonNull
  public final TextView netPrintStatusItemTitleTv;

  @NonNull
  public final TextView netPrintStatusItemUnbindTv;

  /**
   * Parameter order must match the argument order in bind. All nine are TextViews, so a swap would
   * still compile but would put the wrong view in a field.
   */
  private RecyclerNetPrintStatusItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cutTypeTv, @NonNull TextView netPrintStatusItemIpTv,
      @NonNull TextView netPrintStatusItemIsConnectTv,
      @NonNull TextView netPrintStatusItemModifyTv, @NonNull TextView netPrintStatusItemNameTv,
      @NonNull TextView netPrintStatusItemSnTv, @NonNull TextView netPrintStatusItemTestTv,
      @NonNull TextView netPrintStatusItemTitleTv, @NonNull TextView netPrintStatusItemUnbindTv) {
    this.rootView = rootView;
    this.cutTypeTv = cutTypeTv;
    this.netPrintStatusItemIpTv = netPrintStatusItemIpTv;
    this.netPrintStatusItemIsConnectTv = netPrintStatusItemIsConnectTv;
    this.netPrintStatusItemModifyTv = netPrintStatusItemModifyTv;
    this.netPrintStatusItemNameTv = netPrintStatusItemNameTv;
    this.netPrintStatusItemSnTv = netPrintStatusItemSnTv;
    this.netPrintStatusItemTestTv = netPrintStatusItemTestTv;
    this.netPrintStatusItemTitleTv = netPrintStatusItemTitleTv;
    this.netPrintStatusItemUnbindTv = netPrintStatusItemUnbindTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerNetPrintStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no parent and its layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerNetPrintStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent controls only the explicit addView below; the inflater is always told not to
    // attach. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.recycler_net_print_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerNetPrintStatusItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before calling findViewById, so breaking out leaves id
    // pointing at the missing view. Views after it are never looked up.
    missingId: {
      id = R.id.cutTypeTv;
      TextView cutTypeTv = rootView.findViewById(id);
      if (cutTypeTv == null) {
        break missingId;
      }

      id = R.id.netPrintStatusItemIpTv;
      TextView netPrintStatusItemIpTv = rootView.findViewById(id);
      if (netPrintStatusItemIpTv == null) {
        break missingId;
      }

      id = R.id.netPrintStatusItemIsConnectTv;
      TextView netPrintStatusItemIsConnectTv = rootView.findViewById(id);
      if (netPrintStatusItemIsConnectTv == null) {
        break missingId;
      }

      id = R.id.netPrintStatusItemModifyTv;
      TextView netPrintStatusItemModifyTv = rootView.findViewById(id);
      if (netPrintStatusItemModifyTv == null) {
        break missingId;
      }

      id = R.id.netPrintStatusItemNameTv;
      TextView netPrintStatusItemNameTv = rootView.findViewById(id);
      if (netPrintStatusItemNameTv == null) {
        break missingId;
      }

      id = R.id.netPrintStatusItemSnTv;
      TextView netPrintStatusItemSnTv = rootView.findViewById(id);
      if (netPrintStatusItemSnTv == null) {
        break missingId;
      }

      id = R.id.netPrintStatusItemTestTv;
      TextView netPrintStatusItemTestTv = rootView.findViewById(id);
      if (netPrintStatusItemTestTv == null) {
        break missingId;
      }

      id = R.id.netPrintStatusItemTitleTv;
      TextView netPrintStatusItemTitleTv = rootView.findViewById(id);
      if (netPrintStatusItemTitleTv == null) {
        break missingId;
      }

      id = R.id.netPrintStatusItemUnbindTv;
      TextView netPrintStatusItemUnbindTv = rootView.findViewById(id);
      if (netPrintStatusItemUnbindTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; otherwise ClassCastException is thrown
      // here after all nine lookups have succeeded.
      return new RecyclerNetPrintStatusItemBinding((LinearLayout) rootView, cutTypeTv,
          netPrintStatusItemIpTv, netPrintStatusItemIsConnectTv, netPrintStatusItemModifyTv,
          netPrintStatusItemNameTv, netPrintStatusItemSnTv, netPrintStatusItemTestTv,
          netPrintStatusItemTitleTv, netPrintStatusItemUnbindTv);
    }
    // Example: if netPrintStatusItemSnTv is missing, id holds R.id.netPrintStatusItemSnTv and the
    // exception message ends with id/netPrintStatusItemSnTv. Because an exception is thrown
    // instead of returning null, callers never receive a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
