/*
 * Binds the small layout_menu tree, a FrameLayout root holding an ImageView, a LinearLayout and a
 * TextView, and exposes the three children through public fields. Both inflate overloads end in
 * bind, which throws NullPointerException naming the first of the three ids it cannot find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final TextView txtTv;

  private LayoutMenuBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageIv,
      @NonNull LinearLayout rootLl, @NonNull TextView txtTv) {
    this.rootView = rootView;
    this.imageIv = imageIv;
    this.rootLl = rootLl;
    this.txtTv = txtTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching is done below so that the view handed to
    // bind is the inflated FrameLayout rather than parent.
    View root = inflater.inflate(R.layout.layout_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.imageIv;
      ImageView imageIv = rootView.findViewById(id);
      if (imageIv == null) {
        break missingId;
      }

      // rootLl is a LinearLayout found by id, so it is a different object from the FrameLayout
      // returned by getRoot.
      id = R.id.rootLl;
      LinearLayout rootLl = rootView.findViewById(id);
      if (rootLl == null) {
        break missingId;
      }

      id = R.id.txtTv;
      TextView txtTv = rootView.findViewById(id);
      if (txtTv == null) {
        break missingId;
      }

      return new LayoutMenuBinding((FrameLayout) rootView, imageIv, rootLl, txtTv);
    }
    // Only the first missing id is reported; with imageIv absent, rootLl and txtTv are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
