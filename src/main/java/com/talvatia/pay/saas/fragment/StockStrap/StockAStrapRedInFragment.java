/*
 * Edits the count of a line already in the cart for the reported-loss scene, through a pop-up
 * keypad. showKeyBoard fills the dialog from the line's product. On confirm, it writes the typed
 * number back to the line and notifies ShopCartManager with the goods id. The field isShowStockTxt
 * is first set in onViewCreated and is worked out again each time the keypad opens.
 */
package com.talvatia.pay.saas.fragment.StockStrap;

import android.os.Bundle;
import android.view.View;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.constants.AppConst.ShopCartScenes;
import com.talvatia.pay.saas.fragment.checkStock.BaseStockRedInFragment;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;

/**
 * Red-light scan screen for loss reports; it edits the quantity of an item that is already in the
 * cart.
 */
public class StockAStrapRedInFragment extends BaseStockRedInFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The old stock figure is hidden when the check for "501125" passes and shown when it
        // fails; showKeyBoard repeats this rule.
        if (AppPermissionHelps.actionCheckPermission("501125")) {
            isShowStockTxt = false;
        } else {
            isShowStockTxt = true;
        }
    }

    @Override
    protected void showKeyBoard(final CartProductModel model) {
        // Products flagged isNoMainSpcProduct never show the old stock, whatever the permission
        // result.
        if(model.getProductModel().isNoMainSpcProduct()){
            isShowStockTxt = false;
        } else {
            isShowStockTxt = !AppPermissionHelps.actionCheckPermission("501125");
        }
        // The keypad accepts a leading minus sign, and the bottom field starts with the line's
        // current count, e.g. 3.0 becomes "3.0".
        keyBoardDialog.creat(KeyBoardDialogType.POP)
                .changeSceneType(SceneType.STOCK_QUERY)
                .setEtFirstSelected(true)
                .setSupportFirstMinus(true)
                .setFirstTitleLeftName(model.getProductModel().getGoodsName())
                .setFirstTitleRightOldStockNum(isShowStockTxt ? StringHelp.formatDoubleCount(model.getProductModel().getGoodsCount()) : "")
                .setSecondTitleLeftBottomNum(model.getCount()+"");
        // Only products with a stock limit get a maximum, taken from getCanInStockNum for this
        // fragment's scene type.
        if (model.getProductModel().hasStockLimit()) {
            keyBoardDialog
                    .setMaxNumber(StringHelp.formatDoubleCount(model.getProductModel().getCanInStockNum(getScenesType())));
        }
        keyBoardDialog.setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog keyBoardDialog) {
                        keyBoardDialog.dismissWithAnimation();
                        String s1 = keyBoardDialog.getSecondTitleLeftBottomNum();
                        // Empty input leaves the count unchanged and shows a toast instead.
                        if (!StringHelp.isEmpty(s1)) {
                            // The text goes through BigDecimal to a double, so "2.5" sets a count
                            // of 2.5.
                            double num = AmtHelps.strToBigDecimal(s1).doubleValue();
                            model.setCount(num);
                            ShopCartManager.getInstance().notifyChange(model.getProductModel().getGoodsId());
                        } else {
                            AppInfoUtils.toast("请输入报损点数量");
                        }
                    }
                }).showWithDialog();


    }


    @Override
    public int getScenesType() {
        // This scene type also sets the keypad maximum through getCanInStockNum.
        return ShopCartScenes.REPORTED_LOSS_OF_GOODS;
    }
}
