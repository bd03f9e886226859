/*
 * Binds the login screen layout to typed fields. inflate parses activity_login_zzb, attaches the
 * result to a parent if asked, and passes the root to bind. bind finds 38 child views by id and
 * hands them, with the root, to the private constructor. Every field is final and set once, so an
 * instance reflects the view tree at binding time and holds those view objects for as long as it
 * is referenced. If a required id is absent, bind throws a NullPointerException naming that id,
 * and no partial binding is returned.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SelectImageView;
import com.talvatia.pay.saas.views.SmsButton;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityLoginZzbBinding implements ViewBinding {
  /**
   * This is the top-level view of the layout, the same object passed to bind. It is private and
   * reached only through getRoot, and it must be a RelativeLayout for bind's final cast to
   * succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is non-null once constructed, because bind creates an instance only
   * after every lookup has returned a view. Each field points into rootView's tree at the view
   * found under the id listed in bind.
   */
  @NonNull
  public final AutoCompleteTextView account;

  @NonNull
  public final EditText accountPass;

  @NonNull
  public final ImageView agreeIv;

  @NonNull
  public final TextView agreeTitle1Tv;

  @NonNull
  public final TextView agreeTitleTv;

  @NonNull
  public final TextView appIntoTv;

  @NonNull
  public final TextView buildTypeTv;

  @NonNull
  public final RelativeLayout checkboxRememPass;

  @NonNull
  public final Button createShopBtn;

  /**
   * The declared type also constrains the layout: the view under include_title_bar_layout must be
   * a TitleBarView. The assignment in bind casts to this type, so a view of another class fails
   * with ClassCastException, not with the missing-id error.
   */
  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final FrameLayout inputFl;

  @NonNull
  public final ImageView loginIdText;

  @NonNull
  public final ImageView logoBgIv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final AutoCompleteTextView phoneEt;

  @NonNull
  public final ImageView phoneIv;

  @NonNull
  public final TextView phoneLoginHintTv;

  @NonNull
  public final RelativeLayout phoneLoginRl;

  @NonNull
  public final TextView phoneLoginTv;

  @NonNull
  public final LinearLayout phoneRegisitLl;

  @NonNull
  public final TextView phoneRegisterTv;

  @NonNull
  public final RelativeLayout phoneRl;

  @NonNull
  public final ImageView pwdIconIv;

  @NonNull
  public final ImageView pwdIv;

  @NonNull
  public final RelativeLayout pwdLoginRl;

  @NonNull
  public final TextView pwdLoginTv;

  @NonNull
  public final RelativeLayout pwdRl;

  @NonNull
  public final ImageView saveIv;

  @NonNull
  public final ImageView seeIv;

  @NonNull
  public final FrameLayout seePwdFl;

  /**
   * As with the title bar, the views under selectUserIv and smsCodeBtn must be instances of these
   * custom classes, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SelectImageView selectUserIv;

  @NonNull
  public final SmsButton smsCodeBtn;

  @NonNull
  public final EditText smsCodeEt;

  @NonNull
  public final ImageView smsCodeIv;

  @NonNull
  public final RelativeLayout smsCodeRl;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final Button userLogon;

  @NonNull
  public final RelativeLayout userRl;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. The parameter order must match the call in bind exactly. Many parameters
   * share a type, such as the ImageView and TextView ones, so two swapped arguments would still
   * compile and bind the wrong views.
   */
  private ActivityLoginZzbBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView account, @NonNull EditText accountPass,
      @NonNull ImageView agreeIv, @NonNull TextView agreeTitle1Tv, @NonNull TextView agreeTitleTv,
      @NonNull TextView appIntoTv, @NonNull TextView buildTypeTv,
      @NonNull RelativeLayout checkboxRememPass, @NonNull Button createShopBtn,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull FrameLayout inputFl,
      @NonNull ImageView loginIdText, @NonNull ImageView logoBgIv, @NonNull ImageView logoIv,
      @NonNull AutoCompleteTextView phoneEt, @NonNull ImageView phoneIv,
      @NonNull TextView phoneLoginHintTv, @NonNull RelativeLayout phoneLoginRl,
      @NonNull TextView phoneLoginTv, @NonNull LinearLayout phoneRegisitLl,
      @NonNull TextView phoneRegisterTv, @NonNull RelativeLayout phoneRl,
      @NonNull ImageView pwdIconIv, @NonNull ImageView pwdIv, @NonNull RelativeLayout pwdLoginRl,
      @NonNull TextView pwdLoginTv, @NonNull RelativeLayout pwdRl, @NonNull ImageView saveIv,
      @NonNull ImageView seeIv, @NonNull FrameLayout seePwdFl,
      @NonNull SelectImageView selectUserIv, @NonNull SmsButton smsCodeBtn,
      @NonNull EditText smsCodeEt, @NonNull ImageView smsCodeIv, @NonNull RelativeLayout smsCodeRl,
      @NonNull LinearLayout tabLayout, @NonNull Button userLogon, @NonNull RelativeLayout userRl) {
    // These are plain reference assignments with no null checks, so the @NonNull promise rests
    // entirely on bind.
    this.rootView = rootView;
    this.account = account;
    this.accountPass = accountPass;
    this.agreeIv = agreeIv;
    this.agreeTitle1Tv = agreeTitle1Tv;
    this.agreeTitleTv = agreeTitleTv;
    this.appIntoTv = appIntoTv;
    this.buildTypeTv = buildTypeTv;
    this.checkboxRememPass = checkboxRememPass;
    this.createShopBtn = createShopBtn;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.inputFl = inputFl;
    this.loginIdText = loginIdText;
    this.logoBgIv = logoBgIv;
    this.logoIv = logoIv;
    this.phoneEt = phoneEt;
    this.phoneIv = phoneIv;
    this.phoneLoginHintTv = phoneLoginHintTv;
    this.phoneLoginRl = phoneLoginRl;
    this.phoneLoginTv = phoneLoginTv;
    this.phoneRegisitLl = phoneRegisitLl;
    this.phoneRegisterTv = phoneRegisterTv;
    this.phoneRl = phoneRl;
    this.pwdIconIv = pwdIconIv;
    this.pwdIv = pwdIv;
    this.pwdLoginRl = pwdLoginRl;
    this.pwdLoginTv = pwdLoginTv;
    this.pwdRl = pwdRl;
    this.saveIv = saveIv;
    this.seeIv = seeIv;
    this.seePwdFl = seePwdFl;
    this.selectUserIv = selectUserIv;
    this.smsCodeBtn = smsCodeBtn;
    this.smsCodeEt = smsCodeEt;
    this.smsCodeIv = smsCodeIv;
    this.smsCodeRl = smsCodeRl;
    this.tabLayout = tabLayout;
    this.userLogon = userLogon;
    this.userRl = userRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginZzbBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut inflates with no parent. With a null parent, LayoutInflater cannot derive
    // layout params for the root from a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginZzbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which is the view bind needs. Attaching is then done explicitly by addView.
    View root = inflater.inflate(R.layout.activity_login_zzb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginZzbBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // The labeled block sends every failed lookup to the single error path after it, with id still
    // holding the id that failed. The block can only be left by a break or by its final return.
    missingId: {
      // Lookups run in this fixed order. When several ids are absent, only the first in this order
      // is reported; for example, if both account and userRl are missing, the message names
      // account.
      id = R.id.account;
      // findViewById is generic, so this assignment casts the found view to AutoCompleteTextView.
      // A view of a different class under this id throws ClassCastException here instead of
      // breaking out.
      AutoCompleteTextView account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.account_pass;
      EditText accountPass = rootView.findViewById(id);
      if (accountPass == null) {
        break missingId;
      }

      id = R.id.agreeIv;
      ImageView agreeIv = rootView.findViewById(id);
      if (agreeIv == null) {
        break missingId;
      }

      id = R.id.agreeTitle1Tv;
      TextView agreeTitle1Tv = rootView.findViewById(id);
      if (agreeTitle1Tv == null) {
        break missingId;
      }

      id = R.id.agreeTitleTv;
      TextView agreeTitleTv = rootView.findViewById(id);
      if (agreeTitleTv == null) {
        break missingId;
      }

      id = R.id.appIntoTv;
      TextView appIntoTv = rootView.findViewById(id);
      if (appIntoTv == null) {
        break missingId;
      }

      id = R.id.buildTypeTv;
      TextView buildTypeTv = rootView.findViewById(id);
      if (buildTypeTv == null) {
        break missingId;
      }

      id = R.id.checkbox_remem_pass;
      RelativeLayout checkboxRememPass = rootView.findViewById(id);
      if (checkboxRememPass == null) {
        break missingId;
      }

      id = R.id.createShopBtn;
      Button createShopBtn = rootView.findViewById(id);
      if (createShopBtn == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = rootView.findViewById(id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.inputFl;
      FrameLayout inputFl = rootView.findViewById(id);
      if (inputFl == null) {
        break missingId;
      }

      id = R.id.login_id_text;
      ImageView loginIdText = rootView.findViewById(id);
      if (loginIdText == null) {
        break missingId;
      }

      id = R.id.logoBgIv;
      ImageView logoBgIv = rootView.findViewById(id);
      if (logoBgIv == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = rootView.findViewById(id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      AutoCompleteTextView phoneEt = rootView.findViewById(id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phoneIv;
      ImageView phoneIv = rootView.findViewById(id);
      if (phoneIv == null) {
        break missingId;
      }

      id = R.id.phoneLoginHintTv;
      TextView phoneLoginHintTv = rootView.findViewById(id);
      if (phoneLoginHintTv == null) {
        break missingId;
      }

      id = R.id.phoneLoginRl;
      RelativeLayout phoneLoginRl = rootView.findViewById(id);
      if (phoneLoginRl == null) {
        break missingId;
      }

      id = R.id.phoneLoginTv;
      TextView phoneLoginTv = rootView.findViewById(id);
      if (phoneLoginTv == null) {
        break missingId;
      }

      id = R.id.phoneRegisitLl;
      LinearLayout phoneRegisitLl = rootView.findViewById(id);
      if (phoneRegisitLl == null) {
        break missingId;
      }

      id = R.id.phoneRegisterTv;
      TextView phoneRegisterTv = rootView.findViewById(id);
      if (phoneRegisterTv == null) {
        break missingId;
      }

      id = R.id.phoneRl;
      RelativeLayout phoneRl = rootView.findViewById(id);
      if (phoneRl == null) {
        break missingId;
      }

      id = R.id.pwdIconIv;
      ImageView pwdIconIv = rootView.findViewById(id);
      if (pwdIconIv == null) {
        break missingId;
      }

      id = R.id.pwdIv;
      ImageView pwdIv = rootView.findViewById(id);
      if (pwdIv == null) {
        break missingId;
      }

      id = R.id.pwdLoginRl;
      RelativeLayout pwdLoginRl = rootView.findViewById(id);
      if (pwdLoginRl == null) {
        break missingId;
      }

      id = R.id.pwdLoginTv;
      TextView pwdLoginTv = rootView.findViewById(id);
      if (pwdLoginTv == null) {
        break missingId;
      }

      id = R.id.pwdRl;
      RelativeLayout pwdRl = rootView.findViewById(id);
      if (pwdRl == null) {
        break missingId;
      }

      id = R.id.saveIv;
      ImageView saveIv = rootView.findViewById(id);
      if (saveIv == null) {
        break missingId;
      }

      id = R.id.seeIv;
      ImageView seeIv = rootView.findViewById(id);
      if (seeIv == null) {
        break missingId;
      }

      id = R.id.seePwdFl;
      FrameLayout seePwdFl = rootView.findViewById(id);
      if (seePwdFl == null) {
        break missingId;
      }

      id = R.id.selectUserIv;
      SelectImageView selectUserIv = rootView.findViewById(id);
      if (selectUserIv == null) {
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

      id = R.id.smsCodeIv;
      ImageView smsCodeIv = rootView.findViewById(id);
      if (smsCodeIv == null) {
        break missingId;
      }

      id = R.id.smsCodeRl;
      RelativeLayout smsCodeRl = rootView.findViewById(id);
      if (smsCodeRl == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.user_logon;
      Button userLogon = rootView.findViewById(id);
      if (userLogon == null) {
        break missingId;
      }

      id = R.id.userRl;
      RelativeLayout userRl = rootView.findViewById(id);
      if (userRl == null) {
        break missingId;
      }

      // The root is cast only after all lookups have succeeded. A root of another type therefore
      // passes every lookup and then fails here with ClassCastException.
      return new ActivityLoginZzbBinding((RelativeLayout) rootView, account, accountPass, agreeIv,
          agreeTitle1Tv, agreeTitleTv, appIntoTv, buildTypeTv, checkboxRememPass, createShopBtn,
          includeTitleBarLayout, inputFl, loginIdText, logoBgIv, logoIv, phoneEt, phoneIv,
          phoneLoginHintTv, phoneLoginRl, phoneLoginTv, phoneRegisitLl, phoneRegisterTv, phoneRl,
          pwdIconIv, pwdIv, pwdLoginRl, pwdLoginTv, pwdRl, saveIv, seeIv, seePwdFl, selectUserIv,
          smsCodeBtn, smsCodeEt, smsCodeIv, smsCodeRl, tabLayout, userLogon, userRl);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full resource name, so the message names the view rather than a number. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
