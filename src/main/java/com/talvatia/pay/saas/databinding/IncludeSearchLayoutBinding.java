/*
 * Binds the views of the include_search_layout resource to four typed fields on a LinearLayout
 * root. A caller either goes through inflate, which ends in bind, or calls bind on an existing
 * root. bind checks the children in field order and throws on the first missing one, so a returned
 * binding always has every field set.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class IncludeSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout searchDeleteFl;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final ImageView searchIvDelete;

  private IncludeSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout searchDeleteFl, @NonNull EditText searchEt, @NonNull ImageView searchIv,
      @NonNull ImageView searchIvDelete) {
    this.rootView = rootView;
    this.searchDeleteFl = searchDeleteFl;
    this.searchEt = searchEt;
    this.searchIv = searchIv;
    this.searchIvDelete = searchIvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  @MainThread
  public static IncludeSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @MainThread
  public static IncludeSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the layout's own root comes back; attaching is done afterwards by
    // addView.
    View root = inflater.inflate(R.layout.include_search_layout, parent, false);
    // When attachToParent is true the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The R.id names mix snake_case and camelCase, for example search_et beside searchIv, so each
    // lookup must use the exact constant shown.
    missingId: {
      id = R.id.search_delete_fl;
      FrameLayout searchDeleteFl = rootView.findViewById(id);
      if (searchDeleteFl == null) {
        break missingId;
      }

      id = R.id.search_et;
      // findViewById's generic result is cast on assignment, so a view with this id that is not an
      // EditText throws ClassCastException.
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchIv;
      ImageView searchIv = rootView.findViewById(id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.search_iv_delete;
      ImageView searchIvDelete = rootView.findViewById(id);
      if (searchIvDelete == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root cast fails if the root is not a
      // LinearLayout.
      return new IncludeSearchLayoutBinding((LinearLayout) rootView, searchDeleteFl, searchEt,
          searchIv, searchIvDelete);
    }
    // Builds the message from the resource name of the id that was being looked up when the break
    // fired.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
