/*
 * Inflates the view_number_count_input layout and binds its LinearLayout root, three TextViews,
 * one EditText and numberCountInputLl. bind looks up addCountTv, befourTv, countEt and
 * removeCountTv by id and throws a NullPointerException naming the first absent one.
 * numberCountInputLl is not searched for: it is the root itself, so that field and getRoot() hand
 * back the same object.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ViewNumberCountInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCountTv;

  @NonNull
  public final TextView befourTv;

  @NonNull
  public final EditText countEt;

  /**
   * Same instance as rootView; changes made through this field, such as visibility or padding,
   * affect the whole inflated layout.
   */
  @NonNull
  public final LinearLayout numberCountInputLl;

  @NonNull
  public final TextView removeCountTv;

  private ViewNumberCountInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addCountTv, @NonNull TextView befourTv, @NonNull EditText countEt,
      @NonNull LinearLayout numberCountInputLl, @NonNull TextView removeCountTv) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.befourTv = befourTv;
    this.countEt = countEt;
    this.numberCountInputLl = numberCountInputLl;
    this.removeCountTv = removeCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNumberCountInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNumberCountInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_number_count_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNumberCountInputBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.addCountTv;
      TextView addCountTv = rootView.findViewById(id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.befourTv;
      TextView befourTv = rootView.findViewById(id);
      if (befourTv == null) {
        break missingId;
      }

      id = R.id.countEt;
      EditText countEt = rootView.findViewById(id);
      if (countEt == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, so it needs no null check and never changes
      // id; a missing child after this point is still reported by its own id.
      LinearLayout numberCountInputLl = (LinearLayout) rootView;

      // If countEt is present but removeCountTv is not, id is reset here to removeCountTv's id,
      // which is the name the exception carries.
      id = R.id.removeCountTv;
      TextView removeCountTv = rootView.findViewById(id);
      if (removeCountTv == null) {
        break missingId;
      }

      return new ViewNumberCountInputBinding((LinearLayout) rootView, addCountTv, befourTv, countEt,
          numberCountInputLl, removeCountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
