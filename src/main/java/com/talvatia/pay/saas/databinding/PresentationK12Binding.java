/*
 * Binds the presentation_k12 tree, a FrameLayout root with a Banner from the com.youth.banner
 * library and an ImageView. inflate creates the tree, optionally attaches it to a parent, and
 * always finishes in bind. bind requires both ids and returns a holder whose three references
 * never change afterwards.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.youth.banner.Banner;

public final class PresentationK12Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Banner bannerView;

    @NonNull
    public final ImageView imageIv;

    private PresentationK12Binding(@NonNull FrameLayout rootView, @NonNull Banner bannerView,
            @NonNull ImageView imageIv) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.imageIv = imageIv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PresentationK12Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PresentationK12Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater compute layout params for
        // that parent without attaching. The conditional addView below does the attaching and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.presentation_k12, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PresentationK12Binding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the lookup just tried. A break therefore names bannerView when
        // both views are absent, and imageIv only when bannerView was found.
        missingId: {
            id = R.id.bannerView;
            Banner bannerView = rootView.findViewById(id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.imageIv;
            ImageView imageIv = rootView.findViewById(id);
            if (imageIv == null) {
                break missingId;
            }

            // The root is cast without checking, so a non-FrameLayout root gives
            // ClassCastException once both lookups pass.
            return new PresentationK12Binding((FrameLayout) rootView, bannerView, imageIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
