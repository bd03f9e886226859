/*
 * Typed view references for the ability_activity_scan layout. inflate loads the layout and hands
 * the root to bind. bind finds nine required child views by ID and wraps them, with the root, in
 * one holder whose fields are final. Lookup stops at the first missing ID and throws a
 * NullPointerException naming that resource. A layout change that drops or renames a view
 * therefore fails at binding time rather than on first use.
 */
package com.talvatia.pay.ability.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.ability.R;

/**
 * All view fields are final and set once by the private constructor, so a binding only ever comes
 * from bind.
 */
public final class AbilityActivityScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Switch continuousScanCb;

  @NonNull
  public final LinearLayout continuousScanRl;

  @NonNull
  public final ImageView flushBtn;

  @NonNull
  public final ImageView scanArea;

  @NonNull
  public final TextView scanHint;

  @NonNull
  public final ImageView selectPhone;

  @NonNull
  public final RelativeLayout topRl;

  private AbilityActivityScanBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIv,
      @NonNull FrameLayout container, @NonNull Switch continuousScanCb,
      @NonNull LinearLayout continuousScanRl, @NonNull ImageView flushBtn,
      @NonNull ImageView scanArea, @NonNull TextView scanHint, @NonNull ImageView selectPhone,
      @NonNull RelativeLayout topRl) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.container = container;
    this.continuousScanCb = continuousScanCb;
    this.continuousScanRl = continuousScanRl;
    this.flushBtn = flushBtn;
    this.scanArea = scanArea;
    this.scanHint = scanHint;
    this.selectPhone = selectPhone;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbilityActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbilityActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand, so the returned root is the
    // layout root itself. Passing attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.ability_activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbilityActivityScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found. The code after the block turns that ID into the error message.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = (ImageView) rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.continuousScanCb;
      Switch continuousScanCb = (Switch) rootView.findViewById(id);
      if (continuousScanCb == null) {
        break missingId;
      }

      id = R.id.continuousScanRl;
      LinearLayout continuousScanRl = (LinearLayout) rootView.findViewById(id);
      if (continuousScanRl == null) {
        break missingId;
      }

      id = R.id.flush_btn;
      ImageView flushBtn = (ImageView) rootView.findViewById(id);
      if (flushBtn == null) {
        break missingId;
      }

      id = R.id.scan_area;
      ImageView scanArea = (ImageView) rootView.findViewById(id);
      if (scanArea == null) {
        break missingId;
      }

      id = R.id.scan_hint;
      TextView scanHint = (TextView) rootView.findViewById(id);
      if (scanHint == null) {
        break missingId;
      }

      id = R.id.select_phone;
      ImageView selectPhone = (ImageView) rootView.findViewById(id);
      if (selectPhone == null) {
        break missingId;
      }

      id = R.id.top_rl;
      RelativeLayout topRl = (RelativeLayout) rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a view of any other type throws
      // ClassCastException.
      return new AbilityActivityScanBinding((FrameLayout) rootView, backIv, container,
          continuousScanCb, continuousScanRl, flushBtn, scanArea, scanHint, selectPhone, topRl);
    }
    // getResourceName converts the numeric ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
