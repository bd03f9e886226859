/*
 * Binds the keyboard_item layout: a RelativeLayout root with one ImageButton and one TextView.
 * inflate builds the view tree and passes the root to bind, or bind can wrap a view already
 * inflated from this layout. bind finds both children by id and returns a binding only if both
 * exist; otherwise it throws a NullPointerException naming the missing id.
 */
package com.talvatia.pay.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.dialog.R;

/**
 * A view binding class for the layout file ../res/layout/keyboard_item.xml. This class is used to
 * access views in the layout hierarchy use the view id.
 */
public final class KeyboardItemBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts its argument to RelativeLayout only
   * after both children are found.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ImageButton
   */
  @NonNull
  public final ImageButton ivKeyboardItem;

  /**
   * TextView
   */
  @NonNull
  public final TextView tvKeyboardItem;

  private KeyboardItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ivKeyboardItem, @NonNull TextView tvKeyboardItem) {
    this.rootView = rootView;
    this.ivKeyboardItem = ivKeyboardItem;
    this.tvKeyboardItem = tvKeyboardItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root as the layout's own top view, while parent
    // still supplies layout params; attaching is done by hand next.
    View root = inflater.inflate(R.layout.keyboard_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_keyboard_item;
      // The cast requires an ImageButton; a view with this id of another type throws
      // ClassCastException instead of breaking out.
      ImageButton ivKeyboardItem = (ImageButton) rootView.findViewById(id);
      if (ivKeyboardItem == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_item;
      TextView tvKeyboardItem = (TextView) rootView.findViewById(id);
      if (tvKeyboardItem == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views.
      return new KeyboardItemBinding((RelativeLayout) rootView, ivKeyboardItem, tvKeyboardItem);
    }
    // Names the id left in id by the last lookup, the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
