/*
 * Inflates or binds the seekbar item layout and keeps its root LinearLayout plus three required
 * child views as final fields. Both inflate overloads build the view tree and pass it to bind.
 * bind can also be called on a tree that already exists; it looks up every child by ID before the
 * private constructor runs, so a built instance never holds a missing view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemLayoutConfigSeekbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar itemSeekBar;

  @NonNull
  public final TextView itemTitleTv;

  @NonNull
  public final TextView valueTv;

  /**
   * Private, so instances come only from bind, after every argument has passed a null check.
   */
  private ItemLayoutConfigSeekbarBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar itemSeekBar, @NonNull TextView itemTitleTv, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.itemSeekBar = itemSeekBar;
    this.itemTitleTv = itemTitleTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutConfigSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutConfigSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout params for the root;
    // attaching is done in the next step, and a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_layout_config_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutConfigSeekbarBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID most recently looked up, so after an early break the error names the first
    // view that was not found, for example valueTv when the seek bar and title were both present.
    missingId: {
      id = R.id.itemSeekBar;
      SeekBar itemSeekBar = (SeekBar) rootView.findViewById(id);
      if (itemSeekBar == null) {
        break missingId;
      }

      id = R.id.itemTitleTv;
      TextView itemTitleTv = (TextView) rootView.findViewById(id);
      if (itemTitleTv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = (TextView) rootView.findViewById(id);
      if (valueTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ItemLayoutConfigSeekbarBinding((LinearLayout) rootView, itemSeekBar, itemTitleTv,
          valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
