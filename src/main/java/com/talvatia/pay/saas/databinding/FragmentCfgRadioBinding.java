/*
 * Gives typed access to the single RecyclerView inside the fragment_cfg_radio layout, whose root
 * is a LinearLayout. inflate delegates to bind, which does one lookup and throws a
 * NullPointerException naming cfg_radio_list if it is absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class FragmentCfgRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cfgRadioList;

  private FragmentCfgRadioBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cfgRadioList) {
    this.rootView = rootView;
    this.cfgRadioList = cfgRadioList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfgRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfgRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cfg_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfgRadioBinding bind(@NonNull View rootView) {
    // With only one view to find, bind checks it directly and needs no labeled block to track
    // which ID failed.
    int id = R.id.cfg_radio_list;
    RecyclerView cfgRadioList = rootView.findViewById(id);
    if (cfgRadioList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast throws ClassCastException if the layout root is not a LinearLayout.
    return new FragmentCfgRadioBinding((LinearLayout) rootView, cfgRadioList);
  }
}
