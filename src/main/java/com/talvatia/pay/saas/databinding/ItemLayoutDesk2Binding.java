/*
 * Builds a typed handle over the item_layout_desk_2 view tree: a FrameLayout root and eleven
 * required child views. inflate creates the tree from the layout resource and passes it to bind;
 * bind looks up each child by ID in declaration order and calls the private constructor only when
 * every lookup succeeded. Every field is final and set once in that constructor, and the class
 * holds no other state, so a binding is only as current as the tree it was built from.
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

public final class ItemLayoutDesk2Binding implements ViewBinding {
  /**
   * The inflated top-level view returned by getRoot; bind casts it to FrameLayout, so a layout
   * whose root is another type fails there with ClassCastException.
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
   * Private, so the only way to obtain an instance is through bind, which has already checked each
   * argument for null.
   */
  private ItemLayoutDesk2Binding(@NonNull FrameLayout rootView,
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
  public static ItemLayoutDesk2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes from the XML have nothing to resolve
    // against, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutDesk2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent serves only for layout params;
    // the manual addView below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_desk_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutDesk2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block stops at the first lookup that returns null; falling out of it skips the
    // constructor and goes straight to the exception below, with id still holding the ID that
    // failed.
    missingId: {
      id = R.id.bottomLayout;
      // findViewById searches the root and all its descendants; the cast assumes the view under
      // this ID is a LinearLayout and throws ClassCastException if it is not.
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

      // Reached only after all eleven lookups returned non-null views.
      return new ItemLayoutDesk2Binding((FrameLayout) rootView, bottomLayout, countTv, lineTv,
          lockStateIv, nameTv, orderAmtTv, printStateIv, selectLayout, stateLayout, stateTv,
          timeTv);
    }
    // getResourceName turns the failed ID into its package:type/entry name, so if only timeTv is
    // absent the message ends in id/timeTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
