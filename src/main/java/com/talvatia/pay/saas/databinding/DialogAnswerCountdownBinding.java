/*
 * Binds the dialog_answer_countdown layout to a typed object that holds its FrameLayout root and a
 * single TextView. inflate builds the tree and passes it to bind. bind either returns the binding
 * or throws with the resource name of the missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

/**
 * A view Binding class for the layout: <code>dialog_answer_countdown</code>.
 */
public final class DialogAnswerCountdownBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so any other root type throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCountdown;

  private DialogAnswerCountdownBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCountdown) {
    this.rootView = rootView;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnswerCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnswerCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root; when attachToParent is true, the
    // root is added to a parent that must be non-null.
    View root = inflater.inflate(R.layout.dialog_answer_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnswerCountdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id is tv_countdown while the field is tvCountdown, so renaming the id in the
      // layout means changing this lookup as well.
      id = R.id.tv_countdown;
      TextView tvCountdown = (TextView) rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      return new DialogAnswerCountdownBinding((FrameLayout) rootView, tvCountdown);
    }
    // Reached only when tv_countdown is absent, and getResourceName turns that id into its name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
