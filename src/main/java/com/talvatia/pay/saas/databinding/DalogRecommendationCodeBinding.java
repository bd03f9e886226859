/*
 * Binds the dalog_recommendation_code layout to a typed object with a RelativeLayout root and
 * twenty-one child views: text views, three EditText inputs, layouts and a close image. inflate
 * builds the tree and passes it to bind. bind looks up each id in the order of the constructor's
 * parameters and stops at the first that is missing, then throws with that id's resource name.
 * When bind returns normally, every public field refers to a view that was found in the tree.
 * Callers read input from the EditText fields and attach listeners to the button fields through
 * this object.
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
 * A view Binding class for the layout: <code>dalog_recommendation_code</code>.
 */
public final class DalogRecommendationCodeBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so a different root type in the layout throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  /**
   * Typed as TextView, not EditText; the cast in bind accepts any TextView subclass, so an
   * EditText in the layout would still bind here, but only as TextView.
   */
  @NonNull
  public final TextView cityEt;

  @NonNull
  public final LinearLayout cityTitleLl;

  @NonNull
  public final TextView cityTitletv;

  @NonNull
  public final ImageView closeBtn;

  /**
   * Declared as EditText, so the view with this id must be an EditText or a subclass of it, or the
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final EditText contactManEt;

  @NonNull
  public final LinearLayout contactManLl;

  @NonNull
  public final TextView contactMenTitletv;

  @NonNull
  public final TextView contactOneHintTv;

  @NonNull
  public final TextView contactOneTitle;

  @NonNull
  public final TextView contactTwoHintTv;

  @NonNull
  public final TextView contactTwoTitle;

  @NonNull
  public final RelativeLayout hintRl;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final LinearLayout phoneLl;

  @NonNull
  public final TextView phoneTitleTv;

  @NonNull
  public final EditText shopNameEt;

  @NonNull
  public final LinearLayout shopNameLl;

  @NonNull
  public final TextView shopNameTitletv;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView title;

  /**
   * Fifteen of the parameters are TextView or LinearLayout. The arguments in bind's call must keep
   * exactly this order, because swapping two views of the same type still compiles and quietly
   * binds the wrong views.
   */
  private DalogRecommendationCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView cityEt, @NonNull LinearLayout cityTitleLl,
      @NonNull TextView cityTitletv, @NonNull ImageView closeBtn, @NonNull EditText contactManEt,
      @NonNull LinearLayout contactManLl, @NonNull TextView contactMenTitletv,
      @NonNull TextView contactOneHintTv, @NonNull TextView contactOneTitle,
      @NonNull TextView contactTwoHintTv, @NonNull TextView contactTwoTitle,
      @NonNull RelativeLayout hintRl, @NonNull EditText phoneEt, @NonNull LinearLayout phoneLl,
      @NonNull TextView phoneTitleTv, @NonNull EditText shopNameEt,
      @NonNull LinearLayout shopNameLl, @NonNull TextView shopNameTitletv,
      @NonNull TextView submitBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.cityEt = cityEt;
    this.cityTitleLl = cityTitleLl;
    this.cityTitletv = cityTitletv;
    this.closeBtn = closeBtn;
    this.contactManEt = contactManEt;
    this.contactManLl = contactManLl;
    this.contactMenTitletv = contactMenTitletv;
    this.contactOneHintTv = contactOneHintTv;
    this.contactOneTitle = contactOneTitle;
    this.contactTwoHintTv = contactTwoHintTv;
    this.contactTwoTitle = contactTwoTitle;
    this.hintRl = hintRl;
    this.phoneEt = phoneEt;
    this.phoneLl = phoneLl;
    this.phoneTitleTv = phoneTitleTv;
    this.shopNameEt = shopNameEt;
    this.shopNameLl = shopNameLl;
    this.shopNameTitletv = shopNameTitletv;
    this.submitBtn = submitBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DalogRecommendationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DalogRecommendationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root that bind casts; the parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.dalog_recommendation_code, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because addView is called on it
      // with no check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DalogRecommendationCodeBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the twenty-one lookups, so a break leaves it holding the
    // first id that was not found.
    int id;
    missingId: {
      // The order of lookups decides which id is reported. For example, if both phoneEt and title
      // are missing, the search stops at phoneEt, and title is never looked up.
      id = R.id.cancelBtn;
      TextView cancelBtn = (TextView) rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cityEt;
      TextView cityEt = (TextView) rootView.findViewById(id);
      if (cityEt == null) {
        break missingId;
      }

      id = R.id.cityTitleLl;
      LinearLayout cityTitleLl = (LinearLayout) rootView.findViewById(id);
      if (cityTitleLl == null) {
        break missingId;
      }

      id = R.id.cityTitletv;
      TextView cityTitletv = (TextView) rootView.findViewById(id);
      if (cityTitletv == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = (ImageView) rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.contactManEt;
      EditText contactManEt = (EditText) rootView.findViewById(id);
      if (contactManEt == null) {
        break missingId;
      }

      id = R.id.contactManLl;
      LinearLayout contactManLl = (LinearLayout) rootView.findViewById(id);
      if (contactManLl == null) {
        break missingId;
      }

      id = R.id.contactMenTitletv;
      TextView contactMenTitletv = (TextView) rootView.findViewById(id);
      if (contactMenTitletv == null) {
        break missingId;
      }

      id = R.id.contactOneHintTv;
      TextView contactOneHintTv = (TextView) rootView.findViewById(id);
      if (contactOneHintTv == null) {
        break missingId;
      }

      id = R.id.contactOneTitle;
      TextView contactOneTitle = (TextView) rootView.findViewById(id);
      if (contactOneTitle == null) {
        break missingId;
      }

      id = R.id.contactTwoHintTv;
      TextView contactTwoHintTv = (TextView) rootView.findViewById(id);
      if (contactTwoHintTv == null) {
        break missingId;
      }

      id = R.id.contactTwoTitle;
      TextView contactTwoTitle = (TextView) rootView.findViewById(id);
      if (contactTwoTitle == null) {
        break missingId;
      }

      id = R.id.hintRl;
      RelativeLayout hintRl = (RelativeLayout) rootView.findViewById(id);
      if (hintRl == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = (EditText) rootView.findViewById(id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phoneLl;
      LinearLayout phoneLl = (LinearLayout) rootView.findViewById(id);
      if (phoneLl == null) {
        break missingId;
      }

      id = R.id.phoneTitleTv;
      TextView phoneTitleTv = (TextView) rootView.findViewById(id);
      if (phoneTitleTv == null) {
        break missingId;
      }

      id = R.id.shopNameEt;
      EditText shopNameEt = (EditText) rootView.findViewById(id);
      if (shopNameEt == null) {
        break missingId;
      }

      id = R.id.shopNameLl;
      LinearLayout shopNameLl = (LinearLayout) rootView.findViewById(id);
      if (shopNameLl == null) {
        break missingId;
      }

      id = R.id.shopNameTitletv;
      TextView shopNameTitletv = (TextView) rootView.findViewById(id);
      if (shopNameTitletv == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = (TextView) rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants, so this id is matched wherever it sits
      // in the tree.
      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed; the argument order mirrors the
      // constructor's parameter list.
      return new DalogRecommendationCodeBinding((RelativeLayout) rootView, cancelBtn, cityEt,
          cityTitleLl, cityTitletv, closeBtn, contactManEt, contactManLl, contactMenTitletv,
          contactOneHintTv, contactOneTitle, contactTwoHintTv, contactTwoTitle, hintRl, phoneEt,
          phoneLl, phoneTitleTv, shopNameEt, shopNameLl, shopNameTitletv, submitBtn, title);
    }
    // The resource name of the failing id becomes the message of the NullPointerException thrown
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
