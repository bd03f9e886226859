/*
 * Inflates the toast_fail_view layout and keeps typed references to its LinearLayout root and to
 * the TextView that carries the framework message id. Both inflate overloads end in bind, which
 * finds that child and throws a NullPointerException naming the id when it is absent, so an
 * instance only exists once both fields are set.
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

public final class ToastFailViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  private ToastFailViewBinding(@NonNull LinearLayout rootView, @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastFailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastFailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the parent only shapes layout params, and a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.toast_fail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastFailViewBinding bind(@NonNull View rootView) {
    @SuppressLint("ResourceType")
    TextView message = rootView.findViewById(android.R.id.message);
    if (message == null) {
      String missingId =
          rootView.getResources().getResourceName(android.R.id.message);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ToastFailViewBinding((LinearLayout) rootView, message);
  }
}
