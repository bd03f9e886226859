/*
 * Gives typed access to the views of the dialog_switch_url layout: two buttons, two text views, a
 * nested LinearLayout, and a radio group with three radio buttons. inflate builds the layout and
 * passes its root to bind. bind looks up each required id in a fixed order and creates an instance
 * only once all nine are found, so every public field of an instance is non-null. The first id
 * that finds nothing is reported by its resource name through a NullPointerException.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogSwitchUrlBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so a layout with any other root type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLv;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView currentUrlTv;

  @NonNull
  public final RadioButton grayUrlRb;

  @NonNull
  public final RadioButton proUrlRb;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final RadioButton testUrlRb;

  @NonNull
  public final TextView topTv;

  @NonNull
  public final RadioGroup urlTypeRg;

  /**
   * Private, so only bind creates instances, and only after every argument has passed its null
   * check.
   */
  private DialogSwitchUrlBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomLv,
      @NonNull Button cancelBtn, @NonNull TextView currentUrlTv, @NonNull RadioButton grayUrlRb,
      @NonNull RadioButton proUrlRb, @NonNull Button submitBtn, @NonNull RadioButton testUrlRb,
      @NonNull TextView topTv, @NonNull RadioGroup urlTypeRg) {
    this.rootView = rootView;
    this.bottomLv = bottomLv;
    this.cancelBtn = cancelBtn;
    this.currentUrlTv = currentUrlTv;
    this.grayUrlRb = grayUrlRb;
    this.proUrlRb = proUrlRb;
    this.submitBtn = submitBtn;
    this.testUrlRb = testUrlRb;
    this.topTv = topTv;
    this.urlTypeRg = urlTypeRg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters, while attachToRoot
    // stays false. The addView call below then attaches the view, so attachToParent true with a
    // null parent fails at that call.
    View root = inflater.inflate(R.layout.dialog_switch_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchUrlBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first view not
    // found, in the order listed here.
    missingId: {
      id = R.id.bottomLv;
      LinearLayout bottomLv = (LinearLayout) rootView.findViewById(id);
      if (bottomLv == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = (Button) rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.currentUrlTv;
      TextView currentUrlTv = (TextView) rootView.findViewById(id);
      if (currentUrlTv == null) {
        break missingId;
      }

      id = R.id.grayUrlRb;
      RadioButton grayUrlRb = (RadioButton) rootView.findViewById(id);
      if (grayUrlRb == null) {
        break missingId;
      }

      id = R.id.proUrlRb;
      RadioButton proUrlRb = (RadioButton) rootView.findViewById(id);
      if (proUrlRb == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = (Button) rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.testUrlRb;
      RadioButton testUrlRb = (RadioButton) rootView.findViewById(id);
      if (testUrlRb == null) {
        break missingId;
      }

      id = R.id.topTv;
      TextView topTv = (TextView) rootView.findViewById(id);
      if (topTv == null) {
        break missingId;
      }

      id = R.id.urlTypeRg;
      RadioGroup urlTypeRg = (RadioGroup) rootView.findViewById(id);
      if (urlTypeRg == null) {
        break missingId;
      }

      return new DialogSwitchUrlBinding((LinearLayout) rootView, bottomLv, cancelBtn,
          currentUrlTv, grayUrlRb, proUrlRb, submitBtn, testUrlRb, topTv, urlTypeRg);
    }
    // If cancelBtn were absent, id would hold R.id.cancelBtn, and the message would end with its
    // package:type/entry name, such as <package>:id/cancelBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
