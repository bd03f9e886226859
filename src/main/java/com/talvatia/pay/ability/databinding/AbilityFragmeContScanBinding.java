/*
 * Typed view references for the ability_fragme_cont_scan layout: its root FrameLayout, a
 * container, a flush button image and a ScanFrameView. inflate loads the layout detached and
 * passes the root to bind. bind looks up the three children in order and throws a
 * NullPointerException naming the first ID that is missing.
 */
package com.talvatia.pay.ability.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.ability.R;
import com.talvatia.pay.ability.scan.ScanFrameView;

public final class AbilityFragmeContScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView flushBtn;

  @NonNull
  public final ScanFrameView scanFrameView;

  private AbilityFragmeContScanBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView flushBtn,
      @NonNull ScanFrameView scanFrameView) {
    this.rootView = rootView;
    this.container = container;
    this.flushBtn = flushBtn;
    this.scanFrameView = scanFrameView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbilityFragmeContScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbilityFragmeContScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added by hand, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.ability_fragme_cont_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbilityFragmeContScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = (FrameLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.flush_btn;
      ImageView flushBtn = (ImageView) rootView.findViewById(id);
      if (flushBtn == null) {
        break missingId;
      }

      // The cast requires the view with this ID to be a ScanFrameView; otherwise
      // ClassCastException is thrown before the null check.
      id = R.id.scanFrameView;
      ScanFrameView scanFrameView = (ScanFrameView) rootView.findViewById(id);
      if (scanFrameView == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout for this cast to succeed.
      return new AbilityFragmeContScanBinding((FrameLayout) rootView, container, flushBtn,
          scanFrameView);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
