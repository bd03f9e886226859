/*
 * Gives typed access to the eleven child views of the od_fragment_order_type layout, among them an
 * edit text, two time text views and a tab layout from a third-party tab library. inflate inflates
 * the layout and hands its root to bind. bind resolves each ID in the order the fields are
 * declared and stops at the first one that returns null, so at most one missing ID is reported per
 * call. Only a full set of views reaches the private constructor, which makes every public field
 * non-null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.talvatia.pay.saas.R;

public final class OdFragmentOrderTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView centerTv;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final ImageView scanCodeIv;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final RelativeLayout selectTimeView;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final RelativeLayout titleBaseView;

  /**
   * Typed as plain View, so any view class may carry this ID in the layout without a
   * ClassCastException in bind.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final CommonTabLayout typeTabLayout;

  private OdFragmentOrderTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView centerTv, @NonNull EditText editText, @NonNull TextView endTimeTv,
      @NonNull ImageView scanCodeIv, @NonNull ImageView searchIv,
      @NonNull RelativeLayout selectTimeView, @NonNull TextView startTimeTv,
      @NonNull RelativeLayout titleBaseView, @NonNull View topView,
      @NonNull CommonTabLayout typeTabLayout) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.centerTv = centerTv;
    this.editText = editText;
    this.endTimeTv = endTimeTv;
    this.scanCodeIv = scanCodeIv;
    this.searchIv = searchIv;
    this.selectTimeView = selectTimeView;
    this.startTimeTv = startTimeTv;
    this.titleBaseView = titleBaseView;
    this.topView = topView;
    this.typeTabLayout = typeTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OdFragmentOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OdFragmentOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs to cast
    // to ConstraintLayout; attaching to parent then happens explicitly.
    View root = inflater.inflate(R.layout.od_fragment_order_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OdFragmentOrderTypeBinding bind(@NonNull View rootView) {
    // Looks up each required view; on a miss, id holds the one not found.
    int id;
    // Example: with backIv, centerTv and editText present but endTimeTv absent, id is
    // R.id.endTimeTv at the break. The seven lookups after it are skipped, and the throw below
    // reports endTimeTv even if other views are also missing.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.centerTv;
      TextView centerTv = rootView.findViewById(id);
      if (centerTv == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.endTimeTv;
      TextView endTimeTv = rootView.findViewById(id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.scanCodeIv;
      ImageView scanCodeIv = rootView.findViewById(id);
      if (scanCodeIv == null) {
        break missingId;
      }

      id = R.id.searchIv;
      ImageView searchIv = rootView.findViewById(id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.selectTimeView;
      RelativeLayout selectTimeView = rootView.findViewById(id);
      if (selectTimeView == null) {
        break missingId;
      }

      id = R.id.startTimeTv;
      TextView startTimeTv = rootView.findViewById(id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.titleBaseView;
      RelativeLayout titleBaseView = rootView.findViewById(id);
      if (titleBaseView == null) {
        break missingId;
      }

      id = R.id.topView;
      // No cast to a narrower class is involved here, so this check only tests that a view with
      // the topView ID exists under the root.
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.typeTabLayout;
      CommonTabLayout typeTabLayout = rootView.findViewById(id);
      if (typeTabLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root element to be a ConstraintLayout; otherwise
      // ClassCastException is thrown after every lookup has passed.
      return new OdFragmentOrderTypeBinding((ConstraintLayout) rootView, backIv, centerTv, editText,
          endTimeTv, scanCodeIv, searchIv, selectTimeView, startTimeTv, titleBaseView, topView,
          typeTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
