/*
 * Gathers the views of R.layout.activity_create_or_edit_pay_type, rooted at a ConstraintLayout,
 * into one object of final, typed references. Both inflate overloads end in bind. bind resolves
 * all twenty-one ids in a fixed order and hands them to the private constructor. A missing id
 * aborts with an exception, so a returned binding never holds a null field. ConstraintLayout
 * helpers (Group, Guideline) and the SelectImageView and TitleBarView classes from the views
 * package are looked up the same way as plain widgets. An instance shares no state beyond its own
 * fields, which are set once.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SelectImageView;
import com.talvatia.pay.saas.views.TitleBarView;

/**
 * Instances come only from bind, because the constructor is private; one binding wraps one
 * inflated tree.
 */
public final class ActivityCreateOrEditPayTypeBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return the root with its real class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectImageView addCouponBtn;

  @NonNull
  public final RecyclerView couponRw;

  @NonNull
  public final TextView couponTitleTv;

  @NonNull
  public final ImageView deleteIv;

  /**
   * Guideline and Group are View subclasses, so findViewById finds them like any widget. The
   * layout must give them these ids, or bind fails.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * The field name is the camel-case form of the resource id include_title_bar_layout, which bind
   * uses for the lookup.
   */
  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final Group openGp;

  @NonNull
  public final Switch openSw;

  @NonNull
  public final TextView openTitleTv;

  @NonNull
  public final RadioButton payTypeCouponRb;

  @NonNull
  public final RadioButton payTypeFreeRb;

  @NonNull
  public final EditText payTypeNameEt;

  @NonNull
  public final TextView payTypeNameTitleTv;

  @NonNull
  public final RadioGroup payTypeRp;

  @NonNull
  public final TextView payTypeTitleTv;

  @NonNull
  public final RadioButton payTypeccountRb;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final Switch supportVipChargeSw;

  @NonNull
  public final TextView supportVipChargeTitleTv;

  @NonNull
  public final Group typeAccountGp;

  @NonNull
  public final Group typeCouponGp;

  /**
   * Parameter order must match the argument order in bind's return. Six parameters are TextViews,
   * three are RadioButtons and three are Groups, so swapping two of the same type would still
   * compile but wire the fields to the wrong views.
   */
  private ActivityCreateOrEditPayTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectImageView addCouponBtn, @NonNull RecyclerView couponRw,
      @NonNull TextView couponTitleTv, @NonNull ImageView deleteIv, @NonNull Guideline guideline,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull Group openGp, @NonNull Switch openSw,
      @NonNull TextView openTitleTv, @NonNull RadioButton payTypeCouponRb,
      @NonNull RadioButton payTypeFreeRb, @NonNull EditText payTypeNameEt,
      @NonNull TextView payTypeNameTitleTv, @NonNull RadioGroup payTypeRp,
      @NonNull TextView payTypeTitleTv, @NonNull RadioButton payTypeccountRb,
      @NonNull TextView saveBtn, @NonNull Switch supportVipChargeSw,
      @NonNull TextView supportVipChargeTitleTv, @NonNull Group typeAccountGp,
      @NonNull Group typeCouponGp) {
    this.rootView = rootView;
    this.addCouponBtn = addCouponBtn;
    this.couponRw = couponRw;
    this.couponTitleTv = couponTitleTv;
    this.deleteIv = deleteIv;
    this.guideline = guideline;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.openGp = openGp;
    this.openSw = openSw;
    this.openTitleTv = openTitleTv;
    this.payTypeCouponRb = payTypeCouponRb;
    this.payTypeFreeRb = payTypeFreeRb;
    this.payTypeNameEt = payTypeNameEt;
    this.payTypeNameTitleTv = payTypeNameTitleTv;
    this.payTypeRp = payTypeRp;
    this.payTypeTitleTv = payTypeTitleTv;
    this.payTypeccountRb = payTypeccountRb;
    this.saveBtn = saveBtn;
    this.supportVipChargeSw = supportVipChargeSw;
    this.supportVipChargeTitleTv = supportVipChargeTitleTv;
    this.typeAccountGp = typeAccountGp;
    this.typeCouponGp = typeCouponGp;
  }

  /**
   * Returns the ConstraintLayout passed to bind, the top of the bound tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is built detached, with no parent layout
   * params.
   */
  @NonNull
  public static ActivityCreateOrEditPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityCreateOrEditPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root even when parent is given; parent
    // then only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_create_or_edit_pay_type, parent, false);
    // The root is added after inflation, so bind sees the same root in both branches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout, or the cast at the end throws
   * ClassCastException. Because findViewById is generic, a view found with a matching id but an
   * incompatible class throws ClassCastException at its assignment instead of giving null.
   */
  @NonNull
  public static ActivityCreateOrEditPayTypeBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its id.
    int id;
    // Any break leaves this block with id set to the lookup that failed, so the code after it can
    // name that view.
    missingId: {
      // Checks run top to bottom and stop at the first null. If only typeCouponGp is absent,
      // twenty checks pass and id ends as R.id.typeCouponGp. If couponRw and saveBtn are both
      // absent, only couponRw is reported.
      id = R.id.addCouponBtn;
      SelectImageView addCouponBtn = rootView.findViewById(id);
      if (addCouponBtn == null) {
        break missingId;
      }

      id = R.id.couponRw;
      RecyclerView couponRw = rootView.findViewById(id);
      if (couponRw == null) {
        break missingId;
      }

      id = R.id.couponTitleTv;
      TextView couponTitleTv = rootView.findViewById(id);
      if (couponTitleTv == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = rootView.findViewById(id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      // This is the only lookup in this class whose resource id differs from its field name.
      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = rootView.findViewById(id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.openGp;
      Group openGp = rootView.findViewById(id);
      if (openGp == null) {
        break missingId;
      }

      id = R.id.openSw;
      Switch openSw = rootView.findViewById(id);
      if (openSw == null) {
        break missingId;
      }

      id = R.id.openTitleTv;
      TextView openTitleTv = rootView.findViewById(id);
      if (openTitleTv == null) {
        break missingId;
      }

      id = R.id.payTypeCouponRb;
      RadioButton payTypeCouponRb = rootView.findViewById(id);
      if (payTypeCouponRb == null) {
        break missingId;
      }

      id = R.id.payTypeFreeRb;
      RadioButton payTypeFreeRb = rootView.findViewById(id);
      if (payTypeFreeRb == null) {
        break missingId;
      }

      id = R.id.payTypeNameEt;
      EditText payTypeNameEt = rootView.findViewById(id);
      if (payTypeNameEt == null) {
        break missingId;
      }

      id = R.id.payTypeNameTitleTv;
      TextView payTypeNameTitleTv = rootView.findViewById(id);
      if (payTypeNameTitleTv == null) {
        break missingId;
      }

      id = R.id.payTypeRp;
      RadioGroup payTypeRp = rootView.findViewById(id);
      if (payTypeRp == null) {
        break missingId;
      }

      id = R.id.payTypeTitleTv;
      TextView payTypeTitleTv = rootView.findViewById(id);
      if (payTypeTitleTv == null) {
        break missingId;
      }

      id = R.id.payTypeccountRb;
      RadioButton payTypeccountRb = rootView.findViewById(id);
      if (payTypeccountRb == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.supportVipChargeSw;
      Switch supportVipChargeSw = rootView.findViewById(id);
      if (supportVipChargeSw == null) {
        break missingId;
      }

      id = R.id.supportVipChargeTitleTv;
      TextView supportVipChargeTitleTv = rootView.findViewById(id);
      if (supportVipChargeTitleTv == null) {
        break missingId;
      }

      id = R.id.typeAccountGp;
      Group typeAccountGp = rootView.findViewById(id);
      if (typeAccountGp == null) {
        break missingId;
      }

      id = R.id.typeCouponGp;
      Group typeCouponGp = rootView.findViewById(id);
      if (typeCouponGp == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups found their views.
      return new ActivityCreateOrEditPayTypeBinding((ConstraintLayout) rootView, addCouponBtn,
          couponRw, couponTitleTv, deleteIv, guideline, includeTitleBarLayout, openGp, openSw,
          openTitleTv, payTypeCouponRb, payTypeFreeRb, payTypeNameEt, payTypeNameTitleTv, payTypeRp,
          payTypeTitleTv, payTypeccountRb, saveBtn, supportVipChargeSw, supportVipChargeTitleTv,
          typeAccountGp, typeCouponGp);
    }
    // Message example: "Missing required view with ID: com.talvatia.pay.saas:id/couponRw", since
    // getResourceName yields "package:type/entry".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces when bind runs, so callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
