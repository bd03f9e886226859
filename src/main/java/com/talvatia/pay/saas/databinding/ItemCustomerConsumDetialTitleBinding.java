/*
 * Binds the item_customer_consum_detial_title layout: a LinearLayout root holding eight TextViews.
 * It uses the same eight view ids as the consum-detail binding but inflates its own layout
 * resource. Both inflate methods run through bind, which checks every id in order. bind returns a
 * binding only when all children exist, and otherwise throws a NullPointerException carrying the
 * first missing id's resource name.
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

public final class ItemCustomerConsumDetialTitleBinding implements ViewBinding {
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

  private ItemCustomerConsumDetialTitleBinding(@NonNull LinearLayout rootView,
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
  public static ItemCustomerConsumDetialTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerConsumDetialTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so its layout params match the
    // parent's type and the call returns the root itself. Attaching afterwards with addView
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_customer_consum_detial_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws even though the root may already sit
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemCustomerConsumDetialTitleBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Each step stores its id before searching; the first null result jumps past the return with
    // id still set to that view's id. For example, if shopNameTv alone is absent, seven lookups
    // succeed and the error names shopNameTv.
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

      // Casting the root throws ClassCastException when it is not a LinearLayout, independent of
      // the child checks above.
      return new ItemCustomerConsumDetialTitleBinding((LinearLayout) rootView, cardTypeTv,
          consumTmTv, consumTypeTv, disPayAmtTv, payStatusTv, prePayAmtTv, realPayAmtTv,
          shopNameTv);
    }
    // getResourceName converts the int id into a package:type/entry string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
