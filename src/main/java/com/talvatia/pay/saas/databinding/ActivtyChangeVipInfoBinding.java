/*
 * Connects the layout R.layout.activty_change_vip_info to typed, non-null references to its root
 * LinearLayout and 18 child views (text fields, labels, containers and a TitleBarView). Callers
 * either inflate the layout through one of the inflate methods or hand an already inflated tree to
 * bind. Both paths end in bind, which looks up each view by ID in a fixed order. It returns an
 * instance only when every view is present; otherwise it throws a NullPointerException naming the
 * first missing ID. Instances hold no state beyond these final view references.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivtyChangeVipInfoBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and exposed only through getRoot; it is the same
   * object passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTextview;

  @NonNull
  public final EditText cardNoEt;

  @NonNull
  public final TextView cashierTv;

  @NonNull
  public final EditText confirmPwdEt;

  @NonNull
  public final LinearLayout confirmPwdLL;

  @NonNull
  public final TextView confirmPwdTitleTv;

  @NonNull
  public final TextView forgetPwdTv;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final EditText newPwdEt;

  @NonNull
  public final LinearLayout newPwdLL;

  @NonNull
  public final TextView newPwdTitleTv;

  @NonNull
  public final EditText originPwdEt;

  @NonNull
  public final RelativeLayout originPwdLL;

  @NonNull
  public final TextView originPwdTitleTv;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final TextView subitTextView;

  @NonNull
  public final TitleBarView titleBaseView;

  /**
   * Private so that bind is the only way to create an instance, which guarantees each field refers
   * to a view that was actually found.
   */
  private ActivtyChangeVipInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTextview, @NonNull EditText cardNoEt, @NonNull TextView cashierTv,
      @NonNull EditText confirmPwdEt, @NonNull LinearLayout confirmPwdLL,
      @NonNull TextView confirmPwdTitleTv, @NonNull TextView forgetPwdTv, @NonNull EditText nameEt,
      @NonNull TextView nameTv, @NonNull EditText newPwdEt, @NonNull LinearLayout newPwdLL,
      @NonNull TextView newPwdTitleTv, @NonNull EditText originPwdEt,
      @NonNull RelativeLayout originPwdLL, @NonNull TextView originPwdTitleTv,
      @NonNull EditText phoneEt, @NonNull TextView subitTextView,
      @NonNull TitleBarView titleBaseView) {
    this.rootView = rootView;
    this.cancelTextview = cancelTextview;
    this.cardNoEt = cardNoEt;
    this.cashierTv = cashierTv;
    this.confirmPwdEt = confirmPwdEt;
    this.confirmPwdLL = confirmPwdLL;
    this.confirmPwdTitleTv = confirmPwdTitleTv;
    this.forgetPwdTv = forgetPwdTv;
    this.nameEt = nameEt;
    this.nameTv = nameTv;
    this.newPwdEt = newPwdEt;
    this.newPwdLL = newPwdLL;
    this.newPwdTitleTv = newPwdTitleTv;
    this.originPwdEt = originPwdEt;
    this.originPwdLL = originPwdLL;
    this.originPwdTitleTv = originPwdTitleTv;
    this.phoneEt = phoneEt;
    this.subitTextView = subitTextView;
    this.titleBaseView = titleBaseView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build the root's layout params from, so layout_
   * attributes on the XML root are not applied until the view is added somewhere.
   */
  @NonNull
  public static ActivtyChangeVipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used only to build layout params for the root; attaching is done
   * separately below. If attachToParent is true, parent must be non-null or addView throws.
   */
  @NonNull
  public static ActivtyChangeVipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the returned root equal to the
    // inflated layout root, which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.activty_change_vip_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that contains these IDs, such as one inflated elsewhere, but rootView itself
   * must be a LinearLayout or the cast at construction fails with ClassCastException. Each found
   * view is also cast to its declared type, so a view with a matching ID but a different class
   * throws ClassCastException rather than NullPointerException.
   */
  @NonNull
  public static ActivtyChangeVipInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Checks run in this order, so only the earliest missing view is reported: if both nameEt
      // and phoneEt were absent, the message would name nameEt.
      id = R.id.cancelTextview;
      TextView cancelTextview = (TextView) rootView.findViewById(id);
      if (cancelTextview == null) {
        break missingId;
      }

      id = R.id.cardNoEt;
      EditText cardNoEt = (EditText) rootView.findViewById(id);
      if (cardNoEt == null) {
        break missingId;
      }

      id = R.id.cashierTv;
      TextView cashierTv = (TextView) rootView.findViewById(id);
      if (cashierTv == null) {
        break missingId;
      }

      id = R.id.confirmPwdEt;
      EditText confirmPwdEt = (EditText) rootView.findViewById(id);
      if (confirmPwdEt == null) {
        break missingId;
      }

      id = R.id.confirmPwdLL;
      LinearLayout confirmPwdLL = (LinearLayout) rootView.findViewById(id);
      if (confirmPwdLL == null) {
        break missingId;
      }

      id = R.id.confirmPwdTitleTv;
      TextView confirmPwdTitleTv = (TextView) rootView.findViewById(id);
      if (confirmPwdTitleTv == null) {
        break missingId;
      }

      id = R.id.forgetPwdTv;
      TextView forgetPwdTv = (TextView) rootView.findViewById(id);
      if (forgetPwdTv == null) {
        break missingId;
      }

      id = R.id.nameEt;
      EditText nameEt = (EditText) rootView.findViewById(id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = (TextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.newPwdEt;
      EditText newPwdEt = (EditText) rootView.findViewById(id);
      if (newPwdEt == null) {
        break missingId;
      }

      id = R.id.newPwdLL;
      LinearLayout newPwdLL = (LinearLayout) rootView.findViewById(id);
      if (newPwdLL == null) {
        break missingId;
      }

      id = R.id.newPwdTitleTv;
      TextView newPwdTitleTv = (TextView) rootView.findViewById(id);
      if (newPwdTitleTv == null) {
        break missingId;
      }

      id = R.id.originPwdEt;
      EditText originPwdEt = (EditText) rootView.findViewById(id);
      if (originPwdEt == null) {
        break missingId;
      }

      id = R.id.originPwdLL;
      RelativeLayout originPwdLL = (RelativeLayout) rootView.findViewById(id);
      if (originPwdLL == null) {
        break missingId;
      }

      id = R.id.originPwdTitleTv;
      TextView originPwdTitleTv = (TextView) rootView.findViewById(id);
      if (originPwdTitleTv == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = (EditText) rootView.findViewById(id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.subitTextView;
      TextView subitTextView = (TextView) rootView.findViewById(id);
      if (subitTextView == null) {
        break missingId;
      }

      id = R.id.titleBaseView;
      TitleBarView titleBaseView = (TitleBarView) rootView.findViewById(id);
      if (titleBaseView == null) {
        break missingId;
      }

      return new ActivtyChangeVipInfoBinding((LinearLayout) rootView, cancelTextview, cardNoEt,
          cashierTv, confirmPwdEt, confirmPwdLL, confirmPwdTitleTv, forgetPwdTv, nameEt, nameTv,
          newPwdEt, newPwdLL, newPwdTitleTv, originPwdEt, originPwdLL, originPwdTitleTv, phoneEt,
          subitTextView, titleBaseView);
    }
    // Only reached after a break; getResourceName turns the numeric ID into its package:type/entry
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
