/*
 * Binds the recycler_cfg_radio_item layout, a LinearLayout holding a RadioButton and a title
 * TextView. inflate builds the tree and passes it to bind, which finds both children by ID and
 * throws naming the first one it cannot find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class RecyclerCfgRadioItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton cfgRadioItemRadio;

  @NonNull
  public final TextView cfgRadioItemTitle;

  private RecyclerCfgRadioItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton cfgRadioItemRadio, @NonNull TextView cfgRadioItemTitle) {
    this.rootView = rootView;
    this.cfgRadioItemRadio = cfgRadioItemRadio;
    this.cfgRadioItemTitle = cfgRadioItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerCfgRadioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerCfgRadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attachToParent only controls the addView call below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_cfg_radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerCfgRadioItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cfg_radio_item_radio;
      RadioButton cfgRadioItemRadio = rootView.findViewById(id);
      if (cfgRadioItemRadio == null) {
        break missingId;
      }

      id = R.id.cfg_radio_item_title;
      TextView cfgRadioItemTitle = rootView.findViewById(id);
      if (cfgRadioItemTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout fails here with
      // ClassCastException even when both children were found.
      return new RecyclerCfgRadioItemBinding((LinearLayout) rootView, cfgRadioItemRadio,
          cfgRadioItemTitle);
    }
    // Reached only through a break; for example, a missing title leaves id as
    // R.id.cfg_radio_item_title, and that is the name put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
