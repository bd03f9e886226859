/*
 * Binds the activity_tm_card_list layout, with a RelativeLayout root, to four typed children:
 * btnFl, cardListView, sumbitBtn and titleBaseView. inflate creates the view tree and passes it to
 * bind, which finds each child by id once and throws a NullPointerException naming any id it
 * cannot find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;
import com.talvatia.pay.saas.views.vip.VipTimesCardListView;

public final class ActivityTmCardListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout btnFl;

  @NonNull
  public final VipTimesCardListView cardListView;

  @NonNull
  public final TextView sumbitBtn;

  @NonNull
  public final TitleBarView titleBaseView;

  /**
   * Private; bind calls it only after all four lookups returned non-null views.
   */
  private ActivityTmCardListBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout btnFl,
      @NonNull VipTimesCardListView cardListView, @NonNull TextView sumbitBtn,
      @NonNull TitleBarView titleBaseView) {
    this.rootView = rootView;
    this.btnFl = btnFl;
    this.cardListView = cardListView;
    this.sumbitBtn = sumbitBtn;
    this.titleBaseView = titleBaseView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTmCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTmCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_tm_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTmCardListBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // The first lookup to return null ends the block; if cardListView is absent, id stays
    // R.id.cardListView and sumbitBtn and titleBaseView are never searched for.
    missingId: {
      id = R.id.btnFl;
      FrameLayout btnFl = rootView.findViewById(id);
      if (btnFl == null) {
        break missingId;
      }

      id = R.id.cardListView;
      VipTimesCardListView cardListView = rootView.findViewById(id);
      if (cardListView == null) {
        break missingId;
      }

      id = R.id.sumbitBtn;
      TextView sumbitBtn = rootView.findViewById(id);
      if (sumbitBtn == null) {
        break missingId;
      }

      id = R.id.titleBaseView;
      TitleBarView titleBaseView = rootView.findViewById(id);
      if (titleBaseView == null) {
        break missingId;
      }

      // Requires a RelativeLayout root, otherwise ClassCastException.
      return new ActivityTmCardListBinding((RelativeLayout) rootView, btnFl, cardListView,
          sumbitBtn, titleBaseView);
    }
    // The id's numeric value is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
