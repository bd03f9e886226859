/*
 * Binds the dialog_permission layout: a RelativeLayout root with one ImageView and four TextViews.
 * inflate creates the view tree and passes its root to bind. bind looks up the five children in a
 * fixed order, builds the binding only when all are present and otherwise throws a
 * NullPointerException naming the first id it could not find.
 */
package com.talvatia.pay.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.dialog.R;

/**
 * A view binding class for the layout file ../res/layout/dialog_permission.xml. This class is used
 * to access views in the layout hierarchy use the view id.
 */
public final class DialogPermissionBinding implements ViewBinding {
  /**
   * Top view of the layout, handed out by getRoot; it is cast to RelativeLayout at the end of
   * bind, so a root of another type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ImageView
   */
  @NonNull
  public final ImageView closeImageView;

  /**
   * TextView
   */
  @NonNull
  public final TextView hintTv;

  /**
   * TextView
   */
  @NonNull
  public final TextView noticeTipsTv;

  /**
   * TextView
   */
  @NonNull
  public final TextView okTv;

  /**
   * TextView
   */
  @NonNull
  public final TextView tipsMsgTv;

  /**
   * Four of the parameters are TextView in a row; their order must match the call in bind, since a
   * swap would compile and bind the wrong views.
   */
  private DialogPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImageView, @NonNull TextView hintTv, @NonNull TextView noticeTipsTv,
      @NonNull TextView okTv, @NonNull TextView tipsMsgTv) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.hintTv = hintTv;
    this.noticeTipsTv = noticeTipsTv;
    this.okTv = okTv;
    this.tipsMsgTv = tipsMsgTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own top view, which bind needs,
    // while parent still supplies layout params; attaching happens in the next step.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that, after a break, the message names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.closeImageView;
      ImageView closeImageView = (ImageView) rootView.findViewById(id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = (TextView) rootView.findViewById(id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.noticeTipsTv;
      TextView noticeTipsTv = (TextView) rootView.findViewById(id);
      if (noticeTipsTv == null) {
        break missingId;
      }

      id = R.id.okTv;
      TextView okTv = (TextView) rootView.findViewById(id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.tipsMsgTv;
      TextView tipsMsgTv = (TextView) rootView.findViewById(id);
      if (tipsMsgTv == null) {
        break missingId;
      }

      // Built only after all five lookups succeed; the cast of the root to RelativeLayout happens
      // here.
      return new DialogPermissionBinding((RelativeLayout) rootView, closeImageView, hintTv,
          noticeTipsTv, okTv, tipsMsgTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
