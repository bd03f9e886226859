/*
 * Wraps the fragment_view_view layout, whose FrameLayout root must contain one CordovaView under
 * the corovaView id. inflate creates the tree and bind resolves that single id, then returns a
 * binding or throws with the id's resource name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.webView.CordovaView;

public final class FragmentViewViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final CordovaView corovaView;

    private FragmentViewViewBinding(@NonNull FrameLayout rootView, @NonNull CordovaView corovaView) {
        this.rootView = rootView;
        this.corovaView = corovaView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentViewViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentViewViewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; with attachToParent true it must be non-null for
        // addView.
        View root = inflater.inflate(R.layout.fragment_view_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With a single lookup, the labeled block has one exit to the error lines, and the FrameLayout
     * cast runs only after the view is found.
     */
    public static FragmentViewViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.corovaView;
            CordovaView corovaView = rootView.findViewById(id);
            if (corovaView == null) {
                break missingId;
            }

            return new FragmentViewViewBinding((FrameLayout) rootView, corovaView);
        }
        // Reached only when corovaView is absent, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
