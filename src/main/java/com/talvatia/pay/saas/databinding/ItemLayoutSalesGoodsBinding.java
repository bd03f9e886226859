/*
 * Wraps a sales-goods item layout whose root is a ConstraintLayout and holds eight required child
 * views. The inflate overloads create the tree and pass it to bind. bind looks the children up by
 * id in a fixed order and throws, naming the first id it cannot find. itemRootView is not looked
 * up at all: it is the root itself, so it and getRoot return the same object.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemLayoutSalesGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goodsNameSalesGoodsItem;

  @NonNull
  public final TextView groupSalesGoodsItem;

  /**
   * Holds the same object as getRoot, set from a cast of the root rather than a lookup; setting
   * something on one shows on the other.
   */
  @NonNull
  public final ConstraintLayout itemRootView;

  @NonNull
  public final TextView numSalesGoodsItem;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final LinearLayout salesGoodsItemLL;

  @NonNull
  public final TextView specSalesGoodsItem;

  @NonNull
  public final TextView totalSalesGoodsItem;

  @NonNull
  public final TextView totalTv;

  private ItemLayoutSalesGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goodsNameSalesGoodsItem, @NonNull TextView groupSalesGoodsItem,
      @NonNull ConstraintLayout itemRootView, @NonNull TextView numSalesGoodsItem,
      @NonNull TextView numTv, @NonNull LinearLayout salesGoodsItemLL,
      @NonNull TextView specSalesGoodsItem, @NonNull TextView totalSalesGoodsItem,
      @NonNull TextView totalTv) {
    this.rootView = rootView;
    this.goodsNameSalesGoodsItem = goodsNameSalesGoodsItem;
    this.groupSalesGoodsItem = groupSalesGoodsItem;
    this.itemRootView = itemRootView;
    this.numSalesGoodsItem = numSalesGoodsItem;
    this.numTv = numTv;
    this.salesGoodsItemLL = salesGoodsItemLL;
    this.specSalesGoodsItem = specSalesGoodsItem;
    this.totalSalesGoodsItem = totalSalesGoodsItem;
    this.totalTv = totalTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutSalesGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutSalesGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams to the inflater; attaching, if asked for, happens
    // below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_sales_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSalesGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.goodsNameSalesGoodsItem;
      TextView goodsNameSalesGoodsItem = rootView.findViewById(id);
      if (goodsNameSalesGoodsItem == null) {
        break missingId;
      }

      id = R.id.groupSalesGoodsItem;
      TextView groupSalesGoodsItem = rootView.findViewById(id);
      if (groupSalesGoodsItem == null) {
        break missingId;
      }

      // No null check is needed, because the root is non-null. A root that is not a
      // ConstraintLayout throws ClassCastException here, after goodsNameSalesGoodsItem and
      // groupSalesGoodsItem are found but before the remaining lookups, so a missing later view is
      // reported only once the root type is right.
      ConstraintLayout itemRootView = (ConstraintLayout) rootView;

      id = R.id.numSalesGoodsItem;
      TextView numSalesGoodsItem = rootView.findViewById(id);
      if (numSalesGoodsItem == null) {
        break missingId;
      }

      id = R.id.numTv;
      TextView numTv = rootView.findViewById(id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.salesGoodsItemLL;
      LinearLayout salesGoodsItemLL = rootView.findViewById(id);
      if (salesGoodsItemLL == null) {
        break missingId;
      }

      id = R.id.specSalesGoodsItem;
      TextView specSalesGoodsItem = rootView.findViewById(id);
      if (specSalesGoodsItem == null) {
        break missingId;
      }

      id = R.id.totalSalesGoodsItem;
      TextView totalSalesGoodsItem = rootView.findViewById(id);
      if (totalSalesGoodsItem == null) {
        break missingId;
      }

      id = R.id.totalTv;
      TextView totalTv = rootView.findViewById(id);
      if (totalTv == null) {
        break missingId;
      }

      // The root is cast again here, and that cast cannot fail because the one above already
      // passed.
      return new ItemLayoutSalesGoodsBinding((ConstraintLayout) rootView, goodsNameSalesGoodsItem,
          groupSalesGoodsItem, itemRootView, numSalesGoodsItem, numTv, salesGoodsItemLL,
          specSalesGoodsItem, totalSalesGoodsItem, totalTv);
    }
    // id still holds the last id tried; for example, if numTv is missing, the message names numTv
    // even though numSalesGoodsItem was found just before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
