/*
 * Overrides showKeyBoard to change the quantity of a booking-cart line reached from the scan flow.
 * It applies the stock guards, converts prices and the batch threshold to the purchase unit, and
 * prefills the line's current count and temporary price. Confirming rewrites the count and price
 * on the existing CartProductModel and notifies ShopCartManager. Unlike the red-in variant, it
 * shows the price area without checking the showPrice flag.
 */
package com.talvatia.pay.saas.fragment.bookStock;

import android.text.TextUtils;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.activity.stock.BookStockConfrimActivity;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.constants.AppConst.ShopCartScenes;
import com.talvatia.pay.saas.fragment.checkStock.BaseStockScanInFragment;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;

import java.math.BigDecimal;

public class StockBookScanInFragment extends BaseStockScanInFragment {


    String priceBatchTxt = "批发价";
    String priceInStockTxt = "订货单价";
    /**
     * The quantity listener reads the batch threshold from this field, so the field holds the
     * value of the most recently opened keyboard.
     */
    double overBatchNum;


    @Override
    protected void showKeyBoard(CartProductModel product) {
        ProductModel productModel = product.getProductModel();


        // With no warehouse stock, editing is allowed only when over-ordering is switched on or
        // the product can be booked.
        if (productModel.getTmpStockCount() <= 0 && !BookStockConfrimActivity.IS_OVER_ORDER_PRODUCT
                && !product.getProductModel().isCanBookProduct()) {// 没有库存，且不允许超限订货、也不可预订时不能修改
            AppInfoUtils.toast("仓库库存不足！！！");
            return;
        }

        final double[] tempPrice = new double[1];// 当前键盘使用的金额

        // A non-positive orderable amount stops here; otherwise it becomes the keyboard's upper
        // bound.
        final double CanInStockNum = productModel.getCanInStockNumWithOverStock(getScenesType(), BookStockConfrimActivity.IS_OVER_ORDER_PRODUCT);
        if (CanInStockNum <= 0) {
            AppInfoUtils.toast("此商品库存量已达库存上限或已超限！");
            return;
        }
        // 按采购单位，批发量是按照基本单位的
        double purchasePrice;
        double wholesalePrice;// 批发价
        double batchNumber;

        String priceTitle = "";

        // For a purchase unit, both prices are scaled through getConverNumByMultiply and the batch
        // threshold through getConverAmtByDevide with getGoodsConvertScale.
        if (productModel.hasGoodsPurchaseUnit()) {// 采购单位价格数量转换
            purchasePrice = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(productModel.getPurchasePrice()), productModel.getGoodsConvertScale()).doubleValue();// 默认的价格
            wholesalePrice = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(productModel.getWholesalePrice()), productModel.getGoodsConvertScale()).doubleValue();  // 批发价
            batchNumber = AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(productModel.getBatchNumber()), BigDecimal.valueOf(productModel.getGoodsConvertScale())).doubleValue();


        } else {
            purchasePrice = productModel.getPurchasePrice();
            wholesalePrice = productModel.getWholesalePrice();
            batchNumber = productModel.getBatchNumber();
        }

        overBatchNum = batchNumber;

        // Starting from the stored temporary price keeps a wholesale price chosen earlier until
        // the quantity changes.
        tempPrice[0] = productModel.getTmpStockPrice(isStoreLogin, getScenesType());// 默认价格


        // Exact double comparison: equal values show the wholesale label, and any difference,
        // including rounding, shows the order label.
        if (productModel.getTmpStockPrice(isStoreLogin, getScenesType()) == wholesalePrice && productModel.isSupportWholesale()) {
            priceTitle = priceBatchTxt;
        } else {
            priceTitle = priceInStockTxt;
        }

        final double finalPurchasePrice = purchasePrice;
        final double finalWholesalePrice = wholesalePrice;

        KeyBoardDialog keyBoardDialog;
        // The price area is passed true here, so it appears regardless of showPrice. Quantity and
        // price are prefilled from the cart line.
        keyBoardDialog = new KeyBoardDialog(requireActivity()).changeSceneType(SceneType.IN_PRODUCT).creat(KeyBoardDialogType.POP).setEtFirstSelected(true).setFirstTitleLeftName("请输入数量").showFirstTitleRightLayout(false)
                .setSecondTitleLeftTopUnit("数量(" + StringHelp.getUnitName(productModel.getTmpUnit()) + ")").showSecondTitleRightLayout(true).setMaxNumber(StringHelp.formatDoubleCount(CanInStockNum)).
                        setTvSecondTitleRithtTop(priceTitle).setSecondTitleLeftBottomNum(StringHelp.formatDoubleCount(product.getCount())).
                        setSecondTitleRithtBottomInPrice(StringHelp.formatMoneyFen(productModel.getTmpStockPrice(isStoreLogin, getScenesType()))).setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog dialog) {


                        // Closing comes first, so an empty entry changes nothing, and a zero or
                        // negative one only produces a toast.
                        dialog.dismissWithAnimation();

                        String secondTitleLeftBottomNum = dialog.getSecondTitleLeftBottomNum();
                        if (!StringHelp.isEmpty(secondTitleLeftBottomNum)) {
                            double currentCount = AmtHelps.strToBigDecimal(secondTitleLeftBottomNum).doubleValue();


                            if (0 >= currentCount) {
                                AppInfoUtils.toast("订货的数量不能小于0");
                                return;
                            }
                            // The existing cart object is edited in place, so notifyChange is what
                            // makes the cart view pick up the new count and price.
                            product.setCount(currentCount);
                            product.getProductModel().setTmpStockPrice(tempPrice[0]);
                            ShopCartManager.getInstance().notifyChange(productModel.getGoodsId());
                        }


                    }
                }).showWithDialog();


        // The price is read-only and changes only through the quantity listener.
        keyBoardDialog.getEtSecondTitleRithtBottomInPrice().setEnabled(false);

        // 监听输入框够不够批发量
        if (productModel.isSupportWholesale()) {

            // A quantity at or above overBatchNum selects the wholesale price, and anything lower
            // or empty selects the order price. For example, with a threshold of 2, typing 1 gives
            // the order price and 2 gives wholesale.
            keyBoardDialog.getEtSecondTitleLeftResult().addTextChangedListener(new OnTextChangeListener() {
                @Override
                public void onTextChange(String charSequence) {
                    if (!TextUtils.isEmpty(charSequence) && AmtHelps.strToBigDecimal(charSequence).doubleValue() >= overBatchNum) {
                        keyBoardDialog.setTvSecondTitleRithtTop(priceBatchTxt);
                        keyBoardDialog.setSecondTitleRithtBottomInPrice(StringHelp.formatMoneyFen(finalWholesalePrice));
                        tempPrice[0] = finalWholesalePrice;
                    } else {
                        keyBoardDialog.setTvSecondTitleRithtTop(priceInStockTxt);
                        keyBoardDialog.setSecondTitleRithtBottomInPrice(StringHelp.formatMoneyFen(finalPurchasePrice));
                        tempPrice[0] = finalPurchasePrice;
                    }
                }
            });
        }

    }

    @Override
    public int getScenesType() {
        // Returning the booking scene makes the model's stock and temporary-price lookups use
        // booking rules.
        return ShopCartScenes.BOOK_PRODUCT;
    }
}
