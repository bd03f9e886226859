/*
 * Binds the item_layout_cfg_input layout: a LinearLayout root holding an EditText and two
 * TextViews whose ids use underscore names, while the fields carry camel-case forms of those
 * names. inflate builds the view and hands it to bind. bind resolves each id and either returns a
 * fully populated binding or throws an exception naming the first id it could not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemLayoutCfgInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText cfgInputItemEtInput;

  @NonNull
  public final TextView cfgInputItemTvTitle;

  @NonNull
  public final TextView cfgInputItemTvUnit;

  private ItemLayoutCfgInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText cfgInputItemEtInput, @NonNull TextView cfgInputItemTvTitle,
      @NonNull TextView cfgInputItemTvUnit) {
    this.rootView = rootView;
    this.cfgInputItemEtInput = cfgInputItemEtInput;
    this.cfgInputItemTvTitle = cfgInputItemTvTitle;
    this.cfgInputItemTvUnit = cfgInputItemTvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCfgInputBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and never attaches, so the root's layout_
    // attributes have nothing to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCfgInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_cfg_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCfgInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup uses R.id.cfg_input_item_et_input while the field is cfgInputItemEtInput, so
      // the error message reports the underscore id name, not the field name.
      id = R.id.cfg_input_item_et_input;
      EditText cfgInputItemEtInput = rootView.findViewById(id);
      if (cfgInputItemEtInput == null) {
        break missingId;
      }

      id = R.id.cfg_input_item_tv_title;
      TextView cfgInputItemTvTitle = rootView.findViewById(id);
      if (cfgInputItemTvTitle == null) {
        break missingId;
      }

      id = R.id.cfg_input_item_tv_unit;
      TextView cfgInputItemTvUnit = rootView.findViewById(id);
      if (cfgInputItemTvUnit == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all three children
      // were found.
      return new ItemLayoutCfgInputBinding((LinearLayout) rootView, cfgInputItemEtInput,
          cfgInputItemTvTitle, cfgInputItemTvUnit);
    }
    // Example: a layout lacking the unit TextView passes the first two lookups and reports the
    // name ending in id/cfg_input_item_tv_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
