/*
 * Binds the activity_desk_list layout, a RelativeLayout root with a content FrameLayout, a
 * TitleBarView and three views whose ids start with netPrint, to final typed fields. Callers go
 * through inflate, which inflates and then calls bind, or call bind on an existing root. bind
 * checks the five required ids in order, so construction happens only once all of them are found;
 * otherwise it throws with the resource name of the first missing one.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityDeskListBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the incoming view to RelativeLayout before
   * storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentFl;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final ImageButton netPrintInfoBtn;

  @NonNull
  public final RelativeLayout netPrintInfoLayout;

  @NonNull
  public final TextView netPrintNotUseCountTv;

  /**
   * Reached only from bind after its checks, which is why every parameter can be treated as
   * non-null.
   */
  private ActivityDeskListBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout contentFl,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull ImageButton netPrintInfoBtn,
      @NonNull RelativeLayout netPrintInfoLayout, @NonNull TextView netPrintNotUseCountTv) {
    this.rootView = rootView;
    this.contentFl = contentFl;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.netPrintInfoBtn = netPrintInfoBtn;
    this.netPrintInfoLayout = netPrintInfoLayout;
    this.netPrintNotUseCountTv = netPrintNotUseCountTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the inflated root carries no layout params from any
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps the return value the inflated root;
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_desk_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeskListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.contentFl;
      FrameLayout contentFl = rootView.findViewById(id);
      if (contentFl == null) {
        break missingId;
      }

      // Uses R.id.include_title_bar_layout, not a camel-case id, even though the field is
      // includeTitleBarLayout.
      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = rootView.findViewById(id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.netPrintInfoBtn;
      ImageButton netPrintInfoBtn = rootView.findViewById(id);
      if (netPrintInfoBtn == null) {
        break missingId;
      }

      id = R.id.netPrintInfoLayout;
      RelativeLayout netPrintInfoLayout = rootView.findViewById(id);
      if (netPrintInfoLayout == null) {
        break missingId;
      }

      id = R.id.netPrintNotUseCountTv;
      TextView netPrintNotUseCountTv = rootView.findViewById(id);
      if (netPrintNotUseCountTv == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; a root that is not a RelativeLayout
      // throws ClassCastException at this cast.
      return new ActivityDeskListBinding((RelativeLayout) rootView, contentFl,
          includeTitleBarLayout, netPrintInfoBtn, netPrintInfoLayout, netPrintNotUseCountTv);
    }
    // For example, if netPrintInfoBtn is absent, id still holds R.id.netPrintInfoBtn from the
    // failed step, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
