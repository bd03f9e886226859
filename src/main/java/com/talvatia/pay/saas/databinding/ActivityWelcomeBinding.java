/*
 * Wraps the inflated activity_welcome layout, exposing its ConstraintLayout root and one TextView.
 * inflate builds the layout, optionally adds it to a parent, and passes the root to bind, which
 * looks up bottomTitleTv and throws NullPointerException naming its id if it is absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomTitleTv;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomTitleTv) {
    this.rootView = rootView;
    this.bottomTitleTv = bottomTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    // Attaching requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id = R.id.bottomTitleTv;
    TextView bottomTitleTv = rootView.findViewById(id);
    if (bottomTitleTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException after the lookup
    // has already succeeded.
    return new ActivityWelcomeBinding((ConstraintLayout) rootView, bottomTitleTv);
  }
}
