/*
 * Binds the activity_notice_detail layout to typed view fields. inflate builds the tree and hands
 * its root to bind. bind looks up three TextViews and a TitleBarView by id and builds the binding
 * with the root cast to RelativeLayout. Any missing id ends binding at that point with a
 * NullPointerException naming it.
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

public final class ActivityNoticeDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final TextView messageTitleTv;

  @NonNull
  public final TextView msgDateTv;

  private ActivityNoticeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentTv, @NonNull TitleBarView includeTitleBarLayout,
      @NonNull TextView messageTitleTv, @NonNull TextView msgDateTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.messageTitleTv = messageTitleTv;
    this.msgDateTv = msgDateTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout params suited to it; the inflater
    // never attaches the view.
    View root = inflater.inflate(R.layout.activity_notice_detail, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // The lookup order is contentTv, include_title_bar_layout, messageTitleTv, msgDateTv. A
    // missing msgDateTv, for example, exits after the other three succeed, with id set to
    // R.id.msgDateTv.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      // The layout id is written with underscores, and the field that holds the view is
      // includeTitleBarLayout.
      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = rootView.findViewById(id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.messageTitleTv;
      TextView messageTitleTv = rootView.findViewById(id);
      if (messageTitleTv == null) {
        break missingId;
      }

      id = R.id.msgDateTv;
      TextView msgDateTv = rootView.findViewById(id);
      if (msgDateTv == null) {
        break missingId;
      }

      // Reached only when every lookup is non-null. The cast requires the root view itself to be a
      // RelativeLayout.
      return new ActivityNoticeDetailBinding((RelativeLayout) rootView, contentTv,
          includeTitleBarLayout, messageTitleTv, msgDateTv);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
