/*
 * Binds the scroll-product layout, whose LinearLayout root holds one ListViewForScrollView under
 * the same id name as the plain list layout. bind finds that view by R.id.listView and either
 * builds the binding or throws a NullPointerException carrying the missing id's resource name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ListViewForScrollView;

public final class LayoutCheckScrollProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ListViewForScrollView, so the view under this id in the XML must be that class; a
   * plain ListView there would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final ListViewForScrollView listView;

  private LayoutCheckScrollProductBinding(@NonNull LinearLayout rootView,
      @NonNull ListViewForScrollView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckScrollProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckScrollProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other layouts, the view is inflated with attachToRoot false and attached by hand
    // afterwards.
    View root = inflater.inflate(R.layout.layout_check_scroll_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckScrollProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listView;
      ListViewForScrollView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // Reached only with a non-null list; the root cast assumes the layout's top element is a
      // LinearLayout.
      return new LayoutCheckScrollProductBinding((LinearLayout) rootView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
