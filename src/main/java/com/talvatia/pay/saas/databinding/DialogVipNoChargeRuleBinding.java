/*
 * Wraps the dialog_vip_no_charge_rule layout, a ConstraintLayout root holding a Banner, two
 * ImageViews and two TextViews, in an object with one final field per child. inflate builds the
 * view tree and hands it to bind. bind can also be called on a tree inflated elsewhere, and it
 * either returns a fully populated wrapper or throws, never a wrapper with a null field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.youth.banner.Banner;

public final class DialogVipNoChargeRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView content1Tv;

  @NonNull
  public final TextView content2Tv;

  @NonNull
  public final ImageView img1Iv;

  /**
   * Private, so every instance comes from bind after all five children were found.
   */
  private DialogVipNoChargeRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerView, @NonNull ImageView closeBtn, @NonNull TextView content1Tv,
      @NonNull TextView content2Tv, @NonNull ImageView img1Iv) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.closeBtn = closeBtn;
    this.content1Tv = content1Tv;
    this.content2Tv = content2Tv;
    this.img1Iv = img1Iv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipNoChargeRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipNoChargeRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater: the tree is first built unattached and
    // added to parent separately, so bind always receives the layout's own root rather than
    // parent.
    View root = inflater.inflate(R.layout.dialog_vip_no_charge_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipNoChargeRuleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Only the first absent child in this order gets named; the children after it are not
      // checked.
      id = R.id.bannerView;
      Banner bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.content1Tv;
      TextView content1Tv = rootView.findViewById(id);
      if (content1Tv == null) {
        break missingId;
      }

      id = R.id.content2Tv;
      TextView content2Tv = rootView.findViewById(id);
      if (content2Tv == null) {
        break missingId;
      }

      id = R.id.img1Iv;
      ImageView img1Iv = rootView.findViewById(id);
      if (img1Iv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout, so a root of a different type
      // passed to bind fails here with a ClassCastException.
      return new DialogVipNoChargeRuleBinding((ConstraintLayout) rootView, bannerView, closeBtn,
          content1Tv, content2Tv, img1Iv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
