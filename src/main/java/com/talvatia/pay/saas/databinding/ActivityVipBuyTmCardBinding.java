/*
 * Binds the activity_vip_buy_tm_card layout, with a ConstraintLayout root, to nine typed children:
 * two FrameLayouts, two LinearLayouts, a RecyclerView, a VipTimesCardListView, a PayTypeListView,
 * a TextView and a TitleBarView. bind resolves each one by id once, in field order, and builds an
 * instance only when all nine are present; otherwise it throws a NullPointerException with the
 * first missing id's name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.PayTypeListView;
import com.talvatia.pay.saas.views.TitleBarView;
import com.talvatia.pay.saas.views.vip.VipTimesCardListView;

public final class ActivityVipBuyTmCardBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; it is the same view object bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomBtnLl;

  @NonNull
  public final RecyclerView cadrRuleRw;

  @NonNull
  public final LinearLayout cardListLl;

  @NonNull
  public final VipTimesCardListView cardListView;

  @NonNull
  public final LinearLayout cardRuleLl;

  @NonNull
  public final FrameLayout payFl;

  @NonNull
  public final PayTypeListView payTypeView;

  @NonNull
  public final TextView ruleTitleTv;

  @NonNull
  public final TitleBarView titleBaseView;

  /**
   * Takes arguments in the same order bind looks them up and only assigns them; the null checks
   * live in bind.
   */
  private ActivityVipBuyTmCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomBtnLl, @NonNull RecyclerView cadrRuleRw,
      @NonNull LinearLayout cardListLl, @NonNull VipTimesCardListView cardListView,
      @NonNull LinearLayout cardRuleLl, @NonNull FrameLayout payFl,
      @NonNull PayTypeListView payTypeView, @NonNull TextView ruleTitleTv,
      @NonNull TitleBarView titleBaseView) {
    this.rootView = rootView;
    this.bottomBtnLl = bottomBtnLl;
    this.cadrRuleRw = cadrRuleRw;
    this.cardListLl = cardListLl;
    this.cardListView = cardListView;
    this.cardRuleLl = cardRuleLl;
    this.payFl = payFl;
    this.payTypeView = payTypeView;
    this.ruleTitleTv = ruleTitleTv;
    this.titleBaseView = titleBaseView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBuyTmCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without parent LayoutParams and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBuyTmCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root, which is what bind
    // must receive; a given parent only supplies LayoutParams here and is attached to below, where
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_vip_buy_tm_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBuyTmCardBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // If bottomBtnLl, cadrRuleRw and cardListLl are found but cardListView is not, the block exits
    // with id equal to R.id.cardListView and the five remaining lookups are skipped.
    missingId: {
      id = R.id.bottomBtnLl;
      FrameLayout bottomBtnLl = rootView.findViewById(id);
      if (bottomBtnLl == null) {
        break missingId;
      }

      id = R.id.cadrRuleRw;
      RecyclerView cadrRuleRw = rootView.findViewById(id);
      if (cadrRuleRw == null) {
        break missingId;
      }

      id = R.id.cardListLl;
      LinearLayout cardListLl = rootView.findViewById(id);
      if (cardListLl == null) {
        break missingId;
      }

      id = R.id.cardListView;
      VipTimesCardListView cardListView = rootView.findViewById(id);
      if (cardListView == null) {
        break missingId;
      }

      id = R.id.cardRuleLl;
      LinearLayout cardRuleLl = rootView.findViewById(id);
      if (cardRuleLl == null) {
        break missingId;
      }

      id = R.id.payFl;
      FrameLayout payFl = rootView.findViewById(id);
      if (payFl == null) {
        break missingId;
      }

      id = R.id.payTypeView;
      PayTypeListView payTypeView = rootView.findViewById(id);
      if (payTypeView == null) {
        break missingId;
      }

      id = R.id.ruleTitleTv;
      TextView ruleTitleTv = rootView.findViewById(id);
      if (ruleTitleTv == null) {
        break missingId;
      }

      id = R.id.titleBaseView;
      TitleBarView titleBaseView = rootView.findViewById(id);
      if (titleBaseView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ActivityVipBuyTmCardBinding((ConstraintLayout) rootView, bottomBtnLl, cadrRuleRw,
          cardListLl, cardListView, cardRuleLl, payFl, payTypeView, ruleTitleTv, titleBaseView);
    }
    // Reached only by a break, so id always names the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
