/*
 * Inflates the view_define_recharge_type layout and binds its LinearLayout root and three EditText
 * fields: biliInputEt, manualFreeAmtEt and manualFreePonitEt. bind searches for them in that order
 * and stops at the first gap, turning that id's resource name into a NullPointerException, so
 * callers either get all three inputs or no binding at all.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ViewDefineRechargeTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText biliInputEt;

  @NonNull
  public final EditText manualFreeAmtEt;

  @NonNull
  public final EditText manualFreePonitEt;

  private ViewDefineRechargeTypeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText biliInputEt, @NonNull EditText manualFreeAmtEt,
      @NonNull EditText manualFreePonitEt) {
    this.rootView = rootView;
    this.biliInputEt = biliInputEt;
    this.manualFreeAmtEt = manualFreeAmtEt;
    this.manualFreePonitEt = manualFreePonitEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDefineRechargeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDefineRechargeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_define_recharge_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDefineRechargeTypeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // The order of the three blocks decides which id is reported when several are missing; with
    // none of them present only biliInputEt is named.
    missingId: {
      id = R.id.biliInputEt;
      // Each result is cast to EditText by the assignment, so a view with this id of another class
      // throws ClassCastException rather than reaching the null check.
      EditText biliInputEt = rootView.findViewById(id);
      if (biliInputEt == null) {
        break missingId;
      }

      id = R.id.manualFreeAmtEt;
      EditText manualFreeAmtEt = rootView.findViewById(id);
      if (manualFreeAmtEt == null) {
        break missingId;
      }

      id = R.id.manualFreePonitEt;
      EditText manualFreePonitEt = rootView.findViewById(id);
      if (manualFreePonitEt == null) {
        break missingId;
      }

      return new ViewDefineRechargeTypeBinding((LinearLayout) rootView, biliInputEt,
          manualFreeAmtEt, manualFreePonitEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
