/*
 * Inflates or wraps the item_layout_cart_action layout and keeps typed references to its children,
 * with the root exposed through getRoot. Both inflate overloads end in bind. bind checks the
 * required ids one by one and throws for the first one missing. Unlike the other lookups,
 * cartActionLl is the root itself cast to LinearLayout, so it and getRoot return the same view.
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

public final class ItemLayoutCartActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object that getRoot returns. bind fills it by casting the root instead of
   * searching by id.
   */
  @NonNull
  public final LinearLayout cartActionLl;

  @NonNull
  public final ImageView jtIv;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView textView;

  private ItemLayoutCartActionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cartActionLl, @NonNull ImageView jtIv, @NonNull View lineView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.cartActionLl = cartActionLl;
    this.jtIv = jtIv;
    this.lineView = lineView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCartActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCartActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only provides layout params. The addView below
    // attaches only on request and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_layout_cart_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCartActionBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // There is no lookup or null check here. A root that is not a LinearLayout fails at this
      // cast with ClassCastException, before any missing-id check runs.
      LinearLayout cartActionLl = (LinearLayout) rootView;

      id = R.id.jtIv;
      ImageView jtIv = (ImageView) rootView.findViewById(id);
      if (jtIv == null) {
        break missingId;
      }

      id = R.id.lineView;
      // Kept as a plain View with no cast, so any view type carrying this id is accepted.
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new ItemLayoutCartActionBinding((LinearLayout) rootView, cartActionLl, jtIv, lineView,
          textView);
    }
    // Reached only through a break, with id naming the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
