/*
 * Binds the web-view activity layout, whose root RelativeLayout holds a WebView and a title bar
 * view, to typed fields. inflate inflates R.layout.activity_origin_web_view and passes the root to
 * bind, which looks up the two child views and throws with the resource name of the first one that
 * is missing.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityOriginWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView fyWebView;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so webLayout and getRoot()
   * return the same object.
   */
  @NonNull
  public final RelativeLayout webLayout;

  private ActivityOriginWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView fyWebView, @NonNull TitleBarView titleBar, @NonNull RelativeLayout webLayout) {
    this.rootView = rootView;
    this.fyWebView = fyWebView;
    this.titleBar = titleBar;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOriginWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOriginWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root; attaching happens
    // below, and only on request.
    View root = inflater.inflate(R.layout.activity_origin_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOriginWebViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.fyWebView;
      WebView fyWebView = rootView.findViewById(id);
      if (fyWebView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is reused instead of being searched for, so this works whatever ID the root
      // carries, but the root must be a RelativeLayout or this cast throws.
      RelativeLayout webLayout = (RelativeLayout) rootView;

      return new ActivityOriginWebViewBinding((RelativeLayout) rootView, fyWebView, titleBar,
          webLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
