/*
 * Wraps the fragment_cfg_input layout, whose root is a LinearLayout, and exposes its two buttons
 * and its RecyclerView as final fields. bind looks them up in the order cancelBtn, cfg_input_list,
 * submitBtn and throws a NullPointerException with the first missing ID's resource name. The
 * inflate overloads inflate the layout and delegate to bind.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class FragmentCfgInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  /**
   * Holds the RecyclerView reference only; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView cfgInputList;

  @NonNull
  public final Button submitBtn;

  private FragmentCfgInputBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull RecyclerView cfgInputList, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.cfgInputList = cfgInputList;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfgInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfgInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root. When attachToParent is true, addView
    // attaches it, and a null parent then throws.
    View root = inflater.inflate(R.layout.fragment_cfg_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfgInputBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with id holding the missing view's ID.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cfg_input_list;
      RecyclerView cfgInputList = rootView.findViewById(id);
      if (cfgInputList == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      // Casts the root to LinearLayout to match getRoot's return type; a different root class
      // throws ClassCastException.
      return new FragmentCfgInputBinding((LinearLayout) rootView, cancelBtn, cfgInputList,
          submitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
