/*
 * Binds the keyboard_validate_item layout: a RelativeLayout root around a single Button. inflate
 * builds the view tree and passes the root to bind, which looks up that one child and either wraps
 * it with the root or throws a NullPointerException naming its id.
 */
package com.talvatia.pay.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.dialog.R;

/**
 * A view binding class for the layout file ../res/layout/keyboard_validate_item.xml. This class is
 * used to access views in the layout hierarchy use the view id.
 */
public final class KeyboardValidateItemBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts it to RelativeLayout after the Button
   * is found.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Button
   */
  @NonNull
  public final Button btKeyboardItem;

  private KeyboardValidateItemBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btKeyboardItem) {
    this.rootView = rootView;
    this.btKeyboardItem = btKeyboardItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardValidateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardValidateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout's own top view, while passing parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.keyboard_validate_item, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardValidateItemBinding bind(@NonNull View rootView) {
    // With only one child to find, a plain if stands in for the labelled block the other bind
    // methods use.
    int id = R.id.bt_keyboard_item;
    Button btKeyboardItem = (Button) rootView.findViewById(id);
    if (btKeyboardItem == null) {
      // getResourceName turns the numeric id into its package:type/entry name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new KeyboardValidateItemBinding((RelativeLayout) rootView, btKeyboardItem);
  }
}
