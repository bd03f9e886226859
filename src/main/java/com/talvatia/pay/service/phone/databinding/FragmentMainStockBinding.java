/*
 * Holds typed references to the five required views of the fragment_main_stock layout under a
 * LinearLayout root: an error TextView, a SmartRefreshLayout, a RelativeLayout, an inner
 * LinearLayout and a RecyclerView. Both inflate overloads end in bind. bind resolves the views in
 * a fixed order and stops at the first one that is absent, so an instance exists only when all
 * five were found. The holder keeps no state beyond these final references.
 */
package com.talvatia.pay.service.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.service.phone.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMainStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final SmartRefreshLayout refreshRl;

  @NonNull
  public final RelativeLayout showLoadRl;

  @NonNull
  public final LinearLayout splashIv;

  @NonNull
  public final RecyclerView stoMenuRw;

  /**
   * Private, so instances come only from bind, after all five lookups have returned non-null
   * views.
   */
  private FragmentMainStockBinding(@NonNull LinearLayout rootView, @NonNull TextView errorTv,
      @NonNull SmartRefreshLayout refreshRl, @NonNull RelativeLayout showLoadRl,
      @NonNull LinearLayout splashIv, @NonNull RecyclerView stoMenuRw) {
    this.rootView = rootView;
    this.errorTv = errorTv;
    this.refreshRl = refreshRl;
    this.showLoadRl = showLoadRl;
    this.splashIv = splashIv;
    this.stoMenuRw = stoMenuRw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument prevents automatic attaching, and parent only supplies layout params. The
    // explicit addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainStockBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order errorTv, refreshRl, showLoadRl, splashIv, stoMenuRw. Each one sets
    // id first, so after a break, id names the earliest view that is missing, even if later ones
    // are missing too.
    missingId: {
      id = R.id.errorTv;
      TextView errorTv = rootView.findViewById(id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.refreshRl;
      // findViewById casts its result to the declared type. If the view with this ID is not a
      // SmartRefreshLayout, the call throws ClassCastException rather than taking the missing-view
      // path.
      SmartRefreshLayout refreshRl = rootView.findViewById(id);
      if (refreshRl == null) {
        break missingId;
      }

      id = R.id.showLoadRl;
      RelativeLayout showLoadRl = rootView.findViewById(id);
      if (showLoadRl == null) {
        break missingId;
      }

      id = R.id.splashIv;
      LinearLayout splashIv = rootView.findViewById(id);
      if (splashIv == null) {
        break missingId;
      }

      id = R.id.stoMenuRw;
      RecyclerView stoMenuRw = rootView.findViewById(id);
      if (stoMenuRw == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout. Any other root type fails this cast with
      // ClassCastException, not with the message below.
      return new FragmentMainStockBinding((LinearLayout) rootView, errorTv, refreshRl, showLoadRl,
          splashIv, stoMenuRw);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message is
    // readable instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
