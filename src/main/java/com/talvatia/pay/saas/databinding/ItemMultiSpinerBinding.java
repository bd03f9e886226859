/*
 * Holds the views of a multi-select drop-down row: a CheckBox, its label, a right-hand icon inside
 * a RelativeLayout, and a nested ListViewForScrollView. bind finds each child by id in turn and
 * throws, naming the first missing one. multidropRl is not looked up; it is the root itself, so
 * getRoot and multidropRl give back the same object.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ListViewForScrollView;

@SuppressWarnings("all")
public final class ItemMultiSpinerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox mulDropCb;

  @NonNull
  public final TextView mulDropTextView;

  /**
   * Same object as rootView: bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout multidropRl;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final RelativeLayout rightIv;

  /**
   * Custom list type from the app's views package; the view bind finds under the id secondListView
   * must be of this class for the assignment to succeed.
   */
  @NonNull
  public final ListViewForScrollView secondListView;

  private ItemMultiSpinerBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox mulDropCb,
      @NonNull TextView mulDropTextView, @NonNull RelativeLayout multidropRl,
      @NonNull ImageView rightIcon, @NonNull RelativeLayout rightIv,
      @NonNull ListViewForScrollView secondListView) {
    this.rootView = rootView;
    this.mulDropCb = mulDropCb;
    this.mulDropTextView = mulDropTextView;
    this.multidropRl = multidropRl;
    this.rightIcon = rightIcon;
    this.rightIv = rightIv;
    this.secondListView = secondListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiSpinerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiSpinerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; the flag below decides whether the row is
    // added to it.
    View root = inflater.inflate(R.layout.item_multi_spiner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiSpinerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.mulDropCb;
      CheckBox mulDropCb = rootView.findViewById(id);
      if (mulDropCb == null) {
        break missingId;
      }

      id = R.id.mulDropTextView;
      TextView mulDropTextView = rootView.findViewById(id);
      if (mulDropTextView == null) {
        break missingId;
      }

      // No id check here: the row's top element itself serves as multidropRl, so it cannot be
      // missing.
      RelativeLayout multidropRl = (RelativeLayout) rootView;

      id = R.id.rightIcon;
      ImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.rightIv;
      RelativeLayout rightIv = rootView.findViewById(id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.secondListView;
      ListViewForScrollView secondListView = rootView.findViewById(id);
      if (secondListView == null) {
        break missingId;
      }

      return new ItemMultiSpinerBinding((RelativeLayout) rootView, mulDropCb, mulDropTextView,
          multidropRl, rightIcon, rightIv, secondListView);
    }
    // id holds the last id tried; since multidropRl is never searched, the message can only name
    // one of the five looked-up views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
