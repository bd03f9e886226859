/*
 * Lets the user pick products for a stock booking order and puts them into the ShopCartManager
 * cart. A tap goes through onClickModel. A product not yet in the cart opens the quantity
 * keyboard; one already in the cart is either bumped by one or reopens the keyboard, depending on
 * the STOCK_OPERTE preference. keyBoard checks the stock that can still be ordered and works out
 * the order and wholesale prices for the unit shown. On confirm it adds a new CartProductModel
 * with the chosen count, price and unit. The product query and the stock limits are both tied to
 * the BOOK_PRODUCT scene returned by getScenesType.
 */
package com.talvatia.pay.saas.fragment.bookStock;

import android.text.TextUtils;
import android.view.View;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.stock.BaseStockActivity;
import com.talvatia.pay.saas.activity.stock.BookStockConfrimActivity;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.constants.AppConst.ShopCartScenes;
import com.talvatia.pay.saas.db.params.ProductQueryParams;
import com.talvatia.pay.saas.fragment.SupplyChainProductFragment;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;

import java.math.BigDecimal;

public class StockBookProductsFragment extends SupplyChainProductFragment {
    private boolean isShowStock = true;

    String priceBatchTxt = "批发价";
    String priceInStockTxt = "订货单价";

    @Override
    protected void initView() {
        super.initView();
        // The inherited back button and title are hidden, so this fragment shows no navigation
        // header of its own.
        backBtn.setVisibility(View.INVISIBLE);
        titleTv.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onBackAction() {

        return super
                .onBackAction();
    }

    @Override
    protected void onClickModel(ProductModel productModel) {


        // Taps are ignored while the dialog in the inherited keyBoardDialog field is shown, so a
        // count bump or a second dialog cannot stack on an open one.
        if (null != keyBoardDialog && keyBoardDialog.isShown()) {
            return;
        }

        // A value of 0, which is also the default when the preference is unset, makes a tap on a
        // product already in the cart add one unit; any other value opens the keyboard to type a
        // quantity.
        int stockOpertation = SharedPreferencesUtil.get("STOCK_OPERTE", 0);
        CartProductModel model = ShopCartManager.getInstance().findByProductId(productModel.getGoodsId());
        if (null == model) {// 如果是没有添加的就弹框
            // Seeds the temporary price and unit from the stock defaults before the keyboard
            // opens; the confirm handler in keyBoard later overwrites both.
            productModel.setTmpStockPrice(productModel.getStockPriceByLoginInfo(isStoreLogin));
            productModel.setTmpUnit(productModel.getStockUnit());
            keyBoard(productModel);
        } else {// 如果已经添加了
            if (stockOpertation == 0) {
                // 限制最大库存
                if (productModel.hasStockLimit()) {
                    // The limit counts the cart quantity, the one unit being added and
                    // getGoodsCount. For example, with cart 3, goods count 5 and limit 9 the total
                    // is 9, which passes; with cart 4 the total is 10, which is refused.
                    double inStockNum = model.getCount() + 1.00F + productModel.getGoodsCount();
                    if (productModel.getStockLimit() < inStockNum) {
                        toast("已达到库存上限");
                        return;
                    }
                }

                model.setCount(model.getCount() + 1.00F);
                // The count is changed on the existing cart object, so notifyChange is what tells
                // cart listeners to refresh for this goods id.
                ShopCartManager.getInstance().notifyChange(productModel.getGoodsId());

            } else {// 输数量
                keyBoard(productModel);
            }
        }
    }

    @Override
    protected void onClickModel(ProductModel productModel, boolean is) {

    }

    @Override
    protected ProductQueryParams getProductQueryParams(long type, String seachText) {
        // One query object is created lazily and then reused, with its fields overwritten on every
        // call, so every caller receives the same instance.
        if (null == productQueryParams) {
            productQueryParams = new ProductQueryParams();
        }
        productQueryParams.type = type;
        productQueryParams.seachText = seachText;
        productQueryParams.sceneType = getScenesType();
        // The counts map is the static bookGoodsIds field of BaseStockActivity, not a copy, so the
        // query sees whatever that shared map holds.
        productQueryParams.productCountMap = BaseStockActivity.bookGoodsIds;
        return productQueryParams;
    }

    @Override
    protected void keyBoard(ProductModel productModel) {
        super.keyBoard(productModel);
        // This guard runs after super.keyBoard. A product with no warehouse stock is refused
        // unless over-ordering is switched on or the product itself can be booked.
        if (productModel.getTmpStockCount() <= 0 && !BookStockConfrimActivity.IS_OVER_ORDER_PRODUCT
                && !productModel.isCanBookProduct()) {// 没有库存，且不允许超限订货、也不可预订时不能添加
            AppInfoUtils.toast("仓库库存不足！！！");
            return;
        }

        // CanInStockNum is how much can still be ordered in this scene; besides this guard it caps
        // keyboard input through setMaxNumber.
        final double CanInStockNum = productModel.getCanInStockNumWithOverStock(getScenesType(), BookStockConfrimActivity.IS_OVER_ORDER_PRODUCT);
        if (CanInStockNum <= 0) {
            AppInfoUtils.toast("此商品库存量已达库存上限或已超限！");
            return;
        }

        // 按采购单位，批发量是按照基本单位的

        final double[] tempPrice = new double[1];// 当前键盘使用的金额
        // The one-element tempPrice array above exists because the confirm and text-change
        // callbacks can only capture effectively final locals, yet they must read and change the
        // price in use.
        KeyBoardDialog keyBoardDialog;
        double purchasePrice;
        double batchNumber;
        double wholesalePrice;// 批发价
        String unint;

        String priceTitle = priceInStockTxt;

        // With a purchase unit, both prices go through getConverNumByMultiply and the batch
        // threshold through getConverAmtByDevide, each using getGoodsConvertScale, so all three
        // match the unit shown on the keyboard.
        if (productModel.hasGoodsPurchaseUnit()) {// 采购单位价格数量转换
            unint = productModel.getGoodsPurchaseUnit();
            wholesalePrice = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(productModel.getWholesalePrice()), productModel.getGoodsConvertScale()).doubleValue();  // 批发价
            purchasePrice = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(productModel.getPurchasePrice()), productModel.getGoodsConvertScale()).doubleValue();// 默认的价格
            batchNumber = AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(productModel.getBatchNumber()), BigDecimal.valueOf(productModel.getGoodsConvertScale())).doubleValue();
        } else {
            purchasePrice = productModel.getPurchasePrice();
            unint = productModel.getStockUnit();
            batchNumber = productModel.getBatchNumber();
            wholesalePrice = productModel.getWholesalePrice();
        }

        // The order price is the starting price; the wholesale check below may replace it before
        // the user types anything.
        tempPrice[0] = purchasePrice;// 默认价格

        keyBoardDialog = new KeyBoardDialog(requireActivity()).changeSceneType(SceneType.IN_PRODUCT).creat(KeyBoardDialogType.POP).setEtFirstSelected(true).setFirstTitleLeftName("请输入数量").showFirstTitleRightLayout(false)
                .setSecondTitleLeftTopUnit("数量(" + StringHelp.getUnitName(unint) + ")").showSecondTitleRightLayout(showPrice).setTvSecondTitleRithtTop(priceTitle).
                        setMaxNumber(StringHelp.formatDoubleCount(CanInStockNum));


        String secondTitleLeftBottomNum;

        // The prefilled quantity is 1, unless less than one unit can still be ordered; then the
        // remaining amount is used, so 0.5 becomes "0.5" through string concatenation.
        if (CanInStockNum < 1) {
            secondTitleLeftBottomNum = CanInStockNum + "";
        } else {
            secondTitleLeftBottomNum = "1";
        }

        double finalPurchasePrice = purchasePrice;// 必须的设置默认的值，可以根据用户动态输入数量改变Price
        keyBoardDialog
                .setSecondTitleLeftBottomNum(secondTitleLeftBottomNum)
                .setSecondTitleRithtBottomInPrice(StringHelp.formatMoneyFen(finalPurchasePrice)).setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog dialog) {


                        // The dialog closes before validation, so an empty entry is dropped
                        // silently and a zero or negative one is dropped after a toast.
                        dialog.dismissWithAnimation();

                        String secondTitleLeftBottomNum = dialog.getSecondTitleLeftBottomNum();

                        if (!StringHelp.isEmpty(secondTitleLeftBottomNum)) {
                            double currentCount = AmtHelps.strToBigDecimal(secondTitleLeftBottomNum).doubleValue();


                            if (currentCount <= 0) {
                                toast(R.string.toast_order_product_not_zero);
                                return;
                            }

                            // The stored price is whatever tempPrice holds at confirm time: the
                            // last value set by the default check or by the quantity listener.
                            productModel.setTmpStockPrice(tempPrice[0]);
                            productModel.setTmpUnit(unint);
                            CartProductModel model = new CartProductModel(currentCount, productModel);
                            ShopCartManager.getInstance().addProduct(model);
                        }


                    }
                }).showWithDialog();

        // 默认状态下是否够批发价

        if (batchNumber <= 1 && productModel.isSupportWholesale()) {

            // These settings run after the dialog is shown. Because the prefilled quantity is at
            // most 1, a batch threshold of 1 or less counts as already reached. For example, batch
            // 1 with wholesale support opens at the wholesale price, while batch 5 opens at the
            // order price.
            keyBoardDialog.setSecondTitleRithtBottomInPrice(StringHelp.formatMoneyFen(wholesalePrice));
            keyBoardDialog.setTvSecondTitleRithtTop(priceBatchTxt);
            tempPrice[0] = wholesalePrice;
        } else {
            keyBoardDialog.setSecondTitleRithtBottomInPrice(StringHelp.formatMoneyFen(purchasePrice));
            keyBoardDialog.setTvSecondTitleRithtTop(priceInStockTxt);
            tempPrice[0] = purchasePrice;
        }


        // The price field is read-only, so the price follows the quantity rules and cannot be
        // typed.
        keyBoardDialog.getEtSecondTitleRithtBottomInPrice().setEnabled(false);




        // 监听输入框够不够批发量

        if (productModel.isSupportWholesale()) {


            // Each edit to the quantity picks the price again. A quantity at or above batchNumber
            // gets the wholesale price; a lower or empty quantity gets the order price. With batch
            // 10, typing 9 keeps the order price and 10 switches to wholesale. Without wholesale
            // support no listener is attached and the price stays as set above.
            keyBoardDialog.getEtSecondTitleLeftResult().addTextChangedListener(new OnTextChangeListener() {
                @Override
                public void onTextChange(String charSequence) {

                    if (!TextUtils.isEmpty(charSequence) && AmtHelps.strToBigDecimal(charSequence).doubleValue() >= batchNumber) {
                        keyBoardDialog.setTvSecondTitleRithtTop(priceBatchTxt);
                        keyBoardDialog.setSecondTitleRithtBottomInPrice(StringHelp.formatMoneyFen(wholesalePrice));
                        tempPrice[0] = wholesalePrice;
                    } else {
                        keyBoardDialog.setTvSecondTitleRithtTop(priceInStockTxt);
                        keyBoardDialog.setSecondTitleRithtBottomInPrice(StringHelp.formatMoneyFen(finalPurchasePrice));
                        tempPrice[0] = purchasePrice;
                    }
                }
            });
        }


    }

    @Override
    public int getScenesType() {
        // This scene value drives both the product query parameters and the orderable-stock
        // computation in keyBoard.
        return ShopCartScenes.BOOK_PRODUCT;
    }
}
