/*
 * Binds R.layout.layout_bottom_cart_list, exposing a RelativeLayout root, two LinearLayouts, a
 * ListView and a nested RelativeLayout as final fields. The inflate overloads create the hierarchy
 * and pass its root to bind. bind resolves the four children by id in field order and builds the
 * instance only if none is missing; otherwise it throws a NullPointerException with the missing
 * id's resource name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutBottomCartListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLy;

  /**
   * This is a LinearLayout whatever its name suggests, so callers cannot use it as a TextView;
   * bind fetches it with that type.
   */
  @NonNull
  public final LinearLayout clearTv;

  @NonNull
  public final ListView productListView;

  @NonNull
  public final RelativeLayout topLayout;

  private LayoutBottomCartListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLy, @NonNull LinearLayout clearTv,
      @NonNull ListView productListView, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.bottomLy = bottomLy;
    this.clearTv = clearTv;
    this.productListView = productListView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomCartListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomCartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then attached by hand, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_cart_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomCartListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup; a null result breaks out with id still set to that view's id
    // for the error below.
    missingId: {
      id = R.id.bottomLy;
      LinearLayout bottomLy = rootView.findViewById(id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.clearTv;
      LinearLayout clearTv = rootView.findViewById(id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.productListView;
      ListView productListView = rootView.findViewById(id);
      if (productListView == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      return new LayoutBottomCartListBinding((RelativeLayout) rootView, bottomLy, clearTv,
          productListView, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
