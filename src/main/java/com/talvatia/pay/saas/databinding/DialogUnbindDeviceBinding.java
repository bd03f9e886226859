/*
 * Wraps the dialog_unbind_device layout in an object with one final field per required child view,
 * so callers reach the views without searching again. Both inflate overloads end in bind, which
 * checks gotoHintTv, hintTv and submit in that order and either returns the wrapper or throws for
 * the first id it cannot find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogUnbindDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gotoHintTv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView submit;

  private DialogUnbindDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView gotoHintTv,
      @NonNull TextView hintTv, @NonNull TextView submit) {
    this.rootView = rootView;
    this.gotoHintTv = gotoHintTv;
    this.hintTv = hintTv;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnbindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnbindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater create layout params that fit it, while false keeps the
    // inflater from attaching the view itself.
    View root = inflater.inflate(R.layout.dialog_unbind_device, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so parent must then be non-null or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnbindDeviceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gotoHintTv;
      TextView gotoHintTv = rootView.findViewById(id);
      if (gotoHintTv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = rootView.findViewById(id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      return new DialogUnbindDeviceBinding((LinearLayout) rootView, gotoHintTv, hintTv, submit);
    }
    // The labeled block is left only by a break, so id still holds the first lookup that failed,
    // and getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
