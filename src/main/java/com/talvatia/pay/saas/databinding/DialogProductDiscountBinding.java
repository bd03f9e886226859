/*
 * Holds typed references to the views of the dialog_product_discount layout, so callers reach the
 * product, price, discount and button views without searching the tree again. Both inflate
 * overloads inflate the layout and pass the new root to bind; bind can also be called on a root
 * that is already inflated. bind looks up each child id under that root in a fixed order and
 * builds the object only when all of them are found; otherwise it throws, naming the first id it
 * could not find. All fields are final and refer to views inside the tree returned by getRoot.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleEditView;

public final class DialogProductDiscountBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same object bind received, cast to
     * RelativeLayout.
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
    public final TitleEditView discountProductNumTe;

    @NonNull
    public final TitleEditView discountTe;

    @NonNull
    public final TextView dishGivingTv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final EditText otherEt;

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

    @NonNull
    public final Spinner typeSp;

    /**
     * Private, so instances come only from bind, which has already checked every argument for null
     * before calling it.
     */
    private DialogProductDiscountBinding(@NonNull RelativeLayout rootView, @NonNull TextView amtUnitTv,
            @NonNull Button cancelBtn, @NonNull Button confirmBtn, @NonNull TitleEditView discountAmtTe,
            @NonNull TextView discountInfoTv, @NonNull LinearLayout discountLayout,
            @NonNull TextView discountPriceTv, @NonNull TitleEditView discountProductNumTe,
            @NonNull TitleEditView discountTe, @NonNull TextView dishGivingTv, @NonNull TextView nameTv,
            @NonNull EditText otherEt, @NonNull ImageView picIv, @NonNull TextView priceTv,
            @NonNull RelativeLayout productInfoLayout, @NonNull TextView productNoTv,
            @NonNull RelativeLayout productPriceLayout, @NonNull Spinner typeSp) {
        this.rootView = rootView;
        this.amtUnitTv = amtUnitTv;
        this.cancelBtn = cancelBtn;
        this.confirmBtn = confirmBtn;
        this.discountAmtTe = discountAmtTe;
        this.discountInfoTv = discountInfoTv;
        this.discountLayout = discountLayout;
        this.discountPriceTv = discountPriceTv;
        this.discountProductNumTe = discountProductNumTe;
        this.discountTe = discountTe;
        this.dishGivingTv = dishGivingTv;
        this.nameTv = nameTv;
        this.otherEt = otherEt;
        this.picIv = picIv;
        this.priceTv = priceTv;
        this.productInfoLayout = productInfoLayout;
        this.productNoTv = productNoTv;
        this.productPriceLayout = productPriceLayout;
        this.typeSp = typeSp;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProductDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater builds no LayoutParams from the root's layout_
        // attributes; the caller has to supply them when it adds the view somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProductDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout root rather than the
        // parent. The parent is still passed so the root gets LayoutParams of the parent's type.
        View root = inflater.inflate(R.layout.dialog_product_discount, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null whenever attachToParent is true, or this call
            // throws NullPointerException.
            parent.addView(root);
        }
        // Both entry points end in bind, so the lookup checks and the missing-view exception are
        // the same for each.
        return bind(root);
    }

    @NonNull
    public static DialogProductDiscountBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be named in the exception.
        int id;
        // A labeled block: every failed lookup breaks out of it and skips the return, so the two
        // statements after the block run only when some view is absent.
        missingId: {
            id = R.id.amtUnitTv;
            // findViewById searches rootView and its descendants and is generic, so this
            // assignment casts the result; a view with this id but of another class throws
            // ClassCastException here instead of producing null.
            TextView amtUnitTv = rootView.findViewById(id);
            if (amtUnitTv == null) {
                break missingId;
            }

            // Lookups stop at the first miss, so if both cancelBtn and typeSp were absent, only
            // cancelBtn would be reported.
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

            id = R.id.discountProductNumTe;
            // discountProductNumTe, dishGivingTv, otherEt and typeSp are required only by this
            // binding; DialogProductPriceLayoutBinding checks the other views under the same ids
            // but not these four.
            TitleEditView discountProductNumTe = rootView.findViewById(id);
            if (discountProductNumTe == null) {
                break missingId;
            }

            id = R.id.discountTe;
            TitleEditView discountTe = rootView.findViewById(id);
            if (discountTe == null) {
                break missingId;
            }

            id = R.id.dishGivingTv;
            TextView dishGivingTv = rootView.findViewById(id);
            if (dishGivingTv == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = rootView.findViewById(id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.otherEt;
            EditText otherEt = rootView.findViewById(id);
            if (otherEt == null) {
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

            id = R.id.typeSp;
            Spinner typeSp = rootView.findViewById(id);
            if (typeSp == null) {
                break missingId;
            }

            // The root is cast only after every lookup succeeds, so a root that is not a
            // RelativeLayout but holds all the ids fails here with ClassCastException.
            return new DialogProductDiscountBinding((RelativeLayout) rootView, amtUnitTv, cancelBtn, confirmBtn,
                    discountAmtTe, discountInfoTv, discountLayout, discountPriceTv, discountProductNumTe, discountTe,
                    dishGivingTv, nameTv, otherEt, picIv, priceTv, productInfoLayout, productNoTv, productPriceLayout,
                    typeSp);
        }
        // getResourceName turns the number in id, which is still the value from the lookup that
        // broke out, into its package:type/entry name, so the message names the view rather than a
        // raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate get either a fully
        // populated binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
