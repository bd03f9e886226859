/*
 * Screen for adding products to a stock-in order. It reads the supplier passed in the intent and
 * creates one product fragment plus either a red-light fragment or a scan-in fragment, depending
 * on supportRedLight.
 */
package com.talvatia.pay.saas.activity.stock;

import android.os.Bundle;

import com.talvatia.pay.saas.fragment.stock.StockInProductsFragment;
import com.talvatia.pay.saas.fragment.stock.StockInRedInFragment;
import com.talvatia.pay.saas.fragment.stock.StockInScanInFragment;

public class StockInActivity extends BaseStockActivity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        // This is read before super.onCreate, so inStockSupplier is already set when the base
        // class initializes.
        inStockSupplier = getActivity().getIntent().getStringExtra("_index");
        super.onCreate(savedInstanceState);
    }

    @Override protected void initViews() {
        productsFragment = new StockInProductsFragment();
        // Only one of redInFragment and baseStockScanInFragment is created, and both are created
        // before super.initViews runs.
        if (supportRedLight) {
            redInFragment = new StockInRedInFragment();
        } else {
            baseStockScanInFragment = new StockInScanInFragment();
        }
        super.initViews();
    }

    @Override protected boolean onBackAction() {
        // The screen finishes only when the base back handling returns true. The method itself
        // always returns false.
        if (super.onBackAction()) {
            finish();
        }
        return false;
    }

    @Override protected void confirm() {

    }

    @Override protected int getScenesType() {
        return 9;
    }
}
