/*
 * Scan-in screen for the stock return scene. When a scanned cart product is picked, showKeyBoard
 * gathers that goods' batch list and opens a keyboard dialog for quantity, return unit price and
 * batch. Confirming adds a new cart line to ShopCartManager. Batches come from the confirm
 * activity's static cache or, for shelf-life goods with none cached, from a background load.
 * curGoodsId ties each load to the dialog that asked for it, and onDestroy stops the executor.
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
import com.talvatia.pay.saas.fragment.checkStock.BaseStockScanInFragment;
import com.talvatia.pay.saas.listener.PopBatchSelectListener;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.GoodsBatchModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StockReturnScanInFragment extends BaseStockScanInFragment {

    /**
     * Batches offered by the batch popup; refilled each time the keyboard opens and replaced by
     * loadBatchList when its response matches curGoodsId.
     */
    private ArrayList<GoodsBatchModel> goodsBatchModels = new ArrayList<>();
    private GoodsBatchModel curBatchModel = null;
    /**
     * A single worker runs batch loads one at a time, in the order they were requested.
     */
    private ExecutorService threadExecutors = Executors.newSingleThreadExecutor();
    /**
     * Goods id whose batches the open keyboard shows; responses for other ids are ignored.
     */
    private volatile long curGoodsId;

    @Override
    protected void showKeyBoard(CartProductModel cartProductModel) {
        ProductModel model = cartProductModel.getProductModel();
        goodsBatchModels.clear();
        // Non-main-spec variants use the main spec goods id, so their batches are looked up and
        // loaded under that id.
        long goodsId = model.getGoodsId();
        if(model.isNoMainSpcProduct()){
            goodsId = model.getMainSpecGoodsId();
        }
        curGoodsId = goodsId;
        // A cached list from the confirm activity is used when present; its elements are copied
        // in, so later clears of goodsBatchModels leave the cached list intact.
        if(StockReturnConfrimActivity.returnProductBatchMap != null && StockReturnConfrimActivity.returnProductBatchMap.containsKey(goodsId)){
            goodsBatchModels.addAll(StockReturnConfrimActivity.returnProductBatchMap.get(goodsId));
        }
        // Only shelf-life goods with no cached batches trigger a load; other goods open with an
        // empty list.
        if(model.hasShelfLife() && goodsBatchModels.isEmpty()) {
            // Copied into an effectively final local so the anonymous Runnable can capture it.
            long  finalGoodsId = goodsId;
            threadExecutors.execute(new Runnable() {
                @Override
                public void run() {
                    loadBatchList(finalGoodsId);
                }
            });
        }

        String s = StringHelp.formatMoneyFen(model.getStockPriceByLoginInfo(isStoreLogin));
        if (keyBoardDialog == null) {
            keyBoardDialog = new KeyBoardDialog(requireActivity());
        }
        keyBoardDialog.changeSceneType(SceneType.RETURN_PRODUCT)
                .creat(KeyBoardDialogType.POP)
                .setFirstTitleLeftName(model.getGoodsName())
                .setFirstTitleRightOldStockNum(model.isNoMainSpcProduct() ? "" : StringHelp.formatDoubleCount(model.getGoodsCount()))
                .setSecondTitleLeftBottomNum("1")
                .setEtFirstSelected(true)
                .hideSoftInputMethod()
                .setTvSecondTitleRithtTop("退货单价")
                .showSecondTitleRightLayout(!StockReturnConfrimActivity.isStore && showPrice)
                .setMaxNumber(StringHelp.formatDoubleCount(9.999999999E06))
                .setMaxLength(11)
                .showSecondTitleRightCountLayout(model.hasShelfLife())
                .setSecondTitleRightCount(model.getTmpDate())
                .setSecondTitleRithtBottomInPrice(s)
                .setSecondTitleRightCountListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog keyBoardDialog) {
                        DialogUtils.showBatchPopWindow(keyBoardDialog,model, goodsBatchModels, new PopBatchSelectListener() {
                            @Override
                            public void updateGoodsBatch(GoodsBatchModel goodsBatchModel) {
                                // The chosen batch and the price currently typed are stored on the
                                // product model as temporary values; an empty price field counts
                                // as 0.
                                model.setTmpGoodsSn(goodsBatchModel.getBatchSsn());
                                model.setTmpDate(goodsBatchModel.getDueDate());
                                String secondTitleRithtBottomInPrice = keyBoardDialog.getSecondTitleRithtBottomInPrice();
                                double inPrice = AmtHelps.strToAmt("".equals(secondTitleRithtBottomInPrice) ? "0" : secondTitleRithtBottomInPrice)
                                        .doubleValue();
                                model.setTmpStockPrice(inPrice);
                            }
                        });
                    }
                }).hideSoftInputMethod()
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
            @Override
            public void onClick(KeyBoardDialog keyBoardDialog) {
                // The dialog closes before validation, so an empty or non-positive count drops the
                // entry; only a non-positive count shows a toast.
                keyBoardDialog.dismissWithAnimation();
                String num = keyBoardDialog.getSecondTitleLeftBottomNum();

                String inPrice = keyBoardDialog.getSecondTitleRithtBottomInPrice();
                // The unit is read from the tag of the unit view rather than from its text.
                String unit = (String) keyBoardDialog.getTvSecondTitleLeftTop().getTag();

                if (StringHelp.isEmpty(num)) {
                    return;
                }
                double count = AmtHelps.strToBigDecimal(num).doubleValue();
                if (count <= 0) {
                    AppInfoUtils.toast(getString(R.string.toast_return_product_not_zero));
                    return;
                }
                double tmpInPrice = AmtHelps.strToAmt(inPrice).doubleValue();
                model.setTmpStockPrice(tmpInPrice);
                model.setTmpUnit(unit);
                // Each confirm builds a new cart line from the same model, whose temporary price
                // and unit have just been set.
                CartProductModel cartProductModel = new CartProductModel(count, model);
                ShopCartManager.getInstance().addProduct(cartProductModel);
            }
        }).showWithDialog();

    }

    /**
     * 加载批号数据
     */
    private void loadBatchList(long goodsId) {
        ActivityManager activityManager = ActivityManager.getInstance();
        activityManager.showDialog();
        DataManager.getInstance().getGoodsBatchList(goodsId,new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                // The progress dialog is closed on every response, including failed and stale
                // ones.
                activityManager.dismissDialog();
                // A response is dropped when the keyboard has since been opened for another goods
                // id, so an old load cannot overwrite the current batch list. The response map is
                // keyed by goods id; with no entry, the goods has no batches and the list is
                // emptied.
                if (httpStatus.success && goodsId == curGoodsId) {
                    Map orderList = (Map) httpStatus.obj;
                    if(orderList.containsKey(goodsId)){
                        goodsBatchModels.clear();
                        goodsBatchModels.addAll((Collection<? extends GoodsBatchModel>) orderList.get(goodsId));
                    }else{
                        goodsBatchModels.clear();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown lets a load already queued finish but rejects any new ones.
        threadExecutors.shutdown();
    }

    @Override
    public int getScenesType() {
        return ShopCartScenes.RETURN_PRODUCT;
    }
}
