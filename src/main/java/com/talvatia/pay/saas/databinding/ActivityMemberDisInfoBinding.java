/*
 * Binds the activity_member_dis_info layout to typed view fields. inflate creates the tree and
 * forwards its root to bind. bind looks up four required children by id and builds the binding
 * with the root cast to LinearLayout. A missing child stops binding at the first absent id and
 * throws a NullPointerException naming it.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.MemberDisInfoView;

public final class ActivityMemberDisInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MemberDisInfoView memberInfoView;

  @NonNull
  public final TextView queryTv;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final EditText searchEt;

  private ActivityMemberDisInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MemberDisInfoView memberInfoView, @NonNull TextView queryTv,
      @NonNull ImageView rightIv, @NonNull EditText searchEt) {
    this.rootView = rootView;
    this.memberInfoView = memberInfoView;
    this.queryTv = queryTv;
    this.rightIv = rightIv;
    this.searchEt = searchEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberDisInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberDisInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params suited to
    // that parent; attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_member_dis_info, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberDisInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Lookups run in the order memberInfoView, queryTv, rightIv, searchEt. If both rightIv and
    // searchEt were missing, only rightIv would be reported, because the block exits at the first
    // failure.
    missingId: {
      id = R.id.memberInfoView;
      MemberDisInfoView memberInfoView = rootView.findViewById(id);
      if (memberInfoView == null) {
        break missingId;
      }

      id = R.id.queryTv;
      TextView queryTv = rootView.findViewById(id);
      if (queryTv == null) {
        break missingId;
      }

      id = R.id.rightIv;
      ImageView rightIv = rootView.findViewById(id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityMemberDisInfoBinding((LinearLayout) rootView, memberInfoView, queryTv,
          rightIv, searchEt);
    }
    // Converts the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
