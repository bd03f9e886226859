/*
 * Holds the inflated layout_content_loading_view: a FrameLayout root and its contentLoading
 * progress bar. Both inflate methods end in bind, which looks up the progress bar by its id.
 */
package com.talvatia.pay.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import com.talvatia.pay.ui.R;

public final class LayoutContentLoadingViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar contentLoading;

  private LayoutContentLoadingViewBinding(@NonNull FrameLayout rootView, @NonNull ContentLoadingProgressBar contentLoading) {
    this.rootView = rootView;
    this.contentLoading = contentLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, then added by hand when asked; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_content_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentLoadingViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block is the only way to reach the error path below; a found
    // view returns from inside the block.
    missingId: {
      id = R.id.contentLoading;
      ContentLoadingProgressBar contentLoading = rootView.findViewById(id);
      if (contentLoading == null) {
        break missingId;
      }

      return new LayoutContentLoadingViewBinding((FrameLayout) rootView, contentLoading);
    }
    // The error names the missing view by its resource name. The root itself is cast to
    // FrameLayout, which throws for any other root type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
