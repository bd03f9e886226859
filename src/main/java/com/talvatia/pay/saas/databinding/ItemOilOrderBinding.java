/*
 * Holds the eight child views of an oil-order card: order number, time, amount, collected amount,
 * shop name, status, a payment-type image and a middle LinearLayout. The inflate overloads lead
 * into bind, which resolves each id in a fixed order and builds the holder only when every one is
 * present. The first missing id ends the search and is named in a NullPointerException. getRoot
 * returns the CardView that bind was handed.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

@SuppressWarnings("all")
public final class ItemOilOrderBinding implements ViewBinding {
  /**
   * Top-level CardView; bind casts the supplied view to this type, so the layout must start with a
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Found under the id mid_view; the field name is the camel-case form of that id, unlike the
   * other fields, whose ids match their names exactly.
   */
  @NonNull
  public final LinearLayout midView;

  @NonNull
  public final TextView orderAmtTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView orderTmTv;

  @NonNull
  public final ImageView payTypeIv;

  @NonNull
  public final TextView realCollectAmtTv;

  @NonNull
  public final TextView shopNameTv;

  @NonNull
  public final TextView statusTv;

  /**
   * Private; bind calls it with all nine references once each lookup has passed.
   */
  private ItemOilOrderBinding(@NonNull CardView rootView, @NonNull LinearLayout midView,
      @NonNull TextView orderAmtTv, @NonNull TextView orderNoTv, @NonNull TextView orderTmTv,
      @NonNull ImageView payTypeIv, @NonNull TextView realCollectAmtTv,
      @NonNull TextView shopNameTv, @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.midView = midView;
    this.orderAmtTv = orderAmtTv;
    this.orderNoTv = orderNoTv;
    this.orderTmTv = orderTmTv;
    this.payTypeIv = payTypeIv;
    this.realCollectAmtTv = realCollectAmtTv;
    this.shopNameTv = shopNameTv;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOilOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOilOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the card itself rather than the parent; attaching is done below
    // only when the caller asks.
    View root = inflater.inflate(R.layout.item_oil_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOilOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // mid_view is checked first, so a layout lacking it throws naming mid_view even if later
      // views are absent too.
      id = R.id.mid_view;
      LinearLayout midView = rootView.findViewById(id);
      if (midView == null) {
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

      id = R.id.orderTmTv;
      TextView orderTmTv = rootView.findViewById(id);
      if (orderTmTv == null) {
        break missingId;
      }

      id = R.id.payTypeIv;
      ImageView payTypeIv = rootView.findViewById(id);
      if (payTypeIv == null) {
        break missingId;
      }

      id = R.id.realCollectAmtTv;
      TextView realCollectAmtTv = rootView.findViewById(id);
      if (realCollectAmtTv == null) {
        break missingId;
      }

      id = R.id.shopNameTv;
      TextView shopNameTv = rootView.findViewById(id);
      if (shopNameTv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      return new ItemOilOrderBinding((CardView) rootView, midView, orderAmtTv, orderNoTv,
          orderTmTv, payTypeIv, realCollectAmtTv, shopNameTv, statusTv);
    }
    // Reached only after a break; id is the lookup that failed, never one that succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
