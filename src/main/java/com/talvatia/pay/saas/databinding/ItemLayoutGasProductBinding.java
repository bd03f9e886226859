/*
 * Binds the item_layout_gas_product layout to typed fields: a FrameLayout root and four children,
 * two TextViews and two layout containers. inflate creates the layout and delegates to bind. bind
 * finds each child by id and throws a NullPointerException that names the first id it cannot find,
 * so no field of an instance is null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemLayoutGasProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView nameTv;

  /**
   * A FrameLayout child found under R.id.selectLayout. It is separate from the FrameLayout root
   * returned by getRoot.
   */
  @NonNull
  public final FrameLayout selectLayout;

  @NonNull
  public final TextView specTv;

  private ItemLayoutGasProductBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView nameTv,
      @NonNull FrameLayout selectLayout, @NonNull TextView specTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.nameTv = nameTv;
    this.selectLayout = selectLayout;
    this.specTv = specTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutGasProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and attaches nothing, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutGasProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, and addView below does it by hand. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.item_layout_gas_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutGasProductBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The lookups run from bottomLayout to specTv. If several views are missing, the earliest in
    // that order is the one reported.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.selectLayout;
      FrameLayout selectLayout = rootView.findViewById(id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.specTv;
      TextView specTv = rootView.findViewById(id);
      if (specTv == null) {
        break missingId;
      }

      // The view given to bind must itself be a FrameLayout, or this cast throws
      // ClassCastException.
      return new ItemLayoutGasProductBinding((FrameLayout) rootView, bottomLayout, nameTv,
          selectLayout, specTv);
    }
    // id still holds the value that broke out of the block, so the name matches the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
