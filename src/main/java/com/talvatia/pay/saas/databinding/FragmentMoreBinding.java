/*
 * Wraps the fragment_more layout so that its ConstraintLayout root and six child views can be
 * reached as typed fields, looked up once. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up each child by id in a fixed order and constructs the object only when
 * every child is found. If a child is missing, the lookups stop and bind throws a
 * NullPointerException naming the first absent id, so a layout edit that drops or renames one of
 * these ids fails here rather than at a later use.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView moreRv;

  @NonNull
  public final TextView shopBusiTv;

  @NonNull
  public final ImageView shopImageIv;

  @NonNull
  public final TextView shopNameTv;

  @NonNull
  public final TextView shopPeopleTv;

  @NonNull
  public final View topView;

  /**
   * Private, so bind is the only way to create an instance; each field is assigned once here and
   * never reassigned.
   */
  private FragmentMoreBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView moreRv,
      @NonNull TextView shopBusiTv, @NonNull ImageView shopImageIv, @NonNull TextView shopNameTv,
      @NonNull TextView shopPeopleTv, @NonNull View topView) {
    this.rootView = rootView;
    this.moreRv = moreRv;
    this.shopBusiTv = shopBusiTv;
    this.shopImageIv = shopImageIv;
    this.shopNameTv = shopNameTv;
    this.shopPeopleTv = shopPeopleTv;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so that it returns the layout root rather than the parent, which
    // is what bind needs. Passing parent still lets it supply the root's layout params.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.moreRv;
      RecyclerView moreRv = rootView.findViewById(id);
      if (moreRv == null) {
        break missingId;
      }

      id = R.id.shopBusiTv;
      TextView shopBusiTv = rootView.findViewById(id);
      if (shopBusiTv == null) {
        break missingId;
      }

      id = R.id.shopImageIv;
      ImageView shopImageIv = rootView.findViewById(id);
      if (shopImageIv == null) {
        break missingId;
      }

      id = R.id.shopNameTv;
      TextView shopNameTv = rootView.findViewById(id);
      if (shopNameTv == null) {
        break missingId;
      }

      id = R.id.shopPeopleTv;
      TextView shopPeopleTv = rootView.findViewById(id);
      if (shopPeopleTv == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type throws ClassCastException
      // even when all six children are found.
      return new FragmentMoreBinding((ConstraintLayout) rootView, moreRv, shopBusiTv, shopImageIv,
          shopNameTv, shopPeopleTv, topView);
    }
    // For example, if shopBusiTv is present but shopImageIv is absent, id still holds
    // R.id.shopImageIv here, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
