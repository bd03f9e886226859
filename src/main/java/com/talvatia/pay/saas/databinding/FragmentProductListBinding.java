/*
 * Binds the views of the fragment_product_list layout, whose root must be a RelativeLayout, to
 * typed fields. inflate builds the tree from the layout, adds it to a parent when asked, and
 * passes the root to bind. bind looks up each required id in a fixed order and then either builds
 * the binding or throws, naming the first id it could not find. The root is held twice: as
 * rootLayout behind getRoot and as the public rootView field. Both refer to the same view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.ui.tab.top.FyExpandTopTabView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot; here the concrete
 * root type is RelativeLayout.
 */
public final class FragmentProductListBinding implements ViewBinding {
  /**
   * The private copy of the root returned by getRoot; bind gives it the same object as the public
   * rootView field.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout addProductBottomLayout;

  @NonNull
  public final TextView addProductBtn;

  @NonNull
  public final RelativeLayout addProductFy;

  @NonNull
  public final TextView addTypeBtn;

  @NonNull
  public final RelativeLayout addTypeFy;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final TextView completeSortTv;

  /**
   * A different view from searchEmptyVew even though both are NoDataView; swapping the two in the
   * constructor call would still compile.
   */
  @NonNull
  public final NoDataView emptyGoodsDataView;

  @NonNull
  public final FyExpandTopTabView expandView;

  @NonNull
  public final FrameLayout feedingManagementFy;

  @NonNull
  public final TextView feedingManagementTv;

  @NonNull
  public final RelativeLayout handIv;

  @NonNull
  public final LinearLayout mainProductLy;

  @NonNull
  public final View noView;

  /**
   * One of three RecyclerView fields, along with productTypeListView and searchListView; none of
   * them is given an adapter or layout manager here.
   */
  @NonNull
  public final RecyclerView productGridView;

  @NonNull
  public final RelativeLayout productSortFy;

  @NonNull
  public final TextView productSortTv;

  @NonNull
  public final RecyclerView productTypeListView;

  @NonNull
  public final EditText redIntEt;

  /**
   * Not a child lookup: bind fills it with the root view itself, so it is the same object getRoot
   * returns. It shares its name with bind's parameter but is typed RelativeLayout rather than
   * View.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout scanDishFl;

  @NonNull
  public final ImageView scanDishIv;

  @NonNull
  public final ImageView scanIv;

  @NonNull
  public final NoDataView searchEmptyVew;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final RecyclerView searchListView;

  @NonNull
  public final FrameLayout searchProductLy;

  @NonNull
  public final SmartRefreshLayout srf;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Private, so every instance comes from bind, with every argument already checked for null. The
   * order of the 33 parameters must match the call in bind. Several share a type, such as
   * TextView, RecyclerView, RelativeLayout and EditText, so a swap among them compiles but binds
   * the wrong fields.
   */
  private FragmentProductListBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout addProductBottomLayout, @NonNull TextView addProductBtn,
      @NonNull RelativeLayout addProductFy, @NonNull TextView addTypeBtn,
      @NonNull RelativeLayout addTypeFy, @NonNull FrameLayout backBtn,
      @NonNull TextView completeSortTv, @NonNull NoDataView emptyGoodsDataView,
      @NonNull FyExpandTopTabView expandView, @NonNull FrameLayout feedingManagementFy,
      @NonNull TextView feedingManagementTv, @NonNull RelativeLayout handIv,
      @NonNull LinearLayout mainProductLy, @NonNull View noView,
      @NonNull RecyclerView productGridView, @NonNull RelativeLayout productSortFy,
      @NonNull TextView productSortTv, @NonNull RecyclerView productTypeListView,
      @NonNull EditText redIntEt, @NonNull RelativeLayout rootView, @NonNull FrameLayout scanDishFl,
      @NonNull ImageView scanDishIv, @NonNull ImageView scanIv,
      @NonNull NoDataView searchEmptyVew, @NonNull EditText searchEt, @NonNull ImageView searchIv,
      @NonNull RelativeLayout searchLayout, @NonNull RecyclerView searchListView,
      @NonNull FrameLayout searchProductLy, @NonNull SmartRefreshLayout srf,
      @NonNull TextView titleTv, @NonNull RelativeLayout topLayout) {
    this.rootLayout = rootLayout;
    this.addProductBottomLayout = addProductBottomLayout;
    this.addProductBtn = addProductBtn;
    this.addProductFy = addProductFy;
    this.addTypeBtn = addTypeBtn;
    this.addTypeFy = addTypeFy;
    this.backBtn = backBtn;
    this.completeSortTv = completeSortTv;
    this.emptyGoodsDataView = emptyGoodsDataView;
    this.expandView = expandView;
    this.feedingManagementFy = feedingManagementFy;
    this.feedingManagementTv = feedingManagementTv;
    this.handIv = handIv;
    this.mainProductLy = mainProductLy;
    this.noView = noView;
    this.productGridView = productGridView;
    this.productSortFy = productSortFy;
    this.productSortTv = productSortTv;
    this.productTypeListView = productTypeListView;
    this.redIntEt = redIntEt;
    this.rootView = rootView;
    this.scanDishFl = scanDishFl;
    this.scanDishIv = scanDishIv;
    this.scanIv = scanIv;
    this.searchEmptyVew = searchEmptyVew;
    this.searchEt = searchEt;
    this.searchIv = searchIv;
    this.searchLayout = searchLayout;
    this.searchListView = searchListView;
    this.searchProductLy = searchProductLy;
    this.srf = srf;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the object passed to bind; the public rootView field holds that same object.
    return rootLayout;
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved into LayoutParams until
    // the root is attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false every time. A given parent only supplies the root's LayoutParams,
    // and any attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
    // Passing true with a null parent fails at addView, so attachToParent requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a missing view throws while the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProductListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Any null lookup breaks out of this labelled block to the exception at the end, so the
    // constructor is reached only when all 32 views were found.
    missingId: {
      // Lookups run in this fixed order, and only the first absent id is reported even if several
      // are missing.
      id = R.id.addProductBottomLayout;
      // findViewById returns the first matching view among the root and its descendants, or null.
      // A match of the wrong type fails with ClassCastException at this assignment, not with a
      // missing-view error.
      LinearLayout addProductBottomLayout = rootView.findViewById(id);
      if (addProductBottomLayout == null) {
        break missingId;
      }

      id = R.id.addProductBtn;
      TextView addProductBtn = rootView.findViewById(id);
      if (addProductBtn == null) {
        break missingId;
      }

      id = R.id.addProductFy;
      RelativeLayout addProductFy = rootView.findViewById(id);
      if (addProductFy == null) {
        break missingId;
      }

      id = R.id.addTypeBtn;
      TextView addTypeBtn = rootView.findViewById(id);
      if (addTypeBtn == null) {
        break missingId;
      }

      id = R.id.addTypeFy;
      RelativeLayout addTypeFy = rootView.findViewById(id);
      if (addTypeFy == null) {
        break missingId;
      }

      id = R.id.backBtn;
      FrameLayout backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.completeSortTv;
      TextView completeSortTv = rootView.findViewById(id);
      if (completeSortTv == null) {
        break missingId;
      }

      id = R.id.emptyGoodsDataView;
      NoDataView emptyGoodsDataView = rootView.findViewById(id);
      if (emptyGoodsDataView == null) {
        break missingId;
      }

      id = R.id.expandView;
      FyExpandTopTabView expandView = rootView.findViewById(id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.feedingManagementFy;
      FrameLayout feedingManagementFy = rootView.findViewById(id);
      if (feedingManagementFy == null) {
        break missingId;
      }

      id = R.id.feedingManagementTv;
      TextView feedingManagementTv = rootView.findViewById(id);
      if (feedingManagementTv == null) {
        break missingId;
      }

      id = R.id.handIv;
      RelativeLayout handIv = rootView.findViewById(id);
      if (handIv == null) {
        break missingId;
      }

      id = R.id.mainProductLy;
      LinearLayout mainProductLy = rootView.findViewById(id);
      if (mainProductLy == null) {
        break missingId;
      }

      id = R.id.noView;
      View noView = rootView.findViewById(id);
      if (noView == null) {
        break missingId;
      }

      id = R.id.productGridView;
      RecyclerView productGridView = rootView.findViewById(id);
      if (productGridView == null) {
        break missingId;
      }

      id = R.id.productSortFy;
      RelativeLayout productSortFy = rootView.findViewById(id);
      if (productSortFy == null) {
        break missingId;
      }

      id = R.id.productSortTv;
      TextView productSortTv = rootView.findViewById(id);
      if (productSortTv == null) {
        break missingId;
      }

      id = R.id.productTypeListView;
      RecyclerView productTypeListView = rootView.findViewById(id);
      if (productTypeListView == null) {
        break missingId;
      }

      id = R.id.redIntEt;
      EditText redIntEt = rootView.findViewById(id);
      if (redIntEt == null) {
        break missingId;
      }

      // The root is cast partway through the lookups. A root that is not a RelativeLayout fails
      // here with ClassCastException, and the ids after this point are never checked.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      // Lookups resume after the cast; a root that passed the cast can still fail on any id from
      // here on.
      id = R.id.scanDishFl;
      FrameLayout scanDishFl = rootView.findViewById(id);
      if (scanDishFl == null) {
        break missingId;
      }

      id = R.id.scanDishIv;
      ImageView scanDishIv = rootView.findViewById(id);
      if (scanDishIv == null) {
        break missingId;
      }

      id = R.id.scanIv;
      ImageView scanIv = rootView.findViewById(id);
      if (scanIv == null) {
        break missingId;
      }

      id = R.id.searchEmptyVew;
      NoDataView searchEmptyVew = rootView.findViewById(id);
      if (searchEmptyVew == null) {
        break missingId;
      }

      // The resource id uses the name search_et while the field is searchEt; renaming the id in
      // the layout means changing this constant, not the field.
      id = R.id.search_et;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchIv;
      ImageView searchIv = rootView.findViewById(id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      RelativeLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchListView;
      RecyclerView searchListView = rootView.findViewById(id);
      if (searchListView == null) {
        break missingId;
      }

      id = R.id.searchProductLy;
      FrameLayout searchProductLy = rootView.findViewById(id);
      if (searchProductLy == null) {
        break missingId;
      }

      id = R.id.srf;
      SmartRefreshLayout srf = rootView.findViewById(id);
      if (srf == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The first argument and rootView1 are the same root view, which fills both rootLayout and
      // the public rootView field.
      return new FragmentProductListBinding((RelativeLayout) rootView, addProductBottomLayout,
          addProductBtn, addProductFy, addTypeBtn, addTypeFy, backBtn, completeSortTv,
          emptyGoodsDataView, expandView, feedingManagementFy, feedingManagementTv, handIv,
          mainProductLy, noView, productGridView, productSortFy, productSortTv,
          productTypeListView, redIntEt, rootView1, scanDishFl, scanDishIv, scanIv, searchEmptyVew,
          searchEt, searchIv, searchLayout, searchListView, searchProductLy, srf, titleTv,
          topLayout);
    }
    // id still holds the failed lookup's value; getResourceName turns it into package:type/entry
    // form, ending for example in id/topLayout when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message names the resource, so no partly filled
    // binding ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
