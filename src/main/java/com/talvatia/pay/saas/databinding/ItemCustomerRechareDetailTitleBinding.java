/*
 * Binds the item_customer_rechare_detail_title layout: a LinearLayout root with seven TextViews
 * exposed as public fields. Both inflate methods inflate the layout and pass the root to bind.
 * bind searches for each child by id in a fixed order. It builds the binding only if all seven are
 * found, and otherwise throws a NullPointerException naming the first absent id.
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

public final class ItemCustomerRechareDetailTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView operateTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView payAmtTv;

  @NonNull
  public final TextView payStatusTv;

  @NonNull
  public final TextView payTypeTv;

  @NonNull
  public final TextView rechargeTmTv;

  @NonNull
  public final TextView refundAmtTv;

  private ItemCustomerRechareDetailTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView operateTv, @NonNull TextView orderNoTv, @NonNull TextView payAmtTv,
      @NonNull TextView payStatusTv, @NonNull TextView payTypeTv, @NonNull TextView rechargeTmTv,
      @NonNull TextView refundAmtTv) {
    this.rootView = rootView;
    this.operateTv = operateTv;
    this.orderNoTv = orderNoTv;
    this.payAmtTv = payAmtTv;
    this.payStatusTv = payStatusTv;
    this.payTypeTv = payTypeTv;
    this.rechargeTmTv = rechargeTmTv;
    this.refundAmtTv = refundAmtTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerRechareDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attach, so the returned root is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerRechareDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the inflater returns the root rather than the parent, while
    // parent still decides the root's layout params type. A true attachToParent requires a
    // non-null parent for the following addView.
    View root = inflater.inflate(R.layout.item_customer_rechare_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerRechareDetailTitleBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // A failed lookup breaks out with id still holding that view's id; if payTypeTv is missing,
    // operateTv through payStatusTv are found first and the error names payTypeTv.
    missingId: {
      id = R.id.operateTv;
      TextView operateTv = rootView.findViewById(id);
      if (operateTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = rootView.findViewById(id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.payAmtTv;
      TextView payAmtTv = rootView.findViewById(id);
      if (payAmtTv == null) {
        break missingId;
      }

      id = R.id.payStatusTv;
      TextView payStatusTv = rootView.findViewById(id);
      if (payStatusTv == null) {
        break missingId;
      }

      id = R.id.payTypeTv;
      TextView payTypeTv = rootView.findViewById(id);
      if (payTypeTv == null) {
        break missingId;
      }

      id = R.id.rechargeTmTv;
      TextView rechargeTmTv = rootView.findViewById(id);
      if (rechargeTmTv == null) {
        break missingId;
      }

      id = R.id.refundAmtTv;
      TextView refundAmtTv = rootView.findViewById(id);
      if (refundAmtTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException after every
      // child lookup has succeeded.
      return new ItemCustomerRechareDetailTitleBinding((LinearLayout) rootView, operateTv,
          orderNoTv, payAmtTv, payStatusTv, payTypeTv, rechargeTmTv, refundAmtTv);
    }
    // The numeric id becomes a package:type/entry name here, used only in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
