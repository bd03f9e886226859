/*
 * Binds the cfg_layout_item_title_radio layout to a typed object that holds its root and one
 * EditItemView. Both inflate overloads build the view tree and pass it to bind. bind finds the
 * required child by id and either returns the binding or throws with the resource name of the
 * missing id, so no binding is ever made with a null view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.EditItemView;

/**
 * A view Binding class for the layout: <code>cfg_layout_item_title_radio</code>.
 */
public final class CfgLayoutItemTitleRadioBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so a root of any other type fails with
   * ClassCastException before any binding is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditItemView itemTitleRadio;

  private CfgLayoutItemTitleRadioBinding(@NonNull LinearLayout rootView,
      @NonNull EditItemView itemTitleRadio) {
    this.rootView = rootView;
    this.itemTitleRadio = itemTitleRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgLayoutItemTitleRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgLayoutItemTitleRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here returns the layout's own root instead of the parent, which is what bind
    // needs, while a non-null parent can still supply layout params; when attachToParent is true,
    // parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.cfg_layout_item_title_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgLayoutItemTitleRadioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_title_radio;
      EditItemView itemTitleRadio = (EditItemView) rootView.findViewById(id);
      if (itemTitleRadio == null) {
        break missingId;
      }

      return new CfgLayoutItemTitleRadioBinding((LinearLayout) rootView, itemTitleRadio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
