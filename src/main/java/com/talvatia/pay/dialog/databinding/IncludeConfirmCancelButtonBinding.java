/*
 * Binds the include_confirm_cancel_button layout: a LinearLayout root with two TextViews and one
 * plain View. inflate builds the view tree and passes the root to bind, and bind can also be given
 * a view already inflated from this layout. bind looks up the three children in order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.talvatia.pay.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.dialog.R;

/**
 * A view binding class for the layout file ../res/layout/include_confirm_cancel_button.xml. This
 * class is used to access views in the layout hierarchy use the view id.
 */
public final class IncludeConfirmCancelButtonBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; it is cast to LinearLayout only once all three
   * lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * TextView
   */
  @NonNull
  public final TextView cancel;

  /**
   * TextView
   */
  @NonNull
  public final TextView submit;

  /**
   * View
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind; the two TextView arguments must keep the order used
   * in bind.
   */
  private IncludeConfirmCancelButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull TextView submit, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.submit = submit;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeConfirmCancelButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeConfirmCancelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the call returns the layout's own top view, and passing parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.include_confirm_cancel_button, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeConfirmCancelButtonBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so that the message after a break names the missing
    // view.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = (TextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = (TextView) rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Typed as plain View, so this lookup needs no cast and any view type with id view_line is
      // accepted.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new IncludeConfirmCancelButtonBinding((LinearLayout) rootView, cancel, submit,
          viewLine);
    }
    // Only reached through a break; getResourceName gives the id's package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
