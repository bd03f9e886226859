/*
 * Gives typed access to the views of the layout_vip_info_top layout. Either inflate overload
 * inflates that layout and passes its root to bind, and bind finds the ten child views by ID, in a
 * fixed order, before calling the private constructor. bind can also be called directly on a root
 * inflated elsewhere. The constructor is reached only from bind, after every lookup has been
 * checked against null, so each public field of an existing instance is non-null and a missing
 * view shows up as an exception at bind time.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutVipInfoTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView blanceTitleTv;

  @NonNull
  public final ImageView memberHeadIv;

  @NonNull
  public final TextView memberLevelTv;

  @NonNull
  public final TextView memberNameTv;

  @NonNull
  public final FrameLayout rechargeDetailFy;

  @NonNull
  public final ImageView sexIv;

  @NonNull
  public final RelativeLayout topBlanceRl;

  @NonNull
  public final TextView topVipBlanceTv;

  @NonNull
  public final TextView topVipCardNoTv;

  @NonNull
  public final FrameLayout writeFl;

  /**
   * Private, so instances come only from bind, which has already rejected null for every argument.
   */
  private LayoutVipInfoTopBinding(@NonNull RelativeLayout rootView, @NonNull TextView blanceTitleTv,
      @NonNull ImageView memberHeadIv, @NonNull TextView memberLevelTv,
      @NonNull TextView memberNameTv, @NonNull FrameLayout rechargeDetailFy,
      @NonNull ImageView sexIv, @NonNull RelativeLayout topBlanceRl, @NonNull TextView topVipBlanceTv,
      @NonNull TextView topVipCardNoTv, @NonNull FrameLayout writeFl) {
    this.rootView = rootView;
    this.blanceTitleTv = blanceTitleTv;
    this.memberHeadIv = memberHeadIv;
    this.memberLevelTv = memberLevelTv;
    this.memberNameTv = memberNameTv;
    this.rechargeDetailFy = rechargeDetailFy;
    this.sexIv = sexIv;
    this.topBlanceRl = topBlanceRl;
    this.topVipBlanceTv = topVipBlanceTv;
    this.topVipCardNoTv = topVipCardNoTv;
    this.writeFl = writeFl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipInfoTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipInfoTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the root, while a non-null parent still supplies
    // the root's layout parameters. Attaching happens below instead, because inflating with attach
    // set would return the parent rather than the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.layout_vip_info_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipInfoTopBinding bind(@NonNull View rootView) {
    // Looks up each required view; on a miss, id holds the one not found.
    int id;
    // A break skips the return and falls through to the throw with id naming the failed lookup.
    // For example, if blanceTitleTv is found but memberHeadIv is not, id is still
    // R.id.memberHeadIv there, so the message names that view and no later lookup runs.
    missingId: {
      id = R.id.blanceTitleTv;
      TextView blanceTitleTv = rootView.findViewById(id);
      if (blanceTitleTv == null) {
        break missingId;
      }

      id = R.id.memberHeadIv;
      ImageView memberHeadIv = rootView.findViewById(id);
      if (memberHeadIv == null) {
        break missingId;
      }

      id = R.id.memberLevelTv;
      TextView memberLevelTv = rootView.findViewById(id);
      if (memberLevelTv == null) {
        break missingId;
      }

      id = R.id.memberNameTv;
      TextView memberNameTv = rootView.findViewById(id);
      if (memberNameTv == null) {
        break missingId;
      }

      id = R.id.rechargeDetailFy;
      FrameLayout rechargeDetailFy = rootView.findViewById(id);
      if (rechargeDetailFy == null) {
        break missingId;
      }

      id = R.id.sexIv;
      ImageView sexIv = rootView.findViewById(id);
      if (sexIv == null) {
        break missingId;
      }

      id = R.id.topBlanceRl;
      RelativeLayout topBlanceRl = rootView.findViewById(id);
      if (topBlanceRl == null) {
        break missingId;
      }

      id = R.id.topVipBlanceTv;
      TextView topVipBlanceTv = rootView.findViewById(id);
      if (topVipBlanceTv == null) {
        break missingId;
      }

      id = R.id.topVipCardNoTv;
      TextView topVipCardNoTv = rootView.findViewById(id);
      if (topVipCardNoTv == null) {
        break missingId;
      }

      id = R.id.writeFl;
      FrameLayout writeFl = rootView.findViewById(id);
      if (writeFl == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a RelativeLayout; a root of another class
      // throws ClassCastException here, after all lookups succeed.
      return new LayoutVipInfoTopBinding((RelativeLayout) rootView, blanceTitleTv, memberHeadIv,
          memberLevelTv, memberNameTv, rechargeDetailFy, sexIv, topBlanceRl, topVipBlanceTv,
          topVipCardNoTv, writeFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
