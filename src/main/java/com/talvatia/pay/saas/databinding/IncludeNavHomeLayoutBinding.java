/*
 * Binds the views of the include_nav_home_layout resource to typed final fields, so callers can
 * reach them without their own lookups. A caller either calls one of the two inflate methods,
 * which always end in bind, or passes bind a root that is already inflated. bind looks up each
 * child once, in a fixed order, and fails on the first one it cannot find. The private constructor
 * only stores what bind found. The root must be a RelativeLayout, and nothing is reassigned after
 * construction.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class IncludeNavHomeLayoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton cellCountBtn;

  @NonNull
  public final TextView cellCountTv;

  @NonNull
  public final ImageButton dayOrderBtn;

  @NonNull
  public final ImageButton deviceConnectInfo;

  @NonNull
  public final ImageButton funMenu;

  /**
   * This is the root view itself: bind assigns it from the cast root rather than from a lookup, so
   * no id is checked for it.
   */
  @NonNull
  public final RelativeLayout navLayout;

  @NonNull
  public final ImageButton netPrintInfoBtn;

  @NonNull
  public final TextView netPrintNotUseCountTv;

  @NonNull
  public final TextView orderProgressCountTv;

  @NonNull
  public final ImageButton queryVipBtn;

  @NonNull
  public final ImageButton searchBtn;

  @NonNull
  public final ImageButton syncShopInfoBtn;

  private IncludeNavHomeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton cellCountBtn, @NonNull TextView cellCountTv,
      @NonNull ImageButton dayOrderBtn, @NonNull ImageButton deviceConnectInfo,
      @NonNull ImageButton funMenu, @NonNull RelativeLayout navLayout,
      @NonNull ImageButton netPrintInfoBtn, @NonNull TextView netPrintNotUseCountTv,
      @NonNull TextView orderProgressCountTv, @NonNull ImageButton queryVipBtn,
      @NonNull ImageButton searchBtn, @NonNull ImageButton syncShopInfoBtn) {
    this.rootView = rootView;
    this.cellCountBtn = cellCountBtn;
    this.cellCountTv = cellCountTv;
    this.dayOrderBtn = dayOrderBtn;
    this.deviceConnectInfo = deviceConnectInfo;
    this.funMenu = funMenu;
    this.navLayout = navLayout;
    this.netPrintInfoBtn = netPrintInfoBtn;
    this.netPrintNotUseCountTv = netPrintNotUseCountTv;
    this.orderProgressCountTv = orderProgressCountTv;
    this.queryVipBtn = queryVipBtn;
    this.searchBtn = searchBtn;
    this.syncShopInfoBtn = syncShopInfoBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  @MainThread
  public static IncludeNavHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  @MainThread
  public static IncludeNavHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout's own root rather
    // than the parent. The parent is passed only so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.include_nav_home_layout, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNavHomeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if cellCountBtn is found but cellCountTv is not, id holds R.id.cellCountTv when the
    // break fires, and all later lookups are skipped.
    missingId: {
      id = R.id.cellCountBtn;
      ImageButton cellCountBtn = rootView.findViewById(id);
      if (cellCountBtn == null) {
        break missingId;
      }

      id = R.id.cellCountTv;
      TextView cellCountTv = rootView.findViewById(id);
      if (cellCountTv == null) {
        break missingId;
      }

      id = R.id.dayOrderBtn;
      ImageButton dayOrderBtn = rootView.findViewById(id);
      if (dayOrderBtn == null) {
        break missingId;
      }

      id = R.id.deviceConnectInfo;
      ImageButton deviceConnectInfo = rootView.findViewById(id);
      if (deviceConnectInfo == null) {
        break missingId;
      }

      id = R.id.fun_menu;
      ImageButton funMenu = rootView.findViewById(id);
      if (funMenu == null) {
        break missingId;
      }

      // Cast instead of looked up. A root that is not a RelativeLayout throws ClassCastException
      // here, before the remaining lookups run.
      RelativeLayout navLayout = (RelativeLayout) rootView;

      id = R.id.netPrintInfoBtn;
      ImageButton netPrintInfoBtn = rootView.findViewById(id);
      if (netPrintInfoBtn == null) {
        break missingId;
      }

      id = R.id.netPrintNotUseCountTv;
      TextView netPrintNotUseCountTv = rootView.findViewById(id);
      if (netPrintNotUseCountTv == null) {
        break missingId;
      }

      id = R.id.orderProgressCountTv;
      TextView orderProgressCountTv = rootView.findViewById(id);
      if (orderProgressCountTv == null) {
        break missingId;
      }

      id = R.id.queryVipBtn;
      ImageButton queryVipBtn = rootView.findViewById(id);
      if (queryVipBtn == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      ImageButton searchBtn = rootView.findViewById(id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.syncShopInfoBtn;
      ImageButton syncShopInfoBtn = rootView.findViewById(id);
      if (syncShopInfoBtn == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new IncludeNavHomeLayoutBinding((RelativeLayout) rootView, cellCountBtn, cellCountTv,
          dayOrderBtn, deviceConnectInfo, funMenu, navLayout, netPrintInfoBtn, netPrintNotUseCountTv,
          orderProgressCountTv, queryVipBtn, searchBtn, syncShopInfoBtn);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, so code that catches a missing view must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
