/*
 * Inflates the activity_stock_shift_confirm layout, or accepts a view tree that is already
 * inflated, and keeps typed references to its RelativeLayout root and fourteen child views so
 * callers skip repeated lookups. Both inflate overloads end in bind, which finds each child by id
 * once, in a fixed order, and throws a NullPointerException naming the first id it cannot find.
 * The constructor is private, so bind is the only path to an instance, and every public field is
 * set once and non-null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.EditItemView;
import com.talvatia.pay.saas.views.StockProductListView;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityStockShiftConfirmBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose return type narrows ViewBinding's View to
   * RelativeLayout; it is the very view bind received, cast, not a child of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addProductBtn;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final EditItemView inStockTimeEI;

  /**
   * Looked up under include_title_bar_layout, the one id in this binding whose spelling differs
   * from its field name.
   */
  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final TextView nowInStockTv;

  @NonNull
  public final TextView productTotalAmtTv;

  @NonNull
  public final TextView productTotalTv;

  @NonNull
  public final EditItemView remarkEI;

  @NonNull
  public final EditItemView shopBusEI;

  @NonNull
  public final EditItemView shopNameEI;

  @NonNull
  public final TextView sqInStockTv;

  @NonNull
  public final StockProductListView stockListView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topLy;

  /**
   * Only stores references; every null check happens in bind before this runs, which is what lets
   * the NonNull annotations on the fields hold.
   */
  private ActivityStockShiftConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addProductBtn, @NonNull LinearLayout bottomLayout,
      @NonNull EditItemView inStockTimeEI, @NonNull TitleBarView includeTitleBarLayout,
      @NonNull TextView nowInStockTv, @NonNull TextView productTotalAmtTv,
      @NonNull TextView productTotalTv, @NonNull EditItemView remarkEI,
      @NonNull EditItemView shopBusEI, @NonNull EditItemView shopNameEI,
      @NonNull TextView sqInStockTv, @NonNull StockProductListView stockListView,
      @NonNull TextView title, @NonNull LinearLayout topLy) {
    this.rootView = rootView;
    this.addProductBtn = addProductBtn;
    this.bottomLayout = bottomLayout;
    this.inStockTimeEI = inStockTimeEI;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.nowInStockTv = nowInStockTv;
    this.productTotalAmtTv = productTotalAmtTv;
    this.productTotalTv = productTotalTv;
    this.remarkEI = remarkEI;
    this.shopBusEI = shopBusEI;
    this.shopNameEI = shopNameEI;
    this.sqInStockTv = sqInStockTv;
    this.stockListView = stockListView;
    this.title = title;
    this.topLy = topLy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout attributes get no LayoutParams from a parent, and the
   * result is left unattached for the caller to place.
   */
  @NonNull
  public static ActivityStockShiftConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockShiftConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root instead of the parent; a given
    // parent still supplies LayoutParams for that root, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_stock_shift_confirm, parent, false);
    // When attachToParent is true, parent must not be null or addView throws NullPointerException;
    // the root is attached before bind runs, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so binding also works on a detached
   * tree, and a view nested at any depth satisfies its lookup.
   */
  @NonNull
  public static ActivityStockShiftConfirmBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Each failed check breaks out of this labelled block with id still set to the id just tried;
    // for example, if addProductBtn is found but bottomLayout is not, control leaves the block
    // holding R.id.bottomLayout and the later ids are never looked up.
    missingId: {
      id = R.id.addProductBtn;
      TextView addProductBtn = rootView.findViewById(id);
      if (addProductBtn == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.inStockTimeEI;
      EditItemView inStockTimeEI = rootView.findViewById(id);
      if (inStockTimeEI == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = rootView.findViewById(id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.nowInStockTv;
      TextView nowInStockTv = rootView.findViewById(id);
      if (nowInStockTv == null) {
        break missingId;
      }

      id = R.id.productTotalAmtTv;
      TextView productTotalAmtTv = rootView.findViewById(id);
      if (productTotalAmtTv == null) {
        break missingId;
      }

      id = R.id.productTotalTv;
      TextView productTotalTv = rootView.findViewById(id);
      if (productTotalTv == null) {
        break missingId;
      }

      id = R.id.remarkEI;
      EditItemView remarkEI = rootView.findViewById(id);
      if (remarkEI == null) {
        break missingId;
      }

      id = R.id.shopBusEI;
      EditItemView shopBusEI = rootView.findViewById(id);
      if (shopBusEI == null) {
        break missingId;
      }

      id = R.id.shopNameEI;
      EditItemView shopNameEI = rootView.findViewById(id);
      if (shopNameEI == null) {
        break missingId;
      }

      id = R.id.sqInStockTv;
      TextView sqInStockTv = rootView.findViewById(id);
      if (sqInStockTv == null) {
        break missingId;
      }

      id = R.id.stockListView;
      StockProductListView stockListView = rootView.findViewById(id);
      if (stockListView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topLy;
      LinearLayout topLy = rootView.findViewById(id);
      if (topLy == null) {
        break missingId;
      }

      // Assumes the bound root is a RelativeLayout; any other root type fails here with
      // ClassCastException even after all fourteen lookups succeed.
      return new ActivityStockShiftConfirmBinding((RelativeLayout) rootView, addProductBtn,
          bottomLayout, inStockTimeEI, includeTitleBarLayout, nowInStockTv, productTotalAmtTv,
          productTotalTv, remarkEI, shopBusEI, shopNameEI, sqInStockTv, stockListView, title, topLy);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // the local String may share the label's name because Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
