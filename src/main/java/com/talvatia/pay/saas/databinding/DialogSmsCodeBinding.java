/*
 * Maps the dialog_sms_code layout to a binding whose final fields hold its six required children,
 * including the SmsButton and VerificationCodeInput views. The two inflate overloads create the
 * tree and pass its root to bind. bind resolves each child by id in order and either constructs
 * the binding or throws naming the first id it could not find. The root must be a RelativeLayout
 * for the final cast to succeed.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SmsButton;
import com.talvatia.pay.saas.views.vip.VerificationCodeInput;

public final class DialogSmsCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView skipBtn;

  @NonNull
  public final SmsButton smsCodeBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final VerificationCodeInput verificationSmsView;

  private DialogSmsCodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
      @NonNull TextView phoneTv, @NonNull TextView skipBtn, @NonNull SmsButton smsCodeBtn,
      @NonNull TextView titleTv, @NonNull VerificationCodeInput verificationSmsView) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.phoneTv = phoneTv;
    this.skipBtn = skipBtn;
    this.smsCodeBtn = smsCodeBtn;
    this.titleTv = titleTv;
    this.verificationSmsView = verificationSmsView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false guarantees the returned view is the dialog's own root; attaching, when
    // requested, follows as a separate step.
    View root = inflater.inflate(R.layout.dialog_sms_code, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmsCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = rootView.findViewById(id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      // Typed as TextView, so any TextView or subclass, such as a Button, with this id satisfies
      // the lookup.
      TextView skipBtn = rootView.findViewById(id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.smsCodeBtn;
      // The view found under this id must be a SmsButton or a subclass, or the assignment throws
      // ClassCastException.
      SmsButton smsCodeBtn = rootView.findViewById(id);
      if (smsCodeBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.verificationSmsView;
      VerificationCodeInput verificationSmsView = rootView.findViewById(id);
      if (verificationSmsView == null) {
        break missingId;
      }

      // Reached with all six views non-null. The root cast throws ClassCastException for any root
      // other than a RelativeLayout.
      return new DialogSmsCodeBinding((RelativeLayout) rootView, closeIv, phoneTv, skipBtn,
          smsCodeBtn, titleTv, verificationSmsView);
    }
    // Reports the first missing view: with closeIv, phoneTv and skipBtn present but smsCodeBtn
    // absent, the message ends in id/smsCodeBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
