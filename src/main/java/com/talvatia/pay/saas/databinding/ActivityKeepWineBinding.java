/*
 * Binds the activity_keep_wine layout. inflate builds the tree, and bind finds the four views that
 * carry IDs, throwing NullPointerException that names the first one missing. The root
 * RelativeLayout is exposed twice: privately through getRoot and publicly as the rootView field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ActivityKeepWineBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this private root distinct from the public rootView field; both
   * hold the same RelativeLayout because bind passes the root for each.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final RelativeLayout bottomRL;

  @NonNull
  public final TextView clearProductTv;

  @NonNull
  public final FrameLayout contentFl;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView selectPositionTv;

  /**
   * When called from bind, rootView and rootView2 are the same object; the second is stored in the
   * public field.
   */
  private ActivityKeepWineBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomRL, @NonNull TextView clearProductTv,
      @NonNull FrameLayout contentFl, @NonNull RelativeLayout rootView2,
      @NonNull TextView selectPositionTv) {
    this.rootView_ = rootView;
    this.bottomRL = bottomRL;
    this.clearProductTv = clearProductTv;
    this.contentFl = contentFl;
    this.rootView = rootView2;
    this.selectPositionTv = selectPositionTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityKeepWineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeepWineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_keep_wine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeepWineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomRL;
      RelativeLayout bottomRL = rootView.findViewById(id);
      if (bottomRL == null) {
        break missingId;
      }

      id = R.id.clearProductTv;
      TextView clearProductTv = rootView.findViewById(id);
      if (clearProductTv == null) {
        break missingId;
      }

      id = R.id.contentFl;
      FrameLayout contentFl = rootView.findViewById(id);
      if (contentFl == null) {
        break missingId;
      }

      // Taken from the root instead of by ID, so this cast throws ClassCastException if the tree's
      // root is not a RelativeLayout.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.selectPositionTv;
      TextView selectPositionTv = rootView.findViewById(id);
      if (selectPositionTv == null) {
        break missingId;
      }

      return new ActivityKeepWineBinding((RelativeLayout) rootView, bottomRL, clearProductTv,
          contentFl, rootView2, selectPositionTv);
    }
    // id still holds the last ID tried, so the message names the first view whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
