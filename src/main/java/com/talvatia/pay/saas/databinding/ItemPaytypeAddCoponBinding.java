/*
 * Binds the item_paytype_add_copon layout, whose RelativeLayout root holds three EditText inputs,
 * three TextView labels, a delete ImageView and a LinearLayout. Each child is exposed as a final
 * public field. Callers either inflate, which creates the layout and hands its root to bind, or
 * call bind directly on a view they already hold. bind looks up the eight children by id in a
 * fixed order and stops at the first absent one, throwing an exception with its resource name. An
 * instance is built only when all eight are found.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemPaytypeAddCoponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText couponNameEt;

  @NonNull
  public final EditText faceAmtEt;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final EditText realAmtTitleEt;

  @NonNull
  public final TextView realAmtTitleTv;

  @NonNull
  public final TextView smallSpecNameTv;

  @NonNull
  public final TextView smallSpecPriceTv;

  @NonNull
  public final LinearLayout specNameLl;

  private ItemPaytypeAddCoponBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText couponNameEt, @NonNull EditText faceAmtEt, @NonNull ImageView ivDelete,
      @NonNull EditText realAmtTitleEt, @NonNull TextView realAmtTitleTv,
      @NonNull TextView smallSpecNameTv, @NonNull TextView smallSpecPriceTv,
      @NonNull LinearLayout specNameLl) {
    this.rootView = rootView;
    this.couponNameEt = couponNameEt;
    this.faceAmtEt = faceAmtEt;
    this.ivDelete = ivDelete;
    this.realAmtTitleEt = realAmtTitleEt;
    this.realAmtTitleTv = realAmtTitleTv;
    this.smallSpecNameTv = smallSpecNameTv;
    this.smallSpecPriceTv = smallSpecPriceTv;
    this.specNameLl = specNameLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaytypeAddCoponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaytypeAddCoponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself. Attaching is done by hand
    // below, so bind always receives that root and never the parent.
    View root = inflater.inflate(R.layout.item_paytype_add_copon, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaytypeAddCoponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in constructor-argument order. If face_amt_et and specNameLl were both absent,
    // id would still hold face_amt_et when the block is left, so only that name reaches the
    // message.
    missingId: {
      id = R.id.coupon_name_et;
      EditText couponNameEt = rootView.findViewById(id);
      if (couponNameEt == null) {
        break missingId;
      }

      id = R.id.face_amt_et;
      EditText faceAmtEt = rootView.findViewById(id);
      if (faceAmtEt == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.real_amt_title_et;
      EditText realAmtTitleEt = rootView.findViewById(id);
      if (realAmtTitleEt == null) {
        break missingId;
      }

      id = R.id.real_amt_title_tv;
      TextView realAmtTitleTv = rootView.findViewById(id);
      if (realAmtTitleTv == null) {
        break missingId;
      }

      id = R.id.small_spec_name_tv;
      TextView smallSpecNameTv = rootView.findViewById(id);
      if (smallSpecNameTv == null) {
        break missingId;
      }

      id = R.id.small_spec_price_tv;
      TextView smallSpecPriceTv = rootView.findViewById(id);
      if (smallSpecPriceTv == null) {
        break missingId;
      }

      id = R.id.specNameLl;
      LinearLayout specNameLl = rootView.findViewById(id);
      if (specNameLl == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout. Any other root type throws ClassCastException
      // here instead of the missing-view error.
      return new ItemPaytypeAddCoponBinding((RelativeLayout) rootView, couponNameEt, faceAmtEt,
          ivDelete, realAmtTitleEt, realAmtTitleTv, smallSpecNameTv, smallSpecPriceTv, specNameLl);
    }
    // Converts the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
