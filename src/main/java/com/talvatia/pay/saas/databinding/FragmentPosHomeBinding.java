/*
 * Binds the views of the fragment_pos_home layout to typed fields, so callers reach them without
 * doing their own lookups. inflate builds the view tree from the layout, adds it to a parent when
 * asked, and hands the root to bind. bind looks up each required id under that root in a fixed
 * order. It either returns a binding that holds every one of those views or throws on the first id
 * it cannot find. Fields never change after construction, and getRoot returns the same root view
 * that bind received.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SelectImageView;
import com.talvatia.pay.saas.views.TextHintView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implementing ViewBinding lets generic code call getRoot without knowing this layout; here the
 * concrete root type is ConstraintLayout.
 */
public final class FragmentPosHomeBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the very view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView customerCareIv;

  @NonNull
  public final CardView fastCarishCv;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references, so setting
   * visibility on those views one by one can be overridden by the group.
   */
  @NonNull
  public final Group hasFastPayGp;

  @NonNull
  public final SelectImageView immediateOrderIv;

  @NonNull
  public final CardView makeOrderCv;

  /**
   * Shows no rows until a caller sets both a layout manager and an adapter, since nothing in this
   * class sets either.
   */
  @NonNull
  public final RecyclerView menuRw;

  @NonNull
  public final CardView midView;

  @NonNull
  public final LinearLayout noFastPayView;

  @NonNull
  public final ImageButton noticeIv;

  @NonNull
  public final RelativeLayout noticeView;

  @NonNull
  public final TextView oilHanleCouponTv;

  @NonNull
  public final ConstraintLayout oilMainView;

  @NonNull
  public final TextView oilReceiveRmbIv;

  @NonNull
  public final SelectImageView queryVipIv;

  @NonNull
  public final View redPointTv;

  @NonNull
  public final SmartRefreshLayout refreshRl;

  @NonNull
  public final TextView roleTv;

  @NonNull
  public final TextHintView textHintView;

  @NonNull
  public final TextView todayRealAmt;

  @NonNull
  public final TextView todayRealAmtTitleTv;

  @NonNull
  public final FrameLayout topFl;

  @NonNull
  public final ImageView topImgIv;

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

  @NonNull
  public final ConstraintLayout zzbCl;

  /**
   * Private, so bind is the only way to build a binding, and it passes only views it has checked
   * for null. The parameter order must match the call in bind, and same-typed arguments, such as
   * the many TextViews, would still compile if swapped.
   */
  private FragmentPosHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView customerCareIv, @NonNull CardView fastCarishCv,
      @NonNull Group hasFastPayGp, @NonNull SelectImageView immediateOrderIv,
      @NonNull CardView makeOrderCv, @NonNull RecyclerView menuRw, @NonNull CardView midView,
      @NonNull LinearLayout noFastPayView, @NonNull ImageButton noticeIv,
      @NonNull RelativeLayout noticeView, @NonNull TextView oilHanleCouponTv,
      @NonNull ConstraintLayout oilMainView, @NonNull TextView oilReceiveRmbIv,
      @NonNull SelectImageView queryVipIv, @NonNull View redPointTv,
      @NonNull SmartRefreshLayout refreshRl, @NonNull TextView roleTv,
      @NonNull TextHintView textHintView, @NonNull TextView todayRealAmt,
      @NonNull TextView todayRealAmtTitleTv, @NonNull FrameLayout topFl,
      @NonNull ImageView topImgIv, @NonNull View topView, @NonNull TextView tvNewVipCount,
      @NonNull TextView tvNewVipTitle, @NonNull TextView tvOrderCount,
      @NonNull TextView tvOrderCountTitle, @NonNull ConstraintLayout zzbCl) {
    this.rootView = rootView;
    this.customerCareIv = customerCareIv;
    this.fastCarishCv = fastCarishCv;
    this.hasFastPayGp = hasFastPayGp;
    this.immediateOrderIv = immediateOrderIv;
    this.makeOrderCv = makeOrderCv;
    this.menuRw = menuRw;
    this.midView = midView;
    this.noFastPayView = noFastPayView;
    this.noticeIv = noticeIv;
    this.noticeView = noticeView;
    this.oilHanleCouponTv = oilHanleCouponTv;
    this.oilMainView = oilMainView;
    this.oilReceiveRmbIv = oilReceiveRmbIv;
    this.queryVipIv = queryVipIv;
    this.redPointTv = redPointTv;
    this.refreshRl = refreshRl;
    this.roleTv = roleTv;
    this.textHintView = textHintView;
    this.todayRealAmt = todayRealAmt;
    this.todayRealAmtTitleTv = todayRealAmtTitleTv;
    this.topFl = topFl;
    this.topImgIv = topImgIv;
    this.topView = topView;
    this.tvNewVipCount = tvNewVipCount;
    this.tvNewVipTitle = tvNewVipTitle;
    this.tvOrderCount = tvOrderCount;
    this.tvOrderCountTitle = tvOrderCountTitle;
    this.zzbCl = zzbCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, which inflate may already have added to a
    // parent.
    return rootView;
  }

  @NonNull
  public static FragmentPosHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent LayoutParams to resolve against
    // until the root is attached somewhere else.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPosHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false. The parent, when given, only supplies LayoutParams for
    // the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_pos_home, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the root is already inside the parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentPosHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Any failed lookup breaks out of this labelled block straight to the exception below,
    // skipping the remaining lookups and the constructor call.
    missingId: {
      // The order of lookups decides which id is reported when several are absent: only the first
      // missing one, in this order, reaches the exception.
      id = R.id.customerCareIv;
      // findViewById searches the root and its descendants and returns the first view with this
      // id, or null. A view of another type under the id fails with ClassCastException at this
      // assignment instead of breaking out.
      ImageView customerCareIv = rootView.findViewById(id);
      if (customerCareIv == null) {
        break missingId;
      }

      id = R.id.fastCarishCv;
      CardView fastCarishCv = rootView.findViewById(id);
      if (fastCarishCv == null) {
        break missingId;
      }

      id = R.id.has_fast_pay_gp;
      Group hasFastPayGp = rootView.findViewById(id);
      if (hasFastPayGp == null) {
        break missingId;
      }

      id = R.id.immediateOrderIv;
      SelectImageView immediateOrderIv = rootView.findViewById(id);
      if (immediateOrderIv == null) {
        break missingId;
      }

      id = R.id.makeOrderCv;
      CardView makeOrderCv = rootView.findViewById(id);
      if (makeOrderCv == null) {
        break missingId;
      }

      id = R.id.menuRw;
      RecyclerView menuRw = rootView.findViewById(id);
      if (menuRw == null) {
        break missingId;
      }

      id = R.id.mid_view;
      CardView midView = rootView.findViewById(id);
      if (midView == null) {
        break missingId;
      }

      id = R.id.noFastPayView;
      LinearLayout noFastPayView = rootView.findViewById(id);
      if (noFastPayView == null) {
        break missingId;
      }

      id = R.id.noticeIv;
      ImageButton noticeIv = rootView.findViewById(id);
      if (noticeIv == null) {
        break missingId;
      }

      id = R.id.noticeView;
      RelativeLayout noticeView = rootView.findViewById(id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.oilHanleCouponTv;
      TextView oilHanleCouponTv = rootView.findViewById(id);
      if (oilHanleCouponTv == null) {
        break missingId;
      }

      id = R.id.oil_main_view;
      ConstraintLayout oilMainView = rootView.findViewById(id);
      if (oilMainView == null) {
        break missingId;
      }

      id = R.id.oilReceiveRmbIv;
      TextView oilReceiveRmbIv = rootView.findViewById(id);
      if (oilReceiveRmbIv == null) {
        break missingId;
      }

      id = R.id.queryVipIv;
      SelectImageView queryVipIv = rootView.findViewById(id);
      if (queryVipIv == null) {
        break missingId;
      }

      id = R.id.redPointTv;
      // Typed as plain View, so only View methods such as setVisibility are available on this
      // field without a cast.
      View redPointTv = rootView.findViewById(id);
      if (redPointTv == null) {
        break missingId;
      }

      id = R.id.refreshRl;
      SmartRefreshLayout refreshRl = rootView.findViewById(id);
      if (refreshRl == null) {
        break missingId;
      }

      id = R.id.roleTv;
      TextView roleTv = rootView.findViewById(id);
      if (roleTv == null) {
        break missingId;
      }

      id = R.id.textHintView;
      TextHintView textHintView = rootView.findViewById(id);
      if (textHintView == null) {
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

      id = R.id.topFl;
      FrameLayout topFl = rootView.findViewById(id);
      if (topFl == null) {
        break missingId;
      }

      id = R.id.topImgIv;
      ImageView topImgIv = rootView.findViewById(id);
      if (topImgIv == null) {
        break missingId;
      }

      id = R.id.topView;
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

      id = R.id.zzbCl;
      ConstraintLayout zzbCl = rootView.findViewById(id);
      if (zzbCl == null) {
        break missingId;
      }

      // The root is cast only after every child has been found; if the layout root is not a
      // ConstraintLayout, this throws ClassCastException instead of returning.
      return new FragmentPosHomeBinding((ConstraintLayout) rootView, customerCareIv, fastCarishCv,
          hasFastPayGp, immediateOrderIv, makeOrderCv, menuRw, midView, noFastPayView, noticeIv,
          noticeView, oilHanleCouponTv, oilMainView, oilReceiveRmbIv, queryVipIv, redPointTv,
          refreshRl, roleTv, textHintView, todayRealAmt, todayRealAmtTitleTv, topFl, topImgIv,
          topView, tvNewVipCount, tvNewVipTitle, tvOrderCount, tvOrderCountTitle, zzbCl);
    }
    // id still holds the value from the lookup that failed. getResourceName turns it into
    // package:type/entry form, ending in id/zzbCl when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller that wants to recover must catch that type; no
    // partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
