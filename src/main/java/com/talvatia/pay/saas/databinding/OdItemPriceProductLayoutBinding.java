/*
 * Gives typed access to the four text views of layout od_item_price_product_layout. Either inflate
 * overload creates the tree and delegates to bind. bind looks up each child by id and throws at
 * the first one it cannot find. Otherwise it wraps all four, together with the LinearLayout root,
 * through the private constructor.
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

public final class OdItemPriceProductLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView productRemarkTv;

  private OdItemPriceProductLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView countTv,
      @NonNull TextView nameTv, @NonNull TextView priceTv, @NonNull TextView productRemarkTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.nameTv = nameTv;
    this.priceTv = priceTv;
    this.productRemarkTv = productRemarkTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OdItemPriceProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, and none of its own layout attributes are
    // turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OdItemPriceProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, so bind always receives this layout's root. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.od_item_price_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OdItemPriceProductLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order is countTv, nameTv, priceTv, then productRemarkTv. If nameTv and productRemarkTv
    // were both absent, the break happens at nameTv and only that id is reported.
    missingId: {
      id = R.id.countTv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.productRemarkTv;
      TextView productRemarkTv = rootView.findViewById(id);
      if (productRemarkTv == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all four lookups, so a root of another type throws
      // ClassCastException only once every child has been found.
      return new OdItemPriceProductLayoutBinding((LinearLayout) rootView, countTv, nameTv, priceTv,
          productRemarkTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
