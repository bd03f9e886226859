/*
 * View binding for a layout with no bound children, wrapping only its FrameLayout root.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.talvatia.pay.saas.R;

public final class ActivitySelectShopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivitySelectShopBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params, then attached only if asked; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectShopBinding bind(@NonNull View rootView) {
    // A null root throws here with the parameter name as message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a FrameLayout.
    return new ActivitySelectShopBinding((FrameLayout) rootView);
  }
}
