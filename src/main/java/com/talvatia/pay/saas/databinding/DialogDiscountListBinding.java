/*
 * Keeps typed references to the views of the discount list dialog, whose root is a RelativeLayout.
 * The inflate methods create the tree from R.layout.dialog_discount_list and give it to bind. bind
 * resolves six children by id, including a ListView and a NoDataView, and builds the instance
 * through the private constructor. Instances come only from bind, so all fields are non-null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

public final class DialogDiscountListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLy;

  @NonNull
  public final TextView discountListCancelBtn;

  @NonNull
  public final TextView discountListConfirmBtn;

  @NonNull
  public final ListView discountListListView;

  @NonNull
  public final NoDataView discountListNoDataView;

  @NonNull
  public final TextView discountListTitleTv;

  private DialogDiscountListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLy, @NonNull TextView discountListCancelBtn,
      @NonNull TextView discountListConfirmBtn, @NonNull ListView discountListListView,
      @NonNull NoDataView discountListNoDataView, @NonNull TextView discountListTitleTv) {
    this.rootView = rootView;
    this.bottomLy = bottomLy;
    this.discountListCancelBtn = discountListCancelBtn;
    this.discountListConfirmBtn = discountListConfirmBtn;
    this.discountListListView = discountListListView;
    this.discountListNoDataView = discountListNoDataView;
    this.discountListTitleTv = discountListTitleTv;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast to use the
   * root's layout type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscountListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for the
    // root from that parent, while attachment is left to the addView call below.
    View root = inflater.inflate(R.layout.dialog_discount_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscountListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // findViewById searches rootView and its descendants; a view with a matching id but another
    // class would throw ClassCastException at the assignment instead of reaching the null check.
    missingId: {
      id = R.id.bottomLy;
      LinearLayout bottomLy = rootView.findViewById(id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.discountListCancelBtn;
      TextView discountListCancelBtn = rootView.findViewById(id);
      if (discountListCancelBtn == null) {
        break missingId;
      }

      id = R.id.discountListConfirmBtn;
      TextView discountListConfirmBtn = rootView.findViewById(id);
      if (discountListConfirmBtn == null) {
        break missingId;
      }

      id = R.id.discountListListView;
      ListView discountListListView = rootView.findViewById(id);
      if (discountListListView == null) {
        break missingId;
      }

      id = R.id.discountListNoDataView;
      NoDataView discountListNoDataView = rootView.findViewById(id);
      if (discountListNoDataView == null) {
        break missingId;
      }

      id = R.id.discountListTitleTv;
      TextView discountListTitleTv = rootView.findViewById(id);
      if (discountListTitleTv == null) {
        break missingId;
      }

      // Only reached when all six lookups returned non-null; the RelativeLayout cast fails if the
      // layout's root is some other type.
      return new DialogDiscountListBinding((RelativeLayout) rootView, bottomLy, discountListCancelBtn,
          discountListConfirmBtn, discountListListView, discountListNoDataView,
          discountListTitleTv);
    }
    // getResourceName turns the int left in id into a name of the form package:id/entry, so the
    // exception message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
