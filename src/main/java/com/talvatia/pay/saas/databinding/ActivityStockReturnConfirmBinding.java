/*
 * Binds the views of the activity_stock_return_confirm layout into final fields of one holder
 * rooted at a RelativeLayout. inflate creates the view tree and passes it to bind. bind looks up
 * sixteen children by ID, stops at the first one that is absent, and otherwise hands them all to
 * the private constructor. Its fields repeat many of the stock-in confirmation binding's, but it
 * has no addImgIv, prePriceEt, titleTv, revice views or upload views, and it adds storeRb and
 * supplierRb.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.EditItemView;
import com.talvatia.pay.saas.views.StockProductListView;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityStockReturnConfirmBinding implements ViewBinding {
  /**
   * Private and reachable only via getRoot; bind casts the root view to RelativeLayout before
   * storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addProductBtn;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Bound from the ID inStockTimeEI, the same ID name the stock-in binding uses for its field of
   * the same name.
   */
  @NonNull
  public final EditItemView inStockTimeEI;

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

  /**
   * storeRb and supplierRb are bound independently as two RadioButton fields; nothing in this
   * class links their checked states.
   */
  @NonNull
  public final RadioButton storeRb;

  @NonNull
  public final RadioButton supplierRb;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topLy;

  /**
   * Invoked only by bind once all sixteen lookups have succeeded, so each argument is non-null; it
   * only assigns fields.
   */
  private ActivityStockReturnConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addProductBtn, @NonNull LinearLayout bottomLayout,
      @NonNull EditItemView inStockTimeEI, @NonNull TitleBarView includeTitleBarLayout,
      @NonNull TextView nowInStockTv, @NonNull TextView productTotalAmtTv,
      @NonNull TextView productTotalTv, @NonNull EditItemView remarkEI,
      @NonNull EditItemView shopBusEI, @NonNull EditItemView shopNameEI,
      @NonNull TextView sqInStockTv, @NonNull StockProductListView stockListView,
      @NonNull RadioButton storeRb, @NonNull RadioButton supplierRb, @NonNull TextView title,
      @NonNull LinearLayout topLy) {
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
    this.storeRb = storeRb;
    this.supplierRb = supplierRb;
    this.title = title;
    this.topLy = topLy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, the same as calling the three-argument form with
   * null and false.
   */
  @NonNull
  public static ActivityStockReturnConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockReturnConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent supplied and false passed, the inflater only derives layout parameters from
    // parent; the view is added below when requested, and the returned root is the layout's own
    // top view.
    View root = inflater.inflate(R.layout.activity_stock_return_confirm, parent, false);
    // Requires parent to be non-null in this case, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup casts its result to the field's type. A view present under the right ID but of a
   * different class raises ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public static ActivityStockReturnConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // Any break skips the remaining lookups and the return, jumping to the error path with id set
    // to the ID that failed. For example, if storeRb is found but supplierRb is not, id equals
    // R.id.supplierRb there.
    missingId: {
      id = R.id.addProductBtn;
      TextView addProductBtn = (TextView) rootView.findViewById(id);
      if (addProductBtn == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.inStockTimeEI;
      EditItemView inStockTimeEI = (EditItemView) rootView.findViewById(id);
      if (inStockTimeEI == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = (TitleBarView) rootView.findViewById(id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.nowInStockTv;
      TextView nowInStockTv = (TextView) rootView.findViewById(id);
      if (nowInStockTv == null) {
        break missingId;
      }

      id = R.id.productTotalAmtTv;
      TextView productTotalAmtTv = (TextView) rootView.findViewById(id);
      if (productTotalAmtTv == null) {
        break missingId;
      }

      id = R.id.productTotalTv;
      TextView productTotalTv = (TextView) rootView.findViewById(id);
      if (productTotalTv == null) {
        break missingId;
      }

      id = R.id.remarkEI;
      EditItemView remarkEI = (EditItemView) rootView.findViewById(id);
      if (remarkEI == null) {
        break missingId;
      }

      id = R.id.shopBusEI;
      EditItemView shopBusEI = (EditItemView) rootView.findViewById(id);
      if (shopBusEI == null) {
        break missingId;
      }

      id = R.id.shopNameEI;
      EditItemView shopNameEI = (EditItemView) rootView.findViewById(id);
      if (shopNameEI == null) {
        break missingId;
      }

      id = R.id.sqInStockTv;
      TextView sqInStockTv = (TextView) rootView.findViewById(id);
      if (sqInStockTv == null) {
        break missingId;
      }

      id = R.id.stockListView;
      StockProductListView stockListView = (StockProductListView) rootView.findViewById(id);
      if (stockListView == null) {
        break missingId;
      }

      id = R.id.storeRb;
      RadioButton storeRb = (RadioButton) rootView.findViewById(id);
      if (storeRb == null) {
        break missingId;
      }

      id = R.id.supplierRb;
      RadioButton supplierRb = (RadioButton) rootView.findViewById(id);
      if (supplierRb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topLy;
      LinearLayout topLy = (LinearLayout) rootView.findViewById(id);
      if (topLy == null) {
        break missingId;
      }

      // Runs only after all lookups succeed. The root must be a RelativeLayout, or this cast fails
      // with ClassCastException.
      return new ActivityStockReturnConfirmBinding((RelativeLayout) rootView, addProductBtn,
          bottomLayout, inStockTimeEI, includeTitleBarLayout, nowInStockTv, productTotalAmtTv,
          productTotalTv, remarkEI, shopBusEI, shopNameEI, sqInStockTv, stockListView, storeRb,
          supplierRb, title, topLy);
    }
    // getResourceName converts the failing ID into its full package:type/entry name for the
    // message. Callers of inflate or bind see either a fully bound object or this
    // NullPointerException, never null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
