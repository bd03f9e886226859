/*
 * Inflates the view_data_item layout and exposes its LinearLayout root with two TextViews,
 * valueTitleTv and valueTv. Every inflate path goes through bind, which resolves both children by
 * id within the root's subtree and throws a NullPointerException naming the first one missing, so
 * the public fields are never null.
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

public final class ViewDataItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView valueTitleTv;

  @NonNull
  public final TextView valueTv;

  private ViewDataItemBinding(@NonNull LinearLayout rootView, @NonNull TextView valueTitleTv,
      @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.valueTitleTv = valueTitleTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params; the root is added by hand
    // afterwards, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDataItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.valueTitleTv;
      TextView valueTitleTv = rootView.findViewById(id);
      if (valueTitleTv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = rootView.findViewById(id);
      if (valueTv == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ViewDataItemBinding((LinearLayout) rootView, valueTitleTv, valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
