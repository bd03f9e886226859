/*
 * Binds the views of the activity_select_web_products layout, under a RelativeLayout root, to
 * public final fields, including a nested IncludeSearchProductLayoutBinding for the view with id
 * searchLy. inflate builds the tree and hands its root to bind, which looks up fourteen ids in a
 * fixed order. Thirteen become fields directly; the searchLy view is passed to the nested
 * binding's bind, and that result is stored instead. Any absent id ends the lookups and is
 * reported by resource name in a NullPointerException.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivitySelectWebProductsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView bottomLy;

  /**
   * emptyDataView and emptySearchDataView share the NoDataView type, so only their ids keep them
   * apart; a layout with the ids swapped would still bind without error.
   */
  @NonNull
  public final NoDataView emptyDataView;

  @NonNull
  public final NoDataView emptySearchDataView;

  @NonNull
  public final TextView fanSelectTv;

  @NonNull
  public final RecyclerView goodsRw;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final FrameLayout searchFl;

  @NonNull
  public final FrameLayout searchGoodsFl;

  /**
   * Holds a binding object, not a view; the searchLy view it was built from is not kept as a field
   * here.
   */
  @NonNull
  public final IncludeSearchProductLayoutBinding searchLy;

  @NonNull
  public final RecyclerView searchRw;

  @NonNull
  public final Button selectedBtn;

  @NonNull
  public final SmartRefreshLayout srf;

  @NonNull
  public final RecyclerView typeRw;

  private ActivitySelectWebProductsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView bottomLy, @NonNull NoDataView emptyDataView,
      @NonNull NoDataView emptySearchDataView, @NonNull TextView fanSelectTv,
      @NonNull RecyclerView goodsRw, @NonNull TitleBarView includeTitleBarLayout,
      @NonNull LinearLayout mainView, @NonNull FrameLayout searchFl,
      @NonNull FrameLayout searchGoodsFl, @NonNull IncludeSearchProductLayoutBinding searchLy,
      @NonNull RecyclerView searchRw, @NonNull Button selectedBtn, @NonNull SmartRefreshLayout srf,
      @NonNull RecyclerView typeRw) {
    this.rootView = rootView;
    this.bottomLy = bottomLy;
    this.emptyDataView = emptyDataView;
    this.emptySearchDataView = emptySearchDataView;
    this.fanSelectTv = fanSelectTv;
    this.goodsRw = goodsRw;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.mainView = mainView;
    this.searchFl = searchFl;
    this.searchGoodsFl = searchGoodsFl;
    this.searchLy = searchLy;
    this.searchRw = searchRw;
    this.selectedBtn = selectedBtn;
    this.srf = srf;
    this.typeRw = typeRw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectWebProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectWebProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_web_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectWebProductsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.bottomLy;
      CardView bottomLy = rootView.findViewById(id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.emptyDataView;
      NoDataView emptyDataView = rootView.findViewById(id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.emptySearchDataView;
      NoDataView emptySearchDataView = rootView.findViewById(id);
      if (emptySearchDataView == null) {
        break missingId;
      }

      id = R.id.fanSelectTv;
      TextView fanSelectTv = rootView.findViewById(id);
      if (fanSelectTv == null) {
        break missingId;
      }

      id = R.id.goodsRw;
      RecyclerView goodsRw = rootView.findViewById(id);
      if (goodsRw == null) {
        break missingId;
      }

      // includeTitleBarLayout maps to the id include_title_bar_layout, and searchFl and
      // selectedBtn below map the same way to search_fl and selected_btn. The field name is
      // therefore not the string to search for in the layout.
      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = rootView.findViewById(id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.mainView;
      LinearLayout mainView = rootView.findViewById(id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.search_fl;
      FrameLayout searchFl = rootView.findViewById(id);
      if (searchFl == null) {
        break missingId;
      }

      id = R.id.searchGoodsFl;
      FrameLayout searchGoodsFl = rootView.findViewById(id);
      if (searchGoodsFl == null) {
        break missingId;
      }

      id = R.id.searchLy;
      // Found as a plain View because it is only handed on to
      // IncludeSearchProductLayoutBinding.bind. The null check comes first, so the missing-view
      // path reports searchLy instead of passing null to that call.
      View searchLy = rootView.findViewById(id);
      if (searchLy == null) {
        break missingId;
      }
      // This call runs before searchRw and the later ids are checked, so any exception it raises
      // leaves bind before those lookups.
      IncludeSearchProductLayoutBinding binding_searchLy = IncludeSearchProductLayoutBinding.bind(searchLy);

      id = R.id.searchRw;
      RecyclerView searchRw = rootView.findViewById(id);
      if (searchRw == null) {
        break missingId;
      }

      id = R.id.selected_btn;
      Button selectedBtn = rootView.findViewById(id);
      if (selectedBtn == null) {
        break missingId;
      }

      id = R.id.srf;
      SmartRefreshLayout srf = rootView.findViewById(id);
      if (srf == null) {
        break missingId;
      }

      id = R.id.typeRw;
      RecyclerView typeRw = rootView.findViewById(id);
      if (typeRw == null) {
        break missingId;
      }

      // The root passed to bind is cast to RelativeLayout here, so a root of another type throws
      // ClassCastException even after every lookup succeeded.
      return new ActivitySelectWebProductsBinding((RelativeLayout) rootView, bottomLy,
          emptyDataView, emptySearchDataView, fanSelectTv, goodsRw, includeTitleBarLayout,
          mainView, searchFl, searchGoodsFl, binding_searchLy, searchRw, selectedBtn, srf,
          typeRw);
    }
    // Example: if every view up to searchGoodsFl exists but searchLy does not, id holds the
    // searchLy value at the break, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
