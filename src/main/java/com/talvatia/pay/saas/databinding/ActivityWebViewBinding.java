/*
 * Wraps the inflated activity_web_view layout, exposing a ProgressbarWebView child and the
 * RelativeLayout root, which is also published as webLayout. inflate builds the layout, optionally
 * adds it to a parent and passes the root to bind, which needs only the single lookup of
 * fyWebView.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.webView.ProgressbarWebView;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressbarWebView fyWebView;

  @NonNull
  public final RelativeLayout webLayout;

  private ActivityWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressbarWebView fyWebView, @NonNull RelativeLayout webLayout) {
    this.rootView = rootView;
    this.fyWebView = fyWebView;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, reaches bind; attaching with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id = R.id.fyWebView;
    ProgressbarWebView fyWebView = rootView.findViewById(id);
    if (fyWebView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // webLayout is the root itself, so it and getRoot() return one object. No lookup is made for
    // it, and the cast throws ClassCastException if the root is another type.
    RelativeLayout webLayout = (RelativeLayout) rootView;

    return new ActivityWebViewBinding((RelativeLayout) rootView, fyWebView, webLayout);
  }
}
