/*
 * Gives typed access to the views of the item_layout_product_manager_layout_new layout. Inflating
 * creates the layout and passes its root to bind, which resolves 13 child views by id before
 * building the instance. The first id that is not found stops the lookups and is reported in a
 * NullPointerException. One field, itemLy, is never looked up: it is the root view itself, so it
 * and getRoot return the same RelativeLayout.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemLayoutProductManagerLayoutNewBinding implements ViewBinding {
  /**
   * Same object as itemLy; both are set from the single root view that bind receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionBtnLayout;

  @NonNull
  public final RelativeLayout baseInfoLl;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView discountPriceTv;

  @NonNull
  public final Button editInfoBtn;

  @NonNull
  public final Button editPriceBtn;

  @NonNull
  public final RelativeLayout itemLy;

  @NonNull
  public final TextView memberPriceTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final Button overStockBtn;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final TextView productTypeTv;

  @NonNull
  public final ImageView sellOutIv;

  @NonNull
  public final TextView stateTv;

  /**
   * Private and reached only from bind, after every argument has been checked for null; itemLy and
   * rootView arrive as the same reference.
   */
  private ItemLayoutProductManagerLayoutNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionBtnLayout, @NonNull RelativeLayout baseInfoLl,
      @NonNull TextView countTv, @NonNull TextView discountPriceTv, @NonNull Button editInfoBtn,
      @NonNull Button editPriceBtn, @NonNull RelativeLayout itemLy, @NonNull TextView memberPriceTv,
      @NonNull TextView nameTv, @NonNull Button overStockBtn, @NonNull ImageView picIv,
      @NonNull TextView productTypeTv, @NonNull ImageView sellOutIv, @NonNull TextView stateTv) {
    this.rootView = rootView;
    this.actionBtnLayout = actionBtnLayout;
    this.baseInfoLl = baseInfoLl;
    this.countTv = countTv;
    this.discountPriceTv = discountPriceTv;
    this.editInfoBtn = editInfoBtn;
    this.editPriceBtn = editPriceBtn;
    this.itemLy = itemLy;
    this.memberPriceTv = memberPriceTv;
    this.nameTv = nameTv;
    this.overStockBtn = overStockBtn;
    this.picIv = picIv;
    this.productTypeTv = productTypeTv;
    this.sellOutIv = sellOutIv;
    this.stateTv = stateTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutProductManagerLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root keeps no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutProductManagerLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is left to the addView below so the
    // inflated root is always what gets bound.
    View root = inflater.inflate(R.layout.item_layout_product_manager_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws with the root already inside
    // parent.
    return bind(root);
  }

  /**
   * Walks the ids in field order and reports only the first one that cannot be found.
   */
  @NonNull
  public static ItemLayoutProductManagerLayoutNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each break leaves the block with id still set to the lookup that failed; the block's final
    // return means the error path is reached only through a break.
    missingId: {
      id = R.id.actionBtnLayout;
      LinearLayout actionBtnLayout = rootView.findViewById(id);
      if (actionBtnLayout == null) {
        break missingId;
      }

      id = R.id.baseInfoLl;
      RelativeLayout baseInfoLl = rootView.findViewById(id);
      if (baseInfoLl == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.discountPriceTv;
      TextView discountPriceTv = rootView.findViewById(id);
      if (discountPriceTv == null) {
        break missingId;
      }

      id = R.id.editInfoBtn;
      Button editInfoBtn = rootView.findViewById(id);
      if (editInfoBtn == null) {
        break missingId;
      }

      id = R.id.editPriceBtn;
      Button editPriceBtn = rootView.findViewById(id);
      if (editPriceBtn == null) {
        break missingId;
      }

      // No findViewById here: itemLy is the root itself, so id is not changed and a cast failure
      // surfaces as ClassCastException rather than a missing-view message.
      RelativeLayout itemLy = (RelativeLayout) rootView;

      id = R.id.memberPriceTv;
      TextView memberPriceTv = rootView.findViewById(id);
      if (memberPriceTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.overStockBtn;
      Button overStockBtn = rootView.findViewById(id);
      if (overStockBtn == null) {
        break missingId;
      }

      id = R.id.picIv;
      ImageView picIv = rootView.findViewById(id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.productTypeTv;
      TextView productTypeTv = rootView.findViewById(id);
      if (productTypeTv == null) {
        break missingId;
      }

      // The resource id is written in snake case while the field is camel case; renaming either
      // one means updating this lookup.
      id = R.id.sell_out_iv;
      ImageView sellOutIv = rootView.findViewById(id);
      if (sellOutIv == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = rootView.findViewById(id);
      if (stateTv == null) {
        break missingId;
      }

      return new ItemLayoutProductManagerLayoutNewBinding((RelativeLayout) rootView,
          actionBtnLayout, baseInfoLl, countTv, discountPriceTv, editInfoBtn, editPriceBtn, itemLy,
          memberPriceTv, nameTv, overStockBtn, picIv, productTypeTv, sellOutIv, stateTv);
    }
    // Converts the failed id to its resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
