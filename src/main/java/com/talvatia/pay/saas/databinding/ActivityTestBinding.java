/*
 * Binds the activity_test layout, whose root is a LinearLayout, to twelve typed children: eight
 * Buttons, a TextView, an AmountView, an FyExpandTopTabView and an FyTabTopLayout. Either inflate
 * overload ends in bind, which resolves each child by id exactly once and throws a
 * NullPointerException naming the first missing id. A returned instance therefore holds twelve
 * non-null, final references.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.ui.amountView.AmountView;
import com.talvatia.pay.ui.tab.top.FyExpandTopTabView;
import com.talvatia.pay.ui.tab.top.FyTabTopLayout;

public final class ActivityTestBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AmountView amountView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button contScanActBtn;

  @NonNull
  public final Button contScanBtn;

  @NonNull
  public final FyExpandTopTabView expandView;

  @NonNull
  public final Button hmsScanCode;

  @NonNull
  public final Button oilPayBtn;

  @NonNull
  public final Button playVoiceBtn;

  @NonNull
  public final TextView scanBleTv;

  @NonNull
  public final FyTabTopLayout tabTopLayout;

  @NonNull
  public final Button testCordovaBtn;

  /**
   * Stores the views in the same order bind found them; it performs no checks of its own and
   * relies on bind for them.
   */
  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull AmountView amountView,
      @NonNull Button btn1, @NonNull Button btn2, @NonNull Button contScanActBtn,
      @NonNull Button contScanBtn, @NonNull FyExpandTopTabView expandView,
      @NonNull Button hmsScanCode, @NonNull Button oilPayBtn, @NonNull Button playVoiceBtn,
      @NonNull TextView scanBleTv, @NonNull FyTabTopLayout tabTopLayout,
      @NonNull Button testCordovaBtn) {
    this.rootView = rootView;
    this.amountView = amountView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.contScanActBtn = contScanActBtn;
    this.contScanBtn = contScanBtn;
    this.expandView = expandView;
    this.hmsScanCode = hmsScanCode;
    this.oilPayBtn = oilPayBtn;
    this.playVoiceBtn = playVoiceBtn;
    this.scanBleTv = scanBleTv;
    this.tabTopLayout = tabTopLayout;
    this.testCordovaBtn = testCordovaBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the layout's root; the manual
    // addView below then needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Four ids use underscores where their fields use camel case (cont_scan_act_btn,
    // cont_scan_btn, hms_scan_code, tab_top_layout); a tree missing hms_scan_code, say, exits with
    // id equal to R.id.hms_scan_code after the six earlier lookups succeeded.
    missingId: {
      id = R.id.amountView;
      AmountView amountView = rootView.findViewById(id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.btn1;
      Button btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.cont_scan_act_btn;
      Button contScanActBtn = rootView.findViewById(id);
      if (contScanActBtn == null) {
        break missingId;
      }

      id = R.id.cont_scan_btn;
      Button contScanBtn = rootView.findViewById(id);
      if (contScanBtn == null) {
        break missingId;
      }

      id = R.id.expandView;
      FyExpandTopTabView expandView = rootView.findViewById(id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.hms_scan_code;
      Button hmsScanCode = rootView.findViewById(id);
      if (hmsScanCode == null) {
        break missingId;
      }

      id = R.id.oilPayBtn;
      Button oilPayBtn = rootView.findViewById(id);
      if (oilPayBtn == null) {
        break missingId;
      }

      id = R.id.playVoiceBtn;
      Button playVoiceBtn = rootView.findViewById(id);
      if (playVoiceBtn == null) {
        break missingId;
      }

      id = R.id.scanBleTv;
      TextView scanBleTv = rootView.findViewById(id);
      if (scanBleTv == null) {
        break missingId;
      }

      id = R.id.tab_top_layout;
      FyTabTopLayout tabTopLayout = rootView.findViewById(id);
      if (tabTopLayout == null) {
        break missingId;
      }

      id = R.id.testCordovaBtn;
      Button testCordovaBtn = rootView.findViewById(id);
      if (testCordovaBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout, even after all twelve
      // lookups succeed.
      return new ActivityTestBinding((LinearLayout) rootView, amountView, btn1, btn2,
          contScanActBtn, contScanBtn, expandView, hmsScanCode, oilPayBtn, playVoiceBtn, scanBleTv,
          tabTopLayout, testCordovaBtn);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the
    // missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
