/*
 * Wraps a product-type item layout whose root is a LinearLayout and holds six required child
 * views. The inflate overloads create the tree and pass it to bind. bind finds each child by id
 * and throws, naming the first id it cannot find. The root and an inner RelativeLayout whose id is
 * rootView are kept in two fields whose names differ only by a trailing underscore.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemLayoutProductTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView bottomBgTv;

  @NonNull
  public final CheckBox bottomBtn;

  @NonNull
  public final TextView bottomCountTv;

  /**
   * A child RelativeLayout found by its id rootView, not the layout root; code that wants the root
   * must call getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox topBtn;

  @NonNull
  public final TextView topCountTv;

  private ItemLayoutProductTypeBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView bottomBgTv, @NonNull CheckBox bottomBtn, @NonNull TextView bottomCountTv,
      @NonNull RelativeLayout rootView, @NonNull CheckBox topBtn, @NonNull TextView topCountTv) {
    this.rootView_ = rootView_;
    this.bottomBgTv = bottomBgTv;
    this.bottomBtn = bottomBtn;
    this.bottomCountTv = bottomCountTv;
    this.rootView = rootView;
    this.topBtn = topBtn;
    this.topCountTv = topCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemLayoutProductTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutProductTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; adding to it happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_product_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutProductTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.bottomBgTv;
      TextView bottomBgTv = rootView.findViewById(id);
      if (bottomBgTv == null) {
        break missingId;
      }

      id = R.id.bottomBtn;
      CheckBox bottomBtn = rootView.findViewById(id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.bottomCountTv;
      TextView bottomCountTv = rootView.findViewById(id);
      if (bottomCountTv == null) {
        break missingId;
      }

      // Inside bind the names swap: the parameter rootView is the layout root, while this local
      // rootView_ is the child with id rootView that goes into the public rootView field.
      id = R.id.rootView;
      RelativeLayout rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.topBtn;
      CheckBox topBtn = rootView.findViewById(id);
      if (topBtn == null) {
        break missingId;
      }

      id = R.id.topCountTv;
      TextView topCountTv = rootView.findViewById(id);
      if (topCountTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed; a root of another
      // type throws ClassCastException instead.
      return new ItemLayoutProductTypeBinding((LinearLayout) rootView, bottomBgTv, bottomBtn,
          bottomCountTv, rootView_, topBtn, topCountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
