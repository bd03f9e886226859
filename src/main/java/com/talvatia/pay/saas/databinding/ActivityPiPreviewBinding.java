/*
 * Gives the preview screen typed access to its root FrameLayout, a back control, an image view and
 * a second SelectImageView, and both inflate overloads end in bind, which looks each child up
 * once. The constructor is private, so bind is the only way to get an instance, and a missing
 * child aborts with an exception naming its id.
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

public final class ActivityPiPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SelectImageView backBtn;

  @NonNull
  public final ImageView imgIv;

  @NonNull
  public final SelectImageView ivDetlete;

  private ActivityPiPreviewBinding(@NonNull FrameLayout rootView, @NonNull SelectImageView backBtn,
      @NonNull ImageView imgIv, @NonNull SelectImageView ivDetlete) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.imgIv = imgIv;
    this.ivDetlete = ivDetlete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPiPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPiPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attaching later keeps the returned view as the layout's own root, which
    // bind casts, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_pi_preview, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPiPreviewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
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

      id = R.id.iv_detlete;
      SelectImageView ivDetlete = rootView.findViewById(id);
      if (ivDetlete == null) {
        break missingId;
      }

      return new ActivityPiPreviewBinding((FrameLayout) rootView, backBtn, imgIv, ivDetlete);
    }
    // If backBtn and imgIv exist but iv_detlete does not, id still holds R.id.iv_detlete at the
    // break, so that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
