/*
 * Binds the item_wine_detail layout, whose root is a RelativeLayout, to typed references for its
 * text fields, its count controls and an editable count field. The inflate overloads end in bind.
 * bind resolves twelve children by ID in a fixed order and throws on the first one missing. The
 * thirteenth public field, itemRootView, is the root view itself rather than a child.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ItemWineDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout addFl;

  @NonNull
  public final TextView alreadyGetTv;

  @NonNull
  public final TextView canGetCountTv;

  @NonNull
  public final LinearLayout countLy;

  @NonNull
  public final FrameLayout decFl;

  /**
   * Refers to the same object that getRoot returns, because bind fills it from the root rather
   * than by a lookup.
   */
  @NonNull
  public final RelativeLayout itemRootView;

  @NonNull
  public final TextView keepNumTv;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final FrameLayout rightFl;

  /**
   * Typed as EditText, so the view with this ID must be an EditText or a subclass of it. Any other
   * widget makes the assignment in bind fail with ClassCastException instead of reaching the
   * missing-view path.
   */
  @NonNull
  public final EditText selectCountTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView unitTv;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private ItemWineDetailBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout addFl,
      @NonNull TextView alreadyGetTv, @NonNull TextView canGetCountTv,
      @NonNull LinearLayout countLy, @NonNull FrameLayout decFl,
      @NonNull RelativeLayout itemRootView, @NonNull TextView keepNumTv, @NonNull TextView numTv,
      @NonNull TextView productNameTv, @NonNull FrameLayout rightFl,
      @NonNull EditText selectCountTv, @NonNull TextView statusTv, @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.addFl = addFl;
    this.alreadyGetTv = alreadyGetTv;
    this.canGetCountTv = canGetCountTv;
    this.countLy = countLy;
    this.decFl = decFl;
    this.itemRootView = itemRootView;
    this.keepNumTv = keepNumTv;
    this.numTv = numTv;
    this.productNameTv = productNameTv;
    this.rightFl = rightFl;
    this.selectCountTv = selectCountTv;
    this.statusTv = statusTv;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root itself. A non-null parent still supplies
    // layout parameters, and attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.item_wine_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWineDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so a break leaves it holding the first ID that returned
    // null. Views later in the order are never searched once one is missing.
    missingId: {
      id = R.id.addFl;
      FrameLayout addFl = rootView.findViewById(id);
      if (addFl == null) {
        break missingId;
      }

      id = R.id.alreadyGetTv;
      TextView alreadyGetTv = rootView.findViewById(id);
      if (alreadyGetTv == null) {
        break missingId;
      }

      id = R.id.canGetCountTv;
      TextView canGetCountTv = rootView.findViewById(id);
      if (canGetCountTv == null) {
        break missingId;
      }

      id = R.id.countLy;
      LinearLayout countLy = rootView.findViewById(id);
      if (countLy == null) {
        break missingId;
      }

      id = R.id.decFl;
      FrameLayout decFl = rootView.findViewById(id);
      if (decFl == null) {
        break missingId;
      }

      // No lookup is done here, so id keeps the previous value and nothing can be missing at this
      // step. The cast ties itemRootView to the root, which must be a RelativeLayout.
      RelativeLayout itemRootView = (RelativeLayout) rootView;

      id = R.id.keepNumTv;
      TextView keepNumTv = rootView.findViewById(id);
      if (keepNumTv == null) {
        break missingId;
      }

      id = R.id.numTv;
      TextView numTv = rootView.findViewById(id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = rootView.findViewById(id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.rightFl;
      FrameLayout rightFl = rootView.findViewById(id);
      if (rightFl == null) {
        break missingId;
      }

      id = R.id.selectCountTv;
      EditText selectCountTv = rootView.findViewById(id);
      if (selectCountTv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = rootView.findViewById(id);
      if (unitTv == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as itemRootView, because both fields
      // refer to it.
      return new ItemWineDetailBinding((RelativeLayout) rootView, addFl, alreadyGetTv,
          canGetCountTv, countLy, decFl, itemRootView, keepNumTv, numTv, productNameTv, rightFl,
          selectCountTv, statusTv, unitTv);
    }
    // The exception message names the missing view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
