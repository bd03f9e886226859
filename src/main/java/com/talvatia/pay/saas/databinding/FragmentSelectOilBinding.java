/*
 * Binds the fragment_select_oil layout, a ConstraintLayout holding two lists with titles, a
 * guideline, a mask view, a no-data view, a close image and a submit text view, to typed fields.
 * inflate creates the detached root and passes it to bind. bind looks up ten ids in order and
 * builds the binding only if every one is found. Otherwise it throws a NullPointerException naming
 * the first absent id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.SelectImageView;
import com.talvatia.pay.ui.views.MaskView;

public final class FragmentSelectOilBinding implements ViewBinding {
  /**
   * Unlike the RelativeLayout roots in the other layouts, this root is a ConstraintLayout, cast in
   * bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectImageView closeIv;

  /**
   * A Guideline is a view inside ConstraintLayout, so it is found by id like the others.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * This custom view comes from a different views package than NoDataView and SelectImageView.
   */
  @NonNull
  public final MaskView maskView;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final RecyclerView oilGunRw;

  @NonNull
  public final TextView oilGunTitleTv;

  @NonNull
  public final RecyclerView oilRw;

  @NonNull
  public final TextView oilTitleTv;

  @NonNull
  public final LinearLayout productView;

  @NonNull
  public final TextView sumbitBtn;

  /**
   * Reached only from bind, after all ten lookups have returned views.
   */
  private FragmentSelectOilBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectImageView closeIv, @NonNull Guideline guideline, @NonNull MaskView maskView,
      @NonNull NoDataView noDataView, @NonNull RecyclerView oilGunRw,
      @NonNull TextView oilGunTitleTv, @NonNull RecyclerView oilRw, @NonNull TextView oilTitleTv,
      @NonNull LinearLayout productView, @NonNull TextView sumbitBtn) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.guideline = guideline;
    this.maskView = maskView;
    this.noDataView = noDataView;
    this.oilGunRw = oilGunRw;
    this.oilGunTitleTv = oilGunTitleTv;
    this.oilRw = oilRw;
    this.oilTitleTv = oilTitleTv;
    this.productView = productView;
    this.sumbitBtn = sumbitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectOilBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectOilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which the ConstraintLayout cast in bind
    // depends on.
    View root = inflater.inflate(R.layout.fragment_select_oil, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectOilBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A failed check breaks out with id holding the absent view's id. For example, a missing
    // maskView stops the run before noDataView and the rest are looked up.
    missingId: {
      id = R.id.closeIv;
      // Assigning the result casts it to SelectImageView; a plain ImageView under this id would
      // throw ClassCastException instead.
      SelectImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.maskView;
      MaskView maskView = rootView.findViewById(id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = rootView.findViewById(id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.oilGunRw;
      // The two RecyclerViews are looked up separately, and each must be present on its own.
      RecyclerView oilGunRw = rootView.findViewById(id);
      if (oilGunRw == null) {
        break missingId;
      }

      id = R.id.oilGunTitleTv;
      TextView oilGunTitleTv = rootView.findViewById(id);
      if (oilGunTitleTv == null) {
        break missingId;
      }

      id = R.id.oilRw;
      RecyclerView oilRw = rootView.findViewById(id);
      if (oilRw == null) {
        break missingId;
      }

      id = R.id.oilTitleTv;
      TextView oilTitleTv = rootView.findViewById(id);
      if (oilTitleTv == null) {
        break missingId;
      }

      id = R.id.productView;
      LinearLayout productView = rootView.findViewById(id);
      if (productView == null) {
        break missingId;
      }

      id = R.id.sumbitBtn;
      TextView sumbitBtn = rootView.findViewById(id);
      if (sumbitBtn == null) {
        break missingId;
      }

      // The cast succeeds only if the layout root is a ConstraintLayout.
      return new FragmentSelectOilBinding((ConstraintLayout) rootView, closeIv, guideline, maskView,
          noDataView, oilGunRw, oilGunTitleTv, oilRw, oilTitleTv, productView, sumbitBtn);
    }
    // Reports the missing view by its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
