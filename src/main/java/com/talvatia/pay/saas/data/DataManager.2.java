package com.talvatia.pay.saas.data;

import android.text.TextUtils;
import android.util.LongSparseArray;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.BindTermIndoModel;
import com.talvatia.pay.saas.model.DeleteTypeModel;
import com.talvatia.pay.saas.model.GasTermModel;
import com.talvatia.pay.saas.model.OilMainInfoModel;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.PageObjectModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.PromoterModel;
import com.talvatia.pay.saas.model.ShopSpecModel;
import com.talvatia.pay.saas.model.StockRemarkModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.model.vip.GasTimeCardInfoModel;
import com.talvatia.pay.saas.model.vip.QueryShortPhoneVipInfoModel;
import com.talvatia.pay.saas.model.vip.UserCardModel;
import com.talvatia.pay.saas.mqtt.MQTTManager;
import com.talvatia.pay.saas.params.ChangeProductCountParams;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Async methods report through OnDataListener. Methods that return HttpStatus run the request
 * synchronously and put the parsed result on obj.
 */
public class DataManager extends SPData implements DataInterface {

    /**
     * A single thread runs the print notifications one at a time, in the order they were
     * submitted.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();


    /**
     * 添加临时商品
     */
    public void addTempGoods(final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.ADD_TEMP_GOODS, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus hs) {
                super.onParseRspData(hs);
                if (hs.success) {
                    try {
                        ProductModel model = ObjectJsonMapper.parseJsonObject(hs.obj.toString(), ProductModel.class);
                        // The raw response JSON is kept on the model next to the parsed fields
                        // before it is stored locally.
                        model.setJson(hs.obj.toString());
                        SqliteProductManager.getInstance().saveOrUpdateProduct(model);
                    } catch (Exception e) {
                        e.printStackTrace();
                        XLog.i("  添加临时商品报错 ！ ：" + e.getMessage());
                        // A parse or local save failure changes the shared status to failure, with
                        // a message asking to resync the shop's goods.
                        hs.success = false;
                        hs.msg = "添加临时商品失败，请同步门店商品！！!";
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus hs) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(hs);
                }
            }
        });
    }


    /**
     * 查询用户卡列表
     */
    public void getUserCardList(String orderNo, String openId, final OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("orderNo", orderNo);
        httpParams.putSignParam("openId", openId);
        HttpUtils.asyncWithUri(HttpUri.GET_USER_CARD_LIST, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus hs) {
                if (hs.success) {
                    // If parsing throws, obj becomes null while success stays true, so listeners
                    // must check for null.
                    UserCardModel model = null;
                    try {
                        model = ObjectJsonMapper.parseJsonObject(hs.obj.toString(), UserCardModel.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    hs.obj = model;
                }
                if (listener != null) {
                    listener.callBack(hs);
                }
            }
        });
    }

    /**
     * 查询油卡信息
     */
    public void queryGasCardInfo(String timesCardId,
                                 String openId, final OnDataListener<GasTimeCardInfoModel> onDataListener) {

        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("timesCardId", timesCardId);
        httpParams.putSignParam("openId", openId);
        HttpUtils.asyncWithUri(HttpUri.QUERY_OIL_CARD_INFO, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus hs) {
                if (hs.success) {
                    try {
                        // Unlike the user card list, a parse failure leaves obj as the raw
                        // response rather than null.
                        GasTimeCardInfoModel model = ObjectJsonMapper.parseJsonObject(hs.obj.toString(), GasTimeCardInfoModel.class);
                        hs.obj = model;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(hs);
                }
            }
        });

    }

    /**
     * 查询加油订单统计
     */
    public void queryOrderTotal(final OnDataListener<OilMainInfoModel> listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        Calendar cld = Calendar.getInstance();
        SimpleDateFormat sdf = DateFormatCacher.getSDF10();
        String currDate = sdf.format(cld.getTime());
        // The range covers the whole current local day: the formatted date with 00:00:00 and
        // 23:59:59 appended.
        String queryDateEnd = currDate + " 23:59:59";
        httpParams.put("queryDateStart", currDate + " 00:00:00");
        httpParams.put("queryDateEnd", queryDateEnd);
        httpParams.put("queryOrderListType", "01");
        HttpUtils.asyncWithUri(HttpUri.QUERY_ORDER_TOTAL, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus hs) {
                if (hs.success) {
                    OilMainInfoModel model = null;
                    try {
                        model = ObjectJsonMapper.parseJsonObject(hs.obj.toString(), OilMainInfoModel.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    hs.obj = model;
                }
                if (listener != null) {
                    listener.callBack(hs);
                }
            }
        });
    }


    /**
     * 验证短信验证码
     */
    public void verifySmsCode(String phone, String smcode, final OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("phone", phone);
        httpParams.put("smsCode", smcode);
        HttpUtils.asyncWithUri(HttpUri.VERIFY_SMS_CODE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus hs) {
                if (listener != null) {
                    listener.callBack(hs);
                }
            }
        });
    }


    /**
     * 短手机号查询会员列表
     */
    public void queryByShortPhone(String shortPhone, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("shortPhone", shortPhone);
        HttpUtils.asyncWithUri(HttpUri.QUERY_BY_SHORYT_PHONE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus hs) {
                // The dialog is dismissed before parsing, whether or not the request succeeded.
                ActivityManager.getInstance().dismissDialog();
                if (hs.success) {
                    List<QueryShortPhoneVipInfoModel> models = ObjectJsonMapper.parseJsonList(hs.obj.toString(), new TypeToken<List<QueryShortPhoneVipInfoModel>>() {
                    });
                    hs.obj = models;
                }

                if (onDataListener != null) {
                    onDataListener.callBack(hs);
                }
            }
        });
    }


    /**
     * 获取门店推荐人
     */
    public void loadShopPromoterList(final OnDataListener<List<PromoterModel>> onDataListener) {


        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_SHOP_PROMOTER_LIST, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus hs) {
                if (hs.success) {
                    List<PromoterModel> list = ObjectJsonMapper.parseJsonList(hs.obj.toString(), new TypeToken<List<PromoterModel>>() {
                    });

                    for (PromoterModel model : list) {
                        // Each promoter's key is its name and its value is its number.
                        model.setKeyAndValue(model.promoterName, model.promoterNo);
                    }

                    hs.obj = list;

                }
                if (onDataListener != null) {
                    onDataListener.callBack(hs);
                }


            }
        });
    }


    /**
     * 删除商品分类
     */
    public void deleteGoodsType(final DeleteTypeModel deleteTypeModel, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        Gson gson = new Gson();
        // The model is turned into a Map through its JSON form, so the request field names match
        // ObjectJsonMapper's serialisation.
        String json = ObjectJsonMapper.toJson(deleteTypeModel);
        Map<String, Object> map = gson.fromJson(json, Map.class);
        httpParams.put("goodsTypeData", map);
        HttpUtils.asyncWithUri(HttpUri.DELETE_GOODS_TYPE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus hs) {
                if (hs.success) {
                    // The local type is deleted only after the server confirms. On failure the
                    // local data is left as it is.
                    SqliteProductManager.getInstance().deleteProductType(deleteTypeModel.typeId);
                }
                if (onDataListener != null) {
                    onDataListener.callBack(hs);
                }
            }
        });
    }

    /**
     * 获取常用备注列表
     */
    public void getCommonRemarkList(String remarkType, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("remarkType", remarkType);
        HttpUtils.asyncWithUri(HttpUri.GET_COMMON_REMARK_LIST, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus hs) {
                // The listener always gets a list. It is empty on failure or on a JSON error, and
                // entries with an empty remarkDesc are dropped.
                List<String> retList = new ArrayList<>();
                if (hs.success) {

                    try {
                        JSONArray jsonArray = new JSONArray(hs.obj.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Object jo = jsonArray.opt(i);
                            StockRemarkModel model = ObjectJsonMapper.parseJsonObject(jo.toString(), StockRemarkModel.class);
                            if (model != null && !TextUtils.isEmpty(model.remarkDesc)) {
                                retList.add(model.remarkDesc);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                hs.obj = retList;
                if (onDataListener != null) {
                    onDataListener.callBack(hs);
                }
                // This pairs with the dialog shown in onHttpStart and runs after the listener has
                // been called.
                ActivityManager.getInstance().dismissDialog();


            }
        });
    }


    /**
     * 获取微信刷脸授权信息
     */
    public void getWxAuthInfo(String rawData, String nOrderAmt, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("rawdata", rawData);
        httpParams.put("wxFaceConsumeType", "02");
        HttpUtils.asyncWithUri(HttpUri.GET_WX_AUTH_INFO, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus hs) {
                boolean success = hs.success;
                onDataListener.callBack(hs);
            }
        });

    }

    /**
     * 通知服务端可以打印小票
     */
    public void advanceOrderCouldPrint(final OrderModel model, final OnDataListener listener) {
        orderCouldPrint(model, false);
    }

    /**
     * 通知服务端可以打印小票
     */
    public void orderCouldPrint(final OrderModel orderModel, final boolean isBackTicket) {
        // The request is built and sent inside the task, so the caller returns at once and never
        // sees the result.
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                HttpParams httpParams = HttpUtils.getHttpParams();
                httpParams.put("orderNo", orderModel.getOrderNoStr());//订单号


                // Refund orders send "2" for a back ticket and "99" otherwise. Other orders send
                // "0" for a back ticket, "6" for a payable heavy order and "7" in every other
                // case.
                String printType;//打印类型
                if (orderModel.isRefundOrder()) {
                    printType = isBackTicket ? "2" : "99";
                } else {
                    if (isBackTicket) {
                        printType = "0";
                    } else {
                        if (orderModel.isCanPay()) {
                            if (orderModel.isHeavyOrder()) {
                                // This is a blocking call, made on the executor thread rather than
                                // the caller's. If it fails, the print request still goes out with
                                // type "6" but without payByCardUrl.
                                HttpStatus<String> httpStatus = DataManager.getInstance().getPayQrcode(orderModel.getOrderNoStr(), orderModel.isMorePay());
                                if (httpStatus.success) {
                                    httpParams.put("payByCardUrl", httpStatus.obj);
                                }
                                printType = "6";
                            } else {
                                printType = "7";
                            }
                        } else {
                            printType = "7";
                        }
                    }
                }
                httpParams.put("printType", printType);

                HttpUtils.asyncWithUri(HttpUri.ORDER_COULD_PRINT, httpParams, new HttpCallback() {
                    @Override
                    public void onResponse(HttpStatus hs) {
                    }
                });
            }
        });

    }


    public void loadGasTermList(final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_GAS_TERM_LIST, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus hs) {
                if (hs.success) {
                    try {
                        List<GasTermModel> list = ObjectJsonMapper.parseJsonList(hs.obj.toString(), new TypeToken<List<GasTermModel>>() {
                        });
                        // Parsed terminals are saved locally before they are placed on the status.
                        SqliteProductManager.getInstance().saveOrUpdateGasTermList(list);
                        hs.obj = list;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (onDataListener != null) {
                        onDataListener.callBack(hs);
                    }
                }
            }
        });
    }


    /**
     * 获取扫码支付链接
     */
    public HttpStatus<String> xmfPayScancode(String payType, String orderNo) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        httpParams.putSignParam("orderNo", orderNo);
        //Hzg 类型商户不传支付方式
        httpParams.put("payType", userModel.isMerTypeHzg() ? "" : payType);
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.XMF_PAY_SCANCODE, httpParams);
        if (httpStatus.success) {
            try {
                // If obj is not a JSONObject, the cast throws and the status turns into a parse
                // failure. A missing payUrl yields an empty string, not a failure.
                httpStatus.obj = ((JSONObject) httpStatus.obj).optString("payUrl");
            } catch (Exception e) {
                e.printStackTrace();
                httpStatus.msg = "数据解析失败";
                httpStatus.success = false;
            }
        }
        return httpStatus;
    }


    public void mqttConfig(final boolean showProgress, final OnDataListener onDataListener) {
        // When MQTT is disabled, no request is made and the listener is never called.
        if (!LMAppConfig.MQTT_ENABLE) {
            return;
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.MQTT_CONFIG, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showProgress) {
                    ActivityManager.getInstance().showDialog("");
                }
            }

            @Override
            public void onResponse(HttpStatus hs) {
                if (hs.success) {
                    String json = hs.obj.toString();
                    MQTTManager.getInstance().changeMqttInfo(json);
                } else {
                    // On failure the MQTT manager is asked to connect again, without new
                    // connection info.
                    MQTTManager.getInstance().requestConnect();
                }

                if (onDataListener != null) {
                    onDataListener.callBack(hs);
                }
            }
        });
    }


    /**
     * 商品分类
     *
     * @return 组分类 id 为 key，组内分类列表为 value
     */
    public HttpStatus<LongSparseArray<List<ProductTypeModel>>> productTypeList() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.PRODUCT_TYPE_LIST, httpParams);
        LongSparseArray<List<ProductTypeModel>> productMap = new LongSparseArray<>();
        if (httpStatus.success) {
            try {
                JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());

                for (int i = 0; i < jsonArray.length(); i++) {
                    String json = jsonArray.opt(i).toString();
                    ProductTypeModel productModel = ObjectJsonMapper.parseJsonObject(json, ProductTypeModel.class);
                    productModel.setJson(json);
                    long groupId;
                    if (productModel.isSubType()) {
                        groupId = productModel.getPid();
                    } else {
                        groupId = productModel.getTypeId();
                    }


                    // A top-level type is keyed by its own typeId and a subtype by its pid, so
                    // both land in the same group. For example, [sub A (pid 5), type 5, sub B (pid
                    // 5)] gives group 5 = [type 5, A, B].
                    List<ProductTypeModel> group = null;
                    if (productMap.indexOfKey(groupId) > -1) {
                        group = productMap.get(groupId);
                    }

                    if (group == null) {
                        group = new LinkedList<>();

                    }
                    if (productModel.isSubType()) {
                        group.add(productModel);
                    } else {
                        // The parent type goes to the front, so it leads its group however late it
                        // appears in the response. Subtypes keep their response order. LinkedList
                        // keeps the insert at index 0 cheap.
                        group.add(0, productModel);
                    }


                    // Putting the group back is needed only when it was just created. For an
                    // existing key it stores the same list again.
                    productMap.put(groupId, group);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The map is set even on failure, so obj is never null after this method. On failure it is
        // just empty.
        httpStatus.obj = productMap;
        return httpStatus;
    }

    /**
     * 查询商品列表,每页分页
     *
     * @param pageNum  页码
     * @param pageSize 每页数据条数
     */
    public HttpStatus<PageObjectModel<ProductModel>> productListWithPage(int pageNum, int pageSize) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("pageSize", pageSize);
        httpParams.put("pageNum", pageNum);
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.PRODUCT_LIST_PAGE, httpParams);
        if (httpStatus.success) {
            PageObjectModel<ProductModel> pageModel = new PageObjectModel<>();
            try {
                JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                pageModel.list = new ArrayList<>(jsonArray.length());
                for (int i = 0; i < jsonArray.length(); i++) {
                    String json = jsonArray.opt(i).toString();
                    ProductModel productModel = ObjectJsonMapper.parseJsonObject(json, ProductModel.class);
                    productModel.setJson(json);
                    pageModel.list.add(productModel);
                }

                pageModel.pageNum = pageNum;
                pageModel.pageSize = pageSize;
                // Paging totals come from the outer response object, not from obj. If a field is
                // missing, optInt gives 0.
                pageModel.totalPages = httpStatus.rspJSONObject.optInt("totalPages");
                pageModel.totalCount = httpStatus.rspJSONObject.optInt("totalCount");

            } catch (Exception e) {
                e.printStackTrace();
                httpStatus.success = false;
                httpStatus.msg = "商品列表数据获取失败";
            }

            System.gc();
            httpStatus.obj = pageModel;
        }
        return httpStatus;
    }

    /**
     * 查询商品库存
     *
     * @return 商品库存列表
     */
    @Override
    public HttpStatus<List<ChangeProductCountParams.CountProduct>> productCountList(ChangeProductCountParams requestModel) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams = HttpUtils.getHttpParamJSON(httpParams, requestModel);
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.GET_GOODS_STOCK, httpParams);
        if (httpStatus.success) {
            List<ChangeProductCountParams.CountProduct> products = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    // optJSONObject gives null for an element that is not an object. The exception
                    // that follows is caught, leaving a partial list with success still true.
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    ChangeProductCountParams.CountProduct product = new ChangeProductCountParams.CountProduct(
                            Long.valueOf(jsonObject.optLong("goodsId")), Double.valueOf(jsonObject.optDouble("goodsCount")));
                    products.add(product);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            httpStatus.obj = products;
        }
        return httpStatus;
    }


    /**
     * 获取到所有的商品规格列表
     */
    public HttpStatus<List<ShopSpecModel>> getAllProductSpecList() {
        return getAllProductSpecList(false);
    }

    public HttpStatus<List<ShopSpecModel>> getAllProductSpecList(boolean saveToDb) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.ALL_PRODUCT_SPEC_LIST, httpParams);
        if (httpStatus.success) {
            List<ShopSpecModel> list = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    String json = jsonArray.opt(i).toString();
                    ShopSpecModel specModel = ObjectJsonMapper.parseJsonObject(json, ShopSpecModel.class);
                    specModel.setJson(json);
                    list.add(specModel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Local specs are only written when at least one spec parsed. An empty or failed
            // response leaves the database untouched, while a partial parse still saves what was
            // read.
            if (saveToDb && !list.isEmpty()) {
                SqliteProductManager.getInstance().saveOrUpdateShopSpecs(list);
            }
            httpStatus.obj = list;
        }
        return httpStatus;
    }


    public void checkTermBinding(final boolean bindToShop, final boolean bindToMer, final OnDataListener dataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams(true);
        httpParams.put("bindToMer", Boolean.valueOf(bindToMer));
        httpParams.put("bindToShop", Boolean.valueOf(bindToShop));
        HttpUtils.asyncWithUri(HttpUri.CHECK_TERM_BINDNG, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus hs) {
                super.onParseRspData(hs);
            }

            @Override
            public void onResponse(HttpStatus hs) {
                // Only the codes listed here get special handling. Any other code reaches the
                // listener with obj unchanged.
                switch (hs.code) {
                    case "000000":
                        UserModel userModel = LoginCtrl.getInstance().getUserModel();
                        if (userModel != null) {
                            // The shift step runs only for the POS project with a non-mobile
                            // login, and only when a binding was requested or the cashier has not
                            // shifted in.
                            if (LMAppConfig.isPosProjectForMoblie() && !userModel.isMoblieLogin()
                                        && (bindToShop || bindToMer || !LoginCtrl.getInstance().getUserModel().getCashierShiftIn())) {
                                    spCashierShift();
                                }
                        }

                        break;
                    case "SAAS100003":
                    case "SAAS100006":
                        // For these codes obj is replaced with the parsed binding info, tagged
                        // with the code that produced it.
                        BindTermIndoModel indoModel = ObjectJsonMapper.parseJsonObject(hs.obj.toString(), BindTermIndoModel.class);
                        indoModel.setErrorCode(hs.code);
                        hs.obj = indoModel;
                        break;
                }
                if (dataListener != null) {
                    dataListener.callBack(hs);
                }
            }
        });
    }
}
