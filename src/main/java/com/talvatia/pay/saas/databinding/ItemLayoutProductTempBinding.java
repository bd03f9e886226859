/*
 * Wraps the product-item layout so callers reach its 24 child views through typed fields instead
 * of repeated lookups. The inflate overloads build the view tree and hand it to bind, and bind is
 * the only place instances are created. bind looks up each child by id in a fixed order, then
 * casts the root to RelativeLayout. If any child is absent it throws, naming the first missing id.
 * A returned binding therefore always holds every view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemLayoutProductTempBinding implements ViewBinding {
  /**
   * The layout's own root, stored as passed to bind and not looked up by id; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout addFl;

  @NonNull
  public final TextView couTv;

  @NonNull
  public final LinearLayout countLy;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final FrameLayout decFl;

  @NonNull
  public final TextView discountTypeTv;

  @NonNull
  public final TextView formulaSpecTv;

  @NonNull
  public final TextView gzTv;

  @NonNull
  public final ImageView hyIv;

  @NonNull
  public final ImageView labelIv;

  @NonNull
  public final RelativeLayout memberPriceRl;

  @NonNull
  public final TextView memberPriceTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView noStockIv;

  @NonNull
  public final TextView overSoldTv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final LinearLayout pirceLl;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView productNoTv;

  @NonNull
  public final TextView promotionTv;

  @NonNull
  public final TextView selectCountTv;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View selectEdView;

  @NonNull
  public final TextView stockLimitTv;

  @NonNull
  public final TextView whsTv;

  private ItemLayoutProductTempBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout addFl, @NonNull TextView couTv, @NonNull LinearLayout countLy,
      @NonNull TextView countTv, @NonNull FrameLayout decFl, @NonNull TextView discountTypeTv,
      @NonNull TextView formulaSpecTv, @NonNull TextView gzTv, @NonNull ImageView hyIv,
      @NonNull ImageView labelIv, @NonNull RelativeLayout memberPriceRl,
      @NonNull TextView memberPriceTv, @NonNull TextView nameTv, @NonNull ImageView noStockIv,
      @NonNull TextView overSoldTv, @NonNull ImageView picIv, @NonNull LinearLayout pirceLl,
      @NonNull TextView priceTv, @NonNull TextView productNoTv, @NonNull TextView promotionTv,
      @NonNull TextView selectCountTv, @NonNull View selectEdView,
      @NonNull TextView stockLimitTv, @NonNull TextView whsTv) {
    this.rootView = rootView;
    this.addFl = addFl;
    this.couTv = couTv;
    this.countLy = countLy;
    this.countTv = countTv;
    this.decFl = decFl;
    this.discountTypeTv = discountTypeTv;
    this.formulaSpecTv = formulaSpecTv;
    this.gzTv = gzTv;
    this.hyIv = hyIv;
    this.labelIv = labelIv;
    this.memberPriceRl = memberPriceRl;
    this.memberPriceTv = memberPriceTv;
    this.nameTv = nameTv;
    this.noStockIv = noStockIv;
    this.overSoldTv = overSoldTv;
    this.picIv = picIv;
    this.pirceLl = pirceLl;
    this.priceTv = priceTv;
    this.productNoTv = productNoTv;
    this.promotionTv = promotionTv;
    this.selectCountTv = selectCountTv;
    this.selectEdView = selectEdView;
    this.stockLimitTv = stockLimitTv;
    this.whsTv = whsTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutProductTempBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are dropped and the returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutProductTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build LayoutParams matching the parent type;
    // attaching stays false here and is done by hand below.
    View root = inflater.inflate(R.layout.item_layout_product_temp, parent, false);
    // attachToParent true with a null parent fails in addView, so callers wanting attachment must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root has to be fully inflated before bind runs, since every lookup searches its
    // descendants.
    return bind(root);
  }

  @NonNull
  public static ItemLayoutProductTempBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If addFl and couTv are found but countLy is
      // not, id still holds R.id.countLy when the break fires, and that is the name in the
      // exception, even if later views are also missing.
      id = R.id.addFl;
      FrameLayout addFl = rootView.findViewById(id);
      if (addFl == null) {
        break missingId;
      }

      id = R.id.couTv;
      TextView couTv = rootView.findViewById(id);
      if (couTv == null) {
        break missingId;
      }

      id = R.id.countLy;
      LinearLayout countLy = rootView.findViewById(id);
      if (countLy == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.decFl;
      FrameLayout decFl = rootView.findViewById(id);
      if (decFl == null) {
        break missingId;
      }

      id = R.id.discountTypeTv;
      TextView discountTypeTv = rootView.findViewById(id);
      if (discountTypeTv == null) {
        break missingId;
      }

      id = R.id.formulaSpecTv;
      TextView formulaSpecTv = rootView.findViewById(id);
      if (formulaSpecTv == null) {
        break missingId;
      }

      id = R.id.gzTv;
      TextView gzTv = rootView.findViewById(id);
      if (gzTv == null) {
        break missingId;
      }

      id = R.id.hyIv;
      ImageView hyIv = rootView.findViewById(id);
      if (hyIv == null) {
        break missingId;
      }

      id = R.id.labelIv;
      ImageView labelIv = rootView.findViewById(id);
      if (labelIv == null) {
        break missingId;
      }

      id = R.id.memberPriceRl;
      RelativeLayout memberPriceRl = rootView.findViewById(id);
      if (memberPriceRl == null) {
        break missingId;
      }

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

      id = R.id.noStockIv;
      ImageView noStockIv = rootView.findViewById(id);
      if (noStockIv == null) {
        break missingId;
      }

      id = R.id.overSoldTv;
      TextView overSoldTv = rootView.findViewById(id);
      if (overSoldTv == null) {
        break missingId;
      }

      id = R.id.picIv;
      ImageView picIv = rootView.findViewById(id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.pirceLl;
      LinearLayout pirceLl = rootView.findViewById(id);
      if (pirceLl == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.productNoTv;
      TextView productNoTv = rootView.findViewById(id);
      if (productNoTv == null) {
        break missingId;
      }

      id = R.id.promotionTv;
      TextView promotionTv = rootView.findViewById(id);
      if (promotionTv == null) {
        break missingId;
      }

      id = R.id.selectCountTv;
      TextView selectCountTv = rootView.findViewById(id);
      if (selectCountTv == null) {
        break missingId;
      }

      id = R.id.selectEdView;
      // Any view type satisfies this lookup, matching the field's plain View type.
      View selectEdView = rootView.findViewById(id);
      if (selectEdView == null) {
        break missingId;
      }

      id = R.id.stockLimitTv;
      TextView stockLimitTv = rootView.findViewById(id);
      if (stockLimitTv == null) {
        break missingId;
      }

      id = R.id.whsTv;
      TextView whsTv = rootView.findViewById(id);
      if (whsTv == null) {
        break missingId;
      }

      // The cast runs only after every lookup passes, so a root that is not a RelativeLayout fails
      // with ClassCastException rather than the missing-view message.
      return new ItemLayoutProductTempBinding((RelativeLayout) rootView, addFl, couTv, countLy,
          countTv, decFl, discountTypeTv, formulaSpecTv, gzTv, hyIv, labelIv, memberPriceRl,
          memberPriceTv, nameTv, noStockIv, overSoldTv, picIv, pirceLl, priceTv, productNoTv,
          promotionTv, selectCountTv, selectEdView, stockLimitTv, whsTv);
    }
    // Turns the numeric id left in id into its full resource name, in package:type/name form, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a binding with some
    // views missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
