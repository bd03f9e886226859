/*
 * Stock-in screen for camera scanning that edits the quantity, purchase price and unit of a
 * scanned product already in the cart. showKeyBoard refuses to open when nothing more can be
 * stocked; otherwise it opens a keypad dialog filled from the cart line. On confirm, the entered
 * values either go straight into the cart through updateCart or, when the price was changed and no
 * price check has passed yet, only after shop verification succeeds. The static
 * StockInConfrimActivity.priceVerify flag is shared with other stock-in screens, so one successful
 * check covers later price edits until a check fails.
 */
package com.talvatia.pay.saas.fragment.stock;

import android.text.TextUtils;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.activity.stock.StockInConfrimActivity;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.constants.AppConst.ShopCartScenes;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.fragment.checkStock.BaseStockScanInFragment;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;

import org.greenrobot.eventbus.EventBus;

/**
 * 进货 相机扫码页：编辑已扫入购物车商品的数量、进货单价和单位
 */
public class StockInScanInFragment extends BaseStockScanInFragment {

    @Override
    protected void showKeyBoard(CartProductModel cartModel) {
        ProductModel model = cartModel.getProductModel();
        // The remaining stockable amount for the stock scene caps the keypad input. A value of
        // zero or below means the limit is reached or exceeded, so only a toast is shown.
        double stockCount = model.getCanInStockNum(getScenesType(), false);
        if (stockCount <= 0) {
            AppInfoUtils.toast("此商品库存量已达库存上限或已超限！");
            return;
        }
        // The dialog is prefilled with the cart count, the temporary unit name and the temporary
        // stock price formatted from fen. The price part is shown only when the inherited
        // showPrice flag is true.
        KeyBoardDialog keyBoardDialog = new KeyBoardDialog(requireActivity())
                .changeSceneType(SceneType.IN_PRODUCT)
                .creat(KeyBoardDialogType.POP)
                .setFirstTitleLeftName("请输入数量和进货价")
                .showFirstTitleRightLayout(false)
                .showSecondTitleRightLayout(showPrice)
                .setSecondTitleLeftTopUnit("数量(" + StringHelp.getUnitName(model.getTmpUnit()) + ")")
                .setSecondTitleLeftBottomNum(StringHelp.formatDoubleCount(cartModel.getCount()))
                .setMaxNumber(StringHelp.formatDoubleCount(stockCount))
                .setSecondTitleRithtBottomInPrice(StringHelp.formatMoneyFen(model.getTmpStockPrice(isStoreLogin, getScenesType())))
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog dialog) {
                        String number = dialog.getSecondTitleLeftBottomNum();
                        String inPrice = dialog.getSecondTitleRithtBottomInPrice();
                        // The selected unit is read from the tag on the quantity title view, and
                        // the product's stock unit is used when that tag is empty.
                        String unit = (String) dialog.getTvSecondTitleLeftTop().getTag();
                        final String inUnit = TextUtils.isEmpty(unit) ? model.getStockUnit() : unit;
                        // With an empty quantity nothing is parsed or changed; the dialog just
                        // closes.
                        if (!StringHelp.isEmpty(number)) {
                            final double count = AmtHelps.strToBigDecimal(number).doubleValue();
                            final double price = AmtHelps.strToAmt(inPrice).doubleValue();
                            if (count <= 0) {
                                AppInfoUtils.toast("进货的数量不能小于0");
                            } else if (model.getStockPriceByLoginInfo(isStoreLogin) == price || StockInConfrimActivity.priceVerify) {
                                updateCart(cartModel, count, price, inUnit);
                            } else {
                                // 修改进货价需店长验证，验证通过后本次进货不再验证
                                ActivityManager.getInstance().verifyMenuAction(VerifyAction.StockInSubmit, new OnVerifyActionListener() {
                                    @Override
                                    public void onVerifyAction(boolean isSuccess, String msg, VerifyMenuModel verifyMenuModel) {
                                        if (isSuccess) {
                                            updateCart(cartModel, count, price, inUnit);
                                            // On success, a VERIFY_SHOP_PWD message goes out on
                                            // the default EventBus.
                                            EventBus.getDefault().post(new BaseMessage(MessageType.VERIFY_SHOP_PWD));
                                        }
                                        // The shared flag takes the result either way. After a
                                        // failure the cart is unchanged and the next changed price
                                        // triggers verification again.
                                        StockInConfrimActivity.priceVerify = isSuccess;
                                    }
                                });
                            }
                        }
                        // Dismissal happens on every confirm, including while the verification
                        // callback is still outstanding; that callback works only from the
                        // captured values.
                        dialog.dismissWithAnimation();
                    }
                }).showWithDialog();

        // DialogUtils attaches the unit-switch handling for the stock scene once the dialog is
        // showing.
        DialogUtils.keyBoardDialogEventForUnit(keyBoardDialog, model, getScenesType(), true);
    }

    /**
     * Stores price and unit on the product model and the count on the cart line, then has
     * ShopCartManager notify the change for this goods id.
     */
    private void updateCart(CartProductModel cartModel, double count, double price, String unit) {
        ProductModel model = cartModel.getProductModel();
        model.setTmpStockPrice(price);
        model.setTmpUnit(unit);
        cartModel.setCount(count);
        ShopCartManager.getInstance().notifyChange(model.getGoodsId());
    }

    /**
     * Fixes the cart scene to stock-in for every scene-dependent lookup in this screen.
     */
    @Override
    public int getScenesType() {
        return ShopCartScenes.STOCK_SCENES;
    }
}
