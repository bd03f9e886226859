/*
 * Binds the item_pending_order_product layout, a LinearLayout with three TextViews, and exposes
 * each as a public field. inflate creates the layout and forwards its root to bind, while bind can
 * also be called on an existing view. bind resolves the three children by id in order. It returns
 * a binding only when all are found, and otherwise throws with the resource name of the first one
 * missing.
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

public final class ItemPendingOrderProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView productCountTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView productPriceTv;

  private ItemPendingOrderProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView productCountTv, @NonNull TextView productNameTv,
      @NonNull TextView productPriceTv) {
    this.rootView = rootView;
    this.productCountTv = productCountTv;
    this.productNameTv = productNameTv;
    this.productPriceTv = productPriceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPendingOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPendingOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself. Attaching, when asked for,
    // is done on the next lines so bind still gets that root.
    View root = inflater.inflate(R.layout.item_pending_order_product, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPendingOrderProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup leaves id at that view's resource id. If productNameTv is absent, id
    // holds productNameTv when the block exits, and later ids are never checked.
    missingId: {
      id = R.id.productCountTv;
      TextView productCountTv = rootView.findViewById(id);
      if (productCountTv == null) {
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

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemPendingOrderProductBinding((LinearLayout) rootView, productCountTv,
          productNameTv, productPriceTv);
    }
    // Resolves the leftover id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
