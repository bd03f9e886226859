/*
 * Binds the eight TextViews of the item_customer_consum_detial layout to public fields, with a
 * LinearLayout as the root. Both inflate methods inflate that layout and pass its root to bind.
 * bind finds each child by id in a fixed order and builds the binding only once all eight are
 * present. Otherwise it throws a NullPointerException naming the first id it could not find.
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

public final class ItemCustomerConsumDetialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardTypeTv;

  @NonNull
  public final TextView consumTmTv;

  @NonNull
  public final TextView consumTypeTv;

  @NonNull
  public final TextView disPayAmtTv;

  @NonNull
  public final TextView payStatusTv;

  @NonNull
  public final TextView prePayAmtTv;

  @NonNull
  public final TextView realPayAmtTv;

  @NonNull
  public final TextView shopNameTv;

  private ItemCustomerConsumDetialBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cardTypeTv, @NonNull TextView consumTmTv, @NonNull TextView consumTypeTv,
      @NonNull TextView disPayAmtTv, @NonNull TextView payStatusTv, @NonNull TextView prePayAmtTv,
      @NonNull TextView realPayAmtTv, @NonNull TextView shopNameTv) {
    this.rootView = rootView;
    this.cardTypeTv = cardTypeTv;
    this.consumTmTv = consumTmTv;
    this.consumTypeTv = consumTypeTv;
    this.disPayAmtTv = disPayAmtTv;
    this.payStatusTv = payStatusTv;
    this.prePayAmtTv = prePayAmtTv;
    this.realPayAmtTv = realPayAmtTv;
    this.shopNameTv = shopNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerConsumDetialBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with a null parent, so the returned root has no parent
    // and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerConsumDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so that the root, not the parent, is returned, while
    // parent still shapes its layout params. When attachToParent is true, parent must be non-null
    // for the addView that follows.
    View root = inflater.inflate(R.layout.item_customer_consum_detial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerConsumDetialBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // id is overwritten before each lookup, so a break leaves it on the first missing view; with
    // payStatusTv absent, the four views before it are found and the error names payStatusTv.
    missingId: {
      id = R.id.cardTypeTv;
      TextView cardTypeTv = rootView.findViewById(id);
      if (cardTypeTv == null) {
        break missingId;
      }

      id = R.id.consumTmTv;
      TextView consumTmTv = rootView.findViewById(id);
      if (consumTmTv == null) {
        break missingId;
      }

      id = R.id.consumTypeTv;
      TextView consumTypeTv = rootView.findViewById(id);
      if (consumTypeTv == null) {
        break missingId;
      }

      id = R.id.disPayAmtTv;
      TextView disPayAmtTv = rootView.findViewById(id);
      if (disPayAmtTv == null) {
        break missingId;
      }

      id = R.id.payStatusTv;
      TextView payStatusTv = rootView.findViewById(id);
      if (payStatusTv == null) {
        break missingId;
      }

      id = R.id.prePayAmtTv;
      TextView prePayAmtTv = rootView.findViewById(id);
      if (prePayAmtTv == null) {
        break missingId;
      }

      id = R.id.realPayAmtTv;
      TextView realPayAmtTv = rootView.findViewById(id);
      if (realPayAmtTv == null) {
        break missingId;
      }

      id = R.id.shopNameTv;
      TextView shopNameTv = rootView.findViewById(id);
      if (shopNameTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, even
      // when every child was found.
      return new ItemCustomerConsumDetialBinding((LinearLayout) rootView, cardTypeTv, consumTmTv,
          consumTypeTv, disPayAmtTv, payStatusTv, prePayAmtTv, realPayAmtTv, shopNameTv);
    }
    // The id is resolved to its resource name only on this failure path, keeping the success path
    // free of resource lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
