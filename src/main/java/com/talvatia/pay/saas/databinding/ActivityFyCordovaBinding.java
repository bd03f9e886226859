/*
 * Binds a layout whose RelativeLayout root holds an Apache Cordova SystemWebView. Both inflate
 * overloads end in bind. bind looks up only the web view; it either returns a complete binding or
 * throws, naming the missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

import org.apache.cordova.engine.SystemWebView;

public final class ActivityFyCordovaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SystemWebView cordovaWebView;

  @NonNull
  public final RelativeLayout webLayout;

  private ActivityFyCordovaBinding(@NonNull RelativeLayout rootView,
      @NonNull SystemWebView cordovaWebView, @NonNull RelativeLayout webLayout) {
    this.rootView = rootView;
    this.cordovaWebView = cordovaWebView;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFyCordovaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFyCordovaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fy_cordova, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFyCordovaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.cordovaWebView;
      SystemWebView cordovaWebView = rootView.findViewById(id);
      if (cordovaWebView == null) {
        break missingId;
      }

      // webLayout needs no lookup or null check because it is the root itself, so webLayout and
      // getRoot return the same object; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout webLayout = (RelativeLayout) rootView;

      return new ActivityFyCordovaBinding((RelativeLayout) rootView, cordovaWebView, webLayout);
    }
    // cordovaWebView is the only lookup that can break out of the block, so any missing-view
    // message names its id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
