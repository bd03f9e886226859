/*
 * Gives typed access to the nine views of the dialog_bind_trem_hint layout under a
 * ConstraintLayout root: five TextViews and four ImageViews. The inflate overloads create the tree
 * and pass it to bind, which fills each field in one pass over the ids. If any child is absent,
 * bind throws instead of returning a partly filled binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogBindTremHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final ImageView newMarkIv;

  @NonNull
  public final TextView newTremInfo;

  @NonNull
  public final ImageView oldMarkIv;

  @NonNull
  public final TextView oldTremInfo;

  @NonNull
  public final TextView sumbitBtn;

  @NonNull
  public final ImageView tishiIv;

  private DialogBindTremHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull ImageView closeIv, @NonNull TextView hintTv,
      @NonNull ImageView newMarkIv, @NonNull TextView newTremInfo, @NonNull ImageView oldMarkIv,
      @NonNull TextView oldTremInfo, @NonNull TextView sumbitBtn, @NonNull ImageView tishiIv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.closeIv = closeIv;
    this.hintTv = hintTv;
    this.newMarkIv = newMarkIv;
    this.newTremInfo = newTremInfo;
    this.oldMarkIv = oldMarkIv;
    this.oldTremInfo = oldTremInfo;
    this.sumbitBtn = sumbitBtn;
    this.tishiIv = tishiIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindTremHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindTremHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the inflated root and not parent;
    // attaching is done afterward by addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_bind_trem_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindTremHintBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in a fixed order, cancelBtn through tishiIv, and id is reassigned
    // before each one, so when a lookup yields null the break leaves id pointing at exactly that
    // view.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = (TextView) rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = (ImageView) rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = (TextView) rootView.findViewById(id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.newMarkIv;
      ImageView newMarkIv = (ImageView) rootView.findViewById(id);
      if (newMarkIv == null) {
        break missingId;
      }

      id = R.id.newTremInfo;
      TextView newTremInfo = (TextView) rootView.findViewById(id);
      if (newTremInfo == null) {
        break missingId;
      }

      id = R.id.oldMarkIv;
      ImageView oldMarkIv = (ImageView) rootView.findViewById(id);
      if (oldMarkIv == null) {
        break missingId;
      }

      id = R.id.oldTremInfo;
      TextView oldTremInfo = (TextView) rootView.findViewById(id);
      if (oldTremInfo == null) {
        break missingId;
      }

      id = R.id.sumbitBtn;
      // sumbitBtn is declared as TextView, so the view with this id in the layout must be a
      // TextView or one of its subclasses, or the cast fails with a ClassCastException.
      TextView sumbitBtn = (TextView) rootView.findViewById(id);
      if (sumbitBtn == null) {
        break missingId;
      }

      id = R.id.tishiIv;
      ImageView tishiIv = (ImageView) rootView.findViewById(id);
      if (tishiIv == null) {
        break missingId;
      }

      // Reaching this line means all nine lookups were non-null; the root cast holds only when the
      // layout's top element is a ConstraintLayout.
      return new DialogBindTremHintBinding((ConstraintLayout) rootView, cancelBtn, closeIv, hintTv,
          newMarkIv, newTremInfo, oldMarkIv, oldTremInfo, sumbitBtn, tishiIv);
    }
    // For example, if newTremInfo is missing, cancelBtn, closeIv, hintTv and newMarkIv were found
    // first, and the message names package:id/newTremInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
