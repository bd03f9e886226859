/*
 * Holds the six required views of the fragment_select_times layout under a RelativeLayout root:
 * three TextViews (cancelBtn, sumbtBtn, titleTv), an ImageView emptyIv, a RelativeLayout emptyView
 * and a RecyclerView selectTimeRw. Both inflate overloads produce a view tree and pass it to bind.
 * bind walks the IDs in a fixed order and either returns a fully populated holder or throws naming
 * the first ID it could not find.
 */
package com.talvatia.pay.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.ui.R;

public final class FragmentSelectTimesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final RecyclerView selectTimeRw;

  @NonNull
  public final TextView sumbtBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so every instance comes from bind, and all six references are known to be non-null.
   */
  private FragmentSelectTimesBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelBtn,
      @NonNull ImageView emptyIv, @NonNull RelativeLayout emptyView,
      @NonNull RecyclerView selectTimeRw, @NonNull TextView sumbtBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.emptyIv = emptyIv;
    this.emptyView = emptyView;
    this.selectTimeRw = selectTimeRw;
    this.sumbtBtn = sumbtBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectTimesBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form has no parent, so the root keeps default layout params until a
    // container assigns its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent affects only the layout params. The explicit addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectTimesBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order cancelBtn, emptyIv, emptyView, selectTimeRw, sumbtBtn, titleTv.
    // Because id is set before each search, a break leaves it on the first missing ID.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.emptyIv;
      ImageView emptyIv = rootView.findViewById(id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // The result is cast to RelativeLayout, so a view with this ID of another type throws
      // ClassCastException here rather than following the missing-view path.
      RelativeLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.selectTimeRw;
      RecyclerView selectTimeRw = rootView.findViewById(id);
      if (selectTimeRw == null) {
        break missingId;
      }

      id = R.id.sumbtBtn;
      TextView sumbtBtn = rootView.findViewById(id);
      if (sumbtBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentSelectTimesBinding((RelativeLayout) rootView, cancelBtn, emptyIv,
          emptyView, selectTimeRw, sumbtBtn, titleTv);
    }
    // For example, if every view except titleTv is found, id equals R.id.titleTv, and the message
    // gives that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
