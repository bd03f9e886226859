/*
 * Binds R.layout.cfg_layout_item_title_custom_text, a LinearLayout root holding one EditItemView
 * under R.id.item_title_custom_text_view. The inflate overloads inflate the layout and pass its
 * root to bind. bind returns a binding around that view, or throws with the missing id's resource
 * name.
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

public final class CfgLayoutItemTitleCustomTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The field name keeps the View suffix of the id item_title_custom_text_view; the view must be
     * an EditItemView, or assigning the result of findViewById throws ClassCastException.
     */
    @NonNull
    public final EditItemView itemTitleCustomTextView;

    private CfgLayoutItemTitleCustomTextBinding(@NonNull LinearLayout rootView,
            @NonNull EditItemView itemTitleCustomTextView) {
        this.rootView = rootView;
        this.itemTitleCustomTextView = itemTitleCustomTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CfgLayoutItemTitleCustomTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CfgLayoutItemTitleCustomTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached during inflation, so the View returned is always the layout's
        // LinearLayout; a non-null parent only shapes its layout parameters.
        View root = inflater.inflate(R.layout.cfg_layout_item_title_custom_text, parent, false);
        // Precondition: parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CfgLayoutItemTitleCustomTextBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.item_title_custom_text_view;
            EditItemView itemTitleCustomTextView = rootView.findViewById(id);
            if (itemTitleCustomTextView == null) {
                break missingId;
            }

            // Reached only after the lookup succeeds; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new CfgLayoutItemTitleCustomTextBinding((LinearLayout) rootView,
                    itemTitleCustomTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
