/*
 * Binds the item_layout_cart_presentation_simple_product layout, a RelativeLayout root with three
 * TextView children. inflate builds the view, and bind checks each id before constructing the
 * object. A failed lookup throws a NullPointerException naming that id, so every instance carries
 * three live views.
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

public final class ItemLayoutCartPresentationSimpleProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final TextView productNameTv;

  private ItemLayoutCartPresentationSimpleProductBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countTv, @NonNull TextView discountTv,
      @NonNull TextView productNameTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.discountTv = discountTv;
    this.productNameTv = productNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCartPresentationSimpleProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCartPresentationSimpleProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because the addView below dereferences
    // it.
    View root = inflater.inflate(R.layout.item_layout_cart_presentation_simple_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCartPresentationSimpleProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in the order countTv, discountTv, productNameTv; only the first missing one is
      // reported.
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

      id = R.id.productNameTv;
      TextView productNameTv = rootView.findViewById(id);
      if (productNameTv == null) {
        break missingId;
      }

      return new ItemLayoutCartPresentationSimpleProductBinding((RelativeLayout) rootView, countTv,
          discountTv, productNameTv);
    }
    // getResourceName turns the numeric id back into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
