/*
 * Gives typed access to five views of the fragment_check_scan_in layout: a SurfaceView, a
 * ViewfinderView from the com.king.zxing library, two ImageViews and a StockProductListView.
 * Callers get a binding either from inflate, which inflates and then calls bind, or by calling
 * bind on an existing tree. bind returns only when all five IDs resolve; otherwise it throws
 * before any binding object is created.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.StockProductListView;
import com.king.zxing.ViewfinderView;

public final class FragmentCheckScanInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StockProductListView cpListView;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final ImageView ivTorch;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final ViewfinderView viewfinderView;

  /**
   * imageIv and ivTorch share the ImageView type, so swapping their arguments here or in bind
   * would still compile but bind the wrong views.
   */
  private FragmentCheckScanInBinding(@NonNull RelativeLayout rootView,
      @NonNull StockProductListView cpListView, @NonNull ImageView imageIv,
      @NonNull ImageView ivTorch, @NonNull SurfaceView surfaceView,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.cpListView = cpListView;
    this.imageIv = imageIv;
    this.ivTorch = ivTorch;
    this.surfaceView = surfaceView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckScanInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-derived layout params, so the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckScanInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_check_scan_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckScanInBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order. The first null one breaks out with id left at that view's ID
    // for the error message.
    missingId: {
      id = R.id.cpListView;
      StockProductListView cpListView = rootView.findViewById(id);
      if (cpListView == null) {
        break missingId;
      }

      id = R.id.imageIv;
      ImageView imageIv = rootView.findViewById(id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.ivTorch;
      ImageView ivTorch = rootView.findViewById(id);
      if (ivTorch == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      // findViewById infers its return type from the variable. A view with this ID that is not a
      // ViewfinderView therefore throws ClassCastException here rather than returning null.
      ViewfinderView viewfinderView = rootView.findViewById(id);
      if (viewfinderView == null) {
        break missingId;
      }

      return new FragmentCheckScanInBinding((RelativeLayout) rootView, cpListView, imageIv, ivTorch,
          surfaceView, viewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
