/*
 * Exposes the views of the activity_oil_cashier layout as typed fields: amounts, discount and
 * promotion lists, member and oil pickers, a RecyclerViewPager with a ScrollPointsLayout, and a
 * title bar. Both inflate overloads inflate the layout and then hand its root to bind. bind can
 * also be called directly on an existing root. bind looks up all thirty views by ID and calls the
 * private constructor only when every lookup succeeds. So a binding either has every public field
 * non-null or is never created, and it holds no other state.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.recyclerview.RecyclerViewPager;
import com.talvatia.pay.saas.views.recyclerview.ScrollPointsLayout;

public final class ActivityOilCashierBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and exposed through getRoot; bind casts the root it
   * receives to RelativeLayout, so the layout's root element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout amtDesLl;

  @NonNull
  public final RelativeLayout amtLl;

  @NonNull
  public final RelativeLayout bottomLy;

  @NonNull
  public final LinearLayout disAmtLl;

  @NonNull
  public final TextView disAmtTv;

  @NonNull
  public final RelativeLayout discountLl;

  @NonNull
  public final RecyclerView discountRw;

  @NonNull
  public final CheckBox firstDiscountCb;

  @NonNull
  public final LinearLayout inpuntAmtLl;

  @NonNull
  public final TextView inputAmtTv;

  @NonNull
  public final TextView memberDisAmtTv;

  @NonNull
  public final FrameLayout memberFl;

  @NonNull
  public final ImageView memberImgIv;

  @NonNull
  public final TextView memberNameTv;

  @NonNull
  public final TextView oilProductTv;

  @NonNull
  public final TextView oilTitleTv;

  @NonNull
  public final TextView oilVoluTv;

  @NonNull
  public final TextView productCountTv;

  @NonNull
  public final RecyclerView promotionRv;

  @NonNull
  public final LinearLayout realAmtLl;

  @NonNull
  public final TextView realAmtTv;

  @NonNull
  public final LinearLayout rlSelectOil;

  @NonNull
  public final RecyclerViewPager rvp;

  @NonNull
  public final LinearLayout selectMemberLl;

  @NonNull
  public final FrameLayout selectOilFl;

  @NonNull
  public final ScrollPointsLayout spl;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleCenterTv;

  @NonNull
  public final ImageView titleLeftIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private so that instances come only from bind, which passes each view after checking it is
   * non-null; arguments are stored in the same order as the fields with no further checks.
   */
  private ActivityOilCashierBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout amtDesLl, @NonNull RelativeLayout amtLl,
      @NonNull RelativeLayout bottomLy, @NonNull LinearLayout disAmtLl,
      @NonNull TextView disAmtTv, @NonNull RelativeLayout discountLl,
      @NonNull RecyclerView discountRw, @NonNull CheckBox firstDiscountCb,
      @NonNull LinearLayout inpuntAmtLl, @NonNull TextView inputAmtTv,
      @NonNull TextView memberDisAmtTv, @NonNull FrameLayout memberFl,
      @NonNull ImageView memberImgIv, @NonNull TextView memberNameTv,
      @NonNull TextView oilProductTv, @NonNull TextView oilTitleTv, @NonNull TextView oilVoluTv,
      @NonNull TextView productCountTv, @NonNull RecyclerView promotionRv,
      @NonNull LinearLayout realAmtLl, @NonNull TextView realAmtTv,
      @NonNull LinearLayout rlSelectOil, @NonNull RecyclerViewPager rvp,
      @NonNull LinearLayout selectMemberLl, @NonNull FrameLayout selectOilFl,
      @NonNull ScrollPointsLayout spl, @NonNull RelativeLayout title,
      @NonNull TextView titleCenterTv, @NonNull ImageView titleLeftIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.amtDesLl = amtDesLl;
    this.amtLl = amtLl;
    this.bottomLy = bottomLy;
    this.disAmtLl = disAmtLl;
    this.disAmtTv = disAmtTv;
    this.discountLl = discountLl;
    this.discountRw = discountRw;
    this.firstDiscountCb = firstDiscountCb;
    this.inpuntAmtLl = inpuntAmtLl;
    this.inputAmtTv = inputAmtTv;
    this.memberDisAmtTv = memberDisAmtTv;
    this.memberFl = memberFl;
    this.memberImgIv = memberImgIv;
    this.memberNameTv = memberNameTv;
    this.oilProductTv = oilProductTv;
    this.oilTitleTv = oilTitleTv;
    this.oilVoluTv = oilVoluTv;
    this.productCountTv = productCountTv;
    this.promotionRv = promotionRv;
    this.realAmtLl = realAmtLl;
    this.realAmtTv = realAmtTv;
    this.rlSelectOil = rlSelectOil;
    this.rvp = rvp;
    this.selectMemberLl = selectMemberLl;
    this.selectOilFl = selectOilFl;
    this.spl = spl;
    this.title = title;
    this.titleCenterTv = titleCenterTv;
    this.titleLeftIv = titleLeftIv;
    this.titleTv = titleTv;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout and returns the same view bind was
   * given, so after inflate it is the newly inflated root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root is not attached anywhere and gets no layout params from
   * a container; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ActivityOilCashierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, even when attachToParent is true. The non-null
   * parent is still passed so the root's layout attributes can be resolved against it. With
   * attachToParent true, parent must not be null, or addView is called on null and throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityOilCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_oil_cashier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception is thrown while
    // the root is already a child of parent.
    return bind(root);
  }

  /**
   * Works on any root whose subtree came from this layout, not only roots from inflate. Each step
   * stores the ID in id before searching, so a failed lookup leaves the block with id naming
   * exactly the view that was absent.
   */
  @NonNull
  public static ActivityOilCashierBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as the single exit for every failed lookup; reusing the name missingId
    // for the String below is legal because labels and local variables are separate namespaces.
    missingId: {
      id = R.id.amtDesLl;
      RelativeLayout amtDesLl = rootView.findViewById(id);
      if (amtDesLl == null) {
        break missingId;
      }

      id = R.id.amtLl;
      RelativeLayout amtLl = rootView.findViewById(id);
      if (amtLl == null) {
        break missingId;
      }

      id = R.id.bottomLy;
      RelativeLayout bottomLy = rootView.findViewById(id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.disAmtLl;
      LinearLayout disAmtLl = rootView.findViewById(id);
      if (disAmtLl == null) {
        break missingId;
      }

      id = R.id.disAmtTv;
      TextView disAmtTv = rootView.findViewById(id);
      if (disAmtTv == null) {
        break missingId;
      }

      id = R.id.discountLl;
      RelativeLayout discountLl = rootView.findViewById(id);
      if (discountLl == null) {
        break missingId;
      }

      id = R.id.discountRw;
      RecyclerView discountRw = rootView.findViewById(id);
      if (discountRw == null) {
        break missingId;
      }

      id = R.id.firstDiscountCb;
      CheckBox firstDiscountCb = rootView.findViewById(id);
      if (firstDiscountCb == null) {
        break missingId;
      }

      id = R.id.inpuntAmtLl;
      LinearLayout inpuntAmtLl = rootView.findViewById(id);
      if (inpuntAmtLl == null) {
        break missingId;
      }

      id = R.id.inputAmtTv;
      TextView inputAmtTv = rootView.findViewById(id);
      if (inputAmtTv == null) {
        break missingId;
      }

      id = R.id.memberDisAmtTv;
      TextView memberDisAmtTv = rootView.findViewById(id);
      if (memberDisAmtTv == null) {
        break missingId;
      }

      id = R.id.memberFl;
      FrameLayout memberFl = rootView.findViewById(id);
      if (memberFl == null) {
        break missingId;
      }

      id = R.id.memberImgIv;
      ImageView memberImgIv = rootView.findViewById(id);
      if (memberImgIv == null) {
        break missingId;
      }

      id = R.id.memberNameTv;
      TextView memberNameTv = rootView.findViewById(id);
      if (memberNameTv == null) {
        break missingId;
      }

      id = R.id.oilProductTv;
      TextView oilProductTv = rootView.findViewById(id);
      if (oilProductTv == null) {
        break missingId;
      }

      id = R.id.oilTitleTv;
      TextView oilTitleTv = rootView.findViewById(id);
      if (oilTitleTv == null) {
        break missingId;
      }

      id = R.id.oilVoluTv;
      TextView oilVoluTv = rootView.findViewById(id);
      if (oilVoluTv == null) {
        break missingId;
      }

      id = R.id.productCountTv;
      TextView productCountTv = rootView.findViewById(id);
      if (productCountTv == null) {
        break missingId;
      }

      id = R.id.promotionRv;
      RecyclerView promotionRv = rootView.findViewById(id);
      if (promotionRv == null) {
        break missingId;
      }

      id = R.id.realAmtLl;
      LinearLayout realAmtLl = rootView.findViewById(id);
      if (realAmtLl == null) {
        break missingId;
      }

      id = R.id.realAmtTv;
      TextView realAmtTv = rootView.findViewById(id);
      if (realAmtTv == null) {
        break missingId;
      }

      // Here the field name differs from the resource ID: the layout's rl_select_oil is exposed as
      // rlSelectOil.
      id = R.id.rl_select_oil;
      LinearLayout rlSelectOil = rootView.findViewById(id);
      if (rlSelectOil == null) {
        break missingId;
      }

      id = R.id.rvp;
      RecyclerViewPager rvp = rootView.findViewById(id);
      if (rvp == null) {
        break missingId;
      }

      id = R.id.selectMemberLl;
      LinearLayout selectMemberLl = rootView.findViewById(id);
      if (selectMemberLl == null) {
        break missingId;
      }

      id = R.id.selectOilFl;
      FrameLayout selectOilFl = rootView.findViewById(id);
      if (selectOilFl == null) {
        break missingId;
      }

      id = R.id.spl;
      ScrollPointsLayout spl = rootView.findViewById(id);
      if (spl == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleCenterTv;
      TextView titleCenterTv = rootView.findViewById(id);
      if (titleCenterTv == null) {
        break missingId;
      }

      id = R.id.titleLeftIv;
      ImageView titleLeftIv = rootView.findViewById(id);
      if (titleLeftIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null. The cast throws
      // ClassCastException, not the missing-view error, if the root is not a RelativeLayout.
      return new ActivityOilCashierBinding((RelativeLayout) rootView, amtDesLl, amtLl, bottomLy,
          disAmtLl, disAmtTv, discountLl, discountRw, firstDiscountCb, inpuntAmtLl, inputAmtTv,
          memberDisAmtTv, memberFl, memberImgIv, memberNameTv, oilProductTv, oilTitleTv, oilVoluTv,
          productCountTv, promotionRv, realAmtLl, realAmtTv, rlSelectOil, rvp, selectMemberLl,
          selectOilFl, spl, title, titleCenterTv, titleLeftIv, titleTv);
    }
    // Turns the numeric ID into its package:type/entry name for the message; for example, if
    // amtDesLl is found but amtLl is not, id still holds R.id.amtLl and the name ends in id/amtLl.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull contract; views later in the
    // sequence than the missing one are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
