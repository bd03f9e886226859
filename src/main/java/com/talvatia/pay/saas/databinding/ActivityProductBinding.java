/*
 * Binds the product screen layout, which has a RelativeLayout root, a FrameLayout content area and
 * a bottom bar wrapped in its own ProductBottomViewBinding. bind finds the bottom bar as a plain
 * View and hands it to that nested binding before it checks contentFl.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ActivityProductBinding implements ViewBinding {
  /**
   * Holds the same object as the public rootView field in every instance bind builds, and getRoot
   * returns this one.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ProductBottomViewBinding bottomRL;

  @NonNull
  public final FrameLayout contentFl;

  @NonNull
  public final RelativeLayout rootView;

  private ActivityProductBinding(@NonNull RelativeLayout rootView_,
      @NonNull ProductBottomViewBinding bottomRL, @NonNull FrameLayout contentFl,
      @NonNull RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.bottomRL = bottomRL;
    this.contentFl = contentFl;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the layout's top RelativeLayout that bind casts, not
    // parent.
    View root = inflater.inflate(R.layout.activity_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.bottomRL;
      // Typed only as View because the nested binding, not this class, deals with the bar's
      // children.
      View bottomRL = rootView.findViewById(id);
      if (bottomRL == null) {
        break missingId;
      }
      // Built right after the bar is found, so the bar's own lookups run before contentFl is
      // searched.
      ProductBottomViewBinding binding_bottomRL = ProductBottomViewBinding.bind(bottomRL);

      id = R.id.contentFl;
      FrameLayout contentFl = rootView.findViewById(id);
      if (contentFl == null) {
        break missingId;
      }

      // The root layout itself also carries the id rootView, so it fills both slots.
      RelativeLayout rootLayout = (RelativeLayout) rootView;
      return new ActivityProductBinding(rootLayout, binding_bottomRL, contentFl, rootLayout);
    }
    // If bottomRL is found but contentFl is not, id holds R.id.contentFl here and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
