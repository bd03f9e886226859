/*
 * Binds the activity_main layout to typed view fields. inflate builds the view tree and passes its
 * root to bind. bind looks up ten required children by id and gives them, with the root cast to
 * ConstraintLayout, to the private constructor. Callers either inflate a new tree or call bind on
 * a tree they already have. Both paths end in bind, so a layout missing any required id fails the
 * same way, with a NullPointerException that names the id. The resulting object only holds view
 * references and offers getRoot.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.MainBottomView;
import com.talvatia.pay.saas.views.NoScrollViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MainBottomView dataHtmlMv;

  @NonNull
  public final MainBottomView mainMv;

  @NonNull
  public final MainBottomView moreMv;

  @NonNull
  public final MainBottomView orderMv;

  @NonNull
  public final MainBottomView shopKeeperMv;

  @NonNull
  public final ProgressBar splashIv;

  @NonNull
  public final NoScrollViewPager viewPager;

  @NonNull
  public final MainBottomView workSpaceMv;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references together; the
   * layout decides which views those are.
   */
  @NonNull
  public final Group zzbOrOilAppGroup;

  @NonNull
  public final Group zzbmanageGroup;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull MainBottomView dataHtmlMv,
      @NonNull MainBottomView mainMv, @NonNull MainBottomView moreMv,
      @NonNull MainBottomView orderMv, @NonNull MainBottomView shopKeeperMv,
      @NonNull ProgressBar splashIv, @NonNull NoScrollViewPager viewPager,
      @NonNull MainBottomView workSpaceMv, @NonNull Group zzbOrOilAppGroup,
      @NonNull Group zzbmanageGroup) {
    this.rootView = rootView;
    this.dataHtmlMv = dataHtmlMv;
    this.mainMv = mainMv;
    this.moreMv = moreMv;
    this.orderMv = orderMv;
    this.shopKeeperMv = shopKeeperMv;
    this.splashIv = splashIv;
    this.viewPager = viewPager;
    this.workSpaceMv = workSpaceMv;
    this.zzbOrOilAppGroup = zzbOrOilAppGroup;
    this.zzbmanageGroup = zzbmanageGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no layout params from a parent
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the root's layout params are built for it; the inflater
    // never attaches the view, and attaching happens explicitly below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding the id that
    // was not found. For example, if mainMv is absent, dataHtmlMv succeeds, id becomes
    // R.id.mainMv, and the break skips the constructor with that value still stored.
    missingId: {
      id = R.id.dataHtmlMv;
      MainBottomView dataHtmlMv = rootView.findViewById(id);
      if (dataHtmlMv == null) {
        break missingId;
      }

      id = R.id.mainMv;
      MainBottomView mainMv = rootView.findViewById(id);
      if (mainMv == null) {
        break missingId;
      }

      id = R.id.moreMv;
      MainBottomView moreMv = rootView.findViewById(id);
      if (moreMv == null) {
        break missingId;
      }

      id = R.id.orderMv;
      MainBottomView orderMv = rootView.findViewById(id);
      if (orderMv == null) {
        break missingId;
      }

      id = R.id.shopKeeperMv;
      MainBottomView shopKeeperMv = rootView.findViewById(id);
      if (shopKeeperMv == null) {
        break missingId;
      }

      id = R.id.splashIv;
      ProgressBar splashIv = rootView.findViewById(id);
      if (splashIv == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.workSpaceMv;
      MainBottomView workSpaceMv = rootView.findViewById(id);
      if (workSpaceMv == null) {
        break missingId;
      }

      id = R.id.zzbOrOilAppGroup;
      Group zzbOrOilAppGroup = rootView.findViewById(id);
      if (zzbOrOilAppGroup == null) {
        break missingId;
      }

      id = R.id.zzbmanageGroup;
      Group zzbmanageGroup = rootView.findViewById(id);
      if (zzbmanageGroup == null) {
        break missingId;
      }

      // Reached only when all ten lookups return non-null. The cast requires the root itself to be
      // a ConstraintLayout; any other root type throws ClassCastException here instead of the
      // missing-view exception.
      return new ActivityMainBinding((ConstraintLayout) rootView, dataHtmlMv, mainMv, moreMv,
          orderMv, shopKeeperMv, splashIv, viewPager, workSpaceMv, zzbOrOilAppGroup, zzbmanageGroup);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
