/*
 * Gives typed access to the views of the dialog_attri_spinner layout, whose root is a LinearLayout
 * holding a ListView. Both inflate overloads finish in bind, which looks up spinListView under the
 * root and either builds the binding or throws.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogAttriSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView spinListView;

  private DialogAttriSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull ListView spinListView) {
    this.rootView = rootView;
    this.spinListView = spinListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttriSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttriSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false, so it returns the layout root itself, which is what
    // bind needs, while parent still supplies layout parameters; parent must be non-null whenever
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_attri_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttriSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // A successful lookup returns from inside this labeled block, and a null result breaks out to
    // the throw below with id still set to the failing lookup.
    missingId: {
      id = R.id.spinListView;
      ListView spinListView = (ListView) rootView.findViewById(id);
      if (spinListView == null) {
        break missingId;
      }

      return new DialogAttriSpinnerBinding((LinearLayout) rootView, spinListView);
    }
    // getResourceName turns the numeric id into a readable name of the form
    // package:id/spinListView for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
