/*
 * Gives typed, final access to the views of the activity_ai_hint layout: a LinearLayout root, a
 * plain View, four numbered image-and-text pairs, a Button and a title bar. inflate creates the
 * tree from the layout and passes it to bind, and bind can also be called on a root that is
 * already inflated. bind resolves all eleven children by id before it builds the instance, so a
 * returned binding never holds a null view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityAiHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so the lookup accepts any view class under this id, and callers get only View
   * methods through this field.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView hint1Iv;

  @NonNull
  public final TextView hint1Tv;

  @NonNull
  public final ImageView hint2Iv;

  @NonNull
  public final TextView hint2Tv;

  @NonNull
  public final ImageView hint3Iv;

  @NonNull
  public final TextView hint3Tv;

  @NonNull
  public final ImageView hint4Iv;

  @NonNull
  public final TextView hint4Tv;

  @NonNull
  public final Button iKnowBtn;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  private ActivityAiHintBinding(@NonNull LinearLayout rootView, @NonNull View emptyView,
      @NonNull ImageView hint1Iv, @NonNull TextView hint1Tv, @NonNull ImageView hint2Iv,
      @NonNull TextView hint2Tv, @NonNull ImageView hint3Iv, @NonNull TextView hint3Tv,
      @NonNull ImageView hint4Iv, @NonNull TextView hint4Tv, @NonNull Button iKnowBtn,
      @NonNull TitleBarView includeTitleBarLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.hint1Iv = hint1Iv;
    this.hint1Tv = hint1Tv;
    this.hint2Iv = hint2Iv;
    this.hint2Tv = hint2Tv;
    this.hint3Iv = hint3Iv;
    this.hint3Tv = hint3Tv;
    this.hint4Iv = hint4Iv;
    this.hint4Tv = hint4Tv;
    this.iKnowBtn = iKnowBtn;
    this.includeTitleBarLayout = includeTitleBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root with the parent's layout params
    // without adding it. addView then attaches it only when asked, and it would throw if parent
    // were null.
    View root = inflater.inflate(R.layout.activity_ai_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiHintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.emptyView;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // Each numbered pair is checked image before text, from 1 through 4. If hint2Iv is missing,
      // hint1Iv and hint1Tv have already been found, and the exception names hint2Iv.
      id = R.id.hint1Iv;
      ImageView hint1Iv = rootView.findViewById(id);
      if (hint1Iv == null) {
        break missingId;
      }

      id = R.id.hint1Tv;
      TextView hint1Tv = rootView.findViewById(id);
      if (hint1Tv == null) {
        break missingId;
      }

      id = R.id.hint2Iv;
      ImageView hint2Iv = rootView.findViewById(id);
      if (hint2Iv == null) {
        break missingId;
      }

      id = R.id.hint2Tv;
      TextView hint2Tv = rootView.findViewById(id);
      if (hint2Tv == null) {
        break missingId;
      }

      id = R.id.hint3Iv;
      ImageView hint3Iv = rootView.findViewById(id);
      if (hint3Iv == null) {
        break missingId;
      }

      id = R.id.hint3Tv;
      TextView hint3Tv = rootView.findViewById(id);
      if (hint3Tv == null) {
        break missingId;
      }

      id = R.id.hint4Iv;
      ImageView hint4Iv = rootView.findViewById(id);
      if (hint4Iv == null) {
        break missingId;
      }

      id = R.id.hint4Tv;
      TextView hint4Tv = rootView.findViewById(id);
      if (hint4Tv == null) {
        break missingId;
      }

      id = R.id.iKnowBtn;
      Button iKnowBtn = rootView.findViewById(id);
      if (iKnowBtn == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = rootView.findViewById(id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The root cast fails with
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityAiHintBinding((LinearLayout) rootView, emptyView, hint1Iv, hint1Tv,
          hint2Iv, hint2Tv, hint3Iv, hint3Tv, hint4Iv, hint4Tv, iKnowBtn, includeTitleBarLayout);
    }
    // id still holds the value set just before the failing lookup, so the resolved name is that of
    // the first absent view. NullPointerException is the type thrown for every missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
