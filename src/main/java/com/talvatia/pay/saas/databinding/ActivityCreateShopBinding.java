/*
 * Wraps the activity_create_shop layout so callers reach its views through typed final fields
 * instead of repeated lookups. An instance comes either from inflate, which builds the layout and
 * hands the new root to bind, or from bind called directly on a view the caller already holds.
 * bind resolves every required id under that root in a fixed order. It then either passes all
 * twenty-two views to the private constructor or throws, naming the first id it could not find.
 * The references never change after construction, and getRoot returns the root the binding was
 * made from.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SmsButton;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityCreateShopBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to LinearLayout; getRoot returns this object itself, not
   * the result of a fresh lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view bind found under the matching R.id entry. None is null in a
   * constructed instance, because bind throws before construction if any lookup fails, so callers
   * need no null checks.
   */
  @NonNull
  public final ImageView agreeIv;

  @NonNull
  public final RelativeLayout agreeLl;

  @NonNull
  public final TextView agreeTitleTv;

  @NonNull
  public final TextView busiModeTitleTv;

  @NonNull
  public final LinearLayout busiModelLl;

  @NonNull
  public final Spinner busiModelSp;

  @NonNull
  public final TextView immediateCreateShopBtn;

  /**
   * Filled from R.id.include_title_bar_layout, whose spelling differs from the field name;
   * renaming that id in the layout means changing the lookup in bind too.
   */
  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final TextView mnNanmeTitletv;

  @NonNull
  public final EditText nmEt;

  @NonNull
  public final LinearLayout nmLl;

  @NonNull
  public final TextView noRecommendationCodeTv;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final LinearLayout phoneLl;

  @NonNull
  public final TextView phoneTitleTv;

  @NonNull
  public final EditText recommendationCodeEt;

  @NonNull
  public final LinearLayout recommendationCodeLl;

  @NonNull
  public final TextView recommendationHintTv;

  @NonNull
  public final SmsButton smsCodeBtn;

  @NonNull
  public final EditText smsCodeEt;

  @NonNull
  public final LinearLayout smsCodeLl;

  @NonNull
  public final RelativeLayout smsCodeRl;

  /**
   * Only bind calls this, and only after every lookup has succeeded, which is what keeps the
   * fields non-null. Arguments map one to one, in order, onto the fields, so adding a view means
   * extending the fields, this parameter list and the lookup chain together.
   */
  private ActivityCreateShopBinding(@NonNull LinearLayout rootView, @NonNull ImageView agreeIv,
      @NonNull RelativeLayout agreeLl, @NonNull TextView agreeTitleTv,
      @NonNull TextView busiModeTitleTv, @NonNull LinearLayout busiModelLl,
      @NonNull Spinner busiModelSp, @NonNull TextView immediateCreateShopBtn,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull TextView mnNanmeTitletv,
      @NonNull EditText nmEt, @NonNull LinearLayout nmLl, @NonNull TextView noRecommendationCodeTv,
      @NonNull EditText phoneEt, @NonNull LinearLayout phoneLl, @NonNull TextView phoneTitleTv,
      @NonNull EditText recommendationCodeEt, @NonNull LinearLayout recommendationCodeLl,
      @NonNull TextView recommendationHintTv, @NonNull SmsButton smsCodeBtn,
      @NonNull EditText smsCodeEt, @NonNull LinearLayout smsCodeLl, @NonNull RelativeLayout smsCodeRl) {
    this.rootView = rootView;
    this.agreeIv = agreeIv;
    this.agreeLl = agreeLl;
    this.agreeTitleTv = agreeTitleTv;
    this.busiModeTitleTv = busiModeTitleTv;
    this.busiModelLl = busiModelLl;
    this.busiModelSp = busiModelSp;
    this.immediateCreateShopBtn = immediateCreateShopBtn;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.mnNanmeTitletv = mnNanmeTitletv;
    this.nmEt = nmEt;
    this.nmLl = nmLl;
    this.noRecommendationCodeTv = noRecommendationCodeTv;
    this.phoneEt = phoneEt;
    this.phoneLl = phoneLl;
    this.phoneTitleTv = phoneTitleTv;
    this.recommendationCodeEt = recommendationCodeEt;
    this.recommendationCodeLl = recommendationCodeLl;
    this.recommendationHintTv = recommendationHintTv;
    this.smsCodeBtn = smsCodeBtn;
    this.smsCodeEt = smsCodeEt;
    this.smsCodeLl = smsCodeLl;
    this.smsCodeRl = smsCodeRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build layout params from, so the root's own
   * layout_ attributes are dropped and the root is left unattached.
   */
  @NonNull
  public static ActivityCreateShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to LayoutInflater only so the root gets layout params from it. Inflation always
   * uses attach false, so the returned view is the layout root rather than parent, and attaching
   * happens afterwards through addView. Passing attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityCreateShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Besides the missing-view NullPointerException, this throws ClassCastException if a found view
   * is not of its field's type, or if rootView is not a LinearLayout.
   */
  @NonNull
  public static ActivityCreateShopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup leave with break while id still holds the failing
    // id; the block cannot end normally because its last statement returns.
    missingId: {
      // findViewById searches rootView and its descendants. Lookups stop at the first miss, so
      // only that one id is reported even when several are absent.
      id = R.id.agreeIv;
      ImageView agreeIv = rootView.findViewById(id);
      if (agreeIv == null) {
        break missingId;
      }

      id = R.id.agreeLl;
      RelativeLayout agreeLl = rootView.findViewById(id);
      if (agreeLl == null) {
        break missingId;
      }

      id = R.id.agreeTitleTv;
      TextView agreeTitleTv = rootView.findViewById(id);
      if (agreeTitleTv == null) {
        break missingId;
      }

      id = R.id.busiModeTitleTv;
      TextView busiModeTitleTv = rootView.findViewById(id);
      if (busiModeTitleTv == null) {
        break missingId;
      }

      id = R.id.busiModelLl;
      LinearLayout busiModelLl = rootView.findViewById(id);
      if (busiModelLl == null) {
        break missingId;
      }

      id = R.id.busiModelSp;
      Spinner busiModelSp = rootView.findViewById(id);
      if (busiModelSp == null) {
        break missingId;
      }

      id = R.id.immediateCreateShopBtn;
      TextView immediateCreateShopBtn = rootView.findViewById(id);
      if (immediateCreateShopBtn == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = rootView.findViewById(id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.mnNanmeTitletv;
      TextView mnNanmeTitletv = rootView.findViewById(id);
      if (mnNanmeTitletv == null) {
        break missingId;
      }

      id = R.id.nmEt;
      EditText nmEt = rootView.findViewById(id);
      if (nmEt == null) {
        break missingId;
      }

      id = R.id.nmLl;
      LinearLayout nmLl = rootView.findViewById(id);
      if (nmLl == null) {
        break missingId;
      }

      id = R.id.noRecommendationCodeTv;
      TextView noRecommendationCodeTv = rootView.findViewById(id);
      if (noRecommendationCodeTv == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = rootView.findViewById(id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phoneLl;
      LinearLayout phoneLl = rootView.findViewById(id);
      if (phoneLl == null) {
        break missingId;
      }

      id = R.id.phoneTitleTv;
      TextView phoneTitleTv = rootView.findViewById(id);
      if (phoneTitleTv == null) {
        break missingId;
      }

      id = R.id.recommendationCodeEt;
      EditText recommendationCodeEt = rootView.findViewById(id);
      if (recommendationCodeEt == null) {
        break missingId;
      }

      id = R.id.recommendationCodeLl;
      LinearLayout recommendationCodeLl = rootView.findViewById(id);
      if (recommendationCodeLl == null) {
        break missingId;
      }

      id = R.id.recommendationHintTv;
      TextView recommendationHintTv = rootView.findViewById(id);
      if (recommendationHintTv == null) {
        break missingId;
      }

      id = R.id.smsCodeBtn;
      SmsButton smsCodeBtn = rootView.findViewById(id);
      if (smsCodeBtn == null) {
        break missingId;
      }

      id = R.id.smsCodeEt;
      EditText smsCodeEt = rootView.findViewById(id);
      if (smsCodeEt == null) {
        break missingId;
      }

      id = R.id.smsCodeLl;
      LinearLayout smsCodeLl = rootView.findViewById(id);
      if (smsCodeLl == null) {
        break missingId;
      }

      id = R.id.smsCodeRl;
      RelativeLayout smsCodeRl = rootView.findViewById(id);
      if (smsCodeRl == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups have succeeded; the root cast is checked here,
      // after the lookups.
      return new ActivityCreateShopBinding((LinearLayout) rootView, agreeIv, agreeLl, agreeTitleTv,
          busiModeTitleTv, busiModelLl, busiModelSp, immediateCreateShopBtn, includeTitleBarLayout,
          mnNanmeTitletv, nmEt, nmLl, noRecommendationCodeTv, phoneEt, phoneLl, phoneTitleTv,
          recommendationCodeEt, recommendationCodeLl, recommendationHintTv, smsCodeBtn, smsCodeEt,
          smsCodeLl, smsCodeRl);
    }
    // Converts the numeric id into a resource name of the form package:id/entry. For example, if
    // every view but smsCodeEt is present, id was last set at that lookup, and the message ends
    // with id/smsCodeEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
