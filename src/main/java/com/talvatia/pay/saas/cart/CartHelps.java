/*
 * Converts cart lines to order request parameters and back, and applies the cart's stock,
 * minimum-sale, promotion and pre-packaged barcode rules. Cart lines become ProductParam entries
 * through cartProductToParam, which orderProductToParams, addProductToParams and peedingOrder use.
 * getCartModelByProductParam goes the other way: it reloads each product from the local SQLite
 * store and restores its specs, package choices and cashier amounts, and getPeedingOrder and
 * copyProductAndSpec rely on it. Stock checks and promotion counting read the current cart through
 * the ShopCartManager singleton. addProductToCart ties these together and stores the prepared line
 * in ShopCartManager's shared cartProductModel field before a dialog, ProductInfoActivity or the
 * cart takes it.
 */
package com.talvatia.pay.saas.cart;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.talvatia.pay.ability.scan.HMSScanActivity;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.activity.CustomCaptureActivity;
import com.talvatia.pay.saas.activity.ProductInfoActivity;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.amount.ProductAmtCale;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DBOrderModel;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductPreModel;
import com.talvatia.pay.saas.model.ProductPromotionModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.saas.params.OrderAddProductParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.params.OrderParams.PkgOptionGoodsParams;
import com.talvatia.pay.saas.params.OrderParams.PkgOptionSpecParams;
import com.talvatia.pay.saas.params.OrderParams.ProductParam;
import com.talvatia.pay.saas.params.OrderParams.ProductSpecParam;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.talvatia.pay.saas.utils.StringHelp;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 购物车工具类
 */
public final class CartHelps {

    /**
     * Convenience overload for a fresh order: forwards with false and null for the old-order
     * arguments.
     */
    public static void orderProductToParams(List<CartProductModel> cartProductModelList, OrderParams orderParams){
        orderProductToParams(false,null,cartProductModelList,orderParams);
    }
    /**
     * Appends one ProductParam per non-deleted cart line to orderParams.detailList. Each is
     * inserted at index 0, so the new entries end up in reverse cart order, ahead of any entries
     * already present. Table id and name come from cart lines that carry a gasTermModel; when
     * several do, the last such line wins because each one overwrites the previous values.
     */
    public static void orderProductToParams(boolean oldOrder,OrderModel oldOrder2,List<CartProductModel> cartProductModelList,OrderParams orderParams) {

        LoginCtrl.getInstance().getUserModel();
        // When the order's meal code is exactly "0000", every line produced here gets
        // dishHasHurried "3", replacing the value copied from the product.
        boolean mealCodeModel = "0000".equals(orderParams.getMealCode());
        for (int i = 0; i < cartProductModelList.size(); i++) {
            CartProductModel cartProduct = cartProductModelList.get(i);
            ProductModel product = cartProduct.getProductModel();
            if(product.isDelete)continue;
            if(cartProduct.gasTermModel != null){
                orderParams.setTableTalvatiaId(cartProduct.gasTermModel.getTermId());
                orderParams.setTableTermName(cartProduct.gasTermModel.getTableNm());
            }
            ProductParam productParam = cartProductToParam(cartProduct);
            if(mealCodeModel){
                productParam.setDishHasHurried("3");
            }
            // The kitchen print flag inverts doNotPrint: "0" when printing is suppressed, "1"
            // otherwise.
            productParam.kitchenPrint = orderParams.doNotPrint ? "0" : "1";
            orderParams.detailList.add(0,productParam);
        }

    }

    /**
     * Only lines flagged newOrder are appended, in cart order at the end of detailList, so lines
     * already on an existing order are not sent again. The kitchen print flag follows the same
     * rule as in orderProductToParams.
     */
    public static void addProductToParams(List<CartProductModel> cartProductModelList, OrderAddProductParams orderParams) {
        LoginCtrl.getInstance().getUserModel();
        for (int i = 0; i < cartProductModelList.size(); i++) {
            CartProductModel cartProductModel = cartProductModelList.get(i);
            if (cartProductModel.newOrder) {
                ProductParam productParam = cartProductToParam(cartProductModel);
                productParam.kitchenPrint = orderParams.doNotPrint ? "0" : "1";
                orderParams.detailList.add(productParam);
            }
        }
    }


    /**
     * Builds the param from the line's product and count, then adds the two values that only the
     * cart line holds: the dish cashier id and the employee commission.
     */
    public static ProductParam cartProductToParam(CartProductModel cartProduct){

        ProductParam productParam = cartProductToParam(cartProduct.getProductModel(),cartProduct.getCount());
        productParam.dishCashierId = cartProduct.getDishCashierId();
        productParam.setGoodsEmployeeCommission(cartProduct.getGoodsEmployeeCommission());
        return productParam;
    }

    /**
     * Maps one product and count to an order line. The base fields are set first. The pre-packaged
     * branch may then overwrite count and confirmZero. At most one of the package, parent-product
     * or spec branches fills the nested lists. The promotion id and way are set last for every
     * product type.
     */
    public static OrderParams.ProductParam cartProductToParam(ProductModel product,double count){

        ProductParam productParam = new ProductParam();
        productParam.goodsId = product.getId();
        // In desk-business mode a weighed item whose goods serial is not -3691 is sent with
        // quantity 0 and confirmZero true instead of the cart count. The pre-packaged branch below
        // restores the real count.
        if(product.getGoodsSn() != -3691 && product.isWeighGoods() && LoginCtrl.getInstance().getUserModel().isDeskBusi()){
            productParam.goodsNumber = 0;
            productParam.confirmZero = true;
        }else{
            productParam.goodsNumber = count;
        }
        // goodsPrice starts as the spec price; only the change-price branch replaces it with the
        // discount price.
        productParam.setGoodsPrice(product.getGoodsSpecsPrice());
        if(product.isTempGood()){
            productParam.goodsName = product.getProductSpecName();
            productParam.goodsUnit = product.getStockUnit();
            productParam.setCashierDisPrice(product.getCashierDisAmt());
        }else if(product.isChangePriceProduct()) {
            productParam.setCashierDisPrice(product.getCashierDisAmt());
            productParam.setGoodsPrice(product.getDiscountPrice());
        }else {
            productParam.setCashierDisPrice(product.getProductPrice());
        }
        productParam.goodsExtraPrice = product.getGoodsExtraPrice();//加价 标准价
        productParam.goodsExtraDisPrice = product.getGoodsExtraDisPrice();//加价 优惠价
        productParam.isWeighGoods = product.isWeighGoods() ? "1" : "0";
        productParam.goodsCashierDiscount = product.getCashierDiscount();
        productParam.setDishCashierMemo(product.getDishCashierMemo());
        productParam.setDishHasHurried(product.getDishHasHurried());
        productParam.goodsBasket = product.goodsBasket;
        productParam.setPrintSerialNo(product.getPrintId());
        // Pre-packaged items always send the real count and confirmZero false, overriding the
        // weighed-item zeroing above. They also send the calc model and the total that
        // isPrePkgProduct stored from the barcode amount.
        if(product.isPreAmt()){
            //预包装商品
            productParam.setCalcModel(product.getCalcModel());
            productParam.setPrePackageedAmt(product.getTotalCashierDisAmt());
            productParam.goodsNumber = count;
            productParam.confirmZero = false;
            productParam.setGoodsCashierDiscount(product.getCashierDiscount());

        }

        if(product.isPackage()){
            // Only packages with optional choices send those choices; a package without options
            // sends just the base fields. Items flagged must are skipped because they are fixed
            // parts of the package. Each chosen optional item becomes a PkgOptionGoodsParams keyed
            // by its spec detail id and row id, carrying its extra price and copy count.
            if(product.isPckOption()){
                for(Long key:product.getSelectSpecItems().keySet()){
                    List<SpecItemModel> specItemModelList = product.getSelectSpecItems().get(key);
                    if(specItemModelList == null || specItemModelList.isEmpty())continue;
                    for(SpecItemModel itemModel:specItemModelList){
                        if(itemModel.isMust())continue;
                        PkgOptionGoodsParams pkgOptionGoodsParams = new PkgOptionGoodsParams(itemModel.getSpecDetailId(),itemModel.getRowId());
                        pkgOptionGoodsParams.pkgGoodsExtraPrice = itemModel.getPkgGoodsExtraPrice();
                        pkgOptionGoodsParams.pkgGoodsCopies = itemModel.count;
                        // The sub-item's own selected specs are sent by name as
                        // PkgOptionSpecParams, and getCartModelByProductParam later matches them
                        // back by specName and detailName rather than by id. A sub-product that
                        // has a spec list must also have a selection map, because the map is read
                        // without a null check.
                        if(itemModel.productModel.getSpecList() != null) {
                            for (ProductSpecModel specModel : itemModel.productModel.getSpecList()) {
                                List<SpecItemModel> specItem = itemModel.productModel.getSelectSpecItems().get(specModel.getSpecId());
                                if(specItem == null || specItem.isEmpty())continue;
                                for(SpecItemModel specItemModel:specItem){
                                    PkgOptionSpecParams specParams = new PkgOptionSpecParams();
                                    setSpecParam(specParams,specModel,specItemModel);
                                    /*子商品规格名称：（套餐必填字段）*/
                                    specParams.detailName = specItemModel.getDetailDesc();
                                    /*子商品规格：（套餐必填字段）*/
                                    specParams.specName = specModel.getSpecName();

                                    pkgOptionGoodsParams.optionSpecList.add(specParams);
                                }
                            }
                        }

                        productParam.getPkgOptionGoodsList().add(pkgOptionGoodsParams);

                    }
                }
            }
        }else if(product.isParentProduct()){
            //子商品
            if(product.getSelectSpecItems() != null) {
                // For a parent product, the selection under the spec whose id equals the parent's
                // goods id identifies the chosen child. Its detail id becomes goodsId and the
                // parent id goes to parendId, which getCartModelByProductParam uses to reload the
                // parent. Selections under every other spec become ordinary spec params.
                for (Long key : product.getSelectSpecItems().keySet()) {
                    ProductSpecModel specModel = product.findSpecModel(key);
                    List<SpecItemModel> specItemModelList = product.getSelectSpecItems().get(key);
                    for (SpecItemModel specItem : specItemModelList) {
                        if (specItem.getSpecId() == product.getGoodsId()) {
                            productParam.goodsId = specItem.getSpecDetailId();
                            productParam.parendId = product.getGoodsId();
                            productParam.goodsName = specItem.getDetailDesc();
                        } else {
                            ProductSpecParam specParam = setSpecParam(null, specModel, specItem);
                            productParam.getSpecList().add(specParam);
                        }
                    }
                }
            }
        }else if(product.isHasSpecRelate()){
            // Plain spec products delegate to addProductSpec, but only when a selection map
            // exists.
            if(product.getSelectSpecItems() != null) {
                addProductSpec(product,productParam);
            }
        }
        // The promotion id is sent as a string built by concatenation. A zero id therefore becomes
        // "0", which addPromotionToProduct parses and then ignores because it is not positive.
        productParam.setPromotionId(""+product.getPromotionId());
        productParam.setGoodsPromotionWay(product.getGoodsPromotionWay());

        return productParam;
    }

    /**
     * 添加规格商品
     * @param product
     * @param productParam
     */
    public static void addProductSpec(ProductModel product, OrderParams.ProductParam productParam) {
        List<ProductSpecModel> pckProductSpecList = null;
        if (product.isHasSpecRelate()) {
            pckProductSpecList = product.getSpecList();
            // For each selected spec id, the matching ProductSpecModel is found by a linear scan
            // of the spec list. Every selected id must match one, because setSpecParam reads the
            // spec name and type from it. Each selected item becomes its own ProductSpecParam, so
            // a multi-choice spec yields several entries with the same specId.
            for (Long specId:product.getSelectSpecItems().keySet()) {
                List<SpecItemModel> specItemModelList = product.getSelectSpecItems().get(specId);
                ProductSpecModel spectModel = null;
                for(ProductSpecModel productSpecModel:pckProductSpecList){
                    if(productSpecModel.getSpecId() == specId){
                        spectModel = productSpecModel;
                        break;
                    }
                }
                for (SpecItemModel specItem : specItemModelList) {
                    ProductSpecParam specParam = setSpecParam(null, spectModel, specItem);
                    productParam.getSpecList().add(specParam);
                }
            }
        }
    }

    /**
     * Fills the given param, or a new ProductSpecParam when null, from the selected item and its
     * spec. cartProductToParam passes a PkgOptionSpecParams to reuse this filling for package
     * sub-items and then sets that subclass's own name fields. Neither specModel nor specDetail
     * may be null.
     */
    public static ProductSpecParam setSpecParam(ProductSpecParam specParam, ProductSpecModel specModel, SpecItemModel specDetail){
        if(specParam == null)
        specParam = new ProductSpecParam();
        specParam.specId = specDetail.getSpecId();

        /*规格属性id 如： +1元*/
        specParam.specDetailId = specDetail.getSpecDetailId();
        /*规格属性价额，单位：分*/
        specParam.detailExtraPrice = specDetail.getBasePrice();
        /*临时商品的内部id，info表里的id*/
        specParam.detailTempId = specDetail.getDetailTempId();
        /*是否提升商品打包价*/
        specParam.isUpPackagePrice = specDetail.getIsUpPackagePrice();

        /*规格名称：（套餐必填字段）*/
        specParam.specName = specModel.getSpecName();
        /*规格属性名称：（套餐必填字段）*/
        specParam.specDetailDesc = specDetail.getDetailDesc();
        /*商品规格类型：（套餐必填字段）*/
        specParam.specType = specModel.getSpecType();

        return specParam;
    }




    /**
     * 判断会员优惠是否可用
     * @param productModel
     * @param productPromotionModel
     * @return
     */
    public static boolean isCanPromotion(ProductModel productModel,ProductPromotionModel productPromotionModel){
        boolean isCan = false;
        // Side-effect-free check of whether the cart has earned at least one more gift line;
        // addPromotionProduct acts on the same counts. Counts come from ShopCartManager by goods
        // id and promotion id: way "1" counts regular promoted lines and way "2" counts gift
        // lines. A type other than "01" or "02", or a product not marked way "1", yields false.
        switch (productPromotionModel.getPromotionType()) {
            case "01":
                if (productModel.getGoodsPromotionWay().equals("1")) {

                    double promtionCount1 = ShopCartManager.getInstance().getPromptionCount(productPromotionModel.getGoodsId(), productPromotionModel.getPromotionId(), "1");
                    // Type "01" (discount on the Nth item): every N-1 regular items earn one
                    // discounted item, floored. Example: N = 3 with 5 regular items and 1 gift
                    // gives (int)(5/2) = 2 and 2 - 1 = 1, so true; with 2 gifts it is false.
                    double yifu = (int)(promtionCount1 / (productPromotionModel.getDisStartNumber()-1));
                    double giftCount1 = ShopCartManager.getInstance().getPromptionCount(productPromotionModel.getGoodsId(), productPromotionModel.getPromotionId(), "2");
                    if (yifu - giftCount1 >= 1) isCan = true;
                }
                break;
            case "02":
                if (productModel.getGoodsPromotionWay().equals("1")) {
                    double promtionCount = ShopCartManager.getInstance().getPromptionCount(productPromotionModel.getGoodsId(), productPromotionModel.getPromotionId(), "1");
                    // Type "02" (buy N get M): the earned gift quantity is M times floor(regular /
                    // N), and its gap to the gifts already in the cart, counted by the gift goods
                    // id, must reach one full M. Example: N = 3, M = 2, 7 regular and 2 gifts
                    // gives 2 * 2 - 2 = 2 >= 2, so true.
                    double yifu = (int)(promtionCount / productPromotionModel.getDisStartNumber());
                    double giftCount = ShopCartManager.getInstance().getPromptionCount(productPromotionModel.getGiftGoodsId(), productPromotionModel.getPromotionId(), "2");
                    if (productPromotionModel.getGiftGoodsNumber() * yifu - giftCount >= productPromotionModel.getGiftGoodsNumber())
                        isCan = true;
                }
                break;
        }
        return isCan;
    }

    /**
     * 添加优惠商品
     * @param productModel
     * @param productPromotionModel
     */
    public static void addPromotionProduct(Activity appCompatActivity, ProductModel productModel, ProductPromotionModel productPromotionModel){
        // giftCount stays 1 only until a gift product is found. Each path that finds one
        // overwrites it with the computed gap, so several gift units can be added in one call.
        double giftCount = 1;//赠品数量
        ProductModel gifProduct = null;
        switch (productPromotionModel.getPromotionType()){
            case "01" : {
                //第N件折扣
                if(productPromotionModel.getDisStartNumber() <= 1){
                    // N must exceed 1 because the formula divides by N - 1. A misconfigured
                    // promotion is reported and nothing is added.
                    AppInfoUtils.toast(productPromotionModel.getPromotionMemo()+"配置有误(第N件折扣的N必须大于1)");
                    return;
                }
                double promtionCount1 = ShopCartManager.getInstance().getPromptionCount(productPromotionModel.getGoodsId(),productPromotionModel.getPromotionId(),"1");
                double yifu = (int) (promtionCount1/(productPromotionModel.getDisStartNumber()-1));
                double giftCount1 = ShopCartManager.getInstance().getPromptionCount(productPromotionModel.getGoodsId(),productPromotionModel.getPromotionId(),"2");
                // ygift is the number of discounted units still owed. Example: N = 2 with 4
                // regular items and 1 gift gives 4 - 1 = 3. The gift is the same goods as the
                // promoted one, priced by ProductAmtCale at the promotion's discount percentage
                // and marked way "2".
                double ygift = (int) (yifu - giftCount1);
                if(ygift >=1){
                    gifProduct = SqliteProductManager.getInstance().findProduct(productPromotionModel.getGoodsId());
                    // A goods id missing from the local store leaves gifProduct null, and the
                    // check after the switch then reports a missing gift.
                    if (gifProduct == null) break;
                    gifProduct.setPromotionModel(productPromotionModel);
                    ProductAmtCale productAmtCale = new ProductAmtCale();
                    productAmtCale.setProductAmt(BigDecimal.valueOf(gifProduct.getDiscountPrice()));
                    productAmtCale.setDiscountPct(BigDecimal.valueOf(productPromotionModel.getGoodsDiscount()));
                    gifProduct.setPromotionId(productPromotionModel.getPromotionId());
                    gifProduct.setGoodsPromotionWay("2");
                    gifProduct.setCashierDisAmt(productAmtCale.getDiscountAmt().longValue());
                    gifProduct.setCashierDiscount(StringHelp.getMinDiscount(productAmtCale.getDiscountPctStr()));
                    giftCount = ygift;
                }
                break;
            }

            case "02" : {
                //满N赠M
                double promtionCount = ShopCartManager.getInstance().getPromptionCount(productPromotionModel.getGoodsId(),productPromotionModel.getPromotionId(),"1");
                double yifu = (int)(promtionCount / productPromotionModel.getDisStartNumber());
                double giftCount1 = ShopCartManager.getInstance().getPromptionCount(productPromotionModel.getGiftGoodsId(),productPromotionModel.getPromotionId(),"2");
                // For buy N get M the whole outstanding gap is added at once, at zero cashier
                // amount and zero discount, but only when the gap reaches a full M. A partial gap
                // adds nothing and ends at the missing-gift toast.
                double ygift = productPromotionModel.getGiftGoodsNumber()*yifu - giftCount1;
                if(ygift >= productPromotionModel.getGiftGoodsNumber()) {
                    gifProduct = SqliteProductManager.getInstance().findProduct(productPromotionModel.getGiftGoodsId());
                    if (gifProduct != null) {
                        gifProduct.setPromotionModel(productPromotionModel);
                        gifProduct.setPromotionId(productPromotionModel.getPromotionId());
                        gifProduct.setGoodsPromotionWay("2");
                        gifProduct.setCashierDisAmt(0L);
                        gifProduct.setCashierDiscount(0);
                        giftCount = ygift;
                    }
                }
                break;
            }
        }
        // gifProduct is also null when the promotion type is neither "01" nor "02" or no gift is
        // owed, so those cases show the same toast.
        if(gifProduct == null) {
            AppInfoUtils.toast("赠品不存在");
            return;
        }
        // A gift with specs is not added directly. It is placed in ShopCartManager's shared
        // cartProductModel and ProductInfoActivity is opened to choose specs; any other gift goes
        // straight into the cart.
        if (gifProduct.isHasSpecRelate()) {
            ShopCartManager.getInstance().cartProductModel = new CartProductModel(giftCount, gifProduct);
            appCompatActivity.startActivity(new Intent(appCompatActivity, ProductInfoActivity.class));
        }else{
            ShopCartManager.getInstance().addProduct(new CartProductModel(giftCount, gifProduct));
        }
    }

    /**
     * 挂单
     * @param saveOrderModel
     */
    public static void peedingOrder(DBOrderModel saveOrderModel){
        // Saves the current cart as a pending order; an empty cart saves nothing. The cart is
        // serialized as OrderParams JSON built by orderProductToParams, with the cart's pay amount
        // as both the cashier and the received amount and the pendingOrder flag set, so
        // getPeedingOrder can rebuild it.
        List<CartProductModel> list = ShopCartManager.getInstance().getProductList();
        if(list.isEmpty())return;
        OrderParams orderParams  = new OrderParams();
        orderProductToParams(list, orderParams);
        orderParams.setUserMemo("收银员挂单");
        orderParams.setCashierDisAmt(ShopCartManager.getInstance().getPayAmt());
        orderParams.setCashReceivedAmt(ShopCartManager.getInstance().getPayAmt());
        orderParams.pendingOrder = true;
        // Passing an existing DBOrderModel updates that record through saveOrUpdatePendingOrder;
        // null creates a new one.
        if (saveOrderModel == null) {
            saveOrderModel = new DBOrderModel();
        }
        saveOrderModel.setProductSize(ShopCartManager.getInstance().getCount());
        saveOrderModel.setTotalCount(ShopCartManager.getInstance().getTotalCount());
        saveOrderModel.setTotalAmt(ShopCartManager.getInstance().getPayAmt());
        saveOrderModel.setTimeCrt(System.currentTimeMillis());
        saveOrderModel.setCashier(LoginCtrl.getInstance().getUserModel().getCashierId());
        saveOrderModel.setJson(ObjectJsonMapper.getGson().toJson(orderParams));


        SqliteProductManager.getInstance().saveOrUpdatePendingOrder(saveOrderModel);
    }

    /**
     * 转换订单参数为购物车商品
     * @param pendingOrder
     * @return
     */
    public static List<CartProductModel> getPeedingOrder(DBOrderModel pendingOrder){
        // Rebuilds cart lines from a pending order's JSON. Lines whose product no longer exists
        // locally are dropped. Gift lines (promotion way "2") are re-created from the product and
        // stored count and placed after all other lines. Other lines keep detailList order, which
        // orderProductToParams wrote in reverse cart order.
        List<CartProductModel> cartProducts = null;
        try {
            cartProducts = new ArrayList<CartProductModel>(pendingOrder.getProductSize());
            OrderParams orderParams = ObjectJsonMapper.parseJsonObject(pendingOrder.getJson(), OrderParams.class);
            List<ProductParam> detailList = orderParams.getDetailList();
            List<CartProductModel> giftProducts = new ArrayList<>();
            for (ProductParam productParam : detailList) {

                CartProductModel cartProductModel = getCartModelByProductParam(productParam);
                if(cartProductModel == null)
                    continue;
                ProductModel productModel = cartProductModel.getProductModel();
                if(productParam.getGoodsPromotionWay().equals("2")){
                    giftProducts.add(new CartProductModel(productParam.getGoodsNumber(),productModel));
                }else
                    cartProducts.add(cartProductModel);
            }
            if(!giftProducts.isEmpty())
                cartProducts.addAll(giftProducts);
        }catch (Exception e){
            // Any parse or lookup failure is only printed. The lines built so far are returned, or
            // null when the failure happens before the list is created, for example with a null
            // pendingOrder.
            e.printStackTrace();
        }
        return cartProducts;

    }

    /**
     * Reverse of cartProductToParam: loads a fresh product from SQLite and restores the choices
     * and amounts recorded in the param. A child of a parent product is loaded by parendId,
     * anything else by goodsId, and the method returns null when the product is not in the local
     * store. Restoring differs by type (temp goods, spec or parent products, packages, plain
     * goods), while the cashier fields at the end apply to all types.
     */
    public static CartProductModel getCartModelByProductParam(ProductParam productParam){
        ProductModel productModel = null;
        if(productParam.parendId > 0){
            productModel = SqliteProductManager.getInstance().findProduct(productParam.parendId);
        }else {
            productModel = SqliteProductManager.getInstance().findProduct(productParam.goodsId);
        }
        if (productModel == null) {
            return null;
        }
        CartProductModel productModel1 = new CartProductModel(productParam.goodsNumber,productModel);
        // The weighed flag is taken from the param, so a line sent as "1" stays weighed even if
        // the stored product differs.
        productModel.setWeighGoods("1".equals(productParam.isWeighGoods));
        if(productModel.isTempGood()){
            //临时商品
            productModel.setGoodsName(productParam.goodsName);
            productModel.setProductSpecName(productParam.goodsName);
            productModel.setStockUnit(productParam.goodsUnit);
            productModel.setDiscountPrice(productParam.cashierDisPrice);
            productModel.setStockZhUnit(StringHelp.getUnitName(productParam.goodsUnit));
        }else if(productModel.isHasSpecRelate() || productModel.isParentProduct()){
            /*解析子商品*/
            boolean isParentProduct = productModel.isParentProduct();
            // A parent product first re-parses its children and selects the one whose id was sent
            // as goodsId, mirroring how cartProductToParam replaced goodsId with the child's id.
            if(isParentProduct){
                productModel.parseChildProducts();
                productModel.updateChildSpecItems(productParam.goodsId);
            }

            List<ProductSpecModel> specModels = productModel.getSpecList();
            // Each spec's current selection is cleared and refilled from the param's spec entries
            // with the same spec id, looking items up by detail id; ids that no longer exist are
            // skipped. A parent product's child-selector spec is left as updateChildSpecItems set
            // it. Every other spec must have a list in the selection map, because the list is
            // cleared without a null check.
            if(productModel.getSelectSpecItems() == null || specModels == null || productParam.getSpecList() == null)
            {
            }else
                for(ProductSpecModel specModel:specModels){
                    List<SpecItemModel> selectSpecItemModelList = productModel.getSelectSpecItems().get(specModel.getSpecId());
                    if(isParentProduct && specModel.getSpecId() == productModel.getGoodsId()){
                        continue;
                    }
                    selectSpecItemModelList.clear();
                    for(ProductSpecParam specParam:productParam.getSpecList()){
                        if(specModel.getSpecId() == specParam.getSpecId()){
                            SpecItemModel itemModel = specModel.findItemWithItemId(specParam.getSpecDetailId());
                            if(itemModel != null)
                                selectSpecItemModelList.add(itemModel);
                        }
                    }

                }

            // Only spec, parent and plain products get their promotion restored; temp goods and
            // packages do not.
            addPromotionToProduct(productParam,productModel);
        }else if(productModel.isPackage()){
                // A package rebuilds both its selection map and the line's pckProductList of
                // sub-lines. For each spec group, an optional group is emptied and its running
                // copy count reset. Required items are added as sub-lines with their fixed goods
                // number, and optional items are restored from pkgOptionGoodsList.
                productModel.parsePckJSON();
                Map<Long, List<SpecItemModel>> selectSpecMap = productModel.getSelectSpecItems();
                productModel1.setPckProductList(new ArrayList<>());
                int productCount = 0;
                for(ProductSpecModel productSpecModel:productModel.getSpecList()){
                    List<SpecItemModel> selectspecList = selectSpecMap.get(productSpecModel.getSpecId());
                    if (!productSpecModel.isMust()) {
                        selectspecList.clear();
                        productCount = 0;
                    }

                    for (SpecItemModel specItemModel : productSpecModel.getSpecItemList()) {
                        ProductModel specProduct = specItemModel.productModel;
                        /*解析规格包含的商品*/
                        if (specProduct != null) {
                            if (specItemModel.isMust()) {
                                productModel1.getPckProductList().add(new CartProductModel(specItemModel.getGoodsNumber(), specProduct));
                            } else {
                                /*非必选重组*/
                                if (productParam.getPkgOptionGoodsList() == null || productParam.getPkgOptionGoodsList().isEmpty())
                                continue;
                                for (PkgOptionGoodsParams pkgOptionGoodsParams : productParam.getPkgOptionGoodsList()) {
                                    // A saved option matches an item only when both its row id and
                                    // its goods id agree, so an item whose goods changed after the
                                    // order was saved is not restored.
                                    if (specItemModel.getRowId() != pkgOptionGoodsParams.getGoodsPkgeRelateId() || specProduct.getId() != pkgOptionGoodsParams.goodsId)
                                        continue;

                                    // The item is copied before editing, so the restored spec
                                    // choices and counts do not change the item held in the
                                    // package's spec group.
                                    SpecItemModel copyItem = specItemModel.copyNewItemModel();
                                    specProduct = copyItem.productModel;
                                    /*还原子商品的已选规格*/
                                    if (specProduct.getSpecList() != null && pkgOptionGoodsParams.optionSpecList != null) {
                                        for (ProductSpecModel productSpecModel1 : specProduct.getSpecList()) {
                                            if (productSpecModel1.isMust())
                                                continue;
                                            // Sub-specs are matched by name, as cartProductToParam
                                            // sent them, and only the first same-named detail
                                            // counts per saved spec. A multi-choice spec starts
                                            // empty and collects every named item. A spec allowing
                                            // selectCount items keeps a window: with selectCount 2
                                            // and saved names A, B, C it holds A, B and then drops
                                            // A for C. Any other spec keeps only the last named
                                            // item. Required sub-specs are not touched.
                                            if (productSpecModel1.isMultiChoice()) {
                                                specProduct.getSelectSpecItems().get(productSpecModel1.getSpecId()).clear();
                                            }

                                            for (PkgOptionSpecParams pkgOptionSpecParams : pkgOptionGoodsParams.optionSpecList) {
                                                if (pkgOptionSpecParams.getSpecName().equals(productSpecModel1.getSpecName())) {
                                                    List<SpecItemModel> specItemModels = specProduct.getSelectSpecItems().get(productSpecModel1.getSpecId());
                                                    if (specItemModels == null) {
                                                        specItemModels = new ArrayList<>();
                                                    }
                                                    for (SpecItemModel specItemModel2 : productSpecModel1.getSpecItemList()) {
                                                        String detailName = specItemModel2.getDetailDesc();
                                                        if (detailName.equals(pkgOptionSpecParams.detailName)) {
                                                            if (productSpecModel1.isMultiChoice()) {
                                                                if (!specItemModels.contains(specItemModel2)) {
                                                                    specItemModels.add(specItemModel2);
                                                                }
                                                            } else if (productSpecModel1.getSelectCount() > 1) {
                                                                //可选n个
                                                                if (!specItemModels.contains(specItemModel2)) {
                                                                    if (specItemModels.size() == productSpecModel1.getSelectCount()) {
                                                                        specItemModels.remove(0);
                                                                    }
                                                                    specItemModels.add(specItemModel2);
                                                                }
                                                            } else {
                                                                if (!specItemModels.contains(specItemModel2)) {
                                                                    specItemModels.clear();
                                                                    specItemModels.add(specItemModel2);
                                                                }
                                                            }
                                                            //只取第一个同名规格属性
                                                            break;
                                                        }
                                                    }
                                                }
                                            }

                                        }
                                    }


                                    // The copy's price and description are refreshed from its
                                    // sub-product after the specs are restored and before it is
                                    // compared with the items already added to this group.
                                    specProduct.refreshUUID(0);
                                    copyItem.setPrice(specProduct.getGoodsSpecsPrice());
                                    copyItem.setDetailDesc(specProduct.getProductSpecName());
                                    /*比对之前添加的数据*/
                                    SpecItemModel findItem = ProductUtils.specItemsFindModel(selectspecList, copyItem);
                                    // Copies count toward the group's limit whether they merge or
                                    // not. A copy that matches an item already in the group only
                                    // raises that item's count and adds no sub-line. A new copy is
                                    // added to the group and gets a sub-line of goods number times
                                    // copies, computed by AmtHelps.multiply.
                                    productCount += pkgOptionGoodsParams.pkgGoodsCopies;
                                    if (findItem != null) {
                                        //已添加过同样商品
                                        findItem.count += pkgOptionGoodsParams.pkgGoodsCopies;
                                    } else {
                                        /*添加新商品*/
                                        copyItem.count = pkgOptionGoodsParams.pkgGoodsCopies;
                                        selectspecList.add(copyItem);
                                        productModel1.getPckProductList().add(new CartProductModel(AmtHelps.multiply(copyItem.getGoodsNumber(), copyItem.count), copyItem.productModel));
                                    }
                                }
                                // Once the restored copies reach the group's selectCount, the
                                // remaining items of that group are not examined.
                                if(productCount >= productSpecModel.getSelectCount()) break;
                            }
                        }
                    }
                }

        }else {
            // Plain goods only need their promotion restored.
            addPromotionToProduct(productParam,productModel);
        }
        // For change-price products the discount price comes back from goodsPrice, which
        // cartProductToParam filled with the discount price, and the spec amount comes from the
        // cashier price.
        if(productModel.isChangePriceProduct()){
            productModel.setDiscountPrice(productParam.getGoodsPrice());
            productModel.setGoodsSpecsAmt(productParam.getCashierDisPrice());
        }

        // These cashier fields are restored for every product type and overwrite whatever the
        // stored product held.
        productModel.setCashierDisAmt(productParam.getCashierDisPrice());
        productModel.setCashierDiscount(productParam.getGoodsCashierDiscount());
        productModel.setDishCashierMemo(productParam.getDishCashierMemo());
        productModel.setTotalCashierDisAmt(productParam.getPrePackageedAmt());
        productModel.setCalcModel(productParam.getCalcModel());
        productModel.refreshUUID(0);
        return productModel1;
    }

    /**
     * 计算可加购数量
     * @param productModel
     * @param addCount
     * @param lackCount
     * @return 可加购数量，不可加购时返回-1
     */
    public static double isCanBuyCount(ProductModel productModel, double addCount, double lackCount){
        // Returns how many units may be added, or -1 after a toast. lackCount is subtracted from
        // the cart's count for this goods id before the checks. When lackCount is positive and
        // addCount is below it, only the minimum-sale rule is checked. Example: cart 5, lackCount
        // 5, addCount 2 and start 3 gives 0 + 2 < 3, so -1.
        if(lackCount > 0 && addCount < lackCount){

            ShopCartManager shopCartManager = ShopCartManager.getInstance();
            double localKuCun = shopCartManager.getCountByProductId(productModel.getGoodsId(),true);
            if(lackCount >= 0){
                localKuCun = localKuCun - lackCount;
            }
            if(productModel.getStartSellCopies() > 0) {
                if (localKuCun + addCount < productModel.getStartSellCopies()) {
                    AppInfoUtils.toast("该商品最低起售数量："+StringHelp.formatDoubleCount(productModel.getStartSellCopies()));
                    return -1;
                }
            }

        }else {
            // Otherwise a sold-out product is refused first, and stock is checked only for
            // products that isCheckProductCount selects.
            if (productModel.isNotSell()) {
                AppInfoUtils.toast(R.string.product_sell_out);
                return -1;
            }
            ShopCartManager shopCartManager = ShopCartManager.getInstance();
            double localKuCun = shopCartManager.getCountByProductId(productModel.getGoodsId(), true);
            if(lackCount >= 0){
                localKuCun = localKuCun - lackCount;
            }

            // An addCount of 0 requests a default add. It becomes startSellCopies when nothing of
            // this goods remains after lackCount and 1 otherwise; a start of 0 also gives 1.
            // Example: start 3 gives 3 for an empty cart and 1 once the cart already holds the
            // goods.
            if (addCount == 0) {
                addCount = localKuCun <= 0 ? productModel.getStartSellCopies() : addCount;
                if (addCount == 0) addCount = 1;
            }
            if (isCheckProductCount(productModel)) {

                /**商品库存-本地购物车的个数*/
                double specCount = productModel.getGoodsCount() - localKuCun;
                if (specCount <= 0) {
                    AppInfoUtils.toast(R.string.inventory_shortage);
                    return -1;
                }
                if (productModel.getGoodsCount() < productModel.getStartSellCopies()) {
                    AppInfoUtils.toast("库存不足，该商品最低起售数量："+StringHelp.formatDoubleCount(productModel.getStartSellCopies()));
                    return -1;
                }

                if (isAddSpecProduct(productModel,lackCount,addCount)) {
                    //可以添加
                } else {
                    AppInfoUtils.toast(R.string.inventory_shortage);
                    return -1;
                }

                // A request above the remaining stock is clamped to it, except on a first add of a
                // product with a minimum sale count, which is refused outright.
                if (specCount < addCount) {
                    if (localKuCun <= 0 && productModel.getStartSellCopies() > 0) {
                        AppInfoUtils.toast(R.string.inventory_shortage);
                        return -1;
                    }

                    addCount = specCount;
                }
            }
        }
        return addCount;
    }

    /**
     * 是否是检测库存商品
     * @param productModel
     * @return
     */
    public static boolean isCheckProductCount(ProductModel productModel) {
        // Stock is enforced only for products that may not be oversold and whose isTakeSelf flag
        // is set.
        return !productModel.isOverSold() && productModel.isTakeSelf();
    }

    /**
     * 是否可以添加规格商品
     * @param productModel
     * @param lackCount
     * @param addCount
     * @return
     */
    public static boolean isAddSpecProduct(ProductModel productModel,double lackCount,double addCount){
        // Extra check for goods that share stock with a main spec goods. Products without one, and
        // requests not above lackCount, pass. Cart total, stock and request are scaled by
        // getSpecStockConvert through AmtHelps before comparing. In desk-business mode only a cart
        // total at or above stock is refused. Otherwise the add is also refused when less than one
        // conversion unit of stock is left, or when the scaled request alone exceeds the scaled
        // stock.
        if(productModel == null || productModel.getMainSpecGoodsId() <= 0)return true;
        if(addCount <= lackCount) return true;

        //库存
        double localKuCunTotal = CartHelps.getCartSpecProductCount(productModel.getMainSpecGoodsId());
        double kuCunTotal = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(productModel.getGoodsCount()),productModel.getSpecStockConvert()).doubleValue();
        double addCountTotal = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(addCount),productModel.getSpecStockConvert()).doubleValue();
        if(LoginCtrl.getInstance().getUserModel().isDeskBusi()){
            if(localKuCunTotal >= kuCunTotal)return false;
        }else {
            if(localKuCunTotal >= kuCunTotal){
                //大于库存
                return false;
            }else {
                //库存不足
                if(kuCunTotal - localKuCunTotal < productModel.getSpecStockConvert()){
                    return false;
                }
                //添加个数大于库存
                if(addCountTotal > kuCunTotal){
                    return false;
                }
            }
        }

        return true;
    }

    //获取购物车数量
    public static double getCartSpecProductCount(long productId){
        // Sums the counts of all cart lines sharing the given main spec goods id. Lines flagged
        // isNoMainSpcProduct are scaled by their spec stock conversion and the others count as
        // they are. A non-positive id gives 0.
        ShopCartManager shopCartManager = ShopCartManager.getInstance();
        List<CartProductModel> productModelList = shopCartManager.getProductList();
        if(productId <= 0)return 0;
        double cartSpecCount = 0;
        for(CartProductModel cartProduct :productModelList){
            ProductModel productModel = cartProduct.getProductModel();
            if(productModel.getMainSpecGoodsId() == productId){
                //考虑规格转化
                cartSpecCount += productModel.isNoMainSpcProduct() ? AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(cartProduct.getCount()),productModel.getSpecStockConvert()).doubleValue():cartProduct.getCount();
            }
        }

        return cartSpecCount;
    }


    //获取购物车数量
    public static double getCartSpecProductCount(long productId,long specProductId,double defaultCount){
        // Computes the same sum as the single-argument overload, then passes it with defaultCount
        // to AmtHelps.getConverAmtByDevide.
        ShopCartManager shopCartManager = ShopCartManager.getInstance();
        List<CartProductModel> productModelList = shopCartManager.getProductList();
        if(productId <= 0)return 0;
        double cartSpecCount = 0;
        for(CartProductModel cartProduct :productModelList){
            ProductModel productModel = cartProduct.getProductModel();
            if(productModel.getMainSpecGoodsId() == productId){
                //考虑规格转化
                cartSpecCount += productModel.isNoMainSpcProduct() ? AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(cartProduct.getCount()),productModel.getSpecStockConvert()).doubleValue():cartProduct.getCount();
            }
        }

        return AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(cartSpecCount),BigDecimal.valueOf(defaultCount)).doubleValue();
    }
    /**
     * 添加优惠信息
     * @param productParam
     * @param productModel
     */
    public static void addPromotionToProduct(ProductParam productParam, ProductModel productModel) {
        // A promotion id that is null or not a number is printed and treated as 0, so nothing is
        // restored. A found promotion is always attached, but its id and the saved way are copied
        // only when it is not a price discount.
        long promotionId = 0;
        try {
            promotionId = Long.parseLong(productParam.getPromotionId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(promotionId > 0){
            ProductPromotionModel productPromotionModel = SqliteProductManager.getInstance().findProductPromotionById(promotionId);
            if(productPromotionModel != null){
                productModel.setPromotionModel(productPromotionModel);
                if(!productPromotionModel.isPriceDiscount()) {
                    productModel.setPromotionId(productPromotionModel.getPromotionId());
                    productModel.setGoodsPromotionWay(productParam.getGoodsPromotionWay());
                }
            }
        }
    }

    public static double addProductCount(ProductModel productModel,double lackCount,boolean isLocalAdd){
        // Returns the step for adding one more unit: normally 1, or 0 after a toast when no stock
        // is left. With isLocalAdd only lackCount is subtracted from stock; otherwise both the
        // cart count for the goods and lackCount are. A fractional remainder is returned as it is,
        // e.g. stock 3.4 with 3 taken gives 0.4, and anything above 1 is capped at 1. Products
        // without stock checks always get 1.
        double addProductCount = 1;
        if(isCheckProductCount(productModel)) {
            double kuCun = 0;
            if(isLocalAdd){
                kuCun = productModel.getGoodsCount()-lackCount;
            }else {
                kuCun = productModel.getGoodsCount()-ShopCartManager.getInstance().getCountByProductId(productModel.getGoodsId(),true)-lackCount;
            }
            if(kuCun <=0){
                AppInfoUtils.toast("😢当前数量达到最大库存了");
                return 0;
            }
            addProductCount = kuCun;
            if(addProductCount>1){
                addProductCount = 1;
            }
        }
        return addProductCount;
    }

    public static ProductModel copyProductAndSpec(ProductModel productModel) {
        // Copies a product together with its selected specs by building an order param for one
        // unit and restoring it through getCartModelByProductParam, which loads a fresh instance
        // from the local store. The product must exist there, because a null result is
        // dereferenced.
        ProductParam productParam = cartProductToParam(productModel,1);
        CartProductModel productModel1 = getCartModelByProductParam(productParam);
        return productModel1.getProductModel();
    }

    /**
     * 预包装条码规则:
     * 商品编码7位 + 金额/单价5位 +（18位条码时）商品数量5位 + 校验码1位
     */
    public static ProductPreModel isPrePkgProduct(String result,int channelId) {
        // Parses a 13- or 18-digit pre-packaged barcode and returns the matched product with its
        // count and calc model. It returns null when the length or check digit is wrong, when the
        // first seven characters match no local product, or when the stock unit is not one of the
        // four handled.
        ProductPreModel productPreModel = null;
        try{
            int length = result.length();
            boolean isWeigh = false;
            if(!TextUtils.isEmpty(result) && (length == 13 || length == 18)){
                isWeigh = length == 18;
                // The last digit must equal calcCheckCode over the preceding digits. Non-digit
                // characters throw, and the catch below turns that into a null result when it
                // happens before the model is created.
                int checkCode = Integer.parseInt(result.substring(length-1,length));
                if(calcCheckCode(result) == checkCode){
                    String appDoc = result.substring(0,7);
                    List<ProductModel> localList = SqliteProductManager.getInstance().getProductWithBarcode(appDoc,channelId);//查询商品
                    if(localList != null && localList.size() > 0 ){
                        ProductModel productModel = localList.get(0);
                        // Characters at index 7 to 11 are read as a whole number, so leading zeros
                        // drop out; "01250" gives 1250.
                        long unitPrice = Long.parseLong(result.substring(7,12));//单价
                        productPreModel = new ProductPreModel(appDoc,unitPrice);
                        double count = 0;
                        if(isWeigh){
                            String weightCount = result.substring(12,17);//数量
                            // Weighed barcodes carry a five-digit quantity that is converted by
                            // stock unit: "01250" is 1250 for "g", 1.25 for "kg", 2.5 for "jin"
                            // and 25 for "liang". The barcode amount and this quantity go to
                            // AmtHelps.calcGoodsPrice, whose result becomes both the cashier
                            // amount and the discount price, with calc model "1".
                            count = Double.parseDouble(weightCount);

                            switch (productModel.getStockUnit()){
                                case "kg":
                                    count/=1000;
                                    break;
                                case "g":
                                    break;
                                case "jin":
                                    count/=500;
                                    break;
                                case "liang":
                                    count/=50;
                                    break;
                                default:
                                    return null;
                            }
                            productModel.setCashierDisAmt(AmtHelps.calcGoodsPrice(unitPrice,count));
                            productModel.setDiscountPrice(productModel.getCashierDisAmt());
                            productPreModel.setCalcModel("1");
                        }else {


                            // A 13-digit barcode carries no quantity. AmtHelps.calcGoodsCount
                            // derives it from the barcode amount and the product's cashier amount,
                            // with calc model "2".
                            count = AmtHelps.calcGoodsCount(unitPrice,productModel.getCashierDisAmt());
                            productPreModel.setCalcModel("2");
                        }

                        //会员优惠
                        ProductPromotionModel productPromotionModel = SqliteProductManager.getInstance().findProductPromotionByProductId(productModel.getGoodsId());
                        // Only promotion types "03" and "04" apply here: "04" subtracts a fixed
                        // discount amount and "03" applies a discount percentage, both against the
                        // current discount price. The result replaces the cashier amount, the line
                        // is marked way "2" and the calc model becomes "3". Other types leave the
                        // prices as they are.
                        if(productPromotionModel != null){
                            switch (productPromotionModel.getPromotionType()){
                                case "03":
                                case "04":
                                    productModel.setPromotionModel(productPromotionModel);
                                    ProductAmtCale productAmtCale = new ProductAmtCale();
                                    productAmtCale.setProductAmt(BigDecimal.valueOf(productModel.getDiscountPrice()));

                                    if("04".equals(productPromotionModel.getPromotionType())){
                                        productAmtCale.setDiscountAmt(BigDecimal.valueOf(productPromotionModel.getGoodsDisAmt()));
                                    }else
                                        productAmtCale.setDiscountPct(BigDecimal.valueOf(productPromotionModel.getGoodsDiscount()));

                                    productModel.setCashierDisAmt(productAmtCale.getDiscountAmt().longValue());
                                    productModel.setPromotionId(productPromotionModel.getPromotionId());
                                    productModel.setGoodsPromotionWay("2");
                                    productPreModel.setCalcModel("3");
                                    break;
                            }

                        }

                        // The cashier discount is recomputed from the discount price and the
                        // cashier amount through AmtHelps.pctAmt times 100. The raw barcode amount
                        // is kept as the pre-packaged total that cartProductToParam sends.
                        productModel.setCashierDiscount(AmtHelps.pctAmt(BigDecimal.valueOf(productModel.getDiscountPrice()),BigDecimal.valueOf(productModel.getCashierDisAmt())).multiply(BigDecimal.valueOf(100)).doubleValue());
                        productModel.setTotalCashierDisAmt(unitPrice);

                        //修改预包装计算方式
                        productModel.setCalcModel(productPreModel.getCalcModel());
                        productPreModel.setCount(count);
                        productPreModel.setProductModel(productModel);

                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return productPreModel;
    }

    /**
     *  获取数据校验码
     * @param code
     * @return
     */
    public static int calcCheckCode(String code){
        // Computes the check digit over every character except the last, walking from the right:
        // the first, third and further odd positions are weighted 3, the others 1. The check is 10
        // minus the sum mod 10, with 10 mapped to 0. Example: in "1000000000009" the leading 1 is
        // weighted 1 for 13 digits, so the sum is 1 and the check is 9. Any other length returns
        // 0.
        int length = code.length();
        boolean is = length == 13 || length == 18;
        if(!is)return 0;
        int cur = length;
        int weiShu2 = 2;
        int decade1Shu = 0;
        int decade2Shu = 0;
        while (--cur>0){
            int chkSize = Integer.parseInt(code.substring(cur-1,cur));
            if(weiShu2%2 == 0){
                //偶数
                decade2Shu+=chkSize;
            }else {
                //奇数
                decade1Shu+=chkSize;
            }
            weiShu2++;
        }
        //校验位 = 10 -（偶位求和 * 3 + 奇位求和）% 10    余数=0 校验位=0
        decade2Shu = decade2Shu *3 + decade1Shu;
        int z =  decade2Shu % 10;
        int checkCode = 10 - z;
        return checkCode>9?checkCode%10:checkCode;
    }

    /**
     * Entry point for adding a tapped or scanned product. The method is synchronized on the class,
     * so only one add at a time prepares ShopCartManager's shared cartProductModel. The product is
     * always reloaded from the local store, and a missing one asks for a store data sync.
     */
    public synchronized static void addProductToCart(BaseActivity baseActivity,ProductModel productModel, boolean showDialog,double addCount){
        if(productModel == null) {
            baseActivity.toast("商品不存在，请同步门店数据");
            return;
        }
        ProductModel localPModel = SqliteProductManager.getInstance().findProduct(productModel.getGoodsId());//查询商品
        if(localPModel==null) {
            baseActivity.toast("商品不存在，请同步门店数据");
            return;
        }
        localPModel.plateUUID = productModel.plateUUID;
        // A parent product always opens ProductInfoActivity with count 1 so its child can be
        // picked, skipping every stock and promotion step.
        if(localPModel.isParentProduct()){
            localPModel.parseChildProducts();
            ShopCartManager.getInstance().cartProductModel = new CartProductModel(1l,localPModel);
            ProductInfoActivity.toThere(baseActivity);
            return;
        }
        /*直接加载*/
        final boolean isNoNeedCheckCount = addCount > 0;
        if (isNoNeedCheckCount) {
            /*会员加载*/
            localPModel.setPromotionModel(productModel.getPromotionModel());
            localPModel.setPromotionId(productModel.getPromotionId());
            localPModel.setGoodsPromotionWay(productModel.getGoodsPromotionWay());
            localPModel.setTotalCashierDisAmt(productModel.getTotalCashierDisAmt());
            localPModel.setCalcModel(productModel.getCalcModel());

            localPModel.setCashierDisAmt(productModel.getCashierDisAmt());
            localPModel.setDiscountPrice(productModel.getDiscountPrice());
            localPModel.setCashierDiscount(productModel.getCashierDiscount());
        } else {
            addCount = CartHelps.isCanBuyCount(localPModel, 0, 0);
            if (addCount < 0) return;
        }
        /*检测有无规格*/
        boolean isCheckSpec = !isNoNeedCheckCount && (ProductInfoActivity.isShowProductInfo || productModel.isHasSpecRelate() || productModel.isWeighGoods()  || localPModel.isPackage());

        // ProductUtils.isCanBuy can still refuse the product after the count check.
        if (!ProductUtils.isCanBuy(localPModel)) {
            return;
        }
        /*检查会员折扣*/
        ProductPromotionModel productPromotionModel = SqliteProductManager.getInstance().findProductPromotionByProductId(productModel.getGoodsId());
        // Adds that are not direct apply the goods' active promotion. Types "01", "02" and "07"
        // only mark the line as way "1", which lets isCanPromotion and addPromotionProduct count
        // it. Types "03" and "04" reprice the line at once as way "2", using a fixed amount for
        // "04" and a percentage for "03", based on the passed model's discount price.
        if (productPromotionModel != null && !isNoNeedCheckCount) {
            switch (productPromotionModel.getPromotionType()) {
                case "01"://启动第N件打N折
                case "02"://启动满N赠M
                case "07"://启动所有商品满N元打N折
                    localPModel.setPromotionModel(productPromotionModel);
                    localPModel.setPromotionId(productPromotionModel.getPromotionId());
                    localPModel.setGoodsPromotionWay("1");
                    break;
                case "03"://启动N元 指定商品折扣
                case "04"://启动N元 指定商品优惠金额
                    localPModel.setPromotionModel(productPromotionModel);

                    ProductAmtCale productAmtCale = new ProductAmtCale();
                    productAmtCale.setProductAmt(BigDecimal.valueOf(productModel.getDiscountPrice()));

                    if("04".equals(productPromotionModel.getPromotionType())){
                        productAmtCale.setDiscountAmt(BigDecimal.valueOf(productPromotionModel.getGoodsDisAmt()));
                    }else
                        productAmtCale.setDiscountPct(BigDecimal.valueOf(productPromotionModel.getGoodsDiscount()));

                    localPModel.setCashierDisAmt(productAmtCale.getDiscountAmt().longValue());
                    localPModel.setCashierDiscount(StringHelp.getMinDiscount(productAmtCale.getDiscountPctStr()));
                    localPModel.setPromotionId(productPromotionModel.getPromotionId());
                    localPModel.setGoodsPromotionWay("2");
                    break;
            }

        }

        // The prepared line is stored in ShopCartManager's shared cartProductModel, which the
        // dialogs below also receive and which the final branch adds to the cart.
        ShopCartManager.getInstance().cartProductModel = new CartProductModel(addCount,localPModel);
        /*临时商品*/
        if (productModel.isTempGood()) {
            // Temp goods and change-price goods close any open scan screens and open their own
            // entry dialog.
            ActivityManager.getInstance().removeActivity(CustomCaptureActivity.class);
            ActivityManager.getInstance().removeActivity(HMSScanActivity.class);
            DialogUtils.showTempProductDialog(baseActivity, ShopCartManager.getInstance().cartProductModel,-1);
        } else if (productModel.isChangePriceProduct()) {
            ActivityManager.getInstance().removeActivity(CustomCaptureActivity.class);
            ActivityManager.getInstance().removeActivity(HMSScanActivity.class);
            /*计时收费商品*/
            DialogUtils.showTimeProductDialog(baseActivity, ShopCartManager.getInstance().cartProductModel,-1);

        }else if(!(localPModel.isPackage() && !localPModel.isPckOption()) && isCheckSpec){//需选择规格的商品进入详情页，无可选项的套餐直接加入购物车
            ActivityManager.getInstance().removeActivity(CustomCaptureActivity.class);
            ActivityManager.getInstance().removeActivity(HMSScanActivity.class);
            ProductInfoActivity.toThere(baseActivity);
        }else {//普通商品直接加购物车

            // A scanned product shows one confirmation toast with quantity, unit and name. The
            // flag is cleared on the passed model so the toast appears only once.
            if (productModel.isScanCode) {
                productModel.isScanCode = false;
                AppInfoUtils.toast("加购 " + ShopCartManager.getInstance().cartProductModel.getCount() + localPModel.getStockZhUnit() + " " + localPModel.getGoodsName());
            }
            ShopCartManager.getInstance().addProduct(ShopCartManager.getInstance().cartProductModel,true);
        }
    }

    /**
     * 按订单参数还原商品已选规格
     * @param productModel
     * @param productParam
     */

    public static void productSpceFormParams(ProductModel productModel, ProductParam productParam) {
        // Restores the selected specs on a product from a param, as getCartModelByProductParam
        // does for spec products but without skipping a parent's child spec. It returns quietly
        // when any input or list is null; otherwise every spec must have a list in the selection
        // map, because the list is cleared without a check.
        if(productModel == null || productParam == null || productModel.getSpecList() == null || productParam.getSpecList() == null)return;
        List<ProductSpecModel> specModels = productModel.getSpecList();
        for(ProductSpecModel specModel:specModels){
            List<SpecItemModel> selectSpecItemModelList = productModel.getSelectSpecItems().get(specModel.getSpecId());
            selectSpecItemModelList.clear();
            for(ProductSpecParam specParam:productParam.getSpecList()){
                if(specModel.getSpecId() == specParam.getSpecId()){
                    SpecItemModel itemModel = specModel.findItemWithItemId(specParam.getSpecDetailId());
                    if(itemModel != null)
                    selectSpecItemModelList.add(itemModel);
                }
            }

        }
    }
}
