/*
 * Sets up the stock shift screen's fragments for the base class: a product list plus either a
 * red-light input fragment or a scan input fragment, chosen by supportRedLight.
 */
package com.talvatia.pay.saas.activity.stock;

import android.os.Bundle;

import com.talvatia.pay.saas.fragment.shiftStock.StockShfitRedInFragment;
import com.talvatia.pay.saas.fragment.shiftStock.StockShfitScanInFragment;
import com.talvatia.pay.saas.fragment.shiftStock.StockShiftProductsFragment;

public class StockShiftActivity extends BaseStockActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        productsFragment = new StockShiftProductsFragment();
        // Only one input fragment is created; the other stays unset.
        if (supportRedLight) {
            redInFragment = new StockShfitRedInFragment();
        } else {
            baseStockScanInFragment = new StockShfitScanInFragment();
        }
        super.initViews();
    }

    @Override
    protected boolean onBackAction() {
        // Finishes only when the base handler returns true, and always reports false.
        if (super.onBackAction()) {
            finish();
        }
        return false;
    }

    @Override
    protected void confirm() {


    }

    @Override
    protected int getScenesType() {
        return 13;
    }
}
