/*
 * Inflates the upgrade_dialog layout and holds its FrameLayout root, a LinearLayout named
 * bottomView and two TextViews. inflate passes the new root to bind, which looks the three
 * children up in a fixed order inside a labelled block; the first absent one ends the block and
 * its id becomes the message of a NullPointerException, so the constructor is reached only when
 * all three exist.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class UpgradeDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  private UpgradeDialogBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomView,
      @NonNull TextView cancelTv, @NonNull TextView confirmTv) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned detached and without layout params built from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.upgrade_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Breaking out skips the return and falls through to the throw; if bottomView is found but
    // cancelTv is not, id still holds the cancelTv id, only that name is reported, and confirmTv
    // is never searched.
    missingId: {
      id = R.id.bottomView;
      LinearLayout bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      return new UpgradeDialogBinding((FrameLayout) rootView, bottomView, cancelTv, confirmTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
