/*
 * Binds the fragment_select_unit layout, rooted in a RelativeLayout, to typed fields. inflate
 * builds the tree and passes its root to bind. bind resolves each id in turn, wraps the included
 * search layout in its own binding, and either returns a complete instance or throws, naming the
 * first missing id. searchFl is a FrameLayout here; R.id constants are shared across layouts, so a
 * field's type comes from this layout, not from the id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class FragmentSelectUnitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLy;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ImageView closeIv;

  /**
   * A nested binding over the included search layout; the views inside it are reached through that
   * object's own fields.
   */
  @NonNull
  public final IncludeSearchProductLayoutBinding inclueSearch;

  @NonNull
  public final FrameLayout searchFl;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final GridView unitGv;

  private FragmentSelectUnitBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLy, @NonNull Button cancelBtn, @NonNull ImageView closeIv,
      @NonNull IncludeSearchProductLayoutBinding inclueSearch, @NonNull FrameLayout searchFl,
      @NonNull Button submitBtn, @NonNull TextView titleTv, @NonNull GridView unitGv) {
    this.rootView = rootView;
    this.bottomLy = bottomLy;
    this.cancelBtn = cancelBtn;
    this.closeIv = closeIv;
    this.inclueSearch = inclueSearch;
    this.searchFl = searchFl;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
    this.unitGv = unitGv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach; the root's layout_ attributes
    // do not apply until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is this layout's root and not parent.
    // Attaching is then done by hand, and that step requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_select_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectUnitBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so whichever check breaks out leaves the failing id in
    // it, and the exception below reports that id.
    missingId: {
      id = R.id.bottomLy;
      LinearLayout bottomLy = rootView.findViewById(id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.inclue_search;
      View inclueSearch = rootView.findViewById(id);
      if (inclueSearch == null) {
        break missingId;
      }
      // Built only after the include's root is confirmed non-null, so the nested bind always
      // receives a real view.
      IncludeSearchProductLayoutBinding binding_inclueSearch = IncludeSearchProductLayoutBinding.bind(inclueSearch);

      id = R.id.searchFl;
      FrameLayout searchFl = rootView.findViewById(id);
      if (searchFl == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.unitGv;
      GridView unitGv = rootView.findViewById(id);
      if (unitGv == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout, which is the type getRoot promises.
      return new FragmentSelectUnitBinding((RelativeLayout) rootView, bottomLy, cancelBtn, closeIv,
          binding_inclueSearch, searchFl, submitBtn, titleTv, unitGv);
    }
    // For example, if only unitGv is missing, every earlier check passes, id equals R.id.unitGv,
    // and the message ends with a name of the form package:id/unitGv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
