/*
 * Binds the fragment_check_red layout, a FrameLayout root holding a StockProductListView and an
 * EditText, to two typed fields. inflate builds the tree and defers to bind, which returns a
 * binding only when both views are found and otherwise throws naming the missing one.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.StockProductListView;

public final class FragmentCheckRedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StockProductListView checkProductLv;

  @NonNull
  public final EditText editText;

  private FragmentCheckRedBinding(@NonNull FrameLayout rootView,
      @NonNull StockProductListView checkProductLv, @NonNull EditText editText) {
    this.rootView = rootView;
    this.checkProductLv = checkProductLv;
    this.editText = editText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Adding to it happens below and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_check_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckRedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkProductLv;
      StockProductListView checkProductLv = rootView.findViewById(id);
      if (checkProductLv == null) {
        break missingId;
      }

      // Reaching this lookup means checkProductLv was found, so a failure here reports editText
      // alone.
      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Any other type throws ClassCastException even though both
      // lookups succeeded.
      return new FragmentCheckRedBinding((FrameLayout) rootView, checkProductLv, editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
