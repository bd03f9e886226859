/*
 * Typed view reference for the activity_pop_push layout, whose LinearLayout root holds one
 * required TextView. bind throws a NullPointerException naming the ID if that view is absent.
 */
package com.talvatia.pay.ability.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.ability.R;

public final class ActivityPopPushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gotoMainBtn;

  /**
   * Private; instances come only from bind.
   */
  private ActivityPopPushBinding(@NonNull LinearLayout rootView, @NonNull TextView gotoMainBtn) {
    this.rootView = rootView;
    this.gotoMainBtn = gotoMainBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand when attachToParent is true. A null parent with
    // attachToParent true therefore fails on addView.
    View root = inflater.inflate(R.layout.activity_pop_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopPushBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.gotoMainBtn;
      TextView gotoMainBtn = (TextView) rootView.findViewById(id);
      if (gotoMainBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, unlike the FrameLayout roots of the other bindings here.
      return new ActivityPopPushBinding((LinearLayout) rootView, gotoMainBtn);
    }
    // Only reached when the lookup above returned null; getResourceName turns the ID into readable
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
