/*
 * Binds the views of the layout_keyboard_discount_dialog layout to typed final fields, so callers
 * reach each view without their own lookups. Callers either use one of the two inflate methods,
 * which end in bind, or pass an existing root straight to bind. bind looks up each required view
 * by id under the root, stops at the first one that is absent and throws, and otherwise passes
 * every view to the private constructor. The root must be a LinearLayout, and it is kept both as
 * the value of getRoot and as mKeyBoardRootView.
 */
package com.talvatia.pay.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.dialog.R;
import com.talvatia.pay.dialog.flowlayout.DiscountFlowLayout;

public final class LayoutKeyboardDiscountDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnEqual;

  @NonNull
  public final Button btnHalfHundred;

  @NonNull
  public final Button btnMinus;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnOneHundred;

  @NonNull
  public final EditText etSecondTitleLeftResult;

  @NonNull
  public final EditText etSecondTitleRithtBottomInPrice;

  @NonNull
  public final GridView gvKeyboard;

  @NonNull
  public final ImageView ivFirstTitleClose;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llKeyboardTitle;

  @NonNull
  public final LinearLayout llMoneyBigger;

  /**
   * Typed RelativeLayout rather than LinearLayout, so code that uses it as a LinearLayout will not
   * compile.
   */
  @NonNull
  public final RelativeLayout llSecondTitleRightInPrice;

  @NonNull
  public final LinearLayout llThirdTitleTags;

  /**
   * Not found by id: bind fills it with the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout mKeyBoardRootView;

  /**
   * A project view type; bind requires the view with id mLlDiscount to be assignable to it.
   */
  @NonNull
  public final DiscountFlowLayout mLlDiscount;

  @NonNull
  public final RelativeLayout thirdTitleRightCountLl;

  @NonNull
  public final TextView thirdTitleRightCountTv;

  @NonNull
  public final TextView tvFirstTitleName;

  @NonNull
  public final TextView tvFirstTitleOldStock;

  @NonNull
  public final TextView tvFirstTitleOldStockNum;

  @NonNull
  public final TextView tvSecondTitleLeftTop;

  @NonNull
  public final TextView tvSecondTitleRithtTopInPrice;

  @NonNull
  public final TextView tvThirdTitleTagsLeft;

  @NonNull
  public final TextView tvThirdTitleTagsRightLabels;

  /**
   * Private, so instances come only from bind, after every view argument has been checked to be
   * non-null.
   */
  private LayoutKeyboardDiscountDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnDelete, @NonNull Button btnEqual, @NonNull Button btnHalfHundred,
      @NonNull Button btnMinus, @NonNull Button btnOk, @NonNull Button btnOneHundred,
      @NonNull EditText etSecondTitleLeftResult, @NonNull EditText etSecondTitleRithtBottomInPrice,
      @NonNull GridView gvKeyboard, @NonNull ImageView ivFirstTitleClose,
      @NonNull LinearLayout llCenter, @NonNull LinearLayout llKeyboardTitle,
      @NonNull LinearLayout llMoneyBigger, @NonNull RelativeLayout llSecondTitleRightInPrice,
      @NonNull LinearLayout llThirdTitleTags, @NonNull LinearLayout mKeyBoardRootView,
      @NonNull DiscountFlowLayout mLlDiscount, @NonNull RelativeLayout thirdTitleRightCountLl,
      @NonNull TextView thirdTitleRightCountTv, @NonNull TextView tvFirstTitleName,
      @NonNull TextView tvFirstTitleOldStock, @NonNull TextView tvFirstTitleOldStockNum,
      @NonNull TextView tvSecondTitleLeftTop, @NonNull TextView tvSecondTitleRithtTopInPrice,
      @NonNull TextView tvThirdTitleTagsLeft, @NonNull TextView tvThirdTitleTagsRightLabels) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnDelete = btnDelete;
    this.btnEqual = btnEqual;
    this.btnHalfHundred = btnHalfHundred;
    this.btnMinus = btnMinus;
    this.btnOk = btnOk;
    this.btnOneHundred = btnOneHundred;
    this.etSecondTitleLeftResult = etSecondTitleLeftResult;
    this.etSecondTitleRithtBottomInPrice = etSecondTitleRithtBottomInPrice;
    this.gvKeyboard = gvKeyboard;
    this.ivFirstTitleClose = ivFirstTitleClose;
    this.llCenter = llCenter;
    this.llKeyboardTitle = llKeyboardTitle;
    this.llMoneyBigger = llMoneyBigger;
    this.llSecondTitleRightInPrice = llSecondTitleRightInPrice;
    this.llThirdTitleTags = llThirdTitleTags;
    this.mKeyBoardRootView = mKeyBoardRootView;
    this.mLlDiscount = mLlDiscount;
    this.thirdTitleRightCountLl = thirdTitleRightCountLl;
    this.thirdTitleRightCountTv = thirdTitleRightCountTv;
    this.tvFirstTitleName = tvFirstTitleName;
    this.tvFirstTitleOldStock = tvFirstTitleOldStock;
    this.tvFirstTitleOldStockNum = tvFirstTitleOldStockNum;
    this.tvSecondTitleLeftTop = tvSecondTitleLeftTop;
    this.tvSecondTitleRithtTopInPrice = tvSecondTitleRithtTopInPrice;
    this.tvThirdTitleTagsLeft = tvThirdTitleTagsLeft;
    this.tvThirdTitleTagsRightLabels = tvThirdTitleTagsRightLabels;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind, whether inflate created it or the caller passed it in.
    return rootView;
  }

  @NonNull
  public static LayoutKeyboardDiscountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboardDiscountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies LayoutParams
    // for the root. Inflating with attaching would return the parent instead of the root, so the
    // root is added by hand and bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.layout_keyboard_discount_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root that was added above stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboardDiscountDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Only the return at the end leaves this block normally; any break falls through to the throw
    // below.
    missingId: {
      // The order of lookups decides what is reported: if btn_add and btn_ok are both absent, the
      // error names btn_add only.
      id = R.id.btn_add;
      // findViewById checks the root and its descendants. A view that has this id but another type
      // raises ClassCastException at this assignment instead of taking the break.
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_equal;
      Button btnEqual = rootView.findViewById(id);
      if (btnEqual == null) {
        break missingId;
      }

      id = R.id.btn_half_hundred;
      Button btnHalfHundred = rootView.findViewById(id);
      if (btnHalfHundred == null) {
        break missingId;
      }

      id = R.id.btn_minus;
      Button btnMinus = rootView.findViewById(id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_one_hundred;
      Button btnOneHundred = rootView.findViewById(id);
      if (btnOneHundred == null) {
        break missingId;
      }

      id = R.id.et_second_title_left_result;
      EditText etSecondTitleLeftResult = rootView.findViewById(id);
      if (etSecondTitleLeftResult == null) {
        break missingId;
      }

      id = R.id.et_second_title_ritht_bottom_in_price;
      EditText etSecondTitleRithtBottomInPrice = rootView.findViewById(id);
      if (etSecondTitleRithtBottomInPrice == null) {
        break missingId;
      }

      id = R.id.gv_keyboard;
      GridView gvKeyboard = rootView.findViewById(id);
      if (gvKeyboard == null) {
        break missingId;
      }

      id = R.id.iv_first_title_close;
      ImageView ivFirstTitleClose = rootView.findViewById(id);
      if (ivFirstTitleClose == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_keyboard_title;
      LinearLayout llKeyboardTitle = rootView.findViewById(id);
      if (llKeyboardTitle == null) {
        break missingId;
      }

      id = R.id.ll_money_bigger;
      LinearLayout llMoneyBigger = rootView.findViewById(id);
      if (llMoneyBigger == null) {
        break missingId;
      }

      // The view under ll_second_title_right_in_price must be a RelativeLayout or a subclass of
      // it, or this assignment fails with ClassCastException.
      id = R.id.ll_second_title_right_in_price;
      RelativeLayout llSecondTitleRightInPrice = rootView.findViewById(id);
      if (llSecondTitleRightInPrice == null) {
        break missingId;
      }

      id = R.id.ll_third_title_tags;
      LinearLayout llThirdTitleTags = rootView.findViewById(id);
      if (llThirdTitleTags == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself is cast, which throws ClassCastException
      // if the layout's root is not a LinearLayout.
      LinearLayout mKeyBoardRootView = (LinearLayout) rootView;

      id = R.id.mLlDiscount;
      DiscountFlowLayout mLlDiscount = rootView.findViewById(id);
      if (mLlDiscount == null) {
        break missingId;
      }

      id = R.id.thirdTitleRightCountLl;
      RelativeLayout thirdTitleRightCountLl = rootView.findViewById(id);
      if (thirdTitleRightCountLl == null) {
        break missingId;
      }

      id = R.id.thirdTitleRightCountTv;
      TextView thirdTitleRightCountTv = rootView.findViewById(id);
      if (thirdTitleRightCountTv == null) {
        break missingId;
      }

      id = R.id.tv_first_title_name;
      TextView tvFirstTitleName = rootView.findViewById(id);
      if (tvFirstTitleName == null) {
        break missingId;
      }

      id = R.id.tv_first_title_old_stock;
      TextView tvFirstTitleOldStock = rootView.findViewById(id);
      if (tvFirstTitleOldStock == null) {
        break missingId;
      }

      id = R.id.tv_first_title_old_stock_num;
      TextView tvFirstTitleOldStockNum = rootView.findViewById(id);
      if (tvFirstTitleOldStockNum == null) {
        break missingId;
      }

      id = R.id.tv_second_title_left_top;
      TextView tvSecondTitleLeftTop = rootView.findViewById(id);
      if (tvSecondTitleLeftTop == null) {
        break missingId;
      }

      id = R.id.tv_second_title_ritht_top_in_price;
      TextView tvSecondTitleRithtTopInPrice = rootView.findViewById(id);
      if (tvSecondTitleRithtTopInPrice == null) {
        break missingId;
      }

      id = R.id.tv_third_title_tags_left;
      TextView tvThirdTitleTagsLeft = rootView.findViewById(id);
      if (tvThirdTitleTagsLeft == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means no lookup broke out.
      id = R.id.tv_third_title_tags_right_labels;
      TextView tvThirdTitleTagsRightLabels = rootView.findViewById(id);
      if (tvThirdTitleTagsRightLabels == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and mKeyBoardRootView are one
      // object.
      return new LayoutKeyboardDiscountDialogBinding((LinearLayout) rootView, btnAdd, btnDelete,
          btnEqual, btnHalfHundred, btnMinus, btnOk, btnOneHundred, etSecondTitleLeftResult,
          etSecondTitleRithtBottomInPrice, gvKeyboard, ivFirstTitleClose, llCenter, llKeyboardTitle,
          llMoneyBigger, llSecondTitleRightInPrice, llThirdTitleTags, mKeyBoardRootView, mLlDiscount,
          thirdTitleRightCountLl, thirdTitleRightCountTv, tvFirstTitleName, tvFirstTitleOldStock,
          tvFirstTitleOldStockNum, tvSecondTitleLeftTop, tvSecondTitleRithtTopInPrice,
          tvThirdTitleTagsLeft, tvThirdTitleTagsRightLabels);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing btn_add is
    // reported as its package followed by :id/btn_add.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so callers of bind or inflate that want to
    // handle a bad layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
