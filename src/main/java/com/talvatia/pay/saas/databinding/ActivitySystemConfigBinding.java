/*
 * Binds the activity_system_config layout, whose root is a ConstraintLayout, to six typed child
 * references: a title TextView, two RelativeLayouts, a RecyclerView and two further TextViews.
 * inflate inflates the layout and hands the result to bind, which resolves each child once by id
 * and refuses to build the binding if any is absent, throwing a NullPointerException that names
 * the missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ActivitySystemConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView configFragmentTitle;

  @NonNull
  public final RelativeLayout configLlFragment;

  @NonNull
  public final RecyclerView configRecyclerConfigs;

  @NonNull
  public final TextView configTvBack;

  @NonNull
  public final TextView configTvHelp;

  @NonNull
  public final RelativeLayout configTvTitle;

  /**
   * Private, so instances come only from bind, after all six views were found.
   */
  private ActivitySystemConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView configFragmentTitle, @NonNull RelativeLayout configLlFragment,
      @NonNull RecyclerView configRecyclerConfigs, @NonNull TextView configTvBack,
      @NonNull TextView configTvHelp, @NonNull RelativeLayout configTvTitle) {
    this.rootView = rootView;
    this.configFragmentTitle = configFragmentTitle;
    this.configLlFragment = configLlFragment;
    this.configRecyclerConfigs = configRecyclerConfigs;
    this.configTvBack = configTvBack;
    this.configTvHelp = configTvHelp;
    this.configTvTitle = configTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent can only be true with a non-null parent; true with a null parent makes addView
   * throw NullPointerException.
   */
  @NonNull
  public static ActivitySystemConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated root itself rather than
    // parent, which is the view bind needs as its argument.
    View root = inflater.inflate(R.layout.activity_system_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemConfigBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Lookups run in field order; if config_fragment_title and config_ll_fragment resolve but
    // config_recycler_configs does not, id holds R.id.config_recycler_configs when the block exits
    // and the message names it.
    missingId: {
      id = R.id.config_fragment_title;
      TextView configFragmentTitle = rootView.findViewById(id);
      if (configFragmentTitle == null) {
        break missingId;
      }

      id = R.id.config_ll_fragment;
      RelativeLayout configLlFragment = rootView.findViewById(id);
      if (configLlFragment == null) {
        break missingId;
      }

      id = R.id.config_recycler_configs;
      RecyclerView configRecyclerConfigs = rootView.findViewById(id);
      if (configRecyclerConfigs == null) {
        break missingId;
      }

      id = R.id.config_tv_back;
      TextView configTvBack = rootView.findViewById(id);
      if (configTvBack == null) {
        break missingId;
      }

      id = R.id.config_tv_help;
      TextView configTvHelp = rootView.findViewById(id);
      if (configTvHelp == null) {
        break missingId;
      }

      id = R.id.config_tv_title;
      RelativeLayout configTvTitle = rootView.findViewById(id);
      if (configTvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, else this cast throws ClassCastException.
      return new ActivitySystemConfigBinding((ConstraintLayout) rootView, configFragmentTitle,
          configLlFragment, configRecyclerConfigs, configTvBack, configTvHelp, configTvTitle);
    }
    // Only reached through a break, so id is always the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
