/*
 * Binds the activity_more_set layout to typed view fields. inflate builds the tree and passes its
 * root to bind. bind looks up four required children by id: an ImageView, two RelativeLayouts and
 * a TextView. It then hands them, with the root cast to LinearLayout, to the private constructor.
 * Binding stops at the first id not found and throws a NullPointerException naming it.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ActivityMoreSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RelativeLayout moreSetFragmentRl;

  @NonNull
  public final RelativeLayout titleBarRl;

  @NonNull
  public final TextView titleTv;

  private ActivityMoreSetBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull RelativeLayout moreSetFragmentRl, @NonNull RelativeLayout titleBarRl,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.moreSetFragmentRl = moreSetFragmentRl;
    this.titleBarRl = titleBarRl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params at inflation; attaching is a separate step
    // controlled by attachToParent.
    View root = inflater.inflate(R.layout.activity_more_set, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreSetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // The order is backIv, moreSetFragmentRl, titleBarRl, titleTv. For example, a missing
    // titleBarRl exits with id equal to R.id.titleBarRl after the first two lookups have
    // succeeded.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.moreSetFragmentRl;
      RelativeLayout moreSetFragmentRl = rootView.findViewById(id);
      if (moreSetFragmentRl == null) {
        break missingId;
      }

      id = R.id.titleBarRl;
      RelativeLayout titleBarRl = rootView.findViewById(id);
      if (titleBarRl == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // All four lookups must succeed to reach this line, and the root must be a LinearLayout for
      // the cast to succeed.
      return new ActivityMoreSetBinding((LinearLayout) rootView, backIv, moreSetFragmentRl,
          titleBarRl, titleTv);
    }
    // Maps the failed id to its full resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
