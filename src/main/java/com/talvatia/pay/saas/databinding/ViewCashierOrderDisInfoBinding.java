/*
 * Binds the view_cashier_order_dis_info layout to typed public fields, so callers reach each child
 * without repeating findViewById. The inflate overloads build the view tree and pass it to bind.
 * bind finds each child by id in a fixed order and hands all of them, with the root, to the
 * private constructor. The lookups are nested, so the first missing required child ends the chain,
 * and the id then held in n names that child in the thrown exception. expressAmtTv, hintTv and
 * payTypeSectionLl are looked up without a check and may be null in a finished binding; every
 * other field is non-null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.GridViewForScrollView;
import com.talvatia.pay.saas.views.ListViewForScrollView;
import com.talvatia.pay.saas.views.TitleValueView;
import com.talvatia.pay.saas.views.vip.VipSimpleView;

/**
 * Every field is final and set once by the constructor, so a binding keeps the views found at bind
 * time and does not follow later changes to the tree.
 */
public final class ViewCashierOrderDisInfoBinding implements ViewBinding
{
    /**
     * Root of the bound tree; bind casts the view it receives to ConstraintLayout, so a tree with
     * another root type throws ClassCastException when the binding is built.
     */
    private final ConstraintLayout rootView;
    /**
     * The public fields are the live views from the tree, so text or visibility set through them
     * shows on screen directly.
     */
    public final TitleValueView befourPayAmtTv;
    public final TextView billDetailInfoTv;
    public final TextView cancelBtn;
    public final TitleValueView cashierDiscountTv;
    public final TitleValueView dgyTv;
    public final TextView doneOrderBtn;
    /**
     * Not null-checked in bind, so this is null when the tree has no view with this id; callers
     * must check it before use.
     */
    public final TitleValueView expressAmtTv;
    public final LinearLayout extFlow;
    public final TextView fapiaoHint1Tv;
    public final TextView fapiaoHintTv;
    public final TitleValueView fixAmtTv;
    public final TitleValueView groupPayDiscountTv;
    public final FrameLayout groupPayListFl;
    public final ListViewForScrollView groupPayListView;
    /**
     * Not null-checked in bind and may be null; check it before use.
     */
    public final TextView hintTv;
    /**
     * line1 and line2 are typed as plain View, so any view class with these ids is accepted, and
     * only View-level calls such as visibility work without a cast.
     */
    public final View line1;
    public final View line2;
    public final TitleValueView memberDisAmtInfo1Tv;
    public final TitleValueView memberDisAmtInfo2Tv;
    public final LinearLayout memberDisAmtInfoLl;
    public final TitleValueView memberDisAmtTv;
    /**
     * Refers to the stub itself. When the stub is inflated it is removed from the hierarchy, but
     * this field still points to the detached stub, so the inflated view must be taken from the
     * inflate result.
     */
    public final ViewStub moreOperateViewStub;
    public final NestedScrollView ns;
    public final TitleValueView orderAmtTv;
    public final TitleValueView orderDisAmtTv;
    public final TitleValueView payAmtTv;
    public final TextView payBtn;
    /**
     * A ConstraintLayout helper that arranges the views it references and draws nothing itself;
     * showing or moving buttons goes through those views and the helper's settings, not through
     * this field's content.
     */
    public final Flow payBtnFLow;
    public final CheckBox payExtCb;
    public final FrameLayout payRecordListFl;
    public final ListViewForScrollView payRecordListView;
    public final GridViewForScrollView payTypeGridView;
    /**
     * Not null-checked in bind and may be null when the tree lacks this id.
     */
    public final LinearLayout payTypeSectionLl;
    public final CheckBox printInvoiceCb;
    public final LinearLayout printInvoiceLl;
    public final TitleValueView productCountTv;
    public final RecyclerView taxFeeRecycler;
    public final VipSimpleView vipInfoView;
    public final TitleValueView zeroPointTv;
    
    /**
     * Private, so instances come only from bind, and it only stores the references it is given.
     * Many arguments share a type, so swapping two of them at the call in bind would still compile
     * but would wire fields to the wrong views; keep that call in step with this order.
     */
    private ViewCashierOrderDisInfoBinding(final ConstraintLayout rootView, final TitleValueView befourPayAmtTv, final TextView billDetailInfoTv, final TextView cancelBtn, final TitleValueView cashierDiscountTv, final TitleValueView dgyTv, final TextView doneOrderBtn, final TitleValueView expressAmtTv, final LinearLayout extFlow, final TextView fapiaoHint1Tv, final TextView fapiaoHintTv, final TitleValueView fixAmtTv, final TitleValueView groupPayDiscountTv, final FrameLayout groupPayListFl, final ListViewForScrollView groupPayListView, final TextView hintTv, final View line1, final View line2, final TitleValueView memberDisAmtInfo1Tv, final TitleValueView memberDisAmtInfo2Tv, final LinearLayout memberDisAmtInfoLl, final TitleValueView memberDisAmtTv, final ViewStub moreOperateViewStub, final NestedScrollView ns, final TitleValueView orderAmtTv, final TitleValueView orderDisAmtTv, final TitleValueView payAmtTv, final TextView payBtn, final Flow payBtnFLow, final CheckBox payExtCb, final FrameLayout payRecordListFl, final ListViewForScrollView payRecordListView, final GridViewForScrollView payTypeGridView, final LinearLayout payTypeSectionLl, final CheckBox printInvoiceCb, final LinearLayout printInvoiceLl, final TitleValueView productCountTv, final RecyclerView taxFeeRecycler, final VipSimpleView vipInfoView, final TitleValueView zeroPointTv) {
        this.rootView = rootView;
        this.befourPayAmtTv = befourPayAmtTv;
        this.billDetailInfoTv = billDetailInfoTv;
        this.cancelBtn = cancelBtn;
        this.cashierDiscountTv = cashierDiscountTv;
        this.dgyTv = dgyTv;
        this.doneOrderBtn = doneOrderBtn;
        this.expressAmtTv = expressAmtTv;
        this.extFlow = extFlow;
        this.fapiaoHint1Tv = fapiaoHint1Tv;
        this.fapiaoHintTv = fapiaoHintTv;
        this.fixAmtTv = fixAmtTv;
        this.groupPayDiscountTv = groupPayDiscountTv;
        this.groupPayListFl = groupPayListFl;
        this.groupPayListView = groupPayListView;
        this.hintTv = hintTv;
        this.line1 = line1;
        this.line2 = line2;
        this.memberDisAmtInfo1Tv = memberDisAmtInfo1Tv;
        this.memberDisAmtInfo2Tv = memberDisAmtInfo2Tv;
        this.memberDisAmtInfoLl = memberDisAmtInfoLl;
        this.memberDisAmtTv = memberDisAmtTv;
        this.moreOperateViewStub = moreOperateViewStub;
        this.ns = ns;
        this.orderAmtTv = orderAmtTv;
        this.orderDisAmtTv = orderDisAmtTv;
        this.payAmtTv = payAmtTv;
        this.payBtn = payBtn;
        this.payBtnFLow = payBtnFLow;
        this.payExtCb = payExtCb;
        this.payRecordListFl = payRecordListFl;
        this.payRecordListView = payRecordListView;
        this.payTypeGridView = payTypeGridView;
        this.payTypeSectionLl = payTypeSectionLl;
        this.printInvoiceCb = printInvoiceCb;
        this.printInvoiceLl = printInvoiceLl;
        this.productCountTv = productCountTv;
        this.taxFeeRecycler = taxFeeRecycler;
        this.vipInfoView = vipInfoView;
        this.zeroPointTv = zeroPointTv;
    }
    
    /**
     * Inflates with no parent, so the root's layout_ attributes have no parent to build layout
     * params from, and the caller attaches the view, for example with setContentView(getRoot()).
     */
    public static ViewCashierOrderDisInfoBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    /**
     * When b is true the new view is added to viewGroup, so viewGroup must then be non-null; when
     * false it only supplies layout params.
     */
    public static ViewCashierOrderDisInfoBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // attachToRoot is always false so that LayoutInflater returns the layout root rather than
        // the parent, which is what bind needs; attaching, when asked for, is done by addView
        // below.
        final View inflate = layoutInflater.inflate(R.layout.view_cashier_order_dis_info, viewGroup, false);
        if (b) {
            // addView uses the layout params LayoutInflater built from viewGroup, since viewGroup
            // was passed as the parent above.
            viewGroup.addView(inflate);
        }
        // A missing required child makes bind throw, so inflate never returns a partly filled
        // binding.
        return bind(inflate);
    }
    
    /**
     * Works on any view whose subtree holds this layout's ids, not only one created by inflate, so
     * a tree inflated elsewhere can be bound too.
     */
    public static ViewCashierOrderDisInfoBinding bind(final View view) {
        // n always holds the id of the latest lookup. When a required check fails, control drops
        // out of every enclosing if to the throw with n still naming that child. Example: if
        // cancelBtn is absent, befourPayAmtTv and billDetailInfoTv are found, n becomes
        // R.id.cancelBtn, that check fails, and the message names cancelBtn.
        int n = R.id.befourPayAmtTv;
        // Each cast assumes the layout declares the id with that class; a mismatch throws
        // ClassCastException at the cast rather than the missing-view exception.
        final TitleValueView befourPayAmtTv = (TitleValueView) ViewBindings.findChildViewById(view, n);
        // First required check; if befourPayAmtTv is absent, no other lookup runs.
        if (befourPayAmtTv != null) {
            n = R.id.billDetailInfoTv;
            final TextView billDetailInfoTv = (TextView) ViewBindings.findChildViewById(view, n);
            if (billDetailInfoTv != null) {
                n = R.id.cancelBtn;
                final TextView cancelBtn = (TextView) ViewBindings.findChildViewById(view, n);
                if (cancelBtn != null) {
                    n = R.id.cashierDiscountTv;
                    final TitleValueView cashierDiscountTv = (TitleValueView) ViewBindings.findChildViewById(view, n);
                    if (cashierDiscountTv != null) {
                        n = R.id.dgyTv;
                        final TitleValueView dgyTv = (TitleValueView) ViewBindings.findChildViewById(view, n);
                        if (dgyTv != null) {
                            n = R.id.doneOrderBtn;
                            final TextView doneOrderBtn = (TextView) ViewBindings.findChildViewById(view, n);
                            if (doneOrderBtn != null) {
                                // expressAmtTv has no check, so when it is absent n just moves on
                                // to R.id.extFlow; a failure reported after this point names
                                // extFlow or a later id, never expressAmtTv.
                                n = R.id.expressAmtTv;
                                final TitleValueView expressAmtTv = (TitleValueView) ViewBindings.findChildViewById(view, n);
                                n = R.id.extFlow;
                                final LinearLayout extFlow = (LinearLayout) ViewBindings.findChildViewById(view, n);
                                if (extFlow != null) {
                                    n = R.id.fapiaoHint1Tv;
                                    final TextView fapiaoHint1Tv = (TextView) ViewBindings.findChildViewById(view, n);
                                    if (fapiaoHint1Tv != null) {
                                        n = R.id.fapiaoHintTv;
                                        final TextView fapiaoHintTv = (TextView) ViewBindings.findChildViewById(view, n);
                                        if (fapiaoHintTv != null) {
                                            n = R.id.fixAmtTv;
                                            final TitleValueView fixAmtTv = (TitleValueView) ViewBindings.findChildViewById(view, n);
                                            if (fixAmtTv != null) {
                                                n = R.id.groupPayDiscountTv;
                                                final TitleValueView groupPayDiscountTv = (TitleValueView) ViewBindings.findChildViewById(view, n);
                                                if (groupPayDiscountTv != null) {
                                                    n = R.id.groupPayListFl;
                                                    final FrameLayout groupPayListFl = (FrameLayout) ViewBindings.findChildViewById(view, n);
                                                    if (groupPayListFl != null) {
                                                        n = R.id.groupPayListView;
                                                        final ListViewForScrollView groupPayListView = (ListViewForScrollView) ViewBindings.findChildViewById(view, n);
                                                        if (groupPayListView != null) {
                                                            // hintTv is unchecked in the same way; n moves
                                                            // straight on to R.id.line1.
                                                            n = R.id.hintTv;
                                                            final TextView hintTv = (TextView) ViewBindings.findChildViewById(view, n);
                                                            // line1 and line2 go into the generic locals child
                                                            // and child2 and are not cast, so their class in the
                                                            // layout can change freely.
                                                            n = R.id.line1;
                                                            final View child = ViewBindings.findChildViewById(view, n);
                                                            if (child != null) {
                                                                n = R.id.line2;
                                                                final View child2 = ViewBindings.findChildViewById(view, n);
                                                                if (child2 != null) {
                                                                    n = R.id.memberDisAmtInfo1Tv;
                                                                    final TitleValueView memberDisAmtInfo1Tv = (TitleValueView) ViewBindings.findChildViewById(view, n);
                                                                    if (memberDisAmtInfo1Tv != null) {
                                                                        n = R.id.memberDisAmtInfo2Tv;
                                                                        final TitleValueView memberDisAmtInfo2Tv = (TitleValueView) ViewBindings.findChildViewById(view, n);
                                                                        if (memberDisAmtInfo2Tv != null) {
                                                                            n = R.id.memberDisAmtInfoLl;
                                                                            final LinearLayout memberDisAmtInfoLl = (LinearLayout) ViewBindings.findChildViewById(view, n);
                                                                            if (memberDisAmtInfoLl != null) {
                                                                                n = R.id.memberDisAmtTv;
                                                                                final TitleValueView memberDisAmtTv = (TitleValueView) ViewBindings.findChildViewById(view, n);
                                                                                if (memberDisAmtTv != null) {
                                                                                    n = R.id.moreOperateViewStub;
                                                                                    // The stub is found only while it is still in the
                                                                                    // tree; once it has been inflated, a later bind on
                                                                                    // the same tree can fail here.
                                                                                    final ViewStub moreOperateViewStub = (ViewStub) ViewBindings.findChildViewById(view, n);
                                                                                    if (moreOperateViewStub != null) {
                                                                                        n = R.id.ns;
                                                                                        final NestedScrollView ns = (NestedScrollView) ViewBindings.findChildViewById(view, n);
                                                                                        if (ns != null) {
                                                                                            n = R.id.orderAmtTv;
                                                                                            final TitleValueView orderAmtTv = (TitleValueView) ViewBindings.findChildViewById(view, n);
                                                                                            if (orderAmtTv != null) {
                                                                                                n = R.id.orderDisAmtTv;
                                                                                                final TitleValueView orderDisAmtTv = (TitleValueView) ViewBindings.findChildViewById(view, n);
                                                                                                if (orderDisAmtTv != null) {
                                                                                                    n = R.id.payAmtTv;
                                                                                                    final TitleValueView payAmtTv = (TitleValueView) ViewBindings.findChildViewById(view, n);
                                                                                                    if (payAmtTv != null) {
                                                                                                        n = R.id.payBtn;
                                                                                                        final TextView payBtn = (TextView) ViewBindings.findChildViewById(view, n);
                                                                                                        if (payBtn != null) {
                                                                                                            n = R.id.payBtnFLow;
                                                                                                            final Flow payBtnFLow = (Flow) ViewBindings.findChildViewById(view, n);
                                                                                                            if (payBtnFLow != null) {
                                                                                                                n = R.id.payExtCb;
                                                                                                                final CheckBox payExtCb = (CheckBox) ViewBindings.findChildViewById(view, n);
                                                                                                                if (payExtCb != null) {
                                                                                                                    n = R.id.payRecordListFl;
                                                                                                                    final FrameLayout payRecordListFl = (FrameLayout) ViewBindings.findChildViewById(view, n);
                                                                                                                    if (payRecordListFl != null) {
                                                                                                                        n = R.id.payRecordListView;
                                                                                                                        final ListViewForScrollView payRecordListView = (ListViewForScrollView) ViewBindings.findChildViewById(view, n);
                                                                                                                        if (payRecordListView != null) {
                                                                                                                            n = R.id.payTypeGridView;
                                                                                                                            final GridViewForScrollView payTypeGridView = (GridViewForScrollView) ViewBindings.findChildViewById(view, n);
                                                                                                                            if (payTypeGridView != null) {
                                                                                                                                // payTypeSectionLl is unchecked as well; if it is
                                                                                                                                // absent, n goes straight on to R.id.printInvoiceCb.
                                                                                                                                n = R.id.payTypeSectionLl;
                                                                                                                                final LinearLayout payTypeSectionLl = (LinearLayout) ViewBindings.findChildViewById(view, n);
                                                                                                                                n = R.id.printInvoiceCb;
                                                                                                                                final CheckBox printInvoiceCb = (CheckBox) ViewBindings.findChildViewById(view, n);
                                                                                                                                if (printInvoiceCb != null) {
                                                                                                                                    n = R.id.printInvoiceLl;
                                                                                                                                    final LinearLayout printInvoiceLl = (LinearLayout) ViewBindings.findChildViewById(view, n);
                                                                                                                                    if (printInvoiceLl != null) {
                                                                                                                                        n = R.id.productCountTv;
                                                                                                                                        final TitleValueView productCountTv = (TitleValueView) ViewBindings.findChildViewById(view, n);
                                                                                                                                        if (productCountTv != null) {
                                                                                                                                            n = R.id.taxFeeRecycler;
                                                                                                                                            final RecyclerView taxFeeRecycler = (RecyclerView)ViewBindings.findChildViewById(view, n);
                                                                                                                                            if (taxFeeRecycler != null) {
                                                                                                                                                n = R.id.vipInfoView;
                                                                                                                                                final VipSimpleView vipInfoView = (VipSimpleView) ViewBindings.findChildViewById(view, n);
                                                                                                                                                if (vipInfoView != null) {
                                                                                                                                                    n = R.id.zeroPointTv;
                                                                                                                                                    final TitleValueView zeroPointTv = (TitleValueView) ViewBindings.findChildViewById(view, n);
                                                                                                                                                    // zeroPointTv is the last required child; only after
                                                                                                                                                    // it is found is the binding built.
                                                                                                                                                    if (zeroPointTv != null) {
                                                                                                                                                        // Reached only when every checked lookup succeeded;
                                                                                                                                                        // the root cast here is the only check on the root
                                                                                                                                                        // itself, and the argument order must match the
                                                                                                                                                        // constructor's.
                                                                                                                                                        return new ViewCashierOrderDisInfoBinding((ConstraintLayout)view, befourPayAmtTv, billDetailInfoTv, cancelBtn, cashierDiscountTv, dgyTv, doneOrderBtn, expressAmtTv, extFlow, fapiaoHint1Tv, fapiaoHintTv, fixAmtTv, groupPayDiscountTv, groupPayListFl, groupPayListView, hintTv, child, child2, memberDisAmtInfo1Tv, memberDisAmtInfo2Tv, memberDisAmtInfoLl, memberDisAmtTv, moreOperateViewStub, ns, orderAmtTv, orderDisAmtTv, payAmtTv, payBtn, payBtnFLow, payExtCb, payRecordListFl, payRecordListView, payTypeGridView, payTypeSectionLl, printInvoiceCb, printInvoiceLl, productCountTv, taxFeeRecycler, vipInfoView, zeroPointTv);
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its full resource name (package, type and
        // entry) for the message; it throws Resources.NotFoundException itself if these resources
        // do not know the id.
        final String resourceName = view.getResources().getResourceName(n);
        // Thrown only when a required child is absent; a caller that catches it can tell from the
        // message which id was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    /**
     * Returns the root passed to bind, narrowed from the interface's View return type to
     * ConstraintLayout so callers can use it without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
