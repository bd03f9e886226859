/*
 * Handles a product in the stock transfer-in flow: a keypad sets its count and transfer price. The
 * remaining inbound capacity for the SHIFT_PRODUCT scene is checked first, and the dialog is
 * refused when that capacity is zero or less. The prefilled price is taken from the logged-in
 * user's isStoreHouse flag through LoginCtrl. On confirm, the cart line's count and the product's
 * temporary price and unit are overwritten. A change notice for that goods id then goes to
 * ShopCartManager.
 */
package com.talvatia.pay.saas.fragment.shiftStock;

import android.text.TextUtils;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.constants.AppConst.ShopCartScenes;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.fragment.checkStock.BaseStockScanInFragment;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;

/**
 * 调入库存
 */
public class StockShfitScanInFragment extends BaseStockScanInFragment {
    private boolean isShowStockTxt = true;



    @Override
    protected void showKeyBoard(CartProductModel cModel) {
        ProductModel model = cModel.getProductModel();
        // This is the amount the product can still take in for this scene. A value of zero or less
        // ends the method with a toast and no dialog.
        double stockCount = model.getCanInStockNum(getScenesType(),false);
        if (stockCount <= 0) {
            AppInfoUtils.toast("此商品库存量已达库存上限或已超限！");
            return;
        }
        // The stock price is chosen by the current user's isStoreHouse flag, read from LoginCtrl
        // when the method is called.
        String price = StringHelp.formatMoneyFen(model.getStockPriceByLoginInfo(LoginCtrl.getInstance().getUserModel().isStoreHouse()));

        // Here the first input field starts selected. The cap is stockCount. The prefill is also
        // stockCount, except when stockCount is exactly Integer.MAX_VALUE, where the prefill
        // becomes 1. For example, 2.5 gives a prefill of 2.5 and a maximum of 2.5.
        KeyBoardDialog keyBoardDialog = new KeyBoardDialog(requireActivity())
                .changeSceneType(SceneType.IN_PRODUCT)
                .creat(KeyBoardDialogType.POP)
                .setFirstTitleLeftName("请输入数量")
                .setTvSecondTitleRithtTop("调货单价")
                .showFirstTitleRightLayout(false)
                .setEtFirstSelected(true)
                .showSecondTitleRightLayout(showPrice)
                .setSecondTitleLeftTopUnit("数量"+"("+StringHelp.getUnitName(model.getStockUnit())+")")
                .setSecondTitleLeftBottomNum(StringHelp.formatDoubleCount(stockCount == Integer.MAX_VALUE ? 1 : stockCount))
                .setMaxNumber(StringHelp.formatDoubleCount(stockCount))
                .setSecondTitleRithtBottomInPrice(price)
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog dialog) {
                        String number = dialog.getSecondTitleLeftBottomNum();
                        String inprice = dialog.getSecondTitleRithtBottomInPrice();
                        // The unit comes from the quantity title view's tag. When the tag is null
                        // or empty, the product's own stock unit is used.
                        String inUnit = (String) dialog.getTvSecondTitleLeftTop().getTag();
                        if (TextUtils.isEmpty(inUnit)) {
                            inUnit = model.getStockUnit();
                        }
                        // An empty quantity string skips every update, and the dialog still
                        // closes.
                        if (!StringHelp.isEmpty(number)) {
                            double count = AmtHelps.strToBigDecimal(number).doubleValue();
                            double ouprice = AmtHelps.strToAmt(inprice).doubleValue();
                            // A count of zero or less is rejected with a toast, and the temporary
                            // price and unit are not written.
                            if (count <= 0) {
                                AppInfoUtils.toast( "调货的数量不能小于0");
                            } else {
                                // The price and unit are written to the product model before the
                                // count is written to the cart line. Listeners reached through
                                // notifyChange see both.
                                model.setTmpStockPrice(ouprice);
                                model.setTmpUnit(inUnit);
                                cModel.setProductModel(model);
                                cModel.setCount(count);
                                ShopCartManager.getInstance().notifyChange(model.getGoodsId());
                            }
                        }
                        // The dialog closes on every confirm path.
                        dialog.dismissWithAnimation();
                    }
                }).showWithDialog();
        // The unit handling is wired to the dialog after it is shown, with the same scene that
        // sized the cap.
        DialogUtils.keyBoardDialogEventForUnit(keyBoardDialog, model,getScenesType(),true);
    }


    @Override
    public int getScenesType() {
        return ShopCartScenes.SHIFT_PRODUCT;
    }

}
