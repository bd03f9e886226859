/*
 * Wraps a search-result item layout with a LinearLayout root and three required text views for
 * product code, name and price. The inflate overloads create the tree and hand it to bind. bind
 * looks each view up by id in that order and throws, naming the first one missing. The root is
 * cast to LinearLayout only after all three are found.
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

public final class ItemLayoutSearchProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView productCodeTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView productPriceTv;

  private ItemLayoutSearchProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView productCodeTv, @NonNull TextView productNameTv,
      @NonNull TextView productPriceTv) {
    this.rootView = rootView;
    this.productCodeTv = productCodeTv;
    this.productNameTv = productNameTv;
    this.productPriceTv = productPriceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutSearchProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to apply to, and
    // the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutSearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater produce fitting LayoutParams; any
    // attaching is done by the addView below.
    View root = inflater.inflate(R.layout.item_layout_search_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSearchProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The order productCode, productName, productPrice is the order in which a missing view is
      // reported.
      id = R.id.productCodeTv;
      TextView productCodeTv = rootView.findViewById(id);
      if (productCodeTv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = rootView.findViewById(id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.productPriceTv;
      TextView productPriceTv = rootView.findViewById(id);
      if (productPriceTv == null) {
        break missingId;
      }

      return new ItemLayoutSearchProductBinding((LinearLayout) rootView, productCodeTv,
          productNameTv, productPriceTv);
    }
    // getResourceName gives the full resource name of the id that failed, so the message points at
    // the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
