/*
 * Gives typed access to twelve child views of the dialog_product_count layout, whose root is a
 * RelativeLayout. Both inflate overloads create the layout and pass its root to bind. bind looks
 * up each child by id in a fixed order and then builds the binding. If any child is absent it
 * stops and throws a NullPointerException that names that resource. The binding only holds final
 * references, so it stays tied to the one view tree it was built from.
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

public final class DialogProductCountBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView amtUnitTv;

    @NonNull
    public final Button cancelBtn;

    @NonNull
    public final Button confirmBtn;

    @NonNull
    public final LinearLayout discountLayout;

    @NonNull
    public final TextView discountPriceTv;

    /**
     * Typed as TitleEditView, so the view at this id must be of that class or bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final TitleEditView discountProductNumTe;

    @NonNull
    public final TextView nameTv;

    /**
     * Holds only the reference; nothing here loads or sets an image.
     */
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
     * Private, so instances come only from bind, which passes views it has already found; each
     * field is therefore non-null from the start.
     */
    private DialogProductCountBinding(@NonNull RelativeLayout rootView, @NonNull TextView amtUnitTv,
                                      @NonNull Button cancelBtn, @NonNull Button confirmBtn,
                                      @NonNull LinearLayout discountLayout, @NonNull TextView discountPriceTv,
                                      @NonNull TitleEditView discountProductNumTe, @NonNull TextView nameTv,
                                      @NonNull ImageView picIv, @NonNull TextView priceTv,
                                      @NonNull RelativeLayout productInfoLayout, @NonNull TextView productNoTv,
                                      @NonNull RelativeLayout productPriceLayout) {
        this.rootView = rootView;
        this.amtUnitTv = amtUnitTv;
        this.cancelBtn = cancelBtn;
        this.confirmBtn = confirmBtn;
        this.discountLayout = discountLayout;
        this.discountPriceTv = discountPriceTv;
        this.discountProductNumTe = discountProductNumTe;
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
    public static DialogProductCountBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout parameters from, so the root's
        // layout_ attributes are ignored until the root is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProductCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Attach is always false, so the parent only supplies layout parameters here; when
        // attachToParent is true the root is added by hand, and a null parent then throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_product_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProductCountBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Labeled block: any failed lookup breaks past the return to the code that reports the
        // error, with id holding the resource that failed.
        missingId: {
            id = R.id.amtUnitTv;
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
            // The generic findViewById casts its result on assignment; a view of another class at
            // this id throws ClassCastException here rather than the missing-view error.
            TitleEditView discountProductNumTe = rootView.findViewById(id);
            if (discountProductNumTe == null) {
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

            // Throws ClassCastException if the view passed in is not a RelativeLayout, for example
            // a child view instead of the layout root.
            return new DialogProductCountBinding((RelativeLayout) rootView, amtUnitTv, cancelBtn, confirmBtn,
                    discountLayout, discountPriceTv, discountProductNumTe, nameTv, picIv, priceTv, productInfoLayout,
                    productNoTv, productPriceLayout);
        }
        // For example, if amtUnitTv through priceTv resolve but productInfoLayout does not, id
        // equals R.id.productInfoLayout. productNoTv and productPriceLayout are then never
        // checked, and only productInfoLayout is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
