/*
 * Binds the activity_location_map layout, whose root is a ConstraintLayout, to typed fields.
 * inflate builds the tree, and bind resolves each required view by ID in order and hands them to
 * the private constructor. If a view is absent, bind throws NullPointerException with the resource
 * name of the first absent view. Every field except the root comes from an ID lookup.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps2d.MapView;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityLocationMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLy;

  /**
   * The field name differs from its ID: bind looks it up under include_title_bar_layout.
   */
  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final TextView latitudeTv;

  @NonNull
  public final ImageView locationBtn;

  @NonNull
  public final TextView longitudeTv;

  /**
   * A map view from the com.amap maps2d library; the binding makes no calls on it, so any setup it
   * needs is left to the owner of this binding.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView submitBtn;

  private ActivityLocationMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLy, @NonNull TitleBarView includeTitleBarLayout,
      @NonNull TextView latitudeTv, @NonNull ImageView locationBtn, @NonNull TextView longitudeTv,
      @NonNull MapView mapView, @NonNull TextView submitBtn) {
    this.rootView = rootView;
    this.bottomLy = bottomLy;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.latitudeTv = latitudeTv;
    this.locationBtn = locationBtn;
    this.longitudeTv = longitudeTv;
    this.mapView = mapView;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent is required whenever attachToParent is true, because the root is then added to it
   * with addView.
   */
  @NonNull
  public static ActivityLocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_location_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in declaration order. A missing submitBtn, for example, is detected only after
   * the six earlier lookups succeed.
   */
  @NonNull
  public static ActivityLocationMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomLy;
      LinearLayout bottomLy = rootView.findViewById(id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = rootView.findViewById(id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.latitudeTv;
      TextView latitudeTv = rootView.findViewById(id);
      if (latitudeTv == null) {
        break missingId;
      }

      id = R.id.locationBtn;
      ImageView locationBtn = rootView.findViewById(id);
      if (locationBtn == null) {
        break missingId;
      }

      id = R.id.longitudeTv;
      TextView longitudeTv = rootView.findViewById(id);
      if (longitudeTv == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups pass, so a wrong root
      // type surfaces as ClassCastException rather than as a missing-view error.
      return new ActivityLocationMapBinding((ConstraintLayout) rootView, bottomLy,
          includeTitleBarLayout, latitudeTv, locationBtn, longitudeTv, mapView, submitBtn);
    }
    // getResourceName maps the saved id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
