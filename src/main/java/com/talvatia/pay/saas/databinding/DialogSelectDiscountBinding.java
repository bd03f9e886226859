/*
 * Binds layout dialog_select_discount, a RelativeLayout root, to six required children, including
 * a NoDataView from the app's views package and a TagFlowLayout from the com.zhy flowlayout
 * library. Either inflate overload builds the tree and passes its root to bind. bind looks up each
 * child by id and passes them to the private constructor. A missing child ends bind with a
 * NullPointerException naming it, so a returned binding has no null field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class DialogSelectDiscountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout, unlike submit, which is a Button. If the view under this id is
   * another class, bind's lookup throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout cancel;

  @NonNull
  public final ScrollView cashierSv;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final Button submit;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Argument order must match bind's call; cancel and the root are both RelativeLayouts, so a swap
   * would compile.
   */
  private DialogSelectDiscountBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cancel, @NonNull ScrollView cashierSv,
      @NonNull NoDataView noDataView, @NonNull Button submit, @NonNull TagFlowLayout tagFlowLayout,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cashierSv = cashierSv;
    this.noDataView = noDataView;
    this.submit = submit;
    this.tagFlowLayout = tagFlowLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent, and the layout root is returned for bind. addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDiscountBinding bind(@NonNull View rootView) {
    // Look up every required child; the first one missing ends the block with its id.
    int id;
    // Example: with cancel and cashierSv present but noDataView missing, the block ends with id ==
    // R.id.noDataView. The thrown message then ends in id/noDataView, and submit, tagFlowLayout
    // and titleTv are not searched.
    missingId: {
      id = R.id.cancel;
      RelativeLayout cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cashierSv;
      ScrollView cashierSv = rootView.findViewById(id);
      if (cashierSv == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = rootView.findViewById(id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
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

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new DialogSelectDiscountBinding((RelativeLayout) rootView, cancel, cashierSv,
          noDataView, submit, tagFlowLayout, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
