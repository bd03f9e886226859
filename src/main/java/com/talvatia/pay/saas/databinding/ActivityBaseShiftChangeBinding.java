/*
 * Binds the activity_base_shift_change layout, exposing eighteen child views under a
 * ConstraintLayout root: two EditTexts, a RadioGroup, two RadioButtons, a RecyclerView, six
 * TextViews, five LinearLayouts and a RelativeLayout. inflate builds the hierarchy from the layout
 * and always ends in bind. bind resolves the eighteen ids one after another and either constructs
 * the binding or throws on the first one that is absent. The private constructor stores each view
 * once in a final field, and getRoot hands back the ConstraintLayout for display.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ActivityBaseShiftChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText beginTimeEt;

  @NonNull
  public final TextView buttonTv;

  /**
   * channelCheckRg and the two RadioButtons are looked up separately by id; bind does not check
   * how they sit relative to each other in the tree.
   */
  @NonNull
  public final RadioGroup channelCheckRg;

  @NonNull
  public final RadioButton channelRb;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final TextView customTimeTv;

  @NonNull
  public final EditText endTimeEt;

  @NonNull
  public final TextView goodsListShift;

  @NonNull
  public final LinearLayout logoutShift;

  @NonNull
  public final LinearLayout printLl;

  @NonNull
  public final TextView queryShopOrLoaclTv;

  /**
   * queryShopOrLoaclTypeLl and queryShopOrLoaclTv keep this spelling in both the field name and
   * the R.id name, so any reference must match it exactly.
   */
  @NonNull
  public final LinearLayout queryShopOrLoaclTypeLl;

  @NonNull
  public final TextView shAmtTv;

  @NonNull
  public final RadioButton shiftChangeRb;

  @NonNull
  public final RelativeLayout shiftChangeTvTitle;

  @NonNull
  public final TextView spaceTv;

  @NonNull
  public final LinearLayout timeLl;

  @NonNull
  public final LinearLayout topAmtLl;

  private ActivityBaseShiftChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText beginTimeEt, @NonNull TextView buttonTv, @NonNull RadioGroup channelCheckRg,
      @NonNull RadioButton channelRb, @NonNull RecyclerView contentRv,
      @NonNull TextView customTimeTv, @NonNull EditText endTimeEt, @NonNull TextView goodsListShift,
      @NonNull LinearLayout logoutShift, @NonNull LinearLayout printLl,
      @NonNull TextView queryShopOrLoaclTv, @NonNull LinearLayout queryShopOrLoaclTypeLl,
      @NonNull TextView shAmtTv, @NonNull RadioButton shiftChangeRb,
      @NonNull RelativeLayout shiftChangeTvTitle, @NonNull TextView spaceTv,
      @NonNull LinearLayout timeLl, @NonNull LinearLayout topAmtLl) {
    this.rootView = rootView;
    this.beginTimeEt = beginTimeEt;
    this.buttonTv = buttonTv;
    this.channelCheckRg = channelCheckRg;
    this.channelRb = channelRb;
    this.contentRv = contentRv;
    this.customTimeTv = customTimeTv;
    this.endTimeEt = endTimeEt;
    this.goodsListShift = goodsListShift;
    this.logoutShift = logoutShift;
    this.printLl = printLl;
    this.queryShopOrLoaclTv = queryShopOrLoaclTv;
    this.queryShopOrLoaclTypeLl = queryShopOrLoaclTypeLl;
    this.shAmtTv = shAmtTv;
    this.shiftChangeRb = shiftChangeRb;
    this.shiftChangeTvTitle = shiftChangeTvTitle;
    this.spaceTv = spaceTv;
    this.timeLl = timeLl;
    this.topAmtLl = topAmtLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseShiftChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the result is a detached tree. Passing true with a null parent
    // through the other overload would throw at addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseShiftChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from adding the root itself, so the addView call below is the
    // single place attachment happens.
    View root = inflater.inflate(R.layout.activity_base_shift_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseShiftChangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order follows field order, so the reported id is the earliest missing one. With
    // endTimeEt and topAmtLl both absent, the first six lookups succeed, id is set to
    // R.id.endTimeEt, and that name is reported.
    missingId: {
      id = R.id.beginTimeEt;
      EditText beginTimeEt = rootView.findViewById(id);
      if (beginTimeEt == null) {
        break missingId;
      }

      id = R.id.buttonTv;
      TextView buttonTv = rootView.findViewById(id);
      if (buttonTv == null) {
        break missingId;
      }

      id = R.id.channelCheckRg;
      RadioGroup channelCheckRg = rootView.findViewById(id);
      if (channelCheckRg == null) {
        break missingId;
      }

      id = R.id.channelRb;
      RadioButton channelRb = rootView.findViewById(id);
      if (channelRb == null) {
        break missingId;
      }

      id = R.id.contentRv;
      RecyclerView contentRv = rootView.findViewById(id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.customTimeTv;
      TextView customTimeTv = rootView.findViewById(id);
      if (customTimeTv == null) {
        break missingId;
      }

      id = R.id.endTimeEt;
      EditText endTimeEt = rootView.findViewById(id);
      if (endTimeEt == null) {
        break missingId;
      }

      id = R.id.goodsListShift;
      TextView goodsListShift = rootView.findViewById(id);
      if (goodsListShift == null) {
        break missingId;
      }

      id = R.id.logoutShift;
      LinearLayout logoutShift = rootView.findViewById(id);
      if (logoutShift == null) {
        break missingId;
      }

      id = R.id.printLl;
      LinearLayout printLl = rootView.findViewById(id);
      if (printLl == null) {
        break missingId;
      }

      id = R.id.queryShopOrLoaclTv;
      TextView queryShopOrLoaclTv = rootView.findViewById(id);
      if (queryShopOrLoaclTv == null) {
        break missingId;
      }

      id = R.id.queryShopOrLoaclTypeLl;
      LinearLayout queryShopOrLoaclTypeLl = rootView.findViewById(id);
      if (queryShopOrLoaclTypeLl == null) {
        break missingId;
      }

      id = R.id.shAmtTv;
      TextView shAmtTv = rootView.findViewById(id);
      if (shAmtTv == null) {
        break missingId;
      }

      id = R.id.shiftChangeRb;
      RadioButton shiftChangeRb = rootView.findViewById(id);
      if (shiftChangeRb == null) {
        break missingId;
      }

      // This id is spelled differently from the field (shift_change_tv_title versus
      // shiftChangeTvTitle), so renaming it in the layout means changing this reference too.
      id = R.id.shift_change_tv_title;
      RelativeLayout shiftChangeTvTitle = rootView.findViewById(id);
      if (shiftChangeTvTitle == null) {
        break missingId;
      }

      id = R.id.spaceTv;
      TextView spaceTv = rootView.findViewById(id);
      if (spaceTv == null) {
        break missingId;
      }

      id = R.id.timeLl;
      LinearLayout timeLl = rootView.findViewById(id);
      if (timeLl == null) {
        break missingId;
      }

      id = R.id.topAmtLl;
      LinearLayout topAmtLl = rootView.findViewById(id);
      if (topAmtLl == null) {
        break missingId;
      }

      // All eighteen views are non-null here. The cast throws ClassCastException if the layout
      // root is not a ConstraintLayout, even though every child was found.
      return new ActivityBaseShiftChangeBinding((ConstraintLayout) rootView, beginTimeEt, buttonTv,
          channelCheckRg, channelRb, contentRv, customTimeTv, endTimeEt, goodsListShift, logoutShift,
          printLl, queryShopOrLoaclTv, queryShopOrLoaclTypeLl, shAmtTv, shiftChangeRb,
          shiftChangeTvTitle, spaceTv, timeLl, topAmtLl);
    }
    // Only a break reaches this point. getResourceName converts the remembered int into a
    // package:id/entry name, so the NullPointerException message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
