/*
 * Inflates the view_select_more_times layout and binds its RelativeLayout root with an ImageView,
 * two TextViews and a RecyclerView. bind looks up addEatInHintIv, addEatInHintTv, eatInRw and
 * titleTv in that order; the first miss leaves its id in id and exits the labelled block to a
 * NullPointerException naming it, so a binding is built only when all four are present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ViewSelectMoreTimesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addEatInHintIv;

  @NonNull
  public final TextView addEatInHintTv;

  @NonNull
  public final RecyclerView eatInRw;

  @NonNull
  public final TextView titleTv;

  private ViewSelectMoreTimesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addEatInHintIv, @NonNull TextView addEatInHintTv,
      @NonNull RecyclerView eatInRw, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addEatInHintIv = addEatInHintIv;
    this.addEatInHintTv = addEatInHintTv;
    this.eatInRw = eatInRw;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same RelativeLayout that bind cast and stored; it is what callers add to a hierarchy
    // when they inflated without attaching.
    return rootView;
  }

  @NonNull
  public static ViewSelectMoreTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectMoreTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the explicit addView below covers that case and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.view_select_more_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectMoreTimesBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.addEatInHintIv;
      // The assignment casts to ImageView, so a view with this id of another class throws
      // ClassCastException instead of reaching the null test.
      ImageView addEatInHintIv = rootView.findViewById(id);
      if (addEatInHintIv == null) {
        break missingId;
      }

      id = R.id.addEatInHintTv;
      TextView addEatInHintTv = rootView.findViewById(id);
      if (addEatInHintTv == null) {
        break missingId;
      }

      id = R.id.eatInRw;
      RecyclerView eatInRw = rootView.findViewById(id);
      if (eatInRw == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new ViewSelectMoreTimesBinding((RelativeLayout) rootView, addEatInHintIv,
          addEatInHintTv, eatInRw, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
