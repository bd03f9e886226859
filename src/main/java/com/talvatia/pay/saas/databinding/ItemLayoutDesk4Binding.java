/*
 * Builds a typed handle over the item_layout_desk_4 view tree, holding its FrameLayout root and
 * eleven required child views. Callers either inflate the layout, which passes the new tree to
 * bind, or call bind on a tree they already have. bind resolves the children one by one and builds
 * an instance only when none is missing; otherwise it throws and no binding exists. The fields are
 * final and set once, so the object keeps no state beyond these view references.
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
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemLayoutDesk4Binding implements ViewBinding {
  /**
   * Top-level view of the layout; bind obtains it by casting the passed View, which requires the
   * layout's root element to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView lineTv;

  @NonNull
  public final ImageView lockStateIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView orderAmtTv;

  @NonNull
  public final ImageView printStateIv;

  @NonNull
  public final FrameLayout selectLayout;

  @NonNull
  public final LinearLayout stateLayout;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Callers cannot reach this directly; bind supplies the arguments only once every child has been
   * found.
   */
  private ItemLayoutDesk4Binding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView countTv, @NonNull TextView lineTv,
      @NonNull ImageView lockStateIv, @NonNull TextView nameTv, @NonNull TextView orderAmtTv,
      @NonNull ImageView printStateIv, @NonNull FrameLayout selectLayout,
      @NonNull LinearLayout stateLayout, @NonNull TextView stateTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.countTv = countTv;
    this.lineTv = lineTv;
    this.lockStateIv = lockStateIv;
    this.nameTv = nameTv;
    this.orderAmtTv = orderAmtTv;
    this.printStateIv = printStateIv;
    this.selectLayout = selectLayout;
    this.stateLayout = stateLayout;
    this.stateTv = stateTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutDesk4Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the root's XML layout params
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutDesk4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is attached by hand afterwards, so
    // parent must be non-null when that flag is true or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_layout_desk_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutDesk4Binding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before the lookup, so leaving the block after any null result
    // still tells the code below which view failed.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = (TextView) rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.lineTv;
      TextView lineTv = (TextView) rootView.findViewById(id);
      if (lineTv == null) {
        break missingId;
      }

      id = R.id.lockStateIv;
      ImageView lockStateIv = (ImageView) rootView.findViewById(id);
      if (lockStateIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = (TextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.orderAmtTv;
      TextView orderAmtTv = (TextView) rootView.findViewById(id);
      if (orderAmtTv == null) {
        break missingId;
      }

      id = R.id.printStateIv;
      ImageView printStateIv = (ImageView) rootView.findViewById(id);
      if (printStateIv == null) {
        break missingId;
      }

      id = R.id.selectLayout;
      // Like every lookup here, this cast assumes the view type in the layout matches the field
      // type; a mismatch throws ClassCastException rather than taking the missing-view path.
      FrameLayout selectLayout = (FrameLayout) rootView.findViewById(id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      LinearLayout stateLayout = (LinearLayout) rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = (TextView) rootView.findViewById(id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = (TextView) rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // Runs only when the block finished without a break, meaning every child was found.
      return new ItemLayoutDesk4Binding((FrameLayout) rootView, bottomLayout, countTv, lineTv,
          lockStateIv, nameTv, orderAmtTv, printStateIv, selectLayout, stateLayout, stateTv,
          timeTv);
    }
    // id still holds the last ID tried; if stateTv is absent but the ten views looked up before it
    // exist, the message names stateTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
