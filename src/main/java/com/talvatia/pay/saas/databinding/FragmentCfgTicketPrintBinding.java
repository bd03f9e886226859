/*
 * Binds fifteen child views of the fragment_cfg_ticket_print layout to final fields, alongside its
 * LinearLayout root. The views include a ScrollView, a RecyclerView and a SmartRefreshLayout. They
 * also include two matching sets of ImageView, FrameLayout, TextView and a second ImageView, one
 * set named 58 and the other 80. Either inflate overload inflates the layout and passes the root
 * to bind. bind checks the IDs in a fixed order and throws a NullPointerException with the
 * resource name of the first missing one. The binding holds references only and sets no state on
 * the views.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentCfgTicketPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomTv;

  @NonNull
  public final RecyclerView cfgTicketPrintRecyclerView;

  @NonNull
  public final SmartRefreshLayout cfgTicketPrintSmartRefreshLayout;

  @NonNull
  public final ScrollView mainSv;

  @NonNull
  public final RelativeLayout pagerRl;

  @NonNull
  public final TextView pagerTitleTv;

  /**
   * select58Iv, select58Ll, select58Tv and selected58Iv mirror the four 80 fields one for one.
   * Changing one set in the layout means updating the matching field, constructor parameter and
   * lookup here.
   */
  @NonNull
  public final ImageView select58Iv;

  /**
   * Named Ll but typed FrameLayout; it is the field type, not the suffix, that must match the view
   * class in the layout.
   */
  @NonNull
  public final FrameLayout select58Ll;

  @NonNull
  public final TextView select58Tv;

  @NonNull
  public final ImageView select80Iv;

  @NonNull
  public final FrameLayout select80Ll;

  @NonNull
  public final TextView select80Tv;

  /**
   * A LinearLayout, unlike the FrameLayout fields select58Ll and select80Ll.
   */
  @NonNull
  public final LinearLayout selectLl;

  @NonNull
  public final ImageView selected58Iv;

  @NonNull
  public final ImageView selected80Iv;

  /**
   * Parameter order must line up with the argument order in bind, since several neighbours share a
   * type (four ImageViews, four TextViews) and a swap would still compile.
   */
  private FragmentCfgTicketPrintBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomTv, @NonNull RecyclerView cfgTicketPrintRecyclerView,
      @NonNull SmartRefreshLayout cfgTicketPrintSmartRefreshLayout, @NonNull ScrollView mainSv,
      @NonNull RelativeLayout pagerRl, @NonNull TextView pagerTitleTv,
      @NonNull ImageView select58Iv, @NonNull FrameLayout select58Ll, @NonNull TextView select58Tv,
      @NonNull ImageView select80Iv, @NonNull FrameLayout select80Ll, @NonNull TextView select80Tv,
      @NonNull LinearLayout selectLl, @NonNull ImageView selected58Iv,
      @NonNull ImageView selected80Iv) {
    this.rootView = rootView;
    this.bottomTv = bottomTv;
    this.cfgTicketPrintRecyclerView = cfgTicketPrintRecyclerView;
    this.cfgTicketPrintSmartRefreshLayout = cfgTicketPrintSmartRefreshLayout;
    this.mainSv = mainSv;
    this.pagerRl = pagerRl;
    this.pagerTitleTv = pagerTitleTv;
    this.select58Iv = select58Iv;
    this.select58Ll = select58Ll;
    this.select58Tv = select58Tv;
    this.select80Iv = select80Iv;
    this.select80Ll = select80Ll;
    this.select80Tv = select80Tv;
    this.selectLl = selectLl;
    this.selected58Iv = selected58Iv;
    this.selected80Iv = selected80Iv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfgTicketPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfgTicketPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView; when attachToParent is true, a null parent throws there,
    // before bind runs.
    View root = inflater.inflate(R.layout.fragment_cfg_ticket_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfgTicketPrintBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with id holding the missing view's ID.
    int id;
    missingId: {
      // Lookups follow this order; for example, if both mainSv and selected80Iv were missing, the
      // exception would name mainSv.
      id = R.id.bottomTv;
      TextView bottomTv = rootView.findViewById(id);
      if (bottomTv == null) {
        break missingId;
      }

      id = R.id.cfgTicketPrintRecyclerView;
      RecyclerView cfgTicketPrintRecyclerView = rootView.findViewById(id);
      if (cfgTicketPrintRecyclerView == null) {
        break missingId;
      }

      id = R.id.cfgTicketPrintSmartRefreshLayout;
      SmartRefreshLayout cfgTicketPrintSmartRefreshLayout = rootView.findViewById(id);
      if (cfgTicketPrintSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mainSv;
      ScrollView mainSv = rootView.findViewById(id);
      if (mainSv == null) {
        break missingId;
      }

      id = R.id.pagerRl;
      RelativeLayout pagerRl = rootView.findViewById(id);
      if (pagerRl == null) {
        break missingId;
      }

      id = R.id.pagerTitleTv;
      TextView pagerTitleTv = rootView.findViewById(id);
      if (pagerTitleTv == null) {
        break missingId;
      }

      // IDs such as select_58_Iv and select_58_ll differ in suffix case, so each must be written
      // exactly as in the layout.
      id = R.id.select_58_Iv;
      ImageView select58Iv = rootView.findViewById(id);
      if (select58Iv == null) {
        break missingId;
      }

      id = R.id.select_58_ll;
      FrameLayout select58Ll = rootView.findViewById(id);
      if (select58Ll == null) {
        break missingId;
      }

      id = R.id.select_58_Tv;
      TextView select58Tv = rootView.findViewById(id);
      if (select58Tv == null) {
        break missingId;
      }

      id = R.id.select_80_Iv;
      ImageView select80Iv = rootView.findViewById(id);
      if (select80Iv == null) {
        break missingId;
      }

      id = R.id.select_80_ll;
      FrameLayout select80Ll = rootView.findViewById(id);
      if (select80Ll == null) {
        break missingId;
      }

      id = R.id.select_80_Tv;
      TextView select80Tv = rootView.findViewById(id);
      if (select80Tv == null) {
        break missingId;
      }

      id = R.id.selectLl;
      LinearLayout selectLl = rootView.findViewById(id);
      if (selectLl == null) {
        break missingId;
      }

      id = R.id.selected_58_Iv;
      ImageView selected58Iv = rootView.findViewById(id);
      if (selected58Iv == null) {
        break missingId;
      }

      id = R.id.selected_80_Iv;
      ImageView selected80Iv = rootView.findViewById(id);
      if (selected80Iv == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups pass; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentCfgTicketPrintBinding((LinearLayout) rootView, bottomTv,
          cfgTicketPrintRecyclerView, cfgTicketPrintSmartRefreshLayout, mainSv, pagerRl,
          pagerTitleTv, select58Iv, select58Ll, select58Tv, select80Iv, select80Ll, select80Tv,
          selectLl, selected58Iv, selected80Iv);
    }
    // id holds the failed ID, for example R.id.pagerRl when the four views before it were found,
    // and getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
