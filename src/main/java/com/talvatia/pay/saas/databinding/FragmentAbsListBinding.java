/*
 * Wraps the fragment_abs_list layout, a ConstraintLayout root with two plain Views, a
 * SelectShopTitleBar and one child that gets its own LayoutAbsListViewBinding, in an object with a
 * final field per child. bind looks the children up in order. For absListLl it immediately builds
 * the nested binding over the found view, so callers get that binding rather than the raw view. A
 * missing id ends binding with a NullPointerException that names it.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SelectShopTitleBar;

public final class FragmentAbsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutAbsListViewBinding absListLl;

  @NonNull
  public final View backGroundView;

  @NonNull
  public final SelectShopTitleBar selectShopBar;

  @NonNull
  public final View topView;

  private FragmentAbsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAbsListViewBinding absListLl, @NonNull View backGroundView,
      @NonNull SelectShopTitleBar selectShopBar, @NonNull View topView) {
    this.rootView = rootView;
    this.absListLl = absListLl;
    this.backGroundView = backGroundView;
    this.selectShopBar = selectShopBar;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_abs_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbsListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.absListLl;
      // Found as a plain View because it is only handed on to the nested binding's bind method,
      // which is called with a View.
      View absListLl = rootView.findViewById(id);
      if (absListLl == null) {
        break missingId;
      }
      // The nested bind runs before backGroundView and the rest are checked, so its own work
      // happens first, and the object it builds is discarded if a later child turns out to be
      // missing.
      LayoutAbsListViewBinding binding_absListLl = LayoutAbsListViewBinding.bind(absListLl);

      id = R.id.backGroundView;
      View backGroundView = rootView.findViewById(id);
      if (backGroundView == null) {
        break missingId;
      }

      id = R.id.selectShopBar;
      SelectShopTitleBar selectShopBar = rootView.findViewById(id);
      if (selectShopBar == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; any other root type makes it throw a
      // ClassCastException here.
      return new FragmentAbsListBinding((ConstraintLayout) rootView, binding_absListLl,
          backGroundView, selectShopBar, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
