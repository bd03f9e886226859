/*
 * Opens the return keypad for a product that arrives as a cart entry, in the RETURN_PRODUCT scene,
 * and adds a new cart entry from the confirmed count, price and unit. Batches come from
 * StockReturnConfrimActivity.returnProductBatchMap, or else are loaded on this fragment's own
 * single-thread executor into goodsBatchModels, the list the batch popup reads. curGoodsId records
 * the goods id the keypad was last opened for, so a batch response for an earlier product is
 * ignored. The executor is shut down in onDestroy.
 */
package com.talvatia.pay.saas.fragment.StockReturnProduct;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.stock.StockReturnConfrimActivity;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.constants.AppConst.ShopCartScenes;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.fragment.checkStock.BaseStockRedInFragment;
import com.talvatia.pay.saas.listener.PopBatchSelectListener;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.GoodsBatchModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StockReturnRedInFragment extends BaseStockRedInFragment {

    /**
     * Shared by the batch popup and loadBatchList. It is refilled on every showKeyBoard call and
     * replaced in place only by a matching successful load.
     */
    private ArrayList<GoodsBatchModel> goodsBatchModels = new ArrayList<>();
    private GoodsBatchModel curBatchModel = null;
    /**
     * Declared volatile so that a write in showKeyBoard is visible to whatever thread runs the
     * network callback that compares against it.
     */
    private volatile long curGoodsId = -1;
    /**
     * A single worker runs batch loads one at a time, in the order they were submitted.
     */
    private ExecutorService threadExecutors = Executors.newSingleThreadExecutor();

    @Override
    protected void showKeyBoard(final CartProductModel cartmodel) {
        final ProductModel model = cartmodel.getProductModel();
        if (keyBoardDialog == null) {
            keyBoardDialog = new KeyBoardDialog(requireActivity());
        }
        goodsBatchModels.clear();
        long goodsId = model.getGoodsId();
        if (model.isNoMainSpcProduct()) {  //非主规格
            goodsId = model.getMainSpecGoodsId();
        }
        curGoodsId = goodsId;
        if (null != StockReturnConfrimActivity.returnProductBatchMap && StockReturnConfrimActivity.returnProductBatchMap.containsKey(goodsId)) {
            goodsBatchModels.addAll(StockReturnConfrimActivity.returnProductBatchMap.get(goodsId));
        }
        // The server is asked only when the product has a shelf life and the cache had nothing for
        // it.
        if (model.hasShelfLife() && goodsBatchModels.isEmpty()) {  //保质期 且为空
            final long finalGoodsId = goodsId;
            threadExecutors.execute(new Runnable() {
                @Override
                public void run() {
                    loadBatchList(finalGoodsId);
                }
            });
        }
        // The price always starts from the product's login-dependent stock price, not from any
        // temporary price already in the cart.
        String price = StringHelp.formatMoneyFen(model.getStockPriceByLoginInfo(isStoreLogin));
        keyBoardDialog.changeSceneType(SceneType.RETURN_PRODUCT)
                .creat(KeyBoardDialogType.POP)
                .setFirstTitleLeftName(model.getGoodsName())
                .setFirstTitleRightOldStockNum(model.isNoMainSpcProduct() ? "" : StringHelp.formatDoubleCount(model.getGoodsCount()))
                .setSecondTitleLeftBottomNum("1")
                .setEtFirstSelected(true)
                .hideSoftInputMethod()
                .setTvSecondTitleRithtTop("退货单价")
                .showSecondTitleRightLayout(!StockReturnConfrimActivity.isStore && showPrice)
                .setMaxNumber(StringHelp.formatDoubleCount(9999999.999))
                .setMaxLength(11)
                .showSecondTitleRightCountLayout(model.hasShelfLife())
                .setSecondTitleRightCount(model.getTmpDate())
                .setSecondTitleRithtBottomInPrice(price)
                .setSecondTitleRightCountListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog keyBoardDialog) {
                        DialogUtils.showBatchPopWindow(keyBoardDialog, model, goodsBatchModels, new PopBatchSelectListener() {
                            @Override
                            public void updateGoodsBatch(GoodsBatchModel batchModel) {
                                // Choosing a batch saves its number and due date, and also saves
                                // the price typed at that moment, reading an empty field as "0".
                                model.setTmpGoodsSn(batchModel.getBatchSsn());   //生产批次号
                                model.setTmpDate(batchModel.getDueDate());   //有效期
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
                        // The dialog is dismissed before its fields are read.
                        keyBoardDialog.dismissWithAnimation();
                        String numberStr = keyBoardDialog.getSecondTitleLeftBottomNum();
                        String priceStr = keyBoardDialog.getSecondTitleRithtBottomInPrice();
                        String unit = (String) keyBoardDialog.getTvSecondTitleLeftTop().getTag();  // 存储的 unit 和显示的不一样
                        // An empty count does nothing, and zero or below shows a toast. The price
                        // is parsed only once the count is known to be positive.
                        if (!StringHelp.isEmpty(numberStr)) {
                            double number = AmtHelps.strToBigDecimal(numberStr).doubleValue();
                            if (number <= 0) {
                                toast(getString(R.string.toast_return_product_not_zero));
                            } else {
                                double price = AmtHelps.strToAmt(priceStr).doubleValue();
                                model.setTmpStockPrice(price);
                                model.setTmpUnit(unit);
                                // The new entry carries the entered count. The product object
                                // passed in is reused and carries the new price and unit.
                                CartProductModel cartProductModel = new CartProductModel(number, model);
                                ShopCartManager.getInstance().addProduct(cartProductModel);
                            }
                        }
                    }
                }).showWithDialog();
    }

    //获取产品批次
    private void loadBatchList(final long goodsId) {
        // Called on the executor thread, so the loading dialog is shown from there.
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().getGoodsBatchList(goodsId, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                // The dialog is always dismissed. The list is replaced only on success for the
                // product still shown. A result without this goods id leaves the list empty.
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success && goodsId == curGoodsId) {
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
    public void onDestroy() {
        super.onDestroy();
        // shutdown stops new loads from being accepted, but loads already submitted still run.
        threadExecutors.shutdown();
    }

    @Override
    public int getScenesType() {
        // RETURN_PRODUCT is the same scene as StockReturnProductsFragment.
        return ShopCartScenes.RETURN_PRODUCT;
    }
}
