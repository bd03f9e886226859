/*
 * Binds layout_small_order_info, a LinearLayout with fourteen children: seven TextViews, two
 * ImageButtons, four RelativeLayouts and an OrderDeskMealView. bind resolves all fourteen by ID in
 * one fixed sequence and passes them to the private constructor in that same order. Adding a view
 * therefore means adding a lookup block, a field, a constructor parameter and an argument, each in
 * a matching position. The first ID not found ends the sequence and the exception names it; later
 * IDs are never looked up.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.OrderDeskMealView;

public final class LayoutSmallOrderInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView addressDistanceTv;

    @NonNull
    public final TextView addressTitleTv;

    @NonNull
    public final TextView addressTv;

    /**
     * Declared as ImageButton, so the view with this ID must be an ImageButton or a subclass; any
     * other type makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final ImageButton customerVipIv;

    @NonNull
    public final TextView deliverTmTitleTv;

    @NonNull
    public final TextView deliverTmTv;

    /**
     * The field name differs from its resource ID, which is R.id.order_desk_meal_view; that ID is
     * the one to look for in the layout.
     */
    @NonNull
    public final OrderDeskMealView orderDeskMealView;

    @NonNull
    public final RelativeLayout phoneRl;

    @NonNull
    public final RelativeLayout siteRl;

    @NonNull
    public final RelativeLayout takeOutRl;

    @NonNull
    public final RelativeLayout timeRl;

    @NonNull
    public final TextView userNameTv;

    @NonNull
    public final ImageButton userPhoneBtn;

    @NonNull
    public final TextView userPhoneTv;

    /**
     * Parameter order must match the argument order in bind. Several parameters share the type
     * TextView or RelativeLayout, so swapping two of them would still compile but bind the wrong
     * views.
     */
    private LayoutSmallOrderInfoBinding(@NonNull LinearLayout rootView,
            @NonNull TextView addressDistanceTv, @NonNull TextView addressTitleTv,
            @NonNull TextView addressTv, @NonNull ImageButton customerVipIv,
            @NonNull TextView deliverTmTitleTv, @NonNull TextView deliverTmTv,
            @NonNull OrderDeskMealView orderDeskMealView, @NonNull RelativeLayout phoneRl,
            @NonNull RelativeLayout siteRl, @NonNull RelativeLayout takeOutRl,
            @NonNull RelativeLayout timeRl, @NonNull TextView userNameTv,
            @NonNull ImageButton userPhoneBtn, @NonNull TextView userPhoneTv) {
        this.rootView = rootView;
        this.addressDistanceTv = addressDistanceTv;
        this.addressTitleTv = addressTitleTv;
        this.addressTv = addressTv;
        this.customerVipIv = customerVipIv;
        this.deliverTmTitleTv = deliverTmTitleTv;
        this.deliverTmTv = deliverTmTv;
        this.orderDeskMealView = orderDeskMealView;
        this.phoneRl = phoneRl;
        this.siteRl = siteRl;
        this.takeOutRl = takeOutRl;
        this.timeRl = timeRl;
        this.userNameTv = userNameTv;
        this.userPhoneBtn = userPhoneBtn;
        this.userPhoneTv = userPhoneTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSmallOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSmallOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the result is the layout root. A non-null parent
        // only provides layout params, and addView below needs parent non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_small_order_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSmallOrderInfoBinding bind(@NonNull View rootView) {
        // Tracks the ID of the current lookup, so after a break it names the missing view. For
        // example, if the first six resolve and order_desk_meal_view does not, the message carries
        // that name, and phoneRl through userPhoneTv are never searched.
        int id;
        missingId: {
            id = R.id.addressDistanceTv;
            TextView addressDistanceTv = rootView.findViewById(id);
            if (addressDistanceTv == null) {
                break missingId;
            }

            id = R.id.addressTitleTv;
            TextView addressTitleTv = rootView.findViewById(id);
            if (addressTitleTv == null) {
                break missingId;
            }

            id = R.id.addressTv;
            TextView addressTv = rootView.findViewById(id);
            if (addressTv == null) {
                break missingId;
            }

            id = R.id.customerVipIv;
            ImageButton customerVipIv = rootView.findViewById(id);
            if (customerVipIv == null) {
                break missingId;
            }

            id = R.id.deliverTmTitleTv;
            TextView deliverTmTitleTv = rootView.findViewById(id);
            if (deliverTmTitleTv == null) {
                break missingId;
            }

            id = R.id.deliverTmTv;
            TextView deliverTmTv = rootView.findViewById(id);
            if (deliverTmTv == null) {
                break missingId;
            }

            id = R.id.order_desk_meal_view;
            OrderDeskMealView orderDeskMealView = rootView.findViewById(id);
            if (orderDeskMealView == null) {
                break missingId;
            }

            id = R.id.phoneRl;
            RelativeLayout phoneRl = rootView.findViewById(id);
            if (phoneRl == null) {
                break missingId;
            }

            id = R.id.siteRl;
            RelativeLayout siteRl = rootView.findViewById(id);
            if (siteRl == null) {
                break missingId;
            }

            id = R.id.takeOutRl;
            RelativeLayout takeOutRl = rootView.findViewById(id);
            if (takeOutRl == null) {
                break missingId;
            }

            id = R.id.timeRl;
            RelativeLayout timeRl = rootView.findViewById(id);
            if (timeRl == null) {
                break missingId;
            }

            id = R.id.userNameTv;
            TextView userNameTv = rootView.findViewById(id);
            if (userNameTv == null) {
                break missingId;
            }

            id = R.id.userPhoneBtn;
            ImageButton userPhoneBtn = rootView.findViewById(id);
            if (userPhoneBtn == null) {
                break missingId;
            }

            id = R.id.userPhoneTv;
            TextView userPhoneTv = rootView.findViewById(id);
            if (userPhoneTv == null) {
                break missingId;
            }

            // The cast requires the view given to bind to be a LinearLayout; any other root type
            // throws ClassCastException even after every child was found.
            return new LayoutSmallOrderInfoBinding((LinearLayout) rootView, addressDistanceTv,
                    addressTitleTv, addressTv, customerVipIv, deliverTmTitleTv, deliverTmTv,
                    orderDeskMealView, phoneRl, siteRl, takeOutRl, timeRl, userNameTv, userPhoneBtn,
                    userPhoneTv);
        }
        // Reached only through a break, so id here is always one of the fourteen lookups above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
