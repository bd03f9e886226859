/*
 * Wraps the dialog_cloud_printer_setting layout, whose root is a ConstraintLayout, and exposes its
 * TextViews, a Guideline and an AppCompatSpinner as public final fields. Both inflate overloads
 * lead into bind. Bind resolves the seven child views by id in a fixed order and throws on the
 * first one it cannot find, so each field of a returned instance is set.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogCloudPrinterSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelPrinterBtn;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView stopTaskTitleTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final AppCompatSpinner voiceSpinner;

  @NonNull
  public final TextView voiceTitleTv;

  private DialogCloudPrinterSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelPrinterBtn, @NonNull TextView closeTv, @NonNull Guideline guideline,
      @NonNull TextView stopTaskTitleTv, @NonNull TextView titleTv,
      @NonNull AppCompatSpinner voiceSpinner, @NonNull TextView voiceTitleTv) {
    this.rootView = rootView;
    this.cancelPrinterBtn = cancelPrinterBtn;
    this.closeTv = closeTv;
    this.guideline = guideline;
    this.stopTaskTitleTv = stopTaskTitleTv;
    this.titleTv = titleTv;
    this.voiceSpinner = voiceSpinner;
    this.voiceTitleTv = voiceTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloudPrinterSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloudPrinterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cloud_printer_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloudPrinterSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancelPrinterBtn;
      TextView cancelPrinterBtn = rootView.findViewById(id);
      if (cancelPrinterBtn == null) {
        break missingId;
      }

      id = R.id.closeTv;
      TextView closeTv = rootView.findViewById(id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The Guideline is bound like any other child, so the layout must keep a view with this id
      // even though a Guideline is not drawn and only anchors constraints.
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.stopTaskTitleTv;
      TextView stopTaskTitleTv = rootView.findViewById(id);
      if (stopTaskTitleTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.voiceSpinner;
      // findViewById is generic, so the AppCompatSpinner type is applied here as a cast. If the
      // layout puts another view type under this id, the assignment throws ClassCastException
      // instead of breaking out to the message below.
      AppCompatSpinner voiceSpinner = rootView.findViewById(id);
      if (voiceSpinner == null) {
        break missingId;
      }

      id = R.id.voiceTitleTv;
      TextView voiceTitleTv = rootView.findViewById(id);
      if (voiceTitleTv == null) {
        break missingId;
      }

      return new DialogCloudPrinterSettingBinding((ConstraintLayout) rootView, cancelPrinterBtn,
          closeTv, guideline, stopTaskTitleTv, titleTv, voiceSpinner, voiceTitleTv);
    }
    // getResourceName turns the saved id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
