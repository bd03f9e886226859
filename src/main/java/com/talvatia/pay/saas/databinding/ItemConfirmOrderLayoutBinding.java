/*
 * Holds typed references to the three TextViews of the item_confirm_order_layout layout and to its
 * LinearLayout root. Either inflate overload inflates the layout and passes its root to bind. bind
 * looks up each TextView in turn and throws as soon as one is missing, so every field of a built
 * instance is non-null.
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

public final class ItemConfirmOrderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView timeTv;

  private ItemConfirmOrderLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView countTv,
      @NonNull TextView nameTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.nameTv = nameTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfirmOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfirmOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it, and attachToRoot false makes
    // inflate return the inflated root rather than parent.
    View root = inflater.inflate(R.layout.item_confirm_order_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfirmOrderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup checks and throws on its own, so the first missing id stops bind. For example,
    // if countTv is found and nameTv is not, the message names nameTv and timeTv is never
    // searched.
    TextView countTv = (TextView) rootView.findViewById(R.id.countTv);
    if (countTv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.countTv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView nameTv = (TextView) rootView.findViewById(R.id.nameTv);
    if (nameTv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.nameTv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView timeTv = (TextView) rootView.findViewById(R.id.timeTv);
    if (timeTv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.timeTv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Unlike most bindings shown here, the root must be a LinearLayout, or this cast throws
    // ClassCastException.
    return new ItemConfirmOrderLayoutBinding((LinearLayout) rootView, countTv, nameTv, timeTv);
  }
}
