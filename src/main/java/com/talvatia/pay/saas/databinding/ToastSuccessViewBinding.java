/*
 * Inflates the toast_success_view layout and binds its LinearLayout root and one TextView found by
 * the framework message id; a layout lacking that child makes bind throw instead of returning a
 * partial binding.
 */
package com.talvatia.pay.saas.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ToastSuccessViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  private ToastSuccessViewBinding(@NonNull LinearLayout rootView, @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastSuccessViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastSuccessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_success_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastSuccessViewBinding bind(@NonNull View rootView) {
    // The lookup uses android.R.id.message, not an app id, so the layout's TextView must carry
    // that framework id, and a failure reports it under the android package.
    @SuppressLint("ResourceType")
    TextView message = rootView.findViewById(android.R.id.message);
    if (message == null) {
      String missingId =
          rootView.getResources().getResourceName(android.R.id.message);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes a LinearLayout root; any other root type throws ClassCastException here
    // even though the child was found.
    return new ToastSuccessViewBinding((LinearLayout) rootView, message);
  }
}
