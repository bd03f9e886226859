/*
 * Holds typed references into the tab_top layout: a LinearLayout root, also exposed as rlRoot,
 * plus an image, an indicator view and a text label. The inflate overloads create the hierarchy
 * and hand it to bind, which checks the three children in order and throws on the first missing
 * one.
 */
package com.talvatia.pay.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.ui.R;

public final class TabTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final View tabTopIndicator;

  @NonNull
  public final TextView tvName;

  private TabTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout rlRoot, @NonNull View tabTopIndicator, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rlRoot = rlRoot;
    this.tabTopIndicator = tabTopIndicator;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params; it must be non-null when attachToParent is true
    // because addView is called on it.
    View root = inflater.inflate(R.layout.tab_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // This cast sits between lookups, so a wrong-typed root with an iv_image child throws
      // ClassCastException here before the later IDs are checked.
      LinearLayout rlRoot = (LinearLayout) rootView;

      id = R.id.tab_top_indicator;
      // Typed as plain View, so any widget carrying this ID satisfies the lookup.
      View tabTopIndicator = rootView.findViewById(id);
      if (tabTopIndicator == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // rootView and rlRoot are the same object, so getRoot() and rlRoot return one LinearLayout.
      return new TabTopBinding((LinearLayout) rootView, ivImage, rlRoot, tabTopIndicator, tvName);
    }
    // With several children missing, only the first in lookup order (iv_image, tab_top_indicator,
    // tv_name) is reported, because the block exits at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
