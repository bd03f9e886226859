/*
 * Binds the six required child views of the feeding manager layout to final fields under a
 * RelativeLayout root, including a SmartRefreshLayout from a third-party library. Both inflate
 * overloads end in bind. bind looks up each id in a fixed order and either builds the instance or
 * throws, naming the first id it could not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityFeedingManagerBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts its argument to RelativeLayout, so the layout's root
   * must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RecyclerView feedingManagerRw;

  @NonNull
  public final CardView newAddFeedBtn;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RelativeLayout titleLy;

  @NonNull
  public final TextView titleTv;

  private ActivityFeedingManagerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull RecyclerView feedingManagerRw, @NonNull CardView newAddFeedBtn,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RelativeLayout titleLy,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.feedingManagerRw = feedingManagerRw;
    this.newAddFeedBtn = newAddFeedBtn;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleLy = titleLy;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedingManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedingManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root even when attaching is left to the check
    // below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_feeding_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree carrying the six ids; it never returns a partial binding.
   */
  @NonNull
  public static ActivityFeedingManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Resource ids here are snake_case, such as back_iv, while the fields are camelCase, so
      // renaming an id in the layout must be matched in this lookup.
      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.feeding_manager_rw;
      RecyclerView feedingManagerRw = rootView.findViewById(id);
      if (feedingManagerRw == null) {
        break missingId;
      }

      id = R.id.new_add_feed_btn;
      CardView newAddFeedBtn = rootView.findViewById(id);
      if (newAddFeedBtn == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleLy;
      RelativeLayout titleLy = rootView.findViewById(id);
      if (titleLy == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the fields are filled in the same order as the
      // lookups.
      return new ActivityFeedingManagerBinding((RelativeLayout) rootView, backIv, feedingManagerRw,
          newAddFeedBtn, smartRefreshLayout, titleLy, titleTv);
    }
    // id still holds the value assigned just before the failed lookup, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
