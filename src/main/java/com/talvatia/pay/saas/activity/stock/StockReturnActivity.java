/*
 * Builds the stock-return screen: reads its mode from the "_index" extra, then gives the base
 * class a product fragment and either a red-light or scan-in fragment.
 */
package com.talvatia.pay.saas.activity.stock;

import android.os.Bundle;
import android.text.TextUtils;

import com.talvatia.pay.saas.fragment.StockReturnProduct.StockReturnProductsFragment;
import com.talvatia.pay.saas.fragment.StockReturnProduct.StockReturnRedInFragment;
import com.talvatia.pay.saas.fragment.StockReturnProduct.StockReturnScanInFragment;

public class StockReturnActivity extends BaseStockActivity {
                                                                    //  true 入库 false 退货
    @Override protected void onCreate(Bundle savedInstanceState) {
        String tmpIndex = getIntent().getStringExtra("_index");
        if (TextUtils.isEmpty(tmpIndex)) {
            isReturnStockToSupplier = false;
        } else {
            // Boolean.valueOf is true only for "true" in any case, so "true" gives false and any
            // other text gives true.
            isReturnStockToSupplier = !Boolean.valueOf(tmpIndex);
        }
        super.onCreate(savedInstanceState);


    }

    @Override protected void initViews() {
        productsFragment = new StockReturnProductsFragment();
        if (supportRedLight) {
            redInFragment = new StockReturnRedInFragment();
        } else {
            baseStockScanInFragment = new StockReturnScanInFragment();
        }
        // Only one of redInFragment and baseStockScanInFragment is set before the base setup runs.
        super.initViews();
    }
    @Override protected boolean onBackAction() {
        // Finishes only when the base returns true; always returns false.
        if(super.onBackAction()){
            finish();
        }
        return false;
    }

    @Override protected void confirm() {
    }

    @Override protected int getScenesType() {
        return 14;
    }
}
