package com.talvatia.pay.saas.data;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.action.BaseAction;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpManager;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.utils.ConfigResHelper;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.NetPrintStatusManager;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeviceStateParams;
import com.talvatia.pay.saas.model.ErrorOrderModel;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.SingleRechargeModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.model.vip.CustomerModel;
import com.talvatia.pay.saas.mqtt.MQTTManager;
import com.talvatia.pay.saas.params.OrderQueryParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataManager extends SPData implements DataInterface {
    private static DataManager instance;

    @Override
    public void orderHandle(OrderModel orderModel, String dealType, OnDataListener onDataListener) {
        // Delegates to the four-argument overload with the boolean set to false.
        orderHandle(orderModel, false, dealType, onDataListener);
    }

    /**
     * @desc 查询异常订单列表
     */
    public void loadErrorOrderList(OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_ERROR_ORDER_LIST, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus rsp) {
                if (rsp.success) {
                    List<ErrorOrderModel> list = new ArrayList<>();
                    try {
                        // Each element is read twice: once into ErrorOrderModel, and once to keep
                        // the raw orderInfo string as the order's JSON. Each order is written to
                        // SQLite before the list is returned. If a JSONException occurs, rsp.obj
                        // stays the raw body and success stays true.
                        JSONArray array = new JSONArray(rsp.obj.toString());
                        for (int i = 0; i < array.length(); i++) {
                            ErrorOrderModel errorOrderModel = ObjectJsonMapper.parseJsonObject(array.opt(i).toString(), ErrorOrderModel.class);
                            String orderJson = array.getJSONObject(i).optString("orderInfo");
                            OrderModel orderModel = errorOrderModel.getOrderInfo();
                            orderModel.setHasPckList(true);
                            orderModel.setJson(orderJson);
                            SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);//数据库
                            list.add(errorOrderModel);
                        }
                        rsp.obj = list;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(rsp);
                }
            }
        });
    }

    /**
     * 会员充值开票
     *
     * @param model
     * @param customerModel
     */
    public void rechargeVipInvoince(final SingleRechargeModel model, final CustomerModel customerModel, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("mchntOrderNo", model.mchntOrderNo);
        httpParams.putSignParam("openId", model.openId);
        HttpUtils.asyncWithUri(HttpUri.RECHARGE_INVOCICING, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus rsp) {
                // The dialog is dismissed before the listener runs, whether the call succeeded or
                // not. On success the returned string is passed as the url for the printed
                // invoice.
                ActivityManager.getInstance().dismissDialog();
                if (rsp.success) {
                    String url = rsp.obj.toString();
                    PrintManager.getInstance().printRechargeInvoice(model, customerModel, url);

                }
                if (onDataListener != null) {
                    onDataListener.callBack(rsp);
                }
            }
        });
    }
    /**
     * 查询会员充值开票状态
     *
     * @param model
     * @param onDataListener
     */
    public void queryRechargeVipInvoinceStatus(final SingleRechargeModel model, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("mchntOrderNo", model.mchntOrderNo);
        httpParams.putSignParam("openId", model.openId);
        HttpUtils.asyncWithUri(HttpUri.QUERY_RECHARGE_INVOCICING, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus rsp) {
                // The dialog is dismissed whether or not the query succeeded.
                ActivityManager.getInstance().dismissDialog();
                if (rsp.success) {
                    rsp.obj.toString();
                    rsp.obj = rsp;
                }
                if (onDataListener != null) {
                    onDataListener.callBack(rsp);
                }
            }
        });
    }

    /**
     * 更新桌台信息
     *
     * @param orderModel
     * @param dbOrderModel
     */
    private DeskInfoModel updateDeskInfo(OrderModel orderModel, OrderModel dbOrderModel) {
        DeskInfoModel deskInfoModel = null;
        try {
            deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(dbOrderModel.getTableTalvatiaId());
            if (deskInfoModel != null) {
                boolean updateDesk = false;
                if (dbOrderModel.isCanPay()) {
                    // A table is claimed only when it is free (order number 0) or already holds
                    // this order. A table bound to another order is left as it is, and null is
                    // returned.
                    if (deskInfoModel.getOrderNo() == 0 || deskInfoModel.getOrderNo() == dbOrderModel.getOrderNo()) {
                        updateDesk = true;
                        deskInfoModel.setOrderNo(dbOrderModel.getOrderNo());
                        deskInfoModel.setCurSeatNum(dbOrderModel.getGuestsCount());
                        deskInfoModel.setOrderAmt(dbOrderModel.getCashierDisAmt());
                        deskInfoModel.setTotalGoodsNum(dbOrderModel.getProductCount());
                        deskInfoModel.setTableState("02");
                        deskInfoModel.setIsOrderLocked(dbOrderModel.getIsOrderLocked());
                        deskInfoModel.setIsPrintSettleList(dbOrderModel.getIsPrintSettleList());
                    }
                } else {
                    // For an order that can no longer be paid, only a table still pointing at this
                    // same order is changed.
                    if (deskInfoModel.getOrderNo() == dbOrderModel.getOrderNo()) {
                        updateDesk = true;
                        // With auto-clear on, the table goes back to state "00" with order number,
                        // seat count and amount at 0 and both flags at "0".
                        if (LoginCtrl.getInstance().getUserModel().isAutoClearDesk()) {
                            deskInfoModel.setTableState("00");
                            deskInfoModel.setOrderNo(0);
                            deskInfoModel.setCurSeatNum(0);
                            deskInfoModel.setOrderAmt(0);
                            deskInfoModel.setIsPrintSettleList("0");
                            deskInfoModel.setIsOrderLocked("0");
                        } else {
                            // Without auto-clear, only a table in state "02" moves to "04". Other
                            // states are kept, but the row is still saved.
                            if ("02".equals(deskInfoModel.getTableState())) {
                                deskInfoModel.setTableState("04");
                            }
                        }
                    }
                }
                if (updateDesk) {
                    SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                } else {
                    // Null tells the caller that no desk row was written.
                    deskInfoModel = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deskInfoModel;
    }

    /**
     * 订单列表
     */
    @Override
    public void getOrderList(OrderQueryParams queryParams, OnDataListener<List<OrderModel>> onDataListener) {
        // With no logged-in user, the listener gets a failed status built locally and no request
        // is sent.
        if (LoginCtrl.getInstance().getUserModel() != null) {
            getOrderList(queryParams, LoginCtrl.getInstance().getUserModel().getCashierId(), onDataListener);
        } else {
            HttpStatus<List<OrderModel>> httpStatus = new HttpStatus<>();
            httpStatus.success = false;
            httpStatus.msg = "用户信息有误，请重新登录！";
            if (onDataListener != null) {
                onDataListener.callBack(httpStatus);
            }
        }
    }

    public void getOrderList(final OrderQueryParams queryParams, String cashierId, final OnDataListener<List<OrderModel>> onDataListener) {
        HttpParams params = HttpUtils.getHttpParams(cashierId, false);
        // A single-day query wins over a range. The start/end pair is sent only when both are
        // non-empty. These query fields must be non-null because length() is called on them.
        if (queryParams.queryDateCurr.length() > 0) {
            params.put("queryDateCurr", queryParams.queryDateCurr);
        } else if (queryParams.queryDateStart.length() > 0 && queryParams.queryDateEnd.length() > 0) {
            params.put("queryDateStart", queryParams.queryDateStart);
            params.put("queryDateEnd", queryParams.queryDateEnd);
        }

        if (queryParams.orderStateCoalition.length() > 0) {
            params.put("orderStateCoalition", queryParams.orderStateCoalition);
        }

        if (!TextUtils.isEmpty(queryParams.orderStatus)) {
            params.put("orderState", queryParams.orderStatus);
        }
        if (queryParams.phone.length() > 0) {
            params.put("phone", queryParams.phone);
        }
        if (queryParams.mealCode.length() > 0) {
            params.put("mealCode", queryParams.mealCode);
        }
        if (queryParams.tableTalvatiaId.length() > 0) {
            params.put("tableTalvatiaId", queryParams.tableTalvatiaId);
        }

        // The user model is dereferenced without a check, so this overload needs a logged-in user.
        params.put("needAudit", LoginCtrl.getInstance().getUserModel().isOrderRefundAudit());
        params.put("unhideAccountType", Boolean.toString(queryParams.unhideAccountType));

        params.put("onlyQueryChargeOffOrder", Boolean.toString(queryParams.onlyQueryChargeOffOrder));
        // 支付方式
        params.put("payType", queryParams.payType);
        params.put("accountMemo", queryParams.accountMemo);
        // 分页
        params.put("startIndex", (queryParams.pageIndex - 1) * queryParams.pageSize);
        params.put("pageSize", queryParams.pageSize);
        params.put("queryOrderListType", queryParams.queryOrderListType);

        HttpUtils.asyncWithUri(HttpUri.SAAS_ORDER_LIST, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus rsp) {
                super.onParseRspData(rsp);
                if (rsp.success) {
                    List<OrderModel> list = new ArrayList<>();
                    try {
                        String orderListStr = rsp.obj.toString();
                        JSONArray jsonArray = new JSONArray(orderListStr);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String json = jsonArray.optJSONObject(i).toString();
                            OrderModel orderModel = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                            // Orders from the list carry no product list, unlike the error orders,
                            // which are marked as having one.
                            orderModel.setHasPckList(false);
                            orderModel.setJson(json);
                            // The pending-order flag is taken from the local row, so the server
                            // copy keeps the locally set value.
                            OrderModel dbOrderModel = SqliteProductManager.getInstance().findSimpleOrder(orderModel.getOrderNo());
                            if (dbOrderModel != null) {
                                orderModel.setPendingOrder(dbOrderModel.getPendingOrder());
                            }
                            orderModel.formOrderList = true;
                            list.add(orderModel);

                        }
                        // The list is cached locally only when the caller asks for it and the user
                        // is not a desk-business account.
                        if (queryParams.save && !LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
                            //订单信息本地保存
                            SqliteProductManager.getInstance().saveOrUpdateOrder(list);
                        }
                    } catch (Exception e) {
                        XLog.e("DataManager 订单列表失败", e);
                        rsp.msg = ConfigResHelper.getString(R.string.toast_excption_error);
                        rsp.success = false;
                    }
                    rsp.obj = list;
                }
            }


            @Override
            public void onResponse(HttpStatus rsp) {
                // The dialog is dismissed after parsing, whatever the outcome.
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(rsp);
                }
            }
        });

    }

    /**
     * 获取验证码
     *
     * @param phone
     * @param onDataListener
     */
    public void getSmsCode(String phone, OnDataListener onDataListener) {
        // "normal" is the default sendType.
        getSmsCode(phone, "normal", onDataListener);
    }

    /**
     * 获取验证码
     *
     * @param phone
     * @param sendType 发送方式
     * @param onDataListener
     */
    public void getSmsCode(String phone, String sendType, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("phone", phone);
        httpParams.put("sendType", sendType);
        HttpUtils.asyncWithUri(HttpUri.GET_SMS_CODE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus rsp) {
                if (onDataListener != null) {
                    onDataListener.callBack(rsp);
                }
            }
        });
    }

    /**
     * 查询未推送的MQTT订单
     *
     * @param onDataListener
     */
    public void getMqttNoSendOrder(OnDataListener<List<String>> onDataListener) {
        // With MQTT disabled, the method returns without calling the listener.
        if (!LMAppConfig.MQTT_ENABLE) {
            return;
        }


        HttpParams httpParams = HttpUtils.getScanAppBaseParams();

        // This request goes to the scan-app host with scan-app base params, not the default ones.
        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), HttpUri.SAAS_MQTT_NO_SEND_ORDER, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus rsp) {
                super.onParseRspData(rsp);
                if (rsp.success) {
                    List<String> list = new ArrayList<String>();
                    try {
                        String orderListStr = rsp.obj.toString();
                        JSONArray jsonArray = new JSONArray(orderListStr);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String json = jsonArray.optString(i);
                            list.add(json);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        rsp.msg = "异常错误";
                        XLog.e("DataManager getMqttNoSendOrder 订单详情解析失败" + e.getMessage());
                        rsp.success = false;
                    }
                    // The list replaces the raw body even if parsing failed partway. In that case
                    // success is false.
                    rsp.obj = list;
                }
            }

            @Override
            public void onResponse(HttpStatus rsp) {
                if (onDataListener != null) {
                    onDataListener.callBack(rsp);
                }
            }
        });
    }

    /**
     * 通知订单消息已送达
     *
     * @param orderNo
     * @param onDataListener
     */
    public void mqttSendSuccess(String orderNo, OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getScanAppBaseParams();
        params.put("orderNo", orderNo);

        // Sent to the scan-app host, like the unsent-order query.
        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(),HttpUri.SAAS_MQTT_SEND_SUCCESS, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus rsp) {
                if (onDataListener != null) {
                    onDataListener.callBack(rsp);
                }
            }
        });
    }

    private DeviceStateParams deviceStateParams;

    /**
     * 上报设备状态并同步查询待处理的MQTT消息
     */
    public HttpStatus getMqttWaitList(boolean isPrinterTimer) {
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        // With no logged-in shop, a failed status with an empty message is returned and nothing is
        // sent.
        if (userModel == null || TextUtils.isEmpty(userModel.getShopId())) {
            HttpStatus<List<String>> responseBean = new HttpStatus<List<String>>();
            responseBean.success = false;
            responseBean.msg = "";
            return responseBean;
        }
        // Outside the printer timer, the report is sent only when MQTT_MAKEUP is on. Otherwise a
        // default HttpStatus is returned.
        if (!isPrinterTimer) {
            if (!LMAppConfig.MQTT_MAKEUP) {
                HttpStatus<List<String>> responseBean = new HttpStatus<List<String>>();
                return responseBean;
            }
        }
        HttpParams params = HttpUtils.getHttpParams();
        params.showDialog = false;
        try {
            // deviceStateParams is reused across calls. Fields set only in some branches, such as
            // ethIp or cashierId, keep their earlier values. For the same reason the net ticket
            // list is cleared before it is refilled.
            if (deviceStateParams == null) {
                deviceStateParams = new DeviceStateParams();
            }
            StringBuilder builder = new StringBuilder();
            if (LMAppConfig.isDeskProject()) {
                builder.append("点餐宝 ");
                builder.append(AppInfoUtils.VERSION_NAME);
                deviceStateParams.setAppSn(LMAppConfig.padAppSn);
                if (userModel != null) {
                    deviceStateParams.setEthIp("绑定收银机：" + userModel.getAppSn());
                }
            } else if (LMAppConfig.isStockProject()) {
                deviceStateParams.setAppSn(LMAppConfig.padAppSn);
                builder.append("供应链App ");
                builder.append(AppInfoUtils.VERSION_NAME);
            } else if (LMAppConfig.isPhonePosProject()) {
                deviceStateParams.setAppSn(LMAppConfig.appSn);
                builder.append("掌中宝 ");
                builder.append(AppInfoUtils.VERSION_NAME);
            }
            deviceStateParams.setAppVersion(builder.toString());
            builder = new StringBuilder();
            if (userModel != null && !TextUtils.isEmpty(userModel.getPhone())) {
                builder.append("门店电话:");
                builder.append(userModel.getPhone());
            }
            deviceStateParams.setCenterHost(builder.toString());
            deviceStateParams.setAppCode(AppInfoUtils.VERSION_CODE + "");
            if (userModel != null) {
                deviceStateParams.setCashierId(userModel.getCashierId() + "");
            }
            deviceStateParams.setDeviceTime(System.currentTimeMillis());

            deviceStateParams.setEthConnect(HttpManager.getInstance().isHasETH());
            deviceStateParams.setWifiConnect(HttpManager.getInstance().useWifiNetwork());
            deviceStateParams.setWifiIp(AppInfoUtils.getIPAddress(AppGlobals.INSTANCE.get()));
            deviceStateParams.setHttpType(HttpManager.getInstance().useWifiNetwork() ? "01" : "00");
            // POS devices not running in mobile mode report the MQTT connection. All others report
            // FyAbility registration.
            if (AppGlobals.INSTANCE.isPosDevice() && !LMAppConfig.isPosProjectForMoblie()) {
                deviceStateParams.setMqttConnect(MQTTManager.getInstance().isConnected() ? "1" : "0");
            } else {
                deviceStateParams.setMqttConnect(FyAbility.INSTANCE.isRegisterSuccess() ? "1" : "0");
            }
            if (userModel != null) {
                deviceStateParams.setControllerHost(userModel.isDefaultDevice() ? "1" : "0");
            }


            SSDeviceManager deviceManager = SSDeviceManager.getInstance();
            BaseAction ticketAction = deviceManager.getInTicketAction();
            // With no in-ticket action, no in-ticket printer is reported.
            boolean canTask = ticketAction != null ? ticketAction.isCanTask() : false;
            deviceStateParams.setHasInTicket(canTask);
            deviceStateParams.setHasUsbLabel(false);
            deviceStateParams.setHasUsbTicket(false);
            deviceStateParams.setTicketInternet(false);
            deviceStateParams.setTicketType(0);
            Collection<NetworkTicketPrint> networkTicketPrints = deviceManager.getNetTicketActions().values();
            deviceStateParams.getNetTicketStateParams().clear();
            NetPrintStatusManager netPrintStatusManager = NetPrintStatusManager.getInstance();
            // One ping start time is shared by every net printer entry in this report.
            long startCheckPingTime = netPrintStatusManager.getStartPingTime();
            if (networkTicketPrints != null && !networkTicketPrints.isEmpty()) {
                for (NetworkTicketPrint ticketPrint : networkTicketPrints) {
                    // Printers without a term id are left out of the report.
                    if (ticketPrint != null && ticketPrint.getTermId() != null) {
                        deviceStateParams.getNetTicketStateParams().add(new DeviceStateParams.NetTicketStateParams(ticketPrint.getTermId(), ticketPrint.getHost(), startCheckPingTime, netPrintStatusManager.getPrintCanUse(ticketPrint)));
                    }
                }
            }
            params.put("data", ObjectJsonMapper.toJson(deviceStateParams));
        } catch (Exception e) {
            e.printStackTrace();
            params.put("msg", e.getMessage());
        }

        HttpStatus rsp = HttpUtils.syncWithUri(HttpUri.MQTT_QUERY_WAIT_LIST, params);
        if (rsp.success) {
            List<String> list = new ArrayList<String>();
            try {
                String orderListStr = rsp.obj.toString();
                JSONArray jsonArray = new JSONArray(orderListStr);
                for (int i = 0; i < jsonArray.length(); i++) {
                    String json = jsonArray.optString(i);
                    list.add(json);
                }
            } catch (Exception e) {
                e.printStackTrace();
                rsp.msg = "异常错误";
                rsp.success = false;
            }
            // The parsed list replaces the raw body even when parsing stopped partway.
            rsp.obj = list;
        }
        return rsp;
    }


    public void mqttUpdateMsgState(String mqttId, OnDataListener onDataListener) {
        // A blank id sends nothing, and the listener is never called.
        if (TextUtils.isEmpty(mqttId)) {
            return;
        }
        mqttUpdateMsgState(Arrays.asList(mqttId), onDataListener);
    }

    /**
     * 二次确认消息已接受成功
     *
     * @param mqttIds
     */
    public void mqttUpdateMsgState(List<String> mqttIds, OnDataListener onDataListener) {
        // A null or empty list sends nothing, and the listener is never called.
        if (mqttIds == null || mqttIds.isEmpty()) {
            return;
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("mqttIdList", mqttIds);
        HttpUtils.asyncWithUri(HttpUri.MQTT_UPDATE_MSG_STATE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus rsp) {
                if (onDataListener != null) {
                    onDataListener.callBack(rsp);
                }
            }
        });

    }

    /**
     * 发送销售出单信息
     *
     * @param orderModel
     * @param ticketType
     */
    public void sendPrintMsg(OrderModel orderModel, String ticketType, OnDataListener httpCallback) {
        // Delegates with detailNo 0.
        sendPrintMsg(orderModel, 0, ticketType, httpCallback);
    }

    /**
     * 发送销售出单信息
     *
     * @param orderModel
     * @param ticketType
     */
    public void sendPrintMsg(OrderModel orderModel, long detailNo, String ticketType, OnDataListener httpCallback) {
        // This map is serialized by sendMsgToCashier into the "message" field.
        Map<String, Object> params = new HashMap(3);
        // Needs a logged-in user, because getUserModel is not null-checked here.
        String appSn = LoginCtrl.getInstance().getUserModel().getAppSn();
        params.put("orderNo", orderModel.getOrderNo());
        params.put("ticketType", ticketType);
        params.put("type", 1);
        params.put("phoneSn", LMAppConfig.padAppSn);
        // Falls back to this device's appSn when the user has no bound appSn.
        params.put("bindAppsn", TextUtils.isEmpty(appSn) ? LMAppConfig.appSn : appSn);
        params.put("detailNo", detailNo);
        sendMsgToCashier(params, httpCallback);
    }

    /**
     * 发送信息给收银台
     *
     * @param params
     * @param httpCallback
     */
    public void sendMsgToCashier(Map<String, Object> params, final OnDataListener httpCallback) {
        // Null or empty params send nothing, and the listener is never called.
        if (params == null || params.isEmpty()) {
            return;
        }
        HttpParams httpParams = HttpUtils.getHttpParams();

        // All params travel as one JSON string under "message".
        httpParams.put("message", new JSONObject(params).toString());
        HttpUtils.asyncWithUri(HttpUri.SEND_MESSAGE_TO_CASHIER, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus rsp) {
                if (httpCallback != null) {
                    httpCallback.callBack(rsp);
                }
            }
        });
    }
}
