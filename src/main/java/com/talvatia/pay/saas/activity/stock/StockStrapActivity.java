/*
 * Submits counted product quantities from the shared cart through takeStock, summed per stock
 * goods id. Products enter the cart from the fragments or from handleCheckData. initViews creates
 * either the red-light or the scan-in fragment, reads whether shop confirmation is required, and
 * calls confirm(true) at once. That first call skips the empty-cart check and reports failures
 * only for code 500025. onStart empties the cart each time the activity becomes visible.
 */
package com.talvatia.pay.saas.activity.stock;

import android.app.Activity;
import android.content.Intent;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.fragment.StockStrap.StockAStrapRedInFragment;
import com.talvatia.pay.saas.fragment.StockStrap.StockStrapProductsFragment;
import com.talvatia.pay.saas.fragment.StockStrap.StockStrapScanInFragment;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.StockCheckProductModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.params.ChangeProductCountParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockStrapActivity extends BaseStockActivity {
    private ChangeProductCountParams countParams = new ChangeProductCountParams();

    /**
     * Set once in initViews from the STRAP_REQUIRE_CONFRIM verify action and mapped to checkState
     * in confirm.
     */
    private boolean isConfirm = false;

    @Override
    protected void initViews() {
        productsFragment = new StockStrapProductsFragment();
        if (supportRedLight) {
            redInFragment = new StockAStrapRedInFragment();
        } else {
            baseStockScanInFragment = new StockStrapScanInFragment();
        }
        super.initViews();

        VerifyMenuModel ver = ActivityManager.getInstance().getVerifyAction(VerifyAction.STRAP_REQUIRE_CONFRIM);
        if (ver != null && ver.isShopConfirm()) {
            isConfirm = true;
        } else {
            isConfirm = false;
        }

        // Sent with whatever the cart holds at this point, possibly nothing.
        confirm(true);
    }

    @Override
    protected void confirm() {
        confirm(false);
    }

    /**
     * first marks the call from initViews; the loading dialog opened below is closed on the
     * empty-cart return and in the callback.
     */
    public void confirm(final boolean first) {
        ActivityManager.getInstance().showDialog();

        List<CartProductModel> mProductList = ShopCartManager.getInstance().getProductList();

        if (!first && (mProductList == null || mProductList.isEmpty())) {
            AppInfoUtils.toast("请先选择商品");
            ActivityManager.getInstance().dismissDialog();
            return;
        }

        // countParams is reused on every confirm, so it is cleared before refilling.
        countParams.clear();

        Map<Long, ChangeProductCountParams.CountProduct> countProducts = new HashMap<>();
        for (CartProductModel cp : mProductList) {
            ProductModel productModel = cp.getProductModel();

            ChangeProductCountParams.CountProduct countProduct = new ChangeProductCountParams.CountProduct();
            countProduct.name = productModel.getProductSpecName();

            //无主规格转换库存数量
            countProduct.incomeCount = productModel.isNoMainSpcProduct() ? AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(cp.getCount()),
                    productModel.getSpecStockConvert()).doubleValue() : cp.getCount();

            // Lines without a main spec are counted under the main spec goods id, with the count
            // converted by getSpecStockConvert, so several specs of one product merge into one
            // entry.
            countProduct.goodsId = productModel.isNoMainSpcProduct() ? productModel.getMainSpecGoodsId() : productModel.getGoodsId();

            Long goodId = countProduct.goodsId;
            // The first line for an id supplies the entry and its name; later lines only add
            // counts, e.g. converted counts 6 and 4 for one id become a single entry of 10.
            if (!countProducts.containsKey(goodId)) {
                countProducts.put(goodId, countProduct);
            } else {
                ChangeProductCountParams.CountProduct temp = countProducts.get(goodId);
                temp.incomeCount = temp.incomeCount + countProduct.incomeCount;
            }
        }

        countParams.detailList.addAll(countProducts.values());
        // checkState "11" when confirmation is required, "12" otherwise.
        if (isConfirm) { //需要审核入库
            countParams.checkState = "11";
        } else {  //不需要审核入库
            countParams.checkState = "12";
        }

        DataManager.getInstance().takeStock(true, "", countParams, new OnDataListener() {
            @Override
            public void callBack(HttpStatus data) {
                // Success toasts and finishes, including on the first call.
                if (data.success) {
                    toast(data.msg);
                    finish();
                } else {
                    // On the first call only code 500025 is shown; later calls show every failure
                    // message.
                    if ("500025".equalsIgnoreCase(data.code) && first) {
                        AppInfoUtils.toast(data.msg);
                    } else {
                        if (!first)
                            AppInfoUtils.toast(data.msg);
                    }
                }

                ActivityManager.getInstance().dismissDialog();
            }
        });
    }

    public void handleCheckData(List<StockCheckProductModel> checkProductModels) {
        ActivityManager.getInstance().showDialog();
        for (StockCheckProductModel gscp : checkProductModels) {
            // Products missing from the local product table are skipped without notice.
            ProductModel model = SqliteProductManager.getInstance().findProduct(gscp.goodId);
            if (model == null)
                continue;

            CartProductModel cartProductModel = new CartProductModel(gscp.count, model);
            ShopCartManager.getInstance().addProduct(cartProductModel);
        }
        ActivityManager.getInstance().dismissDialog();
    }

    @Override
    protected boolean onBackAction() {
        // Finishes only when the base class returns true; false is returned either way.
        if (super.onBackAction()) {
            finish();
        }
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A cart left by another screen or an earlier visit never carries into this one; returning
        // from any other activity empties it too.
        ShopCartManager.getInstance().clearProducts();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgress();
    }

    @Override
    public void finish() {
        super.finish();
        dismissProgress();
    }

    public static void toThere(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, StockStrapActivity.class);

        activity.startActivity(intent);
    }

    @Override
    protected int getScenesType() {
        return 12;
    }
}
