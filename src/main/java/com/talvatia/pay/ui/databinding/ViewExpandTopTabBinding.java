/*
 * Binds view_expand_top_tab, a FrameLayout root with two FrameLayouts, two RelativeLayouts, a
 * RecyclerView, an FyTabTopLayout and a TextView. The inflate overloads build the hierarchy and
 * pass it to bind, which checks all seven children in field order and throws on the first absent
 * one, so every public field of a returned binding is non-null.
 */
package com.talvatia.pay.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.ui.R;
import com.talvatia.pay.ui.tab.top.FyTabTopLayout;

public final class ViewExpandTopTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fyExpandedDown;

  @NonNull
  public final FrameLayout fyExpandedUp;

  @NonNull
  public final RelativeLayout rlAllType;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final RecyclerView rwType;

  @NonNull
  public final FyTabTopLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances exist only through bind, after all seven lookups have succeeded.
   */
  private ViewExpandTopTabBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fyExpandedDown, @NonNull FrameLayout fyExpandedUp,
      @NonNull RelativeLayout rlAllType, @NonNull RelativeLayout rlTab,
      @NonNull RecyclerView rwType, @NonNull FyTabTopLayout tabLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fyExpandedDown = fyExpandedDown;
    this.fyExpandedUp = fyExpandedUp;
    this.rlAllType = rlAllType;
    this.rlTab = rlTab;
    this.rwType = rwType;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpandTopTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpandTopTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; the explicit addView attaches, so attachToParent true with
    // a null parent cannot work.
    View root = inflater.inflate(R.layout.view_expand_top_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExpandTopTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.fy_expanded_down;
      // First of seven lookups; id is reassigned before each so that the failure message names the
      // view that broke the chain.
      FrameLayout fyExpandedDown = rootView.findViewById(id);
      if (fyExpandedDown == null) {
        break missingId;
      }

      id = R.id.fy_expanded_up;
      FrameLayout fyExpandedUp = rootView.findViewById(id);
      if (fyExpandedUp == null) {
        break missingId;
      }

      id = R.id.rl_all_type;
      RelativeLayout rlAllType = rootView.findViewById(id);
      if (rlAllType == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      RelativeLayout rlTab = rootView.findViewById(id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.rw_type;
      RecyclerView rwType = rootView.findViewById(id);
      if (rwType == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // findViewById's result is cast to the declared field type on assignment, so a view with
      // this ID that is not an FyTabTopLayout throws ClassCastException rather than taking the
      // missing-view path.
      FyTabTopLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all children are found, so a wrong root type
      // surfaces last.
      return new ViewExpandTopTabBinding((FrameLayout) rootView, fyExpandedDown, fyExpandedUp,
          rlAllType, rlTab, rwType, tabLayout, tvTitle);
    }
    // Example: if both rl_tab and rw_type are absent, the chain stops at rl_tab, whose name goes
    // into the message; rw_type is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
