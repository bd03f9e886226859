/*
 * Gives typed, final references to the fifteen child views of R.layout.layout_add_attribute under
 * a LinearLayout root. inflate creates the hierarchy and hands it to bind, which looks each view
 * up by id in a fixed order. Only once all fifteen are found does it call the private constructor.
 * If any lookup returns null, bind stops there and throws a NullPointerException that names the
 * missing id, so a constructed binding never carries a null view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ListViewForScrollView;

public final class LayoutAddAttributeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attriNameTv;

  @NonNull
  public final TextView attriSpinnerTx;

  @NonNull
  public final TextView goneTx1;

  @NonNull
  public final TextView goneTx2;

  @NonNull
  public final TextView goneTx3;

  @NonNull
  public final TextView goneTx4;

  @NonNull
  public final TextView moveBottomTx;

  @NonNull
  public final TextView moveDelTx;

  @NonNull
  public final TextView moveTopTx;

  @NonNull
  public final TextView movedownTx;

  @NonNull
  public final TextView moveupTx;

  @NonNull
  public final CheckBox mulChoicCb;

  @NonNull
  public final LinearLayout mulLl;

  @NonNull
  public final ListViewForScrollView specItemListview;

  @NonNull
  public final LinearLayout upLl;

  private LayoutAddAttributeBinding(@NonNull LinearLayout rootView, @NonNull TextView attriNameTv,
      @NonNull TextView attriSpinnerTx, @NonNull TextView goneTx1, @NonNull TextView goneTx2,
      @NonNull TextView goneTx3, @NonNull TextView goneTx4, @NonNull TextView moveBottomTx,
      @NonNull TextView moveDelTx, @NonNull TextView moveTopTx, @NonNull TextView movedownTx,
      @NonNull TextView moveupTx, @NonNull CheckBox mulChoicCb, @NonNull LinearLayout mulLl,
      @NonNull ListViewForScrollView specItemListview, @NonNull LinearLayout upLl) {
    this.rootView = rootView;
    this.attriNameTv = attriNameTv;
    this.attriSpinnerTx = attriSpinnerTx;
    this.goneTx1 = goneTx1;
    this.goneTx2 = goneTx2;
    this.goneTx3 = goneTx3;
    this.goneTx4 = goneTx4;
    this.moveBottomTx = moveBottomTx;
    this.moveDelTx = moveDelTx;
    this.moveTopTx = moveTopTx;
    this.movedownTx = movedownTx;
    this.moveupTx = moveupTx;
    this.mulChoicCb = mulChoicCb;
    this.mulLl = mulLl;
    this.specItemListview = specItemListview;
    this.upLl = upLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and is left
   * detached.
   */
  @NonNull
  public static LayoutAddAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater give the root layout params
    // from parent. Attaching is done separately below, and that step throws if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.layout_add_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddAttributeBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it names exactly the view that was
    // not found.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first failure: if attriNameTv and upLl
      // were both absent, only attriNameTv would be reported. Each assignment also casts the found
      // view to the declared type, so a view of another class under the id throws
      // ClassCastException instead of breaking out.
      id = R.id.attriNameTv;
      TextView attriNameTv = rootView.findViewById(id);
      if (attriNameTv == null) {
        break missingId;
      }

      id = R.id.attriSpinnerTx;
      TextView attriSpinnerTx = rootView.findViewById(id);
      if (attriSpinnerTx == null) {
        break missingId;
      }

      id = R.id.goneTx1;
      TextView goneTx1 = rootView.findViewById(id);
      if (goneTx1 == null) {
        break missingId;
      }

      id = R.id.goneTx2;
      TextView goneTx2 = rootView.findViewById(id);
      if (goneTx2 == null) {
        break missingId;
      }

      id = R.id.goneTx3;
      TextView goneTx3 = rootView.findViewById(id);
      if (goneTx3 == null) {
        break missingId;
      }

      id = R.id.goneTx4;
      TextView goneTx4 = rootView.findViewById(id);
      if (goneTx4 == null) {
        break missingId;
      }

      id = R.id.moveBottomTx;
      TextView moveBottomTx = rootView.findViewById(id);
      if (moveBottomTx == null) {
        break missingId;
      }

      id = R.id.moveDelTx;
      TextView moveDelTx = rootView.findViewById(id);
      if (moveDelTx == null) {
        break missingId;
      }

      id = R.id.moveTopTx;
      TextView moveTopTx = rootView.findViewById(id);
      if (moveTopTx == null) {
        break missingId;
      }

      id = R.id.movedownTx;
      TextView movedownTx = rootView.findViewById(id);
      if (movedownTx == null) {
        break missingId;
      }

      id = R.id.moveupTx;
      TextView moveupTx = rootView.findViewById(id);
      if (moveupTx == null) {
        break missingId;
      }

      id = R.id.mulChoicCb;
      CheckBox mulChoicCb = rootView.findViewById(id);
      if (mulChoicCb == null) {
        break missingId;
      }

      id = R.id.mulLl;
      LinearLayout mulLl = rootView.findViewById(id);
      if (mulLl == null) {
        break missingId;
      }

      id = R.id.specItemListview;
      ListViewForScrollView specItemListview = rootView.findViewById(id);
      if (specItemListview == null) {
        break missingId;
      }

      id = R.id.upLl;
      LinearLayout upLl = rootView.findViewById(id);
      if (upLl == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root must itself be a LinearLayout or
      // this cast throws.
      return new LayoutAddAttributeBinding((LinearLayout) rootView, attriNameTv, attriSpinnerTx,
          goneTx1, goneTx2, goneTx3, goneTx4, moveBottomTx, moveDelTx, moveTopTx, movedownTx,
          moveupTx, mulChoicCb, mulLl, specItemListview, upLl);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so a missing goneTx3
    // yields a message ending in id/goneTx3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
