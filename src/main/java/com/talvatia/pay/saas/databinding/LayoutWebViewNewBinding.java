/*
 * Gives typed access to the views of the layout_web_view_new layout. inflate inflates it and hands
 * the root to bind, which looks up a web view, a refresh image, a title bar and a progress bar by
 * ID and constructs the binding only when all four exist. The progress bar's resource ID is
 * written in snake_case while its field is camelCase, so the two differ in spelling.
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

public final class LayoutWebViewNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomWebView cWebView;

  @NonNull
  public final ImageView refreshBtn;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final ProgressBar webViewProgressBar;

  private LayoutWebViewNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomWebView cWebView, @NonNull ImageView refreshBtn,
      @NonNull TitleBarView titleBar, @NonNull ProgressBar webViewProgressBar) {
    this.rootView = rootView;
    this.cWebView = cWebView;
    this.refreshBtn = refreshBtn;
    this.titleBar = titleBar;
    this.webViewProgressBar = webViewProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own ConstraintLayout root, which
    // bind later casts, even when a container is given.
    View root = inflater.inflate(R.layout.layout_web_view_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebViewNewBinding bind(@NonNull View rootView) {
    // Looks up each required view; on a miss, id holds the one not found.
    int id;
    missingId: {
      id = R.id.cWebView;
      CustomWebView cWebView = rootView.findViewById(id);
      if (cWebView == null) {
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

      // The ID is web_view_progress_bar while the field is webViewProgressBar; renaming the ID in
      // the layout means updating this reference to match.
      id = R.id.web_view_progress_bar;
      ProgressBar webViewProgressBar = rootView.findViewById(id);
      if (webViewProgressBar == null) {
        break missingId;
      }

      return new LayoutWebViewNewBinding((ConstraintLayout) rootView, cWebView, refreshBtn,
          titleBar, webViewProgressBar);
    }
    // Only reached through a break above; id then holds the last ID assigned, which is the lookup
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
