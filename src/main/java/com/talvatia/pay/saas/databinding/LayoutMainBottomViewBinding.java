/*
 * Binds a layout with a LinearLayout root to its TextView contentTv and ImageView imageIv. The two
 * inflate overloads and bind form a chain ending in the private constructor. That constructor runs
 * only after both lookups succeed, so neither public field is ever null once a binding exists.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutMainBottomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView imageIv;

  private LayoutMainBottomViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTv, @NonNull ImageView imageIv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.imageIv = imageIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation, rather than through the inflater, keeps root pointing at the new
    // layout instead of at parent.
    View root = inflater.inflate(R.layout.layout_main_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainBottomViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that after a break it still names the missing view.
    // For example, it names imageIv when only contentTv was found.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.imageIv;
      ImageView imageIv = rootView.findViewById(id);
      if (imageIv == null) {
        break missingId;
      }

      return new LayoutMainBottomViewBinding((LinearLayout) rootView, contentTv, imageIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
