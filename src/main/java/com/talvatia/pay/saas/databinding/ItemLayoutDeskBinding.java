/*
 * Gives typed access to the views of the item_layout_desk layout: a ConstraintLayout root plus
 * twelve children held in public fields. The inflate overloads inflate the layout and pass its
 * root to bind, and bind can also be called on a view that already exists. bind looks up each
 * child by id in a fixed order and throws a NullPointerException that names the first id it cannot
 * find, so a built instance holds no null views.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemLayoutDeskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final TextView childCountTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView lineTv;

  @NonNull
  public final ImageView lockStateIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView noticeIv;

  @NonNull
  public final TextView orderAmtTv;

  @NonNull
  public final ImageView printStateIv;

  @NonNull
  public final LinearLayout stateLayout;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already checked for null.
   */
  private ItemLayoutDeskBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull TextView childCountTv, @NonNull TextView countTv,
      @NonNull TextView lineTv, @NonNull ImageView lockStateIv, @NonNull TextView nameTv,
      @NonNull ImageView noticeIv, @NonNull TextView orderAmtTv, @NonNull ImageView printStateIv,
      @NonNull LinearLayout stateLayout, @NonNull TextView stateTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.childCountTv = childCountTv;
    this.countTv = countTv;
    this.lineTv = lineTv;
    this.lockStateIv = lockStateIv;
    this.nameTv = nameTv;
    this.noticeIv = noticeIv;
    this.orderAmtTv = orderAmtTv;
    this.printStateIv = printStateIv;
    this.stateLayout = stateLayout;
    this.stateTv = stateTv;
    this.timeTv = timeTv;
  }

  /**
   * Returns the same view that bind received and cast, which is the outermost view of the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutDeskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ItemLayoutDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always false here and is done by hand just below.
    View root = inflater.inflate(R.layout.item_layout_desk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutDeskBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each failed lookup breaks out of this block to the error path after it. Reaching the return
    // inside the block means all twelve views were found.
    missingId: {
      // id is set before each lookup, so after a break it holds the id that failed. For example,
      // if lineTv and timeTv are both absent, the message names lineTv because it is checked
      // first.
      id = R.id.bottomLayout;
      // findViewById is generic, so the result is cast to FrameLayout here. A view of another type
      // under this id throws ClassCastException and does not take the null path.
      FrameLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.childCountTv;
      TextView childCountTv = rootView.findViewById(id);
      if (childCountTv == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.lineTv;
      TextView lineTv = rootView.findViewById(id);
      if (lineTv == null) {
        break missingId;
      }

      id = R.id.lockStateIv;
      ImageView lockStateIv = rootView.findViewById(id);
      if (lockStateIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.noticeIv;
      ImageView noticeIv = rootView.findViewById(id);
      if (noticeIv == null) {
        break missingId;
      }

      id = R.id.orderAmtTv;
      TextView orderAmtTv = rootView.findViewById(id);
      if (orderAmtTv == null) {
        break missingId;
      }

      id = R.id.printStateIv;
      ImageView printStateIv = rootView.findViewById(id);
      if (printStateIv == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      LinearLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = rootView.findViewById(id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // The cast requires the given view to be a ConstraintLayout. Otherwise a ClassCastException
      // is thrown instead of the missing-view error.
      return new ItemLayoutDeskBinding((ConstraintLayout) rootView, bottomLayout, childCountTv,
          countTv, lineTv, lockStateIv, nameTv, noticeIv, orderAmtTv, printStateIv, stateLayout,
          stateTv, timeTv);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
