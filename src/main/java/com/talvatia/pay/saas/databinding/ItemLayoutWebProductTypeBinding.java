/*
 * Holds references to the views of a web product-type row: a divider, an inner RelativeLayout, a
 * CheckBox and a count label. The inflate overloads lead to bind, which finds each view by id and
 * throws naming the first one missing. The outer LinearLayout root is kept in its own field,
 * because the id rootView already names an inner child.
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

@SuppressWarnings("all")
public final class ItemLayoutWebProductTypeBinding implements ViewBinding {
  /**
   * The real top-level view returned by getRoot; the trailing underscore keeps it apart from the
   * public rootView field, which is a child found by id.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final View line;

  /**
   * Not the root: this is the RelativeLayout carrying the id rootView inside the LinearLayout
   * returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox topBtn;

  @NonNull
  public final TextView topCountTv;

  private ItemLayoutWebProductTypeBinding(@NonNull LinearLayout rootView_, @NonNull View line,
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
  public static ItemLayoutWebProductTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutWebProductTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when a parent is given, so the parent supplies layout
    // parameters only and is added to below when asked.
    View root = inflater.inflate(R.layout.item_layout_web_product_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutWebProductTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // Held in a local named rootLayout because the parameter already has the name rootView.
      id = R.id.rootView;
      RelativeLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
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

      return new ItemLayoutWebProductTypeBinding((LinearLayout) rootView, line, rootLayout, topBtn,
          topCountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
