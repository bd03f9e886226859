/*
 * Binds the item_layout_cart_order_pkg_product layout by looking up five child views under its
 * root LinearLayout and keeping them as final fields. The inflate overloads create the view and
 * pass it to bind. bind either returns a complete binding or throws an exception naming the first
 * missing id, so no field is ever null.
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

public final class ItemLayoutCartOrderPkgProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countTv;

  /**
   * Held as a plain View, so any view class under lineView satisfies the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView productRemarkTv;

  private ItemLayoutCartOrderPkgProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countTv, @NonNull View lineView, @NonNull TextView priceTv,
      @NonNull TextView productNameTv, @NonNull TextView productRemarkTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.lineView = lineView;
    this.priceTv = priceTv;
    this.productNameTv = productNameTv;
    this.productRemarkTv = productRemarkTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCartOrderPkgProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCartOrderPkgProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never lets the inflater attach, so root is
    // always the item itself; attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_layout_cart_order_pkg_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCartOrderPkgProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the constructor's argument order; the first one that finds nothing leaves
      // its id in id and breaks out.
      id = R.id.countTv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = rootView.findViewById(id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.productRemarkTv;
      TextView productRemarkTv = rootView.findViewById(id);
      if (productRemarkTv == null) {
        break missingId;
      }

      // Requires the layout's top element to be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ItemLayoutCartOrderPkgProductBinding((LinearLayout) rootView, countTv, lineView,
          priceTv, productNameTv, productRemarkTv);
    }
    // For instance, a root lacking lineView yields a message ending in id/lineView, and the later
    // priceTv, productNameTv and productRemarkTv lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
