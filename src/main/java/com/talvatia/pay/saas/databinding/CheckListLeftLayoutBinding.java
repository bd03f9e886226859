/*
 * Binds the check_list_left_layout layout to a typed object holding its LinearLayout root and five
 * child views. inflate builds the tree and passes it to bind. bind looks up the five ids one after
 * another and stops at the first that is absent, then throws with that id's resource name. A
 * binding that has been returned therefore has every field set.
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

/**
 * A view Binding class for the layout: <code>check_list_left_layout</code>.
 */
public final class CheckListLeftLayoutBinding implements ViewBinding {
  /**
   * Set only through bind, which casts the root to LinearLayout; any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkStock;

  @NonNull
  public final TextView checkStockChange;

  @NonNull
  public final ImageView deleteIv;

  /**
   * Held as a plain View with no cast, so the layout may use any view type for this id.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView productNameTv;

  private CheckListLeftLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkStock, @NonNull TextView checkStockChange,
      @NonNull ImageView deleteIv, @NonNull View lineView, @NonNull TextView productNameTv) {
    this.rootView = rootView;
    this.checkStock = checkStock;
    this.checkStockChange = checkStockChange;
    this.deleteIv = deleteIv;
    this.lineView = lineView;
    this.productNameTv = productNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckListLeftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckListLeftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout root rather than the
    // parent; when attachToParent is true the root is added by hand, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.check_list_left_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckListLeftLayoutBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it holds the id that failed. For
    // example, if check_stock is found but check_stock_change is missing, the block exits with id
    // set to R.id.check_stock_change and the later lookups never run.
    int id;
    missingId: {
      id = R.id.check_stock;
      TextView checkStock = (TextView) rootView.findViewById(id);
      if (checkStock == null) {
        break missingId;
      }

      id = R.id.check_stock_change;
      TextView checkStockChange = (TextView) rootView.findViewById(id);
      if (checkStockChange == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = (ImageView) rootView.findViewById(id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = (TextView) rootView.findViewById(id);
      if (productNameTv == null) {
        break missingId;
      }

      return new CheckListLeftLayoutBinding((LinearLayout) rootView, checkStock,
          checkStockChange, deleteIv, lineView, productNameTv);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the view that is missing instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
