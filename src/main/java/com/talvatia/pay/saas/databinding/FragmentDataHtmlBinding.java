/*
 * Collects the views of the fragment_data_html layout into one object that holds a typed, non-null
 * reference to each required view. The inflate overloads turn the layout resource into a view
 * tree, optionally add it to a parent, and pass the tree to bind. bind looks up fourteen ids under
 * that tree in sorted order and hands them, with the top view, to the private constructor. If any
 * lookup comes back null, bind throws instead, so an instance only exists when every listed view
 * is present.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.webView.CordovaView;

public final class FragmentDataHtmlBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; bind casts the view it receives to ConstraintLayout, so the
   * layout must start with one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final FrameLayout containerFl;

  @NonNull
  public final CordovaView cordovaView;

  @NonNull
  public final NoDataView emptyDataView;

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

  @NonNull
  public final TextView gotoBrowerBtn;

  @NonNull
  public final TextView retryBtn;

  /**
   * Declared as plain View, so bind takes whatever view has the titleBar id without a cast.
   */
  @NonNull
  public final View titleBar;

  @NonNull
  public final RelativeLayout titleBarRl;

  @NonNull
  public final Button updateBtn;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already passed a
   * null check there.
   */
  private FragmentDataHtmlBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull FrameLayout containerFl, @NonNull CordovaView cordovaView,
      @NonNull NoDataView emptyDataView, @NonNull TextView errorCodeTv,
      @NonNull TextView errorHintTv, @NonNull ImageView errorIv, @NonNull RelativeLayout errorRl,
      @NonNull TextView errorTv, @NonNull TextView gotoBrowerBtn, @NonNull TextView retryBtn,
      @NonNull View titleBar, @NonNull RelativeLayout titleBarRl, @NonNull Button updateBtn) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.containerFl = containerFl;
    this.cordovaView = cordovaView;
    this.emptyDataView = emptyDataView;
    this.errorCodeTv = errorCodeTv;
    this.errorHintTv = errorHintTv;
    this.errorIv = errorIv;
    this.errorRl = errorRl;
    this.errorTv = errorTv;
    this.gotoBrowerBtn = gotoBrowerBtn;
    this.retryBtn = retryBtn;
    this.titleBar = titleBar;
    this.titleBarRl = titleBarRl;
    this.updateBtn = updateBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the top view's layout_ attributes are not turned into layout parameters
   * at inflation.
   */
  @NonNull
  public static FragmentDataHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's own top view,
    // which bind needs; a given parent only supplies matching layout parameters, and attaching is
    // done below by hand.
    View root = inflater.inflate(R.layout.fragment_data_html, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataHtmlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The return inside this block is reached only when every lookup succeeds; any break skips it
    // and falls through to the throw with id still holding the failed lookup. Ids are tried in
    // sorted order, so if errorIv and updateBtn are both absent, lookups stop at errorIv and only
    // that name is reported.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = (ImageView) rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.containerFl;
      FrameLayout containerFl = (FrameLayout) rootView.findViewById(id);
      if (containerFl == null) {
        break missingId;
      }

      id = R.id.cordovaView;
      CordovaView cordovaView = (CordovaView) rootView.findViewById(id);
      if (cordovaView == null) {
        break missingId;
      }

      id = R.id.emptyDataView;
      NoDataView emptyDataView = (NoDataView) rootView.findViewById(id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.errorCodeTv;
      TextView errorCodeTv = (TextView) rootView.findViewById(id);
      if (errorCodeTv == null) {
        break missingId;
      }

      id = R.id.errorHintTv;
      TextView errorHintTv = (TextView) rootView.findViewById(id);
      if (errorHintTv == null) {
        break missingId;
      }

      id = R.id.errorIv;
      ImageView errorIv = (ImageView) rootView.findViewById(id);
      if (errorIv == null) {
        break missingId;
      }

      id = R.id.errorRl;
      RelativeLayout errorRl = (RelativeLayout) rootView.findViewById(id);
      if (errorRl == null) {
        break missingId;
      }

      id = R.id.errorTv;
      TextView errorTv = (TextView) rootView.findViewById(id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.gotoBrowerBtn;
      TextView gotoBrowerBtn = (TextView) rootView.findViewById(id);
      if (gotoBrowerBtn == null) {
        break missingId;
      }

      id = R.id.retryBtn;
      TextView retryBtn = (TextView) rootView.findViewById(id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleBarRl;
      RelativeLayout titleBarRl = (RelativeLayout) rootView.findViewById(id);
      if (titleBarRl == null) {
        break missingId;
      }

      id = R.id.updateBtn;
      Button updateBtn = (Button) rootView.findViewById(id);
      if (updateBtn == null) {
        break missingId;
      }

      return new FragmentDataHtmlBinding((ConstraintLayout) rootView, backIv, containerFl,
          cordovaView, emptyDataView, errorCodeTv, errorHintTv, errorIv, errorRl, errorTv,
          gotoBrowerBtn, retryBtn, titleBar, titleBarRl, updateBtn);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
