/*
 * Holds direct references to the views of the item_small_spec layout, whose root is a
 * RelativeLayout, so callers can reach them without repeated lookups. Either inflate overload
 * creates the view tree and hands it to bind. bind looks up ten child views by id in a fixed order
 * and either builds the holder or throws, naming the first id it could not find. All fields are
 * final and are set once in the private constructor, so a holder can only be obtained through bind
 * or inflate.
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

public final class ItemSmallSpecBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDetlete;

  @NonNull
  public final TextView productCountTv;

  @NonNull
  public final TextView productTv;

  @NonNull
  public final EditText smallSpecNameEt;

  @NonNull
  public final TextView smallSpecNameTv;

  @NonNull
  public final EditText smallSpecPriceEt;

  @NonNull
  public final TextView smallSpecPriceTv;

  @NonNull
  public final ImageView sortIv;

  @NonNull
  public final LinearLayout specNameLl;

  @NonNull
  public final ImageView specSelectIv;

  private ItemSmallSpecBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDetlete,
      @NonNull TextView productCountTv, @NonNull TextView productTv,
      @NonNull EditText smallSpecNameEt, @NonNull TextView smallSpecNameTv,
      @NonNull EditText smallSpecPriceEt, @NonNull TextView smallSpecPriceTv,
      @NonNull ImageView sortIv, @NonNull LinearLayout specNameLl,
      @NonNull ImageView specSelectIv) {
    this.rootView = rootView;
    this.ivDetlete = ivDetlete;
    this.productCountTv = productCountTv;
    this.productTv = productTv;
    this.smallSpecNameEt = smallSpecNameEt;
    this.smallSpecNameTv = smallSpecNameTv;
    this.smallSpecPriceEt = smallSpecPriceEt;
    this.smallSpecPriceTv = smallSpecPriceTv;
    this.sortIv = sortIv;
    this.specNameLl = specNameLl;
    this.specSelectIv = specSelectIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmallSpecBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmallSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Because
    // attachToRoot is false, the call returns the layout root itself rather than the parent, and
    // attaching is then done separately below.
    View root = inflater.inflate(R.layout.item_small_spec, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmallSpecBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code while id still
    // holds the failing id. Only a full set of ten views reaches the return.
    missingId: {
      // Lookups run in this order, so if both iv_detlete and productCountTv are absent, the error
      // names iv_detlete.
      id = R.id.iv_detlete;
      ImageView ivDetlete = rootView.findViewById(id);
      if (ivDetlete == null) {
        break missingId;
      }

      id = R.id.productCountTv;
      TextView productCountTv = rootView.findViewById(id);
      if (productCountTv == null) {
        break missingId;
      }

      id = R.id.productTv;
      TextView productTv = rootView.findViewById(id);
      if (productTv == null) {
        break missingId;
      }

      id = R.id.small_spec_name_et;
      EditText smallSpecNameEt = rootView.findViewById(id);
      if (smallSpecNameEt == null) {
        break missingId;
      }

      id = R.id.small_spec_name_tv;
      TextView smallSpecNameTv = rootView.findViewById(id);
      if (smallSpecNameTv == null) {
        break missingId;
      }

      id = R.id.small_spec_price_et;
      EditText smallSpecPriceEt = rootView.findViewById(id);
      if (smallSpecPriceEt == null) {
        break missingId;
      }

      id = R.id.small_spec_price_tv;
      TextView smallSpecPriceTv = rootView.findViewById(id);
      if (smallSpecPriceTv == null) {
        break missingId;
      }

      id = R.id.sort_iv;
      ImageView sortIv = rootView.findViewById(id);
      if (sortIv == null) {
        break missingId;
      }

      id = R.id.specNameLl;
      LinearLayout specNameLl = rootView.findViewById(id);
      if (specNameLl == null) {
        break missingId;
      }

      id = R.id.specSelectIv;
      ImageView specSelectIv = rootView.findViewById(id);
      if (specSelectIv == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout, and a root of any other type
      // raises ClassCastException here.
      return new ItemSmallSpecBinding((RelativeLayout) rootView, ivDetlete, productCountTv,
          productTv, smallSpecNameEt, smallSpecNameTv, smallSpecPriceEt, smallSpecPriceTv, sortIv,
          specNameLl, specSelectIv);
    }
    // getResourceName turns the numeric id back into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
