/*
 * Binds R.layout.activity_product_sort: a content FrameLayout, the app's TitleBarView and a
 * TextView, under a RelativeLayout root. bind looks up the three child views and throws on the
 * first missing one. The public rootView field is taken from the root itself rather than from a
 * lookup.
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
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityProductSortBinding implements ViewBinding {
  /**
   * Backs getRoot. It refers to the same object as the public rootView field, because bind passes
   * the same root for both.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final FrameLayout contentFl;

  /**
   * The id uses underscores while the field name is camel case, so a rename of either must keep
   * the two matched.
   */
  @NonNull
  public final TitleBarView includeTitleBarLayout;

  /**
   * No separate view is searched for this field; it is the bound root cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView sortBySellTv;

  private ActivityProductSortBinding(@NonNull RelativeLayout rootView_,
      @NonNull FrameLayout contentFl, @NonNull TitleBarView includeTitleBarLayout,
      @NonNull RelativeLayout rootView, @NonNull TextView sortBySellTv) {
    this.rootView_ = rootView_;
    this.contentFl = contentFl;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.rootView = rootView;
    this.sortBySellTv = sortBySellTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityProductSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductSortBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id holds the missing view's id.
    int id;
    missingId: {
      id = R.id.contentFl;
      FrameLayout contentFl = rootView.findViewById(id);
      if (contentFl == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = rootView.findViewById(id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      // The cast runs before the sortBySellTv lookup, so a root that is not a RelativeLayout
      // throws ClassCastException before that view is checked.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.sortBySellTv;
      TextView sortBySellTv = rootView.findViewById(id);
      if (sortBySellTv == null) {
        break missingId;
      }

      return new ActivityProductSortBinding((RelativeLayout) rootView, contentFl,
          includeTitleBarLayout, rootView1, sortBySellTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
