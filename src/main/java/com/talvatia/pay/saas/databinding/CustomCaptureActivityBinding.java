/*
 * Binds the custom_capture_activity layout to a typed object that holds its ConstraintLayout root
 * and six child views: images, a Switch, a RelativeLayout, a SurfaceView and a zxing
 * ViewfinderView. inflate builds the tree and passes it to bind. bind checks the six ids in field
 * order and returns a binding only when all six are found. The first id that is absent ends the
 * search and is named in a NullPointerException.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.king.zxing.ViewfinderView;

/**
 * A view Binding class for the layout: <code>custom_capture_activity</code>.
 */
public final class CustomCaptureActivityBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so this layout has to keep that root type or binding
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cameraBackIv;

  @NonNull
  public final Switch continuousScanCb;

  @NonNull
  public final RelativeLayout continuousScanRl;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final SurfaceView surfaceView;

  /**
   * The type comes from the com.king.zxing library, so the view with this id must be that class or
   * a subclass of it for the cast in bind to succeed.
   */
  @NonNull
  public final ViewfinderView viewfinderView;

  private CustomCaptureActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cameraBackIv, @NonNull Switch continuousScanCb,
      @NonNull RelativeLayout continuousScanRl, @NonNull ImageView ivFlash,
      @NonNull SurfaceView surfaceView, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.cameraBackIv = cameraBackIv;
    this.continuousScanCb = continuousScanCb;
    this.continuousScanRl = continuousScanRl;
    this.ivFlash = ivFlash;
    this.surfaceView = surfaceView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCaptureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCaptureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root; attaching is done separately
    // below, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_capture_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCaptureActivityBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after the labeled block is left it names the
    // first view that was not found.
    int id;
    missingId: {
      id = R.id.cameraBackIv;
      ImageView cameraBackIv = (ImageView) rootView.findViewById(id);
      if (cameraBackIv == null) {
        break missingId;
      }

      id = R.id.continuousScanCb;
      Switch continuousScanCb = (Switch) rootView.findViewById(id);
      if (continuousScanCb == null) {
        break missingId;
      }

      id = R.id.continuousScanRl;
      RelativeLayout continuousScanRl = (RelativeLayout) rootView.findViewById(id);
      if (continuousScanRl == null) {
        break missingId;
      }

      id = R.id.ivFlash;
      ImageView ivFlash = (ImageView) rootView.findViewById(id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      // The cast fails with ClassCastException, not NullPointerException, if the view with this id
      // exists but is not a SurfaceView.
      SurfaceView surfaceView = (SurfaceView) rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = (ViewfinderView) rootView.findViewById(id);
      if (viewfinderView == null) {
        break missingId;
      }

      // Reached only after all six lookups have returned non-null views.
      return new CustomCaptureActivityBinding((ConstraintLayout) rootView, cameraBackIv,
          continuousScanCb, continuousScanRl, ivFlash, surfaceView, viewfinderView);
    }
    // getResourceName resolves the id that failed into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
