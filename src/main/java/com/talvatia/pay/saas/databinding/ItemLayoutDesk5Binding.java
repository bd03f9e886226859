/*
 * Builds a typed handle over the item_layout_desk_5 view tree: a FrameLayout root and eleven
 * required child views kept as final fields. The path runs from inflate, which builds the tree,
 * through bind, which finds each child by ID, to the private constructor, which is called only
 * once no lookup has failed. A missing child ends bind with an exception, so a caller never
 * receives a partly filled binding.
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

public final class ItemLayoutDesk5Binding implements ViewBinding {
  /**
   * getRoot returns this; it is the same View that was passed to bind, cast to FrameLayout.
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
   * Private so that instances can only come out of bind, after every child passed its null check.
   */
  private ItemLayoutDesk5Binding(@NonNull FrameLayout rootView,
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
  public static ItemLayoutDesk5Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is detached and its layout_ attributes from the XML are not
    // applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutDesk5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only helps create the root's layout params, and the
    // view is added to it in the next step only when asked.
    View root = inflater.inflate(R.layout.item_layout_desk_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutDesk5Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null, so later views are not searched
    // once one is missing.
    missingId: {
      id = R.id.bottomLayout;
      // findViewById also matches the root itself and any descendant; the cast throws
      // ClassCastException if the view with this ID is not a LinearLayout.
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

      // Reached only if all eleven findViewById calls returned a view; the root cast here fails if
      // the layout's root element is not a FrameLayout.
      return new ItemLayoutDesk5Binding((FrameLayout) rootView, bottomLayout, countTv, lineTv,
          lockStateIv, nameTv, orderAmtTv, printStateIv, selectLayout, stateLayout, stateTv,
          timeTv);
    }
    // Turns the numeric ID of the first missing view into its resource name for the message; for
    // example a missing countTv gives a name ending in id/countTv even though timeTv and the
    // others were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
