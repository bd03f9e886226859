/*
 * Inflates or wraps the layout_member_discont view tree and holds typed references to its nine
 * named child views, with the RelativeLayout root kept private and returned by getRoot. Both
 * inflate overloads end in bind, which looks up every child by id under the given root and either
 * builds the binding or throws, naming the first id it could not find. The constructor is private,
 * so bind is the only place an instance comes from, and every public field is non-null once it
 * returns.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutMemberDiscontBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomFl;

  @NonNull
  public final TextView canUsePointsTv;

  @NonNull
  public final TextView discountInfoTv;

  @NonNull
  public final TextView pointDisAmtTv;

  @NonNull
  public final LinearLayout pointsLl;

  @NonNull
  public final TextView rightDisAmtTv;

  @NonNull
  public final TextView secTitleNameTv;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView titleNameTv;

  private LayoutMemberDiscontBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottomFl, @NonNull TextView canUsePointsTv,
      @NonNull TextView discountInfoTv, @NonNull TextView pointDisAmtTv,
      @NonNull LinearLayout pointsLl, @NonNull TextView rightDisAmtTv,
      @NonNull TextView secTitleNameTv, @NonNull ImageView selectIv,
      @NonNull TextView titleNameTv) {
    this.rootView = rootView;
    this.bottomFl = bottomFl;
    this.canUsePointsTv = canUsePointsTv;
    this.discountInfoTv = discountInfoTv;
    this.pointDisAmtTv = pointDisAmtTv;
    this.pointsLl = pointsLl;
    this.rightDisAmtTv = rightDisAmtTv;
    this.secTitleNameTv = secTitleNameTv;
    this.selectIv = selectIv;
    this.titleNameTv = titleNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberDiscontBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // own layout attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberDiscontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams from parent while still
    // returning the inflated root; passing true would return parent itself, which bind could not
    // cast to RelativeLayout. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_member_discont, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemberDiscontBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.bottomFl;
      FrameLayout bottomFl = rootView.findViewById(id);
      if (bottomFl == null) {
        break missingId;
      }

      id = R.id.canUsePointsTv;
      TextView canUsePointsTv = rootView.findViewById(id);
      if (canUsePointsTv == null) {
        break missingId;
      }

      id = R.id.discountInfoTv;
      TextView discountInfoTv = rootView.findViewById(id);
      if (discountInfoTv == null) {
        break missingId;
      }

      id = R.id.pointDisAmtTv;
      TextView pointDisAmtTv = rootView.findViewById(id);
      if (pointDisAmtTv == null) {
        break missingId;
      }

      id = R.id.pointsLl;
      LinearLayout pointsLl = rootView.findViewById(id);
      if (pointsLl == null) {
        break missingId;
      }

      id = R.id.rightDisAmtTv;
      TextView rightDisAmtTv = rootView.findViewById(id);
      if (rightDisAmtTv == null) {
        break missingId;
      }

      id = R.id.secTitleNameTv;
      TextView secTitleNameTv = rootView.findViewById(id);
      if (secTitleNameTv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = rootView.findViewById(id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.titleNameTv;
      TextView titleNameTv = rootView.findViewById(id);
      if (titleNameTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root class throws
      // ClassCastException here, after all nine lookups have already succeeded.
      return new LayoutMemberDiscontBinding((RelativeLayout) rootView, bottomFl, canUsePointsTv,
          discountInfoTv, pointDisAmtTv, pointsLl, rightDisAmtTv, secTitleNameTv, selectIv,
          titleNameTv);
    }
    // id still holds the lookup that failed: if bottomFl is found but canUsePointsTv is not, the
    // message ends with the full resource name in package:id/canUsePointsTv form, and the
    // remaining ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
