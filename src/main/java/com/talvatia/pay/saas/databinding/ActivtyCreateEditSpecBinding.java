/*
 * Binds the layout R.layout.activty_create_edit_spec to a RelativeLayout root and 22 typed child
 * views. These include image and text buttons, edit fields, two Switches, a NestedScrollView, a
 * RecyclerView and a TitleBarView. Both inflate overloads pass through to bind. bind resolves
 * every ID in turn and builds the instance through the private constructor only if none is
 * missing. A missing view stops binding with a NullPointerException naming that view's resource.
 * Field names are camelCase while several IDs are snake_case, so the ID behind a field must be
 * read from bind rather than inferred from the field's name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivtyCreateEditSpecBinding implements ViewBinding {
  /**
   * Root of the bound tree; private and returned by getRoot, holding the same object given to bind
   * after a cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addSpecBtn;

  @NonNull
  public final RelativeLayout allCheckRl;

  @NonNull
  public final ImageView allSelectIv;

  @NonNull
  public final TextView allSelectTv;

  @NonNull
  public final TextView associatedBtn;

  @NonNull
  public final EditText bigSpecNameEt;

  @NonNull
  public final TextView bigSpecNameTv;

  @NonNull
  public final RelativeLayout bigSpecRl;

  @NonNull
  public final LinearLayout bottomLy;

  @NonNull
  public final Button completeBtn;

  @NonNull
  public final Switch moreFenOnPriceSw;

  @NonNull
  public final TextView moreFenOnePriceTv;

  @NonNull
  public final Switch moreSelectSw;

  @NonNull
  public final TextView moreSelectTitleTv;

  @NonNull
  public final Button saveAndContinueBtn;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView smallSpecRw;

  @NonNull
  public final TextView smallSpecTitleTv;

  @NonNull
  public final EditText sortEt;

  @NonNull
  public final TextView sortTitleTv;

  @NonNull
  public final TextView specxingTv;

  @NonNull
  public final TitleBarView titleBaseView;

  /**
   * Reachable only from bind, so no instance can exist with an unresolved field; the argument
   * order must match the call in bind exactly, since several parameters share a type and a swap
   * would still compile.
   */
  private ActivtyCreateEditSpecBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addSpecBtn,
      @NonNull RelativeLayout allCheckRl, @NonNull ImageView allSelectIv,
      @NonNull TextView allSelectTv, @NonNull TextView associatedBtn,
      @NonNull EditText bigSpecNameEt, @NonNull TextView bigSpecNameTv,
      @NonNull RelativeLayout bigSpecRl, @NonNull LinearLayout bottomLy, @NonNull Button completeBtn,
      @NonNull Switch moreFenOnPriceSw, @NonNull TextView moreFenOnePriceTv,
      @NonNull Switch moreSelectSw, @NonNull TextView moreSelectTitleTv,
      @NonNull Button saveAndContinueBtn, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView smallSpecRw, @NonNull TextView smallSpecTitleTv, @NonNull EditText sortEt,
      @NonNull TextView sortTitleTv, @NonNull TextView specxingTv,
      @NonNull TitleBarView titleBaseView) {
    this.rootView = rootView;
    this.addSpecBtn = addSpecBtn;
    this.allCheckRl = allCheckRl;
    this.allSelectIv = allSelectIv;
    this.allSelectTv = allSelectTv;
    this.associatedBtn = associatedBtn;
    this.bigSpecNameEt = bigSpecNameEt;
    this.bigSpecNameTv = bigSpecNameTv;
    this.bigSpecRl = bigSpecRl;
    this.bottomLy = bottomLy;
    this.completeBtn = completeBtn;
    this.moreFenOnPriceSw = moreFenOnPriceSw;
    this.moreFenOnePriceTv = moreFenOnePriceTv;
    this.moreSelectSw = moreSelectSw;
    this.moreSelectTitleTv = moreSelectTitleTv;
    this.saveAndContinueBtn = saveAndContinueBtn;
    this.scrollView = scrollView;
    this.smallSpecRw = smallSpecRw;
    this.smallSpecTitleTv = smallSpecTitleTv;
    this.sortEt = sortEt;
    this.sortTitleTv = sortTitleTv;
    this.specxingTv = specxingTv;
    this.titleBaseView = titleBaseView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivtyCreateEditSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivtyCreateEditSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means the inflater returns the layout root itself rather
    // than the parent, which is what bind needs to cast to RelativeLayout.
    View root = inflater.inflate(R.layout.activty_create_edit_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivtyCreateEditSpecBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.addSpecBtn;
      ImageView addSpecBtn = (ImageView) rootView.findViewById(id);
      if (addSpecBtn == null) {
        break missingId;
      }

      // The field allCheckRl is looked up under the snake_case ID all_check_rl; the same split
      // between field and ID naming applies to the big_spec, more_, small_spec and sort IDs below.
      id = R.id.all_check_rl;
      RelativeLayout allCheckRl = (RelativeLayout) rootView.findViewById(id);
      if (allCheckRl == null) {
        break missingId;
      }

      id = R.id.allSelectIv;
      ImageView allSelectIv = (ImageView) rootView.findViewById(id);
      if (allSelectIv == null) {
        break missingId;
      }

      id = R.id.allSelectTv;
      TextView allSelectTv = (TextView) rootView.findViewById(id);
      if (allSelectTv == null) {
        break missingId;
      }

      id = R.id.associatedBtn;
      TextView associatedBtn = (TextView) rootView.findViewById(id);
      if (associatedBtn == null) {
        break missingId;
      }

      id = R.id.big_spec_name_et;
      EditText bigSpecNameEt = (EditText) rootView.findViewById(id);
      if (bigSpecNameEt == null) {
        break missingId;
      }

      id = R.id.big_spec_name_tv;
      TextView bigSpecNameTv = (TextView) rootView.findViewById(id);
      if (bigSpecNameTv == null) {
        break missingId;
      }

      id = R.id.bigSpecRl;
      RelativeLayout bigSpecRl = (RelativeLayout) rootView.findViewById(id);
      if (bigSpecRl == null) {
        break missingId;
      }

      id = R.id.bottomLy;
      LinearLayout bottomLy = (LinearLayout) rootView.findViewById(id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.completeBtn;
      Button completeBtn = (Button) rootView.findViewById(id);
      if (completeBtn == null) {
        break missingId;
      }

      // Worked case: if a layout variant lacked both more_select_sw and sort_et, binding would
      // stop here at more_select_sw, because it is checked first, and sort_et would never be
      // looked up.
      id = R.id.more_fen_on_price_sw;
      Switch moreFenOnPriceSw = (Switch) rootView.findViewById(id);
      if (moreFenOnPriceSw == null) {
        break missingId;
      }

      id = R.id.more_fen_one_price_tv;
      TextView moreFenOnePriceTv = (TextView) rootView.findViewById(id);
      if (moreFenOnePriceTv == null) {
        break missingId;
      }

      id = R.id.more_select_sw;
      Switch moreSelectSw = (Switch) rootView.findViewById(id);
      if (moreSelectSw == null) {
        break missingId;
      }

      id = R.id.more_select_title_tv;
      TextView moreSelectTitleTv = (TextView) rootView.findViewById(id);
      if (moreSelectTitleTv == null) {
        break missingId;
      }

      id = R.id.saveAndContinueBtn;
      Button saveAndContinueBtn = (Button) rootView.findViewById(id);
      if (saveAndContinueBtn == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.small_spec_rw;
      RecyclerView smallSpecRw = (RecyclerView) rootView.findViewById(id);
      if (smallSpecRw == null) {
        break missingId;
      }

      id = R.id.small_spec_title_tv;
      TextView smallSpecTitleTv = (TextView) rootView.findViewById(id);
      if (smallSpecTitleTv == null) {
        break missingId;
      }

      id = R.id.sort_et;
      EditText sortEt = (EditText) rootView.findViewById(id);
      if (sortEt == null) {
        break missingId;
      }

      id = R.id.sort_title_tv;
      TextView sortTitleTv = (TextView) rootView.findViewById(id);
      if (sortTitleTv == null) {
        break missingId;
      }

      id = R.id.specxingTv;
      TextView specxingTv = (TextView) rootView.findViewById(id);
      if (specxingTv == null) {
        break missingId;
      }

      id = R.id.titleBaseView;
      TitleBarView titleBaseView = (TitleBarView) rootView.findViewById(id);
      if (titleBaseView == null) {
        break missingId;
      }

      // All 22 lookups succeeded, so every argument is non-null; the cast of rootView happens only
      // now, after all child lookups.
      return new ActivtyCreateEditSpecBinding((RelativeLayout) rootView, addSpecBtn, allCheckRl,
          allSelectIv, allSelectTv, associatedBtn, bigSpecNameEt, bigSpecNameTv, bigSpecRl, bottomLy,
          completeBtn, moreFenOnPriceSw, moreFenOnePriceTv, moreSelectSw, moreSelectTitleTv,
          saveAndContinueBtn, scrollView, smallSpecRw, smallSpecTitleTv, sortEt, sortTitleTv,
          specxingTv, titleBaseView);
    }
    // Reached only through a break, with id still set to the ID that failed; getResourceName gives
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
