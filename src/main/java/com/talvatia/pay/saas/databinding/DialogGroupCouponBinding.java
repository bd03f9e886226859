/*
 * Gives typed access to the views of the dialog_group_coupon layout, whose root must be a
 * LinearLayout. Both inflate overloads end in bind, and callers that already hold an inflated tree
 * can call bind directly. bind finds every expected child by id and hands them all to the private
 * constructor in one call. The result holds only final references plus the root returned by
 * getRoot. If any expected child is absent, bind throws rather than returning a partly filled
 * binding, so any binding that exists has every field set.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

/**
 * Instances come only from bind, because the constructor is private and inflate delegates to bind;
 * no method changes a field afterwards.
 */
public final class DialogGroupCouponBinding implements ViewBinding {
    /**
     * Holds the view given to bind after the cast to LinearLayout; it stays private and is exposed
     * only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as ImageView despite its name, since bind fetches it with that type; code using it
     * must not treat it as a TextView.
     */
    @NonNull
    public final ImageView addCountTv;

    @NonNull
    public final Button cancelBtn;

    @NonNull
    public final Button cancelCouponBtn;

    @NonNull
    public final CheckBox cancelCouponCb;

    @NonNull
    public final Button cfCancelBtn;

    @NonNull
    public final Button cfSubmitBtn;

    @NonNull
    public final EditText codeEt;

    @NonNull
    public final RelativeLayout codeRL;

    @NonNull
    public final RelativeLayout confirmCodeLayout;

    @NonNull
    public final EditText countEt;

    @NonNull
    public final LinearLayout countLayout;

    @NonNull
    public final TextView couponPriceTv;

    @NonNull
    public final ImageView infoIv;

    @NonNull
    public final RelativeLayout inputCodeLayout;

    @NonNull
    public final TextView maxCountTv;

    @NonNull
    public final TextView nameTv;

    /**
     * Also an ImageView, fetched with that type in bind, the same as addCountTv.
     */
    @NonNull
    public final ImageView removeCountTv;

    @NonNull
    public final RelativeLayout resultLayout;

    @NonNull
    public final ListView resultListView;

    @NonNull
    public final LinearLayout rsBtnLayout;

    @NonNull
    public final Button rsDoneBtn;

    @NonNull
    public final TextView rsHelpTv;

    @NonNull
    public final TextView rsTotalAmtTv;

    @NonNull
    public final Button rsVerifyBtn;

    @NonNull
    public final ImageView scanCodeIv;

    @NonNull
    public final TextView selectCountTv;

    @NonNull
    public final TextView supTv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final Button verifyBtn;

    /**
     * Stores the references without checking them; bind has already rejected every null before
     * calling here, which is what lets each field carry NonNull.
     */
    private DialogGroupCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView addCountTv,
            @NonNull Button cancelBtn, @NonNull Button cancelCouponBtn, @NonNull CheckBox cancelCouponCb,
            @NonNull Button cfCancelBtn, @NonNull Button cfSubmitBtn, @NonNull EditText codeEt,
            @NonNull RelativeLayout codeRL, @NonNull RelativeLayout confirmCodeLayout, @NonNull EditText countEt,
            @NonNull LinearLayout countLayout, @NonNull TextView couponPriceTv, @NonNull ImageView infoIv,
            @NonNull RelativeLayout inputCodeLayout, @NonNull TextView maxCountTv, @NonNull TextView nameTv,
            @NonNull ImageView removeCountTv, @NonNull RelativeLayout resultLayout, @NonNull ListView resultListView,
            @NonNull LinearLayout rsBtnLayout, @NonNull Button rsDoneBtn, @NonNull TextView rsHelpTv,
            @NonNull TextView rsTotalAmtTv, @NonNull Button rsVerifyBtn, @NonNull ImageView scanCodeIv,
            @NonNull TextView selectCountTv, @NonNull TextView supTv, @NonNull TextView titleTv,
            @NonNull Button verifyBtn) {
        this.rootView = rootView;
        this.addCountTv = addCountTv;
        this.cancelBtn = cancelBtn;
        this.cancelCouponBtn = cancelCouponBtn;
        this.cancelCouponCb = cancelCouponCb;
        this.cfCancelBtn = cfCancelBtn;
        this.cfSubmitBtn = cfSubmitBtn;
        this.codeEt = codeEt;
        this.codeRL = codeRL;
        this.confirmCodeLayout = confirmCodeLayout;
        this.countEt = countEt;
        this.countLayout = countLayout;
        this.couponPriceTv = couponPriceTv;
        this.infoIv = infoIv;
        this.inputCodeLayout = inputCodeLayout;
        this.maxCountTv = maxCountTv;
        this.nameTv = nameTv;
        this.removeCountTv = removeCountTv;
        this.resultLayout = resultLayout;
        this.resultListView = resultListView;
        this.rsBtnLayout = rsBtnLayout;
        this.rsDoneBtn = rsDoneBtn;
        this.rsHelpTv = rsHelpTv;
        this.rsTotalAmtTv = rsTotalAmtTv;
        this.rsVerifyBtn = rsVerifyBtn;
        this.scanCodeIv = scanCodeIv;
        this.selectCountTv = selectCountTv;
        this.supTv = supTv;
        this.titleTv = titleTv;
        this.verifyBtn = verifyBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the concrete LinearLayout so callers adding it to a dialog or container need no
        // cast.
        return rootView;
    }

    @NonNull
    public static DialogGroupCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the XML root's layout_* attributes have no container to be resolved
        // against, so LayoutInflater drops them; use the three-argument form when a parent is
        // known.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent may be null only when attachToParent is false, because attaching calls
     * parent.addView on it directly.
     */
    @NonNull
    public static DialogGroupCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the layout's own root, which
        // bind must receive; parent is still used to build that root's layout params.
        View root = inflater.inflate(R.layout.dialog_group_coupon, parent, false);
        if (attachToParent) {
            // Attaching as a separate step keeps the return value tied to the layout root rather
            // than to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView must be a LinearLayout whose subtree holds every id below.
     * findViewById searches the view itself and its descendants only, and a root of another type
     * fails at the final cast with ClassCastException.
     */
    @NonNull
    public static DialogGroupCouponBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the id of the first missing one is reported.
        int id;
        // A null lookup breaks out of this block with id still holding the id that failed. Only a
        // pass with no nulls reaches the return inside, so the code after the block runs solely on
        // failure.
        missingId: {
            // The order of these checks decides which id is reported when several are missing: the
            // earliest one in this sequence wins, and later ones are never looked up.
            id = R.id.addCountTv;
            ImageView addCountTv = rootView.findViewById(id);
            if (addCountTv == null) {
                break missingId;
            }

            id = R.id.cancelBtn;
            Button cancelBtn = rootView.findViewById(id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.cancelCouponBtn;
            Button cancelCouponBtn = rootView.findViewById(id);
            if (cancelCouponBtn == null) {
                break missingId;
            }

            id = R.id.cancelCouponCb;
            CheckBox cancelCouponCb = rootView.findViewById(id);
            if (cancelCouponCb == null) {
                break missingId;
            }

            id = R.id.cfCancelBtn;
            Button cfCancelBtn = rootView.findViewById(id);
            if (cfCancelBtn == null) {
                break missingId;
            }

            id = R.id.cfSubmitBtn;
            Button cfSubmitBtn = rootView.findViewById(id);
            if (cfSubmitBtn == null) {
                break missingId;
            }

            id = R.id.codeEt;
            EditText codeEt = rootView.findViewById(id);
            if (codeEt == null) {
                break missingId;
            }

            id = R.id.codeRL;
            RelativeLayout codeRL = rootView.findViewById(id);
            if (codeRL == null) {
                break missingId;
            }

            id = R.id.confirmCodeLayout;
            RelativeLayout confirmCodeLayout = rootView.findViewById(id);
            if (confirmCodeLayout == null) {
                break missingId;
            }

            id = R.id.countEt;
            EditText countEt = rootView.findViewById(id);
            if (countEt == null) {
                break missingId;
            }

            id = R.id.countLayout;
            LinearLayout countLayout = rootView.findViewById(id);
            if (countLayout == null) {
                break missingId;
            }

            id = R.id.couponPriceTv;
            TextView couponPriceTv = rootView.findViewById(id);
            if (couponPriceTv == null) {
                break missingId;
            }

            id = R.id.infoIv;
            ImageView infoIv = rootView.findViewById(id);
            if (infoIv == null) {
                break missingId;
            }

            id = R.id.inputCodeLayout;
            RelativeLayout inputCodeLayout = rootView.findViewById(id);
            if (inputCodeLayout == null) {
                break missingId;
            }

            id = R.id.maxCountTv;
            TextView maxCountTv = rootView.findViewById(id);
            if (maxCountTv == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = rootView.findViewById(id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.removeCountTv;
            ImageView removeCountTv = rootView.findViewById(id);
            if (removeCountTv == null) {
                break missingId;
            }

            id = R.id.resultLayout;
            RelativeLayout resultLayout = rootView.findViewById(id);
            if (resultLayout == null) {
                break missingId;
            }

            // Fetched as a ListView; an element with this id but an unrelated type would fail with
            // ClassCastException at this assignment rather than being reported as missing.
            id = R.id.resultListView;
            ListView resultListView = rootView.findViewById(id);
            if (resultListView == null) {
                break missingId;
            }

            id = R.id.rsBtnLayout;
            LinearLayout rsBtnLayout = rootView.findViewById(id);
            if (rsBtnLayout == null) {
                break missingId;
            }

            id = R.id.rsDoneBtn;
            Button rsDoneBtn = rootView.findViewById(id);
            if (rsDoneBtn == null) {
                break missingId;
            }

            id = R.id.rsHelpTv;
            TextView rsHelpTv = rootView.findViewById(id);
            if (rsHelpTv == null) {
                break missingId;
            }

            id = R.id.rsTotalAmtTv;
            TextView rsTotalAmtTv = rootView.findViewById(id);
            if (rsTotalAmtTv == null) {
                break missingId;
            }

            id = R.id.rsVerifyBtn;
            Button rsVerifyBtn = rootView.findViewById(id);
            if (rsVerifyBtn == null) {
                break missingId;
            }

            id = R.id.scanCodeIv;
            ImageView scanCodeIv = rootView.findViewById(id);
            if (scanCodeIv == null) {
                break missingId;
            }

            id = R.id.selectCountTv;
            TextView selectCountTv = rootView.findViewById(id);
            if (selectCountTv == null) {
                break missingId;
            }

            id = R.id.supTv;
            TextView supTv = rootView.findViewById(id);
            if (supTv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.verifyBtn;
            Button verifyBtn = rootView.findViewById(id);
            if (verifyBtn == null) {
                break missingId;
            }

            // Reached only after all lookups succeeded, so every argument here is non-null.
            return new DialogGroupCouponBinding((LinearLayout) rootView, addCountTv, cancelBtn, cancelCouponBtn,
                    cancelCouponCb, cfCancelBtn, cfSubmitBtn, codeEt, codeRL, confirmCodeLayout, countEt, countLayout,
                    couponPriceTv, infoIv, inputCodeLayout, maxCountTv, nameTv, removeCountTv, resultLayout,
                    resultListView, rsBtnLayout, rsDoneBtn, rsHelpTv, rsTotalAmtTv, rsVerifyBtn, scanCodeIv,
                    selectCountTv, supTv, titleTv, verifyBtn);
        }
        // Worked case: if the layout lacks cancelCouponCb, addCountTv, cancelBtn and
        // cancelCouponBtn are found. The fourth lookup breaks with id set to R.id.cancelCouponCb,
        // and getResourceName turns it into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException with this message means a view is missing from the inflated
        // layout, not that a caller passed null; the named id is the one to look for in the
        // layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
