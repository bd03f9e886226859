/*
 * Binds layout dialog_select_cashier_list_layout, whose root is a LinearLayout, to six required
 * child views. Either inflate overload builds the tree and hands its root to bind. bind finds each
 * child by id and passes them to the private constructor. A missing child stops bind with a
 * NullPointerException carrying its resource name, so no binding is returned with a null field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class DialogSelectCashierListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ScrollView cashierSv;

  @NonNull
  public final EditText pwdEt;

  @NonNull
  public final Button submitBtn;

  /**
   * The type comes from the com.zhy.view.flowlayout library. A view under this id of any other
   * class makes the lookup in bind throw ClassCastException.
   */
  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * cancelBtn and submitBtn are both Buttons, so the argument order in bind's call must match this
   * list or the two would swap without a compile error.
   */
  private DialogSelectCashierListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelBtn, @NonNull ScrollView cashierSv, @NonNull EditText pwdEt,
      @NonNull Button submitBtn, @NonNull TagFlowLayout tagFlowLayout,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.cashierSv = cashierSv;
    this.pwdEt = pwdEt;
    this.submitBtn = submitBtn;
    this.tagFlowLayout = tagFlowLayout;
    this.titleTv = titleTv;
  }

  /**
   * Narrowed to LinearLayout, the same type bind casts the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCashierListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCashierListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params and returns the layout root; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_select_cashier_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCashierListLayoutBinding bind(@NonNull View rootView) {
    // Look up every required child; the first one missing ends the block with its id.
    int id;
    // Example: if cancelBtn and cashierSv are found but pwdEt is not, id is R.id.pwdEt when the
    // block ends. The last three lookups are skipped, and the thrown message names pwdEt.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cashierSv;
      ScrollView cashierSv = rootView.findViewById(id);
      if (cashierSv == null) {
        break missingId;
      }

      id = R.id.pwdEt;
      EditText pwdEt = rootView.findViewById(id);
      if (pwdEt == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tagFlowLayout;
      TagFlowLayout tagFlowLayout = rootView.findViewById(id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other class.
      return new DialogSelectCashierListLayoutBinding((LinearLayout) rootView, cancelBtn, cashierSv,
          pwdEt, submitBtn, tagFlowLayout, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
