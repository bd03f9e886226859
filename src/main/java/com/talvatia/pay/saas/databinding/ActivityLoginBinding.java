/*
 * Binds the activity_login layout, rooted in a RelativeLayout, to typed fields for its inputs,
 * images, buttons and containers. inflate builds the tree from the resource and delegates to bind.
 * bind resolves each required ID in a fixed order and stops at the first absent view, throwing
 * NullPointerException that names it; otherwise it passes every view to the private constructor.
 * Several fields use camel-case names for snake-case IDs, so a field name is not always the ID to
 * search for in the layout.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

/**
 * All fields are final and set once in the constructor, and bind never passes null, so every view
 * is present in any binding a caller holds.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as AutoCompleteTextView, so the view with ID account must be that type or a subclass;
   * any other type fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final AutoCompleteTextView account;

  @NonNull
  public final EditText accountPass;

  @NonNull
  public final ImageView agreeIv;

  @NonNull
  public final TextView agreeTitleTv;

  @NonNull
  public final TextView appIntoTv;

  @NonNull
  public final TextView buildTypeTv;

  /**
   * Held as a RelativeLayout and found under the ID checkbox_remem_pass.
   */
  @NonNull
  public final RelativeLayout checkboxRememPass;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final ImageView loginIdText;

  @NonNull
  public final ImageView logoBgIv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final ImageButton next;

  @NonNull
  public final ImageView pwdIconIv;

  @NonNull
  public final RelativeLayout pwdRl;

  @NonNull
  public final ImageView saveIv;

  @NonNull
  public final Button userCancel;

  @NonNull
  public final Button userLogon;

  @NonNull
  public final RelativeLayout userRl;

  /**
   * Takes the root plus one argument per field, in the order bind passes them; many parameters
   * share a type, so a swapped pair would still compile, and the order must match the assignments
   * below.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView account, @NonNull EditText accountPass,
      @NonNull ImageView agreeIv, @NonNull TextView agreeTitleTv, @NonNull TextView appIntoTv,
      @NonNull TextView buildTypeTv, @NonNull RelativeLayout checkboxRememPass,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull ImageView loginIdText,
      @NonNull ImageView logoBgIv, @NonNull ImageView logoIv, @NonNull ImageButton next,
      @NonNull ImageView pwdIconIv, @NonNull RelativeLayout pwdRl, @NonNull ImageView saveIv,
      @NonNull Button userCancel, @NonNull Button userLogon, @NonNull RelativeLayout userRl) {
    this.rootView = rootView;
    this.account = account;
    this.accountPass = accountPass;
    this.agreeIv = agreeIv;
    this.agreeTitleTv = agreeTitleTv;
    this.appIntoTv = appIntoTv;
    this.buildTypeTv = buildTypeTv;
    this.checkboxRememPass = checkboxRememPass;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.loginIdText = loginIdText;
    this.logoBgIv = logoBgIv;
    this.logoIv = logoIv;
    this.next = next;
    this.pwdIconIv = pwdIconIv;
    this.pwdRl = pwdRl;
    this.saveIv = saveIv;
    this.userCancel = userCancel;
    this.userLogon = userLogon;
    this.userRl = userRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create fitting layout params; attaching, if
    // requested, happens next through addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView's subtree; the first null result breaks out of the labelled
   * block and skips construction.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value, the ID that failed, is still readable on the
    // error path.
    int id;
    missingId: {
      id = R.id.account;
      AutoCompleteTextView account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      // The ID account_pass maps to the field accountPass; the same snake-case to camel-case
      // pattern applies to checkbox_remem_pass, include_title_bar_layout, login_id_text,
      // user_cancel and user_logon.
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

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = rootView.findViewById(id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      // Its name ends in Text, but it is held as ImageView; the cast follows the declared type,
      // not the name.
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

      id = R.id.next;
      ImageButton next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pwdIconIv;
      ImageView pwdIconIv = rootView.findViewById(id);
      if (pwdIconIv == null) {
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

      id = R.id.user_cancel;
      Button userCancel = rootView.findViewById(id);
      if (userCancel == null) {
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

      // Reached only when all eighteen lookups returned non-null. The root is cast to
      // RelativeLayout here, so a root of another type fails with ClassCastException at this
      // point.
      return new ActivityLoginBinding((RelativeLayout) rootView, account, accountPass, agreeIv,
          agreeTitleTv, appIntoTv, buildTypeTv, checkboxRememPass, includeTitleBarLayout,
          loginIdText, logoBgIv, logoIv, next, pwdIconIv, pwdRl, saveIv, userCancel, userLogon,
          userRl);
    }
    // For example, if the layout lacked user_logon, id would equal R.id.user_logon here and the
    // message would end with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
