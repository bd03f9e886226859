/*
 * Wraps the dialog_shop_verify_layout tree, whose root is a LinearLayout, in an object exposing
 * its four children as final fields. inflate creates the tree, optionally attaches it to a parent,
 * and passes the root to bind. bind finds each child by id and stops at the first absent one with
 * an exception naming it. Callers then read pwdEt and the buttons from the fields.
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

public final class DialogShopVerifyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final EditText pwdEt;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView titleTv;

  private DialogShopVerifyLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull EditText pwdEt, @NonNull Button submitBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.pwdEt = pwdEt;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopVerifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the root's layout_ attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopVerifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the layout root itself. The parent, when
    // given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_shop_verify_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise a
      // NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopVerifyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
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

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // All four children were found. This cast throws ClassCastException if the layout's root is
      // not a LinearLayout.
      return new DialogShopVerifyLayoutBinding((LinearLayout) rootView, cancelBtn, pwdEt, submitBtn,
          titleTv);
    }
    // For example, with cancelBtn present but pwdEt absent, id still holds the pwdEt id and the
    // message ends with id/pwdEt. Later lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
