/*
 * Binds R.layout.layout_bottom_screen_cerdit under a RelativeLayout root, giving final references
 * to a LinearLayout, an ImageView, two RecyclerViews and a TextView. bind looks these up by id in
 * the order bottomLy, closeBtn, peopleRw, peopleTypeRw, screen. It constructs the binding only
 * after all five are found; the first null lookup ends the search and raises a
 * NullPointerException naming that id. Both inflate overloads end in bind, so the same check runs
 * however the binding is obtained.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class LayoutBottomScreenCerditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLy;

  @NonNull
  public final ImageView closeBtn;

  /**
   * peopleRw and peopleTypeRw share a type, so bind tells them apart only by their distinct ids.
   */
  @NonNull
  public final RecyclerView peopleRw;

  @NonNull
  public final RecyclerView peopleTypeRw;

  @NonNull
  public final TextView screen;

  private LayoutBottomScreenCerditBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLy, @NonNull ImageView closeBtn, @NonNull RecyclerView peopleRw,
      @NonNull RecyclerView peopleTypeRw, @NonNull TextView screen) {
    this.rootView = rootView;
    this.bottomLy = bottomLy;
    this.closeBtn = closeBtn;
    this.peopleRw = peopleRw;
    this.peopleTypeRw = peopleTypeRw;
    this.screen = screen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomScreenCerditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomScreenCerditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if non-null, only provides layout params here. The root is added to it below only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_bottom_screen_cerdit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomScreenCerditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomLy;
      LinearLayout bottomLy = rootView.findViewById(id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.peopleRw;
      RecyclerView peopleRw = rootView.findViewById(id);
      if (peopleRw == null) {
        break missingId;
      }

      id = R.id.peopleTypeRw;
      RecyclerView peopleTypeRw = rootView.findViewById(id);
      if (peopleTypeRw == null) {
        break missingId;
      }

      id = R.id.screen;
      TextView screen = rootView.findViewById(id);
      if (screen == null) {
        break missingId;
      }

      return new LayoutBottomScreenCerditBinding((RelativeLayout) rootView, bottomLy, closeBtn,
          peopleRw, peopleTypeRw, screen);
    }
    // For example, if peopleTypeRw is absent, id still holds R.id.peopleTypeRw and the message
    // ends with the entry name peopleTypeRw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
