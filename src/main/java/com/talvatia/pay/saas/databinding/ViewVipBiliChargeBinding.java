/*
 * Holds typed references for the view_vip_bili_charge tree: a LinearLayout root holding an
 * EditText and three TextViews. inflate creates the tree and passes it straight to bind. bind can
 * also take a tree built elsewhere. bind resolves the four children in field order; only when all
 * are present does it cast the root and call the private constructor.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ViewVipBiliChargeBinding implements ViewBinding {
    /**
     * The LinearLayout returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText biliInputEt;

    @NonNull
    public final TextView giveAmtTxt;

    @NonNull
    public final TextView giveMoneySulTv;

    @NonNull
    public final TextView givePointSulTv;

    private ViewVipBiliChargeBinding(@NonNull LinearLayout rootView, @NonNull EditText biliInputEt,
            @NonNull TextView giveAmtTxt, @NonNull TextView giveMoneySulTv, @NonNull TextView givePointSulTv) {
        this.rootView = rootView;
        this.biliInputEt = biliInputEt;
        this.giveAmtTxt = giveAmtTxt;
        this.giveMoneySulTv = giveMoneySulTv;
        this.givePointSulTv = givePointSulTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVipBiliChargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVipBiliChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is asked not to attach, which keeps the returned view as the layout's own
        // root. Attaching then happens manually, and needs a non-null parent.
        View root = inflater.inflate(R.layout.view_vip_bili_charge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVipBiliChargeBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.biliInputEt;
            EditText biliInputEt = rootView.findViewById(id);
            if (biliInputEt == null) {
                break missingId;
            }

            id = R.id.giveAmtTxt;
            TextView giveAmtTxt = rootView.findViewById(id);
            if (giveAmtTxt == null) {
                break missingId;
            }

            id = R.id.giveMoneySulTv;
            TextView giveMoneySulTv = rootView.findViewById(id);
            if (giveMoneySulTv == null) {
                break missingId;
            }

            id = R.id.givePointSulTv;
            TextView givePointSulTv = rootView.findViewById(id);
            if (givePointSulTv == null) {
                break missingId;
            }

            // If the root is not a LinearLayout, this cast throws ClassCastException even though
            // every child was found.
            return new ViewVipBiliChargeBinding((LinearLayout) rootView, biliInputEt, giveAmtTxt, giveMoneySulTv,
                    givePointSulTv);
        }
        // For example, if biliInputEt and giveAmtTxt are found but giveMoneySulTv is not, id holds
        // R.id.giveMoneySulTv. givePointSulTv is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
