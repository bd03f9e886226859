/*
 * Wraps the inflated activity_wait_ring layout, exposing its RelativeLayout root and seven child
 * views, among them a ListView, as final fields. Either inflate overload builds the layout,
 * optionally adds it to a parent and passes the root to bind, which looks up each required id
 * under it. bind returns a binding only when all seven are found, and otherwise throws
 * NullPointerException naming the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ActivityWaitRingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allSelectTv;

  @NonNull
  public final RelativeLayout backBtn;

  @NonNull
  public final TextView canceTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView lineTv;

  @NonNull
  public final ListView selectListView;

  @NonNull
  public final RelativeLayout topRl;

  /**
   * Only bind calls this, after every lookup returned non-null, so each NonNull field holds a real
   * view.
   */
  private ActivityWaitRingBinding(@NonNull RelativeLayout rootView, @NonNull TextView allSelectTv,
      @NonNull RelativeLayout backBtn, @NonNull TextView canceTv, @NonNull TextView confirmTv,
      @NonNull TextView lineTv, @NonNull ListView selectListView, @NonNull RelativeLayout topRl) {
    this.rootView = rootView;
    this.allSelectTv = allSelectTv;
    this.backBtn = backBtn;
    this.canceTv = canceTv;
    this.confirmTv = confirmTv;
    this.lineTv = lineTv;
    this.selectListView = selectListView;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaitRingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root rather than the parent; the
    // parent is passed only to supply LayoutParams.
    View root = inflater.inflate(R.layout.activity_wait_ring, parent, false);
    // Requires a non-null parent when attaching, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitRingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and each typed assignment casts, so a selectListView id on a
    // non-ListView throws ClassCastException.
    missingId: {
      id = R.id.allSelectTv;
      TextView allSelectTv = rootView.findViewById(id);
      if (allSelectTv == null) {
        break missingId;
      }

      id = R.id.backBtn;
      RelativeLayout backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.canceTv;
      TextView canceTv = rootView.findViewById(id);
      if (canceTv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.lineTv;
      TextView lineTv = rootView.findViewById(id);
      if (lineTv == null) {
        break missingId;
      }

      id = R.id.selectListView;
      ListView selectListView = rootView.findViewById(id);
      if (selectListView == null) {
        break missingId;
      }

      id = R.id.topRl;
      RelativeLayout topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }

      return new ActivityWaitRingBinding((RelativeLayout) rootView, allSelectTv, backBtn, canceTv,
          confirmTv, lineTv, selectListView, topRl);
    }
    // Runs only after a break. A missing backBtn gives a message ending in :id/backBtn, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
