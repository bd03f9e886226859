/*
 * Binds the fragment_shop_cart layout, a FrameLayout holding one required ListView, to a typed
 * field through the same inflate-then-bind path with a checked lookup.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class FragmentShopCartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView productListView;

  private FragmentShopCartBinding(@NonNull FrameLayout rootView,
      @NonNull ListView productListView) {
    this.rootView = rootView;
    this.productListView = productListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root's layout_ attributes apply only after it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflated root, not parent, is returned for bind; addView then
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_shop_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopCartBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break always leaves id equal to R.id.productListView.
    missingId: {
      id = R.id.productListView;
      ListView productListView = rootView.findViewById(id);
      if (productListView == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout.
      return new FragmentShopCartBinding((FrameLayout) rootView, productListView);
    }
    // The message ends with a name of the form package:id/productListView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
