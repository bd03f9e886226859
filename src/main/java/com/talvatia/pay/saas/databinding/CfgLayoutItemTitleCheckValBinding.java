/*
 * Binds R.layout.cfg_layout_item_title_check_val, a LinearLayout root holding one EditItemView
 * under R.id.item_title_check_val. Both inflate overloads end in bind. bind returns a binding only
 * when that view exists, and otherwise throws with its resource name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.EditItemView;

public final class CfgLayoutItemTitleCheckValBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Must be an EditItemView in the layout, or assigning the result of findViewById throws
     * ClassCastException.
     */
    @NonNull
    public final EditItemView itemTitleCheckVal;

    private CfgLayoutItemTitleCheckValBinding(@NonNull LinearLayout rootView,
            @NonNull EditItemView itemTitleCheckVal) {
        this.rootView = rootView;
        this.itemTitleCheckVal = itemTitleCheckVal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CfgLayoutItemTitleCheckValBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CfgLayoutItemTitleCheckValBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root; a non-null parent only decides which layout
        // parameters the root gets.
        View root = inflater.inflate(R.layout.cfg_layout_item_title_check_val, parent, false);
        // Precondition: parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CfgLayoutItemTitleCheckValBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.item_title_check_val;
            EditItemView itemTitleCheckVal = rootView.findViewById(id);
            if (itemTitleCheckVal == null) {
                break missingId;
            }

            // The root is cast only after the lookup succeeds, so a root that is not a
            // LinearLayout fails here.
            return new CfgLayoutItemTitleCheckValBinding((LinearLayout) rootView, itemTitleCheckVal);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
