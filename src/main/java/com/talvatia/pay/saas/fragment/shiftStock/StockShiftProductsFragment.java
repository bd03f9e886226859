/*
 * Acts as the product picker for a stock transfer into this location, with the back button and
 * title hidden. Tapping a product that is not in the cart seeds its temporary price and unit, then
 * opens a keypad. Confirming the keypad adds a new cart line through addProduct. For a product
 * already in the cart, the stored STOCK_OPERTE preference decides between two actions: at 0 the
 * count goes up by one, subject to the stock limit; otherwise the keypad opens. verifyShop runs
 * the same add only after a StockInSubmit menu verification passes, and it records the result in
 * StockInConfrimActivity.priceVerify.
 */
package com.talvatia.pay.saas.fragment.shiftStock;

import android.text.TextUtils;
import android.view.View;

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
 * 此类 调入库存的 选择商品
 */
public class StockShiftProductsFragment extends SupplyChainProductFragment {
    private boolean isShowStock = true;

    @Override
    protected void initView() {
        // super.initView runs first so the inherited views exist before they are hidden. INVISIBLE
        // still keeps their layout space.
        super.initView();
        backBtn.setVisibility(View.INVISIBLE);
        titleTv.setVisibility(View.INVISIBLE);
    }

    @Override
    protected ProductQueryParams getProductQueryParams(long prodType, String searchText) {
        // A single ProductQueryParams is created lazily and reused. Each call overwrites its type,
        // search text and scene and returns that same instance.
        if(productQueryParams == null){
            productQueryParams = new ProductQueryParams();
        }
        productQueryParams.type = prodType;
        productQueryParams.seachText = searchText;
        productQueryParams.sceneType = getScenesType();
        return productQueryParams ;
    }

    @Override
    protected void onClickModel(ProductModel model) {
        // While the keyBoardDialog field is showing, further taps on products are ignored.
        if (keyBoardDialog != null && keyBoardDialog.isShown()) {
            return;
        }
        // The preference defaults to 0. At 0, a tap on an item already in the cart adds one
        // directly; any other value always opens the keypad.
        int stockOpertor = SharedPreferencesUtil.get("STOCK_OPERTE", 0);
        CartProductModel cartModel =  ShopCartManager.getInstance().findByProductId(model.getGoodsId());
        if (cartModel == null) {
            // A product not yet in the cart gets its temporary price from the login-dependent
            // stock price and its unit from the stock unit before the keypad opens.
            model.setTmpStockPrice(model.getStockPriceByLoginInfo(isStoreLogin));
            model.setTmpUnit(model.getStockUnit());
            keyBoard(model);

        } else {
            if(stockOpertor == 0 ){
                if(model.hasStockLimit()){
                    //库存加
                    double toCount = cartModel.getCount() + 1 + model.getGoodsCount();
                    // The limit counts the current stock plus the cart count plus one. For
                    // example, with a cart count of 3, a goods count of 10 and a limit of 13,
                    // toCount is 14 and exceeds the limit, so the tap is refused. With a limit of
                    // 14 the tap is allowed and the count becomes 4.
                    if(model.getStockLimit() < toCount ){
                        toast("已达到库存上限");
                        return ;
                    }
                }
                // The existing cart line is updated in place, and only a change notice for this
                // goods id is sent.
                cartModel.setCount(cartModel.getCount() + 1);
                ShopCartManager.getInstance().notifyChange(model.getGoodsId());
            }else{
                keyBoard(model);
            }
        }
    }


    @Override
    protected void onClickModel(ProductModel model,boolean isLongClick) {

    }

    @Override
    protected void keyBoard(ProductModel model) {
        // The superclass keyBoard runs before the capacity check, so it runs even when this method
        // then returns early.
        super.keyBoard(model);

        // A capacity of zero or less stops the method with a toast, and no dialog is built.
        double stockCount = model.getCanInStockNum(getScenesType(),false);
        if (stockCount <= 0) {
            AppInfoUtils.toast("此商品库存量已达库存上限或已超限！");
            return;
        }
        String price = StringHelp.formatMoneyFen(model.getStockPriceByLoginInfo(isStoreLogin));

        // The dialog is held in a local variable. It is capped at stockCount and prefilled with
        // stockCount, or with 1 when stockCount is exactly Integer.MAX_VALUE.
        KeyBoardDialog keyBoardDialog = new KeyBoardDialog(requireActivity())
                .changeSceneType(SceneType.IN_PRODUCT)
                .creat(KeyBoardDialogType.POP)
                .setFirstTitleLeftName("请输入数量")
                .showFirstTitleRightLayout(false)
                .setTvSecondTitleRithtTop("调货单价")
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
                        // The unit comes from the quantity title view's tag, with the stock unit
                        // used when the tag is null or empty.
                        String inUnit = (String) dialog.getTvSecondTitleLeftTop().getTag();
                        if (TextUtils.isEmpty(inUnit)) {
                            inUnit = model.getStockUnit();
                        }
                        if (!StringHelp.isEmpty(number)) {
                            double count = AmtHelps.strToBigDecimal(number).doubleValue();
                            double ouprice = AmtHelps.strToAmt(inprice).doubleValue();
                            // A count of zero or less is refused with a toast, and nothing is
                            // added.
                            if (count <= 0) {
                                toast( "调货的数量不能小于0");
                            } else {
                                model.setTmpStockPrice(ouprice);
                                model.setTmpUnit(inUnit);
                                // Unlike the other fragments, confirm builds a new
                                // CartProductModel with an initial 0.0 and then sets the count.
                                // The line is handed to addProduct rather than an existing line
                                // being edited.
                                CartProductModel modelCart = new CartProductModel(0.0, model);
                                modelCart.setCount(count);
                                ShopCartManager.getInstance().addProduct(modelCart);
                            }
                        }
                        dialog.dismissWithAnimation();
                    }
                }).showWithDialog();
        DialogUtils.keyBoardDialogEventForUnit(keyBoardDialog, model,getScenesType(),true);
    }

    /**
     * Applies the same writes as the keypad confirm path: the temporary price and unit, then a new
     * cart line passed to addProduct.
     */
    private void handleKeyBoardCallBack(ProductModel model,double count,double ouprice,String inUnit){
        model.setTmpStockPrice(ouprice);
        model.setTmpUnit(inUnit);
        CartProductModel modelCart = new CartProductModel(0.0, model);
        modelCart.setCount(count);
        ShopCartManager.getInstance().addProduct(modelCart);
    }
    private void verifyShop(ProductModel model,double count,double ouprice,String inUnit){
        // If verification passes, the product is added, a VERIFY_SHOP_PWD message is posted on the
        // default EventBus, and the static priceVerify flag is set true. If it fails, the cart is
        // untouched and the flag is set false.
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.StockInSubmit, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean isPass, String verifyType, VerifyMenuModel verifyMenuModel) {
                if (isPass) {
                    handleKeyBoardCallBack(model,count,ouprice,inUnit);
                    EventBus.getDefault().post(new BaseMessage(MessageType.VERIFY_SHOP_PWD));
                    StockInConfrimActivity.priceVerify = true;
                } else {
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
    public int getScenesType() {
        return ShopCartScenes.SHIFT_PRODUCT;
    }
}
