/*
 * Binds eight child views of the activity_select_role layout, under a ConstraintLayout root, to
 * public final fields: five ImageViews, two TextViews and a RelativeLayout. inflate builds the
 * view tree and passes its root to bind. bind looks each id up in order and builds the object only
 * after all eight are found. The first absent id stops the lookups and is reported by its resource
 * name in a NullPointerException.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ActivitySelectRoleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cashierCv;

  @NonNull
  public final TextView hint1Tv;

  @NonNull
  public final ImageView managerCv;

  /**
   * The lookup in bind uses an id with exactly the spelling seleclRoleIvBackIv, so renaming it in
   * only the layout or only this class breaks binding.
   */
  @NonNull
  public final ImageView seleclRoleIvBackIv;

  @NonNull
  public final ImageView selectCashierIv;

  @NonNull
  public final ImageView selectManagerIv;

  @NonNull
  public final TextView titile1;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only with views it
   * has already checked non-null.
   */
  private ActivitySelectRoleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cashierCv,
      @NonNull TextView hint1Tv, @NonNull ImageView managerCv,
      @NonNull ImageView seleclRoleIvBackIv, @NonNull ImageView selectCashierIv,
      @NonNull ImageView selectManagerIv, @NonNull TextView titile1,
      @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.cashierCv = cashierCv;
    this.hint1Tv = hint1Tv;
    this.managerCv = managerCv;
    this.seleclRoleIvBackIv = seleclRoleIvBackIv;
    this.selectCashierIv = selectCashierIv;
    this.selectManagerIv = selectManagerIv;
    this.titile1 = titile1;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, while addView below does the attaching; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_select_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectRoleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each step sets id before the lookup, so a break leaves id at the view that was absent. For
    // instance, with cashierCv and hint1Tv present but managerCv missing, the message names
    // managerCv's resource.
    missingId: {
      id = R.id.cashierCv;
      ImageView cashierCv = rootView.findViewById(id);
      if (cashierCv == null) {
        break missingId;
      }

      id = R.id.hint1Tv;
      TextView hint1Tv = rootView.findViewById(id);
      if (hint1Tv == null) {
        break missingId;
      }

      id = R.id.managerCv;
      ImageView managerCv = rootView.findViewById(id);
      if (managerCv == null) {
        break missingId;
      }

      id = R.id.seleclRoleIvBackIv;
      ImageView seleclRoleIvBackIv = rootView.findViewById(id);
      if (seleclRoleIvBackIv == null) {
        break missingId;
      }

      id = R.id.selectCashierIv;
      ImageView selectCashierIv = rootView.findViewById(id);
      if (selectCashierIv == null) {
        break missingId;
      }

      id = R.id.selectManagerIv;
      ImageView selectManagerIv = rootView.findViewById(id);
      if (selectManagerIv == null) {
        break missingId;
      }

      id = R.id.titile1;
      TextView titile1 = rootView.findViewById(id);
      if (titile1 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivitySelectRoleBinding((ConstraintLayout) rootView, cashierCv, hint1Tv,
          managerCv, seleclRoleIvBackIv, selectCashierIv, selectManagerIv, titile1, titleBar);
    }
    // getResourceName turns the numeric id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
