/*
 * Product picker for stock-in, using the STOCK_SCENES cart scene and filtered by the supplier held
 * in BaseStockActivity. Tapping a product either adds one to its existing cart row or opens a
 * keypad dialog for quantity, unit and purchase price. The STOCK_OPERTE preference and the
 * product's stock limit decide which. A confirmed entry becomes a new CartProductModel added to
 * ShopCartManager. A price that differs from the login-based stock price needs StockInSubmit
 * verification, unless StockInConfrimActivity.priceVerify is already true.
 */
package com.talvatia.pay.saas.fragment.stock;

import android.text.TextUtils;
import android.view.View;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.activity.stock.BaseStockActivity;
import com.talvatia.pay.saas.activity.stock.StockInConfrimActivity;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.constants.AppConst.ShopCartScenes;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.db.params.ProductQueryParams;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.fragment.SupplyChainProductFragment;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;

import org.greenrobot.eventbus.EventBus;

/**
 * 入库商品列表
 */
public class StockInProductsFragment extends SupplyChainProductFragment {

    private boolean isShowStock = true;

    @Override
    protected void initView() {
        super.initView();
        // The title bar's back button and title are hidden in this screen.
        backBtn.setVisibility(View.INVISIBLE);
        titleTv.setVisibility(View.INVISIBLE);
    }

    @Override
    protected ProductQueryParams getProductQueryParams(long classId, String seachText) {
        // One params object is created lazily and reused; every call overwrites its class, search
        // text, scene and supplier.
        if (productQueryParams == null) {
            productQueryParams = new ProductQueryParams();
        }
        productQueryParams.type = classId;
        productQueryParams.seachText = seachText;
        productQueryParams.sceneType = getScenesType();
        // The supplier comes from a static field on BaseStockActivity, so every query uses
        // whatever supplier is currently set there.
        productQueryParams.supplier = BaseStockActivity.inStockSupplier;
        return productQueryParams;
    }

    @Override
    public int getScenesType() {
        return ShopCartScenes.STOCK_SCENES;
    }

    @Override
    protected void onClickModel(ProductModel model) {
        // Taps are ignored while the keypad dialog is open, so a second dialog cannot stack.
        if (keyBoardDialog != null && keyBoardDialog.isShown()) {
            return;
        }
        // STOCK_OPERTE defaults to 0, which adds one to an existing row; any other value opens the
        // keypad for that row instead.
        int operte = SharedPreferencesUtil.get("STOCK_OPERTE", 0);
        CartProductModel cartProductModel = ShopCartManager.getInstance().findByProductId(model.getGoodsId());
        if (cartProductModel != null) {
            if (operte == 0) {
                if (model.hasStockLimit()) {
                    // Checks the cart count plus one plus the stock on hand against the limit. For
                    // example, with limit 10, stock 6 and cart 3, toCount is 10, which is allowed;
                    // with cart 4, toCount is 11 and the tap is refused.
                    double toCount = cartProductModel.getCount() + 1 + model.getGoodsCount();
                    if (model.getStockLimit() < toCount) {
                        toast("已达到库存上限");
                        return;
                    }
                }
                cartProductModel.setCount(cartProductModel.getCount() + 1);
                // The count is changed in place, so the manager is told by goods id to notify
                // listeners.
                ShopCartManager.getInstance().notifyChange(model.getGoodsId());
            } else {
                keyBoard(model);
            }
        } else {
            // A new product gets its temporary price and unit seeded from the login-based stock
            // price and the stock unit before the keypad shows them.
            model.setTmpStockPrice(model.getStockPriceByLoginInfo(isStoreLogin));
            model.setTmpUnit(model.getStockUnit());
            keyBoard(model);
        }
    }

    @Override
    protected void keyBoard(ProductModel model) {
        super.keyBoard(model);
        // 检测库存
        double stock = model.getCanInStockNum(getScenesType(), false);

        // Zero or a negative allowance means nothing more can be stocked in, so no dialog opens.
        if (stock <= 0) {
            AppInfoUtils.toast("此商品库存量已达库存上限或已超限！");
            return;
        }

        String price = StringHelp.formatMoneyFen(model.getStockPriceByLoginInfo(isStoreLogin));
        /**
         * 输入数量和进货单价，进行弹框
         */
        DialogUtils.keyBoardDialogEventForUnit(new KeyBoardDialog(requireActivity())
                .changeSceneType(SceneType.IN_PRODUCT)
                .creat(KeyBoardDialogType.POP)
                .setFirstTitleLeftName("请输入数量和进货价")
                .showFirstTitleRightLayout(false)
                .showSecondTitleRightLayout(showPrice)
                .setSecondTitleLeftTopUnit("数量(" + StringHelp.getUnitName(model.getStockUnit()) + ")")
                .setSecondTitleLeftBottomNum(StringHelp.formatDoubleCount(stock == Integer.MAX_VALUE ? 1 : stock))
                .setMaxNumber(StringHelp.formatDoubleCount(stock))
                .setSecondTitleRithtBottomInPrice(price)
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog dialog) {
                        // The keypad returns the quantity and price as strings; the unit is read
                        // from the label's tag.
                        String nun = dialog.getSecondTitleLeftBottomNum();
                        String stockPrice = dialog.getSecondTitleRithtBottomInPrice();
                        String unit = (String) dialog.getTvSecondTitleLeftTop().getTag();
                        // With no unit chosen in the dialog, the product's stock unit is used.
                        unit = TextUtils.isEmpty(unit) ? model.getStockUnit() : unit;
                        // An empty quantity adds nothing, and the dialog just closes.
                        if (!StringHelp.isEmpty(nun)) {
                            double newGoodsCount = AmtHelps.strToBigDecimal(nun).doubleValue();
                            double modelStockPrice = AmtHelps.strToAmt(stockPrice).doubleValue();
                            if (newGoodsCount <= 0) {
                                toast("进货的数量不能小于0");
                            } else {
                                // An unchanged price, or an earlier successful verification, adds
                                // the entry at once; any other price waits for verification.
                                if ((model.getStockPriceByLoginInfo(isStoreLogin) == modelStockPrice) || StockInConfrimActivity.priceVerify) {
                                    handleKeyBoardCallBack(model, newGoodsCount, modelStockPrice, unit);
                                } else {
                                    verifyShop(model, newGoodsCount, modelStockPrice, unit);
                                }
                            }

                        }
                        // The dialog closes in every case, including rejected and pending entries.
                        dialog.dismissWithAnimation();
                    }
                }).showWithDialog(), model, getScenesType(), true);
    }


    private void handleKeyBoardCallBack(ProductModel model, double newGoodsCount, double modelStockPrice, String unit) {
        //设置进货单品进货单价
        model.setTmpStockPrice(modelStockPrice);
        model.setTmpUnit(unit);
        // Each confirmed entry is a fresh CartProductModel carrying the temporary price and unit
        // just set on the product.
        CartProductModel cartProductModel = new CartProductModel(0, model);
        cartProductModel.setCount(newGoodsCount);
        ShopCartManager.getInstance().addProduct(cartProductModel);
    }

    private void verifyShop(final ProductModel model, final double newGoodsCount, final double modelStockPrice, final String unit) {
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.StockInSubmit, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean isSuccess, String msg, VerifyMenuModel verifyMenuModel) {
                if (isSuccess) {
                    handleKeyBoardCallBack(model, newGoodsCount, modelStockPrice, unit);
                    // VERIFY_SHOP_PWD sets isVerify in BaseCartFragment subscribers. Setting
                    // priceVerify lets later price changes skip verification.
                    EventBus.getDefault().post(new BaseMessage(MessageType.VERIFY_SHOP_PWD));
                    StockInConfrimActivity.priceVerify = true;
                } else {
                    // A failed verification resets the flag, so the next price change asks again.
                    StockInConfrimActivity.priceVerify = false;
                }
            }
        });
    }

    @Override
    public boolean onBackAction() {
        return super.onBackAction();
    }

    @Override
    protected void onClickModel(ProductModel model, boolean customPrice) {
    }
}
