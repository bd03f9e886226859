/*
 * Wraps one inflated instance of the item_layout_cart_order_new_product_test layout and holds
 * non-null references to its root LinearLayout and its seventeen identified child views. Callers
 * either inflate the layout through one of the two inflate methods, both of which end in bind, or
 * call bind on a view they already have. bind resolves every child id before construction. Once an
 * instance exists, each public field points at a real view, and a missing id fails at bind time
 * rather than at first use.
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
import com.talvatia.pay.saas.views.ListViewForScrollView;

public final class ItemLayoutCartOrderNewProductTestBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, and typed as LinearLayout because bind casts
   * the view it is given to that type.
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
  public final ImageView descBtn;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final TextView dishCashierNameTv;

  @NonNull
  public final ImageView hurryDishIv;

  @NonNull
  public final LinearLayout nameLl;

  /**
   * Declared as the custom ListViewForScrollView type, so the lookup only satisfies this field if
   * the view under that id is that class or a subclass; any other view class throws
   * ClassCastException at the assignment in bind rather than yielding null.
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
  public final LinearLayout rowActionLayout;

  @NonNull
  public final ImageView showPckBtn;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ItemLayoutCartOrderNewProductTestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addBtn, @NonNull LinearLayout addDesLl, @NonNull TextView countTv,
      @NonNull ImageView descBtn, @NonNull TextView discountTv,
      @NonNull TextView dishCashierNameTv, @NonNull ImageView hurryDishIv,
      @NonNull LinearLayout nameLl, @NonNull ListViewForScrollView pckProductListView,
      @NonNull TextView priceTv, @NonNull TextView productNameTv,
      @NonNull TextView productRemarkTv, @NonNull TextView productTimeTv,
      @NonNull TextView promotionInfoTv, @NonNull TextView promotionTv,
      @NonNull LinearLayout rowActionLayout, @NonNull ImageView showPckBtn) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.addDesLl = addDesLl;
    this.countTv = countTv;
    this.descBtn = descBtn;
    this.discountTv = discountTv;
    this.dishCashierNameTv = dishCashierNameTv;
    this.hurryDishIv = hurryDishIv;
    this.nameLl = nameLl;
    this.pckProductListView = pckProductListView;
    this.priceTv = priceTv;
    this.productNameTv = productNameTv;
    this.productRemarkTv = productRemarkTv;
    this.productTimeTv = productTimeTv;
    this.promotionInfoTv = promotionInfoTv;
    this.promotionTv = promotionTv;
    this.rowActionLayout = rowActionLayout;
    this.showPckBtn = showPckBtn;
  }

  /**
   * Returns the same view that was passed to bind; it is attached to a parent only if inflate was
   * asked to attach it or the caller added it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCartOrderNewProductTestBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to resolve against
    // and the row is left detached; use the three-argument form when the target container is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCartOrderNewProductTestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params for the root, but attaching
    // is always false here, so the inflater returns the item root itself rather than the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_layout_cart_order_new_product_test, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCartOrderNewProductTestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every successful path returns from inside the labeled block, so control reaches the code
    // after it only through a break, with id still holding the lookup that failed.
    missingId: {
      id = R.id.addBtn;
      ImageView addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.addDesLl;
      LinearLayout addDesLl = rootView.findViewById(id);
      if (addDesLl == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.descBtn;
      ImageView descBtn = rootView.findViewById(id);
      if (descBtn == null) {
        break missingId;
      }

      id = R.id.discountTv;
      TextView discountTv = rootView.findViewById(id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.dishCashierNameTv;
      TextView dishCashierNameTv = rootView.findViewById(id);
      if (dishCashierNameTv == null) {
        break missingId;
      }

      id = R.id.hurryDishIv;
      ImageView hurryDishIv = rootView.findViewById(id);
      if (hurryDishIv == null) {
        break missingId;
      }

      id = R.id.nameLl;
      LinearLayout nameLl = rootView.findViewById(id);
      if (nameLl == null) {
        break missingId;
      }

      id = R.id.pckProductListView;
      ListViewForScrollView pckProductListView = rootView.findViewById(id);
      if (pckProductListView == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = rootView.findViewById(id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.productRemarkTv;
      TextView productRemarkTv = rootView.findViewById(id);
      if (productRemarkTv == null) {
        break missingId;
      }

      id = R.id.productTimeTv;
      TextView productTimeTv = rootView.findViewById(id);
      if (productTimeTv == null) {
        break missingId;
      }

      id = R.id.promotionInfoTv;
      TextView promotionInfoTv = rootView.findViewById(id);
      if (promotionInfoTv == null) {
        break missingId;
      }

      id = R.id.promotionTv;
      TextView promotionTv = rootView.findViewById(id);
      if (promotionTv == null) {
        break missingId;
      }

      id = R.id.rowActionLayout;
      LinearLayout rowActionLayout = rootView.findViewById(id);
      if (rowActionLayout == null) {
        break missingId;
      }

      id = R.id.showPckBtn;
      ImageView showPckBtn = rootView.findViewById(id);
      if (showPckBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; binding any other view type
      // throws ClassCastException here, even after all seventeen lookups have succeeded.
      return new ItemLayoutCartOrderNewProductTestBinding((LinearLayout) rootView, addBtn,
          addDesLl, countTv, descBtn, discountTv, dishCashierNameTv, hurryDishIv, nameLl,
          pckProductListView, priceTv, productNameTv, productRemarkTv, productTimeTv,
          promotionInfoTv, promotionTv, rowActionLayout, showPckBtn);
    }
    // Example: if both descBtn and priceTv were absent, the lookups stop at the fourth check, so
    // only descBtn's full resource name, in package:id/descBtn form, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding keeps the non-null guarantee on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
