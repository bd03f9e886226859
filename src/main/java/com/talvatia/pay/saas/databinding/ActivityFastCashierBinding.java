/*
 * Holds typed references to the views of the fast cashier layout, so callers reach each one as a
 * field instead of looking it up again. Both inflate overloads end in bind, and bind can also be
 * given a view tree built elsewhere. bind looks up all twenty-four child views by id in a fixed
 * order and stops at the first one that is absent. It calls the private constructor only after
 * every lookup succeeds, so a returned instance never has a null field. getRoot returns the
 * top-level ConstraintLayout.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.CalculatorView;
import com.talvatia.pay.saas.views.recyclerview.RecyclerViewPager;
import com.talvatia.pay.saas.views.recyclerview.ScrollPointsLayout;

public final class ActivityFastCashierBinding implements ViewBinding {
  /**
   * Top of the view tree, reachable only through getRoot; bind casts the view it is given to
   * ConstraintLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout amtDesLl;

  @NonNull
  public final LinearLayout amtLl;

  @NonNull
  public final CalculatorView calculatorView;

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
  public final LinearLayout realAmtLl;

  @NonNull
  public final TextView realAmtTv;

  /**
   * Held as an ImageView even though the name ends in Tv, so callers must use it as an image view.
   */
  @NonNull
  public final ImageView remarkTv;

  @NonNull
  public final EditText remarkTxtEt;

  @NonNull
  public final RecyclerViewPager rvp;

  @NonNull
  public final LinearLayout selectMemberLl;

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
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null; arguments follow the field order.
   */
  private ActivityFastCashierBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout amtDesLl, @NonNull LinearLayout amtLl,
      @NonNull CalculatorView calculatorView, @NonNull LinearLayout disAmtLl,
      @NonNull TextView disAmtTv, @NonNull RelativeLayout discountLl,
      @NonNull RecyclerView discountRw, @NonNull CheckBox firstDiscountCb,
      @NonNull TextView inputAmtTv, @NonNull TextView memberDisAmtTv,
      @NonNull FrameLayout memberFl, @NonNull ImageView memberImgIv,
      @NonNull TextView memberNameTv, @NonNull LinearLayout realAmtLl, @NonNull TextView realAmtTv,
      @NonNull ImageView remarkTv, @NonNull EditText remarkTxtEt, @NonNull RecyclerViewPager rvp,
      @NonNull LinearLayout selectMemberLl, @NonNull ScrollPointsLayout spl,
      @NonNull RelativeLayout title, @NonNull TextView titleCenterTv, @NonNull ImageView titleLeftIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.amtDesLl = amtDesLl;
    this.amtLl = amtLl;
    this.calculatorView = calculatorView;
    this.disAmtLl = disAmtLl;
    this.disAmtTv = disAmtTv;
    this.discountLl = discountLl;
    this.discountRw = discountRw;
    this.firstDiscountCb = firstDiscountCb;
    this.inputAmtTv = inputAmtTv;
    this.memberDisAmtTv = memberDisAmtTv;
    this.memberFl = memberFl;
    this.memberImgIv = memberImgIv;
    this.memberNameTv = memberNameTv;
    this.realAmtLl = realAmtLl;
    this.realAmtTv = realAmtTv;
    this.remarkTv = remarkTv;
    this.remarkTxtEt = remarkTxtEt;
    this.rvp = rvp;
    this.selectMemberLl = selectMemberLl;
    this.spl = spl;
    this.title = title;
    this.titleCenterTv = titleCenterTv;
    this.titleLeftIv = titleLeftIv;
    this.titleTv = titleTv;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityFastCashierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFastCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching is deferred, because LayoutInflater needs a
    // non-null root to build LayoutParams from the layout's own width and height attributes.
    View root = inflater.inflate(R.layout.activity_fast_cashier, parent, false);
    // Attaching is done by hand after inflation; a true flag requires a non-null parent, since
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing, the root is already inside
    // the parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivityFastCashierBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block that gives every failed lookup one shared exit: a break skips the return and
    // falls through to the error path below.
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id that failed; if
      // calculatorView is absent, id equals R.id.calculatorView at the break, and that name
      // reaches the message.
      id = R.id.amtDesLl;
      // findViewById checks the root itself and all of its descendants, and returns null when no
      // view carries the id.
      RelativeLayout amtDesLl = rootView.findViewById(id);
      if (amtDesLl == null) {
        break missingId;
      }

      id = R.id.amtLl;
      LinearLayout amtLl = rootView.findViewById(id);
      if (amtLl == null) {
        break missingId;
      }

      id = R.id.calculatorView;
      CalculatorView calculatorView = rootView.findViewById(id);
      if (calculatorView == null) {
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

      id = R.id.remarkTv;
      ImageView remarkTv = rootView.findViewById(id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.remarkTxtEt;
      EditText remarkTxtEt = rootView.findViewById(id);
      if (remarkTxtEt == null) {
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

      // Reached only when all twenty-four lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view error.
      return new ActivityFastCashierBinding((ConstraintLayout) rootView, amtDesLl, amtLl,
          calculatorView, disAmtLl, disAmtTv, discountLl, discountRw, firstDiscountCb, inputAmtTv,
          memberDisAmtTv, memberFl, memberImgIv, memberNameTv, realAmtLl, realAmtTv, remarkTv,
          remarkTxtEt, rvp, selectMemberLl, spl, title, titleCenterTv, titleLeftIv, titleTv);
    }
    // getResourceName turns the numeric id into a readable resource name; only the first missing
    // view in lookup order is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
