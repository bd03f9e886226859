/*
 * Holds typed references to the views of the layout R.layout.activuty_main_store_wine, whose root
 * must be a RelativeLayout. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or hand an already inflated root straight to bind. bind looks
 * up each of the twenty-six child views by id in a fixed order and passes them all to the private
 * constructor. An instance therefore exists only once every field has been found, and the fields
 * are final, so they are set once and never change.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

public final class ActivutyMainStoreWineBinding implements ViewBinding {
    /**
     * The root exactly as bind received it, narrowed to RelativeLayout; every public field below
     * is this view or a view inside its subtree.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found under R.id.backBtn; findViewById searches the root and all its descendants, so the
     * view may sit at any depth in the layout.
     */
    @NonNull
    public final FrameLayout backBtn;

    @NonNull
    public final LinearLayout bottomBtnLl;

    @NonNull
    public final LinearLayout btnLl;

    /**
     * One of two EditText fields in this binding, the other being searchEt; both are looked up the
     * same way as the plain views.
     */
    @NonNull
    public final EditText checkCodeEt;

    @NonNull
    public final TextView getCheckCodeBtn;

    @NonNull
    public final TextView getWineTv;

    @NonNull
    public final TextView infoCanGetCountTv;

    @NonNull
    public final TextView infoExpireTv;

    @NonNull
    public final TextView infoOperatorTv;

    @NonNull
    public final TextView infoPhoneTv;

    @NonNull
    public final TextView infoPositionNmTv;

    @NonNull
    public final TextView infoStoreTmTv;

    /**
     * Held as a ListView, while wineDetailsRw is held as a RecyclerView, so the two need different
     * adapter types.
     */
    @NonNull
    public final ListView leftListView;

    @NonNull
    public final FrameLayout newAddPositionBtn;

    /**
     * Typed as the project's NoDataView class, so the view under R.id.noDataView must be of that
     * class or a subclass of it.
     */
    @NonNull
    public final NoDataView noDataView;

    @NonNull
    public final TextView queryTv;

    /**
     * Looked up under R.id.search_delete_fl, an underscore id unlike most ids here, so code that
     * refers to the id must use that form; searchEt and searchIvDelete follow the same pattern.
     */
    @NonNull
    public final FrameLayout searchDeleteFl;

    @NonNull
    public final EditText searchEt;

    @NonNull
    public final ImageView searchIv;

    @NonNull
    public final ImageView searchIvDelete;

    @NonNull
    public final RelativeLayout searchLayout;

    @NonNull
    public final FrameLayout smsCodeLl;

    @NonNull
    public final FrameLayout storePositionBtn;

    @NonNull
    public final RelativeLayout topLayout;

    /**
     * Looked up under R.id.wineDetailsRw; as a RecyclerView it needs a layout manager and an
     * adapter set elsewhere before it shows any rows.
     */
    @NonNull
    public final RecyclerView wineDetailsRw;

    @NonNull
    public final LinearLayout wineRocardLl;

    /**
     * Private, so bind is the only way to create an instance; it stores the views bind found and
     * does no checks of its own, relying on bind having rejected any null.
     */
    private ActivutyMainStoreWineBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout backBtn, @NonNull LinearLayout bottomBtnLl,
            @NonNull LinearLayout btnLl, @NonNull EditText checkCodeEt,
            @NonNull TextView getCheckCodeBtn, @NonNull TextView getWineTv,
            @NonNull TextView infoCanGetCountTv, @NonNull TextView infoExpireTv,
            @NonNull TextView infoOperatorTv, @NonNull TextView infoPhoneTv,
            @NonNull TextView infoPositionNmTv, @NonNull TextView infoStoreTmTv,
            @NonNull ListView leftListView, @NonNull FrameLayout newAddPositionBtn,
            @NonNull NoDataView noDataView, @NonNull TextView queryTv,
            @NonNull FrameLayout searchDeleteFl, @NonNull EditText searchEt,
            @NonNull ImageView searchIv, @NonNull ImageView searchIvDelete,
            @NonNull RelativeLayout searchLayout, @NonNull FrameLayout smsCodeLl,
            @NonNull FrameLayout storePositionBtn, @NonNull RelativeLayout topLayout,
            @NonNull RecyclerView wineDetailsRw, @NonNull LinearLayout wineRocardLl) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.bottomBtnLl = bottomBtnLl;
        this.btnLl = btnLl;
        this.checkCodeEt = checkCodeEt;
        this.getCheckCodeBtn = getCheckCodeBtn;
        this.getWineTv = getWineTv;
        this.infoCanGetCountTv = infoCanGetCountTv;
        this.infoExpireTv = infoExpireTv;
        this.infoOperatorTv = infoOperatorTv;
        this.infoPhoneTv = infoPhoneTv;
        this.infoPositionNmTv = infoPositionNmTv;
        this.infoStoreTmTv = infoStoreTmTv;
        this.leftListView = leftListView;
        this.newAddPositionBtn = newAddPositionBtn;
        this.noDataView = noDataView;
        this.queryTv = queryTv;
        this.searchDeleteFl = searchDeleteFl;
        this.searchEt = searchEt;
        this.searchIv = searchIv;
        this.searchIvDelete = searchIvDelete;
        this.searchLayout = searchLayout;
        this.smsCodeLl = smsCodeLl;
        this.storePositionBtn = storePositionBtn;
        this.topLayout = topLayout;
        this.wineDetailsRw = wineDetailsRw;
        this.wineRocardLl = wineRocardLl;
    }

    /**
     * Returns the root as a RelativeLayout, which is possible because bind cast it when it built
     * this instance.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout parameters from a
     * parent.
     */
    @NonNull
    public static ActivutyMainStoreWineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because it is
     * dereferenced to add the root.
     */
    @NonNull
    public static ActivutyMainStoreWineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while always telling LayoutInflater not to attach lets the root's layout
        // parameters match parent's type. The attach is done separately below, so the returned
        // View is always the layout's own root rather than parent.
        View root = inflater.inflate(R.layout.activuty_main_store_wine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing the exception is thrown when the
        // root is already inside parent.
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds all the required ids. The root must be a
     * RelativeLayout, or the cast in the return throws ClassCastException, and that happens only
     * after every lookup has succeeded.
     */
    @NonNull
    public static ActivutyMainStoreWineBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // The labeled block lets each failed lookup jump past the return straight to the throw
        // below, with id still holding the id of the view that was not found.
        missingId: {
            // Lookups run in this fixed order, so if several views are absent only the first one
            // in the order is named. For example, with backBtn present and bottomBtnLl absent, id
            // is R.id.bottomBtnLl at the break, and the message names that resource.
            id = R.id.backBtn;
            // findViewById is generic, so the cast to FrameLayout happens at this assignment; a
            // view of another type under this id throws ClassCastException instead of being
            // reported as missing.
            FrameLayout backBtn = rootView.findViewById(id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.bottomBtnLl;
            LinearLayout bottomBtnLl = rootView.findViewById(id);
            if (bottomBtnLl == null) {
                break missingId;
            }

            id = R.id.btnLl;
            LinearLayout btnLl = rootView.findViewById(id);
            if (btnLl == null) {
                break missingId;
            }

            id = R.id.checkCodeEt;
            EditText checkCodeEt = rootView.findViewById(id);
            if (checkCodeEt == null) {
                break missingId;
            }

            id = R.id.getCheckCodeBtn;
            TextView getCheckCodeBtn = rootView.findViewById(id);
            if (getCheckCodeBtn == null) {
                break missingId;
            }

            id = R.id.getWineTv;
            TextView getWineTv = rootView.findViewById(id);
            if (getWineTv == null) {
                break missingId;
            }

            id = R.id.infoCanGetCountTv;
            TextView infoCanGetCountTv = rootView.findViewById(id);
            if (infoCanGetCountTv == null) {
                break missingId;
            }

            id = R.id.infoExpireTv;
            TextView infoExpireTv = rootView.findViewById(id);
            if (infoExpireTv == null) {
                break missingId;
            }

            id = R.id.infoOperatorTv;
            TextView infoOperatorTv = rootView.findViewById(id);
            if (infoOperatorTv == null) {
                break missingId;
            }

            id = R.id.infoPhoneTv;
            TextView infoPhoneTv = rootView.findViewById(id);
            if (infoPhoneTv == null) {
                break missingId;
            }

            id = R.id.infoPositionNmTv;
            TextView infoPositionNmTv = rootView.findViewById(id);
            if (infoPositionNmTv == null) {
                break missingId;
            }

            id = R.id.infoStoreTmTv;
            TextView infoStoreTmTv = rootView.findViewById(id);
            if (infoStoreTmTv == null) {
                break missingId;
            }

            id = R.id.leftListView;
            ListView leftListView = rootView.findViewById(id);
            if (leftListView == null) {
                break missingId;
            }

            id = R.id.newAddPositionBtn;
            FrameLayout newAddPositionBtn = rootView.findViewById(id);
            if (newAddPositionBtn == null) {
                break missingId;
            }

            id = R.id.noDataView;
            NoDataView noDataView = rootView.findViewById(id);
            if (noDataView == null) {
                break missingId;
            }

            id = R.id.queryTv;
            TextView queryTv = rootView.findViewById(id);
            if (queryTv == null) {
                break missingId;
            }

            id = R.id.search_delete_fl;
            FrameLayout searchDeleteFl = rootView.findViewById(id);
            if (searchDeleteFl == null) {
                break missingId;
            }

            id = R.id.search_et;
            EditText searchEt = rootView.findViewById(id);
            if (searchEt == null) {
                break missingId;
            }

            id = R.id.searchIv;
            ImageView searchIv = rootView.findViewById(id);
            if (searchIv == null) {
                break missingId;
            }

            id = R.id.search_iv_delete;
            ImageView searchIvDelete = rootView.findViewById(id);
            if (searchIvDelete == null) {
                break missingId;
            }

            id = R.id.searchLayout;
            RelativeLayout searchLayout = rootView.findViewById(id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.smsCodeLl;
            FrameLayout smsCodeLl = rootView.findViewById(id);
            if (smsCodeLl == null) {
                break missingId;
            }

            id = R.id.storePositionBtn;
            FrameLayout storePositionBtn = rootView.findViewById(id);
            if (storePositionBtn == null) {
                break missingId;
            }

            id = R.id.topLayout;
            RelativeLayout topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.wineDetailsRw;
            RecyclerView wineDetailsRw = rootView.findViewById(id);
            if (wineDetailsRw == null) {
                break missingId;
            }

            id = R.id.wineRocardLl;
            LinearLayout wineRocardLl = rootView.findViewById(id);
            if (wineRocardLl == null) {
                break missingId;
            }

            // Reached only when all twenty-six lookups returned non-null.
            return new ActivutyMainStoreWineBinding((RelativeLayout) rootView, backBtn,
                    bottomBtnLl, btnLl, checkCodeEt, getCheckCodeBtn, getWineTv,
                    infoCanGetCountTv, infoExpireTv, infoOperatorTv, infoPhoneTv, infoPositionNmTv,
                    infoStoreTmTv, leftListView, newAddPositionBtn, noDataView, queryTv,
                    searchDeleteFl, searchEt, searchIv, searchIvDelete, searchLayout, smsCodeLl,
                    storePositionBtn, topLayout, wineDetailsRw, wineRocardLl);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message,
        // and it throws Resources.NotFoundException if the id is not in the resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means callers of bind and inflate never receive
        // a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
