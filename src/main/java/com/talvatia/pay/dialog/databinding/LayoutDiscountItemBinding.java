/*
 * Binds one layout_discount_item tree, rooted at a RelativeLayout, to two text views and a check
 * box. Each call to inflate creates a fresh tree and therefore a fresh binding, so every binding
 * refers to its own copy of the views. bind checks cancelTv, countTv and msgTv in that order and
 * throws on the first one that is absent.
 */
package com.talvatia.pay.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.dialog.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class LayoutDiscountItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView countTv;

  /**
   * msgTv is typed as CheckBox, so the view found under that ID is cast to CheckBox. A layout that
   * puts another widget type there fails with a ClassCastException instead of the missing-view
   * exception.
   */
  @NonNull
  public final CheckBox msgTv;

  private LayoutDiscountItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView countTv, @NonNull CheckBox msgTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.countTv = countTv;
    this.msgTv = msgTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiscountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the RelativeLayout root, which bind then casts.
    // Attachment, when requested, is done by addView on the parent.
    View root = inflater.inflate(R.layout.layout_discount_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiscountItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.msgTv;
      CheckBox msgTv = rootView.findViewById(id);
      if (msgTv == null) {
        break missingId;
      }

      return new LayoutDiscountItemBinding((RelativeLayout) rootView, cancelTv, countTv, msgTv);
    }
    // For a missing countTv, for example, cancelTv has already been found, id holds R.id.countTv,
    // and its resource name ends the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
