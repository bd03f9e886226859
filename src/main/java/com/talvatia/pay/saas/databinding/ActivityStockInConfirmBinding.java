/*
 * Holds typed references to the views of the activity_stock_in_confirm layout, so callers reach
 * them without repeated lookups. The inflate methods build the view tree and pass its root to
 * bind, or a caller can call bind on a root that is already inflated. bind resolves every required
 * child by ID and calls the private constructor only after all of them are found, so an instance
 * always has all twenty-seven view fields filled and is otherwise never created. The
 * RelativeLayout root is kept privately and handed out through getRoot.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.talvatia.pay.saas.views.UploadPicView;

public final class ActivityStockInConfirmBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is typed as RelativeLayout because bind casts the
   * root view to that class before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addImgIv;

  @NonNull
  public final TextView addProductBtn;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final EditItemView inStockTimeEI;

  /**
   * Bound from the ID include_title_bar_layout. The field name is the camel-case form of that ID,
   * while most other fields here carry their ID's name unchanged.
   */
  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final TextView nowInStockTv;

  @NonNull
  public final EditText prePriceEt;

  @NonNull
  public final TextView productTotalAmtTv;

  @NonNull
  public final TextView productTotalTv;

  @NonNull
  public final EditItemView remarkEI;

  @NonNull
  public final EditText reviceAdrrEt;

  @NonNull
  public final TextView reviceAdrrTitleTv;

  @NonNull
  public final EditText revicePhoneEt;

  @NonNull
  public final RelativeLayout revicePhoneRl;

  @NonNull
  public final TextView revicePhoneTitleTv;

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
  public final TextView titleTv;

  @NonNull
  public final LinearLayout topLy;

  /**
   * uploadImg1 through uploadImg5 each map to their own ID of the same name, one view per field,
   * and bind looks them up in numeric order.
   */
  @NonNull
  public final UploadPicView uploadImg1;

  @NonNull
  public final UploadPicView uploadImg2;

  @NonNull
  public final UploadPicView uploadImg3;

  @NonNull
  public final UploadPicView uploadImg4;

  @NonNull
  public final UploadPicView uploadImg5;

  /**
   * Called only from bind, after every lookup has returned a non-null view, so it just stores the
   * references and performs no checks of its own.
   */
  private ActivityStockInConfirmBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addImgIv,
      @NonNull TextView addProductBtn, @NonNull LinearLayout bottomLayout,
      @NonNull EditItemView inStockTimeEI, @NonNull TitleBarView includeTitleBarLayout,
      @NonNull TextView nowInStockTv, @NonNull EditText prePriceEt,
      @NonNull TextView productTotalAmtTv, @NonNull TextView productTotalTv,
      @NonNull EditItemView remarkEI, @NonNull EditText reviceAdrrEt,
      @NonNull TextView reviceAdrrTitleTv, @NonNull EditText revicePhoneEt,
      @NonNull RelativeLayout revicePhoneRl, @NonNull TextView revicePhoneTitleTv,
      @NonNull EditItemView shopBusEI, @NonNull EditItemView shopNameEI, @NonNull TextView sqInStockTv,
      @NonNull StockProductListView stockListView, @NonNull TextView title,
      @NonNull TextView titleTv, @NonNull LinearLayout topLy, @NonNull UploadPicView uploadImg1,
      @NonNull UploadPicView uploadImg2, @NonNull UploadPicView uploadImg3,
      @NonNull UploadPicView uploadImg4, @NonNull UploadPicView uploadImg5) {
    this.rootView = rootView;
    this.addImgIv = addImgIv;
    this.addProductBtn = addProductBtn;
    this.bottomLayout = bottomLayout;
    this.inStockTimeEI = inStockTimeEI;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.nowInStockTv = nowInStockTv;
    this.prePriceEt = prePriceEt;
    this.productTotalAmtTv = productTotalAmtTv;
    this.productTotalTv = productTotalTv;
    this.remarkEI = remarkEI;
    this.reviceAdrrEt = reviceAdrrEt;
    this.reviceAdrrTitleTv = reviceAdrrTitleTv;
    this.revicePhoneEt = revicePhoneEt;
    this.revicePhoneRl = revicePhoneRl;
    this.revicePhoneTitleTv = revicePhoneTitleTv;
    this.shopBusEI = shopBusEI;
    this.shopNameEI = shopNameEI;
    this.sqInStockTv = sqInStockTv;
    this.stockListView = stockListView;
    this.title = title;
    this.titleTv = titleTv;
    this.topLy = topLy;
    this.uploadImg1 = uploadImg1;
    this.uploadImg2 = uploadImg2;
    this.uploadImg3 = uploadImg3;
    this.uploadImg4 = uploadImg4;
    this.uploadImg5 = uploadImg5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout parameters from a container and is not attached
   * anywhere. This is the same as inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityStockInConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockInConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build layout parameters suited to parent while
    // leaving attachment to the explicit addView below. The returned view is therefore the
    // layout's own top view, not parent.
    View root = inflater.inflate(R.layout.activity_stock_in_confirm, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is found with findViewById on rootView, which searches rootView and its
   * descendants, and is then cast to the field's declared type. A view of another class under a
   * known ID therefore fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityStockInConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // The labeled block is the single failure exit. Each break leaves id holding the ID whose
    // lookup returned null, while full success returns from inside the block, so the code after it
    // runs only on failure.
    missingId: {
      // The order of these lookups decides which ID is reported when several views are absent. For
      // example, if both title and uploadImg3 are missing, title is checked first and is the one
      // named.
      id = R.id.addImgIv;
      ImageView addImgIv = (ImageView) rootView.findViewById(id);
      if (addImgIv == null) {
        break missingId;
      }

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

      id = R.id.prePriceEt;
      EditText prePriceEt = (EditText) rootView.findViewById(id);
      if (prePriceEt == null) {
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

      id = R.id.reviceAdrrEt;
      EditText reviceAdrrEt = (EditText) rootView.findViewById(id);
      if (reviceAdrrEt == null) {
        break missingId;
      }

      id = R.id.reviceAdrrTitleTv;
      TextView reviceAdrrTitleTv = (TextView) rootView.findViewById(id);
      if (reviceAdrrTitleTv == null) {
        break missingId;
      }

      id = R.id.revicePhoneEt;
      EditText revicePhoneEt = (EditText) rootView.findViewById(id);
      if (revicePhoneEt == null) {
        break missingId;
      }

      id = R.id.revicePhoneRl;
      RelativeLayout revicePhoneRl = (RelativeLayout) rootView.findViewById(id);
      if (revicePhoneRl == null) {
        break missingId;
      }

      id = R.id.revicePhoneTitleTv;
      TextView revicePhoneTitleTv = (TextView) rootView.findViewById(id);
      if (revicePhoneTitleTv == null) {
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

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topLy;
      LinearLayout topLy = (LinearLayout) rootView.findViewById(id);
      if (topLy == null) {
        break missingId;
      }

      // If only uploadImg4 is absent, uploadImg1 to uploadImg3 succeed, the break happens at
      // uploadImg4, and the error names that ID.
      id = R.id.uploadImg1;
      UploadPicView uploadImg1 = (UploadPicView) rootView.findViewById(id);
      if (uploadImg1 == null) {
        break missingId;
      }

      id = R.id.uploadImg2;
      UploadPicView uploadImg2 = (UploadPicView) rootView.findViewById(id);
      if (uploadImg2 == null) {
        break missingId;
      }

      id = R.id.uploadImg3;
      UploadPicView uploadImg3 = (UploadPicView) rootView.findViewById(id);
      if (uploadImg3 == null) {
        break missingId;
      }

      id = R.id.uploadImg4;
      UploadPicView uploadImg4 = (UploadPicView) rootView.findViewById(id);
      if (uploadImg4 == null) {
        break missingId;
      }

      id = R.id.uploadImg5;
      UploadPicView uploadImg5 = (UploadPicView) rootView.findViewById(id);
      if (uploadImg5 == null) {
        break missingId;
      }

      // Reached only when every child was found. rootView must itself be a RelativeLayout, or this
      // cast throws ClassCastException even though all lookups passed.
      return new ActivityStockInConfirmBinding((RelativeLayout) rootView, addImgIv, addProductBtn,
          bottomLayout, inStockTimeEI, includeTitleBarLayout, nowInStockTv, prePriceEt,
          productTotalAmtTv, productTotalTv, remarkEI, reviceAdrrEt, reviceAdrrTitleTv,
          revicePhoneEt, revicePhoneRl, revicePhoneTitleTv, shopBusEI, shopNameEI, sqInStockTv,
          stockListView, title, titleTv, topLy, uploadImg1, uploadImg2, uploadImg3, uploadImg4,
          uploadImg5);
    }
    // For example, if remarkEI is absent, id still equals R.id.remarkEI at the break, and
    // getResourceName turns it into its full package:type/entry name, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means every caller of inflate or bind gets either a
    // complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
