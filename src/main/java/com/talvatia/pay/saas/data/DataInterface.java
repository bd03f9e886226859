/*
 * Server data contract for products, orders, payments, cashiers, settings, stock and shop sync.
 * Four product methods return an HttpStatus directly and two cashier lookups return values, so
 * they hand back their result on return. The rest report through an OnDataListener callback,
 * except one print method that returns nothing. Many listeners are raw, so the type inside their
 * HttpStatus is not fixed by the signature.
 */
package com.talvatia.pay.saas.data;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.config.netmodel.NetConfigModel;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.CashierShiftStatisticsModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.SalesGoodsStatisModel;
import com.talvatia.pay.saas.params.ChangeProductCountParams;
import com.talvatia.pay.saas.params.OrderAddProductParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.params.OrderQueryParams;
import com.talvatia.pay.saas.params.PageParams;
import com.talvatia.pay.saas.params.ProductDiscountParams;
import com.talvatia.pay.saas.params.QueryShopProductParams;
import java.util.ArrayList;
import java.util.List;

/**
 * 数据接口：商品、订单、收银员、配置、库存等服务端请求
 */
public interface DataInterface {

    /**
     * Returns its data inside the HttpStatus itself; no listener is involved.
     */
    HttpStatus<List<ChangeProductCountParams.CountProduct>> productCountList(ChangeProductCountParams requestModel);

    HttpStatus<List<ProductModel>> productList(long oldTimes);

    HttpStatus<List<ProductSpecModel>> productSpecList(long oldTimes);

    HttpStatus<List<ProductModel>> productUpdate(String version);

    void productPicZip(OnDataListener onDataListener);

    void saasCreateOrder(OrderParams orderParams, OnDataListener onDataListener);

    /**
     * This and the other desk-order edits below type their callback as OrderModel.
     */
    void orderUpdateCountProduct(DeskInfoModel deskInfoModel, ProductDiscountParams params, OnDataListener<OrderModel> onDataListener);

    /**
     * Returns void and takes no listener, so no outcome reaches the caller through this interface.
     */
    void printCouldCashierShiftInfo(String queryType, String startTimeStr, String endTimeStr);

    void orderAddProducts(String tableId, DeskInfoModel deskInfoModel, OrderAddProductParams params, OnDataListener onDataListener);

    /**
     * backNumber is boxed, so a null count can be passed.
     */
    void orderRemovePartProduct(DeskInfoModel deskInfoModel, String dishCashierId, CartProductModel cartProductModel, Double backNumber, String cancelReson, boolean isBackStock, OnDataListener<OrderModel> onDataListener);

    /**
     * Synchronous lookups: a name by user id and the full cashier list.
     */
    String getCashierNameById(String cashierUserId);

    List<CashierInfoModel> getCashierInfiList();

    void shopCashierList(boolean isshowDialog, OnDataListener onDataListener);

    void updateErrorOrderAmt(long cashierDisAmt, OrderModel orderModel, OnDataListener onDataListener);

    void orderDiscuontProduct(DeskInfoModel deskInfoModel, ProductDiscountParams params, OnDataListener<OrderModel> onDataListener);

    void saasPayOrder(OrderModel orderModel, String s, String payType, long cashAmt, OnDataListener onDataListener);

    void saasPayStateQuery(String orderNo, OnDataListener onDataListener);

    void orderHandle(OrderModel orderModel, String dealType, OnDataListener onDataListener);

    void getOrderList(OrderQueryParams queryParams, OnDataListener<List<OrderModel>> onDataListener);

    void orderCancel(DataConstants.CancelType cancelType, OrderModel orderModel, String reason, OnDataListener onDataListener);

    /**
     * Load takes a version string and upload sends a NetConfigModel; both report through untyped
     * listeners.
     */
    void loadSystemConfig(String configVersion, OnDataListener onDataListener);

    void uploadSystemConfig(NetConfigModel netConfigModel, OnDataListener onDataListener);

    void orderCourierLocation(String orderNo, OnDataListener onDataListener);

    void cashierShiftInfo(String queryType, OnDataListener<CashierShiftStatisticsModel> onDataListener);

    /**
     * Overload that adds start and end time strings to the shift query.
     */
    void cashierShiftInfo(String queryType, String startTime, String endTime, OnDataListener<CashierShiftStatisticsModel> onDataListener);

    void logout(String queryType, String shiftLogoutType, OnDataListener<CashierShiftStatisticsModel> onDataListener);

    void getSalesGoodsList(String queryType, OnDataListener<SalesGoodsStatisModel> onDataListener);

    void getSalesGoodsSpacList(String queryType, OnDataListener<SalesGoodsStatisModel> onDataListener);

    /**
     * A second overload takes a type plus start and end time strings.
     */
    void getSalesGoodsSpacList(String termWorkTypeEnum, String starTimeStr, String endTimeStr , OnDataListener<SalesGoodsStatisModel> onDataListener);

    void takeStock(boolean isStrap, String remark, ChangeProductCountParams countParams, OnDataListener onDataListener);

    void getGoodsPurchaseList(PageParams pageParams, OnDataListener onDataListener);

    void getManufacturerList(OnDataListener onDataListener);

    void getGoodsBatchList(long goodsId, OnDataListener onDataListener);

    /**
     * Batch lookup for one goods id or for a list of ids.
     */
    void getGoodsBatchList(ArrayList<Long> goodsIdList, OnDataListener onDataListener);

    void queryShopListInfos(QueryShopProductParams bean, OnDataListener onDataListener);

    void syncShopInfo(boolean isChangeShop, OnDataListener onDataListener);

    /**
     * Two sync overloads: one flag for a shop change, or two flags for a simple sync and a
     * goods-type sync.
     */
    void syncShopInfo(boolean isSimpleSyncShop, boolean isGoodsTypeSync, OnDataListener onDataListener);
}
