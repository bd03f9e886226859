/*
 * Binds the seven child views of the item_attri_spec resource to typed fields on a RelativeLayout
 * root, one of them a MyEditText. Both inflate methods end in bind. bind looks the children up in
 * a fixed order and throws on the first one missing, so a returned binding always has every field
 * set and never changes it afterwards.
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
import com.talvatia.pay.saas.views.MyEditText;

public final class ItemAttriSpecBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final MyEditText jjEditText;

  @NonNull
  public final TextView jjTipsTv;

  @NonNull
  public final ImageView moveIv;

  @NonNull
  public final ImageView moveupIv;

  @NonNull
  public final TextView specTextV;

  @NonNull
  public final TextView specTipsTv;

  private ItemAttriSpecBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deleteIv,
      @NonNull MyEditText jjEditText, @NonNull TextView jjTipsTv, @NonNull ImageView moveIv,
      @NonNull ImageView moveupIv, @NonNull TextView specTextV, @NonNull TextView specTipsTv) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.jjEditText = jjEditText;
    this.jjTipsTv = jjTipsTv;
    this.moveIv = moveIv;
    this.moveupIv = moveupIv;
    this.specTextV = specTextV;
    this.specTipsTv = specTipsTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttriSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttriSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the layout's own root is returned. The parent supplies only
    // layout params until addView below.
    View root = inflater.inflate(R.layout.item_attri_spec, parent, false);
    // When attachToParent is true the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttriSpecBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: with deleteIv and jjEditText present but jjTipsTv absent, id is R.id.jjTipsTv at
    // the break, and moveIv onward are skipped.
    missingId: {
      id = R.id.deleteIv;
      ImageView deleteIv = rootView.findViewById(id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.jjEditText;
      // The generic result is cast to MyEditText on assignment, so a view with this id of another
      // type throws ClassCastException instead of reaching the missing-id path.
      MyEditText jjEditText = rootView.findViewById(id);
      if (jjEditText == null) {
        break missingId;
      }

      id = R.id.jjTipsTv;
      TextView jjTipsTv = rootView.findViewById(id);
      if (jjTipsTv == null) {
        break missingId;
      }

      id = R.id.moveIv;
      ImageView moveIv = rootView.findViewById(id);
      if (moveIv == null) {
        break missingId;
      }

      id = R.id.moveupIv;
      ImageView moveupIv = rootView.findViewById(id);
      if (moveupIv == null) {
        break missingId;
      }

      id = R.id.specTextV;
      TextView specTextV = rootView.findViewById(id);
      if (specTextV == null) {
        break missingId;
      }

      id = R.id.specTipsTv;
      TextView specTipsTv = rootView.findViewById(id);
      if (specTipsTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root cast fails if the root is not a
      // RelativeLayout.
      return new ItemAttriSpecBinding((RelativeLayout) rootView, deleteIv, jjEditText, jjTipsTv,
          moveIv, moveupIv, specTextV, specTipsTv);
    }
    // Runs only after a break, resolving the stored id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
