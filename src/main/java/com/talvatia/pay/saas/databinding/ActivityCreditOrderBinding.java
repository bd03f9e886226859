/*
 * Gives typed access to the views of activity_credit_order, whose root is a RelativeLayout and
 * which includes a SegmentTabLayout and a ViewPager. inflate builds the layout and delegates to
 * bind. bind looks up twelve ids under the root and either constructs the binding with all of them
 * or throws, naming the first one that is missing. The binding keeps these references in final
 * fields, and getRoot hands back the root.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.talvatia.pay.saas.R;

public final class ActivityCreditOrderBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout, so a root of any other type fails in bind with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final RelativeLayout queryRl;

  @NonNull
  public final EditText redIntEt;

  @NonNull
  public final FrameLayout scanDishFl;

  @NonNull
  public final ImageView scanIv;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so every instance passes through bind's null checks first; the parameter order must
   * match the argument order in bind's return statement.
   */
  private ActivityCreditOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout backBtn, @NonNull RelativeLayout queryRl, @NonNull EditText redIntEt,
      @NonNull FrameLayout scanDishFl, @NonNull ImageView scanIv, @NonNull EditText searchEt,
      @NonNull ImageView searchIv, @NonNull RelativeLayout searchLayout,
      @NonNull SegmentTabLayout tabLayout, @NonNull TextView titleTv,
      @NonNull RelativeLayout topLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.queryRl = queryRl;
    this.redIntEt = redIntEt;
    this.scanDishFl = scanDishFl;
    this.scanIv = scanIv;
    this.searchEt = searchEt;
    this.searchIv = searchIv;
    this.searchLayout = searchLayout;
    this.tabLayout = tabLayout;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left unattached and gets no parent layout params, so its layout_ attributes take
    // effect only once the caller places it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when attachToParent is true, so the returned root is the
    // layout's own view; a null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_credit_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id into id before searching, so a break carries out the id that was
    // not found.
    missingId: {
      id = R.id.backBtn;
      FrameLayout backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.queryRl;
      RelativeLayout queryRl = rootView.findViewById(id);
      if (queryRl == null) {
        break missingId;
      }

      id = R.id.redIntEt;
      EditText redIntEt = rootView.findViewById(id);
      if (redIntEt == null) {
        break missingId;
      }

      id = R.id.scanDishFl;
      FrameLayout scanDishFl = rootView.findViewById(id);
      if (scanDishFl == null) {
        break missingId;
      }

      id = R.id.scanIv;
      ImageView scanIv = rootView.findViewById(id);
      if (scanIv == null) {
        break missingId;
      }

      // This lookup uses R.id.search_et, spelled differently from the field searchEt; the layout
      // id and this line must change together.
      id = R.id.search_et;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchIv;
      ImageView searchIv = rootView.findViewById(id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      RelativeLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SegmentTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only once all twelve views were found; a typed view of the wrong class would already
      // have thrown ClassCastException at its own lookup.
      return new ActivityCreditOrderBinding((RelativeLayout) rootView, backBtn, queryRl, redIntEt,
          scanDishFl, scanIv, searchEt, searchIv, searchLayout, tabLayout, titleTv, topLayout,
          viewPager);
    }
    // getResourceName gives package:id/entry. For example, if the layout lacked tabLayout while
    // the eight earlier ids were present, the message would end with id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
