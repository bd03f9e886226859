package com.talvatia.pay.saas.data;

import android.text.TextUtils;
import android.util.Pair;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpFile;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.FileModel;
import com.talvatia.pay.saas.model.KeepWinePositionModel;
import com.talvatia.pay.saas.model.OCRDishModel;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.WineStoreRecordModel;
import com.talvatia.pay.saas.params.KeepWineParams;
import com.talvatia.pay.saas.params.NetTicketUpdateParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.params.TakeWineParams;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps the shop's server endpoints. Async methods pass the HttpStatus to the listener, and on
 * success they usually replace obj with parsed models. The product methods run synchronously and
 * return the status to the caller.
 */
public class DataManager extends SPData implements DataInterface {

    public void loadAddProductPrintDevices(final OnDataListener onDataListener) {
        // The shared device list is emptied before the request is sent. Until the response is
        // parsed, callers see no printers.
        if (SSDeviceManager.getInstance().getAllPrintDeviceList() != null)
            SSDeviceManager.getInstance().getAllPrintDeviceList().clear();
        HttpParams params = HttpUtils.getHttpParams();
        params.put("tpye", "1");
        HttpUtils.asyncWithUri(HttpUri.GET_ADD_PRINT_DEVICE_LIST, params, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                String content = "";
                if (httpStatus.success) {
                    content = httpStatus.obj.toString();
                    // Keeps the last good response so that a later failed request can still fill
                    // the device list.
                    SharedPreferencesUtil.put("networkDeviceList2",content);
                }else {
                    // The cache defaults to an empty string. If nothing has been cached, nothing
                    // is parsed and the status stays failed.
                    content = SharedPreferencesUtil.get("networkDeviceList2","");
                }
                if (!TextUtils.isEmpty(content)) {
                    try {
                        List<PrintDeviceModel> list = ObjectJsonMapper.parseJsonList(content, new TypeToken<List<PrintDeviceModel>>() {
                        });
                        SSDeviceManager.getInstance().setDeviceModelList(list);
                        // Forces success whenever content parses. This includes content read from
                        // the cache after a failed request, so the listener cannot tell cached
                        // data from fresh data.
                        httpStatus.success = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus params) {
                if (null != onDataListener)
                    onDataListener.callBack(params);
            }
        });
    }

    public void keepWine(KeepWineParams keepWineParams, final OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParamJSON(HttpUtils.getHttpParams(), keepWineParams);
        HttpUtils.asyncWithUri(HttpUri.KEEP_WINE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus params) {
                if (params.success) {
                    try {
                        JSONArray jsonArray = new JSONArray(params.obj.toString());
                        // Only the first record of the returned array is kept. An empty array
                        // leaves success true with obj null. If parsing throws, obj stays as the
                        // raw response text.
                        params.obj = jsonArray.length() > 0 ? ObjectJsonMapper.parseJsonObject(jsonArray.optString(0), WineStoreRecordModel.class) : null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (null != listener)
                    listener.callBack(params);
            }
        });
    }

    public void loadKeepWinePositionList(final OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_KEEP_WINE_POSITION, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus params) {
                if (params.success) {
                    try {
                        JSONArray jsonArray = new JSONArray(params.obj.toString());
                        List<KeepWinePositionModel> list = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            KeepWinePositionModel item = ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), KeepWinePositionModel.class);
                            list.add(item);
                        }
                        // On JSONException, obj is left as the raw response text rather than a
                        // list.
                        params.obj = list;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (null != listener)
                    listener.callBack(params);
            }
        });
    }

    public void takeWine(TakeWineParams keepWineParams, final OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParamJSON(HttpUtils.getHttpParams(), keepWineParams);
        HttpUtils.asyncWithUri(HttpUri.TAKE_WINE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus params) {
                if (params.success) {
                }
                if (null != listener)
                    listener.callBack(params);
            }
        });
    }

    public void createWinePlace(List<String> params, final OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("cabinetNameList", params);
        HttpUtils.asyncWithUri(HttpUri.CREATE_WINE_CABINET, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus params) {
                if (params.success) {
                    // On success, obj becomes the cabinet list returned by the server. The
                    // listener runs before the dialog is dismissed.
                    params.obj = ObjectJsonMapper.parseJsonList(params.obj.toString(), new TypeToken<List<KeepWinePositionModel>>() {
                    });
                }
                if (null != listener)
                    listener.callBack(params);
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }


    public void deleteWinePlace(int position, final OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // The cabinet number is sent as an int under "cabinetNo".
        httpParams.put("cabinetNo", position);
        HttpUtils.asyncWithUri(HttpUri.DETELE_WINE_CABINET, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus params) {
                if (params.success) {
                    params.obj = ObjectJsonMapper.parseJsonList(params.obj.toString(), new TypeToken<List<KeepWinePositionModel>>() {
                    });
                }
                if (null != listener)
                    listener.callBack(params);
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }

    /**
     * Requests the full product list. Each model keeps its own raw JSON. If an element fails
     * mid-array, the models parsed so far are kept and the status stays successful.
     */
    @Override
    public HttpStatus<List<ProductModel>> productList(long oldTimes) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.PRODUCT_LIST, httpParams);
        if (httpStatus.success) {
            List<ProductModel> result = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    Object obj = jsonArray.opt(i);
                    String json = obj.toString();
                    ProductModel model = ObjectJsonMapper.parseJsonObject(json, ProductModel.class);
                    model.setJson(json);
                    result.add(model);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // On success, obj is always a list, possibly empty or partial, never the raw text.
            httpStatus.obj = result;
        }
        return httpStatus;
    }

    @Override
    public HttpStatus<List<ProductSpecModel>> productSpecList(long oldTimes) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // The argument is sent as the goodsId string, so 1024 becomes "1024".
        httpParams.put("goodsId", oldTimes + "");
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.PRODUCT_SPEC_LIST, httpParams);
        if (httpStatus.success) {
            List<ProductSpecModel> result = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    Object obj = jsonArray.opt(i);
                    String json = obj.toString();
                    ProductSpecModel model = ObjectJsonMapper.parseJsonObject(json, ProductSpecModel.class);
                    model.setJson(json);
                    result.add(model);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            httpStatus.obj = result;
        }
        return httpStatus;
    }

    @Override
    public HttpStatus<List<ProductModel>> productUpdate(String version) {
        // A null version is sent as an empty string, so the key is always present. The response is
        // returned unparsed.
        if (null == version) {
            version = "";
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("lastUpdTimeStr", version);
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.PRODUCT_UPDATE, httpParams);
        return httpStatus;
    }

    public void recognizeMenuTimes(final OnDataListener<Integer> callback) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.RECOGNIZE_MENU_TIMES, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus params) {
                if (params.success) {
                    // Expects obj to already be an Integer. Any other type throws
                    // ClassCastException here.
                    params.obj = ((Integer) params.obj).intValue();
                }
                if (null != callback)
                    callback.callBack(params);
            }
        });
    }

    public void ocrRecognizeDish(String path, final long categoryId, final OnDataListener<Pair<List<OCRDishModel>, String>> callback) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpFile httpFile = new HttpFile();
        httpFile.setKey("file");//文件对应的key
        httpFile.setFilePath(path);//文件路径
        // Uploads exactly one file, under the form key "file".
        httpParams.httpFiles = Arrays.asList(httpFile);

        HttpUtils.asyncWithUri(HttpUri.OCR_RECOGNIZE_DISH, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                // 正在识别中 is shown until onResponse dismisses it.
                ActivityManager.getInstance().showDialog("正在识别中...");
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    List<OCRDishModel> items = new ArrayList<>();
                    String json = httpStatus.obj.toString();
                    try {
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // Every recognized dish gets typeIds set to a one-element array of the
                            // chosen category. For example, categoryId 12 gives "typeIds":[12],
                            // replacing any typeIds the server sent.
                            List<Long> list = Arrays.asList(categoryId);
                            JSONArray ids = new JSONArray(list);
                            jsonObject.put("typeIds", ids);
                            OCRDishModel OCRDishModel = new OCRDishModel();
                            OCRDishModel.parseWithJSON(jsonObject);
                            items.add(OCRDishModel);

                        }
                        // The returned JSON is the modified array, including typeIds. If a
                        // JSONException occurs, json stays as the original text and items holds
                        // only the dishes parsed before the failure.
                        json = jsonArray.toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        XLog.i("  JSONException   " + e.getMessage());
                    }
                    // On success, obj is a Pair: first the parsed dishes, second the JSON string.
                    httpStatus.obj = new Pair<>(items, json);
                }
            }

            @Override
            public void onResponse(HttpStatus params) {
                if (null != callback)
                    callback.callBack(params);
                // The dialog is dismissed after the callback has run.
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }

    @Override
    public void productPicZip(final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.PRODUCT_PIC_ZIP, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus params) {
                if (params.success) {
                    params.obj = ObjectJsonMapper.parseJsonObject(params.obj.toString(), FileModel.class);
                }
                if (null != onDataListener)
                    onDataListener.callBack(params);
            }
        });
    }

    /**
     * Opens a table on the server. On success, the local desk record is reset to state "01" with
     * order number and amount 0 and unlocked, then saved, and obj becomes that model.
     */
    public void saasOpenDesk(boolean forceOpenTable, final DeskInfoModel model, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("tableTalvatiaId", model.getTermId());
        httpParams.put("tableTermName", model.getTableNm());
        httpParams.put("guestsCount", Long.valueOf(model.getCurSeatNum()));
        httpParams.put("forceOpenTable", Boolean.valueOf(forceOpenTable));
        // Marks the request as one that may be sent offline.
        httpParams.offlineRequest = true;
        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_ORDER_OPEN_DESK, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus params) {
                // Dismissed before the callback, so the listener may open its own dialog.
                ActivityManager.getInstance().dismissDialog();
                if (params.success) {
                    try {
                        model.setOrderNo(0L);
                        model.setOrderAmt(0L);
                        model.setTableState("01");
                        model.setIsOrderLocked("0");
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(model);
                        params.obj = model;
                    } catch (Exception e) {
                        e.printStackTrace();
                        params.msg = "异常错误";
                        XLog.i("  saasOpenDesk  异常错误 : " + e.getMessage());
                        // A failure to save locally turns a server success into a failure with the
                        // message 异常错误.
                        params.success = false;
                    }
                }
                if (null != onDataListener)
                    onDataListener.callBack(params);
            }
        });
    }

    /**
     * Clears a table. On success, the local record returns to state "00", unlocked, with order
     * number and amount 0.
     */
    public void saasClearDesk(final DeskInfoModel model, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("tableTalvatiaId", model.getTermId());
        httpParams.put("tableTermName", model.getTableNm());
        HttpUtils.asyncWithUri(HttpUri.DESK_CLEAR, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus params) {
                ActivityManager.getInstance().dismissDialog();
                if (params.success) {
                    try {
                        model.setTableState("00");
                        model.setIsOrderLocked("0");
                        model.setOrderNo(0L);
                        model.setOrderAmt(0L);
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(model);
                    } catch (Exception e) {
                        e.printStackTrace();
                        params.msg = "异常错误";
                        XLog.i("  saasClearDesk  异常错误 : " + e.getMessage());
                        params.success = false;
                    }
                }
                if (null != onDataListener)
                    onDataListener.callBack(params);
            }
        });
    }

    public void getKeepWineRecords(String phone, OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("phone", phone);
        HttpUtils.asyncWithUri(HttpUri.GET_KEEP_WINE_LIST, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus params) {
                if (params.success) {
                    try {
                        JSONArray jsonArray = new JSONArray(params.obj.toString());
                        List<WineStoreRecordModel> list = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            WineStoreRecordModel item = ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), WineStoreRecordModel.class);
                            list.add(item);
                        }
                        params.obj = list;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (null != listener)
                    listener.callBack(params);
            }
        });
    }

    public void saasDeskState(OnDataListener onDataListener) {
        // With no termId, the state of every table is requested.
        saasDeskState(null, onDataListener);
    }

    public void saasDeskState(String termId, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        final boolean hasTermId = !TextUtils.isEmpty(termId);
        if (hasTermId)
            httpParams.put("tableTalvatiaId", termId);
        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_QUERY_DESK_STATE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                // Each returned table is matched to a local record by tableTalvatiaId. Tables with no
                // local record are skipped.
                if (httpStatus.success && httpStatus.obj != null) {
                    try {
                        String json = httpStatus.obj.toString();
                        JSONArray jsonArray = new JSONArray(json);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            final JSONObject jsonObject = jsonArray.optJSONObject(i);
                            DeskInfoModel model = SqliteProductManager.getInstance().findDeskInfo(jsonObject.optString("tableTalvatiaId"));
                            if (model != null) {
                                model.loadInfo(jsonObject);
                                SqliteProductManager.getInstance().saveOrUpdateDeskInfo(model);
                                // When a termId was given, obj becomes the matched model.
                                // Otherwise, or if no record matched, obj keeps the raw JSON.
                                if (hasTermId)
                                    httpStatus.obj = model;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XLog.i("  saasDeskState  异常错误 : " + e.getMessage());
                        // Any exception marks the whole call failed, even though tables handled
                        // earlier have already been saved.
                        httpStatus.success = false;
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus params) {
                if (null != onDataListener)
                    onDataListener.callBack(params);
            }
        });
    }

    /**
     * Reports the host of every network ticket printer that has a device model. If there are none,
     * or building the list throws, the method returns without calling the listener.
     */
    public void netTicketUpdateAll(final OnDataListener onDataListener) {
        NetTicketUpdateParams netTicketUpdateParams;
        try {
            Collection<NetworkTicketPrint> networkTicketPrints = SSDeviceManager.getInstance().getNetTicketActions().values();
            netTicketUpdateParams = new NetTicketUpdateParams();
            netTicketUpdateParams.setPrintTermList(new ArrayList<>(networkTicketPrints.size()));
            for (NetworkTicketPrint networkTicketPrint : networkTicketPrints) {
                if (networkTicketPrint.getPrintDeviceModel() != null)
                    netTicketUpdateParams.getPrintTermList().add(new NetTicketUpdateParams.PrintTermInfoReq(networkTicketPrint.getPrintDeviceModel().getTmTalvatiaId(), networkTicketPrint.getHost()));
            }
            if (netTicketUpdateParams.getPrintTermList().isEmpty())
                return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        HttpParams httpParams = HttpUtils.getHttpParamJSON(HttpUtils.getHttpParams(), netTicketUpdateParams);
        HttpUtils.asyncWithUri(HttpUri.UPDATE_PRINT_DEVICE_LIST, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus params) {
                if (null != onDataListener)
                    onDataListener.callBack(params);
            }
        });
    }

    @Override
    public void saasCreateOrder(OrderParams orderParams, OnDataListener onDataListener) {
        saasCreateOrHandleOrder(orderParams, false, onDataListener);
    }

    public void saasCreateOrHandleOrder(final OrderParams orderParams, final boolean isHandleErrorOrder, final OnDataListener onDataListener) {
        // The request is built for the order's cashier id.
        HttpParams httpParams = HttpUtils.getHttpParams(orderParams.getOrderCashierId());
        HttpUtils.getBaseParamJSON(httpParams, orderParams);
        // Non-meal orders use SAAS_CREATE_ORDER. Meal orders use PRE_CREATE when isPreOrder is
        // set, and the heavy create URI otherwise.
        HttpUri httpUri = HttpUri.SAAS_CREATE_ORDER;
        if (orderParams.isMealOrder()) {
            if (orderParams.isPreOrder())
                httpUri = HttpUri.SAAS_HEAVY_ORDER_PRE_CREATE;
            else
                httpUri = HttpUri.SAAS_HEAVY_ORDER_CREATE;
        }
        // Effectively final copy, so the callback can compare against it.
        final HttpUri finalHttpUri = httpUri;
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    OrderModel orderModel = null;
                    try {
                        String json = httpStatus.obj.toString();
                        orderModel = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        orderModel.setJson(json);
                        orderModel.setPendingOrder(orderParams.pendingOrder);
                        //预下单且非酒吧业务订单时打印
                        boolean isOnlyPrint2Order = HttpUri.SAAS_HEAVY_ORDER_PRE_CREATE == finalHttpUri && !ConstHelps.isBarBusiOrder(orderModel);
                        // With doNotPrint, the order is saved with the extra flag and the customer
                        // copy is printed. Otherwise the heavy-order print happens, only for
                        // pre-orders, before the save.
                        if (orderParams.doNotPrint) {
                            SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel, true);
                            PrintManager.getInstance().printCustomerOrder(orderModel);
                        } else {
                            if (isOnlyPrint2Order)
                                PrintManager.getInstance().printHeavyOrder(orderModel);
                            SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                        }
                        // On success, obj becomes the OrderModel, and that model keeps the raw
                        // JSON.
                        httpStatus.obj = orderModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        XLog.i("  saasCreateOrHandleOrder  异常错误 : " + e.getMessage());
                        httpStatus.success = false;
                    }
                    // Kept in a separate try, so a failed desk update neither changes the status
                    // nor stops the response. This block still runs when the parse succeeded but a
                    // later print or save threw.
                    try {
                        // Credit orders, and orders that failed to parse, leave the table record
                        // unchanged.
                        if (orderParams.isMealOrder() && orderModel != null && !orderModel.isCreditOrder()) {
                            DeskInfoModel model = SqliteProductManager.getInstance().findDeskInfo(orderParams.getTableTalvatiaId());
                            if (model != null) {
                                // The order number is set in both branches. In the error-order
                                // branch, reset() runs after it.
                                model.setOrderNo(orderModel.getOrderNo());
                                if (!isHandleErrorOrder) {
                                    // "02" marks a table with an open order. The amount comes from
                                    // cashierDisAmt.
                                    model.setTableState("02");
                                    model.setOrderAmt(orderModel.getCashierDisAmt());
                                    model.setIsOrderLocked(orderModel.getIsOrderLocked());
                                    model.setIsPrintSettleList(orderModel.getIsPrintSettleList());
                                    SqliteProductManager.getInstance().saveOrUpdateDeskInfo(model);
                                } else {
                                    model.reset();
                                    SqliteProductManager.getInstance().saveOrUpdateDeskInfo(model);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus params) {
                // Dismissed before the callback, so the listener may show its own dialog.
                ActivityManager.getInstance().dismissDialog();
                if (null != onDataListener)
                    onDataListener.callBack(params);
            }
        });
    }

}
