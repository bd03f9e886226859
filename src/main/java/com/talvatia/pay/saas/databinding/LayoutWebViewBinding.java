/*
 * Gives typed access to the views of the layout_web_view layout in the same way as the other
 * bindings here. inflate inflates the layout and passes its root to bind, which finds four child
 * views by ID and builds the instance only if all are present; otherwise it throws a
 * NullPointerException that names the first missing ID.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;
import com.talvatia.pay.saas.views.webView.CustomWebView;

public final class LayoutWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomWebView cWebView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView refreshBtn;

  @NonNull
  public final TitleBarView titleBar;

  private LayoutWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull CustomWebView cWebView,
      @NonNull ProgressBar progressBar, @NonNull ImageView refreshBtn,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.cWebView = cWebView;
    this.progressBar = progressBar;
    this.refreshBtn = refreshBtn;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form has no container, so the returned root is unattached and has no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_web_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; on a miss, id holds the one not found.
    int id;
    missingId: {
      id = R.id.cWebView;
      // findViewById returns a generic type that is cast at this assignment, so a view with this
      // ID that is not a CustomWebView throws ClassCastException here instead of taking the null
      // branch.
      CustomWebView cWebView = rootView.findViewById(id);
      if (cWebView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refreshBtn;
      ImageView refreshBtn = rootView.findViewById(id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view.
      return new LayoutWebViewBinding((ConstraintLayout) rootView, cWebView, progressBar,
          refreshBtn, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
