/*
 * Inflates or wraps the item_layout_area_type layout and keeps typed references to its named
 * children, so callers need no repeated lookups. Both inflate overloads end in bind. bind looks up
 * each required id under the given root and either builds the holder or throws, naming the first
 * id it could not find. The outer view is kept privately and exposed through getRoot as a
 * LinearLayout.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemLayoutAreaTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView areaNameTv;

  @NonNull
  public final TextView bottomBgTv;

  /**
   * This is not the same view as rootView_. It is a RelativeLayout child found by the id
   * R.id.rootView, while getRoot returns the outer LinearLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  private ItemLayoutAreaTypeBinding(@NonNull LinearLayout rootView_, @NonNull TextView areaNameTv,
      @NonNull TextView bottomBgTv, @NonNull RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.areaNameTv = areaNameTv;
    this.bottomBgTv = bottomBgTv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemLayoutAreaTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutAreaTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach, so parent only
    // supplies layout params and the addView below does the attaching. With attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_layout_area_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutAreaTypeBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id it was searching
    // for. The lookups run in order, so only the first missing view is reported.
    missingId: {
      id = R.id.areaNameTv;
      TextView areaNameTv = (TextView) rootView.findViewById(id);
      if (areaNameTv == null) {
        break missingId;
      }

      id = R.id.bottomBgTv;
      TextView bottomBgTv = (TextView) rootView.findViewById(id);
      if (bottomBgTv == null) {
        break missingId;
      }

      id = R.id.rootView;
      RelativeLayout rootView_ = (RelativeLayout) rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ItemLayoutAreaTypeBinding((LinearLayout) rootView, areaNameTv, bottomBgTv,
          rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
