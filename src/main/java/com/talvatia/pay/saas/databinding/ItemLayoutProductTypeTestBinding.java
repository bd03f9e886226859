/*
 * Wraps a product-type test item layout whose root is a LinearLayout and holds four required child
 * views. inflate creates the tree and hands it to bind. bind looks each view up by id and throws,
 * naming the first id it cannot find. As in the related product-type layout, an inner
 * RelativeLayout with id rootView sits beside the real root.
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

public final class ItemLayoutProductTypeTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  /**
   * Held as a plain View, so any view type with this id passes the lookup.
   */
  @NonNull
  public final View line;

  /**
   * The child RelativeLayout with id rootView; the layout root comes from getRoot instead.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox topBtn;

  @NonNull
  public final TextView topCountTv;

  private ItemLayoutProductTypeTestBinding(@NonNull LinearLayout rootView_, @NonNull View line,
      @NonNull RelativeLayout rootView, @NonNull CheckBox topBtn, @NonNull TextView topCountTv) {
    this.rootView_ = rootView_;
    this.line = line;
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
  public static ItemLayoutProductTypeTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutProductTypeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching LayoutParams; when attachToParent is
    // true, the manual addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_product_type_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutProductTypeTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // This local rootView_ is the child found by id, while the parameter rootView is the layout
      // root; the constructor call below stores each in the opposite-named field.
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

      // The LinearLayout cast comes after all lookups succeed, so a wrong root type throws
      // ClassCastException rather than the missing-view message.
      return new ItemLayoutProductTypeTestBinding((LinearLayout) rootView, line, rootView_, topBtn,
          topCountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; fixing it may reveal another on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
