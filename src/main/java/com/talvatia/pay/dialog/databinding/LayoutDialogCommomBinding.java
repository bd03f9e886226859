/*
 * Binds the layout_dialog_commom layout: a LinearLayout root with one CheckBox and two TextViews.
 * inflate creates the view tree and passes its root to bind, and bind can also wrap a view already
 * inflated from this layout. bind looks up the three children in a fixed order and either returns
 * a binding holding all of them or throws a NullPointerException naming the first id not found.
 */
package com.talvatia.pay.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.dialog.R;

/**
 * A view binding class for the layout file ../res/layout/layout_dialog_commom.xml. This class is
 * used to access views in the layout hierarchy use the view id.
 */
public final class LayoutDialogCommomBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; it is cast to LinearLayout only after all three
   * lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * CheckBox
   */
  @NonNull
  public final CheckBox checktvTitle;

  /**
   * TextView
   */
  @NonNull
  public final TextView content;

  /**
   * TextView
   */
  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind; content and title are both TextView, so their order
   * must match the call in bind.
   */
  private LayoutDialogCommomBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checktvTitle, @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.checktvTitle = checktvTitle;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogCommomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogCommomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own top view, and parent still
    // supplies layout params; attaching follows by hand.
    View root = inflater.inflate(R.layout.layout_dialog_commom, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogCommomBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that, after a break, the message names the missing
    // view.
    int id;
    missingId: {
      id = R.id.checktv_title;
      // The cast requires a CheckBox; a view with this id of another type throws
      // ClassCastException rather than breaking out.
      CheckBox checktvTitle = (CheckBox) rootView.findViewById(id);
      if (checktvTitle == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new LayoutDialogCommomBinding((LinearLayout) rootView, checktvTitle, content, title);
    }
    // Only reached through a break; getResourceName supplies the package:type/entry name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
