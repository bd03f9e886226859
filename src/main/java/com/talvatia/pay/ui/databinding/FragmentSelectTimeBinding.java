/*
 * Gives typed access to the fragment_select_time layout: a RelativeLayout root containing a
 * CalendarList and three TextViews, with the IDs cancel_button, showDayTv and sunbit_button. The
 * inflate overloads create the tree and defer to bind, which can also be called alone on an
 * existing view. bind checks the four IDs in order and builds the holder only once every lookup
 * has succeeded, so each public field is non-null.
 */
package com.talvatia.pay.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.ui.R;
import com.talvatia.pay.ui.timeSelector.CalendarList;

public final class FragmentSelectTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CalendarList calendarList;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView showDayTv;

  @NonNull
  public final TextView sunbitButton;

  private FragmentSelectTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull CalendarList calendarList, @NonNull TextView cancelButton,
      @NonNull TextView showDayTv, @NonNull TextView sunbitButton) {
    this.rootView = rootView;
    this.calendarList = calendarList;
    this.cancelButton = cancelButton;
    this.showDayTv = showDayTv;
    this.sunbitButton = sunbitButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, leaving it to the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false attaches nothing. The manual addView that follows handles attaching and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectTimeBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is calendarList, cancel_button, showDayTv, sunbit_button. id is set before each
    // search, so after a break it names the first ID not found.
    missingId: {
      id = R.id.calendarList;
      // findViewById casts its result to CalendarList, so a view with this ID of another type
      // throws ClassCastException instead of breaking out of the block.
      CalendarList calendarList = rootView.findViewById(id);
      if (calendarList == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.showDayTv;
      TextView showDayTv = rootView.findViewById(id);
      if (showDayTv == null) {
        break missingId;
      }

      id = R.id.sunbit_button;
      TextView sunbitButton = rootView.findViewById(id);
      if (sunbitButton == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, matching the type that getRoot declares.
      // Otherwise this cast throws ClassCastException.
      return new FragmentSelectTimeBinding((RelativeLayout) rootView, calendarList, cancelButton,
          showDayTv, sunbitButton);
    }
    // Reports the missing view by resource name. For example, if only sunbit_button is absent, id
    // is R.id.sunbit_button and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
