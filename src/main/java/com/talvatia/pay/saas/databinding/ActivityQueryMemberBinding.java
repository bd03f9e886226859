/*
 * Binds R.layout.activity_query_member, whose root is a ConstraintLayout. It gives typed fields
 * for a title bar, a query TextView, a register ImageView and layout, a scan image, a top image
 * and the app's VipSearchView. inflate builds the tree and passes the root to bind. bind finds
 * each required view in order and throws naming the first one missing; otherwise the eight fields
 * are set once and not changed.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SelectImageView;
import com.talvatia.pay.saas.views.TitleBarView;
import com.talvatia.pay.saas.views.vip.VipSearchView;

public final class ActivityQueryMemberBinding implements ViewBinding {
  /**
   * getRoot returns this as a ConstraintLayout, so callers get the narrower type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View despite its name, so LinearLayout methods would need a cast.
   */
  @NonNull
  public final View checkLinearLayout;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final TextView queryTv;

  @NonNull
  public final ImageView registerIv;

  @NonNull
  public final RelativeLayout registerRl;

  /**
   * SelectImageView here and VipSearchView below are the app's own view classes.
   */
  @NonNull
  public final SelectImageView scanVipCodeIv;

  @NonNull
  public final ImageView topImgIv;

  @NonNull
  public final VipSearchView vipSearchView;

  private ActivityQueryMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull View checkLinearLayout, @NonNull TitleBarView includeTitleBarLayout,
      @NonNull TextView queryTv, @NonNull ImageView registerIv, @NonNull RelativeLayout registerRl,
      @NonNull SelectImageView scanVipCodeIv, @NonNull ImageView topImgIv,
      @NonNull VipSearchView vipSearchView) {
    this.rootView = rootView;
    this.checkLinearLayout = checkLinearLayout;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.queryTv = queryTv;
    this.registerIv = registerIv;
    this.registerRl = registerRl;
    this.scanVipCodeIv = scanVipCodeIv;
    this.topImgIv = topImgIv;
    this.vipSearchView = vipSearchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQueryMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQueryMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than parent. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_query_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQueryMemberBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id holds the missing view's id.
    int id;
    // Any break leaves this block for the error path below; the return at its end means success
    // never reaches that code.
    missingId: {
      id = R.id.checkLinearLayout;
      View checkLinearLayout = rootView.findViewById(id);
      if (checkLinearLayout == null) {
        break missingId;
      }

      // The id is spelled with underscores while the field uses camel case, so the two must be
      // renamed together.
      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = rootView.findViewById(id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.queryTv;
      TextView queryTv = rootView.findViewById(id);
      if (queryTv == null) {
        break missingId;
      }

      id = R.id.registerIv;
      ImageView registerIv = rootView.findViewById(id);
      if (registerIv == null) {
        break missingId;
      }

      id = R.id.registerRl;
      RelativeLayout registerRl = rootView.findViewById(id);
      if (registerRl == null) {
        break missingId;
      }

      id = R.id.scanVipCodeIv;
      SelectImageView scanVipCodeIv = rootView.findViewById(id);
      if (scanVipCodeIv == null) {
        break missingId;
      }

      id = R.id.topImgIv;
      ImageView topImgIv = rootView.findViewById(id);
      if (topImgIv == null) {
        break missingId;
      }

      id = R.id.vipSearchView;
      VipSearchView vipSearchView = rootView.findViewById(id);
      if (vipSearchView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; a root of another class
      // throws ClassCastException.
      return new ActivityQueryMemberBinding((ConstraintLayout) rootView, checkLinearLayout,
          includeTitleBarLayout, queryTv, registerIv, registerRl, scanVipCodeIv, topImgIv,
          vipSearchView);
    }
    // For example, if vipSearchView were absent while the other seven views exist, id is
    // R.id.vipSearchView, and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
