/*
 * Binds the layout_order_meal_code tree, a FrameLayout root with one RecyclerView child, and
 * exposes that child as rechargeRw. Both inflate overloads end in bind, which throws
 * NullPointerException with the full resource name when rechargeRw's id cannot be found under the
 * root.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutOrderMealCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rechargeRw;

  private LayoutOrderMealCodeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rechargeRw) {
    this.rootView = rootView;
    this.rechargeRw = rechargeRw;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderMealCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderMealCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; the root is attached below, so bind receives the
    // FrameLayout and not parent.
    View root = inflater.inflate(R.layout.layout_order_meal_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderMealCodeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.rechargeRw;
      RecyclerView rechargeRw = rootView.findViewById(id);
      if (rechargeRw == null) {
        break missingId;
      }

      // The FrameLayout cast means any other root class throws ClassCastException even though the
      // RecyclerView was found.
      return new LayoutOrderMealCodeBinding((FrameLayout) rootView, rechargeRw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
