/*
 * Lists products for a stock count and turns taps into cart lines. Query parameters are written
 * into one reused object with this fragment's scene type, the static bookGoodsIds map and the
 * screen_product filter from the host activity's intent. A product not yet in the cart opens the
 * quantity keyboard, and so does any tap when the STOCK_OPERTE preference is not 0. With
 * STOCK_OPERTE at 0, a product already in the cart gains one unit in place. Confirming the
 * keyboard reloads the product from SQLite and adds a new CartProductModel with the entered count
 * to ShopCartManager.
 */
package com.talvatia.pay.saas.fragment.checkStock;

import android.view.View;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.activity.stock.BaseStockActivity;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.constants.AppConst.ShopCartScenes;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.db.params.ProductQueryParams;
import com.talvatia.pay.saas.fragment.SupplyChainProductFragment;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;

/**
 * Product picker for stock check, scene type CHECK_PRODUCT_SCENES. Tapping a product either adds one unit to its cart
 * line or opens the quantity keyboard.
 */
public class StockCheckProductsFragment extends SupplyChainProductFragment {

    /**
     * Recomputed on every keyBoard call; false blanks both the old stock number and the prefilled
     * count.
     */
    private boolean isShowStock = true;

    /**
     * Null when the intent carries no screen_product extra; passed unchanged into every product
     * query.
     */
    protected DataConstants.SCREEN_PRODUCT screenProduct;

    @Override
    protected void initView() {
        super.initView();

        screenProduct = (DataConstants.SCREEN_PRODUCT) getMainActivity().getIntent().getSerializableExtra("screen_product");

        backBtn.setVisibility(View.INVISIBLE);
        titleTv.setVisibility(View.INVISIBLE);

    }

    @Override
    protected ProductQueryParams getProductQueryParams(long type, String seachText) {
        // The same instance is mutated on each call, so any field not set below keeps the value it
        // held before.
        if (productQueryParams == null) {
            productQueryParams = new ProductQueryParams();
        }
        productQueryParams.type = type;
        productQueryParams.seachText = seachText;
        productQueryParams.sceneType = getScenesType();
        // The static map itself is assigned, not a copy, so the query sees later changes to
        // bookGoodsIds.
        productQueryParams.productCountMap = BaseStockActivity.bookGoodsIds;
        productQueryParams.supplier = "";
        productQueryParams.screenProduct = screenProduct;
        return productQueryParams;
    }

    @Override
    protected void onClickModel(ProductModel productModel, boolean isMore) {

    }

    @Override
    public boolean onBackAction() {
        return super.onBackAction();
    }

    @Override
    protected void onClickModel(ProductModel productModel) {
        //dialog显示中不处理
        if (keyBoardDialog != null && keyBoardDialog.isShown()) {
            return;
        }

        // Defaults to 0 when the preference is unset. Example with a stock limit of 5 and a cart
        // count of 4: num is 5, and 5 < 5 is false, so the count becomes 5. On the next tap num is
        // 6, and 5 < 6 is true, so it toasts and stops.
        int stockShowOperte = SharedPreferencesUtil.get("STOCK_OPERTE", 0);
        CartProductModel cartProductModel = ShopCartManager.getInstance().findByProductId(productModel.getGoodsId());
        if (cartProductModel == null) {
            // A product with no cart line only gets its temporary stock price and unit set here;
            // the cart changes only when the keyboard is confirmed.
            productModel.setTmpStockPrice(productModel.getTmpStockPrice(isStoreLogin,getScenesType()));
            productModel.setTmpUnit(productModel.getStockUnit());
            keyBoard(productModel);
        } else {
            if (stockShowOperte == 0) {
                if (productModel.hasStockLimit()) {
                    double num = cartProductModel.getCount() + 1;
                    if (productModel.getStockLimit() < num) {
                        toast("已达到库存上限");
                        return;
                    }
                }
                cartProductModel.setCount(cartProductModel.getCount() + 1);
                ShopCartManager.getInstance().notifyChange(productModel.getGoodsId());
            } else {
                keyBoard(productModel);
            }
        }
    }


    @Override
    protected void keyBoard(ProductModel productModel) {
        super.keyBoard(productModel);
        // The inherited dialog is created here if the field is still null.
        if (keyBoardDialog == null) {
            keyBoardDialog = new KeyBoardDialog(requireActivity());
        }
        // The keyboard's maximum is the product's can-in-stock number for this scene, formatted as
        // a count string.
        keyBoardDialog.setMaxNumber(StringHelp.formatDoubleCount(productModel.getCanInStockNum(getScenesType())));
        if (AppPermissionHelps.actionCheckPermission("501125") || productModel.isNoMainSpcProduct()) {
            isShowStock = false;
        } else {
            isShowStock = true;
        }
        // When stock is shown, the bottom number starts at the product's current goodsCount, so
        // confirming without typing records that count. When stock is hidden it starts empty, and
        // confirming leaves the dialog open with the count prompt toast.
        keyBoardDialog.changeSceneType(SceneType.STOCK_CHECK)
                .creat(KeyBoardDialogType.POP)
                .setEtFirstSelected(true)
                .setSupportFirstMinus(true)
                .setFirstTitleLeftName(productModel.getGoodsName())
                .setFirstTitleRightOldStockNum(isShowStock ? StringHelp.formatDoubleCount(productModel.getGoodsCount()) : "")
                .setSecondTitleLeftBottomNum(isShowStock ? StringHelp.formatDoubleCount(productModel.getGoodsCount()) : "")
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog keyBoardDialog) {
                        String count = keyBoardDialog.getSecondTitleLeftBottomNum();
                        if (!StringHelp.isEmpty(count)) {
                            double inputCount = AmtHelps.strToBigDecimal(count).doubleValue();
                            // Bounds are inclusive: 100000 and -100000 pass, while 100000.5 is
                            // rejected and the dialog stays open. The dialog is dismissed before
                            // the cart is changed.
                            if (inputCount > 100000 || inputCount < -100000) {
                                AppInfoUtils.toast("输入数量要在 -100000 ~ 100000 之间！！！");
                                return;
                            } else {
                                keyBoardDialog.dismissWithAnimation();
                            }
                            // The stored product is reloaded by goods id and given the tapped
                            // model's temporary price and unit before the new cart line is built
                            // from it.
                            ProductModel productModel1 = SqliteProductManager.getInstance().findProduct(productModel.getGoodsId());
                            productModel1.setTmpStockPrice(productModel.getTmpStockPrice(isStoreLogin,getScenesType()));
                            productModel1.setTmpUnit(productModel.getStockUnit());
                            CartProductModel cartProductModel = new CartProductModel(inputCount, productModel1);
                            ShopCartManager.getInstance().addProduct(cartProductModel, true);
                        } else {
                            toast("请输入盘点数量");
                        }
                    }
                })
                .showWithDialog();
    }

    /**
     * This one constant feeds the query parameters, getCanInStockNum and getTmpStockPrice.
     */
    @Override
    public int getScenesType() {
        return ShopCartScenes.CHECK_PRODUCT_SCENES;
    }
}
