/*
 * Binds the layout_keyboard_confirm_order_dialog tree, rooted at a RelativeLayout, to twenty-two
 * public view fields: buttons, two edit fields, a grid view, an image view, linear layouts, a
 * DiscountFlowLayout and text views. inflate creates the tree and passes it to bind. bind looks up
 * twenty-one IDs one after another, takes the root itself as the twenty-second field, and calls
 * the constructor only once every lookup has succeeded. The first ID that is not found ends the
 * search and is reported by name in a NullPointerException.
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

/**
 * 虚拟键盘确认订单对话框界面绑定类
 * 对应的 XML 文件: layout_keyboard_confirm_order_dialog.xml
 */
public final class LayoutKeyboardConfirmOrderDialogBinding implements ViewBinding {
  /**
   * bind passes the same cast root for both rootView and mKeyBoardRootView, so the two refer to
   * one RelativeLayout object. getRoot returns this one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnHalfHundred;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnOneHundred;

  /**
   * The two EditText fields are filled from the views under et_second_title_left_result and
   * et_second_title_ritht_bottom_in_price. These spellings must match the IDs in R, so renaming an
   * ID in the layout means renaming it here and in bind.
   */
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

  @NonNull
  public final LinearLayout llSecondTitleRightInPrice;

  @NonNull
  public final LinearLayout llThirdTitleTags;

  /**
   * This field is not looked up by ID. bind fills it with the root view itself, so anything done
   * through it acts on the whole dialog tree.
   */
  @NonNull
  public final RelativeLayout mKeyBoardRootView;

  /**
   * This is the only field whose type comes from the project's own package. bind casts the view
   * found under mLlDiscount to DiscountFlowLayout, so the layout must declare that class for this
   * ID.
   */
  @NonNull
  public final DiscountFlowLayout mLlDiscount;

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
   * The parameters follow the field order, and bind passes its views in the same order. Adding a
   * view means changing the field list, this parameter list and the call in bind together.
   */
  private LayoutKeyboardConfirmOrderDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDelete, @NonNull Button btnHalfHundred, @NonNull Button btnOk,
      @NonNull Button btnOneHundred, @NonNull EditText etSecondTitleLeftResult,
      @NonNull EditText etSecondTitleRithtBottomInPrice, @NonNull GridView gvKeyboard,
      @NonNull ImageView ivFirstTitleClose, @NonNull LinearLayout llCenter,
      @NonNull LinearLayout llKeyboardTitle, @NonNull LinearLayout llMoneyBigger,
      @NonNull LinearLayout llSecondTitleRightInPrice, @NonNull LinearLayout llThirdTitleTags,
      @NonNull RelativeLayout mKeyBoardRootView, @NonNull DiscountFlowLayout mLlDiscount,
      @NonNull TextView tvFirstTitleName, @NonNull TextView tvFirstTitleOldStock,
      @NonNull TextView tvFirstTitleOldStockNum, @NonNull TextView tvSecondTitleLeftTop,
      @NonNull TextView tvSecondTitleRithtTopInPrice, @NonNull TextView tvThirdTitleTagsLeft,
      @NonNull TextView tvThirdTitleTagsRightLabels) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnHalfHundred = btnHalfHundred;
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
    this.tvFirstTitleName = tvFirstTitleName;
    this.tvFirstTitleOldStock = tvFirstTitleOldStock;
    this.tvFirstTitleOldStockNum = tvFirstTitleOldStockNum;
    this.tvSecondTitleLeftTop = tvSecondTitleLeftTop;
    this.tvSecondTitleRithtTopInPrice = tvSecondTitleRithtTopInPrice;
    this.tvThirdTitleTagsLeft = tvThirdTitleTagsLeft;
    this.tvThirdTitleTagsRightLabels = tvThirdTitleTagsRightLabels;
  }

  /**
   * The covariant return type lets callers use the RelativeLayout without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboardConfirmOrderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays unattached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboardConfirmOrderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root rather than the parent, which is the view bind must
    // search. The explicit addView does any attaching, and a true flag with a null parent throws a
    // NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.layout_keyboard_confirm_order_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboardConfirmOrderDialogBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being searched. A break out of the labeled block therefore
    // carries the missing ID to the error message below.
    int id;
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_half_hundred;
      Button btnHalfHundred = rootView.findViewById(id);
      if (btnHalfHundred == null) {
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

      id = R.id.ll_second_title_right_in_price;
      LinearLayout llSecondTitleRightInPrice = rootView.findViewById(id);
      if (llSecondTitleRightInPrice == null) {
        break missingId;
      }

      id = R.id.ll_third_title_tags;
      LinearLayout llThirdTitleTags = rootView.findViewById(id);
      if (llThirdTitleTags == null) {
        break missingId;
      }

      // The cast sits between the lookups of ll_third_title_tags and mLlDiscount. A root that is
      // not a RelativeLayout throws a ClassCastException once the first thirteen lookups have
      // passed, before the remaining eight are tried.
      RelativeLayout mKeyBoardRootView = (RelativeLayout) rootView;

      id = R.id.mLlDiscount;
      DiscountFlowLayout mLlDiscount = rootView.findViewById(id);
      if (mLlDiscount == null) {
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

      id = R.id.tv_third_title_tags_right_labels;
      TextView tvThirdTitleTagsRightLabels = rootView.findViewById(id);
      if (tvThirdTitleTagsRightLabels == null) {
        break missingId;
      }

      // This line is reached only when all twenty-one lookups returned views, so every field meets
      // its NonNull annotation.
      return new LayoutKeyboardConfirmOrderDialogBinding((RelativeLayout) rootView, btnDelete,
          btnHalfHundred, btnOk, btnOneHundred, etSecondTitleLeftResult,
          etSecondTitleRithtBottomInPrice, gvKeyboard, ivFirstTitleClose, llCenter, llKeyboardTitle,
          llMoneyBigger, llSecondTitleRightInPrice, llThirdTitleTags, mKeyBoardRootView, mLlDiscount,
          tvFirstTitleName, tvFirstTitleOldStock, tvFirstTitleOldStockNum, tvSecondTitleLeftTop,
          tvSecondTitleRithtTopInPrice, tvThirdTitleTagsLeft, tvThirdTitleTagsRightLabels);
    }
    // If btn_ok is absent, for example, the first two lookups succeed and id is left at
    // R.id.btn_ok. The message then ends with the resource name of btn_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
