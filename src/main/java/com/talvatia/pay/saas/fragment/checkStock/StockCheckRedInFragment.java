/*
 * Edits the counted quantity of existing cart lines in the stock check scene, on top of
 * BaseStockRedInFragment. The keyboard opens with the line's current count. Confirming overwrites
 * that count on the same CartProductModel and then calls notifyChange for its goods id.
 */
package com.talvatia.pay.saas.fragment.checkStock;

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
 * Cart list for stock check, scene type CHECK_PRODUCT_SCENES. Tapping or adding a line opens the keyboard to edit its
 * counted quantity.
 */
public class StockCheckRedInFragment extends BaseStockRedInFragment{

    @Override
    protected void initView() {
        super.initView();
        // Runs after super.initView has built the list and the keyboard dialog; permission 501125
        // hides stock text for every line.
        if (AppPermissionHelps.actionCheckPermission("501125")) {
            isShowStockTxt = false;
        } else {
            isShowStockTxt = true;
        }
    }

    @Override
    protected void showKeyBoard(CartProductModel cartProduct) {
        // A tap while the keyboard is open is ignored, so a second tap cannot reconfigure the
        // dialog that is showing.
        if (keyBoardDialog != null && keyBoardDialog.isShown()) {
            return;
        }
        // A local copy lets a no-main-spec product hide stock text for this dialog only, without
        // changing the field for later lines.
        boolean showStockTxt = isShowStockTxt;
        if (cartProduct.getProductModel().isNoMainSpcProduct()) {
            showStockTxt = false;
        }
        keyBoardDialog.creat(KeyBoardDialogType.POP)
                .changeSceneType(SceneType.STOCK_CHECK)
                .setEtFirstSelected(true)
                .setSupportFirstMinus(true)
                .setTextChangeEnable(false)
                .setTextChangeLinkLifeCycle(false)
                .setFirstTitleLeftName(cartProduct.getProductModel().getGoodsName())
                .setFirstTitleRightOldStockNum(showStockTxt ? StringHelp.formatDoubleCount(cartProduct.getProductModel().getGoodsCount()) : "")
                .setSecondTitleLeftBottomNum(StringHelp.formatDoubleCount(cartProduct.getCount()));
        // Only products with a stock limit get a maximum, taken from getCanInStockNum for this
        // scene.
        if (cartProduct.getProductModel().hasStockLimit()) {
            keyBoardDialog.setMaxNumber(StringHelp.formatDoubleCount(cartProduct.getProductModel().getCanInStockNum(getScenesType())));
        }
        keyBoardDialog.setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog keyBoardDialog) {
                        // An empty count changes nothing and still dismisses the dialog. A value
                        // outside -100000 to 100000 toasts and keeps the dialog open: 100001 is
                        // rejected, while -100000 is accepted.
                        String count = keyBoardDialog.getSecondTitleLeftBottomNum();
                        if (!StringHelp.isEmpty(count)) {
                            double inputCount = AmtHelps.strToBigDecimal(count).doubleValue();
                            if (inputCount > 100000 || inputCount < -100000) {
                                AppInfoUtils.toast("输入数量要在 -100000 ~ 100000 之间！！！");
                                return;
                            } else {
                                cartProduct.setCount(inputCount);
                                ShopCartManager.getInstance().notifyChange(cartProduct.getProductModel().getGoodsId());
                            }
                        }
                        keyBoardDialog.dismissWithAnimation();
                    }
                })
                .showWithDialog();
    }

    @Override
    public int getScenesType() {
        return ShopCartScenes.CHECK_PRODUCT_SCENES;
    }
}
