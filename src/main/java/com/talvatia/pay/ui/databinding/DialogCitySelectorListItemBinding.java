/*
 * Binds the dialog_city_selector_list_item layout, a LinearLayout root with one
 * AppCompatCheckedTextView, to a holder that exposes that view as title. With a single required
 * child, bind either returns a complete holder or throws with the title ID in its message.
 */
package com.talvatia.pay.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.ui.R;

public final class DialogCitySelectorListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckedTextView title;

  private DialogCitySelectorListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckedTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCitySelectorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the item with no parent. Its root therefore gets no layout params from a container
    // until one is assigned when it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCitySelectorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation. When attachToParent is true, addView
    // attaches the root explicitly, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.dialog_city_selector_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCitySelectorListItemBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup guards this labeled block. If there is a break, id can only be R.id.title.
    missingId: {
      id = R.id.title;
      AppCompatCheckedTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new DialogCitySelectorListItemBinding((LinearLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
