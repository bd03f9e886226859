/*
 * Inflates the view_pic_selector layout and binds its LinearLayout root and three TextViews:
 * cancelTv, galleryTv and takePicTv. bind checks them in that order inside a labelled block and
 * throws a NullPointerException naming the first id it cannot find; the constructor runs only when
 * all three lookups succeeded, so every public field is non-null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ViewPicSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView galleryTv;

  @NonNull
  public final TextView takePicTv;

  private ViewPicSelectorBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView galleryTv, @NonNull TextView takePicTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.galleryTv = galleryTv;
    this.takePicTv = takePicTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPicSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned detached and its layout params are not derived from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPicSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pic_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPicSelectorBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // A break lands on the throw below with id left at the failed lookup; for example a missing
    // galleryTv reports galleryTv's name and skips the takePicTv search.
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.galleryTv;
      TextView galleryTv = rootView.findViewById(id);
      if (galleryTv == null) {
        break missingId;
      }

      id = R.id.takePicTv;
      TextView takePicTv = rootView.findViewById(id);
      if (takePicTv == null) {
        break missingId;
      }

      // Assumes a LinearLayout root element.
      return new ViewPicSelectorBinding((LinearLayout) rootView, cancelTv, galleryTv, takePicTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
