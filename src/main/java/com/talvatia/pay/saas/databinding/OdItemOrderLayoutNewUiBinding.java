/*
 * Holds a direct reference to each of the twenty-three child views of layout
 * od_item_order_layout_new_ui, so callers reach them through fields instead of repeated lookups.
 * Control runs one way: either inflate overload builds the view tree and hands it to bind, or a
 * caller passes an already inflated tree straight to bind. bind resolves each id against that tree
 * and stops at the first lookup that returns null. Only when every lookup succeeds does it call
 * the private constructor. The object keeps no state beyond the views it points at, and its fields
 * are final and set once.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ListViewForScrollView;
import com.talvatia.pay.saas.views.SmallOrderInfoView;

/**
 * The constructor is private and only bind calls it, so any instance proves that all twenty-three
 * children were found under a CardView root.
 */
public final class OdItemOrderLayoutNewUiBinding implements ViewBinding {
  /**
   * The top of the tree. bind casts the view it receives to CardView only after every child lookup
   * has passed, so a root of another type throws ClassCastException at that point.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView actionBuyTv;

  @NonNull
  public final TextView actionOrderTv;

  @NonNull
  public final TextView actionPayTv;

  @NonNull
  public final TextView antiCheckoutTv;

  @NonNull
  public final LinearLayout btnLl;

  @NonNull
  public final TextView cancelAgreeTv;

  @NonNull
  public final TextView cancelExpressTv;

  @NonNull
  public final TextView cancelOrderTv;

  @NonNull
  public final TextView cancelRejectTv;

  @NonNull
  public final TextView channelTv;

  @NonNull
  public final TextView confirmOrderTv;

  @NonNull
  public final TextView countProductTv;

  @NonNull
  public final TextView createTimeTv;

  @NonNull
  public final TextView finishOrderTv;

  @NonNull
  public final TextView morePrintTv;

  @NonNull
  public final TextView orderErrorTv;

  @NonNull
  public final TextView orderRefundTv;

  @NonNull
  public final TextView orderStatusTv;

  @NonNull
  public final TextView orderTypeTv;

  @NonNull
  public final TextView payAmtTv;

  @NonNull
  public final ListViewForScrollView productListView;

  @NonNull
  public final SmallOrderInfoView smallOrderInfoView;

  @NonNull
  public final TextView userMemoTv;

  /**
   * Only stores its arguments. All checking happens in bind before this runs, which is why every
   * parameter can be marked non-null.
   */
  private OdItemOrderLayoutNewUiBinding(@NonNull CardView rootView, @NonNull TextView actionBuyTv,
      @NonNull TextView actionOrderTv, @NonNull TextView actionPayTv,
      @NonNull TextView antiCheckoutTv, @NonNull LinearLayout btnLl,
      @NonNull TextView cancelAgreeTv, @NonNull TextView cancelExpressTv,
      @NonNull TextView cancelOrderTv, @NonNull TextView cancelRejectTv,
      @NonNull TextView channelTv, @NonNull TextView confirmOrderTv,
      @NonNull TextView countProductTv, @NonNull TextView createTimeTv,
      @NonNull TextView finishOrderTv, @NonNull TextView morePrintTv,
      @NonNull TextView orderErrorTv, @NonNull TextView orderRefundTv,
      @NonNull TextView orderStatusTv, @NonNull TextView orderTypeTv, @NonNull TextView payAmtTv,
      @NonNull ListViewForScrollView productListView,
      @NonNull SmallOrderInfoView smallOrderInfoView, @NonNull TextView userMemoTv) {
    this.rootView = rootView;
    this.actionBuyTv = actionBuyTv;
    this.actionOrderTv = actionOrderTv;
    this.actionPayTv = actionPayTv;
    this.antiCheckoutTv = antiCheckoutTv;
    this.btnLl = btnLl;
    this.cancelAgreeTv = cancelAgreeTv;
    this.cancelExpressTv = cancelExpressTv;
    this.cancelOrderTv = cancelOrderTv;
    this.cancelRejectTv = cancelRejectTv;
    this.channelTv = channelTv;
    this.confirmOrderTv = confirmOrderTv;
    this.countProductTv = countProductTv;
    this.createTimeTv = createTimeTv;
    this.finishOrderTv = finishOrderTv;
    this.morePrintTv = morePrintTv;
    this.orderErrorTv = orderErrorTv;
    this.orderRefundTv = orderRefundTv;
    this.orderStatusTv = orderStatusTv;
    this.orderTypeTv = orderTypeTv;
    this.payAmtTv = payAmtTv;
    this.productListView = productListView;
    this.smallOrderInfoView = smallOrderInfoView;
    this.userMemoTv = userMemoTv;
  }

  /**
   * Returns the same CardView on every call, typed more narrowly than the View the interface
   * declares.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is inflated with no container to build its layout parameters
   * and is left detached. The caller must add it to a parent.
   */
  @NonNull
  public static OdItemOrderLayoutNewUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, parent.addView throws NullPointerException, so a
   * parent is required whenever attaching.
   */
  @NonNull
  public static OdItemOrderLayoutNewUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is always deferred with false and done by hand below, because inflating with
    // attach true returns the parent rather than the card, and bind needs the card itself.
    View root = inflater.inflate(R.layout.od_item_order_layout_new_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a CardView holding all the listed ids, whether it came from
   * inflate or from elsewhere. findViewById searches the root and all its descendants.
   */
  @NonNull
  public static OdItemOrderLayoutNewUiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the earliest is
    // reported. For example, if both payAmtTv and userMemoTv are missing, id still holds
    // R.id.payAmtTv when the block exits.
    missingId: {
      id = R.id.actionBuyTv;
      TextView actionBuyTv = rootView.findViewById(id);
      if (actionBuyTv == null) {
        break missingId;
      }

      id = R.id.actionOrderTv;
      TextView actionOrderTv = rootView.findViewById(id);
      if (actionOrderTv == null) {
        break missingId;
      }

      id = R.id.actionPayTv;
      TextView actionPayTv = rootView.findViewById(id);
      if (actionPayTv == null) {
        break missingId;
      }

      id = R.id.antiCheckoutTv;
      TextView antiCheckoutTv = rootView.findViewById(id);
      if (antiCheckoutTv == null) {
        break missingId;
      }

      id = R.id.btnLl;
      LinearLayout btnLl = rootView.findViewById(id);
      if (btnLl == null) {
        break missingId;
      }

      id = R.id.cancelAgreeTv;
      TextView cancelAgreeTv = rootView.findViewById(id);
      if (cancelAgreeTv == null) {
        break missingId;
      }

      id = R.id.cancelExpressTv;
      TextView cancelExpressTv = rootView.findViewById(id);
      if (cancelExpressTv == null) {
        break missingId;
      }

      id = R.id.cancelOrderTv;
      TextView cancelOrderTv = rootView.findViewById(id);
      if (cancelOrderTv == null) {
        break missingId;
      }

      id = R.id.cancelRejectTv;
      TextView cancelRejectTv = rootView.findViewById(id);
      if (cancelRejectTv == null) {
        break missingId;
      }

      id = R.id.channelTv;
      TextView channelTv = rootView.findViewById(id);
      if (channelTv == null) {
        break missingId;
      }

      id = R.id.confirmOrderTv;
      TextView confirmOrderTv = rootView.findViewById(id);
      if (confirmOrderTv == null) {
        break missingId;
      }

      id = R.id.countProductTv;
      TextView countProductTv = rootView.findViewById(id);
      if (countProductTv == null) {
        break missingId;
      }

      id = R.id.createTimeTv;
      TextView createTimeTv = rootView.findViewById(id);
      if (createTimeTv == null) {
        break missingId;
      }

      id = R.id.finishOrderTv;
      TextView finishOrderTv = rootView.findViewById(id);
      if (finishOrderTv == null) {
        break missingId;
      }

      id = R.id.morePrintTv;
      TextView morePrintTv = rootView.findViewById(id);
      if (morePrintTv == null) {
        break missingId;
      }

      id = R.id.orderErrorTv;
      TextView orderErrorTv = rootView.findViewById(id);
      if (orderErrorTv == null) {
        break missingId;
      }

      id = R.id.orderRefundTv;
      TextView orderRefundTv = rootView.findViewById(id);
      if (orderRefundTv == null) {
        break missingId;
      }

      id = R.id.orderStatusTv;
      TextView orderStatusTv = rootView.findViewById(id);
      if (orderStatusTv == null) {
        break missingId;
      }

      id = R.id.orderTypeTv;
      TextView orderTypeTv = rootView.findViewById(id);
      if (orderTypeTv == null) {
        break missingId;
      }

      id = R.id.payAmtTv;
      TextView payAmtTv = rootView.findViewById(id);
      if (payAmtTv == null) {
        break missingId;
      }

      id = R.id.productListView;
      // Assigning to this app-specific type casts the view that was found. A view of another class
      // under this id throws ClassCastException here and never reaches the missing-view path.
      ListViewForScrollView productListView = rootView.findViewById(id);
      if (productListView == null) {
        break missingId;
      }

      id = R.id.smallOrderInfoView;
      SmallOrderInfoView smallOrderInfoView = rootView.findViewById(id);
      if (smallOrderInfoView == null) {
        break missingId;
      }

      id = R.id.userMemoTv;
      TextView userMemoTv = rootView.findViewById(id);
      if (userMemoTv == null) {
        break missingId;
      }

      // This line runs only when all twenty-three lookups have succeeded. The root cast is the
      // last check made.
      return new OdItemOrderLayoutNewUiBinding((CardView) rootView, actionBuyTv, actionOrderTv,
          actionPayTv, antiCheckoutTv, btnLl, cancelAgreeTv, cancelExpressTv, cancelOrderTv,
          cancelRejectTv, channelTv, confirmOrderTv, countProductTv, createTimeTv, finishOrderTv,
          morePrintTv, orderErrorTv, orderRefundTv, orderStatusTv, orderTypeTv, payAmtTv,
          productListView, smallOrderInfoView, userMemoTv);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message names the view. getResourceName throws Resources.NotFoundException if the id has no
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing instead of returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
