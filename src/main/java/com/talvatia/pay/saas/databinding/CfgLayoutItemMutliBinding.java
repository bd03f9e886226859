/*
 * Binds R.layout.cfg_layout_item_mutli, a LinearLayout root holding five EditItemView children.
 * Both inflate overloads inflate the layout and pass its root to bind. bind looks up the five
 * children by id, checking audio, period, pic, title and video in that order, and builds the
 * binding only when all five are found. Otherwise it throws with the resource name of the first
 * one that is missing.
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

public final class CfgLayoutItemMutliBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * All five fields share the EditItemView type, so each id in the layout must point to a view
     * of that class or the lookup fails with ClassCastException.
     */
    @NonNull
    public final EditItemView itemTitleMutliAudio;

    @NonNull
    public final EditItemView itemTitleMutliPeriod;

    @NonNull
    public final EditItemView itemTitleMutliPic;

    /**
     * Found under R.id.item_title_mutli_title; the underscore ids map to the camel-case field
     * names, so a search for the id must use the underscore form.
     */
    @NonNull
    public final EditItemView itemTitleMutliTitle;

    @NonNull
    public final EditItemView itemTitleMutliVideo;

    /**
     * Private, so bind is the only way to create an instance, and every argument it passes has
     * already been checked against null.
     */
    private CfgLayoutItemMutliBinding(@NonNull LinearLayout rootView,
            @NonNull EditItemView itemTitleMutliAudio, @NonNull EditItemView itemTitleMutliPeriod,
            @NonNull EditItemView itemTitleMutliPic, @NonNull EditItemView itemTitleMutliTitle,
            @NonNull EditItemView itemTitleMutliVideo) {
        this.rootView = rootView;
        this.itemTitleMutliAudio = itemTitleMutliAudio;
        this.itemTitleMutliPeriod = itemTitleMutliPeriod;
        this.itemTitleMutliPic = itemTitleMutliPic;
        this.itemTitleMutliTitle = itemTitleMutliTitle;
        this.itemTitleMutliVideo = itemTitleMutliVideo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CfgLayoutItemMutliBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CfgLayoutItemMutliBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout parameters; the root is never attached here, so the
        // View returned is always the LinearLayout root.
        View root = inflater.inflate(R.layout.cfg_layout_item_mutli, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, because it is
        // dereferenced.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CfgLayoutItemMutliBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // Checked first, so if audio and video are both absent the exception names
            // item_title_mutli_audio.
            id = R.id.item_title_mutli_audio;
            EditItemView itemTitleMutliAudio = rootView.findViewById(id);
            if (itemTitleMutliAudio == null) {
                break missingId;
            }

            id = R.id.item_title_mutli_period;
            EditItemView itemTitleMutliPeriod = rootView.findViewById(id);
            if (itemTitleMutliPeriod == null) {
                break missingId;
            }

            id = R.id.item_title_mutli_pic;
            EditItemView itemTitleMutliPic = rootView.findViewById(id);
            if (itemTitleMutliPic == null) {
                break missingId;
            }

            id = R.id.item_title_mutli_title;
            EditItemView itemTitleMutliTitle = rootView.findViewById(id);
            if (itemTitleMutliTitle == null) {
                break missingId;
            }

            id = R.id.item_title_mutli_video;
            EditItemView itemTitleMutliVideo = rootView.findViewById(id);
            if (itemTitleMutliVideo == null) {
                break missingId;
            }

            // Reached only after all five lookups succeeded; the root is cast only now, so a root
            // that is not a LinearLayout fails after the lookups.
            return new CfgLayoutItemMutliBinding((LinearLayout) rootView, itemTitleMutliAudio,
                    itemTitleMutliPeriod, itemTitleMutliPic, itemTitleMutliTitle,
                    itemTitleMutliVideo);
        }
        // getResourceName throws Resources.NotFoundException for an id missing from the resources,
        // and otherwise returns the package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
