/*
 * Holds the views of the item_sub_keeper_func layout under a RelativeLayout root: one icon
 * ImageView and five TextViews, among them actionBtn, which is typed as a TextView. inflate
 * creates the view tree and passes it to bind. bind resolves the six ids one after another and
 * either returns a complete holder or throws a NullPointerException carrying the resource name of
 * the first id not found.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemSubKeeperFuncBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed TextView, so the view found under actionBtn must be a TextView or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final TextView actionBtn;

  @NonNull
  public final TextView funcNameTv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView menuDescTv;

  @NonNull
  public final TextView openStateTv;

  private ItemSubKeeperFuncBinding(@NonNull RelativeLayout rootView, @NonNull TextView actionBtn,
      @NonNull TextView funcNameTv, @NonNull TextView hintTv, @NonNull ImageView iconIv,
      @NonNull TextView menuDescTv, @NonNull TextView openStateTv) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.funcNameTv = funcNameTv;
    this.hintTv = hintTv;
    this.iconIv = iconIv;
    this.menuDescTv = menuDescTv;
    this.openStateTv = openStateTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubKeeperFuncBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubKeeperFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater uses parent only for LayoutParams and returns the
    // layout root, so bind receives the right view.
    View root = inflater.inflate(R.layout.item_sub_keeper_func, parent, false);
    // parent must be non-null here, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubKeeperFuncBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Checked first, so a layout missing both actionBtn and openStateTv reports actionBtn.
      id = R.id.actionBtn;
      TextView actionBtn = rootView.findViewById(id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.funcNameTv;
      TextView funcNameTv = rootView.findViewById(id);
      if (funcNameTv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = rootView.findViewById(id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.menuDescTv;
      TextView menuDescTv = rootView.findViewById(id);
      if (menuDescTv == null) {
        break missingId;
      }

      id = R.id.openStateTv;
      TextView openStateTv = rootView.findViewById(id);
      if (openStateTv == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point. The root cast expects a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ItemSubKeeperFuncBinding((RelativeLayout) rootView, actionBtn, funcNameTv, hintTv,
          iconIv, menuDescTv, openStateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
