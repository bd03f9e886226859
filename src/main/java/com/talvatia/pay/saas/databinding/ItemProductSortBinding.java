/*
 * Binds the item_product_sort layout, a RelativeLayout holding two ImageViews and three TextViews,
 * and keeps each in a public final field. The inflate overloads create the layout and send its
 * root to bind. bind can also be used on an existing view. bind resolves the five children by id
 * in a fixed order and builds a binding only when all are present. At the first absent one it
 * throws with that id's name.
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
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemProductSortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView longClickSortUpIv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final ImageView sortUpIv;

  @NonNull
  public final TextView stockAndSellNmTv;

  private ItemProductSortBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView longClickSortUpIv, @NonNull TextView priceTv,
      @NonNull TextView productNameTv, @NonNull ImageView sortUpIv,
      @NonNull TextView stockAndSellNmTv) {
    this.rootView = rootView;
    this.longClickSortUpIv = longClickSortUpIv;
    this.priceTv = priceTv;
    this.productNameTv = productNameTv;
    this.sortUpIv = sortUpIv;
    this.stockAndSellNmTv = stockAndSellNmTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root rather than parent. The optional attach is done
    // by hand so bind always gets that root.
    View root = inflater.inflate(R.layout.item_product_sort, parent, false);
    // parent must be non-null when this is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks stop at the first miss. If priceTv and stockAndSellNmTv were both absent, id would
    // hold priceTv when the block exits, and the message would name only priceTv.
    missingId: {
      id = R.id.longClickSortUpIv;
      ImageView longClickSortUpIv = rootView.findViewById(id);
      if (longClickSortUpIv == null) {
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

      id = R.id.sortUpIv;
      ImageView sortUpIv = rootView.findViewById(id);
      if (sortUpIv == null) {
        break missingId;
      }

      id = R.id.stockAndSellNmTv;
      TextView stockAndSellNmTv = rootView.findViewById(id);
      if (stockAndSellNmTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Another root type throws
      // ClassCastException rather than the missing-view error.
      return new ItemProductSortBinding((RelativeLayout) rootView, longClickSortUpIv, priceTv,
          productNameTv, sortUpIv, stockAndSellNmTv);
    }
    // Converts the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
