/*
 * Base for supply-chain product pickers that adds barcode scanning and keeps the per-category cart
 * counts up to date. A scan in redIntEt is looked up in the local SQLite store using the
 * subclass's query params and scene. A single match goes straight to handleProduct, while several
 * matches go through a selection dialog first. handleProduct sets a new product's temporary unit
 * and price by scene and adds it with count 1, or else raises an existing entry by one; in either
 * case it opens keyBoard when STOCK_OPERTE is non-zero. keyBoard is an empty hook that subclasses
 * fill in.
 */
package com.talvatia.pay.saas.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.saas.activity.stock.BaseStockActivity;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.constants.AppConst.ShopCartScenes;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.ScanBarCodeMoreProductDialog;
import com.talvatia.pay.saas.fragment.product.BaseProductTypeFragmentTest;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.AppUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description : 商品-供应链相关
 */
public abstract class SupplyChainProductFragment extends BaseProductTypeFragmentTest {

    // 扫码 查询 商品
    @Override
    protected void initView() {
        super.initView();
        // Only ACTION_DOWN is acted on, so one key press triggers one lookup. The field is cleared
        // so the next scan starts empty. Returning false lets the view handle the key as usual.
        redIntEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_FOCUS || keyCode == KeyEvent.KEYCODE_ENTER) {
                        findProduct(redIntEt.getText().toString());
                        redIntEt.setText("");
                    }
                }
                return false;
            }
        });
    }

    public void findProduct(String barCode) {
        if (TextUtils.isEmpty(barCode))
            return;
        // Type 0 and the barcode as search text are passed, so the subclass's params decide the
        // scene and supplier filters.
        List<ProductModel> result = SqliteProductManager.getInstance().getProductWithBarcode(barCode, getProductQueryParams(0L, barCode));

        XLog.i(" 条码 参数 ：barCode ： " + barCode +
                " scenseType : " + getScenesType() +
                " supplier  " + BaseStockActivity.inStockSupplier +
                "   screenProduct : " + (BaseStockActivity.screenProduct == null ? " -- " : BaseStockActivity.screenProduct.name()) +
                " 商品数  " + result.size());

        if (result != null && !result.isEmpty()) {
            // With more than one match, the picker dialog gets the same scene type, and the chosen
            // product still goes through handleProduct.
            if (result.size() > 1) {
                DialogUtils.showScanCodeMoreProductDialog(AppUtils.unwrap(getContext()), result,
                        getScenesType(), new ScanBarCodeMoreProductDialog.OnSelectProdcuctListener() {
                            @Override
                            public void selectProduct(ProductModel model) {
                                handleProduct(model);
                            }
                        });
            } else {
                handleProduct(result.get(0));
            }
        } else {
            AppInfoUtils.toast("未找到该商品");
        }
    }

    private void handleProduct(ProductModel tmpProduct) {
        if (tmpProduct == null) return;

        int behavior = SharedPreferencesUtil.get("STOCK_OPERTE", 0);
        CartProductModel cartModel = ShopCartManager.getInstance().findByProductId(tmpProduct.getGoodsId());
        // A product not yet in the cart is priced and given its unit here, before the cart entry
        // is created.
        if (cartModel == null) {
            // Unit and price are set on the product before it goes into the cart, so the new cart
            // entry carries them. STOCK_SCENES, SHIFT_PRODUCT and RETURN_PRODUCT use the stock unit and the
            // login-dependent stock price.
            switch (getScenesType()) {
                case ShopCartScenes.STOCK_SCENES:
                case ShopCartScenes.SHIFT_PRODUCT:
                    tmpProduct.setTmpUnit(tmpProduct.getStockUnit());
                    // Whether the stock price is the store price or the warehouse price depends on
                    // the logged-in user's isStoreHouse flag.
                    tmpProduct.setTmpStockPrice(tmpProduct.getStockPriceByLoginInfo(LoginCtrl.getInstance().getUserModel().isStoreHouse()));
                    break;
                case ShopCartScenes.RETURN_PRODUCT:
                    tmpProduct.setTmpUnit(tmpProduct.getStockUnit());
                    tmpProduct.setTmpStockPrice(tmpProduct.getStockPriceByLoginInfo(LoginCtrl.getInstance().getUserModel().isStoreHouse()));
                    break;
                case ShopCartScenes.BOOK_PRODUCT:
                    // Booking uses the purchase unit when the product has one, and the stock unit
                    // otherwise.
                    tmpProduct.setTmpUnit(tmpProduct.hasGoodsPurchaseUnit() ? tmpProduct.getGoodsPurchaseUnit() : tmpProduct.getStockUnit());

                    double purchasePrice;   //进货价转成辅助单位的进货价
                    double wholesalePrice;  //批发价转成辅助单位的批发价
                    double batchCount;      //批量进货数量转成辅助单位的数量
                    // With a purchase unit, the purchase price, the wholesale price and the batch
                    // quantity are converted to that unit using the goods convert scale.
                    if (tmpProduct.hasGoodsPurchaseUnit()) {
                        purchasePrice = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(tmpProduct.getPurchasePrice()), tmpProduct.getGoodsConvertScale()).doubleValue();
                        wholesalePrice = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(tmpProduct.getWholesalePrice()), tmpProduct.getGoodsConvertScale()).doubleValue();
                        batchCount = AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(tmpProduct.getBatchNumber()), BigDecimal.valueOf(tmpProduct.getGoodsConvertScale())).doubleValue();
                    } else {
                        purchasePrice = tmpProduct.getPurchasePrice();
                        wholesalePrice = tmpProduct.getWholesalePrice();
                        batchCount = tmpProduct.getBatchNumber();
                    }

                    // The wholesale price is the default only when wholesale is supported and the
                    // batch quantity, after conversion, is exactly 1. Any other quantity falls
                    // back to the purchase price.
                    if (tmpProduct.isSupportWholesale() && batchCount == 1) {   //批量进货数量=1 是否默认批发价
                        tmpProduct.setTmpStockPrice(wholesalePrice);
                    } else {
                        tmpProduct.setTmpStockPrice(purchasePrice);
                    }
                    break;
            }
            // Every new entry starts at count 1.0. Scenes without a case above keep whatever
            // temporary unit and price the product already had.
            CartProductModel cartProductModel = new CartProductModel(1.0, tmpProduct);
            ShopCartManager.getInstance().addProduct(cartProductModel);
            // The keypad opens after the entry has been added, so a subclass's keyBoard finds it
            // in the cart. In the return fragment, for example, the count field then shows "1.0".
            if (behavior != 0)
                keyBoard(tmpProduct);
        } else {
            if (behavior == 0) {
                CartProductModel tempCartModel = null;
                List<CartProductModel> modelList = ShopCartManager.getInstance().getProductList();
                int i = 0;
                for (; i < modelList.size(); i++) {
                    tempCartModel = modelList.get(i);
                    if (tempCartModel.getProductModel().getGoodsId() == tmpProduct.getGoodsId()) {
                        break;
                    }
                }
                // The cart entry is raised by exactly one, and notifyChange refreshes that line.
                cartModel.setCount(cartModel.getCount() + 1);
                ShopCartManager.getInstance().notifyChange(tmpProduct.getGoodsId());
            } else {
                keyBoard(tmpProduct);
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
        super.onEventMainThread(message);
        // Only SHOP_CART messages are handled here. Everything else is left to the superclass call
        // above.
        switch (message.what) {
            case MessageType.SHOP_CART:
                // SHOP_CART rebuilds every category's cart count from the current cart contents.
                for (ProductTypeModel typeModel : productTypelList) {
                    typeModel.setProductCount(0);
                    typeModel.isShowCount = false;

                    List<CartProductModel> modelList = ShopCartManager.getInstance().getProductList();
                    for (CartProductModel cartProductModel : modelList) {
                        long[] typeArray = cartProductModel.getProductModel().getTypeIdArray();
                        // Cart products without any type ids count toward no category.
                        if (typeArray == null)
                            continue;
                        // The break stops a product that lists the same type twice from being
                        // counted twice. A category's count is the sum of quantities, so counts of
                        // 2 and 0.5 show as 2.5.
                        for (long tid : typeArray) {
                            if (tid == typeModel.getId()) {
                                typeModel.isShowCount = true;
                                typeModel.setProductCount(typeModel.getProductCount() + cartProductModel.getCount());
                                break;
                            }
                        }
                    }
                }
                // The adapter is refreshed once, after every category has been recomputed.
                productTypeAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Empty here, so a subclass that does not override it adds scanned products without ever
     * opening a keypad.
     */
    protected void keyBoard(ProductModel model) {
    }

}
