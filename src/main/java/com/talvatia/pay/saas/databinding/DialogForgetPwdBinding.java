/*
 * Binds the views of the forget password dialog layout, a LinearLayout root holding four EditText
 * inputs and eight TextView views. inflate creates R.layout.dialog_forget_pwd and passes the root
 * to bind. bind resolves all twelve children by id in a fixed order and constructs the binding, or
 * throws on the first one it cannot find. Because bind is the only caller of the private
 * constructor, every field is non-null once an instance exists.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogForgetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView cashierTv;

  @NonNull
  public final EditText cfPwdEt;

  @NonNull
  public final TextView cfPwdTv;

  @NonNull
  public final EditText newPWdEt;

  @NonNull
  public final TextView newPwdTitleTv;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final TextView sendSmsCodeTv;

  @NonNull
  public final EditText smsCodeEt;

  @NonNull
  public final TextView smsCodeTlTv;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView title;

  /**
   * Only stores its arguments; it does no lookups or checks, relying on bind to pass non-null
   * views in this parameter order.
   */
  private DialogForgetPwdBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView cashierTv, @NonNull EditText cfPwdEt, @NonNull TextView cfPwdTv,
      @NonNull EditText newPWdEt, @NonNull TextView newPwdTitleTv, @NonNull EditText phoneEt,
      @NonNull TextView sendSmsCodeTv, @NonNull EditText smsCodeEt, @NonNull TextView smsCodeTlTv,
      @NonNull TextView submitBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.cashierTv = cashierTv;
    this.cfPwdEt = cfPwdEt;
    this.cfPwdTv = cfPwdTv;
    this.newPWdEt = newPWdEt;
    this.newPwdTitleTv = newPwdTitleTv;
    this.phoneEt = phoneEt;
    this.sendSmsCodeTv = sendSmsCodeTv;
    this.smsCodeEt = smsCodeEt;
    this.smsCodeTlTv = smsCodeTlTv;
    this.submitBtn = submitBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root exactly as bind received it, now typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static DialogForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_forget_pwd, parent, false);
    // The parent is needed only when attaching; passing null with attachToParent true makes
    // addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForgetPwdBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step stores the id before calling findViewById, so on a break id names the view that
    // failed; with phoneEt missing, cancelBtn through newPwdTitleTv have already been found and
    // the error names phoneEt.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cashierTv;
      TextView cashierTv = rootView.findViewById(id);
      if (cashierTv == null) {
        break missingId;
      }

      id = R.id.cfPwdEt;
      EditText cfPwdEt = rootView.findViewById(id);
      if (cfPwdEt == null) {
        break missingId;
      }

      id = R.id.cfPwdTv;
      TextView cfPwdTv = rootView.findViewById(id);
      if (cfPwdTv == null) {
        break missingId;
      }

      id = R.id.newPWdEt;
      EditText newPWdEt = rootView.findViewById(id);
      if (newPWdEt == null) {
        break missingId;
      }

      id = R.id.newPwdTitleTv;
      TextView newPwdTitleTv = rootView.findViewById(id);
      if (newPwdTitleTv == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = rootView.findViewById(id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.sendSmsCodeTv;
      TextView sendSmsCodeTv = rootView.findViewById(id);
      if (sendSmsCodeTv == null) {
        break missingId;
      }

      id = R.id.smsCodeEt;
      EditText smsCodeEt = rootView.findViewById(id);
      if (smsCodeEt == null) {
        break missingId;
      }

      id = R.id.smsCodeTlTv;
      TextView smsCodeTlTv = rootView.findViewById(id);
      if (smsCodeTlTv == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // All twelve views were found; the LinearLayout cast is the last check and throws
      // ClassCastException if the root has another type.
      return new DialogForgetPwdBinding((LinearLayout) rootView, cancelBtn, cashierTv, cfPwdEt,
          cfPwdTv, newPWdEt, newPwdTitleTv, phoneEt, sendSmsCodeTv, smsCodeEt, smsCodeTlTv,
          submitBtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown with the resolved name, so a layout lacking one of these ids
    // fails at bind time rather than later on field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
