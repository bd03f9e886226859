/*
 * Holds typed references to the six views of the activity_explain layout, including a Banner from
 * the youth banner library, under a RelativeLayout root. inflate creates the tree and passes it to
 * bind, which checks each id in turn and throws as soon as one is missing, so an instance always
 * has every field set.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;
import com.youth.banner.Banner;

public final class ActivityExplainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the reference is held here; nothing in this class configures the Banner.
   */
  @NonNull
  public final Banner bannerView;

  @NonNull
  public final RelativeLayout bottomVV;

  @NonNull
  public final TextView hintTv2;

  @NonNull
  public final TextView hintTv3;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final TextView titleHint1;

  private ActivityExplainBinding(@NonNull RelativeLayout rootView, @NonNull Banner bannerView,
      @NonNull RelativeLayout bottomVV, @NonNull TextView hintTv2, @NonNull TextView hintTv3,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull TextView titleHint1) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bottomVV = bottomVV;
    this.hintTv2 = hintTv2;
    this.hintTv3 = hintTv3;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.titleHint1 = titleHint1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; addView runs when attachToParent is true and throws
   * NullPointerException if parent is null.
   */
  @NonNull
  public static ActivityExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExplainBinding bind(@NonNull View rootView) {
    // Looks up every required view; on the first missing one, leaves the block with its id.
    int id;
    // At the break, id still holds the lookup that returned null, for example R.id.hintTv3 when
    // that view is absent.
    missingId: {
      id = R.id.bannerView;
      Banner bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bottomVV;
      RelativeLayout bottomVV = rootView.findViewById(id);
      if (bottomVV == null) {
        break missingId;
      }

      id = R.id.hintTv2;
      TextView hintTv2 = rootView.findViewById(id);
      if (hintTv2 == null) {
        break missingId;
      }

      id = R.id.hintTv3;
      TextView hintTv3 = rootView.findViewById(id);
      if (hintTv3 == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = rootView.findViewById(id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.titleHint1;
      TextView titleHint1 = rootView.findViewById(id);
      if (titleHint1 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the root view to be a
      // RelativeLayout.
      return new ActivityExplainBinding((RelativeLayout) rootView, bannerView, bottomVV, hintTv2,
          hintTv3, includeTitleBarLayout, titleHint1);
    }
    // The message carries the full resource name, so a missing bottomVV produces one ending in
    // id/bottomVV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
