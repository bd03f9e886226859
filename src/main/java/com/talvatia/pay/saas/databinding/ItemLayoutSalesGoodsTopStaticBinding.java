/*
 * Wraps a small item layout with a LinearLayout root and two required text views, found by typeTv
 * and valueTv. The inflate overloads create the tree and pass it to bind. bind finds both views or
 * throws, naming the first missing id. Only a binding holding both views is ever returned.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemLayoutSalesGoodsTopStaticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final TextView valueTv;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only once both views
   * are found.
   */
  private ItemLayoutSalesGoodsTopStaticBinding(@NonNull LinearLayout rootView,
      @NonNull TextView typeTv, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.typeTv = typeTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutSalesGoodsTopStaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutSalesGoodsTopStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams, with attaching done by hand below;
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_layout_sales_goods_top_static, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSalesGoodsTopStaticBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.typeTv;
      TextView typeTv = rootView.findViewById(id);
      if (typeTv == null) {
        break missingId;
      }

      // Checked after typeTv, so if both are missing the message names typeTv.
      id = R.id.valueTv;
      TextView valueTv = rootView.findViewById(id);
      if (valueTv == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of the wrong type throws ClassCastException
      // only when both lookups succeed.
      return new ItemLayoutSalesGoodsTopStaticBinding((LinearLayout) rootView, typeTv, valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
