/*
 * Binds the five child views of the activity_search_order layout, under a ConstraintLayout root,
 * to typed fields. inflate builds the tree and passes its root to bind. bind finds each id in turn
 * and constructs the object only when all five are present. The first missing id is reported by
 * its resource name in the exception.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ActivitySearchOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backTv;

  @NonNull
  public final ImageView scanIv;

  /**
   * findViewById is generic, so the assignment in bind casts the found view. A view under searchEt
   * that is not an AutoCompleteTextView throws ClassCastException there instead of reaching the
   * missing-view path.
   */
  @NonNull
  public final AutoCompleteTextView searchEt;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RelativeLayout titleBaseView;

  private ActivitySearchOrderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backTv,
      @NonNull ImageView scanIv, @NonNull AutoCompleteTextView searchEt,
      @NonNull LinearLayout searchLayout, @NonNull RelativeLayout titleBaseView) {
    this.rootView = rootView;
    this.backTv = backTv;
    this.scanIv = scanIv;
    this.searchEt = searchEt;
    this.searchLayout = searchLayout;
    this.titleBaseView = titleBaseView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root has no parent layout params and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchOrderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.backTv;
      TextView backTv = rootView.findViewById(id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.scanIv;
      ImageView scanIv = rootView.findViewById(id);
      if (scanIv == null) {
        break missingId;
      }

      id = R.id.searchEt;
      AutoCompleteTextView searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.titleBaseView;
      RelativeLayout titleBaseView = rootView.findViewById(id);
      if (titleBaseView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; it is the view passed to
      // bind, not one found by id.
      return new ActivitySearchOrderBinding((ConstraintLayout) rootView, backTv, scanIv, searchEt,
          searchLayout, titleBaseView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
