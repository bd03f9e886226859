/*
 * Binds the function web view screen, made up of a CordovaView, an error panel with its texts,
 * icon and buttons, a progress bar, a refresh control and a TitleBarView, all under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind looks up all twelve child views
 * by id in declaration order and fails on the first one absent. Only a complete set reaches the
 * private constructor, so no field of a returned instance is null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;
import com.talvatia.pay.saas.views.webView.CordovaView;

public final class ActivityFuncWebViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so the layout root must be
   * one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * CordovaView comes from the app's own views.webView package and is held here by its concrete
   * type.
   */
  @NonNull
  public final CordovaView cWebView;

  @NonNull
  public final FrameLayout containerFl;

  @NonNull
  public final TextView errorCodeTv;

  @NonNull
  public final TextView errorHintTv;

  @NonNull
  public final ImageView errorIv;

  @NonNull
  public final RelativeLayout errorRl;

  @NonNull
  public final TextView errorTv;

  /**
   * Held as a TextView even though the name ends in Btn.
   */
  @NonNull
  public final TextView gotoBrowerBtn;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Held as an ImageView, so click handling is attached to an image view rather than a Button.
   */
  @NonNull
  public final ImageView refreshBtn;

  @NonNull
  public final TextView retryBtn;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityFuncWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CordovaView cWebView, @NonNull FrameLayout containerFl,
      @NonNull TextView errorCodeTv, @NonNull TextView errorHintTv, @NonNull ImageView errorIv,
      @NonNull RelativeLayout errorRl, @NonNull TextView errorTv, @NonNull TextView gotoBrowerBtn,
      @NonNull ProgressBar progressBar, @NonNull ImageView refreshBtn, @NonNull TextView retryBtn,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.cWebView = cWebView;
    this.containerFl = containerFl;
    this.errorCodeTv = errorCodeTv;
    this.errorHintTv = errorHintTv;
    this.errorIv = errorIv;
    this.errorRl = errorRl;
    this.errorTv = errorTv;
    this.gotoBrowerBtn = gotoBrowerBtn;
    this.progressBar = progressBar;
    this.refreshBtn = refreshBtn;
    this.retryBtn = retryBtn;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuncWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuncWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's LayoutParams; attaching, if asked, happens
    // below.
    View root = inflater.inflate(R.layout.activity_func_web_view, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuncWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup first stores its id; after a break, id tells the error path which of the
      // twelve views was missing, for example R.id.progressBar if only that one is absent.
      id = R.id.cWebView;
      CordovaView cWebView = rootView.findViewById(id);
      if (cWebView == null) {
        break missingId;
      }

      id = R.id.containerFl;
      FrameLayout containerFl = rootView.findViewById(id);
      if (containerFl == null) {
        break missingId;
      }

      id = R.id.errorCodeTv;
      TextView errorCodeTv = rootView.findViewById(id);
      if (errorCodeTv == null) {
        break missingId;
      }

      id = R.id.errorHintTv;
      TextView errorHintTv = rootView.findViewById(id);
      if (errorHintTv == null) {
        break missingId;
      }

      id = R.id.errorIv;
      ImageView errorIv = rootView.findViewById(id);
      if (errorIv == null) {
        break missingId;
      }

      id = R.id.errorRl;
      RelativeLayout errorRl = rootView.findViewById(id);
      if (errorRl == null) {
        break missingId;
      }

      id = R.id.errorTv;
      TextView errorTv = rootView.findViewById(id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.gotoBrowerBtn;
      TextView gotoBrowerBtn = rootView.findViewById(id);
      if (gotoBrowerBtn == null) {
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

      id = R.id.retryBtn;
      TextView retryBtn = rootView.findViewById(id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups return non-null; the argument order matches the field
      // order.
      return new ActivityFuncWebViewBinding((ConstraintLayout) rootView, cWebView, containerFl,
          errorCodeTv, errorHintTv, errorIv, errorRl, errorTv, gotoBrowerBtn, progressBar,
          refreshBtn, retryBtn, titleBar);
    }
    // Only the first missing view is named, even if others later in the order are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
