/*
 * Wraps the inflated activity_vip_register layout in one object exposing its RelativeLayout root
 * and twenty-eight child views as final fields, among them six EditText inputs and three
 * ImageViews. Control enters through either inflate overload, which inflates the layout,
 * optionally adds it to a parent and passes the root to bind. bind looks up every required id
 * beneath that root and calls the private constructor only when all are found; otherwise it throws
 * NullPointerException naming the first missing id. The references are set once and never change,
 * so one binding always refers to a single inflated view tree.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

/**
 * The constructor is private, so instances come only from inflate or bind. A binding creates no
 * views itself; it only holds what bind found.
 */
public final class ActivityVipRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete RelativeLayout type. It is the same view that was handed
   * to bind and then cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView birdTipTv;

  @NonNull
  public final TextView birdayTextView;

  @NonNull
  public final ImageView boyIv;

  @NonNull
  public final LinearLayout boyLinearL;

  @NonNull
  public final TextView cancelTextview;

  @NonNull
  public final EditText cardNoEditText;

  @NonNull
  public final TextView cardNoTipTv;

  @NonNull
  public final TextView compwdTipTv;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final EditText cpwdEditText;

  @NonNull
  public final EditText experienceEt;

  @NonNull
  public final TextView experienceTv;

  @NonNull
  public final ImageView girlIv;

  @NonNull
  public final LinearLayout girlLinearL;

  @NonNull
  public final RelativeLayout levelLl;

  @NonNull
  public final TextView levelTitleTv;

  @NonNull
  public final TextView levelTv;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final TextView nameTipTv;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final TextView phoneTipTv;

  @NonNull
  public final EditText pwdEditText;

  @NonNull
  public final TextView sexTipTv;

  @NonNull
  public final TextView subitTextView;

  /**
   * Declared as RelativeLayout, so bind requires the view with id title to be one. titleCenterTv
   * and titleLeftIv are looked up from the root, not through this view.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleCenterTv;

  @NonNull
  public final ImageView titleLeftIv;

  @NonNull
  public final TextView zfpwdTipTv;

  /**
   * Takes the root and all twenty-eight views in field order. Only bind calls it, after every
   * lookup has returned non-null, which is what keeps the NonNull annotations true.
   */
  private ActivityVipRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView birdTipTv, @NonNull TextView birdayTextView, @NonNull ImageView boyIv,
      @NonNull LinearLayout boyLinearL, @NonNull TextView cancelTextview,
      @NonNull EditText cardNoEditText, @NonNull TextView cardNoTipTv,
      @NonNull TextView compwdTipTv, @NonNull LinearLayout contentLl,
      @NonNull EditText cpwdEditText, @NonNull EditText experienceEt,
      @NonNull TextView experienceTv, @NonNull ImageView girlIv,
      @NonNull LinearLayout girlLinearL, @NonNull RelativeLayout levelLl,
      @NonNull TextView levelTitleTv, @NonNull TextView levelTv, @NonNull EditText nameEditText,
      @NonNull TextView nameTipTv, @NonNull EditText phoneEditText, @NonNull TextView phoneTipTv,
      @NonNull EditText pwdEditText, @NonNull TextView sexTipTv,
      @NonNull TextView subitTextView, @NonNull RelativeLayout title,
      @NonNull TextView titleCenterTv, @NonNull ImageView titleLeftIv,
      @NonNull TextView zfpwdTipTv) {
    this.rootView = rootView;
    this.birdTipTv = birdTipTv;
    this.birdayTextView = birdayTextView;
    this.boyIv = boyIv;
    this.boyLinearL = boyLinearL;
    this.cancelTextview = cancelTextview;
    this.cardNoEditText = cardNoEditText;
    this.cardNoTipTv = cardNoTipTv;
    this.compwdTipTv = compwdTipTv;
    this.contentLl = contentLl;
    this.cpwdEditText = cpwdEditText;
    this.experienceEt = experienceEt;
    this.experienceTv = experienceTv;
    this.girlIv = girlIv;
    this.girlLinearL = girlLinearL;
    this.levelLl = levelLl;
    this.levelTitleTv = levelTitleTv;
    this.levelTv = levelTv;
    this.nameEditText = nameEditText;
    this.nameTipTv = nameTipTv;
    this.phoneEditText = phoneEditText;
    this.phoneTipTv = phoneTipTv;
    this.pwdEditText = pwdEditText;
    this.sexTipTv = sexTipTv;
    this.subitTextView = subitTextView;
    this.title = title;
    this.titleCenterTv = titleCenterTv;
    this.titleLeftIv = titleLeftIv;
    this.zfpwdTipTv = zfpwdTipTv;
  }

  /**
   * Returns the same root on every call. Putting it into a container is left to the caller unless
   * inflate was asked to attach it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is built detached, and its root has no
   * LayoutParams until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityVipRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true LayoutInflater would return the parent rather
    // than the inflated root that bind needs. The parent is still passed so the root's
    // LayoutParams are generated from it.
    View root = inflater.inflate(R.layout.activity_vip_register, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException; the root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // findViewById searches the root and all its descendants. Each typed assignment carries a
    // cast, so a view of the wrong type fails with ClassCastException instead of the missing-view
    // error.
    missingId: {
      // Lookups follow field declaration order. If both nameEditText and phoneEditText are
      // missing, the message names nameEditText and the remaining lookups never run.
      id = R.id.birdTipTv;
      TextView birdTipTv = rootView.findViewById(id);
      if (birdTipTv == null) {
        break missingId;
      }

      id = R.id.birdayTextView;
      TextView birdayTextView = rootView.findViewById(id);
      if (birdayTextView == null) {
        break missingId;
      }

      id = R.id.boyIv;
      ImageView boyIv = rootView.findViewById(id);
      if (boyIv == null) {
        break missingId;
      }

      id = R.id.boyLinearL;
      LinearLayout boyLinearL = rootView.findViewById(id);
      if (boyLinearL == null) {
        break missingId;
      }

      id = R.id.cancelTextview;
      TextView cancelTextview = rootView.findViewById(id);
      if (cancelTextview == null) {
        break missingId;
      }

      // A plain TextView carrying the cardNoEditText id would pass the null check's lookup but
      // fail at this assignment with ClassCastException, because the local is typed EditText.
      id = R.id.cardNoEditText;
      EditText cardNoEditText = rootView.findViewById(id);
      if (cardNoEditText == null) {
        break missingId;
      }

      id = R.id.cardNoTipTv;
      TextView cardNoTipTv = rootView.findViewById(id);
      if (cardNoTipTv == null) {
        break missingId;
      }

      id = R.id.compwdTipTv;
      TextView compwdTipTv = rootView.findViewById(id);
      if (compwdTipTv == null) {
        break missingId;
      }

      id = R.id.contentLl;
      LinearLayout contentLl = rootView.findViewById(id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.cpwdEditText;
      EditText cpwdEditText = rootView.findViewById(id);
      if (cpwdEditText == null) {
        break missingId;
      }

      id = R.id.experienceEt;
      EditText experienceEt = rootView.findViewById(id);
      if (experienceEt == null) {
        break missingId;
      }

      id = R.id.experienceTv;
      TextView experienceTv = rootView.findViewById(id);
      if (experienceTv == null) {
        break missingId;
      }

      id = R.id.girlIv;
      ImageView girlIv = rootView.findViewById(id);
      if (girlIv == null) {
        break missingId;
      }

      id = R.id.girlLinearL;
      LinearLayout girlLinearL = rootView.findViewById(id);
      if (girlLinearL == null) {
        break missingId;
      }

      id = R.id.levelLl;
      RelativeLayout levelLl = rootView.findViewById(id);
      if (levelLl == null) {
        break missingId;
      }

      id = R.id.levelTitleTv;
      TextView levelTitleTv = rootView.findViewById(id);
      if (levelTitleTv == null) {
        break missingId;
      }

      id = R.id.levelTv;
      TextView levelTv = rootView.findViewById(id);
      if (levelTv == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = rootView.findViewById(id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameTipTv;
      TextView nameTipTv = rootView.findViewById(id);
      if (nameTipTv == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      EditText phoneEditText = rootView.findViewById(id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phoneTipTv;
      TextView phoneTipTv = rootView.findViewById(id);
      if (phoneTipTv == null) {
        break missingId;
      }

      id = R.id.pwdEditText;
      EditText pwdEditText = rootView.findViewById(id);
      if (pwdEditText == null) {
        break missingId;
      }

      id = R.id.sexTipTv;
      TextView sexTipTv = rootView.findViewById(id);
      if (sexTipTv == null) {
        break missingId;
      }

      id = R.id.subitTextView;
      TextView subitTextView = rootView.findViewById(id);
      if (subitTextView == null) {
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

      id = R.id.zfpwdTipTv;
      TextView zfpwdTipTv = rootView.findViewById(id);
      if (zfpwdTipTv == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded. The cast throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new ActivityVipRegisterBinding((RelativeLayout) rootView, birdTipTv, birdayTextView,
          boyIv, boyLinearL, cancelTextview, cardNoEditText, cardNoTipTv, compwdTipTv, contentLl,
          cpwdEditText, experienceEt, experienceTv, girlIv, girlLinearL, levelLl, levelTitleTv,
          levelTv, nameEditText, nameTipTv, phoneEditText, phoneTipTv, pwdEditText, sexTipTv,
          subitTextView, title, titleCenterTv, titleLeftIv, zfpwdTipTv);
    }
    // Runs only after a break, because the success path returns inside the block. getResourceName
    // gives package:type/entry, so a missing zfpwdTipTv produces a message ending in
    // :id/zfpwdTipTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
