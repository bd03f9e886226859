/*
 * Typed view references for the ability_test_scan_activity layout: the root FrameLayout, a
 * container and two buttons. Both inflate overloads end in bind. bind finds each child by ID in
 * order and throws a NullPointerException with the resource name of the first one absent.
 */
package com.talvatia.pay.ability.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.ability.R;

public final class AbilityTestScanActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button conScanBbtn;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Button stopScanBtn;

  private AbilityTestScanActivityBinding(@NonNull FrameLayout rootView,
      @NonNull Button conScanBbtn, @NonNull FrameLayout container, @NonNull Button stopScanBtn) {
    this.rootView = rootView;
    this.conScanBbtn = conScanBbtn;
    this.container = container;
    this.stopScanBtn = stopScanBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbilityTestScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbilityTestScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. When attachToParent is true the root is added to parent
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ability_test_scan_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbilityTestScanActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from this block leaves id set to the lookup that failed, for the message below.
    missingId: {
      id = R.id.conScanBbtn;
      Button conScanBbtn = (Button) rootView.findViewById(id);
      if (conScanBbtn == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.stopScanBtn;
      Button stopScanBtn = (Button) rootView.findViewById(id);
      if (stopScanBtn == null) {
        break missingId;
      }

      // Returns a holder whose root is cast to FrameLayout; a different root type throws
      // ClassCastException.
      return new AbilityTestScanActivityBinding((FrameLayout) rootView, conScanBbtn, container,
          stopScanBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
