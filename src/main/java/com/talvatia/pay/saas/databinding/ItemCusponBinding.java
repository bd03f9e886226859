/*
 * Binds the views of the item_cuspon layout to typed fields, so callers reach each child without
 * searching the tree again. Both inflate methods inflate that layout and hand its root to bind.
 * bind looks up nine required children in a fixed order and throws, naming the first one absent;
 * only when all are found does it call the private constructor. The root must be a RelativeLayout,
 * and rlCuspon holds that same root object.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemCusponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final CheckBox checkRb;

  @NonNull
  public final TextView cusponDateTv;

  @NonNull
  public final TextView cusponName;

  @NonNull
  public final TextView cusponTxt;

  @NonNull
  public final ImageView noUseIv;

  @NonNull
  public final FrameLayout rightFy;

  /**
   * Not a child lookup: bind casts the root itself into this field, so rlCuspon and getRoot()
   * return one and the same view.
   */
  @NonNull
  public final RelativeLayout rlCuspon;

  @NonNull
  public final TextView verifyBtn;

  private ItemCusponBinding(@NonNull RelativeLayout rootView, @NonNull TextView amountTv,
      @NonNull CheckBox checkRb, @NonNull TextView cusponDateTv, @NonNull TextView cusponName,
      @NonNull TextView cusponTxt, @NonNull ImageView noUseIv, @NonNull FrameLayout rightFy,
      @NonNull RelativeLayout rlCuspon, @NonNull TextView verifyBtn) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.checkRb = checkRb;
    this.cusponDateTv = cusponDateTv;
    this.cusponName = cusponName;
    this.cusponTxt = cusponTxt;
    this.noUseIv = noUseIv;
    this.rightFy = rightFy;
    this.rlCuspon = rlCuspon;
    this.verifyBtn = verifyBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCusponBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root receives no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCusponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params that fit the
    // parent's type, while still returning the root rather than the parent. A true attachToParent
    // needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_cuspon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCusponBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // id always holds the last id tried, so after a break it names the missing view; if checkRb is
    // absent, id is R.id.checkRb when control reaches the throw.
    missingId: {
      id = R.id.amountTv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.checkRb;
      CheckBox checkRb = rootView.findViewById(id);
      if (checkRb == null) {
        break missingId;
      }

      id = R.id.cusponDateTv;
      TextView cusponDateTv = rootView.findViewById(id);
      if (cusponDateTv == null) {
        break missingId;
      }

      id = R.id.cusponName;
      TextView cusponName = rootView.findViewById(id);
      if (cusponName == null) {
        break missingId;
      }

      id = R.id.cusponTxt;
      TextView cusponTxt = rootView.findViewById(id);
      if (cusponTxt == null) {
        break missingId;
      }

      id = R.id.noUseIv;
      ImageView noUseIv = rootView.findViewById(id);
      if (noUseIv == null) {
        break missingId;
      }

      id = R.id.rightFy;
      FrameLayout rightFy = rootView.findViewById(id);
      if (rightFy == null) {
        break missingId;
      }

      // This cast runs before verifyBtn is checked, so a root that is not a RelativeLayout fails
      // with ClassCastException even when verifyBtn is also missing.
      RelativeLayout rlCuspon = (RelativeLayout) rootView;

      id = R.id.verifyBtn;
      TextView verifyBtn = rootView.findViewById(id);
      if (verifyBtn == null) {
        break missingId;
      }

      return new ItemCusponBinding((RelativeLayout) rootView, amountTv, checkRb, cusponDateTv,
          cusponName, cusponTxt, noUseIv, rightFy, rlCuspon, verifyBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
