package com.talvatia.pay.saas.data;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpFile;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.ProductCountMessage;
import com.talvatia.pay.saas.model.BookModel;
import com.talvatia.pay.saas.model.LogisticsManageOrderModel;
import com.talvatia.pay.saas.model.ManufacturerModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.SalesGoodsSpacModel;
import com.talvatia.pay.saas.model.SalesGoodsStatisModel;
import com.talvatia.pay.saas.model.ShopInfoModel;
import com.talvatia.pay.saas.model.SimpleGoodInfoModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.model.vip.CustomerModel;
import com.talvatia.pay.saas.params.ChangeProductCountParams;
import com.talvatia.pay.saas.params.DealGoodsPurchaseParams;
import com.talvatia.pay.saas.params.MakeProductParams;
import com.talvatia.pay.saas.params.PageParams;
import com.talvatia.pay.saas.params.StockProductParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.saas.utils.StringHelp;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the stock, sales statistics, purchase, shop and customer requests. Most of them show the
 * shared dialog during the request. On success they replace obj in the HttpStatus with parsed
 * models before handing it to the listener.
 */
public class DataManager extends SPData implements DataInterface {

    /**
     * Holds order numbers from getGoodsPurchaseList whose state qualifies, collected across loaded
     * pages.
     */
    private List<Long> stockOrderList = new ArrayList<>();

    /**
     * 工作站商品 规格属性统计
     *
     * @param termWorkTypeEnum 上机统计
     * @param onDataListener
     */
    @Override
    public void getSalesGoodsSpacList(String termWorkTypeEnum, String starTimeStr, String endTimeStr
                                        , final OnDataListener<SalesGoodsStatisModel> onDataListener) {
        // termId is always sent. Each of the other three filters is sent only when it is
        // non-empty.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("termId", LoginCtrl.getInstance().getUserModel().getTermId());
        if (!TextUtils.isEmpty(termWorkTypeEnum))
            httpParams.put("queryType", termWorkTypeEnum);
        if (!TextUtils.isEmpty(starTimeStr))
            httpParams.put("startTimeStr", starTimeStr);
        if (!TextUtils.isEmpty(endTimeStr))
            httpParams.put("endTimeStr", endTimeStr);
        HttpUtils.asyncWithUri(HttpUri.GET_SALES_GOODS_SPAC_LIST, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        String goodStatisJson = httpStatus.obj.toString();

                        JSONObject jsonObject = new JSONObject(goodStatisJson);
                        SalesGoodsStatisModel salesGoodsStatisModel = new SalesGoodsStatisModel();
                        salesGoodsStatisModel.loginTimeStr = jsonObject.optString("loginTimeStr");
                        salesGoodsStatisModel.logoutTimeStr = jsonObject.optString("logoutTimeStr");
                        // If the key is missing, optDouble yields NaN; optLong on the next line
                        // yields 0.
                        salesGoodsStatisModel.totalNumber = jsonObject.optDouble("totalNumber");
                        salesGoodsStatisModel.totalSaleAmt = jsonObject.optLong("totalSaleAmt");

                        List<SalesGoodsSpacModel> specDataList = new ArrayList<>();
                        // getJSONArray throws if specDataList is absent. The catch then marks the
                        // whole response failed with msg "异常错误".
                        JSONArray specDataJson = jsonObject.getJSONArray("specDataList");
                        for (int i = 0; i < specDataJson.length(); i++) {
                            SalesGoodsSpacModel spec = ObjectJsonMapper.parseJsonObject(specDataJson.optJSONObject(i).toString(), SalesGoodsSpacModel.class);
                            specDataList.add(spec);
                        }
                        salesGoodsStatisModel.specDataList = specDataList;
                        // Free and back totals are summed over all specs. For example, free prices
                        // of 100 and 250 give a totalFreeAmt of 350. The quantities are combined
                        // through StringHelp.getDoubleNum.
                        for (SalesGoodsSpacModel salesGoodsSpacModel : specDataList) {
                            salesGoodsStatisModel.totalFreeAmt += salesGoodsSpacModel.freeGoodsPrice;
                            salesGoodsStatisModel.totalBackAmt += salesGoodsSpacModel.backGoodsPrice;
                            salesGoodsStatisModel.totalFreeNum = StringHelp.getDoubleNum(salesGoodsStatisModel.totalFreeNum, salesGoodsSpacModel.freeGoodsNumber);
                            salesGoodsStatisModel.totalBackNum = StringHelp.getDoubleNum(salesGoodsStatisModel.totalBackNum, salesGoodsSpacModel.backGoodsNumber);
                        }

                        //商品的分类及描述
                        salesGoodsStatisModel.productTypeModels = SqliteProductManager.getInstance().findProductTypes();
                        if (salesGoodsStatisModel.specDataList != null && salesGoodsStatisModel.specDataList.size() > 0) {
                            for (SalesGoodsSpacModel specDataModel : salesGoodsStatisModel.specDataList) {
                                // goodsId is a string here. A value that is not a number makes
                                // parseLong throw, which fails the whole response.
                                List<ProductTypeModel> findProductTypes = SqliteProductManager.getInstance().findProductTypesWithGoods(Long.parseLong(specDataModel.goodsId));
                                String groupDecs = "";
                                if (NullCheck.listNotEmpty(findProductTypes)) {
                                    int size = findProductTypes.size();
                                    // Type names are joined with "/", e.g. A, B and C become
                                    // "A/B/C". A goods with no types gets "".
                                    for (int i = 0; i < size; i++) {
                                        if (i < size - 1) {
                                            groupDecs += findProductTypes.get(i).getTypeName() + "/";
                                        } else {
                                            groupDecs += findProductTypes.get(i).getTypeName();
                                        }
                                    }
                                }
                                specDataModel.groupDescList = groupDecs;
                                specDataModel.productTypeModels = findProductTypes;
                            }
                        }

                        // On success obj is replaced by the model. On any exception obj keeps the
                        // raw response, success becomes false, and msg is set.
                        httpStatus.obj = salesGoodsStatisModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        XLog.e(" logout 异常错误    " + e.getMessage());
                        httpStatus.success = false;
                    }
                }
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * 库存报损/盘点
     *
     * @param isStrap
     * @param remark
     * @param countParams
     * @param onDataListener
     */
    @Override
    public void takeStock(final boolean isStrap, final String remark, final ChangeProductCountParams countParams, final OnDataListener onDataListener) {
        // isStrap selects the permission checked here: ProductAcrap for a scrap,
        // UpdateProductCount for a stock count. It also selects the endpoint used in
        // takeStockNoVerify.
        ActivityManager.getInstance().verifyMenuAction(isStrap ? VerifyAction.ProductAcrap : VerifyAction.UpdateProductCount, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean isSuccess, String msg, VerifyMenuModel verifyMenuModel) {
                if (isSuccess) {
                    takeStockNoVerify(isStrap, remark, countParams, onDataListener);
                } else {
                    // When verification is refused, the listener receives status "-2" with the
                    // verifier's message. onDataListener must be non-null on this path.
                    onDataListener.callBack(new HttpStatus("-2", msg));
                }
            }
        });
    }

    public void takeStockNoVerify(final boolean isStrap, final String remark, final ChangeProductCountParams countParams, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams = HttpUtils.getHttpParamJSON(httpParams, countParams);
        HttpUtils.asyncWithUri(isStrap ? HttpUri.PRODUCT_SCRAP : HttpUri.TAKE_STOCK, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    // Local counts and the event change only for checkState "12" or "02". For any
                    // other state, the server result is just passed to the listener.
                    if (countParams.checkState == "12" || countParams.checkState == "02") {
                        List<Long> goodIds = new ArrayList<>();
                        List<Double> counts = new ArrayList<>();
                        for (ChangeProductCountParams.CountProduct mCountProduct : countParams.detailList) {
                            goodIds.add(mCountProduct.goodsId);
                            // A scrap passes negated counts to addProductCount, so scrapping 2 is
                            // sent as -2. A count check passes its counts unchanged to
                            // updateProductCount.
                            counts.add(isStrap ? -mCountProduct.incomeCount : mCountProduct.incomeCount);
                        }
                        if (isStrap) {
                            SqliteProductManager.getInstance().addProductCount(goodIds, counts);
                        } else {
                            SqliteProductManager.getInstance().updateProductCount(goodIds, counts);
                        }
                        // The event carries the same ids and signed counts that were applied
                        // locally.
                        EventBus.getDefault().post(new ProductCountMessage(goodIds, counts));
                    }
                }
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);
            }
        });
    }


    /**
     * 商品售罄
     */
    public void sellOutProduct(List<Long> goodsIdList, String sellOutState, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("goodsIdList", goodsIdList);
        httpParams.put("sellOutState", sellOutState);
        HttpUtils.asyncWithUri(HttpUri.SELL_OUT, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);
            }
        });
    }


    /**
     * 商品进货/退货
     */
    public void prouctStock(final StockProductParams stockProductParams, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams = HttpUtils.getHttpParamJSON(httpParams, stockProductParams);
        HttpUtils.asyncWithUri(HttpUri.PRODUCT_STOCK, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                // Local stock counts change only when the server call succeeded and
                // isManualConfirm is "0". Otherwise the local table is left untouched.
                if (httpStatus.success && stockProductParams.isManualConfirm.equals("0")) {
                    // An orderType of "01" adds the counts; any other order type subtracts them.
                    boolean isIncome = stockProductParams.orderType.equals("01");
                    List<Long> goodIds = new ArrayList<>();
                    List<Double> counts = new ArrayList<>();
                    for (StockProductParams.StockProduct mProduct : stockProductParams.detailList) {
                        // The tmpGoodsId entry is always added. A separate goodsId entry is added
                        // only when the two ids differ. For example, on an income order with
                        // goodsId 5 (incomeCount 3) and tmpGoodsId 9 (tmpGoodsCount 2), ids are
                        // [5, 9] and counts are [3, 2].
                        if (mProduct.tmpGoodsId != mProduct.goodsId) {
                            goodIds.add(mProduct.goodsId);
                            counts.add(isIncome ? mProduct.incomeCount : -mProduct.incomeCount);
                        }
                        goodIds.add(mProduct.tmpGoodsId);
                        counts.add(isIncome ? mProduct.tmpGoodsCount : -mProduct.tmpGoodsCount);
                    }
                    // The local table is updated before the event is posted, so subscribers that
                    // read it see the new counts.
                    SqliteProductManager.getInstance().addProductCount(goodIds, counts);
                    EventBus.getDefault().post(new ProductCountMessage(goodIds, counts));
                }
                // There is no null check here, so onDataListener must be non-null for this method.
                onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * 商品进货/退货
     */
    public void prouctStock(final StockProductParams stockProductParams, final List<HttpFile> httpFiles, final OnDataListener onDataListener) {
        // With no files there is nothing to upload, so the order is submitted directly and paidPic
        // is left as it is.
        if (httpFiles == null || httpFiles.isEmpty()) {
            prouctStock(stockProductParams, onDataListener);
            return;
        }
        // The latch starts at one per file, and every upload callback counts it down exactly once,
        // whether the upload succeeded, was a duplicate or failed. The wait below therefore ends
        // once all files have reported or after one minute.
        final CountDownLatch countDownLatch = new CountDownLatch(httpFiles.size());
        // This is a one-element array so the anonymous callback can increment it; a local int
        // captured by the callback would have to be final.
        final int[] failCount = {0};
        final StringBuilder sb = new StringBuilder();
        // The uploads and the wait run on a new thread because await blocks until every callback
        // has arrived.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (int i = 0; i < httpFiles.size(); i++) {
                        final HttpFile httpFile = httpFiles.get(i);
                        uploadFile(Arrays.asList(httpFile), new OnDataListener() {
                            @Override
                            public void callBack(HttpStatus httpStatus) {
                                if (httpStatus.success) {
                                    String path= (String) httpStatus.obj;
                                    // A path already present in the list is not appended again.
                                    // The latch is still counted down, so the wait does not stall
                                    // on duplicates.
                                    if (!TextUtils.isEmpty(sb.toString())) {
                                        if (sb.toString().contains(path)){
                                            countDownLatch.countDown();
                                            return;
                                        }
                                        // The separator goes before every path except the first.
                                        // For example, paths a and b give "a,b", with no leading
                                        // or trailing comma.
                                        sb.append(",");
                                    }
                                    sb.append(path);
                                } else {
                                    failCount[0]++;
                                }
                                countDownLatch.countDown();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    countDownLatch.notify();
                }
                try {
                    // Waits at most one minute. On timeout the order still goes out, with only the
                    // paths that have arrived so far.
                    countDownLatch.await(1, TimeUnit.MINUTES);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    if (failCount[0] != 0) {
                        AppInfoUtils.toast("有" + failCount[0] + "张图片上传失败！！");
                    }
                    // The collected paths are stored in paidPic before the plain overload
                    // serializes the params into the request.
                    stockProductParams.paidPic = sb.toString();
                    prouctStock(stockProductParams, onDataListener);
                }
            }
        }).start();
    }


    /**
     * 商品制作
     */
    public void makeProuct(MakeProductParams makeProductParams, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams = HttpUtils.getHttpParamJSON(httpParams, makeProductParams);
        HttpUtils.asyncWithUri(HttpUri.MAKE_PRODUCT, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * 获取进货记录
     */
    @Override
    public void getGoodsPurchaseList(final PageParams pageParams, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams = HttpUtils.getHttpParamJSON(httpParams, pageParams);
        HttpUtils.asyncWithUri(HttpUri.GET_GOODS_PURCHASE_LIST, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    // stockOrderList accumulates across pages. It is cleared only when pageIndex
                    // is 1 or lower, so each later page appends to it.
                    if (pageParams.pageIndex <= 1) stockOrderList.clear();
                    List<LogisticsManageOrderModel> models = new ArrayList<>();
                    try {
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            LogisticsManageOrderModel logisticsManageOrderModel = ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), LogisticsManageOrderModel.class);
                            models.add(logisticsManageOrderModel);
                            // An order number is kept when orderState is "02" or "15", or when
                            // either check-shift flag is set.
                            if ("02".equals(logisticsManageOrderModel.orderState)
                                    || logisticsManageOrderModel.isSelfShopCheckShift()
                                    || logisticsManageOrderModel.isTransShopCheckShift()
                                    || "15".equals(logisticsManageOrderModel.orderState)) {
                                stockOrderList.add(logisticsManageOrderModel.orderNo);
                            }
                        }
                    } catch (Exception e) {
                        // On a parse error, the models read so far become obj and success stays
                        // true, so the listener gets a partial list.
                        e.printStackTrace();
                    }
                    httpStatus.obj = models;
                }
                if (onDataListener != null) onDataListener.callBack(httpStatus);
            }
        });
    }

    public void dealGoodsPurchase(final DealGoodsPurchaseParams dealGoodsPurchaseParams, final double issueGoodsCount, boolean isSure, final OnDataListener onDataListener) {
        // Only a confirmation (isSure) requires the StockUpdateCountConfirm permission. Otherwise
        // the request is sent at once.
        if (isSure) {
            ActivityManager.getInstance().verifyMenuAction(VerifyAction.StockUpdateCountConfirm, new OnVerifyActionListener() {
                @Override
                public void onVerifyAction(boolean isSuccess, String msg, VerifyMenuModel verifyMenuModel) {
                    if (isSuccess) {
                        dealGoodsPurchaseNoVerify(dealGoodsPurchaseParams, issueGoodsCount, onDataListener);
                    } else {
                        onDataListener.callBack(new HttpStatus("-2", msg));
                    }
                }
            });
        } else {
            dealGoodsPurchaseNoVerify(dealGoodsPurchaseParams, issueGoodsCount, onDataListener);
        }
    }

    /**
     * 处理进货记录
     */
    public void dealGoodsPurchaseNoVerify(final DealGoodsPurchaseParams dealGoodsPurchaseParams, final double issueGoodsCount, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams = HttpUtils.getHttpParamJSON(httpParams, dealGoodsPurchaseParams);
        HttpUtils.asyncWithUri(HttpUri.DEAL_GOODS_PURCHASE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * 获取生成厂商列表
     */
    @Override
    public void getManufacturerList(final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_MANUFACTURER_LIST, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        List<ManufacturerModel> manufacturerModels = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ManufacturerModel manufacturer = ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), ManufacturerModel.class);
                            // Each manufacturer is keyed by its name, with its id as the value.
                            manufacturer.setKeyAndValue(manufacturer.mftName, manufacturer.id);
                            manufacturerModels.add(manufacturer);
                        }
                        httpStatus.obj = manufacturerModels;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null) onDataListener.callBack(httpStatus);
            }
        });
    }

    public void getRepositoryGoodsList(final long shopId, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("transShopId", shopId);
        HttpUtils.asyncWithUri(HttpUri.GET_REPOSITORY_GOODS_LIST, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                // The listener is called only when the response succeeded and parsed. On a failed
                // status or a JSONException it is never called.
                if (httpStatus.success) {
                    try {
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        BookModel bookModel = new BookModel();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            SimpleGoodInfoModel simpleGoodInfoModel = ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), SimpleGoodInfoModel.class);

                            ProductModel productModel = SqliteProductManager.getInstance().findProduct(simpleGoodInfoModel.getGoodsId());
                            // Goods not found locally, and temporary goods, are left out of the
                            // map and are not updated.
                            if (productModel != null && !productModel.isTempGood()) {
                                // This also writes the transfer count onto the ProductModel
                                // returned by findProduct.
                                productModel.setTmpStockCount(simpleGoodInfoModel.getTransGoodsCount());
                                bookModel.map.put(productModel.getGoodsId(), simpleGoodInfoModel.getTransGoodsCount());
                                // isOverOrdering ends up holding the value of the last goods that
                                // was included.
                                bookModel.isOverOrdering = simpleGoodInfoModel.isOverOrder();
                            }
                        }

                        httpStatus.obj = bookModel;
                        if (onDataListener != null) onDataListener.callBack(httpStatus);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void getShopList(final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("shopType", "03");
        HttpUtils.asyncWithUri(HttpUri.GET_SHOP_LIST, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        List<ShopInfoModel> models = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ShopInfoModel model = ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), ShopInfoModel.class);
                            // Each shop is keyed by its name, with its id as the value.
                            model.setKeyAndValue(model.getShopName(), model.getShopId());
                            models.add(model);
                        }
                        httpStatus.obj = models;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null) onDataListener.callBack(httpStatus);
            }
        });
    }

    public void queryCustomerInfosNoOrder(PageParams pageParams, String phone, OnDataListener onDataListener) {
        if (pageParams == null) {
            pageParams = new PageParams();
        }
        // -1 is passed as the no-order value, so this overload always takes the phone lookup path
        // with paging.
        queryCustomerInfos(pageParams, -1, phone, onDataListener);
    }

    public void queryCustomerInfos(long orderNo, String phone, OnDataListener onDataListener) {
        // A null pageParams is fine here, because paging is read only on the no-order path.
        queryCustomerInfos(null, orderNo, phone, onDataListener);
    }

    //orderNo 订单号  -1 无订单号
    public void queryCustomerInfos(PageParams pageParams, long orderNo, String phone, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUri httpUri;
        if (!TextUtils.isEmpty(phone)) {
            // The phone is added through putSignParam, unlike the other fields, and only when it
            // is non-empty.
            httpParams.putSignParam("phone", phone);
        }
        // An orderNo of -1 means there is no order. Customers are then looked up by phone, with
        // optional paging. Any other value queries coupons for that order number.
        if (orderNo == -1) {//无订单号
            httpUri = HttpUri.QUERY_CUSTOMER_BY_PHONE;

            if (pageParams != null) {
                // pageIndex is sent under the name pageNum.
                httpParams.put("pageSize", pageParams.pageSize);
                httpParams.put("pageNum", pageParams.pageIndex);
            }
        } else {
            httpUri = HttpUri.QUERY_CUSTOMER_COUPON_BY_PHONE;
            httpParams.put("orderNo", orderNo + "");
        }
        httpParams.put("ver","3");
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        List<CustomerModel> customerModels =ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<CustomerModel>>() {
                        });
                        httpStatus.obj = customerModels;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null) onDataListener.callBack(httpStatus);
            }
        });
    }
}
