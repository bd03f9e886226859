/*
 * Inflates or wraps the item_layout_cart_make_product layout and holds typed references to five of
 * its children, with the outer LinearLayout kept privately for getRoot. Both inflate overloads
 * delegate to bind, so every path runs the same checks. bind looks up each required id in turn and
 * stops at the first absent one, throwing with that id's name. A returned holder therefore always
 * has all five fields set, and callers can use them without null checks.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemLayoutCartMakeProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final TextView errorTv;

  /**
   * Typed as plain View, so bind does no cast for it and any view class with this id is accepted.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView productNameTv;

  private ItemLayoutCartMakeProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countTv, @NonNull ImageView deleteIv, @NonNull TextView errorTv,
      @NonNull View lineView, @NonNull TextView productNameTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.deleteIv = deleteIv;
    this.errorTv = errorTv;
    this.lineView = lineView;
    this.productNameTv = productNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCartMakeProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCartMakeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. The holder is attached to it separately below
    // when attachToParent is true, and a null parent in that case makes addView throw.
    View root = inflater.inflate(R.layout.item_layout_cart_make_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCartMakeProductBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Five lookups run in the same order as the constructor parameters. Each overwrites id before
    // searching, so a break leaves id on the failed one. For example, if errorTv and productNameTv
    // are both absent, errorTv is reported because it comes first.
    missingId: {
      id = R.id.countTv;
      TextView countTv = (TextView) rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = (ImageView) rootView.findViewById(id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.errorTv;
      TextView errorTv = (TextView) rootView.findViewById(id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = (TextView) rootView.findViewById(id);
      if (productNameTv == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A wrong root type therefore shows
      // up as ClassCastException, not as the missing-view exception.
      return new ItemLayoutCartMakeProductBinding((LinearLayout) rootView, countTv, deleteIv,
          errorTv, lineView, productNameTv);
    }
    // Only reached through a break; getResourceName gives the readable name of the id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
