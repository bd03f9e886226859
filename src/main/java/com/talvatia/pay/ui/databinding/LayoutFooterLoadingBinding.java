/*
 * Binds the layout_footer_loading layout, a LinearLayout root with a ContentLoadingProgressBar and
 * a TextView, to typed fields. Both inflate overloads funnel into bind, which looks up each child
 * by ID in a fixed order and throws on the first one absent, so a returned binding never holds a
 * null view.
 */
package com.talvatia.pay.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.ui.R;

public final class LayoutFooterLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar footerLoading;

  @NonNull
  public final TextView footerLoadingText;

  private LayoutFooterLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ContentLoadingProgressBar footerLoading, @NonNull TextView footerLoadingText) {
    this.rootView = rootView;
    this.footerLoading = footerLoading;
    this.footerLoadingText = footerLoadingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params without adding the view;
    // the explicit addView below does the attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_footer_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is overwritten before each lookup so that, after a break, it names the view that was
      // not found.
      id = R.id.footer_loading;
      ContentLoadingProgressBar footerLoading = rootView.findViewById(id);
      if (footerLoading == null) {
        break missingId;
      }

      id = R.id.footer_loading_text;
      TextView footerLoadingText = rootView.findViewById(id);
      if (footerLoadingText == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root of another type that holds
      // both children fails here with ClassCastException instead of the missing-view error.
      return new LayoutFooterLoadingBinding((LinearLayout) rootView, footerLoading,
          footerLoadingText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name; a missing
    // footer_loading_text child, for example, ends the message with id/footer_loading_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
