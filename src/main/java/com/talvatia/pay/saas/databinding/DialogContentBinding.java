/*
 * Binds the dialog_content layout, a LinearLayout root holding a single EditText. The inflate
 * overloads create the views and pass the root to bind, which returns a binding only if
 * ad_phone_number is found.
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

public final class DialogContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText adPhoneNumber;

  private DialogContentBinding(@NonNull LinearLayout rootView, @NonNull EditText adPhoneNumber) {
    this.rootView = rootView;
    this.adPhoneNumber = adPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the layout drops this id, the break below makes bind throw NullPointerException with
      // this id's full resource name, rather than returning a binding with a null field.
      id = R.id.ad_phone_number;
      EditText adPhoneNumber = rootView.findViewById(id);
      if (adPhoneNumber == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new DialogContentBinding((LinearLayout) rootView, adPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
