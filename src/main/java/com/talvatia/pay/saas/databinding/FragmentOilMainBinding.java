/*
 * Gives typed access to the fragment_oil_main layout: a ConstraintLayout root holding a card, a
 * plain top view and seven text views. The pieces run in a fixed order. inflate builds the tree
 * without letting the inflater attach it, optionally adds it to the parent, and then calls bind.
 * bind checks the nine child ids one after another and constructs the object only after the last
 * check passes. Any absent id ends the checks and becomes a NullPointerException carrying that
 * id's resource name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class FragmentOilMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView midView;

  @NonNull
  public final TextView receiveRmbIv;

  @NonNull
  public final TextView todayRealAmt;

  @NonNull
  public final TextView todayRealAmtTitleTv;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvNewVipCount;

  @NonNull
  public final TextView tvNewVipTitle;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvOrderCountTitle;

  /**
   * Private and reached only from bind, so every field is non-null from construction on.
   */
  private FragmentOilMainBinding(@NonNull ConstraintLayout rootView, @NonNull CardView midView,
      @NonNull TextView receiveRmbIv, @NonNull TextView todayRealAmt,
      @NonNull TextView todayRealAmtTitleTv, @NonNull View topView,
      @NonNull TextView tvNewVipCount, @NonNull TextView tvNewVipTitle,
      @NonNull TextView tvOrderCount, @NonNull TextView tvOrderCountTitle) {
    this.rootView = rootView;
    this.midView = midView;
    this.receiveRmbIv = receiveRmbIv;
    this.todayRealAmt = todayRealAmt;
    this.todayRealAmtTitleTv = todayRealAmtTitleTv;
    this.topView = topView;
    this.tvNewVipCount = tvNewVipCount;
    this.tvNewVipTitle = tvNewVipTitle;
    this.tvOrderCount = tvOrderCount;
    this.tvOrderCountTitle = tvOrderCountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOilMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOilMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root; parent, if any, only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.fragment_oil_main, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOilMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Most ids here are snake_case but receiveRmbIv and topView are camelCase; each lookup uses
      // the exact resource name, so fields and ids must be kept in step separately.
      id = R.id.mid_view;
      CardView midView = rootView.findViewById(id);
      if (midView == null) {
        break missingId;
      }

      id = R.id.receiveRmbIv;
      TextView receiveRmbIv = rootView.findViewById(id);
      if (receiveRmbIv == null) {
        break missingId;
      }

      id = R.id.today_real_amt;
      TextView todayRealAmt = rootView.findViewById(id);
      if (todayRealAmt == null) {
        break missingId;
      }

      id = R.id.today_real_amt_title_tv;
      TextView todayRealAmtTitleTv = rootView.findViewById(id);
      if (todayRealAmtTitleTv == null) {
        break missingId;
      }

      id = R.id.topView;
      // Declared as plain View, so any widget type with this id satisfies the check.
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_new_vip_count;
      TextView tvNewVipCount = rootView.findViewById(id);
      if (tvNewVipCount == null) {
        break missingId;
      }

      id = R.id.tv_new_vip_title;
      TextView tvNewVipTitle = rootView.findViewById(id);
      if (tvNewVipTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = rootView.findViewById(id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_order_count_title;
      TextView tvOrderCountTitle = rootView.findViewById(id);
      if (tvOrderCountTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all nine
      // lookups have succeeded.
      return new FragmentOilMainBinding((ConstraintLayout) rootView, midView, receiveRmbIv,
          todayRealAmt, todayRealAmtTitleTv, topView, tvNewVipCount, tvNewVipTitle, tvOrderCount,
          tvOrderCountTitle);
    }
    // Checks run in declaration order. For example, if both tv_new_vip_count and tv_order_count
    // are missing, the message names tv_new_vip_count, because that check comes first and ends the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
