/*
 * Binds the views of layout dialog_return_product into one object whose public final fields give
 * direct access to twenty child views. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds each child by id and hands them, with the root, to the private
 * constructor. Because bind is the only caller of that constructor and throws at the first absent
 * child, a returned binding never holds a null field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogReturnProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addCountTv;

  @NonNull
  public final TextView amtUnitTv;

  @NonNull
  public final LinearLayout backLl;

  @NonNull
  public final RelativeLayout cancelBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final EditText countEt;

  @NonNull
  public final TextView discountPriceTv;

  @NonNull
  public final RelativeLayout editRl;

  @NonNull
  public final LinearLayout kcLinearL;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final EditText otherEt;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final RelativeLayout productInfoLayout;

  @NonNull
  public final TextView productNoTv;

  @NonNull
  public final RelativeLayout productPriceLayout;

  @NonNull
  public final TextView reasonTv;

  @NonNull
  public final ImageView removeCountTv;

  @NonNull
  public final LinearLayout removeLl;

  @NonNull
  public final GridView returnGv;

  @NonNull
  public final ImageView selectIv;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
   * Several parameters share a type, so the order must match bind's call exactly; a swap would
   * still compile.
   */
  private DialogReturnProductBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addCountTv,
      @NonNull TextView amtUnitTv, @NonNull LinearLayout backLl,
      @NonNull RelativeLayout cancelBtn, @NonNull Button confirmBtn, @NonNull EditText countEt,
      @NonNull TextView discountPriceTv, @NonNull RelativeLayout editRl,
      @NonNull LinearLayout kcLinearL, @NonNull TextView nameTv, @NonNull EditText otherEt,
      @NonNull TextView priceTv, @NonNull RelativeLayout productInfoLayout,
      @NonNull TextView productNoTv, @NonNull RelativeLayout productPriceLayout,
      @NonNull TextView reasonTv, @NonNull ImageView removeCountTv,
      @NonNull LinearLayout removeLl, @NonNull GridView returnGv, @NonNull ImageView selectIv) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.amtUnitTv = amtUnitTv;
    this.backLl = backLl;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.countEt = countEt;
    this.discountPriceTv = discountPriceTv;
    this.editRl = editRl;
    this.kcLinearL = kcLinearL;
    this.nameTv = nameTv;
    this.otherEt = otherEt;
    this.priceTv = priceTv;
    this.productInfoLayout = productInfoLayout;
    this.productNoTv = productNoTv;
    this.productPriceLayout = productPriceLayout;
    this.reasonTv = reasonTv;
    this.removeCountTv = removeCountTv;
    this.removeLl = removeLl;
    this.returnGv = returnGv;
    this.selectIv = selectIv;
  }

  /**
   * Returns the very view bind received, narrowed from View to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout_ attributes are not applied and the root is left unattached.
   */
  @NonNull
  public static DialogReturnProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReturnProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater create layout params from it. It also
    // returns the layout's own root, which bind needs, instead of parent; attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.dialog_return_product, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReturnProductBinding bind(@NonNull View rootView) {
    // Look up every required child; the first one missing ends the block with its id.
    int id;
    // id is set before each lookup, so on a break it names the child that was not found. Example:
    // with addCountTv and amtUnitTv present but backLl missing, the block exits with id ==
    // R.id.backLl and the other seventeen lookups never run.
    missingId: {
      id = R.id.addCountTv;
      // The generic findViewById casts to the declared type, so a view under this id that is not
      // an ImageView throws ClassCastException here rather than failing the null check.
      ImageView addCountTv = rootView.findViewById(id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.amtUnitTv;
      TextView amtUnitTv = rootView.findViewById(id);
      if (amtUnitTv == null) {
        break missingId;
      }

      id = R.id.backLl;
      LinearLayout backLl = rootView.findViewById(id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      RelativeLayout cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.countEt;
      EditText countEt = rootView.findViewById(id);
      if (countEt == null) {
        break missingId;
      }

      id = R.id.discountPriceTv;
      TextView discountPriceTv = rootView.findViewById(id);
      if (discountPriceTv == null) {
        break missingId;
      }

      id = R.id.editRl;
      RelativeLayout editRl = rootView.findViewById(id);
      if (editRl == null) {
        break missingId;
      }

      id = R.id.kcLinearL;
      LinearLayout kcLinearL = rootView.findViewById(id);
      if (kcLinearL == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.otherEt;
      EditText otherEt = rootView.findViewById(id);
      if (otherEt == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.productInfoLayout;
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

      id = R.id.reasonTv;
      TextView reasonTv = rootView.findViewById(id);
      if (reasonTv == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      ImageView removeCountTv = rootView.findViewById(id);
      if (removeCountTv == null) {
        break missingId;
      }

      id = R.id.removeLl;
      LinearLayout removeLl = rootView.findViewById(id);
      if (removeLl == null) {
        break missingId;
      }

      id = R.id.returnGv;
      GridView returnGv = rootView.findViewById(id);
      if (returnGv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = rootView.findViewById(id);
      if (selectIv == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view; the cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new DialogReturnProductBinding((RelativeLayout) rootView, addCountTv, amtUnitTv,
          backLl, cancelBtn, confirmBtn, countEt, discountPriceTv, editRl, kcLinearL, nameTv,
          otherEt, priceTv, productInfoLayout, productNoTv, productPriceLayout, reasonTv,
          removeCountTv, removeLl, returnGv, selectIv);
    }
    // getResourceName returns the package:type/entry form, so in the example above the message
    // ends in id/backLl.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
