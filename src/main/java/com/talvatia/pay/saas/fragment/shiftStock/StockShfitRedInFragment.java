/*
 * Lets the user set the quantity of a product already in the cart, for a stock transfer into this
 * location. showKeyBoard first asks the product model how much more it can take in. If the answer
 * is zero or less, it shows a toast and stops. Otherwise it opens a keypad that is prefilled with
 * that amount and the transfer price. On confirm, the entered price and unit go onto the product
 * model and the count goes onto the cart line. ShopCartManager is then notified by goods id.
 */
package com.talvatia.pay.saas.fragment.shiftStock;

import android.text.TextUtils;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.constants.AppConst.ShopCartScenes;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.fragment.checkStock.BaseStockRedInFragment;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;

/**
 * 调入库存
 */
public class StockShfitRedInFragment extends BaseStockRedInFragment {
    @Override
    protected void showKeyBoard(CartProductModel cartModel) {
        ProductModel model = cartModel.getProductModel();
        // The scene passed here comes from getScenesType, which is SHIFT_PRODUCT. A result of zero
        // or less blocks the dialog before anything is built.
        double stockCount = model.getCanInStockNum(getScenesType(),false);
        if (stockCount <= 0) {
            AppInfoUtils.toast("此商品库存量已达库存上限或已超限！");
            return;
        }
        // The price depends on the inherited isStoreLogin flag and is formatted with
        // formatMoneyFen before it is put in the keypad.
        String price = StringHelp.formatMoneyFen(model.getStockPriceByLoginInfo(isStoreLogin));
        // The keypad is capped at stockCount. Its prefill is stockCount itself, except when
        // stockCount is exactly Integer.MAX_VALUE: then the prefill is 1 and the cap stays at
        // Integer.MAX_VALUE. For example, 5.0 gives a prefill of 5 and a maximum of 5.
        KeyBoardDialog keyBoardDialog = new KeyBoardDialog(requireActivity())
                .changeSceneType(SceneType.IN_PRODUCT)
                .creat(KeyBoardDialogType.POP)
                .setFirstTitleLeftName("请输入数量")
                .setTvSecondTitleRithtTop("调货单价")
                .showFirstTitleRightLayout(false)
                .showSecondTitleRightLayout(showPrice)
                .setSecondTitleLeftTopUnit("数量" + "(" + StringHelp.getUnitName(model.getStockUnit()) + ")")
                .setSecondTitleLeftBottomNum(StringHelp.formatDoubleCount(stockCount == Integer.MAX_VALUE ? 1 : stockCount))
                .setMaxNumber(StringHelp.formatDoubleCount(stockCount))
                .setSecondTitleRithtBottomInPrice(price)
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog dialog) {
                        String number = dialog.getSecondTitleLeftBottomNum();
                        String inprice = dialog.getSecondTitleRithtBottomInPrice();
                        // The chosen unit is read from the tag on the quantity title view. A null
                        // or empty tag falls back to the product's stock unit.
                        String inUnit = (String) dialog.getTvSecondTitleLeftTop().getTag();
                        if (TextUtils.isEmpty(inUnit)) {
                            inUnit = model.getStockUnit();
                        }
                        // With an empty quantity, nothing in the cart changes, but the dialog is
                        // still dismissed below.
                        if (!StringHelp.isEmpty(number)) {
                            double count = AmtHelps.strToBigDecimal(number).doubleValue();
                            double ouprice = AmtHelps.strToAmt(inprice).doubleValue();
                            // A parsed count of zero or less only shows a toast. Both the price
                            // and the cart line are left as they were.
                            if (count <= 0) {
                                toast("调货的数量不能小于0");
                            } else {
                                // The same ProductModel instance is updated in place and then set
                                // back on the cart line. notifyChange then signals the change for
                                // that goods id.
                                model.setTmpStockPrice(ouprice);
                                model.setTmpUnit(inUnit);
                                cartModel.setProductModel(model);
                                cartModel.setCount(count);
                                ShopCartManager.getInstance().notifyChange(model.getGoodsId());
                            }
                        }
                        // The dialog is dismissed on every confirm path, including rejected or
                        // empty input.
                        dialog.dismissWithAnimation();
                    }
                }).showWithDialog();

        // The unit event wiring is attached only after showWithDialog, using the same model and
        // scene as the capacity check.
        DialogUtils.keyBoardDialogEventForUnit(keyBoardDialog, model,getScenesType(),true);
    }


    @Override
    public int getScenesType() {
        return ShopCartScenes.SHIFT_PRODUCT;
    }
}
