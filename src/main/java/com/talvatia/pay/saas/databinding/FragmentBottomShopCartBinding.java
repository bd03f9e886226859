/*
 * Resolves three child views of the fragment_bottom_shop_cart layout and keeps them, together with
 * the RelativeLayout root, in final fields. inflate produces the root view and passes it to bind.
 * bind checks bottomLy, clearTv and topLayout in that order and throws a NullPointerException
 * naming the first absent ID.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class FragmentBottomShopCartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomLy;

  @NonNull
  public final LinearLayout clearTv;

  /**
   * Shares the root's RelativeLayout type but is a separate child found by its own ID, not the
   * view returned by getRoot.
   */
  @NonNull
  public final RelativeLayout topLayout;

  private FragmentBottomShopCartBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottomLy, @NonNull LinearLayout clearTv,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.bottomLy = bottomLy;
    this.clearTv = clearTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomShopCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomShopCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so the returned root is the
    // layout's own; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bottom_shop_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomShopCartBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with id holding the missing view's ID.
    int id;
    missingId: {
      id = R.id.bottomLy;
      FrameLayout bottomLy = rootView.findViewById(id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.clearTv;
      LinearLayout clearTv = rootView.findViewById(id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      return new FragmentBottomShopCartBinding((RelativeLayout) rootView, bottomLy, clearTv,
          topLayout);
    }
    // Runs only after a break, with id set to the first missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
