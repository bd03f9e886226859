/*
 * Wraps the dialog_city_selector layout: a LinearLayout root holding an ImageView, an
 * FyTabTopLayout and a ViewPager, exposed as final fields. inflate builds the tree from the layout
 * resource, optionally attaches it, and hands it to bind. bind resolves close, tab_layout and
 * view_pager in that order and throws at the first one that is missing. Field names are camel-case
 * forms of the layout IDs, so tab_layout becomes tabLayout.
 */
package com.talvatia.pay.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talvatia.pay.ui.R;
import com.talvatia.pay.ui.tab.top.FyTabTopLayout;

public final class DialogCitySelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FyTabTopLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private DialogCitySelectorBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull FyTabTopLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.close = close;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCitySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCitySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params. The attachToParent flag alone
    // decides whether addView runs, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_city_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCitySelectorBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so it always holds the ID of the view that caused a break.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // findViewById casts its result to the declared type, so a view with this ID of a type other
      // than FyTabTopLayout throws ClassCastException here.
      FyTabTopLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new DialogCitySelectorBinding((LinearLayout) rootView, close, tabLayout, viewPager);
    }
    // Builds the error from the resource name of the first missing ID. For example, if close and
    // tab_layout resolve but view_pager does not, the message names view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
