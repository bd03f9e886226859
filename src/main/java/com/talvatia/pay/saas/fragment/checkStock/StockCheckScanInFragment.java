/*
 * Configures the quantity keyboard for a cart line in the stock check scene and applies the
 * confirmed count directly to that CartProductModel, then calls notifyChange with its goods id.
 * Whether stock numbers may be shown is decided once per created view from a permission check.
 */
package com.talvatia.pay.saas.fragment.checkStock;

import android.os.Bundle;
import android.view.View;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.constants.AppConst.ShopCartScenes;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;

/**
 * Scan-in screen for stock check, scene type CHECK_PRODUCT_SCENES. The keyboard edits the count of a cart line.
 */
public class StockCheckScanInFragment extends BaseStockScanInFragment {

    /**
     * Set in onViewCreated from permission 501125 and read as the default by showKeyBoard.
     */
    private boolean isShowStockTxt = true;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Evaluated after super.onViewCreated, once for each created view.
        if (AppPermissionHelps.actionCheckPermission("501125")) {
            isShowStockTxt = false;
        } else {
            isShowStockTxt = true;
        }
    }

    @Override
    protected void showKeyBoard(CartProductModel cartProductModel) {
        // This local shadows the field, so the no-main-spec override applies to this dialog only.
        boolean isShowStockTxt = this.isShowStockTxt;
        if (cartProductModel.getProductModel().isNoMainSpcProduct()) {
            isShowStockTxt = false;
        }
        // The bottom number starts at the product's stock goodsCount rather than the cart count,
        // or empty when stock text is hidden. An untouched empty field makes confirm leave the
        // line's count unchanged.
        keyBoardDialog.creat(KeyBoardDialogType.POP)
                .changeSceneType(SceneType.STOCK_CHECK)
                .setEtFirstSelected(true)
                .setSupportFirstMinus(true)
                .setFirstTitleLeftName(cartProductModel.getProductModel().getGoodsName())
                .setFirstTitleRightOldStockNum(isShowStockTxt ? StringHelp.formatDoubleCount(cartProductModel.getProductModel().getGoodsCount()) : "")
                .setSecondTitleLeftBottomNum(isShowStockTxt ? StringHelp.formatDoubleCount(cartProductModel.getProductModel().getGoodsCount()) : "");
        // Products without a stock limit get no maximum set here.
        if (cartProductModel.getProductModel().hasStockLimit()) {
            keyBoardDialog.setMaxNumber(StringHelp.formatDoubleCount(cartProductModel.getProductModel().getCanInStockNum(getScenesType())));
        }
        keyBoardDialog.setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog keyBoardDialog) {
                        String count = keyBoardDialog.getSecondTitleLeftBottomNum();
                        // Empty input just dismisses the dialog. Inputs beyond ±100000 toast and
                        // keep it open: 100000 is saved but 100000.01 is not.
                        if (!StringHelp.isEmpty(count)) {
                            double inputCount = AmtHelps.strToBigDecimal(count).doubleValue();
                            if (inputCount > 100000 || inputCount < -100000) {
                                AppInfoUtils.toast("输入数量要在 -100000 ~ 100000 之间！！！");
                                return;
                            } else {
                                cartProductModel.setCount(inputCount);
                                ShopCartManager.getInstance().notifyChange(cartProductModel.getProductModel().getGoodsId());
                            }
                        }
                        keyBoardDialog.dismissWithAnimation();
                    }
                })
                .showWithDialog();
    }

    @Override
    public int getScenesType() {
        // Matches the other stock check fragments, so getCanInStockNum is evaluated for the same
        // scene.
        return ShopCartScenes.CHECK_PRODUCT_SCENES;
    }
}
