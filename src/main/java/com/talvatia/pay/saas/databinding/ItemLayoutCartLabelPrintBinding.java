/*
 * Inflates or wraps the item_layout_cart_label_print layout and holds the two text views it needs,
 * with the LinearLayout root kept privately for getRoot. Both inflate overloads end in bind. bind
 * looks up each id under the root and either returns a holder with both fields set or throws,
 * naming the first id it could not find.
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

public final class ItemLayoutCartLabelPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView productNameTv;

  private ItemLayoutCartLabelPrintBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countTv, @NonNull TextView productNameTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.productNameTv = productNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCartLabelPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCartLabelPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only shapes the root's layout params.
    // Attaching is done separately below, and only when asked, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_layout_cart_label_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCartLabelPrintBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // countTv is searched before productNameTv, so if both are missing, the exception names
    // countTv.
    missingId: {
      id = R.id.countTv;
      TextView countTv = (TextView) rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = (TextView) rootView.findViewById(id);
      if (productNameTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed. A root of another type
      // throws ClassCastException here.
      return new ItemLayoutCartLabelPrintBinding((LinearLayout) rootView, countTv, productNameTv);
    }
    // Converts the numeric id of the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
