/*
 * Gathers the eleven views of R.layout.activity_create_product_select, rooted at a
 * ConstraintLayout, into final typed fields. inflate builds the tree and passes it to bind. bind
 * looks up each id in a fixed order and calls the private constructor only when all are found;
 * otherwise it throws, naming the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

/**
 * Created only through bind, because the constructor is private; each instance refers to one
 * inflated tree.
 */
public final class ActivityCreateProductSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aiCreateProductTv;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgIv;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  /**
   * Typed as plain View, so a view of any class with the leftLine id passes the lookup; rightLine
   * works the same way.
   */
  @NonNull
  public final View leftLine;

  @NonNull
  public final TextView midHintTv;

  @NonNull
  public final TextView normalProductHint1Tv;

  @NonNull
  public final TextView normalProductHintTv;

  @NonNull
  public final TextView normalProductTv;

  @NonNull
  public final View rightLine;

  @NonNull
  public final TextView titleTv;

  /**
   * Arguments arrive in the order bind passes them. Six parameters are TextViews, so the order
   * must stay in step with bind's return, or fields point at the wrong views.
   */
  private ActivityCreateProductSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aiCreateProductTv, @NonNull CardView cardView, @NonNull ImageView imgIv,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull View leftLine,
      @NonNull TextView midHintTv, @NonNull TextView normalProductHint1Tv,
      @NonNull TextView normalProductHintTv, @NonNull TextView normalProductTv,
      @NonNull View rightLine, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.aiCreateProductTv = aiCreateProductTv;
    this.cardView = cardView;
    this.imgIv = imgIv;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.leftLine = leftLine;
    this.midHintTv = midHintTv;
    this.normalProductHint1Tv = normalProductHint1Tv;
    this.normalProductHintTv = normalProductHintTv;
    this.normalProductTv = normalProductTv;
    this.rightLine = rightLine;
    this.titleTv = titleTv;
  }

  /**
   * Returns the root given to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateProductSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityCreateProductSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the layout root as the return value; a non-null parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_create_product_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root, or the cast in the return throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityCreateProductSelectBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its id.
    int id;
    // A break from this block carries id, the last id tried, to the throw below.
    missingId: {
      // Lookups stop at the first null. If imgIv and titleTv are both absent, only imgIv is
      // reported, after aiCreateProductTv and cardView pass.
      id = R.id.aiCreateProductTv;
      TextView aiCreateProductTv = rootView.findViewById(id);
      if (aiCreateProductTv == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imgIv;
      ImageView imgIv = rootView.findViewById(id);
      if (imgIv == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = rootView.findViewById(id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.leftLine;
      View leftLine = rootView.findViewById(id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.midHintTv;
      TextView midHintTv = rootView.findViewById(id);
      if (midHintTv == null) {
        break missingId;
      }

      id = R.id.normalProductHint1Tv;
      TextView normalProductHint1Tv = rootView.findViewById(id);
      if (normalProductHint1Tv == null) {
        break missingId;
      }

      id = R.id.normalProductHintTv;
      TextView normalProductHintTv = rootView.findViewById(id);
      if (normalProductHintTv == null) {
        break missingId;
      }

      id = R.id.normalProductTv;
      TextView normalProductTv = rootView.findViewById(id);
      if (normalProductTv == null) {
        break missingId;
      }

      id = R.id.rightLine;
      View rightLine = rootView.findViewById(id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views.
      return new ActivityCreateProductSelectBinding((ConstraintLayout) rootView, aiCreateProductTv,
          cardView, imgIv, includeTitleBarLayout, leftLine, midHintTv, normalProductHint1Tv,
          normalProductHintTv, normalProductTv, rightLine, titleTv);
    }
    // Produces e.g. "Missing required view with ID: com.talvatia.pay.saas:id/cardView".
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported when bind runs instead of at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
