/*
 * Holds typed references to the FrameLayout root and two child views of the activiity_show_pic
 * layout. Both inflate overloads build the view tree and pass it to bind. bind finds backBtn and
 * then imgIv by id, and either returns a binding holding all three references or throws, naming
 * the first id it could not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SelectImageView;

public final class ActiviityShowPicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SelectImageView backBtn;

  @NonNull
  public final ImageView imgIv;

  private ActiviityShowPicBinding(@NonNull FrameLayout rootView, @NonNull SelectImageView backBtn,
      @NonNull ImageView imgIv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.imgIv = imgIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiviityShowPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiviityShowPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the inflater never adds the root itself; parent only supplies
    // layout params, and the addView below is the one place attachment happens. If attachToParent
    // is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activiity_show_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiviityShowPicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.backBtn;
      SelectImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.imgIv;
      ImageView imgIv = rootView.findViewById(id);
      if (imgIv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, and it throws ClassCastException
      // otherwise.
      return new ActiviityShowPicBinding((FrameLayout) rootView, backBtn, imgIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
