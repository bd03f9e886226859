/*
 * Binds the item_layout_cart_presentation_product layout, whose root is a RelativeLayout, to five
 * TextView fields. inflate creates the row, optionally adds it to a parent, and hands it to bind;
 * bind can also be called directly on a view inflated elsewhere. Construction only succeeds after
 * every id is found, so callers can use any field without null checks.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemLayoutCartPresentationProductBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final TextView indexTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView productNameTv;

  private ItemLayoutCartPresentationProductBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countTv, @NonNull TextView discountTv, @NonNull TextView indexTv,
      @NonNull TextView priceTv, @NonNull TextView productNameTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.discountTv = discountTv;
    this.indexTv = indexTv;
    this.priceTv = priceTv;
    this.productNameTv = productNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCartPresentationProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCartPresentationProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the explicit addView below rather than by the inflater, so the
    // returned root is the row, not the parent; a null parent with attachToParent set to true
    // throws there.
    View root = inflater.inflate(R.layout.item_layout_cart_presentation_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCartPresentationProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants; a view of another class under one of
      // these ids fails as a ClassCastException on assignment instead of coming back null.
      id = R.id.countTv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.discountTv;
      TextView discountTv = rootView.findViewById(id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.indexTv;
      TextView indexTv = rootView.findViewById(id);
      if (indexTv == null) {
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

      // Throws ClassCastException if rootView is not a RelativeLayout, even though every child was
      // found.
      return new ItemLayoutCartPresentationProductBinding((RelativeLayout) rootView, countTv,
          discountTv, indexTv, priceTv, productNameTv);
    }
    // Example: a root missing indexTv stops the search at the third lookup and reports indexTv's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
