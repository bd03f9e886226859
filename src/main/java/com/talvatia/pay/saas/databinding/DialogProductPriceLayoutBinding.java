/*
 * Binds the views of the dialog_product_price_layout to typed final fields. inflate builds the
 * view tree and hands its root to bind, which resolves each child id under that root and
 * constructs the object only when all of them exist. The fields match DialogProductDiscountBinding
 * except that discountProductNumTe, dishGivingTv, otherEt and typeSp are absent, so code shared
 * between the two dialogs cannot rely on those views here. A missing child stops bind at the first
 * absent id and raises an exception that names it.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleEditView;

public final class DialogProductPriceLayoutBinding implements ViewBinding {
    /**
     * Private root of the tree; every public field refers to a view found under it by bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView amtUnitTv;

    @NonNull
    public final Button cancelBtn;

    @NonNull
    public final Button confirmBtn;

    @NonNull
    public final TitleEditView discountAmtTe;

    @NonNull
    public final TextView discountInfoTv;

    @NonNull
    public final LinearLayout discountLayout;

    @NonNull
    public final TextView discountPriceTv;

    @NonNull
    public final TitleEditView discountTe;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final ImageView picIv;

    @NonNull
    public final TextView priceTv;

    @NonNull
    public final RelativeLayout productInfoLayout;

    @NonNull
    public final TextView productNoTv;

    @NonNull
    public final RelativeLayout productPriceLayout;

    /**
     * Reached only from bind, after every view has been found, so no field is ever null.
     */
    private DialogProductPriceLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView amtUnitTv,
            @NonNull Button cancelBtn, @NonNull Button confirmBtn, @NonNull TitleEditView discountAmtTe,
            @NonNull TextView discountInfoTv, @NonNull LinearLayout discountLayout,
            @NonNull TextView discountPriceTv, @NonNull TitleEditView discountTe, @NonNull TextView nameTv,
            @NonNull ImageView picIv, @NonNull TextView priceTv, @NonNull RelativeLayout productInfoLayout,
            @NonNull TextView productNoTv, @NonNull RelativeLayout productPriceLayout) {
        this.rootView = rootView;
        this.amtUnitTv = amtUnitTv;
        this.cancelBtn = cancelBtn;
        this.confirmBtn = confirmBtn;
        this.discountAmtTe = discountAmtTe;
        this.discountInfoTv = discountInfoTv;
        this.discountLayout = discountLayout;
        this.discountPriceTv = discountPriceTv;
        this.discountTe = discountTe;
        this.nameTv = nameTv;
        this.picIv = picIv;
        this.priceTv = priceTv;
        this.productInfoLayout = productInfoLayout;
        this.productNoTv = productNoTv;
        this.productPriceLayout = productPriceLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProductPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so no LayoutParams are built for the root during inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProductPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view the layout root; the parent, when
        // given, only decides the root's LayoutParams type.
        View root = inflater.inflate(R.layout.dialog_product_price_layout, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProductPriceLayoutBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be named in the exception.
        int id;
        // Any break leaves this block without reaching the return, falling through to the
        // exception code below it.
        missingId: {
            id = R.id.amtUnitTv;
            // The generic findViewById result is cast on assignment, so a view of the wrong class
            // fails with ClassCastException rather than a null check.
            TextView amtUnitTv = rootView.findViewById(id);
            if (amtUnitTv == null) {
                break missingId;
            }

            id = R.id.cancelBtn;
            Button cancelBtn = rootView.findViewById(id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.confirmBtn;
            Button confirmBtn = rootView.findViewById(id);
            if (confirmBtn == null) {
                break missingId;
            }

            // discountAmtTe and discountTe must be TitleEditView or a subclass of it for their
            // casts to succeed.
            id = R.id.discountAmtTe;
            TitleEditView discountAmtTe = rootView.findViewById(id);
            if (discountAmtTe == null) {
                break missingId;
            }

            id = R.id.discountInfoTv;
            TextView discountInfoTv = rootView.findViewById(id);
            if (discountInfoTv == null) {
                break missingId;
            }

            id = R.id.discountLayout;
            LinearLayout discountLayout = rootView.findViewById(id);
            if (discountLayout == null) {
                break missingId;
            }

            id = R.id.discountPriceTv;
            TextView discountPriceTv = rootView.findViewById(id);
            if (discountPriceTv == null) {
                break missingId;
            }

            id = R.id.discountTe;
            TitleEditView discountTe = rootView.findViewById(id);
            if (discountTe == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = rootView.findViewById(id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.picIv;
            ImageView picIv = rootView.findViewById(id);
            if (picIv == null) {
                break missingId;
            }

            id = R.id.priceTv;
            TextView priceTv = rootView.findViewById(id);
            if (priceTv == null) {
                break missingId;
            }

            id = R.id.productInfoLayout;
            RelativeLayout productInfoLayout = rootView.findViewById(id);
            if (productInfoLayout == null) {
                break missingId;
            }

            id = R.id.productNoTv;
            TextView productNoTv = rootView.findViewById(id);
            if (productNoTv == null) {
                break missingId;
            }

            id = R.id.productPriceLayout;
            RelativeLayout productPriceLayout = rootView.findViewById(id);
            if (productPriceLayout == null) {
                break missingId;
            }

            // The root cast happens only once all views are found; a root that is not a
            // RelativeLayout throws ClassCastException here.
            return new DialogProductPriceLayoutBinding((RelativeLayout) rootView, amtUnitTv, cancelBtn, confirmBtn,
                    discountAmtTe, discountInfoTv, discountLayout, discountPriceTv, discountTe, nameTv, picIv, priceTv,
                    productInfoLayout, productNoTv, productPriceLayout);
        }
        // id holds the constant of the failed lookup, and getResourceName gives its readable
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
