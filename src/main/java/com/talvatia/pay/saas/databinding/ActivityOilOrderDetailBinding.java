/*
 * Exposes the views of the activity_oil_order_detail layout as typed fields for an order detail
 * screen: order, product, oil volume and payment text, plus a back control and a refund button.
 * Both inflate overloads inflate the layout and end in bind, which can also be called on an
 * existing root. bind looks up all seventeen views and builds the binding only when each one is
 * present, otherwise it throws. So every public field of an existing instance is non-null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ActivityOilOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout backBtn;

  @NonNull
  public final LinearLayout bottomLy;

  @NonNull
  public final TextView disAmtTv;

  @NonNull
  public final TextView gunNoTv;

  @NonNull
  public final LinearLayout midView;

  @NonNull
  public final TextView oilVolumeTv;

  @NonNull
  public final TextView orderAmtTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView orderStatusTv;

  @NonNull
  public final TextView orderTmTv;

  @NonNull
  public final TextView payTypeTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView realCollectAmtTitleTv;

  @NonNull
  public final TextView realCollectAmtTv;

  @NonNull
  public final Button refundBtn;

  @NonNull
  public final TextView shopNameTv;

  @NonNull
  public final RelativeLayout topRl;

  /**
   * Private so that bind is the only way to build an instance; the arguments arrive already
   * null-checked and are stored unchanged.
   */
  private ActivityOilOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout backBtn, @NonNull LinearLayout bottomLy,
      @NonNull TextView disAmtTv, @NonNull TextView gunNoTv, @NonNull LinearLayout midView,
      @NonNull TextView oilVolumeTv, @NonNull TextView orderAmtTv, @NonNull TextView orderNoTv,
      @NonNull TextView orderStatusTv, @NonNull TextView orderTmTv, @NonNull TextView payTypeTv,
      @NonNull TextView productNameTv, @NonNull TextView realCollectAmtTitleTv,
      @NonNull TextView realCollectAmtTv, @NonNull Button refundBtn, @NonNull TextView shopNameTv,
      @NonNull RelativeLayout topRl) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomLy = bottomLy;
    this.disAmtTv = disAmtTv;
    this.gunNoTv = gunNoTv;
    this.midView = midView;
    this.oilVolumeTv = oilVolumeTv;
    this.orderAmtTv = orderAmtTv;
    this.orderNoTv = orderNoTv;
    this.orderStatusTv = orderStatusTv;
    this.orderTmTv = orderTmTv;
    this.payTypeTv = payTypeTv;
    this.productNameTv = productNameTv;
    this.realCollectAmtTitleTv = realCollectAmtTitleTv;
    this.realCollectAmtTv = realCollectAmtTv;
    this.refundBtn = refundBtn;
    this.shopNameTv = shopNameTv;
    this.topRl = topRl;
  }

  /**
   * Returns the LinearLayout that bind was given, which for inflate is the newly inflated layout
   * root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must place the returned root into a
   * hierarchy.
   */
  @NonNull
  public static ActivityOilOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is always done by addView after inflating rather than by the inflater; parent is
   * passed only so the root's layout attributes resolve against it. attachToParent true requires a
   * non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityOilOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_oil_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing view fails with the root already attached to parent.
    return bind(root);
  }

  /**
   * Lookups run in field order and write the ID to id before each search, so after a break, id
   * identifies the first view that could not be found.
   */
  @NonNull
  public static ActivityOilOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backBtn;
      RelativeLayout backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottomLy;
      LinearLayout bottomLy = rootView.findViewById(id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.disAmtTv;
      TextView disAmtTv = rootView.findViewById(id);
      if (disAmtTv == null) {
        break missingId;
      }

      id = R.id.gunNoTv;
      TextView gunNoTv = rootView.findViewById(id);
      if (gunNoTv == null) {
        break missingId;
      }

      // The layout ID mid_view is exposed under the field name midView.
      id = R.id.mid_view;
      LinearLayout midView = rootView.findViewById(id);
      if (midView == null) {
        break missingId;
      }

      id = R.id.oilVolumeTv;
      TextView oilVolumeTv = rootView.findViewById(id);
      if (oilVolumeTv == null) {
        break missingId;
      }

      id = R.id.orderAmtTv;
      TextView orderAmtTv = rootView.findViewById(id);
      if (orderAmtTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = rootView.findViewById(id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.orderStatusTv;
      TextView orderStatusTv = rootView.findViewById(id);
      if (orderStatusTv == null) {
        break missingId;
      }

      id = R.id.orderTmTv;
      TextView orderTmTv = rootView.findViewById(id);
      if (orderTmTv == null) {
        break missingId;
      }

      id = R.id.payTypeTv;
      TextView payTypeTv = rootView.findViewById(id);
      if (payTypeTv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = rootView.findViewById(id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.realCollectAmtTitleTv;
      TextView realCollectAmtTitleTv = rootView.findViewById(id);
      if (realCollectAmtTitleTv == null) {
        break missingId;
      }

      id = R.id.realCollectAmtTv;
      TextView realCollectAmtTv = rootView.findViewById(id);
      if (realCollectAmtTv == null) {
        break missingId;
      }

      id = R.id.refundBtn;
      Button refundBtn = rootView.findViewById(id);
      if (refundBtn == null) {
        break missingId;
      }

      id = R.id.shopNameTv;
      TextView shopNameTv = rootView.findViewById(id);
      if (shopNameTv == null) {
        break missingId;
      }

      id = R.id.topRl;
      RelativeLayout topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeeded; the cast requires the layout root to
      // be a LinearLayout and otherwise throws ClassCastException.
      return new ActivityOilOrderDetailBinding((LinearLayout) rootView, backBtn, bottomLy,
          disAmtTv, gunNoTv, midView, oilVolumeTv, orderAmtTv, orderNoTv, orderStatusTv, orderTmTv,
          payTypeTv, productNameTv, realCollectAmtTitleTv, realCollectAmtTv, refundBtn, shopNameTv,
          topRl);
    }
    // Converts the failed ID to its package:type/entry name; for example, a missing refundBtn
    // yields a name ending in id/refundBtn. The exception replaces a null result, and views after
    // the missing one are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
