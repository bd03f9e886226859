/*
 * Holds typed references to the views of the item_layout_product layout, so callers read fields
 * instead of repeating findViewById lookups. Either inflate overload creates the layout and hands
 * its root to bind, or bind can be called directly on a root view that already exists. bind looks
 * up each of the 24 child views by id. It stops with a NullPointerException naming the first id it
 * cannot find, and only then calls the private constructor, so every public field of a returned
 * instance is non-null. The root view must be a RelativeLayout.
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

public final class ItemLayoutProductBinding implements ViewBinding {
  /**
   * Root of the layout and the value returned by getRoot; it has this type because bind casts the
   * view it is given to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout addFl;

  @NonNull
  public final ImageView addIv;

  @NonNull
  public final TextView couTv;

  @NonNull
  public final LinearLayout countLy;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final FrameLayout decFl;

  @NonNull
  public final ImageView decIv;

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
  public final TextView selectCountTv;

  @NonNull
  public final TextView stockLimitTv;

  @NonNull
  public final TextView whsTv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * it just stores each reference in the order bind passes them.
   */
  private ItemLayoutProductBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout addFl,
      @NonNull ImageView addIv, @NonNull TextView couTv, @NonNull LinearLayout countLy,
      @NonNull TextView countTv, @NonNull FrameLayout decFl, @NonNull ImageView decIv,
      @NonNull TextView discountTypeTv, @NonNull TextView formulaSpecTv, @NonNull TextView gzTv,
      @NonNull ImageView hyIv, @NonNull ImageView labelIv, @NonNull RelativeLayout memberPriceRl,
      @NonNull TextView memberPriceTv, @NonNull TextView nameTv, @NonNull ImageView noStockIv,
      @NonNull TextView overSoldTv, @NonNull ImageView picIv, @NonNull LinearLayout pirceLl,
      @NonNull TextView priceTv, @NonNull TextView productNoTv, @NonNull TextView selectCountTv,
      @NonNull TextView stockLimitTv, @NonNull TextView whsTv) {
    this.rootView = rootView;
    this.addFl = addFl;
    this.addIv = addIv;
    this.couTv = couTv;
    this.countLy = countLy;
    this.countTv = countTv;
    this.decFl = decFl;
    this.decIv = decIv;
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
    this.selectCountTv = selectCountTv;
    this.stockLimitTv = stockLimitTv;
    this.whsTv = whsTv;
  }

  /**
   * Returns the same object that was passed to bind, not a new view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root's layout parameters from the XML are not
   * turned into a parent's LayoutParams; use the three-argument overload when the target container
   * is known.
   */
  @NonNull
  public static ItemLayoutProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so it can build layout parameters for the root.
   * Attachment is always passed as false there and done here with addView when attachToParent is
   * true, so the returned binding wraps the freshly inflated root in both cases.
   */
  @NonNull
  public static ItemLayoutProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Checks the views in field order and stops at the first one not found. For example, if addFl is
   * present but addIv is not, the message names addIv and no later ids are looked up.
   */
  @NonNull
  public static ItemLayoutProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block sends every failed lookup to the single error path after it. Control
    // reaches that path only through a break, because the block's last statement returns.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id of the
      // view that was not found.
      id = R.id.addFl;
      FrameLayout addFl = rootView.findViewById(id);
      if (addFl == null) {
        break missingId;
      }

      id = R.id.addIv;
      ImageView addIv = rootView.findViewById(id);
      if (addIv == null) {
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

      id = R.id.decIv;
      ImageView decIv = rootView.findViewById(id);
      if (decIv == null) {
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

      id = R.id.selectCountTv;
      TextView selectCountTv = rootView.findViewById(id);
      if (selectCountTv == null) {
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

      // The cast throws ClassCastException when rootView is not a RelativeLayout, even if every
      // child id was found.
      return new ItemLayoutProductBinding((RelativeLayout) rootView, addFl, addIv, couTv, countLy,
          countTv, decFl, decIv, discountTypeTv, formulaSpecTv, gzTv, hyIv, labelIv, memberPriceRl,
          memberPriceTv, nameTv, noStockIv, overSoldTv, picIv, pirceLl, priceTv, productNoTv,
          selectCountTv, stockLimitTv, whsTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
