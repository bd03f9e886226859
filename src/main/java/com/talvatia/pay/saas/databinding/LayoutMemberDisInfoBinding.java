package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.MemberSingleDisView;
import com.talvatia.pay.saas.views.NoDataView;

/**
 * Binds a layout with a RelativeLayout root to 23 required children: five TextViews, three
 * RelativeLayouts, two FrameLayouts, two LinearLayouts, four ImageViews, one Switch, five
 * MemberSingleDisView instances and one NoDataView. inflate produces the root and hands it to
 * bind. bind looks up all 23 in alphabetical order of their field names and calls the constructor
 * only when every lookup has succeeded. A layout lacking any one child therefore fails at bind
 * with the first missing name, not later when the field is used, and a constructed binding holds
 * no null field.
 */
public final class LayoutMemberDisInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as RelativeLayout; bind casts the inflated root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView balanceAmtTv;

  @NonNull
  public final RelativeLayout balanceInfoLy;

  @NonNull
  public final FrameLayout bottomBtnLl;

  @NonNull
  public final LinearLayout bottomMoreLL;

  /**
   * Typed Switch although named checkbox. Switch and CheckBox are separate CompoundButton
   * subclasses, so code must not cast this field to CheckBox.
   */
  @NonNull
  public final Switch checkbox;

  /**
   * First of five MemberSingleDisView fields, along with memberDayMv, memberLevelMv, memberPriceMv
   * and pointMv; bind requires all five.
   */
  @NonNull
  public final MemberSingleDisView couponMv;

  @NonNull
  public final ImageView gotoMemberInfoIv;

  /**
   * A separate id from gotoMemberInfoIv, typed FrameLayout; bind requires both.
   */
  @NonNull
  public final FrameLayout gotoMemberInfoIvFl;

  @NonNull
  public final ImageView line;

  /**
   * line and line1 are two distinct ImageView ids, each looked up and required on its own.
   */
  @NonNull
  public final ImageView line1;

  @NonNull
  public final MemberSingleDisView memberDayMv;

  @NonNull
  public final LinearLayout memberDisLy;

  @NonNull
  public final ImageView memberHeadIv;

  @NonNull
  public final MemberSingleDisView memberLevelMv;

  @NonNull
  public final TextView memberLevelTv;

  @NonNull
  public final TextView memberNameTv;

  @NonNull
  public final MemberSingleDisView memberPriceMv;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final MemberSingleDisView pointMv;

  @NonNull
  public final TextView timeCardTitleTv;

  @NonNull
  public final TextView tmCardDisAmtTv;

  @NonNull
  public final RelativeLayout tmCardRl;

  @NonNull
  public final RelativeLayout topRl;

  /**
   * Takes the root plus 23 views by position. Only bind calls it, and only after every argument
   * has been checked for null.
   */
  private LayoutMemberDisInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView balanceAmtTv, @NonNull RelativeLayout balanceInfoLy,
      @NonNull FrameLayout bottomBtnLl, @NonNull LinearLayout bottomMoreLL,
      @NonNull Switch checkbox, @NonNull MemberSingleDisView couponMv,
      @NonNull ImageView gotoMemberInfoIv, @NonNull FrameLayout gotoMemberInfoIvFl,
      @NonNull ImageView line, @NonNull ImageView line1, @NonNull MemberSingleDisView memberDayMv,
      @NonNull LinearLayout memberDisLy, @NonNull ImageView memberHeadIv,
      @NonNull MemberSingleDisView memberLevelMv, @NonNull TextView memberLevelTv,
      @NonNull TextView memberNameTv, @NonNull MemberSingleDisView memberPriceMv,
      @NonNull NoDataView noDataView, @NonNull MemberSingleDisView pointMv,
      @NonNull TextView timeCardTitleTv, @NonNull TextView tmCardDisAmtTv,
      @NonNull RelativeLayout tmCardRl, @NonNull RelativeLayout topRl) {
    this.rootView = rootView;
    this.balanceAmtTv = balanceAmtTv;
    this.balanceInfoLy = balanceInfoLy;
    this.bottomBtnLl = bottomBtnLl;
    this.bottomMoreLL = bottomMoreLL;
    this.checkbox = checkbox;
    this.couponMv = couponMv;
    this.gotoMemberInfoIv = gotoMemberInfoIv;
    this.gotoMemberInfoIvFl = gotoMemberInfoIvFl;
    this.line = line;
    this.line1 = line1;
    this.memberDayMv = memberDayMv;
    this.memberDisLy = memberDisLy;
    this.memberHeadIv = memberHeadIv;
    this.memberLevelMv = memberLevelMv;
    this.memberLevelTv = memberLevelTv;
    this.memberNameTv = memberNameTv;
    this.memberPriceMv = memberPriceMv;
    this.noDataView = noDataView;
    this.pointMv = pointMv;
    this.timeCardTitleTv = timeCardTitleTv;
    this.tmCardDisAmtTv = tmCardDisAmtTv;
    this.tmCardRl = tmCardRl;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberDisInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberDisInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that root is this layout's own root, which bind then casts to
    // RelativeLayout. parent, if given, only shapes the layout params, and it must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_member_dis_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws rather than returning null, so callers never need a null check on the result.
   */
  @NonNull
  public static LayoutMemberDisInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so these children may be nested at
      // any depth inside the layout.
      id = R.id.balanceAmtTv;
      TextView balanceAmtTv = rootView.findViewById(id);
      if (balanceAmtTv == null) {
        break missingId;
      }

      id = R.id.balanceInfoLy;
      RelativeLayout balanceInfoLy = rootView.findViewById(id);
      if (balanceInfoLy == null) {
        break missingId;
      }

      id = R.id.bottomBtnLl;
      FrameLayout bottomBtnLl = rootView.findViewById(id);
      if (bottomBtnLl == null) {
        break missingId;
      }

      id = R.id.bottomMoreLL;
      LinearLayout bottomMoreLL = rootView.findViewById(id);
      if (bottomMoreLL == null) {
        break missingId;
      }

      // The generic findViewById casts at this assignment. A widget under this id that is not a
      // Switch therefore throws ClassCastException here instead of reaching the missing-id path.
      id = R.id.checkbox;
      Switch checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.couponMv;
      MemberSingleDisView couponMv = rootView.findViewById(id);
      if (couponMv == null) {
        break missingId;
      }

      id = R.id.gotoMemberInfoIv;
      ImageView gotoMemberInfoIv = rootView.findViewById(id);
      if (gotoMemberInfoIv == null) {
        break missingId;
      }

      id = R.id.gotoMemberInfoIvFl;
      FrameLayout gotoMemberInfoIvFl = rootView.findViewById(id);
      if (gotoMemberInfoIvFl == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      ImageView line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.memberDayMv;
      MemberSingleDisView memberDayMv = rootView.findViewById(id);
      if (memberDayMv == null) {
        break missingId;
      }

      id = R.id.memberDisLy;
      LinearLayout memberDisLy = rootView.findViewById(id);
      if (memberDisLy == null) {
        break missingId;
      }

      id = R.id.memberHeadIv;
      ImageView memberHeadIv = rootView.findViewById(id);
      if (memberHeadIv == null) {
        break missingId;
      }

      id = R.id.memberLevelMv;
      MemberSingleDisView memberLevelMv = rootView.findViewById(id);
      if (memberLevelMv == null) {
        break missingId;
      }

      id = R.id.memberLevelTv;
      TextView memberLevelTv = rootView.findViewById(id);
      if (memberLevelTv == null) {
        break missingId;
      }

      id = R.id.memberNameTv;
      TextView memberNameTv = rootView.findViewById(id);
      if (memberNameTv == null) {
        break missingId;
      }

      id = R.id.memberPriceMv;
      MemberSingleDisView memberPriceMv = rootView.findViewById(id);
      if (memberPriceMv == null) {
        break missingId;
      }

      // The same cast-at-assignment rule applies to the NoDataView type: a view of another type
      // under this id fails here with ClassCastException.
      id = R.id.noDataView;
      NoDataView noDataView = rootView.findViewById(id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.pointMv;
      MemberSingleDisView pointMv = rootView.findViewById(id);
      if (pointMv == null) {
        break missingId;
      }

      id = R.id.timeCardTitleTv;
      TextView timeCardTitleTv = rootView.findViewById(id);
      if (timeCardTitleTv == null) {
        break missingId;
      }

      id = R.id.tmCardDisAmtTv;
      TextView tmCardDisAmtTv = rootView.findViewById(id);
      if (tmCardDisAmtTv == null) {
        break missingId;
      }

      id = R.id.tmCardRl;
      RelativeLayout tmCardRl = rootView.findViewById(id);
      if (tmCardRl == null) {
        break missingId;
      }

      id = R.id.topRl;
      RelativeLayout topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The five MemberSingleDisView
      // arguments share a type, as do the five TextView arguments, so a swap among them would
      // compile yet bind the wrong view to a field.
      return new LayoutMemberDisInfoBinding((RelativeLayout) rootView, balanceAmtTv, balanceInfoLy,
          bottomBtnLl, bottomMoreLL, checkbox, couponMv, gotoMemberInfoIv, gotoMemberInfoIvFl, line,
          line1, memberDayMv, memberDisLy, memberHeadIv, memberLevelMv, memberLevelTv, memberNameTv,
          memberPriceMv, noDataView, pointMv, timeCardTitleTv, tmCardDisAmtTv, tmCardRl, topRl);
    }
    // Reached only by a break. For a layout holding every child except topRl, all 22 earlier
    // lookups succeed and the message then names topRl's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
