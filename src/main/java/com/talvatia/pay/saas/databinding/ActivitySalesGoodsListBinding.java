/*
 * Binds ten child views of the activity_sales_goods_list layout, plus its RelativeLayout root, to
 * public final fields. inflate creates the view tree and passes its root to bind. bind looks up
 * each id in turn and keeps each found view in a local. Once all ten lookups succeed, it passes
 * them and the cast root to the private constructor. Any absent id ends the lookups at once and
 * becomes an exception carrying that id's resource name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ActivitySalesGoodsListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * allRb and detailRb are found by searching the whole tree, as salesCheckRg is. bind checks only
   * that each id exists somewhere under the root, not that the buttons sit inside that RadioGroup.
   */
  @NonNull
  public final RadioButton allRb;

  @NonNull
  public final RadioButton detailRb;

  @NonNull
  public final RelativeLayout firstTitleRl;

  @NonNull
  public final TextView goodsNameSalesGoodsItemTv;

  @NonNull
  public final TextView groupSalesGoodsItemTv;

  @NonNull
  public final LinearLayout printLl;

  @NonNull
  public final RadioGroup salesCheckRg;

  /**
   * salesGoodsListRv and topStaticRv share the RecyclerView type, so swapping their ids in the
   * layout would swap these fields without any error from bind.
   */
  @NonNull
  public final RecyclerView salesGoodsListRv;

  @NonNull
  public final TextView specSalesGoodsItemTv;

  @NonNull
  public final RecyclerView topStaticRv;

  private ActivitySalesGoodsListBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton allRb, @NonNull RadioButton detailRb,
      @NonNull RelativeLayout firstTitleRl, @NonNull TextView goodsNameSalesGoodsItemTv,
      @NonNull TextView groupSalesGoodsItemTv, @NonNull LinearLayout printLl,
      @NonNull RadioGroup salesCheckRg, @NonNull RecyclerView salesGoodsListRv,
      @NonNull TextView specSalesGoodsItemTv, @NonNull RecyclerView topStaticRv) {
    this.rootView = rootView;
    this.allRb = allRb;
    this.detailRb = detailRb;
    this.firstTitleRl = firstTitleRl;
    this.goodsNameSalesGoodsItemTv = goodsNameSalesGoodsItemTv;
    this.groupSalesGoodsItemTv = groupSalesGoodsItemTv;
    this.printLl = printLl;
    this.salesCheckRg = salesCheckRg;
    this.salesGoodsListRv = salesGoodsListRv;
    this.specSalesGoodsItemTv = specSalesGoodsItemTv;
    this.topStaticRv = topStaticRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only for its layout params; attaching happens in the
    // next step, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sales_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesGoodsListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in the order below, alphabetical by id; when several views are missing, only the
    // first in this order is reported.
    missingId: {
      id = R.id.allRb;
      RadioButton allRb = rootView.findViewById(id);
      if (allRb == null) {
        break missingId;
      }

      id = R.id.detailRb;
      RadioButton detailRb = rootView.findViewById(id);
      if (detailRb == null) {
        break missingId;
      }

      id = R.id.firstTitleRl;
      RelativeLayout firstTitleRl = rootView.findViewById(id);
      if (firstTitleRl == null) {
        break missingId;
      }

      id = R.id.goodsNameSalesGoodsItemTv;
      TextView goodsNameSalesGoodsItemTv = rootView.findViewById(id);
      if (goodsNameSalesGoodsItemTv == null) {
        break missingId;
      }

      id = R.id.groupSalesGoodsItemTv;
      TextView groupSalesGoodsItemTv = rootView.findViewById(id);
      if (groupSalesGoodsItemTv == null) {
        break missingId;
      }

      id = R.id.printLl;
      LinearLayout printLl = rootView.findViewById(id);
      if (printLl == null) {
        break missingId;
      }

      id = R.id.salesCheckRg;
      RadioGroup salesCheckRg = rootView.findViewById(id);
      if (salesCheckRg == null) {
        break missingId;
      }

      id = R.id.salesGoodsListRv;
      RecyclerView salesGoodsListRv = rootView.findViewById(id);
      if (salesGoodsListRv == null) {
        break missingId;
      }

      id = R.id.specSalesGoodsItemTv;
      TextView specSalesGoodsItemTv = rootView.findViewById(id);
      if (specSalesGoodsItemTv == null) {
        break missingId;
      }

      id = R.id.topStaticRv;
      RecyclerView topStaticRv = rootView.findViewById(id);
      if (topStaticRv == null) {
        break missingId;
      }

      return new ActivitySalesGoodsListBinding((RelativeLayout) rootView, allRb, detailRb,
          firstTitleRl, goodsNameSalesGoodsItemTv, groupSalesGoodsItemTv, printLl, salesCheckRg,
          salesGoodsListRv, specSalesGoodsItemTv, topStaticRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here replaces a null return, so callers of bind and inflate get either a complete
    // binding or this exception. For example, a layout without printLl but with every earlier id
    // fails with the resource name of printLl.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
