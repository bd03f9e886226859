/*
 * Binds layout_float_success_dialog, whose root must be a FrameLayout, to a button, an image view
 * and a text view. Callers obtain an instance through inflate or bind, and the private constructor
 * is reached only after bind has found all three views.
 */
package com.talvatia.pay.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.dialog.R;

/**
 * 悬浮窗成功提示框界面绑定类
 *  layout_float_success_dialog.xml
 */
public final class LayoutFloatSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button floatBtn;

  @NonNull
  public final ImageView floatDesIv;

  @NonNull
  public final TextView floatDesTv;

  private LayoutFloatSuccessDialogBinding(@NonNull FrameLayout rootView, @NonNull Button floatBtn,
      @NonNull ImageView floatDesIv, @NonNull TextView floatDesTv) {
    this.rootView = rootView;
    this.floatBtn = floatBtn;
    this.floatDesIv = floatDesIv;
    this.floatDesTv = floatDesTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the root is inflated detached, getRoot returns the FrameLayout itself, even when
    // attachToParent adds it to a container afterwards. A null parent combined with a true flag
    // throws at addView.
    View root = inflater.inflate(R.layout.layout_float_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatSuccessDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first absent ID, in the order floatBtn, floatDesIv, floatDesTv.
    // Later IDs are not searched once one is missing.
    missingId: {
      id = R.id.floatBtn;
      Button floatBtn = rootView.findViewById(id);
      if (floatBtn == null) {
        break missingId;
      }

      id = R.id.floatDesIv;
      ImageView floatDesIv = rootView.findViewById(id);
      if (floatDesIv == null) {
        break missingId;
      }

      id = R.id.floatDesTv;
      TextView floatDesTv = rootView.findViewById(id);
      if (floatDesTv == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws a ClassCastException otherwise.
      return new LayoutFloatSuccessDialogBinding((FrameLayout) rootView, floatBtn, floatDesIv,
          floatDesTv);
    }
    // getResourceName gives the ID's name in package:type/entry form, which is appended to the
    // message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
