/*
 * Gives typed access to the views of the dialog_busi_model_layout layout under a RelativeLayout
 * root: a RecyclerView, a LinearLayout and two Buttons. The inflate overloads build the tree and
 * call bind, which resolves the four children or throws naming the first one missing.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogBusiModelLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final RecyclerView busiGridView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button submitBtn;

  private DialogBusiModelLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnLayout, @NonNull RecyclerView busiGridView,
      @NonNull Button cancelBtn, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.busiGridView = busiGridView;
    this.cancelBtn = cancelBtn;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBusiModelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBusiModelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root for bind while parent still
    // sets the layout parameters; parent must be non-null when attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_busi_model_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBusiModelLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order btnLayout, busiGridView, cancelBtn, submitBtn; the first null
    // breaks out with id still holding that lookup's id, and any later lookups are skipped.
    missingId: {
      id = R.id.btnLayout;
      LinearLayout btnLayout = (LinearLayout) rootView.findViewById(id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.busiGridView;
      RecyclerView busiGridView = (RecyclerView) rootView.findViewById(id);
      if (busiGridView == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = (Button) rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = (Button) rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      // The RelativeLayout cast holds only when the root element of the layout has that type; any
      // other root makes bind throw a ClassCastException even after all four children were found.
      return new DialogBusiModelLayoutBinding((RelativeLayout) rootView, btnLayout, busiGridView,
          cancelBtn, submitBtn);
    }
    // For example, a tree without submitBtn passes the first three lookups, and the exception
    // message ends with package:id/submitBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
