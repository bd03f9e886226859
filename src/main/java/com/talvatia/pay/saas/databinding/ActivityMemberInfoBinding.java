/*
 * Binds the activity_member_info layout to typed view fields. The inflate overloads build the tree
 * and pass its root to bind. bind finds the two required children by id and wraps them, with the
 * root cast to LinearLayout, in a new binding. If either id is absent, it throws a
 * NullPointerException naming that id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.MemberInfoUView;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityMemberInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MemberInfoUView memberInfoView;

  @NonNull
  public final TitleBarView titleBaseView;

  private ActivityMemberInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MemberInfoUView memberInfoView, @NonNull TitleBarView titleBaseView) {
    this.rootView = rootView;
    this.memberInfoView = memberInfoView;
    this.titleBaseView = titleBaseView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; the inflater never attaches the
    // view here.
    View root = inflater.inflate(R.layout.activity_member_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // id tracks the lookup in progress. If titleBaseView is missing, memberInfoView has already
    // been found, id equals R.id.titleBaseView, and the break skips the return.
    missingId: {
      id = R.id.memberInfoView;
      MemberInfoUView memberInfoView = rootView.findViewById(id);
      if (memberInfoView == null) {
        break missingId;
      }

      id = R.id.titleBaseView;
      TitleBarView titleBaseView = rootView.findViewById(id);
      if (titleBaseView == null) {
        break missingId;
      }

      // Only reached when both lookups are non-null. The root must itself be a LinearLayout, or
      // the cast throws ClassCastException.
      return new ActivityMemberInfoBinding((LinearLayout) rootView, memberInfoView, titleBaseView);
    }
    // Looks up the full resource name for the failed id so the exception identifies the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
