/*
 * Holds typed references to the views of the activity_dialog_test layout, whose root is a
 * LinearLayout. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up twelve child views by id in a fixed order and constructs the binding only once every
 * one of them is found. The first lookup that returns null aborts with a NullPointerException
 * naming that id, so a caller never receives a binding with a null field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ActivityDialogTestBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bottomLeftEt;

  @NonNull
  public final EditText bottomRightEt;

  @NonNull
  public final Button buyGoodsConfirm;

  @NonNull
  public final Button countDownDialog;

  @NonNull
  public final Button deviceDialog;

  @NonNull
  public final EditText enterPrice;

  @NonNull
  public final EditText keyboard;

  @NonNull
  public final TextView keyboardTv;

  @NonNull
  public final EditText leftEt;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final Button tagDialog;

  @NonNull
  public final Button tipsDialog;

  /**
   * Private so that instances come only from bind, after each argument has passed its null check.
   */
  private ActivityDialogTestBinding(@NonNull LinearLayout rootView, @NonNull EditText bottomLeftEt,
      @NonNull EditText bottomRightEt, @NonNull Button buyGoodsConfirm,
      @NonNull Button countDownDialog, @NonNull Button deviceDialog, @NonNull EditText enterPrice,
      @NonNull EditText keyboard, @NonNull TextView keyboardTv, @NonNull EditText leftEt,
      @NonNull TextView remarkTv, @NonNull Button tagDialog, @NonNull Button tipsDialog) {
    this.rootView = rootView;
    this.bottomLeftEt = bottomLeftEt;
    this.bottomRightEt = bottomRightEt;
    this.buyGoodsConfirm = buyGoodsConfirm;
    this.countDownDialog = countDownDialog;
    this.deviceDialog = deviceDialog;
    this.enterPrice = enterPrice;
    this.keyboard = keyboard;
    this.keyboardTv = keyboardTv;
    this.leftEt = leftEt;
    this.remarkTv = remarkTv;
    this.tagDialog = tagDialog;
    this.tipsDialog = tipsDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the root's layout_
    // attributes are dropped and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while still
    // returning the inflated root. With true it would return parent itself, which bind could not
    // treat as this layout's root.
    View root = inflater.inflate(R.layout.activity_dialog_test, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this labelled block skips the return and falls through to the throw below,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.bottomLeftEt;
      // findViewById searches rootView and its descendants, and its generic result is cast to
      // EditText. A view of another type under this id therefore fails with ClassCastException
      // rather than null.
      EditText bottomLeftEt = rootView.findViewById(id);
      if (bottomLeftEt == null) {
        break missingId;
      }

      id = R.id.bottomRightEt;
      EditText bottomRightEt = rootView.findViewById(id);
      if (bottomRightEt == null) {
        break missingId;
      }

      id = R.id.buy_goods_confirm;
      Button buyGoodsConfirm = rootView.findViewById(id);
      if (buyGoodsConfirm == null) {
        break missingId;
      }

      id = R.id.count_down_dialog;
      Button countDownDialog = rootView.findViewById(id);
      if (countDownDialog == null) {
        break missingId;
      }

      id = R.id.device_dialog;
      Button deviceDialog = rootView.findViewById(id);
      if (deviceDialog == null) {
        break missingId;
      }

      id = R.id.enter_price;
      EditText enterPrice = rootView.findViewById(id);
      if (enterPrice == null) {
        break missingId;
      }

      id = R.id.keyboard;
      EditText keyboard = rootView.findViewById(id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.keyboard_tv;
      TextView keyboardTv = rootView.findViewById(id);
      if (keyboardTv == null) {
        break missingId;
      }

      id = R.id.leftEt;
      EditText leftEt = rootView.findViewById(id);
      if (leftEt == null) {
        break missingId;
      }

      id = R.id.remark_tv;
      TextView remarkTv = rootView.findViewById(id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.tag_dialog;
      Button tagDialog = rootView.findViewById(id);
      if (tagDialog == null) {
        break missingId;
      }

      id = R.id.tips_dialog;
      Button tipsDialog = rootView.findViewById(id);
      if (tipsDialog == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast assumes the layout's root is a
      // LinearLayout.
      return new ActivityDialogTestBinding((LinearLayout) rootView, bottomLeftEt, bottomRightEt,
          buyGoodsConfirm, countDownDialog, deviceDialog, enterPrice, keyboard, keyboardTv, leftEt,
          remarkTv, tagDialog, tipsDialog);
    }
    // Example: if bottomLeftEt is found but bottomRightEt is not, id is R.id.bottomRightEt here
    // and the message ends with its full resource name in package:type/entry form. Lookups after
    // the failing one are never attempted, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
