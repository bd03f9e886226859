/*
 * Gives typed, non-null access to the seven views of layout fragment_make_product_list under a
 * RelativeLayout root. inflate builds the tree and calls bind, which finds each view by id. bind
 * then either passes them all to the private constructor or throws if one is absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class FragmentMakeProductListBinding implements ViewBinding {
  /**
   * bind casts to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout amtLayout;

  @NonNull
  public final ListView cartListView;

  @NonNull
  public final Button clearBtn;

  /**
   * Typed as View, so the lookup accepts any view type under the lineView id.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout nextStep;

  @NonNull
  public final TextView number;

  @NonNull
  public final LinearLayout title;

  /**
   * Private; built only by bind once every view is found.
   */
  private FragmentMakeProductListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout amtLayout, @NonNull ListView cartListView, @NonNull Button clearBtn,
      @NonNull View lineView, @NonNull LinearLayout nextStep, @NonNull TextView number,
      @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.amtLayout = amtLayout;
    this.cartListView = cartListView;
    this.clearBtn = clearBtn;
    this.lineView = lineView;
    this.nextStep = nextStep;
    this.number = number;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMakeProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMakeProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_make_product_list, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMakeProductListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.amtLayout;
      LinearLayout amtLayout = rootView.findViewById(id);
      if (amtLayout == null) {
        break missingId;
      }

      id = R.id.cartListView;
      ListView cartListView = rootView.findViewById(id);
      if (cartListView == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      Button clearBtn = rootView.findViewById(id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      // The lookup uses the id next_step while the field is named nextStep, so searching the
      // layout by the field name will not find this id.
      id = R.id.next_step;
      LinearLayout nextStep = rootView.findViewById(id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FragmentMakeProductListBinding((RelativeLayout) rootView, amtLayout, cartListView,
          clearBtn, lineView, nextStep, number, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the failed lookup: with number absent, amtLayout through next_step were found
    // and number's resource name is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
