/*
 * Wraps the inflated activity_vip_recharge layout in one object whose final fields give typed
 * access to its RelativeLayout root and twelve child views. Either inflate overload inflates the
 * layout, optionally adds it to a parent, and hands the root to bind. bind looks up each required
 * id under that root. It builds the binding through the private constructor only when every lookup
 * succeeds, and otherwise throws NullPointerException naming the first missing id. The object
 * keeps no state beyond these view references, which are set once and never reassigned.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SegmentTabLayout;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.MemberInfoUView;
import com.talvatia.pay.saas.views.PayTypeListView;
import com.talvatia.pay.saas.views.TitleBarView;
import com.talvatia.pay.saas.views.vip.VipBiliChargeView;
import com.talvatia.pay.saas.views.vip.VipDefineChargeView;
import com.talvatia.pay.saas.views.vip.VipFixedAmtRechargeView;

public final class ActivityVipRechargeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to RelativeLayout, so this can hold no
   * other layout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VipBiliChargeView biliRechargeView;

  @NonNull
  public final TextView chagreBtn;

  @NonNull
  public final VipDefineChargeView defineChargeView;

  @NonNull
  public final VipFixedAmtRechargeView fixedAmtRechargeView;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final MemberInfoUView memberInfoView;

  @NonNull
  public final PayTypeListView payTypeView;

  @NonNull
  public final LinearLayout promoterLy;

  @NonNull
  public final TextView promoterTv;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final LinearLayout topLy;

  @NonNull
  public final TextView vipHintTv;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, which keeps
   * each NonNull field true.
   */
  private ActivityVipRechargeBinding(@NonNull RelativeLayout rootView,
      @NonNull VipBiliChargeView biliRechargeView, @NonNull TextView chagreBtn,
      @NonNull VipDefineChargeView defineChargeView,
      @NonNull VipFixedAmtRechargeView fixedAmtRechargeView,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull MemberInfoUView memberInfoView,
      @NonNull PayTypeListView payTypeView, @NonNull LinearLayout promoterLy,
      @NonNull TextView promoterTv, @NonNull SegmentTabLayout tabLayout,
      @NonNull LinearLayout topLy, @NonNull TextView vipHintTv) {
    this.rootView = rootView;
    this.biliRechargeView = biliRechargeView;
    this.chagreBtn = chagreBtn;
    this.defineChargeView = defineChargeView;
    this.fixedAmtRechargeView = fixedAmtRechargeView;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.memberInfoView = memberInfoView;
    this.payTypeView = payTypeView;
    this.promoterLy = promoterLy;
    this.promoterTv = promoterTv;
    this.tabLayout = tabLayout;
    this.topLy = topLy;
    this.vipHintTv = vipHintTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The tree is built detached, so its root has no LayoutParams until the caller adds it to a
   * container.
   */
  @NonNull
  public static ActivityVipRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater returns the parent
    // instead of the inflated view, and bind needs the layout's own root. The parent is still
    // passed so the root gets LayoutParams from it.
    View root = inflater.inflate(R.layout.activity_vip_recharge, parent, false);
    // Attaching needs a non-null parent; inflate(inflater, null, true) throws NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipRechargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // findViewById searches the root and its descendants. Assigning its result to a typed local
    // throws ClassCastException if the view carrying that id has another type.
    missingId: {
      // Checks run in the order the fields are declared. If both chagreBtn and tabLayout are
      // missing, the message names chagreBtn and the later lookups never run.
      id = R.id.biliRechargeView;
      VipBiliChargeView biliRechargeView = rootView.findViewById(id);
      if (biliRechargeView == null) {
        break missingId;
      }

      id = R.id.chagreBtn;
      TextView chagreBtn = rootView.findViewById(id);
      if (chagreBtn == null) {
        break missingId;
      }

      id = R.id.defineChargeView;
      VipDefineChargeView defineChargeView = rootView.findViewById(id);
      if (defineChargeView == null) {
        break missingId;
      }

      id = R.id.fixedAmtRechargeView;
      VipFixedAmtRechargeView fixedAmtRechargeView = rootView.findViewById(id);
      if (fixedAmtRechargeView == null) {
        break missingId;
      }

      // The id name is include_title_bar_layout, so a missing title bar is reported under that
      // name rather than as includeTitleBarLayout.
      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = rootView.findViewById(id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.memberInfoView;
      MemberInfoUView memberInfoView = rootView.findViewById(id);
      if (memberInfoView == null) {
        break missingId;
      }

      id = R.id.payTypeView;
      PayTypeListView payTypeView = rootView.findViewById(id);
      if (payTypeView == null) {
        break missingId;
      }

      id = R.id.promoterLy;
      LinearLayout promoterLy = rootView.findViewById(id);
      if (promoterLy == null) {
        break missingId;
      }

      id = R.id.promoterTv;
      TextView promoterTv = rootView.findViewById(id);
      if (promoterTv == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SegmentTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topLy;
      LinearLayout topLy = rootView.findViewById(id);
      if (topLy == null) {
        break missingId;
      }

      id = R.id.vipHintTv;
      TextView vipHintTv = rootView.findViewById(id);
      if (vipHintTv == null) {
        break missingId;
      }

      return new ActivityVipRechargeBinding((RelativeLayout) rootView, biliRechargeView, chagreBtn,
          defineChargeView, fixedAmtRechargeView, includeTitleBarLayout, memberInfoView,
          payTypeView, promoterLy, promoterTv, tabLayout, topLy, vipHintTv);
    }
    // Runs only after a break, since a full match returns inside the block. getResourceName gives
    // the id in package:type/entry form, so a missing topLy yields a message ending in :id/topLy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
