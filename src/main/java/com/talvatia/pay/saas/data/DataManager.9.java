package com.talvatia.pay.saas.data;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.BooleanMessage;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.params.GoodChangeDeskParams;
import com.talvatia.pay.saas.params.OrderInvoiceParams;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 选单相关接口，调用使用数据都从接口获取并保存到本地数据库,其他
 * 本地数据直接从数据库获取
 */
public class DataManager extends SPData implements DataInterface
{

    public void deskCancel(OrderModel model, String cancelReason, final OnDataListener onDataListener)
    {
        // A null cancelReason skips the permission check and cancels at once. Any non-null reason,
        // even an empty one, goes through OrderDeskCancel verification first.
        if (cancelReason == null) {
            deskCancelNoVerify(model, cancelReason, onDataListener);
        } else {
            ActivityManager.getInstance().verifyMenuAction(VerifyAction.OrderDeskCancel, new OnVerifyActionListener() {
                @Override
                public void onVerifyAction(boolean isVerify, String newCfgCode, VerifyMenuModel menuModel) {
                    if (isVerify) {
                        deskCancelNoVerify(model, cancelReason, onDataListener);
                    } else {
                        // Failed verification is reported as status "-2" with newCfgCode as its
                        // message, and no request is sent.
                        onDataListener.callBack(new HttpStatus("-2", newCfgCode));
                    }
                }
            });

        }

    }

    public void deskCancelNoVerify(final OrderModel model, String cancelReason, final OnDataListener onDataListener) {
        HttpUri uri = HttpUri.SAAS_HEAVY_ORDER_CANCEL;
        HttpParams map = HttpUtils.getHttpParams();

        map.put("cancelReason", cancelReason);
        map.put("tableTalvatiaId", model.getTableTalvatiaId());
        map.put("tableTermName", model.getDeskName());
        // This is the inverse of the cancel-print setting: true is sent when printing on cancel is
        // turned off.
        map.put("isNotPrintOrder", !SSAppConfig.getTicketPrintCfg().isCancelPrintReceipt());


        HttpUtils.asyncWithUri(uri, map, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        // The desk is found by the order's number, not by its table id. When no
                        // desk holds this order, the desk reset and message 23 are skipped, but
                        // the order below is still updated.
                        DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfoWithOrderNo(model.getOrderNo());
                        if (deskInfoModel != null) {
                            deskInfoModel.setTableState("00");
                            deskInfoModel.setOrderNo(0);
                            deskInfoModel.setCurSeatNum(0);
                            SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);

                            EventBus.getDefault().post(new ModelMessage(23, deskInfoModel));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        XLog.e(" deskCancelNoVerify 异常错误" + e.getMessage());
                        // A local database failure turns a server success into a failure for the
                        // caller and replaces msg. The order refresh below still runs, because its
                        // block was entered on the original success.
                        httpStatus.success = false;
                    }

                    try {
                        // A null or unparseable obj is swallowed here. The caller's model and the
                        // local order stay unchanged while success is still reported.
                        String json = httpStatus.obj.toString();
                        OrderModel orderModelNew = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        orderModelNew.setJson(json);

                        // Local tickets stored under this order number are removed before the new
                        // order state is saved.
                        SqliteProductManager.getInstance().deleteDBTicketByActionId(orderModelNew.getOrderNo());

                        // Only state, update time and JSON are copied into the caller's model, so
                        // screens holding that object see the change without receiving a new
                        // instance.
                        model.setOrderState(orderModelNew.getOrderState());
                        model.setRecUpdTm(orderModelNew.getRecUpdTm());
                        model.setJson(orderModelNew.getJson());

                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModelNew);
                    } catch (Exception e) {
                    }
                }
                // The listener is called once, after the local updates, whether or not they
                // succeeded.
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void deskCancel(DeskInfoModel model, String cancelReason, final OnDataListener onDataListener) {

        // A null cancelReason skips the permission check and cancels at once. Any non-null reason,
        // even an empty one, goes through OrderDeskCancel verification first.
        if (cancelReason == null) {
            deskCancelNoVerify(model, cancelReason, onDataListener);
        } else {
            ActivityManager.getInstance().verifyMenuAction(VerifyAction.OrderDeskCancel, new OnVerifyActionListener() {
                @Override
                public void onVerifyAction(boolean isVerify, String newCfgCode, VerifyMenuModel menuModel) {
                    if (isVerify) {
                        deskCancelNoVerify(model, cancelReason, onDataListener);
                    } else {
                        // Failed verification is reported as status "-2" with newCfgCode as its
                        // message, and no request is sent.
                        onDataListener.callBack(new HttpStatus("-2", newCfgCode));
                    }
                }
            });

        }
    }

    public void deskCancelNoVerify(final DeskInfoModel model, String cancelReason, final OnDataListener onDataListener) {
        HttpUri uri = HttpUri.SAAS_HEAVY_ORDER_CANCEL;
        HttpParams map = HttpUtils.getHttpParams();

        map.put("cancelReason", cancelReason);
        map.put("tableTalvatiaId", model.getTermId());
        map.put("tableTermName", model.getTableNm());
        map.put("isNotPrintOrder", !SSAppConfig.getTicketPrintCfg().isCancelPrintReceipt());


        HttpUtils.asyncWithUri(uri, map, new HttpCallback() {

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
                        // The passed desk is reset directly rather than looked up, and no
                        // ModelMessage is posted here.
                        model.setTableState("00");
                        model.setOrderNo(0);
                        model.setCurSeatNum(0);
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(model);

                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        XLog.e(" deskCancelNoVerify 异常错误" + e.getMessage());
                        httpStatus.success = false;
                    }

                    try {
                        String json = httpStatus.obj.toString();
                        OrderModel orderModelNew = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        orderModelNew.setJson(json);

                        SqliteProductManager.getInstance().deleteDBTicketByActionId(orderModelNew.getOrderNo());

                        // Unlike the order variant, the returned order is printed before it is
                        // saved. A print exception therefore also skips the save.
                        PrintManager.getInstance().printHeavyOrder(orderModelNew);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModelNew);
                    } catch (Exception e) {
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void getDrawInvoice(final OrderModel orderModel, final OrderInvoiceParams orderInvoiceParams, final OnDataListener onDataListener) {

        HttpUri uri = HttpUri.GET_DRAW_INVOICE;
        HttpParams map = HttpUtils.getHttpParams();

        // The order number is sent as a signed string parameter.
        map.putSignParam("orderNo", orderModel.getOrderNo() + "");
        map.put("invoiceAmt", orderInvoiceParams.invoiceAmt);
        // The rate and code are sent only when non-empty. Amount, cashier, checker and drawer are
        // always sent.
        if (!TextUtils.isEmpty(orderInvoiceParams.invoiceFySpbm)) {
            map.put("invoiceFySpbm", orderInvoiceParams.invoiceFySpbm);
        }
        if (!TextUtils.isEmpty(orderInvoiceParams.invoiceRate)) {
            map.put("invoiceRate", orderInvoiceParams.invoiceRate);
        }
        map.put("cashier", orderInvoiceParams.cashier);
        map.put("checker", orderInvoiceParams.checker);
        map.put("drawer", orderInvoiceParams.drawer);

        HttpUtils.asyncWithUri(uri, map, new HttpCallback() {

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
                        String json = httpStatus.obj.toString();
                        // An amount of zero or less leaves the order's stored amount untouched.
                        // The invoice state is set in every case.
                        if (orderInvoiceParams.invoiceAmt > 0) {
                            orderModel.setInvoiceAmt(orderInvoiceParams.invoiceAmt);
                        }


                        orderModel.setInvoiceState("8");
                        // The raw response JSON goes to the printer. A print exception skips the
                        // save below, leaving the changes in memory only.
                        PrintManager.getInstance().printOrderInvoice(orderModel, json);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);

                    } catch (Exception e) {
                    }

                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void antiCheckoutNoVerify(final OrderModel orderModel, final OnDataListener onDataListener) {
        HttpUri uri = HttpUri.SAAS_ORDER_ANTI_CHECKOUT;
        HttpParams map = HttpUtils.getHttpParams();

        map.putSignParam("orderNo", orderModel.getOrderNo() + "");

        HttpUtils.asyncWithUri(uri, map, new HttpCallback() {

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
                        // The desk is found by the order's table id. It takes back this order's
                        // number and cashier discounted amount, and returns to state "02".
                        DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(orderModel.getTableTalvatiaId());
                        if (deskInfoModel != null) {
                            deskInfoModel.setOrderNo(orderModel.getOrderNo());
                            deskInfoModel.setTableState("02");
                            deskInfoModel.setOrderAmt(orderModel.getCashierDisAmt());
                            SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String json = httpStatus.obj.toString();
                        OrderModel orderModelNew = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        orderModelNew.setJson(json);

                        orderModel.setOrderState(orderModelNew.getOrderState());
                        orderModel.setRecUpdTm(orderModelNew.getRecUpdTm());
                        orderModel.setJson(orderModelNew.getJson());

                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModelNew);
                    } catch (Exception e) {
                    }

                    // Stored print state for the order is cleared even if the refresh above
                    // failed. BooleanMessage 20 is posted only after every local update.
                    SqliteProductManager.getInstance().deletePrintState(orderModel.getOrderNo(), 0);

                    EventBus.getDefault().post(new BooleanMessage(20, true));

                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void hurryDish(DeskInfoModel deskInfoModel, long detailNo, final OnDataListener onDataListener) {
        HttpUri uri = HttpUri.SAAS_HEAVY_ORDER_HURRY_DISH;
        HttpParams map = HttpUtils.getHttpParams();

        map.put("tableTalvatiaId", deskInfoModel.getTermId());
        // The order number comes from the desk, so the desk must currently hold an order.
        map.put("orderNo", deskInfoModel.getOrderNo());
        map.put("detailNo", detailNo);

        HttpUtils.asyncWithUri(uri, map, new HttpCallback() {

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
                        String json = httpStatus.obj.toString();
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        orderModel.setJson(json);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                    } catch (Exception e) {
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * A single dish is wrapped in a one-element list and sent through the batch call.
     */
    public void updateOneDishFinishState(DeskInfoModel deskInfoModel, long finishDetailNo, OnDataListener listener) {
        ArrayList<Long> finishDetailNoList = new ArrayList<>();
        finishDetailNoList.add(Long.valueOf(finishDetailNo));
        this.updateDishFinishState(deskInfoModel, finishDetailNoList, listener);
    }

    public void updateDishFinishState(final DeskInfoModel deskInfoModel, ArrayList<Long> finishDetailNoList, final OnDataListener listener) {
        HttpUri uri = HttpUri.SAAS_HEAVY_DISH_FINISH_STATE;
        HttpParams map = HttpUtils.getHttpParams();
        // The whole list goes in one request, and the order number is sent as a signed string.
        map.put("finishDetailList", finishDetailNoList);
        map.put("tableTalvatiaId", deskInfoModel.getTermId());
        map.putSignParam("orderNo", deskInfoModel.getOrderNo() + "");
        HttpUtils.asyncWithUri(uri, map, new HttpCallback() {
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        String json = httpStatus.obj.toString();
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        orderModel.setJson(json);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                    } catch (Exception e) {
                    }
                }

                if (listener != null) {
                    listener.callBack(httpStatus);
                }

            }
        });
    }

    public void splitDish(DeskInfoModel deskInfoModel, long detailNo, double dishNumber, final OnDataListener listener) {
        HttpUri uri = HttpUri.SAAS_HEAVY_ORDER_SPLIT_DISH;
        HttpParams map = HttpUtils.getHttpParams();
        map.put("orderNo", deskInfoModel.getOrderNo());
        map.put("detailNo", detailNo);
        map.put("tableTalvatiaId", deskInfoModel.getTermId());
        map.put("dishNumber", dishNumber);
        HttpUtils.asyncWithUri(uri, map, new HttpCallback() {
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        String json = httpStatus.obj.toString();
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        orderModel.setJson(json);
                        // The returned order replaces the local copy through the two-argument
                        // save, as in dishChangeTable.
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel, true);
                    } catch (Exception e) {
                    }
                }

                if (listener != null) {
                    listener.callBack(httpStatus);
                }

            }
        });
    }

    public void dishChangeTable(final DeskInfoModel fromModel, final DeskInfoModel toModel, ProductModel dishCodeStart, long detailNo, boolean isChangePart, double dishNumber, final OnDataListener listener) {
        HttpUri uri = HttpUri.SAAS_HEAVY_ORDER_DISH_CHANGE_TABLE;
        GoodChangeDeskParams params = new GoodChangeDeskParams();
        params.tableTalvatiaId = fromModel.getTermId();
        params.newTableTalvatiaId = toModel.getTermId();
        params.orderNo = fromModel.getOrderNo();
        params.srcDetailNo = detailNo;
        params.isChangePart = isChangePart;
        params.dishNumber = dishNumber;
        // A new-order request is attached only when the target desk is in state "01". It uses the
        // target's seat count and the logged-in cashier. Other states send no orderReq, and a null
        // state throws before any request is made.
        if (toModel.getTableState().equals("01")) {
            GoodChangeDeskParams.OrderReq orderReq = new GoodChangeDeskParams.OrderReq();
            orderReq.setIsOrderLocked("1");
            orderReq.setIsPrintSettleList("1");
            orderReq.setMealOrder(true);
            orderReq.setTableTermName(toModel.getTableNm());
            orderReq.setTableTalvatiaId(toModel.getTermId());

            orderReq.setPreOrder(false);
            orderReq.setGuestsCount(toModel.getCurSeatNum());
            orderReq.cashierId = LoginCtrl.getInstance().getUserModel().getCashierId();
            params.orderReq = orderReq;
        }

        // This request is sent as a JSON body built from the params object, not as the form map
        // the other calls use.
        HttpUtils.asyncWithUri(uri, HttpUtils.getHttpParamJSON(params), new HttpCallback() {
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    // The response must be a JSONObject holding srcOrderData and destOrderData.
                    // Each half has its own try, so a failure in one still lets the other be
                    // saved.
                    JSONObject obj = (JSONObject) httpStatus.obj;

                    try {
                        String srcOrderData = obj.optString("srcOrderData");
                        OrderModel srcOrderModel = ObjectJsonMapper.parseJsonObject(srcOrderData, OrderModel.class);
                        srcOrderModel.setJson(srcOrderData);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(srcOrderModel, true);
                        fromModel.setOrderAmt(srcOrderModel.getCashierDisAmt());
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(fromModel);
                    } catch (Exception e) {
                    }

                    try {
                        String destOrderData = obj.optString("destOrderData");
                        OrderModel destOrderModel = ObjectJsonMapper.parseJsonObject(destOrderData, OrderModel.class);
                        destOrderModel.setJson(destOrderData);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(destOrderModel, true);
                        // The target desk takes the returned destination order's number and
                        // amount, and is put in state "02".
                        toModel.setTableState("02");
                        toModel.setOrderAmt(destOrderModel.getCashierDisAmt());
                        toModel.setOrderNo(destOrderModel.getOrderNo());
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(toModel);

                    } catch (Exception e) {
                    }

                }

                // The dialog is closed only after both local updates, whatever their outcome.
                ActivityManager.getInstance().dismissDialog();
                if (listener != null) {
                    listener.callBack(httpStatus);
                }

            }
        });
    }

    public void deskLock(DeskInfoModel deskInfoModel, boolean lock, OnDataListener listener) {

        // Passing guestsCount 0 leaves the local seat count as it is, and the null settle flag is
        // left out of the request.
        updateDeskInfo(deskInfoModel, 0L, lock ? "1" : "0", null, listener);

    }

    public void deskPrintSettle(DeskInfoModel deskInfoModel, boolean isPrintSettle, OnDataListener listener) {
        // Passing guestsCount 0 leaves the local seat count as it is, and the null lock flag is
        // left out of the request.
        updateDeskInfo(deskInfoModel, 0L, null, isPrintSettle ? "1" : "0", listener);
    }

    public void modifyOrderGuestsCount(DeskInfoModel deskInfoModel, long guestsCount, OnDataListener listener) {
        updateDeskInfo(deskInfoModel, guestsCount, null, null, listener);
    }


    public void updateDeskInfo(final DeskInfoModel deskInfoModel, final long guestsCount, String isOrderLocked, String isPrintSettleList, final OnDataListener listener) {
        HttpUri uri = HttpUri.SAAS_HEAVY_ORDER_MODIFY_ORDER_BASE_INFO;
        HttpParams map = HttpUtils.getHttpParams();
        map.put("tableTalvatiaId", deskInfoModel.getTermId());
        map.put("orderNo", deskInfoModel.getOrderNo());
        // guestsCount is always sent, even when it is 0.
        map.put("guestsCount", guestsCount);

        // Each flag is sent only when non-null, so one call can change a single setting.
        if (isOrderLocked != null) {
            map.put("isOrderLocked", isOrderLocked);
        }

        if (isPrintSettleList != null) {
            map.put("isPrintSettleList", isPrintSettleList);
        }

        HttpUtils.asyncWithUri(uri, map, new HttpCallback() {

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
                        String json = httpStatus.obj.toString();
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        orderModel.setJson(json);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);

                        // Lock and settle flags come from the returned order, not from the request
                        // values, so the desk matches what the server stored.
                        deskInfoModel.setIsOrderLocked(orderModel.getIsOrderLocked());
                        deskInfoModel.setIsPrintSettleList(orderModel.getIsPrintSettleList());
                    } catch (Exception e) {
                    }

                    // The seat number changes only for a positive count. deskLock and
                    // deskPrintSettle pass 0, so they keep the desk's current count.
                    if (guestsCount > 0) {
                        deskInfoModel.setCurSeatNum(guestsCount);
                    }

                    // The desk is saved even when the response could not be parsed. In that case
                    // only a positive guest count is applied to it.
                    SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);

                }
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }
}
