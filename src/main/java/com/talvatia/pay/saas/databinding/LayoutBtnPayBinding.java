/*
 * Binds R.layout.layout_btn_pay to a LinearLayout root with three TextView children:
 * discountAmtTv, realAmtTv and sumbitBtn. bind finds them by id in that order and builds the
 * instance only if all exist. Otherwise it throws a NullPointerException that names the first
 * missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutBtnPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView discountAmtTv;

  @NonNull
  public final TextView realAmtTv;

  /**
   * Declared as a TextView, so the layout may hold a TextView or any subclass such as Button under
   * this id.
   */
  @NonNull
  public final TextView sumbitBtn;

  private LayoutBtnPayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView discountAmtTv, @NonNull TextView realAmtTv,
      @NonNull TextView sumbitBtn) {
    this.rootView = rootView;
    this.discountAmtTv = discountAmtTv;
    this.realAmtTv = realAmtTv;
    this.sumbitBtn = sumbitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBtnPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBtnPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, which throws if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.layout_btn_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBtnPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.discountAmtTv;
      TextView discountAmtTv = rootView.findViewById(id);
      if (discountAmtTv == null) {
        break missingId;
      }

      id = R.id.realAmtTv;
      TextView realAmtTv = rootView.findViewById(id);
      if (realAmtTv == null) {
        break missingId;
      }

      id = R.id.sumbitBtn;
      TextView sumbitBtn = rootView.findViewById(id);
      if (sumbitBtn == null) {
        break missingId;
      }

      // All three lookups succeeded here; the root cast throws ClassCastException if the layout's
      // top view is not a LinearLayout.
      return new LayoutBtnPayBinding((LinearLayout) rootView, discountAmtTv, realAmtTv, sumbitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
