/*
 * Gathers the views of the R.layout.activity_confrim_dishs layout, whose root is a RelativeLayout,
 * into one object of typed, non-null references. Both inflate overloads end in bind. bind looks up
 * all twenty views by id and passes them to the private constructor. The result is all-or-nothing:
 * bind either returns a binding with every field set or throws, so no field is ever null. The
 * fields are final and set once, so a binding keeps the views it found even if the tree changes
 * later.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

/**
 * Instances come only from bind, because the constructor is private; each binding belongs to one
 * view tree.
 */
public final class ActivityConfrimDishsBinding implements ViewBinding {
  /**
   * Holds the view given to bind, typed as RelativeLayout so getRoot can return it without a cast
   * at each call site.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view under rootView whose id has the same name. The field type
   * must match the class declared for that view in the layout.
   */
  @NonNull
  public final RelativeLayout backBtn;

  @NonNull
  public final RelativeLayout billInfoLy;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final CardView btnView;

  @NonNull
  public final RelativeLayout casiherRlL;

  @NonNull
  public final TextView casiherTv;

  @NonNull
  public final LinearLayout clearTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView goBillTv;

  @NonNull
  public final TextView goPayTv;

  @NonNull
  public final FrameLayout listViewFl;

  @NonNull
  public final RelativeLayout midRl;

  @NonNull
  public final TextView payAmtTv;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final TextView remarkTxtEt;

  @NonNull
  public final ImageView ringIv;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final TextView totalAmtTv;

  @NonNull
  public final TextView waitTv;

  /**
   * Called only from bind, after every lookup has succeeded, which is why every parameter can be
   * non-null.
   */
  private ActivityConfrimDishsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout backBtn,
      @NonNull RelativeLayout billInfoLy, @NonNull RelativeLayout bottomLayout,
      @NonNull CardView btnView, @NonNull RelativeLayout casiherRlL, @NonNull TextView casiherTv,
      @NonNull LinearLayout clearTv, @NonNull TextView countTv, @NonNull TextView goBillTv,
      @NonNull TextView goPayTv, @NonNull FrameLayout listViewFl, @NonNull RelativeLayout midRl,
      @NonNull TextView payAmtTv, @NonNull LinearLayout remarkLayout,
      @NonNull TextView remarkTxtEt, @NonNull ImageView ringIv, @NonNull TextView title,
      @NonNull RelativeLayout topRl, @NonNull TextView totalAmtTv, @NonNull TextView waitTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.billInfoLy = billInfoLy;
    this.bottomLayout = bottomLayout;
    this.btnView = btnView;
    this.casiherRlL = casiherRlL;
    this.casiherTv = casiherTv;
    this.clearTv = clearTv;
    this.countTv = countTv;
    this.goBillTv = goBillTv;
    this.goPayTv = goPayTv;
    this.listViewFl = listViewFl;
    this.midRl = midRl;
    this.payAmtTv = payAmtTv;
    this.remarkLayout = remarkLayout;
    this.remarkTxtEt = remarkTxtEt;
    this.ringIv = ringIv;
    this.title = title;
    this.topRl = topRl;
    this.totalAmtTv = totalAmtTv;
    this.waitTv = waitTv;
  }

  /**
   * Returns the same root view that bind received, ready to hand to setContentView or add to a
   * container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree stays detached and its root gets no layout
   * params from a parent.
   */
  @NonNull
  public static ActivityConfrimDishsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, addView
   * runs on null and throws NullPointerException.
   */
  @NonNull
  public static ActivityConfrimDishsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent. A
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_confrim_dishs, parent, false);
    // Attaching by hand after inflation means bind always receives the layout root, whether or not
    // the view is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's RelativeLayout root; any other root class fails the cast in the
   * final return with ClassCastException.
   */
  @NonNull
  public static ActivityConfrimDishsBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its id.
    int id;
    // The labeled block lets any failed lookup skip the return and jump to the throw below, with
    // id still holding the id that failed.
    missingId: {
      // The lookups run in a fixed order and stop at the first null. If billInfoLy and title are
      // both missing, only billInfoLy is reported. If only waitTv is missing, all nineteen earlier
      // checks pass and id ends as R.id.waitTv.
      id = R.id.backBtn;
      RelativeLayout backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.billInfoLy;
      RelativeLayout billInfoLy = rootView.findViewById(id);
      if (billInfoLy == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnView;
      CardView btnView = rootView.findViewById(id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.casiherRlL;
      RelativeLayout casiherRlL = rootView.findViewById(id);
      if (casiherRlL == null) {
        break missingId;
      }

      id = R.id.casiherTv;
      TextView casiherTv = rootView.findViewById(id);
      if (casiherTv == null) {
        break missingId;
      }

      id = R.id.clearTv;
      LinearLayout clearTv = rootView.findViewById(id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.goBillTv;
      TextView goBillTv = rootView.findViewById(id);
      if (goBillTv == null) {
        break missingId;
      }

      id = R.id.goPayTv;
      TextView goPayTv = rootView.findViewById(id);
      if (goPayTv == null) {
        break missingId;
      }

      id = R.id.listViewFl;
      FrameLayout listViewFl = rootView.findViewById(id);
      if (listViewFl == null) {
        break missingId;
      }

      id = R.id.midRl;
      RelativeLayout midRl = rootView.findViewById(id);
      if (midRl == null) {
        break missingId;
      }

      id = R.id.payAmtTv;
      TextView payAmtTv = rootView.findViewById(id);
      if (payAmtTv == null) {
        break missingId;
      }

      id = R.id.remarkLayout;
      LinearLayout remarkLayout = rootView.findViewById(id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.remarkTxtEt;
      TextView remarkTxtEt = rootView.findViewById(id);
      if (remarkTxtEt == null) {
        break missingId;
      }

      id = R.id.ringIv;
      ImageView ringIv = rootView.findViewById(id);
      if (ringIv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topRl;
      RelativeLayout topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.totalAmtTv;
      TextView totalAmtTv = rootView.findViewById(id);
      if (totalAmtTv == null) {
        break missingId;
      }

      id = R.id.waitTv;
      TextView waitTv = rootView.findViewById(id);
      if (waitTv == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null.
      return new ActivityConfrimDishsBinding((RelativeLayout) rootView, backBtn, billInfoLy,
          bottomLayout, btnView, casiherRlL, casiherTv, clearTv, countTv, goBillTv, goPayTv,
          listViewFl, midRl, payAmtTv, remarkLayout, remarkTxtEt, ringIv, title, topRl, totalAmtTv,
          waitTv);
    }
    // getResourceName returns "package:type/entry", so the message reads like "Missing required
    // view with ID: com.talvatia.pay.saas:id/backBtn".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here, when bind runs, rather than later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
