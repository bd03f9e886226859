/*
 * Exposes the views of the item_sub_shop layout, whose root is an androidx CardView, to code that
 * fills in one entry. bind looks up selectCl, selectIv, shopIv, shopNameTv and shopNmTv in that
 * order. It stops at the first one missing and turns that id into a name for the exception. The
 * inflate overloads only create the view tree and call bind.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemSubShopBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed RelativeLayout, so the view under selectCl has to be a RelativeLayout or a subclass for
   * bind's assignment to succeed.
   */
  @NonNull
  public final RelativeLayout selectCl;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final ImageView shopIv;

  @NonNull
  public final TextView shopNameTv;

  @NonNull
  public final TextView shopNmTv;

  private ItemSubShopBinding(@NonNull CardView rootView, @NonNull RelativeLayout selectCl,
      @NonNull ImageView selectIv, @NonNull ImageView shopIv, @NonNull TextView shopNameTv,
      @NonNull TextView shopNmTv) {
    this.rootView = rootView;
    this.selectCl = selectCl;
    this.selectIv = selectIv;
    this.shopIv = shopIv;
    this.shopNameTv = shopNameTv;
    this.shopNmTv = shopNmTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams from parent while still
    // returning the root itself.
    View root = inflater.inflate(R.layout.item_sub_shop, parent, false);
    // A null parent combined with attachToParent true fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubShopBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.selectCl;
      RelativeLayout selectCl = rootView.findViewById(id);
      if (selectCl == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = rootView.findViewById(id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.shopIv;
      ImageView shopIv = rootView.findViewById(id);
      if (shopIv == null) {
        break missingId;
      }

      id = R.id.shopNameTv;
      TextView shopNameTv = rootView.findViewById(id);
      if (shopNameTv == null) {
        break missingId;
      }

      id = R.id.shopNmTv;
      TextView shopNmTv = rootView.findViewById(id);
      if (shopNmTv == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView; calling bind on another view type throws
      // ClassCastException here.
      return new ItemSubShopBinding((CardView) rootView, selectCl, selectIv, shopIv, shopNameTv,
          shopNmTv);
    }
    // id still holds the value from the failed lookup, because each step sets id just before
    // calling findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
