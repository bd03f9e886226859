package com.talvatia.pay.saas.data;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.config.netmodel.NetConfigModel;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.BooleanMessage;
import com.talvatia.pay.saas.model.CashierShiftStatisticsModel;
import com.talvatia.pay.saas.model.CellStatusModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.OrderCourierModel;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.SalesGoodsModel;
import com.talvatia.pay.saas.model.SalesGoodsStatisModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.params.GoodsTypeData;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every request here follows the same pattern. Build params, send asynchronously, and on success
 * replace status.obj with the parsed model where one applies. The same HttpStatus is then passed
 * to the listener if one is given. Callbacks that show a dialog in onHttpStart dismiss it first
 * thing in onResponse.
 */
public class DataManager extends SPData implements DataInterface {

    @Override
    public void loadSystemConfig(String configVersion, OnDataListener onDataListener) {
        // When not logged in, no request is made and the listener is never called.
        if (!LoginCtrl.getInstance().isLogin()) {
            return;
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        // An empty or "0" version is sent as "01". For example, null becomes "01" and "03" stays
        // "03".
        httpParams.put("configVersion", TextUtils.isEmpty(configVersion) || "0".equals(configVersion) ? "01" : configVersion);
        HttpUtils.asyncWithUri(HttpUri.GET_SETTING_CONFIG, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                if (status.success) {
                    try {
                        // If parsing fails, success stays true and status.obj keeps the raw
                        // response, so listeners cannot rely on getting a NetConfigModel.
                        NetConfigModel netConfigModel = ObjectJsonMapper.parseJsonObject(status.obj.toString(), NetConfigModel.class);
                        status.obj = netConfigModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    @Override
    public void uploadSystemConfig(NetConfigModel netConfigModel, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParamJSON(netConfigModel);
        HttpUtils.asyncWithUri(HttpUri.SAVE_SETTING_CONFIG, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                if (status.success) {
                    try {
                        // Same rule as in loadSystemConfig: a parse failure leaves success true
                        // and the raw response in status.obj.
                        NetConfigModel netConfigModel = ObjectJsonMapper.parseJsonObject(status.obj.toString(), NetConfigModel.class);
                        status.obj = netConfigModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }


    @Override
    public void orderCourierLocation(String orderNo, OnDataListener onDataListener) {
        // The courier location comes from the scan-app host with its own base parameters, not the
        // default parameters.
        HttpParams appBaseParams = HttpUtils.getScanAppBaseParams();
        appBaseParams.put("orderNo", orderNo);
        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), HttpUri.SCANAPP_COURIER_LOCATION, appBaseParams,
                new HttpCallback() {
                    @Override
                    public void onResponse(HttpStatus status) {
                        if (status.success) {
                            try {
                                OrderCourierModel courierModel = ObjectJsonMapper.parseJsonObject(status.obj.toString(),
                                        OrderCourierModel.class);
                                status.obj = courierModel;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (onDataListener != null) {
                            onDataListener.callBack(status);
                        }
                    }
                });
    }

    public void orderCourierLog(OrderModel orderModel, OnDataListener onDataListener) {
        HttpParams appBaseParams = HttpUtils.getScanAppBaseParams();
        // Concatenating with "" turns a missing order number into a string, so a null is sent as
        // the text "null".
        appBaseParams.put("orderNo", orderModel.getOrderNo() + "");
        String tempUrl = LMAppConfig.getScanAppUrl();
        // 按订单渠道类型选择配送日志接口
        int logcourierType = -1;
        String channelType = orderModel.getChannelType();
        // A switch on a String throws NullPointerException when channelType is null, so orders
        // must carry a channel type. Unknown codes leave logcourierType at -1.
        switch (channelType) {
            case "02":
                logcourierType = 0;
                break;
            case "03":
                logcourierType = 2;
                break;
            case "04":
                logcourierType = 1;
                break;
            case "05":
                logcourierType = 3;
                break;
            case "06":
                logcourierType = 4;
                break;
        }
        HttpUri uri;
        // Several channel codes share one log endpoint. For example, "03" maps to 2 and "04" maps
        // to 1, and both use MT_ORDER_COURIER_LOG. Anything unmapped falls back to
        // SCANAPP_ORDER_COURIER_LOG.
        switch (logcourierType) {
            case 0:
                uri = HttpUri.ELE_ORDER_COURIER_LOG;
                break;
            case 1:
            case 2:
                uri = HttpUri.MT_ORDER_COURIER_LOG;
                break;
            case 3:
            case 4:
                uri = HttpUri.FM_ORDER_COURIER_LOG;
                break;
            default:
                uri = HttpUri.SCANAPP_ORDER_COURIER_LOG;
                break;
        }


        HttpUtils.asyncWithUri(tempUrl, uri, appBaseParams,
                new HttpCallback() {
                    @Override
                    public void onHttpStart() {
                        super.onHttpStart();
                        ActivityManager.getInstance().showDialog();
                    }

                    @Override
                    public void onResponse(HttpStatus status) {
                        ActivityManager.getInstance().dismissDialog();
                        if (status.success) {
                            try {
                                List<CellStatusModel> cellStatusModelList = ObjectJsonMapper.parseJsonList(status.obj.toString(),
                                        new TypeToken<List<CellStatusModel>>() {
                                        });
                                // The parsed cell statuses are stored on the passed orderModel.
                                // status.obj stays as the raw response.
                                orderModel.setCellStatusList(cellStatusModelList);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (onDataListener != null) {
                            onDataListener.callBack(status);
                        }
                    }
                });
    }


    public void changeTable(DeskInfoModel from, final DeskInfoModel to, boolean printLabel, OnDataListener onDataListener) {
        HttpUri uri = HttpUri.SAAA_HEAVY_ORDER_CHANGE_TABLE;
        HttpParams originParams = HttpUtils.getHttpParams();
        // When either desk is null the request is still sent, just without the table and order
        // fields. On failure the message is then replaced with a "table changed" hint.
        if (to != null && from != null) {
            originParams.put("newTableTalvatiaId", to.getTermId());
            originParams.put("newTableTermName", to.getTableNm());
            originParams.put("tableTalvatiaId", from.getTermId());
            originParams.put("tableTermName", from.getTableNm());
            originParams.put("orderNo", Long.valueOf(from.getOrderNo()));
        }
        HttpUtils.asyncWithUri(uri,
                originParams,
                new HttpCallback() {
                    @Override
                    public void onHttpStart() {
                        super.onHttpStart();
                        ActivityManager.getInstance().showDialog();
                    }

                    @Override
                    public void onResponse(HttpStatus status) {
                        ActivityManager.getInstance().dismissDialog();
                        if (status.success) {
                            try {
                                // Copy the order state onto the new desk before from.reset() on
                                // line 219. Reset runs after these reads, so moving it earlier
                                // would copy the cleared values instead.
                                to.setTableState(from.getTableState());
                                to.setOrderNo(from.getOrderNo());
                                to.setOrderAmt(from.getOrderAmt());
                                to.setCurSeatNum(from.getCurSeatNum());
                                // The new desk's open time is set to the local clock at the moment
                                // of success, not to the original open time.
                                to.setOpenTm(DateFormatCacher.getYYYY_MM_dd_HHmmss().format(new Date()));
                                from.reset();//重置原来的桌位
                                SqliteProductManager.getInstance().saveOrUpdateDeskInfo(from);
                                SqliteProductManager.getInstance().saveOrUpdateDeskInfo(to);
                            } catch (Exception e) {
                                e.printStackTrace();
                                status.msg = "异常错误";
                                XLog.e(" changeTable 异常错误    " + e.getMessage());
                                status.success = false;
                            }
                            // This block runs even when the desk update above has failed and set
                            // success to false, so the order can still be saved and the ticket
                            // printed. Any failure here is swallowed and leaves status unchanged.
                            try {
                                String json = status.obj.toString();
                                OrderModel rspModel = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                                rspModel.setJson(json);
                                SqliteProductManager.getInstance().saveOrUpdateOrder(rspModel);
                                if (printLabel) {
                                    PrintManager.getInstance().printChangeDeskTicket(from.getTableNm(), rspModel);
                                }
                            } catch (Exception e) {

                            }
                        } else if (from == null || to == null) {
                            //桌位状态已经变化，提示刷新
                            status.msg = "桌台状态已变";
                        }
                        if (onDataListener != null) {
                            onDataListener.callBack(status);
                        }
                    }
                });
    }

    public void mergeOrder(final DeskInfoModel tagertModel, final List<DeskInfoModel> deskInfoModels, final OnDataListener onDataListener) {
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.OrderDeskMerge, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean isAllow, String msg, VerifyMenuModel verifyMenuModel) {
                if (isAllow) {
                    mergeOrderNoVerify(tagertModel, deskInfoModels, onDataListener);
                } else {
                    // On denial the listener is called without a null check, unlike the other
                    // paths, so callers must pass a non-null listener. "-2" is the code used for a
                    // denied action.
                    onDataListener.callBack(new HttpStatus<>("-2", msg));
                }
            }
        });
    }

    public void updateAndUpdateGoodsType(boolean isUpdate, GoodsTypeData goodsTypeData, OnDataListener onDataListener) {
        HttpParams originParams = HttpUtils.getHttpParams();
        Gson gson = new Gson();
        // The object is sent as a plain Map by going through JSON and back. Gson reads untyped
        // numbers as Double, so an integer field such as 5 is sent as 5.0.
        Map map = gson.fromJson(ObjectJsonMapper.toJson(goodsTypeData), Map.class);
        originParams.put("goodsTypeData", map);
        HttpUri uri = isUpdate ? HttpUri.UPDATE_GOODS_TYPE : HttpUri.ADD_GOODS_TYPE;
        HttpUtils.asyncWithUri(uri,
                originParams,
                new HttpCallback() {

                    @Override
                    public void onParseRspData(HttpStatus status) {
                        super.onParseRspData(status);
                        if (status.success) {
                            try {
                                //更新分类到数据库
                                JSONArray rsp = new JSONArray(status.obj.toString());
                                SqliteProductManager.getInstance().saveOrUpdateProductTypes(rsp);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onResponse(HttpStatus status) {
                        ActivityManager.getInstance().dismissDialog();
                        if (onDataListener != null) {
                            onDataListener.callBack(status);
                        }
                    }
                });
    }

    public void mergeOrderNoVerify(final DeskInfoModel tagertModel, final List<DeskInfoModel> mergedDeskInfoModels, final OnDataListener onDataListener) {
        HttpUri uri = HttpUri.SAAA_HEAVY_ORDER_MERGE_ORDER;
        HttpParams originParams = HttpUtils.getHttpParams();
        originParams.put("tableTalvatiaId", tagertModel.getTermId());
        originParams.put("tableTermName", tagertModel.getTableNm());
        List<Long> mergedOrderList = new ArrayList<>();
        List mergedTableList = new ArrayList<>();
        // This removes the target desk from the caller's own list, so the list the caller passed
        // in has changed after the call. The target's own order is therefore never sent in
        // mergedOrderList or mergedTableList. Removal relies on DeskInfoModel equality, and only
        // the first match is removed.
        mergedDeskInfoModels.remove(tagertModel);
        for (DeskInfoModel deskInfoModel : mergedDeskInfoModels) {
            mergedOrderList.add(Long.valueOf(deskInfoModel.getOrderNo()));
            mergedTableList.add(deskInfoModel.getTermId());
        }
        originParams.put("mergedOrderList", mergedOrderList);
        originParams.put("mergedTableList", mergedTableList);
        originParams.put("orderNo", Long.valueOf(tagertModel.getOrderNo()));

        HttpUtils.asyncWithUri(uri,
                originParams,
                new HttpCallback() {
                    @Override
                    public void onHttpStart() {
                        super.onHttpStart();
                        ActivityManager.getInstance().showDialog();
                    }

                    @Override
                    public void onResponse(HttpStatus status) {
                        ActivityManager.getInstance().dismissDialog();
                        if (status.success) {
                            try {
                                String json = status.obj.toString();
                                OrderModel rspModel = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                                rspModel.setJson(json);
                                // The merged order is saved from the response. A parse or save
                                // failure here is ignored and does not change status.
                                SqliteProductManager.getInstance().saveOrUpdateOrder(rspModel, true);
                            } catch (Exception e) {
                            }
                            try {
                                List<OrderModel> orderModelList = new ArrayList<>(mergedTableList.size());
                                long sumSeatSize = tagertModel.getCurSeatNum();
                                Long sumAmt = tagertModel.getOrderAmt();
                                for (DeskInfoModel deskInfoModel : mergedDeskInfoModels) {
                                    if (deskInfoModel.getTermId() != tagertModel.getTermId()) {
                                        // Each merged desk is cleared to state "00" with 0 seats
                                        // and order number 0. Its local order, if one is found, is
                                        // set to "00" as well. Orders are saved first, then the
                                        // merged desks, and the target desk last.
                                        deskInfoModel.setTableState("00");
                                        sumSeatSize += deskInfoModel.getCurSeatNum();
                                        deskInfoModel.setCurSeatNum(0L);
                                        // sumAmt is a boxed Long, so a null order amount from
                                        // either desk throws NullPointerException. The catch below
                                        // then reports the merge as failed, although the server
                                        // request already succeeded. Example: target 1000 with 2
                                        // seats plus one merged desk of 500 with 3 seats leaves
                                        // the target at 1500 and 5.
                                        sumAmt = sumAmt + deskInfoModel.getOrderAmt();
                                        OrderModel orderModel = SqliteProductManager.getInstance().findOrder(deskInfoModel.getOrderNo());
                                        if (orderModel != null) {
                                            orderModel.setOrderState("00");
                                            orderModelList.add(orderModel);
                                        }
                                        deskInfoModel.setOrderNo(0L);
                                    }
                                }
                                SqliteProductManager.getInstance().saveOrUpdateOrder(orderModelList);
                                SqliteProductManager.getInstance().saveOrUpdateDeskInfos(mergedDeskInfoModels);
                                tagertModel.setOrderAmt(sumAmt);
                                tagertModel.setCurSeatNum(sumSeatSize);
                                SqliteProductManager.getInstance().saveOrUpdateDeskInfo(tagertModel);
                            } catch (Exception e) {
                                e.printStackTrace();
                                status.msg = "异常错误";
                                XLog.e(" mergeOrderNoVerify 异常错误    " + e.getMessage());
                                status.success = false;
                            }

                        }
                        if (onDataListener != null) {
                            onDataListener.callBack(status);
                        }
                    }
                });
    }

    public void orderDishConfirm(OrderModel orderModel, List<Long> confirMap, List<Long> cacelMap,
                                 final OnDataListener onDataListener) {
        HttpUri uri = HttpUri.SAAS_HEAVY_ORDER_DISH_CONFIRM;
        HttpParams originParams = HttpUtils.getHttpParams();
        originParams.putSignParam("orderNo", "" + orderModel.getOrderNo());
        originParams.put("tableTalvatiaId", orderModel.getTableTalvatiaId());
        originParams.put("tableTermName", orderModel.getDeskName());
        // A null list is left out of the request, while an empty list is still sent.
        if (cacelMap != null) {
            originParams.put("cancelDetailList", cacelMap);
        }
        if (confirMap != null) {
            originParams.put("confirmDetailList", confirMap);
        }
        HttpUtils.asyncWithUri(uri,
                originParams,
                new HttpCallback() {
                    @Override
                    public void onHttpStart() {
                        super.onHttpStart();
                        ActivityManager.getInstance().showDialog();
                    }

                    @Override
                    public void onResponse(HttpStatus status) {
                        ActivityManager.getInstance().dismissDialog();
                        if (status.success) {
                            try {
                                String json = status.obj.toString();
                                OrderModel rspModel = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                                rspModel.setJson(json);
                                // Printing comes before the local save. If printing throws, the
                                // order is not saved and no event is posted, while the listener
                                // still sees success.
                                PrintManager.getInstance().printHeavyOrder(rspModel);
                                SqliteProductManager.getInstance().saveOrUpdateOrder(rspModel, true);
                                // The event is posted only after the order has been saved locally.
                                EventBus.getDefault().post(new BooleanMessage(20, true));
                            } catch (Exception e) {
                            }
                        }

                        if (onDataListener != null) {
                            onDataListener.callBack(status);
                        }
                    }
                });
    }

    @Override
    public void cashierShiftInfo(String queryType, OnDataListener<CashierShiftStatisticsModel> onDataListener) {
        // Queries with no start or end time.
        cashierShiftInfo(queryType, null, null, onDataListener);
    }

    @Override
    public void cashierShiftInfo(String queryType, String startTime, String endTime, OnDataListener<CashierShiftStatisticsModel> onDataListener) {
        // Empty queryType, startTime or endTime values are left out. termId is always sent and
        // needs a logged-in user model.
        HttpParams params = HttpUtils.getHttpParams();
        if (!TextUtils.isEmpty(queryType)) {
            params.put("queryType", queryType);
        }

        params.put("termId", LoginCtrl.getInstance().getUserModel().getTermId());

        if (!TextUtils.isEmpty(startTime)) {
            params.put("startTimeStr", startTime);
        }

        if (!TextUtils.isEmpty(endTime)) {
            params.put("endTimeStr", endTime);
        }

        // Oil apps and new-gas merchants also request oil data with dataPrecision "01".
        if (LMAppConfig.isOilApp() || LoginCtrl.getInstance().getUserModel().isBusiNewGas()) {
            params.put("queryOli", "1");
            params.put("dataPrecision", "01");
        }
        HttpUtils.asyncWithUri(HttpUri.CASHIER_SHIFT_INFO, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    try {
                        // Unlike loadSystemConfig, a parse failure here turns the result into a
                        // failure with a generic message.
                        CashierShiftStatisticsModel model =
                                ObjectJsonMapper.parseJsonObject(status.obj.toString(), CashierShiftStatisticsModel.class);
                        status.obj = model;
                    } catch (Exception e) {
                        e.printStackTrace();
                        status.msg = "异常错误";
                        XLog.e(" cashierShiftInfo 异常错误    " + e.getMessage());
                        status.success = false;
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    public void logout(OnDataListener<CashierShiftStatisticsModel> onDataListener) {
        // Defaults to a local query with shiftLogoutType "2".
        logout(DataConstants.ShiftChangeType.LOCAL_QUERY.param, "2", onDataListener);
    }

    @Override
    public void logout(String queryType, String shiftLogoutType, OnDataListener<CashierShiftStatisticsModel> onDataListener) {
        LoginCtrl.getInstance().getUserModel();
        HttpParams params;
        HttpUri url = HttpUri.CASHIER_LOGOUT;
        // On mobile POS builds the SP parameter set and SP_LOGOUT are used, and no termId is
        // added.
        if (LMAppConfig.isPosProjectForMoblie()) {
            params = HttpUtils.getSPHttpParams();
            url = HttpUri.SP_LOGOUT;
        } else {
            params = HttpUtils.getHttpParams(true);
            params.put("termId", LoginCtrl.getInstance().getUserModel().getTermId());
        }

        if (!TextUtils.isEmpty(queryType)) {
            params.put("queryType", queryType);
        }
        if (!TextUtils.isEmpty(shiftLogoutType)) {
            params.put("shiftLogoutType", shiftLogoutType);
        }
        if (LMAppConfig.isOilApp() || LoginCtrl.getInstance().getUserModel().isBusiNewGas()) {
            params.put("queryOli", "1");
            params.put("dataPrecision", "01");
        }

        // SP_LOGOUT must go through asyncWithUriForSP. The return below stops a second request
        // from being sent on the default path.
        if (url == HttpUri.SP_LOGOUT) {
            HttpUtils.asyncWithUriForSP(url, params, new HttpCallback() {
                @Override
                public void onResponse(HttpStatus status) {
                    ActivityManager.getInstance().dismissDialog();
                    if (status.success) {
                        try {
                            CashierShiftStatisticsModel model =
                                    ObjectJsonMapper.parseJsonObject(status.obj.toString(), CashierShiftStatisticsModel.class);
                            status.obj = model;
                        } catch (Exception e) {
                            e.printStackTrace();
                            status.msg = "异常错误";
                            XLog.e(" logout 异常错误    " + e.getMessage());
                            status.success = false;
                        }
                    }
                    if (onDataListener != null) {
                        onDataListener.callBack(status);
                    }
                }
            });
            return;
        }
        HttpUtils.asyncWithUri(url, params,
                new HttpCallback() {
                    @Override
                    public void onResponse(HttpStatus status) {
                        ActivityManager.getInstance().dismissDialog();
                        if (status.success) {
                            try {
                                CashierShiftStatisticsModel model =
                                        ObjectJsonMapper.parseJsonObject(status.obj.toString(), CashierShiftStatisticsModel.class);
                                status.obj = model;
                            } catch (Exception e) {
                                e.printStackTrace();
                                status.msg = "异常错误";
                                XLog.e(" logout 异常错误    " + e.getMessage());
                                status.success = false;
                            }
                        }
                        if (onDataListener != null) {
                            onDataListener.callBack(status);
                        }
                    }
                });
    }


    @Override
    public void getSalesGoodsList(String queryType, OnDataListener<SalesGoodsStatisModel> onDataListener) {
        // termId and dataPrecision "01" are always sent here, whatever the app type.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("termId", LoginCtrl.getInstance().getUserModel().getTermId());
        if (!TextUtils.isEmpty(queryType)) {
            httpParams.put("queryType", queryType);
        }
        httpParams.put("dataPrecision", "01");
        HttpUtils.asyncWithUri(HttpUri.GET_SALES_GOODS_LIST, httpParams,
                new HttpCallback() {
                    @Override
                    public void onHttpStart() {
                        super.onHttpStart();
                        ActivityManager.getInstance().showDialog();
                    }

                    @Override
                    public void onResponse(HttpStatus status) {
                        ActivityManager.getInstance().dismissDialog();
                        if (status.success) {
                            try {
                                JSONObject data = new JSONObject(status.obj.toString());
                                SalesGoodsStatisModel model = new SalesGoodsStatisModel();
                                model.loginTimeStr = data.optString("loginTimeStr");
                                model.logoutTimeStr = data.optString("logoutTimeStr");
                                // Missing fields do not fail the call: optString gives "",
                                // optDouble gives NaN and optLong gives 0.
                                model.totalNumber = data.optDouble("totalNumber");
                                model.totalSaleAmt = data.optLong("totalSaleAmt");
                                List<SalesGoodsModel> goodsModelList = new ArrayList<>();
                                // A missing goodsDataList throws, and so does a non-object
                                // element, because optJSONObject returns null and toString() then
                                // fails. Either case turns the whole result into a failure.
                                JSONArray goodsDataList = data.getJSONArray("goodsDataList");
                                for (int i = 0; i < goodsDataList.length(); i++) {
                                    JSONObject jsonObject = goodsDataList.optJSONObject(i);
                                    SalesGoodsModel productModel = ObjectJsonMapper.parseJsonObject(jsonObject.toString(), SalesGoodsModel.class);
                                    goodsModelList.add(productModel);
                                }
                                model.goodsDataList = goodsModelList;
                                status.obj = model;
                            } catch (Exception e) {
                                e.printStackTrace();
                                status.msg = "异常错误";
                                XLog.e(" logout 异常错误    " + e.getMessage());
                                status.success = false;
                            }
                        }
                        if (onDataListener != null) {
                            onDataListener.callBack(status);
                        }
                    }
                });
    }

    @Override
    public void getSalesGoodsSpacList(String queryType, OnDataListener<SalesGoodsStatisModel> onDataListener) {
        // Queries with no start or end time.
        getSalesGoodsSpacList(queryType, null, null, onDataListener);
    }


}
