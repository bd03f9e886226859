/*
 * Binds the two child views of the item_ai_type resource, an image and a text view, to fields on a
 * RelativeLayout root. inflate always ends in bind, and bind throws if either child is missing, so
 * a returned binding has both fields set.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemAiTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView selectTypeIv;

  @NonNull
  public final TextView typeNameTv;

  private ItemAiTypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView selectTypeIv,
      @NonNull TextView typeNameTv) {
    this.rootView = rootView;
    this.selectTypeIv = selectTypeIv;
    this.typeNameTv = typeNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the layout root is returned. addView below attaches it when asked.
    View root = inflater.inflate(R.layout.item_ai_type, parent, false);
    // This path needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiTypeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if selectTypeIv is missing, id stays R.id.selectTypeIv and typeNameTv is never
    // looked up.
    missingId: {
      id = R.id.selectTypeIv;
      ImageView selectTypeIv = rootView.findViewById(id);
      if (selectTypeIv == null) {
        break missingId;
      }

      id = R.id.typeNameTv;
      TextView typeNameTv = rootView.findViewById(id);
      if (typeNameTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemAiTypeBinding((RelativeLayout) rootView, selectTypeIv, typeNameTv);
    }
    // Runs only after a break, with id set to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
