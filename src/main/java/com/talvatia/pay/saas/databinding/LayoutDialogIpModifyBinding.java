/*
 * Binds the IP-edit dialog layout: a title, a RadioGroup with two RadioButtons, four EditText
 * fields, a scanIpTv TextView, a divider, and cancel and submit buttons under a LinearLayout root.
 * Either inflate overload creates the tree and passes its root to bind. bind finds the twelve
 * children one by one and stops at the first that is missing. On success the private constructor
 * stores each view once in a final field; on failure a NullPointerException names the missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutDialogIpModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both radio buttons are held separately from balanceTypeRg, so a caller can read checked state
   * from the group or from a single button.
   */
  @NonNull
  public final RadioButton balanceTypeAclasRb;

  @NonNull
  public final RadioButton balanceTypeDahuaRb;

  /**
   * Looked up after its own buttons; findViewById searches the whole tree from rootView, so
   * buttons inside the group are found without going through it.
   */
  @NonNull
  public final RadioGroup balanceTypeRg;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final EditText firstIpEt;

  @NonNull
  public final EditText fourthIpEt;

  @NonNull
  public final TextView scanIpTv;

  @NonNull
  public final EditText secondIpEt;

  @NonNull
  public final Button submitBtn;

  /**
   * Like the other three IP fields, thirdIpEt shares its type with its siblings, so mixed-up
   * constructor arguments would compile unnoticed.
   */
  @NonNull
  public final EditText thirdIpEt;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View viewLine;

  private LayoutDialogIpModifyBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton balanceTypeAclasRb, @NonNull RadioButton balanceTypeDahuaRb,
      @NonNull RadioGroup balanceTypeRg, @NonNull Button cancelBtn, @NonNull EditText firstIpEt,
      @NonNull EditText fourthIpEt, @NonNull TextView scanIpTv, @NonNull EditText secondIpEt,
      @NonNull Button submitBtn, @NonNull EditText thirdIpEt, @NonNull TextView titleTv,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.balanceTypeAclasRb = balanceTypeAclasRb;
    this.balanceTypeDahuaRb = balanceTypeDahuaRb;
    this.balanceTypeRg = balanceTypeRg;
    this.cancelBtn = cancelBtn;
    this.firstIpEt = firstIpEt;
    this.fourthIpEt = fourthIpEt;
    this.scanIpTv = scanIpTv;
    this.secondIpEt = secondIpEt;
    this.submitBtn = submitBtn;
    this.thirdIpEt = thirdIpEt;
    this.titleTv = titleTv;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogIpModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogIpModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params; the addView below requires it to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_ip_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogIpModifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.balanceTypeAclasRb;
      RadioButton balanceTypeAclasRb = rootView.findViewById(id);
      if (balanceTypeAclasRb == null) {
        break missingId;
      }

      id = R.id.balanceTypeDahuaRb;
      RadioButton balanceTypeDahuaRb = rootView.findViewById(id);
      if (balanceTypeDahuaRb == null) {
        break missingId;
      }

      id = R.id.balanceTypeRg;
      RadioGroup balanceTypeRg = rootView.findViewById(id);
      if (balanceTypeRg == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.firstIpEt;
      EditText firstIpEt = rootView.findViewById(id);
      if (firstIpEt == null) {
        break missingId;
      }

      id = R.id.fourthIpEt;
      EditText fourthIpEt = rootView.findViewById(id);
      if (fourthIpEt == null) {
        break missingId;
      }

      id = R.id.scanIpTv;
      TextView scanIpTv = rootView.findViewById(id);
      if (scanIpTv == null) {
        break missingId;
      }

      id = R.id.secondIpEt;
      EditText secondIpEt = rootView.findViewById(id);
      if (secondIpEt == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.thirdIpEt;
      EditText thirdIpEt = rootView.findViewById(id);
      if (thirdIpEt == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Uses R.id.viewLine, while the phone-input layout uses R.id.view_line, so the two dialogs
      // do not share this id.
      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new LayoutDialogIpModifyBinding((LinearLayout) rootView, balanceTypeAclasRb,
          balanceTypeDahuaRb, balanceTypeRg, cancelBtn, firstIpEt, fourthIpEt, scanIpTv,
          secondIpEt, submitBtn, thirdIpEt, titleTv, viewLine);
    }
    // getResourceName gives the package-qualified name of the id, which identifies the missing
    // view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
