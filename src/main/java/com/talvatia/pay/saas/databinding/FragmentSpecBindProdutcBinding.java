/*
 * Holds typed references to the sixteen required child views of the fragment_spec_bind_produtc
 * layout and to its RelativeLayout root, so callers use fields instead of repeated lookups. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up each id in a
 * fixed order and builds an instance only when every lookup succeeds. Otherwise it throws with the
 * resource name of the first id it could not find. After construction the object holds only these
 * final fields, and the private constructor is reached only through bind.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class FragmentSpecBindProdutcBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView addPriceTitleTv;
    @NonNull
    public final TextView bigSpecNameEt;
    @NonNull
    public final TextView bigSpecNameTv;
    @NonNull
    public final FrameLayout bindProductBtn;
    @NonNull
    public final TextView bindProductTitleTv;
    @NonNull
    public final TextView cancelBtn;
    @NonNull
    public final CheckBox cashierCb;
    @NonNull
    public final ImageView closeIv;
    @NonNull
    public final TextView productCountTv;
    @NonNull
    public final TextView selectMenuTv;
    @NonNull
    public final CheckBox smallCb;
    @NonNull
    public final TextView smallSpecTitleTv;
    @NonNull
    public final TextView sortEt;
    @NonNull
    public final TextView sortTitleTv;
    @NonNull
    public final TextView specxingTv;
    @NonNull
    public final TextView submitBtn;

    private FragmentSpecBindProdutcBinding(@NonNull RelativeLayout rootView, @NonNull TextView addPriceTitleTv,
                                           @NonNull TextView bigSpecNameEt, @NonNull TextView bigSpecNameTv,
                                           @NonNull FrameLayout bindProductBtn, @NonNull TextView bindProductTitleTv,
                                           @NonNull TextView cancelBtn, @NonNull CheckBox cashierCb,
                                           @NonNull ImageView closeIv, @NonNull TextView productCountTv,
                                           @NonNull TextView selectMenuTv, @NonNull CheckBox smallCb,
                                           @NonNull TextView smallSpecTitleTv, @NonNull TextView sortEt,
                                           @NonNull TextView sortTitleTv, @NonNull TextView specxingTv,
                                           @NonNull TextView submitBtn) {
        this.rootView = rootView;
        this.addPriceTitleTv = addPriceTitleTv;
        this.bigSpecNameEt = bigSpecNameEt;
        this.bigSpecNameTv = bigSpecNameTv;
        this.bindProductBtn = bindProductBtn;
        this.bindProductTitleTv = bindProductTitleTv;
        this.cancelBtn = cancelBtn;
        this.cashierCb = cashierCb;
        this.closeIv = closeIv;
        this.productCountTv = productCountTv;
        this.selectMenuTv = selectMenuTv;
        this.smallCb = smallCb;
        this.smallSpecTitleTv = smallSpecTitleTv;
        this.sortEt = sortEt;
        this.sortTitleTv = sortTitleTv;
        this.specxingTv = specxingTv;
        this.submitBtn = submitBtn;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Returns the view the binding was built from, which inflate callers add to a hierarchy or
        // have already attached.
        return rootView;
    }

    public static FragmentSpecBindProdutcBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the inflater derives no layout params from
        // a container, and the caller must add getRoot() somewhere itself.
        return inflate(inflater, null, false);
    }

    public static FragmentSpecBindProdutcBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params suited to the parent
        // while leaving attachment to the next step. If attachToParent is true and parent is null,
        // parent.addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_spec_bind_produtc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the root was added, so a layout lacking a required id fails
        // here in both cases.
        return bind(root);
    }

    /**
     * The labeled block turns any failed lookup into a jump to the error lines after it. Because
     * id is assigned before each findViewById, it still names the failed lookup after a break. For
     * example, if big_spec_name_et is absent, the block exits at the second check, the message
     * names that id, and the remaining fourteen ids are never looked up. findViewById also checks
     * rootView itself, not only its descendants.
     */
    public static FragmentSpecBindProdutcBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.add_price_title_tv;
            // findViewById is generic, so assigning the result to TextView casts it. A view of an
            // unrelated class under this id throws ClassCastException here instead of failing the
            // null check.
            TextView addPriceTitleTv = rootView.findViewById(id);
            if (addPriceTitleTv == null) {
                break missingId;
            }

            id = R.id.big_spec_name_et;
            TextView bigSpecNameEt = rootView.findViewById(id);
            if (bigSpecNameEt == null) {
                break missingId;
            }

            id = R.id.big_spec_name_tv;
            TextView bigSpecNameTv = rootView.findViewById(id);
            if (bigSpecNameTv == null) {
                break missingId;
            }

            id = R.id.bind_product_btn;
            FrameLayout bindProductBtn = rootView.findViewById(id);
            if (bindProductBtn == null) {
                break missingId;
            }

            id = R.id.bind_product_title_tv;
            TextView bindProductTitleTv = rootView.findViewById(id);
            if (bindProductTitleTv == null) {
                break missingId;
            }

            id = R.id.cancelBtn;
            TextView cancelBtn = rootView.findViewById(id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.cashierCb;
            CheckBox cashierCb = rootView.findViewById(id);
            if (cashierCb == null) {
                break missingId;
            }

            id = R.id.closeIv;
            ImageView closeIv = rootView.findViewById(id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.productCountTv;
            TextView productCountTv = rootView.findViewById(id);
            if (productCountTv == null) {
                break missingId;
            }

            id = R.id.select_menu_tv;
            TextView selectMenuTv = rootView.findViewById(id);
            if (selectMenuTv == null) {
                break missingId;
            }

            id = R.id.smallCb;
            CheckBox smallCb = rootView.findViewById(id);
            if (smallCb == null) {
                break missingId;
            }

            id = R.id.small_spec_title_tv;
            TextView smallSpecTitleTv = rootView.findViewById(id);
            if (smallSpecTitleTv == null) {
                break missingId;
            }

            id = R.id.sort_et;
            TextView sortEt = rootView.findViewById(id);
            if (sortEt == null) {
                break missingId;
            }

            id = R.id.sort_title_tv;
            TextView sortTitleTv = rootView.findViewById(id);
            if (sortTitleTv == null) {
                break missingId;
            }

            id = R.id.specxingTv;
            TextView specxingTv = rootView.findViewById(id);
            if (specxingTv == null) {
                break missingId;
            }

            id = R.id.submitBtn;
            TextView submitBtn = rootView.findViewById(id);
            if (submitBtn == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned non-null. The RelativeLayout cast is
            // the last check and throws ClassCastException if the layout root is another type.
            return new FragmentSpecBindProdutcBinding((RelativeLayout) rootView, addPriceTitleTv,
                    bigSpecNameEt, bigSpecNameTv, bindProductBtn, bindProductTitleTv, cancelBtn,
                    cashierCb, closeIv, productCountTv, selectMenuTv, smallCb, smallSpecTitleTv,
                    sortEt, sortTitleTv, specxingTv, submitBtn);
        }
        // getResourceName turns the numeric id into its full resource name for the message, so
        // callers of bind see a NullPointerException that names the layout id rather than a raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
