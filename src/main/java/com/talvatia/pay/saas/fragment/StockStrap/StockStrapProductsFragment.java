/*
 * Product picker for the reported-loss scene. Tapping a product opens a keyboard dialog for the
 * quantity, and confirming adds a cart line built from the product's database record. The base
 * list's back button and title are hidden, and product queries are scoped to this scene. The scene
 * constant also drives the temporary price and the maximum quantity the keyboard accepts.
 */
package com.talvatia.pay.saas.fragment.StockStrap;

import android.view.View;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.constants.AppConst.ShopCartScenes;
import com.talvatia.pay.saas.db.params.ProductQueryParams;
import com.talvatia.pay.saas.fragment.SupplyChainProductFragment;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.StringHelp;

public class StockStrapProductsFragment extends SupplyChainProductFragment {
    /**
     * Whether the keyboard shows the current stock count; recomputed on every open.
     */
    private boolean isShowStock = true;

    @Override
    protected void initView() {
        super.initView();
        backBtn.setVisibility(View.INVISIBLE);
        titleTv.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onBackAction() {
        return super.onBackAction();
    }

    @Override
    protected void onClickModel(ProductModel model, boolean isTerminalExt) {
    }


    @Override
    protected ProductQueryParams getProductQueryParams(long categoryId, String goodsName) {
        // One params object is reused, and each call overwrites category, search text and scene,
        // so any holder of an earlier result sees the new values.
        if (productQueryParams == null) {
            productQueryParams = new ProductQueryParams();
        }
        productQueryParams.type = categoryId;
        productQueryParams.seachText = goodsName;
        productQueryParams.sceneType = getScenesType();
        return productQueryParams;
    }

    @Override
    protected void onClickModel(ProductModel model) {
        // Taps while the keyboard is already open are ignored, so the open dialog is not
        // reconfigured for another product.
        if (keyBoardDialog != null && keyBoardDialog.isShown()) {
            return;
        }
        ShopCartManager cartManager = ShopCartManager.getInstance();
        CartProductModel cartProduct = cartManager.findByProductId(model.getGoodsId());
        // Only a product not yet in the cart gets its temporary price and unit seeded; a product
        // already there keeps the temporary values it holds.
        if (cartProduct == null) {
            model.setTmpStockPrice(model.getTmpStockPrice(isStoreLogin, getScenesType()));
            model.setTmpUnit(model.getStockUnit());
            keyBoard(model);
        } else {
            keyBoard(model);
        }
    }

    @Override
    protected void keyBoard(final ProductModel model) {
        super.keyBoard(model);
        if (keyBoardDialog == null) {
            keyBoardDialog = new KeyBoardDialog(requireActivity());
        }

        // The quantity limit is what this scene allows to be entered for the product.
        keyBoardDialog.setMaxNumber(StringHelp.formatDoubleCount(model.getCanInStockNum(getScenesType())));

        // Stock count is hidden when the permission check passes or the product is a non-main-spec
        // variant.
        if (AppPermissionHelps.actionCheckPermission("501125") || model.isNoMainSpcProduct()) {
            isShowStock = false;
        } else {
            isShowStock = true;
        }
        keyBoardDialog.changeSceneType(SceneType.STOCK_QUERY)
                .creat(KeyBoardDialogType.POP)
                .setEtFirstSelected(true)
                .setSupportFirstMinus(true)
                .setFirstTitleLeftName(model.getGoodsName())
                .setFirstTitleRightOldStockNum(isShowStock ? StringHelp.formatDoubleCount(model.getGoodsCount()) : "")
                .setSecondTitleLeftBottomNum("")
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog keyBoardDialog) {
                        String s1 = keyBoardDialog.getSecondTitleLeftBottomNum();
                        // Empty input shows a toast and leaves the dialog open for another try.
                        if (!StringHelp.isEmpty(s1)) {
                            keyBoardDialog.dismissWithAnimation();
                            // The cart line uses the product record from the database, with price
                            // and unit taken from the tapped model for this scene.
                            ProductModel productModel = SqliteProductManager.getInstance()
                                    .findProduct(model.getGoodsId());
                            productModel.setTmpStockPrice(model.getTmpStockPrice(isStoreLogin, getScenesType()));
                            productModel.setTmpUnit(model.getStockUnit());
                            CartProductModel cartProductModel = new CartProductModel(
                                    AmtHelps.strToBigDecimal(s1).doubleValue(), productModel);
                            ShopCartManager.getInstance().addProduct(cartProductModel, true);
                        } else {
                            toast("请输入报损点数量");
                        }
                    }
                }).showWithDialog();
    }

    @Override
    public int getScenesType() {
        return ShopCartScenes.REPORTED_LOSS_OF_GOODS;
    }
}
