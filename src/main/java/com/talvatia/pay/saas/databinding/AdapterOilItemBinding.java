/*
 * Gives typed access to R.layout.adapter_oil_item, a layout whose root is a RelativeLayout holding
 * three TextViews. Both inflate overloads inflate the layout and pass its root to bind. bind looks
 * up title1Tv, title2Tv and title3Tv in that order and throws with the id of the first one that is
 * missing.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class AdapterOilItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView; bind takes it from the root itself rather than by an id lookup, so
     * it can never be reported as missing.
     */
    @NonNull
    public final RelativeLayout multidropRl;

    @NonNull
    public final TextView title1Tv;

    @NonNull
    public final TextView title2Tv;

    @NonNull
    public final TextView title3Tv;

    private AdapterOilItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout multidropRl, @NonNull TextView title1Tv,
            @NonNull TextView title2Tv, @NonNull TextView title3Tv) {
        this.rootView = rootView;
        this.multidropRl = multidropRl;
        this.title1Tv = title1Tv;
        this.title2Tv = title2Tv;
        this.title3Tv = title3Tv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterOilItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterOilItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never attached during inflation, so what comes back is always the
        // RelativeLayout root, and a non-null parent only shapes its layout parameters.
        View root = inflater.inflate(R.layout.adapter_oil_item, parent, false);
        // Precondition: parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterOilItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root of another type throws
            // ClassCastException at once, before any title lookup runs.
            RelativeLayout multidropRl = (RelativeLayout) rootView;

            id = R.id.title1Tv;
            TextView title1Tv = rootView.findViewById(id);
            if (title1Tv == null) {
                break missingId;
            }

            id = R.id.title2Tv;
            TextView title2Tv = rootView.findViewById(id);
            if (title2Tv == null) {
                break missingId;
            }

            id = R.id.title3Tv;
            TextView title3Tv = rootView.findViewById(id);
            if (title3Tv == null) {
                break missingId;
            }

            return new AdapterOilItemBinding((RelativeLayout) rootView, multidropRl, title1Tv,
                    title2Tv, title3Tv);
        }
        // id holds whichever title id failed last, for example R.id.title2Tv when title1Tv exists
        // but title2Tv does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
