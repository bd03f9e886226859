/*
 * Inflates or wraps the item_layout_cart_order_new_product layout and keeps typed references to
 * twenty of its children, with the outer LinearLayout held privately for getRoot. Both inflate
 * overloads defer to bind, so a view created here and one inflated elsewhere pass the same checks.
 * bind resolves every id under the given root and fails on the first absent one. A holder that
 * exists therefore always has all twenty fields set, and callers can use them without null checks.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ListViewForScrollView;

public final class ItemLayoutCartOrderNewProductBinding implements ViewBinding {
  /**
   * The outer view the row inflates into. It is not looked up by id, so it has no missing-id
   * check, only the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addBtn;

  @NonNull
  public final LinearLayout addDesLl;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final ImageView descBtn;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final TextView dishCashierNameTv;

  @NonNull
  public final ImageView hurryDishIv;

  @NonNull
  public final LinearLayout nameLl;

  @NonNull
  public final ImageView payDoneIv;

  /**
   * The one child typed as the app's own ListViewForScrollView class. bind casts to it, so the
   * layout must declare that class, or a subclass, for this id.
   */
  @NonNull
  public final ListViewForScrollView pckProductListView;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView productRemarkTv;

  @NonNull
  public final TextView productTimeTv;

  @NonNull
  public final TextView promotionInfoTv;

  @NonNull
  public final TextView promotionTv;

  @NonNull
  public final RelativeLayout rightFl;

  @NonNull
  public final LinearLayout rowActionLayout;

  @NonNull
  public final ImageView showPckBtn;

  /**
   * Private so that bind is the only way to create a holder. bind calls it only after every lookup
   * has succeeded, which is what lets each field be final and non-null.
   */
  private ItemLayoutCartOrderNewProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addBtn, @NonNull LinearLayout addDesLl, @NonNull TextView countTv,
      @NonNull ImageView deleteIv, @NonNull ImageView descBtn, @NonNull TextView discountTv,
      @NonNull TextView dishCashierNameTv, @NonNull ImageView hurryDishIv,
      @NonNull LinearLayout nameLl, @NonNull ImageView payDoneIv,
      @NonNull ListViewForScrollView pckProductListView, @NonNull TextView priceTv,
      @NonNull TextView productNameTv, @NonNull TextView productRemarkTv,
      @NonNull TextView productTimeTv, @NonNull TextView promotionInfoTv,
      @NonNull TextView promotionTv, @NonNull RelativeLayout rightFl,
      @NonNull LinearLayout rowActionLayout, @NonNull ImageView showPckBtn) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.addDesLl = addDesLl;
    this.countTv = countTv;
    this.deleteIv = deleteIv;
    this.descBtn = descBtn;
    this.discountTv = discountTv;
    this.dishCashierNameTv = dishCashierNameTv;
    this.hurryDishIv = hurryDishIv;
    this.nameLl = nameLl;
    this.payDoneIv = payDoneIv;
    this.pckProductListView = pckProductListView;
    this.priceTv = priceTv;
    this.productNameTv = productNameTv;
    this.productRemarkTv = productRemarkTv;
    this.productTimeTv = productTimeTv;
    this.promotionInfoTv = promotionInfoTv;
    this.promotionTv = promotionTv;
    this.rightFl = rightFl;
    this.rowActionLayout = rowActionLayout;
    this.showPckBtn = showPckBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCartOrderNewProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout attributes on the root element are not resolved
    // against any container. Use the three-argument form when a parent is available.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCartOrderNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but false for attaching, then adds the view to parent itself
    // only when asked. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_layout_cart_order_new_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCartOrderNewProductBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Twenty lookups run in constructor-argument order, which is alphabetical by id name. Each one
    // overwrites id before searching, so a break leaves id on the view that failed. For example,
    // if both nameLl and priceTv are absent, nameLl is checked first and is the one named in the
    // exception.
    missingId: {
      id = R.id.addBtn;
      ImageView addBtn = (ImageView) rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.addDesLl;
      LinearLayout addDesLl = (LinearLayout) rootView.findViewById(id);
      if (addDesLl == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = (TextView) rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = (ImageView) rootView.findViewById(id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.descBtn;
      ImageView descBtn = (ImageView) rootView.findViewById(id);
      if (descBtn == null) {
        break missingId;
      }

      id = R.id.discountTv;
      TextView discountTv = (TextView) rootView.findViewById(id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.dishCashierNameTv;
      TextView dishCashierNameTv = (TextView) rootView.findViewById(id);
      if (dishCashierNameTv == null) {
        break missingId;
      }

      id = R.id.hurryDishIv;
      ImageView hurryDishIv = (ImageView) rootView.findViewById(id);
      if (hurryDishIv == null) {
        break missingId;
      }

      id = R.id.nameLl;
      LinearLayout nameLl = (LinearLayout) rootView.findViewById(id);
      if (nameLl == null) {
        break missingId;
      }

      id = R.id.payDoneIv;
      ImageView payDoneIv = (ImageView) rootView.findViewById(id);
      if (payDoneIv == null) {
        break missingId;
      }

      id = R.id.pckProductListView;
      // findViewById returns a View, so if a plain ListView carries this id, this cast throws
      // ClassCastException rather than the missing-view exception.
      ListViewForScrollView pckProductListView = (ListViewForScrollView) rootView.findViewById(id);
      if (pckProductListView == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = (TextView) rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = (TextView) rootView.findViewById(id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.productRemarkTv;
      TextView productRemarkTv = (TextView) rootView.findViewById(id);
      if (productRemarkTv == null) {
        break missingId;
      }

      id = R.id.productTimeTv;
      TextView productTimeTv = (TextView) rootView.findViewById(id);
      if (productTimeTv == null) {
        break missingId;
      }

      id = R.id.promotionInfoTv;
      TextView promotionInfoTv = (TextView) rootView.findViewById(id);
      if (promotionInfoTv == null) {
        break missingId;
      }

      id = R.id.promotionTv;
      TextView promotionTv = (TextView) rootView.findViewById(id);
      if (promotionTv == null) {
        break missingId;
      }

      id = R.id.rightFl;
      RelativeLayout rightFl = (RelativeLayout) rootView.findViewById(id);
      if (rightFl == null) {
        break missingId;
      }

      id = R.id.rowActionLayout;
      LinearLayout rowActionLayout = (LinearLayout) rootView.findViewById(id);
      if (rowActionLayout == null) {
        break missingId;
      }

      id = R.id.showPckBtn;
      ImageView showPckBtn = (ImageView) rootView.findViewById(id);
      if (showPckBtn == null) {
        break missingId;
      }

      // The root is cast only here, after all twenty children were found, so a wrong root type
      // surfaces only once every id has resolved.
      return new ItemLayoutCartOrderNewProductBinding((LinearLayout) rootView, addBtn, addDesLl,
          countTv, deleteIv, descBtn, discountTv, dishCashierNameTv, hurryDishIv, nameLl, payDoneIv,
          pckProductListView, priceTv, productNameTv, productRemarkTv, productTimeTv,
          promotionInfoTv, promotionTv, rightFl, rowActionLayout, showPckBtn);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message identifies the view instead of showing a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
