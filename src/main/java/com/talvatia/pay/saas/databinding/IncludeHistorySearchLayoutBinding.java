/*
 * Binds the include_history_search_layout layout: a LinearLayout root with three required
 * children, a Spinner, an EditText and an ImageView. inflate builds the tree and passes it to
 * bind, or bind can be called directly on an existing root view. bind checks the three ids in
 * order and throws with the name of the first missing one.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class IncludeHistorySearchLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Spinner orderStatusSpinner;
    @NonNull
    public final EditText searchEt;
    @NonNull
    public final ImageView searchIvDelete;

    /**
     * Stores the three children found by bind, each already checked for null.
     */
    private IncludeHistorySearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull Spinner orderStatusSpinner,
                                              @NonNull EditText searchEt, @NonNull ImageView searchIvDelete) {
        this.rootView = rootView;
        this.orderStatusSpinner = orderStatusSpinner;
        this.searchEt = searchEt;
        this.searchIvDelete = searchIvDelete;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncludeHistorySearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeHistorySearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params, and with attachToParent true it must be non-null.
        View root = inflater.inflate(R.layout.include_history_search_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order orderStatusSpinner, search_et, search_iv_delete. If search_et is
     * missing, the message names it and search_iv_delete is never looked up. The LinearLayout cast
     * of the root happens only after all three succeed.
     */
    public static IncludeHistorySearchLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.orderStatusSpinner;
            Spinner orderStatusSpinner = rootView.findViewById(id);
            if (orderStatusSpinner == null) {
                break missingId;
            }

            id = R.id.search_et;
            EditText searchEt = rootView.findViewById(id);
            if (searchEt == null) {
                break missingId;
            }

            id = R.id.search_iv_delete;
            ImageView searchIvDelete = rootView.findViewById(id);
            if (searchIvDelete == null) {
                break missingId;
            }

            return new IncludeHistorySearchLayoutBinding((LinearLayout) rootView, orderStatusSpinner,
                    searchEt, searchIvDelete);
        }
        // The message carries the resource name of the failed id, not its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
