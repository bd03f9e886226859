package com.talvatia.pay.saas.data;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.OrderProductModel;
import com.talvatia.pay.saas.model.RechargeRuleModel;
import com.talvatia.pay.saas.model.ShopSimpleInfoModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.params.FindVipPwdParams;
import com.talvatia.pay.saas.params.OrderAddProductParams;
import com.talvatia.pay.saas.params.ProductDiscountParams;
import com.talvatia.pay.saas.params.vip.BaseVipChargeParams;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Issues the cashier-side order, cashier, shop and member-recharge requests. Most callbacks
 * replace httpStatus.obj with the parsed model before handing the status to the listener, so on
 * success listeners receive a model rather than the raw JSON.
 */
public class DataManager  extends SPData implements DataInterface {

    /**
     * Stays null until the first shopCashierList response is parsed, and each later response
     * replaces the whole list. Readers must cope with null or with an empty list.
     */
    private List<CashierInfoModel> cashierInfiList;


    /**
     * Sends orderNo both as a signed parameter and inside the JSON body built from params. On
     * success the desk's order amount follows the returned cashierDisAmt.
     */
    @Override
    public void orderUpdateCountProduct(final DeskInfoModel deskInfoModel, ProductDiscountParams params, final OnDataListener<OrderModel> onDataListener) {
        // 收银台更新 菜品数量  参数与输出 都与整单优惠一致
        HttpUri httpUri = HttpUri.SAAS_HEAVY_ORDER_UPDATE_COUNT;
        HttpParams httpParams = HttpUtils.getHttpParams();
        // The empty-string prefix turns the order number into a String so it can go through
        // putSignParam.
        httpParams.putSignParam("orderNo", "" + params.getOrderNo());
        HttpUtils.asyncWithUri(httpUri, HttpUtils.getHttpParamJSON(httpParams, params), new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    // A parse failure is ignored and success stays true. The listener then gets
                    // the unparsed obj, and the desk info is still saved.
                    try {
                        String data = httpStatus.obj.toString();
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject(data, OrderModel.class);
                        if (orderModel != null) {
                            orderModel.setJson(data);
                            deskInfoModel.setOrderAmt(orderModel.getCashierDisAmt());
                        }
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                        httpStatus.obj = orderModel;
                    } catch (Exception e) {
                    }
                    SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }




    /**
     * The dialog is dismissed on every path, including when no user is logged in, so a dialog the
     * caller has already shown always closes. The response body is never read.
     */
    @Override
    public void printCouldCashierShiftInfo(String queryType, String startTimeStr, String endTimeStr) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        if (!TextUtils.isEmpty(queryType)) {
            httpParams.put("queryType", queryType);
        }
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        if (userModel != null) {
            httpParams.put("termId", userModel.getTermId());
            if (!TextUtils.isEmpty(startTimeStr)) {
                httpParams.put("startTimeStr", startTimeStr);
            }
            // queryOli is set to "1" either for a gas business or for the oil app or a new-gas
            // business. Only the second case also sends dataPrecision "01".
            if (userModel.isBusiGas()) {
                httpParams.put("queryOli", "1");
            }
            //油站
            if (LMAppConfig.isOilApp() || LoginCtrl.getInstance().getUserModel().isBusiNewGas()) {
                httpParams.put("queryOli", "1");
                httpParams.put("dataPrecision", "01");
            }

            if (!TextUtils.isEmpty(endTimeStr)) {
                httpParams.put("endTimeStr", endTimeStr);
            }
            HttpUtils.asyncWithUri(HttpUri.PRINT_CASHIER_SHFT_INFO, httpParams, new HttpCallback() {
                @Override
                public void onResponse(HttpStatus httpStatus) {
                    ActivityManager.getInstance().dismissDialog();
                }
            });
        } else {
            ActivityManager.getInstance().dismissDialog();
        }
    }

    /**
     * The logged-in user's busiModel is changed and saved only when the server reports success. On
     * failure the local value stays as it was.
     */
    public void shopChangeBusiModel(final String busiModel, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("busiModel", busiModel);
        HttpUtils.asyncWithUri(HttpUri.SHOP_CHANGE_BUSI_MODEL, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    LoginCtrl.getInstance().getUserModel().setBusiModel(busiModel);
                    LoginCtrl.getInstance().saveUserInfo();
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * Unlike the other order calls, a failure while parsing or saving sets success to false and
     * sets a message. The listener therefore never sees success with an unparsed obj here.
     */
    @Override
    public void orderAddProducts(final String tableId, final DeskInfoModel deskInfoModel, final OrderAddProductParams params, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.getHttpParamJSON(httpParams, params);
        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_ORDER_ADD_GOODS, httpParams, new HttpCallback() {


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
                        String data = httpStatus.obj.toString();
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject(data, OrderModel.class);
                        orderModel.setJson(data);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                        deskInfoModel.setOrderAmt(orderModel.getCashierDisAmt());
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                        httpStatus.obj = orderModel;
                        // When the returned order carries an amount error, refreshErrorOrder runs
                        // without a listener. The caller is still answered with the order as it
                        // was returned.
                        if (orderModel.isErrorAmt()) {
                            refreshErrorOrder(orderModel, null);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = "异常错误";
                        XLog.i("  orderAddProducts  异常错误 : " + e.getMessage());
                        httpStatus.success = false;
                    }

                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }

        });
    }


    /**
     * Every removal goes through VerifyMenuAction.OrderRemoveProduct first. When verification is
     * refused, no request is sent and onDataListener is never called.
     */
    @Override
    public void orderRemovePartProduct(final DeskInfoModel deskInfoModel, final String dishCashierId, final CartProductModel cartProductModel, final Double backNumber, final String cancelReson, final boolean isBackStock, final OnDataListener<OrderModel> onDataListener) {

        ActivityManager.getInstance().verifyMenuAction(VerifyAction.OrderRemoveProduct, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean isOk, String message, VerifyMenuModel verifyMenuModel) {
                if (isOk) {
                    orderRemovePartProductNoVerify(deskInfoModel, dishCashierId, cartProductModel, backNumber, cancelReson, isBackStock, onDataListener);
                }
            }
        });

    }

    /**
     * Falls back to the id itself when no cashier matches, so the result is null only when
     * cashierUserId is null.
     */
    @Override
    public String getCashierNameById(String cashierUserId) {

        CashierInfoModel cashierInfoModel = getCashierInfoById(cashierUserId);
        return cashierInfoModel != null ? cashierInfoModel.getCashierName() : cashierUserId;
    }

    /**
     * Returns null for an empty id, for no match, or for any exception during the lookup.
     */
    public CashierInfoModel getCashierInfoById(String cashierUserId) {
        if (TextUtils.isEmpty(cashierUserId)) {
            return null;
        }
        try {
            // When no list is cached, a fetch is started without a dialog and without a listener.
            // The list is checked again only after that call returns. If it is still null, this
            // lookup returns null and a later call can succeed.
            if (cashierInfiList == null) {
                shopCashierList(false, null);
            }

            if (cashierInfiList != null) {
                for (CashierInfoModel cashierInfoModel : cashierInfiList) {
                    // A cashier matches on either its cashierId or its userId.
                    if (cashierInfoModel.getCashierId().equals(cashierUserId) || cashierUserId.equals(cashierInfoModel.getUserId())) {
                        return cashierInfoModel;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<CashierInfoModel> getCashierInfiList() {
        // Hands out a fresh empty list while nothing is loaded. That list is not stored, so adding
        // to it does not fill the cache.
        return cashierInfiList == null ? new ArrayList<CashierInfoModel>() : cashierInfiList;
    }

    @Override
    public synchronized void shopCashierList(final boolean isshowDialog, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.SHOP_CASHIER_LIST, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (isshowDialog) {
                    ActivityManager.getInstance().showDialog();
                }
            }


            // A successful response is also cached as raw JSON under "shopCashierJson". A failed
            // request falls back to that cache and is reported as success when the cached list is
            // non-empty. The listener can therefore see success after a network error.
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                String data;

                if (httpStatus.success) {
                    data = httpStatus.obj.toString();
                    SharedPreferencesUtil.put("shopCashierJson", data);
                } else {
                    data = SharedPreferencesUtil.get("shopCashierJson", null);
                }

                try {
                    // The field is overwritten even when parsing yields null or an empty list.
                    cashierInfiList = ObjectJsonMapper.parseJsonList(data, new TypeToken<List<CashierInfoModel>>() {
                    });
                    if (cashierInfiList != null && !cashierInfiList.isEmpty()) {
                        httpStatus.obj = cashierInfiList;
                        httpStatus.success = true;
                    } else {
                        httpStatus.success = false;
                        httpStatus.msg = "收银员列表为空";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    httpStatus.success = false;
                    httpStatus.msg = "收银员列表数据解析失败";
                }


            }


            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (isshowDialog) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }


    /**
     * Removes backNumber units of one order detail without the menu-permission check. When
     * backNumber equals the cart count, the whole-removal endpoint is used instead of the partial
     * one.
     */
    public void orderRemovePartProductNoVerify(final DeskInfoModel deskInfoModel, final String dishCashierId, final CartProductModel cartProductModel, final Double backNumber, final String cancelReson, final boolean isBackStock, final OnDataListener<OrderModel> onDataListener) {
        HttpUri httpUri = HttpUri.SAAS_HEAVY_ORDER_REMOVE_PART_GOODS;
        HttpParams httpParams = HttpUtils.getHttpParams();
        boolean isFullRemove = cartProductModel.getCount() == backNumber;
        httpParams.put("cancelReason", cancelReson);
        httpParams.put("tableTalvatiaId", deskInfoModel.getTermId());
        httpParams.put("tableTermName", deskInfoModel.getTableNm());
        httpParams.put("orderNo", deskInfoModel.getOrderNo());
        // The server flag has the opposite sense: isBackStock true is sent as isNotBackStock
        // "false".
        httpParams.put("isNotBackStock", Boolean.toString(!isBackStock));
        httpParams.put("dishCashierId", dishCashierId);
        if (isFullRemove) {// 全部退还当前产品
            httpUri = HttpUri.SAAS_HEAVY_ORDER_REMOVE_GOODS;
            // The whole-removal endpoint takes a list of detail numbers. It always receives
            // exactly one element here, together with cashierDisAmt 0.
            List<Long> removeDetailLists = new ArrayList<>(1);
            removeDetailLists.add(cartProductModel.getProductModel().getDetailNo());
            httpParams.put("removeDetailList", removeDetailLists);
            httpParams.put("cashierDisAmt", 0L);
        } else {
            // A partial return sends the formatted count and the single detailNo. For example,
            // returning 1.0 of 3.0 units uses this branch.
            httpParams.put("backNumber", StringHelp.formatDoubleCount(backNumber));
            httpParams.put("detailNo", cartProductModel.getProductModel().getDetailNo());
        }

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
                        String data = httpStatus.obj.toString();
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject(data, OrderModel.class);
                        if (orderModel != null) {
                            orderModel.setJson(data);
                            deskInfoModel.setOrderAmt(orderModel.getCashierDisAmt());
                        }

                        // After the call, the cart model holds the returned quantity and the
                        // cancel reason, not the remaining quantity.
                        cartProductModel.setCount(backNumber);
                        cartProductModel.getProductModel().setDishCashierMemo(cancelReson);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel, true);
                        OrderProductModel printProduct = null;

                        // The product to print is the detail in the returned order that has the
                        // same detailNo. If none matches, printProduct stays null and is passed
                        // that way.
                        for (OrderProductModel productModel : orderModel.getDetailList()) {
                            if (productModel.getDetailNo() == cartProductModel.getProductModel().getDetailNo()) {
                                printProduct = productModel;
                                break;
                            }
                        }

                        PrintManager.getInstance().printOrderProduct(2, orderModel, printProduct);
                        httpStatus.obj = orderModel;

                        if (orderModel.isErrorAmt()) {
                            refreshErrorOrder(orderModel, null);
                        }

                    } catch (Exception e) {
                    }
                    SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }

        });
    }

    /**
     * On success the desk is reset locally: no order, zero seats and amount, and both flags "0".
     * Its state becomes "00" when auto-clear is enabled and "04" otherwise. The change is then
     * posted on EventBus as message 23.
     */
    @Override
    public void updateErrorOrderAmt(long cashierDisAmt, final OrderModel orderModel, final OnDataListener onDataListener) {
        //修改订单 统计金额

        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("orderNo", "" + orderModel.getOrderNo());
        httpParams.put("cashierDisAmt", cashierDisAmt);
        HttpUtils.asyncWithUri(HttpUri.REFRESH_ERROR_ORDER_AMT, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {// 刷新桌位状态数据
                    DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(orderModel.getTableTalvatiaId());

                    if (LoginCtrl.getInstance().getUserModel().isAutoClearDesk()) {
                        deskInfoModel.setTableState("00");
                    } else {
                        deskInfoModel.setTableState("04");
                    }
                    deskInfoModel.setOrderNo(0);
                    deskInfoModel.setCurSeatNum(0L);
                    deskInfoModel.setOrderAmt(0L);
                    deskInfoModel.setIsPrintSettleList("0");
                    deskInfoModel.setIsOrderLocked("0");
                    SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                    EventBus.getDefault().post(new ModelMessage<DeskInfoModel>(23, deskInfoModel));
                }
            }
        });
    }


    /**
     * Filters the rules to supported types and keeps only the first rule of the BiLi type and the
     * first of the manual type. Other rules are prepended, which reverses their order. Example: [A
     * fixed, B BiLi, C manual, D fixed, E BiLi] gives [D, A, B, C]; E is dropped.
     */
    public void getMerRule(String openId, final OnDataListener<List<RechargeRuleModel>> onDataListener) {
        final HttpUri httpUri = HttpUri.GET_MER_RULE;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("openId", openId);
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    List<RechargeRuleModel> rechargeRuleModels = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(),
                            new TypeToken<List<RechargeRuleModel>>() {
                            });
                    List<RechargeRuleModel> results = new LinkedList<>();
                    boolean haveBiLi = false;
                    boolean haveFree = false;
                    for (RechargeRuleModel ruleModel : rechargeRuleModels) {
                        if (ruleModel.isSupportRuleType()) {
                            //充值比例 放在总尾部
                            if (ruleModel.isBiLiType()) {
                                if (haveBiLi) continue;
                                haveBiLi = true;
                                // When the manual rule is already last, the BiLi rule goes just
                                // before it. This keeps the manual rule at the very end whichever
                                // of the two arrives first.
                                if (haveFree) {
                                    results.add(results.size() - 1, ruleModel);
                                } else {
                                    results.add(ruleModel);
                                }
                            } else if (ruleModel.isManualType()) {
                                if (haveFree) continue;
                                haveFree = true;
                                RechargeRuleModel model = ruleModel;
                                results.add(model);
                            } else {
                                results.add(0, ruleModel);
                            }
                        }
                    }
                    httpStatus.obj = results;
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    //充值
    public void rechagrePay(BaseVipChargeParams.VipChargeParams params, final OnDataListener onDataListener) {
        final HttpUri httpUri = HttpUri.RECHARGE_PAY;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("ruleId", String.valueOf(params.ruleId));
        httpParams.put("balance", params.balance);
        if (!TextUtils.isEmpty(params.phone)) {
            httpParams.put("phone", params.phone);
        }
        if (!TextUtils.isEmpty(params.barCode)) {
            httpParams.put("barCode", params.barCode);
        }
        if (!TextUtils.isEmpty(params.payType)) {
            httpParams.put("payType", params.payType);
        }
        if (params.chargeAmt > 0) {
            httpParams.put("chargeAmt", params.chargeAmt);
        }
        if (params.freePoint > 0) {
            httpParams.put("freePoint", params.freePoint);
        }
        if (params.freeAmt > 0) {
            httpParams.put("freeAmt", params.freeAmt);
        }

        // promoterNo, terminal and balance are always sent, even when empty or zero.
        httpParams.put("promoterNo", params.promoterNo);
        httpParams.putSignParam("mchntOrderNo", params.mchntOrderNo);
        httpParams.put("terminal", params.terminal);
        httpParams.putSignParam("openId", params.openId);

        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    ActivityManager.getInstance().dismissDialog();

                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }


    /**
     * No dialog is shown or dismissed here; the listener gets the raw status.
     */
    public void findNewPwd(FindVipPwdParams params, final OnDataListener onDataListener) {
        final HttpUri httpUri = HttpUri.FIND_NEW_VIP_PWD;
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(httpUri, HttpUtils.getHttpParamJSON(httpParams, params), new HttpCallback() {

            @Override
            public void onResponse(HttpStatus httpStatus) {

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }

    /**
     * Both identifiers are signed. The dialog is dismissed only on success.
     */
    public void rechargeQuery(String mchn_rec_order_id, String open_promoter_no,
                              final OnDataListener onDataListener) {
        final HttpUri httpUri = HttpUri.RECHARGE_QUERY;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("mchntOrderNo", mchn_rec_order_id);
        httpParams.putSignParam("openId", open_promoter_no);
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    ActivityManager.getInstance().dismissDialog();

                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }

    /**
     * On success obj becomes a ShopSimpleInfoModel and the dialog is dismissed. On failure the
     * dialog stays open.
     */
    public void getShopInfo(final OnDataListener onDataListener) {
        final HttpUri httpUri = HttpUri.GET_SHOP_INFO;
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    ShopSimpleInfoModel shopSimpleInfoModel = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), ShopSimpleInfoModel.class);
                    ActivityManager.getInstance().dismissDialog();
                    httpStatus.obj = shopSimpleInfoModel;
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    // 更新商户信息
    public void updateShopInfo(ShopSimpleInfoModel infoModel, final OnDataListener onDataListener) {
        final HttpUri httpUri = HttpUri.UPDATE_SHOP_INFO;
        HttpParams httpParams = HttpUtils.getHttpParamJSON(infoModel);
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    ActivityManager.getInstance().dismissDialog();

                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }



    /**
     * The request body is only the JSON of params, with no separately signed orderNo. Otherwise
     * this follows the update-count flow: a parse failure is ignored and the desk info is saved
     * anyway.
     */
    @Override
    public void orderDiscuontProduct(final DeskInfoModel deskInfoModel, final ProductDiscountParams params, final OnDataListener<OrderModel> onDataListener) {
        HttpUri httpUri = HttpUri.SAAS_HEAVY_ORDER_DISCOUNT_GOODS;
        HttpUtils.asyncWithUri(httpUri, HttpUtils.getHttpParamJSON(params), new HttpCallback() {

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
                        String data = httpStatus.obj.toString();
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject(data, OrderModel.class);
                        if (orderModel != null) {
                            orderModel.setJson(data);
                            deskInfoModel.setOrderAmt(orderModel.getCashierDisAmt());
                        }
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                        httpStatus.obj = orderModel;
                    } catch (Exception e) {
                    }
                    SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }


            }

        });
    }
}
