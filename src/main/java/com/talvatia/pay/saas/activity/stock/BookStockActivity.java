/*
 * Booking stock screen for scene type 15. toThere passes the booked goods map and the transfer
 * shop id as extras, and sets the static over-order flag on BookStockConfrimActivity. onCreate
 * hides the right title and reads both extras. initViews picks the products fragment, plus a
 * red-light or a scan fragment, before the base setup. confirm does nothing here.
 */
package com.talvatia.pay.saas.activity.stock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talvatia.pay.saas.fragment.bookStock.StockBookProductsFragment;
import com.talvatia.pay.saas.fragment.bookStock.StockBookRedInFragment;
import com.talvatia.pay.saas.fragment.bookStock.StockBookScanInFragment;
import com.talvatia.pay.saas.model.BookModel;

import java.io.Serializable;
import java.util.Map;

public class BookStockActivity extends BaseStockActivity {
    public static final String INTENT_OVER_ORDER = "overOrder";

    public static final String INTENT_TRANS_SHOP_ID = "tansShopId";
    public static final String INTENT_MAP = "goods_map";
    private long shopID = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBarLayout.getRightTitleTv().setVisibility(View.GONE);
        bookGoodsIds = (Map) getIntent().getSerializableExtra(INTENT_MAP);
        shopID = getIntent().getLongExtra(INTENT_TRANS_SHOP_ID, 0);

    }

    @Override
    protected void initViews() {
        productsFragment = new StockBookProductsFragment();
        // supportRedLight decides which input fragment is created; both are assigned before
        // super.initViews() runs.
        if (supportRedLight) {
            redInFragment = new StockBookRedInFragment();
        } else {
            baseStockScanInFragment = new StockBookScanInFragment();
        }
        super.initViews();
    }

    @Override
    protected int getScenesType() {
        return 15;
    }

    @Override
    protected void confirm() {

    }

    @Override
    protected boolean onBackAction() {
        // finish() is called only when the base handler returns true, and false is returned in
        // every case.
        if (super.onBackAction()) {
            finish();
        }
        return false;
    }

    public static void toThere(Context context, long shopId, BookModel bookModel) {
        Intent intent = new Intent();
        intent.putExtra(INTENT_MAP, (Serializable) bookModel.map);
        intent.putExtra(INTENT_TRANS_SHOP_ID, shopId);
        // A static flag shared by every instance, set before the activity starts so the
        // confirmation screen can read it.
        BookStockConfrimActivity.IS_OVER_ORDER_PRODUCT = bookModel.isOverOrdering;
        intent.setClass(context, BookStockActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // bookGoodsIds is cleared before the base onDestroy runs.
        bookGoodsIds = null;
        super.onDestroy();
    }
}
