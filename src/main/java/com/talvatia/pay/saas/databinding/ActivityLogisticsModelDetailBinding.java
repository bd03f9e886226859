/*
 * Binds the logistics model detail layout to typed fields. inflate parses
 * activity_logistics_model_detail, attaches it to a parent if asked, and hands the root to bind.
 * bind finds 24 views by id in a fixed order and passes them, with the root, to the private
 * constructor. All fields are final and non-null once built, and the first id not found makes bind
 * throw a NullPointerException naming it. Several fields share the EditItemView, UploadPicView,
 * Button and LinearLayout types, so correctness depends on matching lookups, parameters and
 * assignments by position and name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.EditItemView;
import com.talvatia.pay.saas.views.UploadPicView;

public final class ActivityLogisticsModelDetailBinding implements ViewBinding {
  /**
   * This is the layout's top-level view, private and exposed only through getRoot. bind requires
   * it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnRl;

  /**
   * Every view under an id bound to an EditItemView field must be an EditItemView, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditItemView countEI;

  @NonNull
  public final RecyclerView goodsRv;

  @NonNull
  public final EditItemView orderAdrrEI;

  @NonNull
  public final EditItemView orderPhoneEI;

  @NonNull
  public final LinearLayout paidPicLl;

  @NonNull
  public final Button partInStockBtn;

  /**
   * The five UploadPicView fields are ordered Five, Four, One, Three, Two in the constructor and
   * in bind. Arguments must stay in that positional order, because swapping two of them would
   * still compile and bind the wrong pictures.
   */
  @NonNull
  public final UploadPicView picFivePv;

  @NonNull
  public final UploadPicView picFourPv;

  @NonNull
  public final UploadPicView picOnePv;

  @NonNull
  public final UploadPicView picThreePv;

  @NonNull
  public final UploadPicView picTwoPv;

  @NonNull
  public final EditItemView prePayEI;

  @NonNull
  public final EditItemView priceEI;

  @NonNull
  public final Button printeBtn;

  @NonNull
  public final Button rejectBtn;

  @NonNull
  public final EditItemView remarkEI;

  @NonNull
  public final EditItemView shopBusEI;

  @NonNull
  public final EditItemView shopNameEI;

  @NonNull
  public final EditItemView stockOrderNoEI;

  @NonNull
  public final EditItemView stockOrderStatusEI;

  @NonNull
  public final Button submitOrCancelBtn;

  @NonNull
  public final EditItemView timeEI;

  @NonNull
  public final LinearLayout topLy;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. The assignments below copy references only.
   */
  private ActivityLogisticsModelDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnRl, @NonNull EditItemView countEI, @NonNull RecyclerView goodsRv,
      @NonNull EditItemView orderAdrrEI, @NonNull EditItemView orderPhoneEI,
      @NonNull LinearLayout paidPicLl, @NonNull Button partInStockBtn,
      @NonNull UploadPicView picFivePv, @NonNull UploadPicView picFourPv,
      @NonNull UploadPicView picOnePv, @NonNull UploadPicView picThreePv,
      @NonNull UploadPicView picTwoPv, @NonNull EditItemView prePayEI, @NonNull EditItemView priceEI,
      @NonNull Button printeBtn, @NonNull Button rejectBtn, @NonNull EditItemView remarkEI,
      @NonNull EditItemView shopBusEI, @NonNull EditItemView shopNameEI,
      @NonNull EditItemView stockOrderNoEI, @NonNull EditItemView stockOrderStatusEI,
      @NonNull Button submitOrCancelBtn, @NonNull EditItemView timeEI,
      @NonNull LinearLayout topLy) {
    this.rootView = rootView;
    this.btnRl = btnRl;
    this.countEI = countEI;
    this.goodsRv = goodsRv;
    this.orderAdrrEI = orderAdrrEI;
    this.orderPhoneEI = orderPhoneEI;
    this.paidPicLl = paidPicLl;
    this.partInStockBtn = partInStockBtn;
    this.picFivePv = picFivePv;
    this.picFourPv = picFourPv;
    this.picOnePv = picOnePv;
    this.picThreePv = picThreePv;
    this.picTwoPv = picTwoPv;
    this.prePayEI = prePayEI;
    this.priceEI = priceEI;
    this.printeBtn = printeBtn;
    this.rejectBtn = rejectBtn;
    this.remarkEI = remarkEI;
    this.shopBusEI = shopBusEI;
    this.shopNameEI = shopNameEI;
    this.stockOrderNoEI = stockOrderNoEI;
    this.stockOrderStatusEI = stockOrderStatusEI;
    this.submitOrCancelBtn = submitOrCancelBtn;
    this.timeEI = timeEI;
    this.topLy = topLy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed to RelativeLayout, so callers can use the root without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityLogisticsModelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut uses no parent, so the root gets no parent-derived layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogisticsModelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from it while still returning the layout's own root. Attaching then happens via addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_logistics_model_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogisticsModelDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // Every failed lookup breaks out of this labeled block, and id keeps the value that failed,
    // which the error path below reports.
    missingId: {
      id = R.id.btnRl;
      LinearLayout btnRl = rootView.findViewById(id);
      if (btnRl == null) {
        break missingId;
      }

      id = R.id.countEI;
      EditItemView countEI = rootView.findViewById(id);
      if (countEI == null) {
        break missingId;
      }

      id = R.id.goodsRv;
      RecyclerView goodsRv = rootView.findViewById(id);
      if (goodsRv == null) {
        break missingId;
      }

      id = R.id.orderAdrrEI;
      EditItemView orderAdrrEI = rootView.findViewById(id);
      if (orderAdrrEI == null) {
        break missingId;
      }

      id = R.id.orderPhoneEI;
      EditItemView orderPhoneEI = rootView.findViewById(id);
      if (orderPhoneEI == null) {
        break missingId;
      }

      id = R.id.paidPicLl;
      LinearLayout paidPicLl = rootView.findViewById(id);
      if (paidPicLl == null) {
        break missingId;
      }

      id = R.id.partInStockBtn;
      Button partInStockBtn = rootView.findViewById(id);
      if (partInStockBtn == null) {
        break missingId;
      }

      id = R.id.picFivePv;
      // Lookups follow the field order, not the numeric order of the names. If picOnePv and
      // picTwoPv are both missing, the message names picOnePv, because the order is Five, Four,
      // One, Three, Two.
      UploadPicView picFivePv = rootView.findViewById(id);
      if (picFivePv == null) {
        break missingId;
      }

      id = R.id.picFourPv;
      UploadPicView picFourPv = rootView.findViewById(id);
      if (picFourPv == null) {
        break missingId;
      }

      id = R.id.picOnePv;
      UploadPicView picOnePv = rootView.findViewById(id);
      if (picOnePv == null) {
        break missingId;
      }

      id = R.id.picThreePv;
      UploadPicView picThreePv = rootView.findViewById(id);
      if (picThreePv == null) {
        break missingId;
      }

      id = R.id.picTwoPv;
      UploadPicView picTwoPv = rootView.findViewById(id);
      if (picTwoPv == null) {
        break missingId;
      }

      id = R.id.prePayEI;
      EditItemView prePayEI = rootView.findViewById(id);
      if (prePayEI == null) {
        break missingId;
      }

      id = R.id.priceEI;
      EditItemView priceEI = rootView.findViewById(id);
      if (priceEI == null) {
        break missingId;
      }

      id = R.id.printeBtn;
      Button printeBtn = rootView.findViewById(id);
      if (printeBtn == null) {
        break missingId;
      }

      id = R.id.rejectBtn;
      Button rejectBtn = rootView.findViewById(id);
      if (rejectBtn == null) {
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

      id = R.id.stockOrderNoEI;
      EditItemView stockOrderNoEI = rootView.findViewById(id);
      if (stockOrderNoEI == null) {
        break missingId;
      }

      id = R.id.stockOrderStatusEI;
      EditItemView stockOrderStatusEI = rootView.findViewById(id);
      if (stockOrderStatusEI == null) {
        break missingId;
      }

      id = R.id.submitOrCancelBtn;
      Button submitOrCancelBtn = rootView.findViewById(id);
      if (submitOrCancelBtn == null) {
        break missingId;
      }

      id = R.id.timeEI;
      EditItemView timeEI = rootView.findViewById(id);
      if (timeEI == null) {
        break missingId;
      }

      id = R.id.topLy;
      LinearLayout topLy = rootView.findViewById(id);
      if (topLy == null) {
        break missingId;
      }

      // The root is cast only after all 24 lookups succeed. A root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new ActivityLogisticsModelDetailBinding((RelativeLayout) rootView, btnRl, countEI,
          goodsRv, orderAdrrEI, orderPhoneEI, paidPicLl, partInStockBtn, picFivePv, picFourPv,
          picOnePv, picThreePv, picTwoPv, prePayEI, priceEI, printeBtn, rejectBtn, remarkEI,
          shopBusEI, shopNameEI, stockOrderNoEI, stockOrderStatusEI, submitOrCancelBtn, timeEI,
          topLy);
    }
    // This line is reached only by a break. getResourceName converts the failing id to its full
    // resource name for the message, and throws Resources.NotFoundException if the id is unknown
    // to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
