/*
 * Exposes the view_time_select layout through typed fields: a LinearLayout root, an ImageView and
 * three TextViews for start time, end time and the text between them. Both inflate overloads end
 * in bind, which looks up the four children in field order and throws on the first one missing.
 */
package com.talvatia.pay.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.ui.R;

public final class ViewTimeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView middleTxt;

  @NonNull
  public final TextView startTimeTv;

  /**
   * The constructor only stores references, so changes made through these fields act on the
   * inflated views themselves.
   */
  private ViewTimeSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteIv,
      @NonNull TextView endTimeTv, @NonNull TextView middleTxt, @NonNull TextView startTimeTv) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.endTimeTv = endTimeTv;
    this.middleTxt = middleTxt;
    this.startTimeTv = startTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root free for the caller to add
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is false; attachment happens through addView, which needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.view_time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimeSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run deleteIv, endTimeTv, middleTxt, startTimeTv; that order decides which ID is
      // reported when more than one is missing.
      id = R.id.deleteIv;
      ImageView deleteIv = rootView.findViewById(id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.endTimeTv;
      TextView endTimeTv = rootView.findViewById(id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.middleTxt;
      TextView middleTxt = rootView.findViewById(id);
      if (middleTxt == null) {
        break missingId;
      }

      id = R.id.startTimeTv;
      TextView startTimeTv = rootView.findViewById(id);
      if (startTimeTv == null) {
        break missingId;
      }

      // The root cast follows all four lookups, so a non-LinearLayout root holding every child
      // fails here with ClassCastException.
      return new ViewTimeSelectBinding((LinearLayout) rootView, deleteIv, endTimeTv, middleTxt,
          startTimeTv);
    }
    // id still holds the ID of the lookup that returned null; for example a missing startTimeTv
    // yields a message ending in id/startTimeTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
