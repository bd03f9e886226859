/*
 * Holds typed references to eleven views of a layout whose root is a ConstraintLayout. The inflate
 * overloads create the tree and delegate to bind. bind resolves each child by id in declaration
 * order and returns a binding only when all are present. Any absent view ends binding with a
 * NullPointerException that names the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ActivityDouyinAuBinding implements ViewBinding {
  /**
   * Private root, returned as a ConstraintLayout by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView douyinIdTitleTv;

  @NonNull
  public final TextView hint1Tv;

  @NonNull
  public final TextView hint2Tv;

  @NonNull
  public final TextView hint3Tv;

  @NonNull
  public final TextView hintTitleTv;

  @NonNull
  public final ImageView imgIv;

  @NonNull
  public final TextView lookTv;

  @NonNull
  public final EditText printerNameEt;

  @NonNull
  public final TextView titleTv;

  /**
   * Declared as plain View, so any view type carrying this id satisfies the binding.
   */
  @NonNull
  public final View viewTop;

  /**
   * Only bind calls this, so every field is set from a lookup that has already been checked for
   * null.
   */
  private ActivityDouyinAuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView douyinIdTitleTv, @NonNull TextView hint1Tv, @NonNull TextView hint2Tv,
      @NonNull TextView hint3Tv, @NonNull TextView hintTitleTv, @NonNull ImageView imgIv,
      @NonNull TextView lookTv, @NonNull EditText printerNameEt, @NonNull TextView titleTv,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.douyinIdTitleTv = douyinIdTitleTv;
    this.hint1Tv = hint1Tv;
    this.hint2Tv = hint2Tv;
    this.hint3Tv = hint3Tv;
    this.hintTitleTv = hintTitleTv;
    this.imgIv = imgIv;
    this.lookTv = lookTv;
    this.printerNameEt = printerNameEt;
    this.titleTv = titleTv;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDouyinAuBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDouyinAuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater returning the layout's own root even when parent is given.
    // parent is still used to create the root's layout params.
    View root = inflater.inflate(R.layout.activity_douyin_au, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDouyinAuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block past the return, so control reaches the throw
    // only on a missing view.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.douyinIdTitleTv;
      TextView douyinIdTitleTv = rootView.findViewById(id);
      if (douyinIdTitleTv == null) {
        break missingId;
      }

      id = R.id.hint1Tv;
      TextView hint1Tv = rootView.findViewById(id);
      if (hint1Tv == null) {
        break missingId;
      }

      id = R.id.hint2Tv;
      TextView hint2Tv = rootView.findViewById(id);
      if (hint2Tv == null) {
        break missingId;
      }

      id = R.id.hint3Tv;
      TextView hint3Tv = rootView.findViewById(id);
      if (hint3Tv == null) {
        break missingId;
      }

      id = R.id.hintTitleTv;
      TextView hintTitleTv = rootView.findViewById(id);
      if (hintTitleTv == null) {
        break missingId;
      }

      id = R.id.imgIv;
      ImageView imgIv = rootView.findViewById(id);
      if (imgIv == null) {
        break missingId;
      }

      id = R.id.lookTv;
      TextView lookTv = rootView.findViewById(id);
      if (lookTv == null) {
        break missingId;
      }

      id = R.id.printerNameEt;
      EditText printerNameEt = rootView.findViewById(id);
      if (printerNameEt == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.viewTop;
      // No cast narrower than View applies here, so only a truly absent id makes this lookup fail.
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout, or a
      // ClassCastException is thrown.
      return new ActivityDouyinAuBinding((ConstraintLayout) rootView, backIv, douyinIdTitleTv,
          hint1Tv, hint2Tv, hint3Tv, hintTitleTv, imgIv, lookTv, printerNameEt, titleTv, viewTop);
    }
    // Example: if the first five views resolve and hintTitleTv does not, id still equals
    // R.id.hintTitleTv. The message then carries its resource name, and imgIv through viewTop are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
