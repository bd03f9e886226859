/*
 * Stock-count screen for scene type 6. initViews reads the product filter, picks the fragments,
 * and sets the shop-confirmation flag. It then sends an initial count request with confirm(true,
 * "") and clears the cart. After 500 ms it offers to restore an unfinished count saved as a JSON
 * list. confirm() collects a remark by dialog, and confirm(false, remark) merges the cart lines
 * per goods id into one request; on success the saved count is cleared and the screen closes.
 */
package com.talvatia.pay.saas.activity.stock;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.stock.CheckHintDilog;
import com.talvatia.pay.saas.fragment.checkStock.StockCheckProductsFragment;
import com.talvatia.pay.saas.fragment.checkStock.StockCheckRedInFragment;
import com.talvatia.pay.saas.fragment.checkStock.StockCheckScanInFragment;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.StockCheckProductModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.params.ChangeProductCountParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 盘点
 */
public class StockCheckActivity extends BaseStockActivity {

    public static final String INTENT_CHECK_SCREEN_PRODUCT = "screen_product";

    public static final String CHECK_STOCK_DATA = "STOCK_DATA";

    @Override
    protected int getScenesType() {
        return 6;
    }

    @Override
    protected void initViews() {
        // Null when the starting intent carries no filter extra.
        screenProduct = (DataConstants.SCREEN_PRODUCT) getIntent().getSerializableExtra(INTENT_CHECK_SCREEN_PRODUCT);

        productsFragment = new StockCheckProductsFragment();
        if (supportRedLight) {
            redInFragment = new StockCheckRedInFragment();
        } else {
            baseStockScanInFragment = new StockCheckScanInFragment();
        }
        super.initViews();
        // The shop-confirm setting of the verify action decides whether checkState is sent as 01
        // or 02.
        VerifyMenuModel model = ActivityManager.getInstance().getVerifyAction(VerifyAction.STOCK_CHECK_CONFRIM);
        if (model != null && model.isShopConfirm()) {
            isShopCheckConfirm = true;
        } else {
            isShopCheckConfirm = false;
        }
        // The initial call passes initParms = true, so an empty cart is allowed and most failure
        // toasts are suppressed.
        confirm(true, "");
        ShopCartManager.getInstance().clearProducts();

        // Posted 500 ms later on the title bar, so the restore prompt appears after the view setup
        // and the cart clearing above.
        titleBarLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                String dataStr = SharedPreferencesUtil.get(CHECK_STOCK_DATA, "");

                if (!TextUtils.isEmpty(dataStr)) {
                    Gson gson = new Gson();
                    List<StockCheckProductModel> list = gson.fromJson(dataStr, new TypeToken<List<StockCheckProductModel>>() {
                    }.getType());
                    if (list.size() > 0) {
                        CommomDialog dialog = new CommomDialog(StockCheckActivity.this, "您有未完成的盘点项目，确认继续吗？");
                        dialog.setPositiveButton("确认").setNegativeButton("取消").setListener(new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    // The dialog only restores data; the saved count stays in
                                    // preferences until a submit succeeds.
                                    handleCheckData(list);
                                }
                                dialog.dismiss();
                            }
                        });
                        dialog.show();

                    }
                }
            }
        }, 500);
    }


    /**
     * Read in initViews and used to set checkState on every submit.
     */
    private boolean isShopCheckConfirm = false;


    /**
     * 提交数据
     */
    @Override
    protected void confirm() {
        DialogUtils.showCheckStockDialog(this, "", new CheckHintDilog.ActionListener() {
            @Override
            public void action(boolean cancel, boolean express, String remark) {
                // A cancel does nothing; otherwise the count is submitted with the remark typed
                // into the dialog.
                if (!cancel) confirm(false, remark);
            }
        });
    }


    /**
     * With initParms false, an empty or null cart stops with a toast. Lines mapping to the same
     * goods id merge into one entry: lines with counts 3 and 2 for goods id 7 become one entry
     * with incomeCount 5.
     */
    public void confirm(boolean initParms, String remart) {
        ActivityManager.getInstance().showDialog();
        List<CartProductModel> products = ShopCartManager.getInstance().getProductList();
        if (!initParms && (products == null || products.isEmpty())) {
            AppInfoUtils.toast("请先选择商品");
            ActivityManager.getInstance().dismissDialog();
            return;
        }

        Set<Long> set = new HashSet<>();
        // countParams is a field reused by every call, so it is reset before the request is
        // rebuilt.
        countParams.clear();
        Map<Long, ChangeProductCountParams.CountProduct> map = new HashMap<>();
        for (CartProductModel cartProduct : products) {
            ProductModel productModel = cartProduct.getProductModel();
            ChangeProductCountParams.CountProduct countProduct = new ChangeProductCountParams.CountProduct();
            countProduct.name = productModel.getProductSpecName();
            // A spec line that is not the main spec is converted with its stock conversion factor
            // and filed under its main spec's goods id; other lines keep their own id and count.
            countProduct.incomeCount = productModel.isNoMainSpcProduct() ? AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(cartProduct.getCount()), productModel.getSpecStockConvert()).doubleValue() : cartProduct.getCount();// 多规格和普通商品 入库数量
            countProduct.goodsId = productModel.isNoMainSpcProduct() ? productModel.getMainSpecGoodsId() : productModel.getGoodsId();
            if (!map.containsKey(countProduct.goodsId)) {
                map.put(countProduct.goodsId, countProduct);
            } else {
                ChangeProductCountParams.CountProduct temCountProduct = map.get(countProduct.goodsId);
                temCountProduct.incomeCount += countProduct.incomeCount;
            }
            set.add(countProduct.goodsId);
        }
        // Drops every id that also appears directly as a cart product's own goods id. The ids left
        // are main-spec ids reached only through their specs, and each gets the main product's
        // stored goods count from SQLite added when SQLite holds that product.
        for (CartProductModel cartProduct : ShopCartManager.getInstance().getProductList()) {
            ProductModel productModel = cartProduct.getProductModel();
            if (set.contains(productModel.getGoodsId())) {
                set.remove(productModel.getGoodsId());
            }
        }
        for (long key : set) {
            ProductModel productModel = SqliteProductManager.getInstance().findProduct(key);
            if (productModel != null && map.containsKey(key)) {
                ChangeProductCountParams.CountProduct countProduct = map.get(key);
                countProduct.incomeCount += productModel.getGoodsCount();
            }
        }


        countParams.remark = remart;
        countParams.detailList.addAll(map.values());

        // checkType is 01 without permission 501125 and 02 with it.
        if (!AppPermissionHelps.actionCheckPermission("501125")) {
            countParams.checkType = "01";
        } else {
            countParams.checkType = "02";
        }

        if (isShopCheckConfirm) {
            countParams.checkState = "01";
        } else {
            countParams.checkState = "02";
        }

        DataManager.getInstance().takeStock(false, "", countParams, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                // Success clears the saved count and closes the screen. Code 500025 is toasted
                // only on the initial call; other failures are toasted only on a user submit. The
                // loading dialog is dismissed in every branch.
                if (httpStatus.success) {
                    toast(httpStatus.msg);
                    SharedPreferencesUtil.put(CHECK_STOCK_DATA, "");
                    finish();
                } else if ("500025".equalsIgnoreCase(httpStatus.code) && initParms) {
                    AppInfoUtils.toast(httpStatus.msg);
                } else {
                    if (!initParms) AppInfoUtils.toast(httpStatus.msg);
                }
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }

    /**
     * Shared request object; its detail list is filled from the merged map on each call.
     */
    private ChangeProductCountParams countParams = new ChangeProductCountParams();


    /**
     * A saved item whose goods id is no longer in SQLite is skipped without notice; each other
     * item is added to the cart with its saved count.
     */
    public void handleCheckData(List<StockCheckProductModel> list) {
        ActivityManager.getInstance().showDialog();
        for (StockCheckProductModel p : list) {
            ProductModel productModel = SqliteProductManager.getInstance().findProduct(p.goodId);
            if (productModel == null) continue;
            CartProductModel checkPro = new CartProductModel(p.count, productModel);
            ShopCartManager.getInstance().addProduct(checkPro);
        }
        ActivityManager.getInstance().dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The progress dialog is dismissed after the screen closes.
        dismissProgress();
    }

    @Override
    public void finish() {
        super.finish();
        dismissProgress();
    }

    /**
     * 盘点
     */
    public static void toThere(Activity activity, DataConstants.SCREEN_PRODUCT screenProduct) {
        // The filter enum goes in as a serializable extra and is read back in initViews.
        Intent intent = new Intent();
        intent.putExtra(INTENT_CHECK_SCREEN_PRODUCT, screenProduct);
        intent.setClass(activity, StockCheckActivity.class);
        activity.startActivity(intent);
    }
}
