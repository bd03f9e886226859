/*
 * Gives typed, final-field access to the fifteen required child views of the dialog_split_product
 * layout, whose root is a RelativeLayout. The inflate overloads create the tree and call bind with
 * its root. bind resolves every child by id in a fixed order, from addCountTv to removeCountTv,
 * and builds the binding only when all fifteen exist. The first absent id ends the search and
 * becomes the message of the thrown exception.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogSplitProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addCountTv;

  @NonNull
  public final LinearLayout addLy;

  @NonNull
  public final TextView amtUnitTv;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final EditText countEt;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final TextView discountPriceTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final RelativeLayout productInfoLayout;

  @NonNull
  public final TextView productNoTv;

  @NonNull
  public final RelativeLayout productPriceLayout;

  @NonNull
  public final TextView removeCountTv;

  /**
   * Takes the root plus fifteen children in the same order bind finds them. Being private, it is
   * reached only through bind, so no instance can hold a null view.
   */
  private DialogSplitProductBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addCountTv, @NonNull LinearLayout addLy, @NonNull TextView amtUnitTv,
      @NonNull Button cancelBtn, @NonNull Button confirmBtn, @NonNull EditText countEt,
      @NonNull LinearLayout discountLayout, @NonNull TextView discountPriceTv,
      @NonNull TextView nameTv, @NonNull ImageView picIv, @NonNull TextView priceTv,
      @NonNull RelativeLayout productInfoLayout, @NonNull TextView productNoTv,
      @NonNull RelativeLayout productPriceLayout, @NonNull TextView removeCountTv) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.addLy = addLy;
    this.amtUnitTv = amtUnitTv;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.countEt = countEt;
    this.discountLayout = discountLayout;
    this.discountPriceTv = discountPriceTv;
    this.nameTv = nameTv;
    this.picIv = picIv;
    this.priceTv = priceTv;
    this.productInfoLayout = productInfoLayout;
    this.productNoTv = productNoTv;
    this.productPriceLayout = productPriceLayout;
    this.removeCountTv = removeCountTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSplitProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSplitProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching is done below so the returned view is
    // always this layout's root.
    View root = inflater.inflate(R.layout.dialog_split_product, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise a
      // NullPointerException results.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSplitProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // findViewById searches the whole subtree, so children nested inside productInfoLayout or
    // addLy are found straight from the root. The order of these checks decides which id is
    // reported when several are absent.
    missingId: {
      id = R.id.addCountTv;
      TextView addCountTv = rootView.findViewById(id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.addLy;
      LinearLayout addLy = rootView.findViewById(id);
      if (addLy == null) {
        break missingId;
      }

      id = R.id.amtUnitTv;
      TextView amtUnitTv = rootView.findViewById(id);
      if (amtUnitTv == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.countEt;
      // Example: if countEt is absent, the five lookups before it have succeeded, id now holds the
      // countEt id, and the nine lookups after it never run.
      EditText countEt = rootView.findViewById(id);
      if (countEt == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      LinearLayout discountLayout = rootView.findViewById(id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.discountPriceTv;
      TextView discountPriceTv = rootView.findViewById(id);
      if (discountPriceTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.picIv;
      // Must be an ImageView or subclass; a different view type with this id throws
      // ClassCastException at this assignment.
      ImageView picIv = rootView.findViewById(id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.productInfoLayout;
      // productInfoLayout and productPriceLayout are RelativeLayouts, so a view of another type
      // under either id fails the assignment with ClassCastException.
      RelativeLayout productInfoLayout = rootView.findViewById(id);
      if (productInfoLayout == null) {
        break missingId;
      }

      id = R.id.productNoTv;
      TextView productNoTv = rootView.findViewById(id);
      if (productNoTv == null) {
        break missingId;
      }

      id = R.id.productPriceLayout;
      RelativeLayout productPriceLayout = rootView.findViewById(id);
      if (productPriceLayout == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      TextView removeCountTv = rootView.findViewById(id);
      if (removeCountTv == null) {
        break missingId;
      }

      // Reached only with all fifteen children non-null. The root must be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new DialogSplitProductBinding((RelativeLayout) rootView, addCountTv, addLy, amtUnitTv,
          cancelBtn, confirmBtn, countEt, discountLayout, discountPriceTv, nameTv, picIv, priceTv,
          productInfoLayout, productNoTv, productPriceLayout, removeCountTv);
    }
    // getResourceName yields package:id/entry, so in the countEt example the thrown message ends
    // with id/countEt and names only that first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
