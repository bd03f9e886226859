/*
 * Holds the views of the dialog_spinner layout, a LinearLayout root with a ListView between two
 * buttons, as typed final fields. inflate creates the tree and passes the root to bind. bind looks
 * up the three children in a fixed order and throws, naming the first absent one, unless all
 * exist. The binding is immutable once built.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ListView spinListView;

  @NonNull
  public final Button submitBtn;

  private DialogSpinnerBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull ListView spinListView, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.spinListView = spinListView;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree detached and without parent layout params; the caller adds getRoot()
    // wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value the dialog root instead of the parent.
    View root = inflater.inflate(R.layout.dialog_spinner, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or a NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpinnerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.spinListView;
      ListView spinListView = rootView.findViewById(id);
      if (spinListView == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      // All three children exist at this point. The cast throws ClassCastException when the root
      // is not a LinearLayout.
      return new DialogSpinnerBinding((LinearLayout) rootView, cancelBtn, spinListView, submitBtn);
    }
    // If only submitBtn is absent, id holds its value and the message ends with id/submitBtn,
    // after cancelBtn and spinListView were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
