/*
 * Binds the two text views of layout od_item_price_offer_layout under its LinearLayout root.
 * inflate builds the tree and passes it to bind. bind finds both children by id and either wraps
 * them or throws, naming the first id it could not find.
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

/**
 * The constructor is private and only bind calls it, so any instance always has both nameTv and
 * priceTv set.
 */
public final class OdItemPriceOfferLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView priceTv;

  private OdItemPriceOfferLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTv,
      @NonNull TextView priceTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OdItemPriceOfferLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OdItemPriceOfferLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's own root. When attachToParent
    // is true, the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.od_item_price_offer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OdItemPriceOfferLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // nameTv is checked before priceTv, so when both are missing the message names nameTv.
    missingId: {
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

      return new OdItemPriceOfferLayoutBinding((LinearLayout) rootView, nameTv, priceTv);
    }
    // The id left by the break is resolved to its resource name so the exception text identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
