/*
 * Binds the recycler_cfg_net_print_item layout to typed fields: a LinearLayout root and six
 * TextViews. Either inflate overload creates the view tree and hands it to bind. bind can also be
 * called directly on a view inflated elsewhere. It looks up each child by ID, throws on the first
 * one absent, and otherwise builds an instance whose fields never change.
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

public final class RecyclerCfgNetPrintItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCfgNetPrintArea;

  @NonNull
  public final TextView tvCfgNetPrintIp;

  @NonNull
  public final TextView tvCfgNetPrintModfiy;

  @NonNull
  public final TextView tvCfgNetPrintName;

  @NonNull
  public final TextView tvCfgNetPrintSn;

  @NonNull
  public final TextView tvCfgNetPrintTest;

  /**
   * Private, so an instance can only come from bind, which has already checked that every view is
   * non-null.
   */
  private RecyclerCfgNetPrintItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCfgNetPrintArea, @NonNull TextView tvCfgNetPrintIp,
      @NonNull TextView tvCfgNetPrintModfiy, @NonNull TextView tvCfgNetPrintName,
      @NonNull TextView tvCfgNetPrintSn, @NonNull TextView tvCfgNetPrintTest) {
    this.rootView = rootView;
    this.tvCfgNetPrintArea = tvCfgNetPrintArea;
    this.tvCfgNetPrintIp = tvCfgNetPrintIp;
    this.tvCfgNetPrintModfiy = tvCfgNetPrintModfiy;
    this.tvCfgNetPrintName = tvCfgNetPrintName;
    this.tvCfgNetPrintSn = tvCfgNetPrintSn;
    this.tvCfgNetPrintTest = tvCfgNetPrintTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerCfgNetPrintItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and its layout attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerCfgNetPrintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is always left
    // to the explicit addView below. Calling with attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.recycler_cfg_net_print_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerCfgNetPrintItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null test, so a break leaves id naming the first
    // missing view. The lookup order decides which view is reported.
    missingId: {
      id = R.id.tv_cfg_net_print_area;
      TextView tvCfgNetPrintArea = rootView.findViewById(id);
      if (tvCfgNetPrintArea == null) {
        break missingId;
      }

      id = R.id.tv_cfg_net_print_ip;
      TextView tvCfgNetPrintIp = rootView.findViewById(id);
      if (tvCfgNetPrintIp == null) {
        break missingId;
      }

      id = R.id.tv_cfg_net_print_modfiy;
      TextView tvCfgNetPrintModfiy = rootView.findViewById(id);
      if (tvCfgNetPrintModfiy == null) {
        break missingId;
      }

      id = R.id.tv_cfg_net_print_name;
      TextView tvCfgNetPrintName = rootView.findViewById(id);
      if (tvCfgNetPrintName == null) {
        break missingId;
      }

      id = R.id.tv_cfg_net_print_sn;
      TextView tvCfgNetPrintSn = rootView.findViewById(id);
      if (tvCfgNetPrintSn == null) {
        break missingId;
      }

      id = R.id.tv_cfg_net_print_test;
      TextView tvCfgNetPrintTest = rootView.findViewById(id);
      if (tvCfgNetPrintTest == null) {
        break missingId;
      }

      return new RecyclerCfgNetPrintItemBinding((LinearLayout) rootView, tvCfgNetPrintArea,
          tvCfgNetPrintIp, tvCfgNetPrintModfiy, tvCfgNetPrintName, tvCfgNetPrintSn,
          tvCfgNetPrintTest);
    }
    // Example: if tv_cfg_net_print_ip is absent, id still holds R.id.tv_cfg_net_print_ip at the
    // break, and the message ends with a name of the form package:id/tv_cfg_net_print_ip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
