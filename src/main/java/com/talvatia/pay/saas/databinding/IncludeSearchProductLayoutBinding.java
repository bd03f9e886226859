/*
 * Binds the views of the include_search_product_layout resource to typed fields on a
 * RelativeLayout root. The inflate methods always end in bind. bind looks up three children in
 * order and throws on the first one missing. The searchLayout field is the root view itself rather
 * than a separate child.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class IncludeSearchProductLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView searchDeleteIv;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final RelativeLayout searchLayout;

  private IncludeSearchProductLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView searchDeleteIv, @NonNull EditText searchEt, @NonNull ImageView searchIv,
      @NonNull RelativeLayout searchLayout) {
    this.rootView = rootView;
    this.searchDeleteIv = searchDeleteIv;
    this.searchEt = searchEt;
    this.searchIv = searchIv;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  @MainThread
  public static IncludeSearchProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @MainThread
  public static IncludeSearchProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the layout root is returned. The parent only supplies layout
    // params, and addView below does any attaching.
    View root = inflater.inflate(R.layout.include_search_product_layout, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchProductLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if searchDeleteIv is present but searchEt is absent, id is R.id.searchEt at the
    // break, and searchIv is never looked up.
    missingId: {
      id = R.id.searchDeleteIv;
      ImageView searchDeleteIv = rootView.findViewById(id);
      if (searchDeleteIv == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchIv;
      ImageView searchIv = rootView.findViewById(id);
      if (searchIv == null) {
        break missingId;
      }

      // Taken from the cast root instead of a lookup, so no id is checked for it. A
      // non-RelativeLayout root throws ClassCastException here.
      RelativeLayout searchLayout = (RelativeLayout) rootView;

      // rootView and searchLayout end up holding the same object.
      return new IncludeSearchProductLayoutBinding((RelativeLayout) rootView, searchDeleteIv,
          searchEt, searchIv, searchLayout);
    }
    // Runs only after a break, turning the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
