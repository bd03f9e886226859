/*
 * Inflates the view_pager_common_func layout and binds its FrameLayout root, a RecyclerView called
 * funcRw and a TextView called titleTv. bind finds funcRw first, then titleTv, within the root's
 * subtree; the first one missing ends the labelled block and turns into a NullPointerException
 * with that id's resource name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ViewPagerCommonFuncBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView funcRw;

  @NonNull
  public final TextView titleTv;

  private ViewPagerCommonFuncBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView funcRw,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.funcRw = funcRw;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerCommonFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerCommonFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params; adding to it is done explicitly, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_pager_common_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerCommonFuncBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // When funcRw is absent, titleTv is never looked up, so only funcRw appears in the message
    // even if both are gone.
    missingId: {
      id = R.id.funcRw;
      RecyclerView funcRw = rootView.findViewById(id);
      if (funcRw == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Casting the root assumes a FrameLayout root element; anything else throws
      // ClassCastException.
      return new ViewPagerCommonFuncBinding((FrameLayout) rootView, funcRw, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
