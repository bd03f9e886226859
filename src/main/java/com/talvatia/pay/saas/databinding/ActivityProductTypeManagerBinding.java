/*
 * Binds R.layout.activity_product_type_manager, which needs only one child view, contentFl, under
 * a RelativeLayout root. bind finds that view or throws naming its id. It exposes the root twice:
 * through getRoot and through the public rootView field.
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

public final class ActivityProductTypeManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final FrameLayout contentFl;

  /**
   * Refers to the same RelativeLayout as rootView_; both come from the root given to bind.
   */
  @NonNull
  public final RelativeLayout rootView;

  private ActivityProductTypeManagerBinding(@NonNull RelativeLayout rootView_,
      @NonNull FrameLayout contentFl, @NonNull RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.contentFl = contentFl;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityProductTypeManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductTypeManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_type_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductTypeManagerBinding bind(@NonNull View rootView) {
    // On a miss, id holds the id whose lookup failed; here that can only be R.id.contentFl.
    int id;
    missingId: {
      id = R.id.contentFl;
      FrameLayout contentFl = rootView.findViewById(id);
      if (contentFl == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a missing contentFl is reported before the root's
      // class is checked.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      return new ActivityProductTypeManagerBinding((RelativeLayout) rootView, contentFl, rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
