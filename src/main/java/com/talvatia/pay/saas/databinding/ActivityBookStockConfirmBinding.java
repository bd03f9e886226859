/*
 * Binds the activity_book_stock_confirm layout to typed, final fields so callers reach each view
 * without looking it up themselves. Both inflate overloads build the view tree and hand its root
 * to bind. bind finds every required id in turn, and either throws on the first absent one or
 * passes all the views to the private constructor. The fields are assigned once and never change.
 * getRoot returns the RelativeLayout at the top of the same tree the fields point into.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.EditItemView;
import com.talvatia.pay.saas.views.StockProductListView;
import com.talvatia.pay.saas.views.TitleBarView;
import com.talvatia.pay.saas.views.UploadPicView;

/**
 * Each instance describes one inflated tree; two inflations give two bindings whose fields point
 * at different view objects.
 */
public final class ActivityBookStockConfirmBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed only through getRoot; it is typed
     * RelativeLayout because bind casts the root to that class before construction.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView addImgIv;

    @NonNull
    public final TextView addProductBtn;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final EditItemView inStockTimeEI;

    /**
     * Unlike the other fields, whose names match their ids exactly, this one is the camel-case
     * form of the id include_title_bar_layout.
     */
    @NonNull
    public final TitleBarView includeTitleBarLayout;

    @NonNull
    public final EditText prePriceEt;

    @NonNull
    public final TextView productTotalAmtTv;

    @NonNull
    public final TextView productTotalTv;

    @NonNull
    public final EditItemView remarkEI;

    @NonNull
    public final EditText reviceAdrrEt;

    @NonNull
    public final TextView reviceAdrrTitleTv;

    @NonNull
    public final EditText revicePhoneEt;

    @NonNull
    public final RelativeLayout revicePhoneRl;

    @NonNull
    public final TextView revicePhoneTitleTv;

    @NonNull
    public final EditItemView shopBusEI;

    @NonNull
    public final EditItemView shopNameEI;

    @NonNull
    public final StockProductListView stockListView;

    @NonNull
    public final TextView submitBtn;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final LinearLayout topLy;

    /**
     * The five UploadPicView fields map one to one onto the ids uploadImg1 through uploadImg5, and
     * bind checks each of them separately, so any one missing stops the binding.
     */
    @NonNull
    public final UploadPicView uploadImg1;

    @NonNull
    public final UploadPicView uploadImg2;

    @NonNull
    public final UploadPicView uploadImg3;

    @NonNull
    public final UploadPicView uploadImg4;

    @NonNull
    public final UploadPicView uploadImg5;

    /**
     * Private, so bind is the only path to an instance; it stores each argument as given and
     * checks nothing, relying on bind having already rejected nulls.
     */
    private ActivityBookStockConfirmBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView addImgIv,
            @NonNull TextView addProductBtn,
            @NonNull LinearLayout bottomLayout,
            @NonNull EditItemView inStockTimeEI,
            @NonNull TitleBarView includeTitleBarLayout,
            @NonNull EditText prePriceEt,
            @NonNull TextView productTotalAmtTv,
            @NonNull TextView productTotalTv,
            @NonNull EditItemView remarkEI,
            @NonNull EditText reviceAdrrEt,
            @NonNull TextView reviceAdrrTitleTv,
            @NonNull EditText revicePhoneEt,
            @NonNull RelativeLayout revicePhoneRl,
            @NonNull TextView revicePhoneTitleTv,
            @NonNull EditItemView shopBusEI,
            @NonNull EditItemView shopNameEI,
            @NonNull StockProductListView stockListView,
            @NonNull TextView submitBtn,
            @NonNull TextView title,
            @NonNull TextView titleTv,
            @NonNull LinearLayout topLy,
            @NonNull UploadPicView uploadImg1,
            @NonNull UploadPicView uploadImg2,
            @NonNull UploadPicView uploadImg3,
            @NonNull UploadPicView uploadImg4,
            @NonNull UploadPicView uploadImg5) {
        this.rootView = rootView;
        this.addImgIv = addImgIv;
        this.addProductBtn = addProductBtn;
        this.bottomLayout = bottomLayout;
        this.inStockTimeEI = inStockTimeEI;
        this.includeTitleBarLayout = includeTitleBarLayout;
        this.prePriceEt = prePriceEt;
        this.productTotalAmtTv = productTotalAmtTv;
        this.productTotalTv = productTotalTv;
        this.remarkEI = remarkEI;
        this.reviceAdrrEt = reviceAdrrEt;
        this.reviceAdrrTitleTv = reviceAdrrTitleTv;
        this.revicePhoneEt = revicePhoneEt;
        this.revicePhoneRl = revicePhoneRl;
        this.revicePhoneTitleTv = revicePhoneTitleTv;
        this.shopBusEI = shopBusEI;
        this.shopNameEI = shopNameEI;
        this.stockListView = stockListView;
        this.submitBtn = submitBtn;
        this.title = title;
        this.titleTv = titleTv;
        this.topLy = topLy;
        this.uploadImg1 = uploadImg1;
        this.uploadImg2 = uploadImg2;
        this.uploadImg3 = uploadImg3;
        this.uploadImg4 = uploadImg4;
        this.uploadImg5 = uploadImg5;
    }

    /**
     * Narrows the View return of ViewBinding.getRoot to RelativeLayout, so callers can use layout
     * methods on the root without a cast.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent the inflater cannot build layout
     * params for the root, so its layout_ attributes from the XML are dropped and nothing is
     * attached.
     */
    @NonNull
    public static ActivityBookStockConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBookStockConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; passing parent still lets it create matching
        // layout params for the root, and attaching is left to the step below.
        View root = inflater.inflate(R.layout.activity_book_stock_confirm, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the add, so if a view is missing the exception is thrown with the root
        // already inside parent.
        return bind(root);
    }

    /**
     * findViewById searches rootView itself and all its descendants and returns the first match.
     * Its generic result is cast to each local's declared type, so a view with the right id but
     * the wrong class throws ClassCastException at that assignment instead of reaching the
     * missing-id path.
     */
    @NonNull
    public static ActivityBookStockConfirmBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // A labelled block rather than a loop: each failed check runs break missingId, jumping
        // straight past the return to the throw with id still holding the id just tried; success
        // leaves only through the return.
        missingId: {
            // The checks run in this fixed order, so when several views are absent only the first
            // in the list is reported; if addImgIv and submitBtn were both missing, the message
            // would name addImgIv.
            id = R.id.addImgIv;
            ImageView addImgIv = rootView.findViewById(id);
            if (addImgIv == null) {
                break missingId;
            }

            id = R.id.addProductBtn;
            TextView addProductBtn = rootView.findViewById(id);
            if (addProductBtn == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            LinearLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.inStockTimeEI;
            EditItemView inStockTimeEI = rootView.findViewById(id);
            if (inStockTimeEI == null) {
                break missingId;
            }

            // The id used here is include_title_bar_layout, so that is the name an error message
            // would show for this view, not the field name.
            id = R.id.include_title_bar_layout;
            TitleBarView includeTitleBarLayout = rootView.findViewById(id);
            if (includeTitleBarLayout == null) {
                break missingId;
            }

            id = R.id.prePriceEt;
            EditText prePriceEt = rootView.findViewById(id);
            if (prePriceEt == null) {
                break missingId;
            }

            id = R.id.productTotalAmtTv;
            TextView productTotalAmtTv = rootView.findViewById(id);
            if (productTotalAmtTv == null) {
                break missingId;
            }

            id = R.id.productTotalTv;
            TextView productTotalTv = rootView.findViewById(id);
            if (productTotalTv == null) {
                break missingId;
            }

            id = R.id.remarkEI;
            EditItemView remarkEI = rootView.findViewById(id);
            if (remarkEI == null) {
                break missingId;
            }

            id = R.id.reviceAdrrEt;
            EditText reviceAdrrEt = rootView.findViewById(id);
            if (reviceAdrrEt == null) {
                break missingId;
            }

            id = R.id.reviceAdrrTitleTv;
            TextView reviceAdrrTitleTv = rootView.findViewById(id);
            if (reviceAdrrTitleTv == null) {
                break missingId;
            }

            id = R.id.revicePhoneEt;
            EditText revicePhoneEt = rootView.findViewById(id);
            if (revicePhoneEt == null) {
                break missingId;
            }

            id = R.id.revicePhoneRl;
            RelativeLayout revicePhoneRl = rootView.findViewById(id);
            if (revicePhoneRl == null) {
                break missingId;
            }

            id = R.id.revicePhoneTitleTv;
            TextView revicePhoneTitleTv = rootView.findViewById(id);
            if (revicePhoneTitleTv == null) {
                break missingId;
            }

            id = R.id.shopBusEI;
            EditItemView shopBusEI = rootView.findViewById(id);
            if (shopBusEI == null) {
                break missingId;
            }

            id = R.id.shopNameEI;
            EditItemView shopNameEI = rootView.findViewById(id);
            if (shopNameEI == null) {
                break missingId;
            }

            id = R.id.stockListView;
            StockProductListView stockListView = rootView.findViewById(id);
            if (stockListView == null) {
                break missingId;
            }

            id = R.id.submitBtn;
            TextView submitBtn = rootView.findViewById(id);
            if (submitBtn == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.topLy;
            LinearLayout topLy = rootView.findViewById(id);
            if (topLy == null) {
                break missingId;
            }

            id = R.id.uploadImg1;
            UploadPicView uploadImg1 = rootView.findViewById(id);
            if (uploadImg1 == null) {
                break missingId;
            }

            id = R.id.uploadImg2;
            UploadPicView uploadImg2 = rootView.findViewById(id);
            if (uploadImg2 == null) {
                break missingId;
            }

            id = R.id.uploadImg3;
            UploadPicView uploadImg3 = rootView.findViewById(id);
            if (uploadImg3 == null) {
                break missingId;
            }

            id = R.id.uploadImg4;
            UploadPicView uploadImg4 = rootView.findViewById(id);
            if (uploadImg4 == null) {
                break missingId;
            }

            id = R.id.uploadImg5;
            UploadPicView uploadImg5 = rootView.findViewById(id);
            if (uploadImg5 == null) {
                break missingId;
            }

            // The cast runs only after every lookup has succeeded, and it throws
            // ClassCastException if rootView is not a RelativeLayout, even though all the child
            // views were found.
            return new ActivityBookStockConfirmBinding((RelativeLayout) rootView, addImgIv, addProductBtn,
                    bottomLayout, inStockTimeEI, includeTitleBarLayout, prePriceEt, productTotalAmtTv,
                    productTotalTv, remarkEI, reviceAdrrEt, reviceAdrrTitleTv, revicePhoneEt, revicePhoneRl,
                    revicePhoneTitleTv, shopBusEI, shopNameEI, stockListView, submitBtn, title, titleTv,
                    topLy, uploadImg1, uploadImg2, uploadImg3, uploadImg4, uploadImg5);
        }
        // getResourceName turns the numeric id into its full name, package:type/entry, so the
        // message names the view instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is returned on this path; views already found are dropped, and the caller sees
        // an unchecked exception that no declared throws clause warns about.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
