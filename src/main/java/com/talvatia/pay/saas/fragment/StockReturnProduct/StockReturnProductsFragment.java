/*
 * Lets the user pick products to return to stock or to a supplier, putting each choice in the
 * shared shopping cart. A tap on a product that is not yet in the cart always opens the quantity
 * keypad. A tap on a product already in the cart either adds one more unit or opens the keypad,
 * depending on the STOCK_OPERTE preference. The keypad's confirm button builds a new cart entry
 * from the entered count, return price and unit. Shelf-life batches come from
 * StockReturnConfrimActivity.returnProductBatchMap, or else are fetched on threadExecutors into
 * goodsBatchModels, the list the batch popup reads. Scanned barcodes reach this keypad through the
 * superclass's handleProduct, which calls the keyBoard override.
 */
package com.talvatia.pay.saas.fragment.StockReturnProduct;

import android.view.View;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.stock.BaseStockActivity;
import com.talvatia.pay.saas.activity.stock.StockReturnConfrimActivity;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.constants.AppConst.ShopCartScenes;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.db.params.ProductQueryParams;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.fragment.SupplyChainProductFragment;
import com.talvatia.pay.saas.listener.PopBatchSelectListener;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.GoodsBatchModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 商品选择-退货/仓库退货/退货到供应商
 */
public class StockReturnProductsFragment extends SupplyChainProductFragment {

    /**
     * Batch list shared by the keypad's batch popup and loadBatchList. It is cleared and refilled
     * each time keyBoard opens, and it is replaced in place when a load succeeds, so the popup
     * keeps reading the same list object.
     */
    private ArrayList<GoodsBatchModel> goodsBatchModels = new ArrayList<>();
    private GoodsBatchModel curBatchModel = null;
    private boolean isShowStock = true;

    @Override
    protected void initView() {
        super.initView();
        backBtn.setVisibility(View.INVISIBLE);
        titleTv.setVisibility(View.INVISIBLE);
        // The dialog is created up front so that the isShown check in onClickModel has an instance
        // to test before keyBoard ever runs; keyBoard still recreates it if it is null.
        keyBoardDialog = new KeyBoardDialog(requireActivity());
    }

    @Override
    protected void onClickModel(ProductModel model) {
        // Taps are ignored while the keypad is visible, so a second tap cannot stack another
        // dialog or change the count in the middle of an edit.
        if (keyBoardDialog != null && keyBoardDialog.isShown())
            return;

        // When STOCK_OPERTE is 0, tapping a product already in the cart adds to its count. Any
        // other value opens the keypad instead.
        int behavior = SharedPreferencesUtil.get("STOCK_OPERTE", 0);
        CartProductModel cartModel = ShopCartManager.getInstance().findByProductId(model.getGoodsId());

        double productModelRemain = 9999999.999;
        if (cartModel != null) { //购物车已存在
            productModelRemain = 9999999.999 - cartModel.getCount();
        }
        if (productModelRemain <= 0) {
            toast("此退货商品库存不足！！！");
            return;
        }
        // The step is one unit, unless less than one unit remains below the cap, in which case the
        // step is that remainder.
        double convert = productModelRemain < 1 ? productModelRemain : 1;

        if (cartModel == null) {  //购物车没有
            keyBoard(model);
        } else {
            if (behavior == 0) {
                cartModel.setCount(cartModel.getCount() + convert);
                // The count is changed on the cart entry itself. notifyChange is then called with
                // the goods id so that listeners of that cart line refresh.
                ShopCartManager.getInstance().notifyChange(model.getGoodsId());
            } else {
                keyBoard(model);
            }
        }
    }

    @Override
    protected void keyBoard(ProductModel model) {
        super.keyBoard(model);

        // The batch date, batch number and temporary price of the existing cart line are copied
        // onto this product, so the keypad reopens with the values entered last time.
        CartProductModel cartProductModel = ShopCartManager.getInstance().findByProductId(model.getGoodsId());
        if (cartProductModel != null) {
            model.setTmpDate(cartProductModel.getProductModel().getTmpDate());
            model.setTmpGoodsSn(cartProductModel.getProductModel().getTmpGoodsSn());
            model.setTmpStockPrice(cartProductModel.getProductModel().getTmpStockPrice(isStoreLogin, getScenesType()));
        }

        if (keyBoardDialog == null) {
            keyBoardDialog = new KeyBoardDialog(requireActivity());
        }
        // The list is cleared first so that batches from the previously opened product never show
        // up for this one.
        goodsBatchModels.clear();
        long goodsId = model.getGoodsId();
        // A product that is not a main spec looks up batches under its main spec goods id. Both
        // the cached map and the server request use that id.
        if (model.isNoMainSpcProduct()) {  //非主规格
            goodsId = model.getMainSpecGoodsId();
        }
        if (null != StockReturnConfrimActivity.returnProductBatchMap && StockReturnConfrimActivity.returnProductBatchMap.containsKey(goodsId)) {
            goodsBatchModels.addAll(StockReturnConfrimActivity.returnProductBatchMap.get(goodsId));
        }
        // The server is asked only when the product has a shelf life and nothing was cached. Until
        // the load finishes, the batch popup sees an empty list.
        if (model.hasShelfLife() && goodsBatchModels.isEmpty()) {  //保质期 且为空
            final long finalGoodsId = goodsId;
            threadExecutors.execute(new Runnable() {
                @Override
                public void run() {
                    loadBatchList(finalGoodsId);
                }
            });
        }
        double price;
        if (cartProductModel == null)
            price = model.getStockPriceByLoginInfo(isStoreLogin);
        else
            price = model.getTmpStockPrice(isStoreLogin, getScenesType());
        // The count field shows the current cart count, or "0" for a new product. The price block
        // is hidden in store mode or when showPrice is false. Max length 11 fits "9999999.999"
        // exactly (7 digits, the point, 3 decimals). The batch row appears only for shelf-life
        // products.
        keyBoardDialog.changeSceneType(SceneType.RETURN_PRODUCT)
                .creat(KeyBoardDialogType.POP)
                .setFirstTitleLeftName(model.getGoodsName())
                .setFirstTitleRightOldStockNum(model.isNoMainSpcProduct() ? "" : StringHelp.formatDoubleCount(model.getGoodsCount()))
                .setSecondTitleLeftBottomNum(cartProductModel == null ? "0" : "" + cartProductModel.getCount())
                .setEtFirstSelected(true)
                .setTvSecondTitleRithtTop("退货单价")
                .showSecondTitleRightLayout(!StockReturnConfrimActivity.isStore && showPrice)
                .setMaxNumber(StringHelp.formatDoubleCount(9999999.999))
                .setMaxLength(11)
                .showSecondTitleRightCountLayout(model.hasShelfLife())
                .setSecondTitleRightCount(model.getTmpDate())
                .setSecondTitleRithtBottomInPrice(StringHelp.formatMoneyFen(price))
                .hideSoftInputMethod()
                .setSecondTitleRightCountListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog keyBoardDialog) {
                        DialogUtils.showBatchPopWindow(keyBoardDialog, model, goodsBatchModels, new PopBatchSelectListener() {
                            @Override
                            public void updateGoodsBatch(GoodsBatchModel batchModel) {
                                model.setTmpGoodsSn(batchModel.getBatchSsn());   //生产批次号
                                model.setTmpDate(batchModel.getDueDate());   //有效期
                                // Choosing a batch stores its number and due date, and also
                                // captures the price typed at that moment, reading an empty field
                                // as "0".
                                String price = keyBoardDialog.getSecondTitleRithtBottomInPrice();
                                double p = AmtHelps.strToAmt("".equals(price) ? "0" : price).doubleValue();
                                model.setTmpStockPrice(p);
                            }
                        });
                    }
                })
                .hideSoftInputMethod()
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog keyBoardDialog) {
                        // The dialog is dismissed first, and its fields are read afterwards.
                        keyBoardDialog.dismissWithAnimation();
                        String numberStr = keyBoardDialog.getSecondTitleLeftBottomNum();
                        String priceStr = keyBoardDialog.getSecondTitleRithtBottomInPrice();
                        // The unit comes from the tag of the title view, not from its displayed
                        // text.
                        String unit = (String) keyBoardDialog.getTvSecondTitleLeftTop().getTag();  // 存储的 unit 和显示的不一样
                        // An empty count adds nothing and shows no toast. A count at or below zero
                        // shows a toast. Otherwise the price and unit are written onto the
                        // product, and a new CartProductModel carrying the entered count goes to
                        // addProduct.
                        if (!StringHelp.isEmpty(numberStr)) {
                            double number = AmtHelps.strToBigDecimal(numberStr).doubleValue();
                            double price = AmtHelps.strToAmt(priceStr).doubleValue();
                            if (number <= 0) {
                                toast(getString(R.string.toast_return_product_not_zero));
                            } else {
                                model.setTmpStockPrice(price);
                                model.setTmpUnit(unit);
                                CartProductModel cartProductModel = new CartProductModel(number, model);
                                ShopCartManager.getInstance().addProduct(cartProductModel);
                            }
                        }
                    }
                }).showWithDialog();
    }

    @Override
    public boolean onBackAction() {
        return super.onBackAction();
    }

    @Override
    protected ProductQueryParams getProductQueryParams(long id, String seachText) {
        // A single inherited params object is reused, and every call overwrites its fields.
        if (productQueryParams == null) {
            productQueryParams = new ProductQueryParams();
        }
        productQueryParams.type = id;
        productQueryParams.seachText = seachText;
        productQueryParams.sceneType = getScenesType();
        // The supplier-return flag is read from the static in BaseStockActivity at query time, so
        // a change there affects the next barcode lookup.
        productQueryParams.isRuternStockToSupplier = BaseStockActivity.isReturnStockToSupplier;   //退货到供应商
        return productQueryParams;
    }

    @Override
    protected void onClickModel(final ProductModel model, boolean showDialog) {

    }

    //获取产品批次 接口
    private void loadBatchList(final long goodsId) {
        // This runs on the executor thread, so the loading dialog is shown from that thread.
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().getGoodsBatchList(goodsId, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                // The loading dialog is always dismissed, and the list updated only on success.
                // Results are keyed by goods id, and a missing key leaves the list empty.
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    Map<Long, List<GoodsBatchModel>> map = (Map<Long, List<GoodsBatchModel>>) httpStatus.obj;
                    if (map.containsKey(goodsId)) {
                        goodsBatchModels.clear();
                        goodsBatchModels.addAll(map.get(goodsId));
                    } else {
                        goodsBatchModels.clear();
                    }
                }
            }
        });
    }

    @Override
    public int getScenesType() {
        // RETURN_PRODUCT goes into the query params and selects the RETURN_PRODUCT branch when a scanned
        // product is added.
        return ShopCartScenes.RETURN_PRODUCT;
    }

}
