/*
 * Binds the dialog_credit_layout layout: a LinearLayout root with a TextView, three EditTexts, a
 * nested LinearLayout and two Buttons. inflate creates the view tree and delegates to bind, which
 * finds the seven children in field order and builds the binding only when all of them exist.
 * Every field is final and set once in the private constructor, so the binding holds the same view
 * objects for its whole life.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogCreditLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amtTv;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final EditText phoneEt;

  /**
   * The container is bound as its own field besides verityPwdEt. bind requires it to be present
   * even when it is hidden, since findViewById also finds views that are not visible.
   */
  @NonNull
  public final LinearLayout pwdLayout;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final EditText verityPwdEt;

  private DialogCreditLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView amtTv,
      @NonNull Button cancelBtn, @NonNull EditText nameEt, @NonNull EditText phoneEt,
      @NonNull LinearLayout pwdLayout, @NonNull Button submitBtn, @NonNull EditText verityPwdEt) {
    this.rootView = rootView;
    this.amtTv = amtTv;
    this.cancelBtn = cancelBtn;
    this.nameEt = nameEt;
    this.phoneEt = phoneEt;
    this.pwdLayout = pwdLayout;
    this.submitBtn = submitBtn;
    this.verityPwdEt = verityPwdEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no layout params from a container
    // are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_credit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreditLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amtTv;
      TextView amtTv = rootView.findViewById(id);
      if (amtTv == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.nameEt;
      EditText nameEt = rootView.findViewById(id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = rootView.findViewById(id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.pwdLayout;
      LinearLayout pwdLayout = rootView.findViewById(id);
      if (pwdLayout == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all seven ids matched.
      id = R.id.verityPwdEt;
      EditText verityPwdEt = rootView.findViewById(id);
      if (verityPwdEt == null) {
        break missingId;
      }

      // The lookups above do not check the root's type; a root that is not a LinearLayout makes
      // this cast throw ClassCastException.
      return new DialogCreditLayoutBinding((LinearLayout) rootView, amtTv, cancelBtn, nameEt,
          phoneEt, pwdLayout, submitBtn, verityPwdEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
