/*
 * Binds a list-item layout with a LinearLayout root to the three TextViews with ids query_name,
 * query_price and query_stock. The one-argument inflate delegates to the three-argument one with
 * no parent, which delegates to bind. bind checks the three ids in that order and stops at the
 * first absent one.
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

public final class LayoutItemQueryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView queryName;

  @NonNull
  public final TextView queryPrice;

  @NonNull
  public final TextView queryStock;

  private LayoutItemQueryListBinding(@NonNull LinearLayout rootView, @NonNull TextView queryName,
      @NonNull TextView queryPrice, @NonNull TextView queryStock) {
    this.rootView = rootView;
    this.queryName = queryName;
    this.queryPrice = queryPrice;
    this.queryStock = queryStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemQueryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has nothing to build the root's layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemQueryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root's layout params be built for that parent,
    // without the inflater returning the parent in place of the root.
    View root = inflater.inflate(R.layout.layout_item_query_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemQueryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.query_name;
      TextView queryName = rootView.findViewById(id);
      if (queryName == null) {
        break missingId;
      }

      id = R.id.query_price;
      TextView queryPrice = rootView.findViewById(id);
      if (queryPrice == null) {
        break missingId;
      }

      id = R.id.query_stock;
      TextView queryStock = rootView.findViewById(id);
      if (queryStock == null) {
        break missingId;
      }

      return new LayoutItemQueryListBinding((LinearLayout) rootView, queryName, queryPrice,
          queryStock);
    }
    // getResourceName turns the failing numeric id back into its full package:type/name form for
    // the message. An id unknown to the resources would make this call itself throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
