/*
 * Binds the views of the layout_keyboard_discount_dialog_new layout to typed final fields, among
 * them one Button for each digit and one for the point. The inflate methods create the root and
 * hand it to bind, or callers pass an existing root to bind themselves. bind looks up each view by
 * id in a fixed order and throws on the first one absent. When none is absent, it builds the
 * instance through the private constructor, with the root cast to LinearLayout serving as both
 * getRoot and mKeyBoardRootView.
 */
package com.talvatia.pay.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.dialog.R;

public final class LayoutKeyboardDiscountDialogNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed RelativeLayout, so Button methods are not available on it; bind requires the btn_delete
   * view to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout btnDelete;

  @NonNull
  public final Button btnOk;

  /**
   * but0 to but9 and butPoint are separate Buttons, each found under its own id in bind.
   */
  @NonNull
  public final Button but0;

  @NonNull
  public final Button but1;

  @NonNull
  public final Button but2;

  @NonNull
  public final Button but3;

  @NonNull
  public final Button but4;

  @NonNull
  public final Button but5;

  @NonNull
  public final Button but6;

  @NonNull
  public final Button but7;

  @NonNull
  public final Button but8;

  @NonNull
  public final Button but9;

  @NonNull
  public final Button butPoint;

  @NonNull
  public final EditText etSecondTitleLeftResult;

  @NonNull
  public final ImageView ivFirstTitleClose;

  @NonNull
  public final LinearLayout llCenter;

  /**
   * A RelativeLayout here, while LayoutKeyboardDiscountDialogBinding types its ll_keyboard_title
   * as LinearLayout, so code using this field cannot be shared between the two bindings as is.
   */
  @NonNull
  public final RelativeLayout llKeyboardTitle;

  /**
   * Filled with the root itself rather than a looked-up child.
   */
  @NonNull
  public final LinearLayout mKeyBoardRootView;

  @NonNull
  public final TextView tvFirstTitleName;

  @NonNull
  public final TextView tvSecondTitleLeftTop;

  private LayoutKeyboardDiscountDialogNewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnDelete, @NonNull Button btnOk, @NonNull Button but0,
      @NonNull Button but1, @NonNull Button but2, @NonNull Button but3, @NonNull Button but4,
      @NonNull Button but5, @NonNull Button but6, @NonNull Button but7, @NonNull Button but8,
      @NonNull Button but9, @NonNull Button butPoint, @NonNull EditText etSecondTitleLeftResult,
      @NonNull ImageView ivFirstTitleClose, @NonNull LinearLayout llCenter,
      @NonNull RelativeLayout llKeyboardTitle, @NonNull LinearLayout mKeyBoardRootView,
      @NonNull TextView tvFirstTitleName, @NonNull TextView tvSecondTitleLeftTop) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnOk = btnOk;
    this.but0 = but0;
    this.but1 = but1;
    this.but2 = but2;
    this.but3 = but3;
    this.but4 = but4;
    this.but5 = but5;
    this.but6 = but6;
    this.but7 = but7;
    this.but8 = but8;
    this.but9 = but9;
    this.butPoint = butPoint;
    this.etSecondTitleLeftResult = etSecondTitleLeftResult;
    this.ivFirstTitleClose = ivFirstTitleClose;
    this.llCenter = llCenter;
    this.llKeyboardTitle = llKeyboardTitle;
    this.mKeyBoardRootView = mKeyBoardRootView;
    this.tvFirstTitleName = tvFirstTitleName;
    this.tvSecondTitleLeftTop = tvSecondTitleLeftTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboardDiscountDialogNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container LayoutParams and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboardDiscountDialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root; attaching is done below by hand so that
    // bind gets the layout's root and not the parent.
    View root = inflater.inflate(R.layout.layout_keyboard_discount_dialog_new, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboardDiscountDialogNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // id keeps the id of the latest lookup. Any break leaves the block with the failing id for the
    // message; only the return exits it normally.
    missingId: {
      // The lookup order sets the message: if both btn_delete and but5 are absent, only btn_delete
      // is named.
      id = R.id.btn_delete;
      // A view found under this id but of another type throws ClassCastException here instead of
      // breaking out.
      RelativeLayout btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.but0;
      Button but0 = rootView.findViewById(id);
      if (but0 == null) {
        break missingId;
      }

      id = R.id.but1;
      Button but1 = rootView.findViewById(id);
      if (but1 == null) {
        break missingId;
      }

      id = R.id.but2;
      Button but2 = rootView.findViewById(id);
      if (but2 == null) {
        break missingId;
      }

      id = R.id.but3;
      Button but3 = rootView.findViewById(id);
      if (but3 == null) {
        break missingId;
      }

      id = R.id.but4;
      Button but4 = rootView.findViewById(id);
      if (but4 == null) {
        break missingId;
      }

      id = R.id.but5;
      Button but5 = rootView.findViewById(id);
      if (but5 == null) {
        break missingId;
      }

      id = R.id.but6;
      Button but6 = rootView.findViewById(id);
      if (but6 == null) {
        break missingId;
      }

      id = R.id.but7;
      Button but7 = rootView.findViewById(id);
      if (but7 == null) {
        break missingId;
      }

      id = R.id.but8;
      Button but8 = rootView.findViewById(id);
      if (but8 == null) {
        break missingId;
      }

      id = R.id.but9;
      Button but9 = rootView.findViewById(id);
      if (but9 == null) {
        break missingId;
      }

      id = R.id.butPoint;
      Button butPoint = rootView.findViewById(id);
      if (butPoint == null) {
        break missingId;
      }

      id = R.id.et_second_title_left_result;
      EditText etSecondTitleLeftResult = rootView.findViewById(id);
      if (etSecondTitleLeftResult == null) {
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
      RelativeLayout llKeyboardTitle = rootView.findViewById(id);
      if (llKeyboardTitle == null) {
        break missingId;
      }

      // Cast without a lookup; a root that is not a LinearLayout throws ClassCastException rather
      // than the missing-view error.
      LinearLayout mKeyBoardRootView = (LinearLayout) rootView;

      id = R.id.tv_first_title_name;
      TextView tvFirstTitleName = rootView.findViewById(id);
      if (tvFirstTitleName == null) {
        break missingId;
      }

      id = R.id.tv_second_title_left_top;
      TextView tvSecondTitleLeftTop = rootView.findViewById(id);
      if (tvSecondTitleLeftTop == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, giving the same object as mKeyBoardRootView.
      return new LayoutKeyboardDiscountDialogNewBinding((LinearLayout) rootView, btnDelete, btnOk,
          but0, but1, but2, but3, but4, but5, but6, but7, but8, but9, butPoint,
          etSecondTitleLeftResult, ivFirstTitleClose, llCenter, llKeyboardTitle, mKeyBoardRootView,
          tvFirstTitleName, tvSecondTitleLeftTop);
    }
    // Resolves the failing id to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, which callers must catch to recover.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
