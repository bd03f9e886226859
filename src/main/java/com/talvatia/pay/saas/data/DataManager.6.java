package com.talvatia.pay.saas.data;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.utils.ConfigResHelper;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.OrderManager;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.message.NotifyMessage;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.OrderProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.voice.VoiceSpeaker;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class DataManager extends SPData implements DataInterface {

    /**
     * Fetches one order's details and, unless saveNoCheck is set, decides from the server copy and
     * the local copy whether this device prints, announces or refreshes a desk. It then saves the
     * order. orderModel may be null when orderNo is given. The listener gets the HttpStatus, whose
     * obj is the parsed OrderModel on success.
     */
    public void getOrderInfo(OrderModel orderModel, String orderNo, int fromType, boolean saveNoCheck, boolean saveOrder, OnDataListener<OrderModel> onDataListener) {
        if (orderModel != null && TextUtils.isEmpty(orderNo)) {
            orderNo = orderModel.getOrderNoStr();
        }
        // A missing or one-character number fails with status "0" without any request.
        if (orderNo == null || orderNo.length() < 2) {
            if (onDataListener != null) onDataListener.callBack(new HttpStatus("0", "请求的订单号不存在"));
            return;
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        // Creation time and the credit marker are sent only for orders opened from the order list.
        if (orderModel != null && orderModel.formOrderList) {
            httpParams.put("orderCrtTm", orderModel.getCrtTmStr());
            if (orderModel.isCreditOrder()) {
                httpParams.put("accountOrder", "1");
            }
        }
        httpParams.putSignParam("orderNo", orderNo);
        // orderNo is reassigned above, so the callback needs an effectively final copy.
        String finalOrderNo = orderNo;
        HttpUtils.asyncWithUri(HttpUri.SAAS_ORDER_INFO, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
                if (status.success) {
                    try {
                        // fromType 1 marks a real-time push. It gates credit settlement printing
                        // and the desk-project silence below.
                        boolean isOrderRealTime = fromType == 1;
                        String obj = status.obj.toString();
                        OrderModel newOrderInfo = ObjectJsonMapper.parseJsonObject(obj, OrderModel.class);
                        newOrderInfo.setHasPckList(true);
                        newOrderInfo.setJson(obj);
                        SqliteProductManager.getInstance().deleteErrorInfoById(newOrderInfo.getOrderNo());
                        boolean printOrder = false;
                        boolean heavyOrder = newOrderInfo.isHeavyOrder();
                        boolean cancelOrder = newOrderInfo.isCancelOrder();
                        boolean busiOrder = ConstHelps.isBarBusiOrder(newOrderInfo);
                        newOrderInfo.isCellOrder();
                        boolean creditOrder = newOrderInfo.isCreditOrder();
                        boolean creditPayWait = newOrderInfo.isCreditPayWait();
                        //挂帐订单 只在待结帐时打印
                        boolean atOnceOrder = !creditOrder || creditPayWait;
                        boolean voiceOrder = false;
                        // Runs before the saveNoCheck split, so done or cancelled heavy orders
                        // always drop their queued tickets.
                        if (heavyOrder && (newOrderInfo.isDoneOrder() || cancelOrder)) {
                            SqliteProductManager.getInstance().deleteDBTicketByActionId(newOrderInfo.getOrderNo());
                        }
                        // saveNoCheck saves the server copy with no print, voice or desk handling.
                        if (saveNoCheck) {
                            SqliteProductManager.getInstance().saveOrUpdateOrder(newOrderInfo, true);
                        } else {
                            //查找本地订单
                            OrderModel localOrder = SqliteProductManager.getInstance().findOrder(newOrderInfo.getOrderNo());
                            boolean hasLocalOrder = localOrder != null;
                            boolean isWaitOrder = hasLocalOrder && localOrder.isCanPay();
                            //本地已有同版本的订单 不再处理
                            boolean sameVersion = heavyOrder && hasLocalOrder && localOrder.getOrderVersion().equals(newOrderInfo.getOrderVersion());
                            // With the same version or saveOrder false, nothing is printed, spoken
                            // or saved, but status.obj is still replaced below.
                            if (!sameVersion && saveOrder) {
                                boolean waitAcceptOrder = newOrderInfo.getOrderState().equals("02");
                                String channelType = newOrderInfo.getChannelType();
                                // channelType must be non-null. Switching on a null String throws,
                                // which the catch turns into a failed status.
                                switch (channelType) {
                                    case "03": {
                                        //美团订单
                                        if (!newOrderInfo.getOrderState().equals("00")) {
                                            boolean newOrder = !hasLocalOrder && waitAcceptOrder;
                                            boolean getOrder = !hasLocalOrder && newOrderInfo.getOrderState().equals("03");
                                            boolean doneOrder = !hasLocalOrder && newOrderInfo.getOrderState().equals("05");
                                            // Each of the three flags already needs
                                            // !hasLocalOrder, so voice here equals !hasLocalOrder.
                                            // Printing happens on first sight in "03" or on a
                                            // local "02" to "03" move.
                                            voiceOrder = !hasLocalOrder || newOrder || getOrder || doneOrder;
                                            printOrder = getOrder || (hasLocalOrder && localOrder.getOrderState().equals("02")
                                                    && newOrderInfo.getOrderState().equals("03"));
                                            XLog.i(finalOrderNo + "  美团下单 打印 ：" + printOrder + " 语音播报 ：  " + voiceOrder + "  hasLocal ： " + hasLocalOrder);
                                        } else {
                                            voiceOrder = false;
                                            printOrder = false;
                                        }
                                        break;
                                    }
                                    case "04":
                                    case "02": {
                                        //外卖订单
                                        if (!newOrderInfo.getOrderState().equals("00")) {
                                            boolean deliveryWaitReceive = newOrderInfo.getOrderState().equals("03");
                                            boolean selfDeliveryWaitReceive = newOrderInfo.getOrderState().equals("04");
                                            // Voice only on first sight in "02", "03" or "04".
                                            // Print on first sight in "03" or "04", or on a local
                                            // "02" to "03" move.
                                            voiceOrder = !hasLocalOrder && (waitAcceptOrder || deliveryWaitReceive || selfDeliveryWaitReceive);
                                            printOrder = (!hasLocalOrder && (deliveryWaitReceive || selfDeliveryWaitReceive))
                                                    || (hasLocalOrder && localOrder.getOrderState().equals("02") && deliveryWaitReceive);
                                            XLog.i(finalOrderNo + "  美团聚宝盆 ==  打印 ：" + printOrder + " 语音播报 ：  " + voiceOrder + "  isGetOrder ：" + deliveryWaitReceive
                                                    + " hasLocal  ： " + hasLocalOrder + " isReceive ： " + selfDeliveryWaitReceive);
                                            // Auto-accept sends "01" for channel "02" under the
                                            // ELM flag and channel "04" under the MT flag. Its
                                            // result is ignored, and the decisions below still use
                                            // the state just received.
                                            if (waitAcceptOrder && ((SSAppConfig.getShopConfig().isAutoOrderELM() && "02".equals(channelType))
                                                    || (SSAppConfig.getShopConfig().isAutoOrderMT() && "04".equals(channelType)))) {
                                                //自动接单
                                                DataManager.this.orderHandle(newOrderInfo, true, "01", new OnDataListener() {
                                                    @Override
                                                    public void callBack(HttpStatus status) {

                                                    }
                                                });
                                            }
                                        } else {
                                            voiceOrder = false;
                                            printOrder = false;
                                        }
                                        break;
                                    }
                                    case "01": {
                                        // Non-heavy orders print when the local state was "01" and
                                        // the new one is not unpaid. Heavy orders print on the
                                        // first time they are seen as done.
                                        printOrder = !heavyOrder ?
                                                (hasLocalOrder && "01".equals(localOrder.getOrderState()) && !newOrderInfo.isNotPay()) :
                                                (hasLocalOrder && !localOrder.isDoneOrder() && newOrderInfo.isDoneOrder()) || (!hasLocalOrder && newOrderInfo.isDoneOrder());
                                        if (newOrderInfo.isCreditPayDone()) {
                                            // Credit settlement prints only for real-time pushes,
                                            // and only if the order is new locally or was waiting
                                            // for credit payment.
                                            printOrder = isOrderRealTime && (!hasLocalOrder || localOrder.isCreditPayWait());
                                        }
                                        voiceOrder = printOrder;
                                        break;
                                    }
                                    default: {
                                        if (!heavyOrder) {
                                            //小程序订单
                                            boolean allAutoAcceptOrder = !SSAppConfig.getShopConfig().isAutoOrderWXMiNi() && waitAcceptOrder;
                                            boolean getOrder = (!hasLocalOrder || isWaitOrder) && SSAppConfig.getShopConfig().isAutoOrderWXMiNi()
                                                    && newOrderInfo.getOrderState().equals("03");
                                            boolean doneOrder = (!hasLocalOrder || isWaitOrder) && SSAppConfig.getShopConfig().isAutoOrderWXMiNi()
                                                    && (newOrderInfo.getOrderState().equals("05") || newOrderInfo.getOrderState().equals("04"));
                                            printOrder = getOrder || doneOrder;
                                            voiceOrder = !hasLocalOrder || allAutoAcceptOrder || getOrder || doneOrder;
                                            XLog.i(" =====小程序订单==== "
                                                    + " \n订单号：" + finalOrderNo
                                                    + " \n订单状态：" + newOrderInfo.getOrderState()
                                                    + " \n打印：" + printOrder
                                                    + " \nhasLocal：" + hasLocalOrder
                                                    + " \n语音播报：" + voiceOrder
                                                    + " \nisWaitOrder：" + isWaitOrder
                                                    + " \n本地设置 isAutoOrderWXMiNi：" + SSAppConfig.getShopConfig().isAutoOrderWXMiNi()
                                                    + " \n本地设置 isAutoComplete：" + SSAppConfig.getShopConfig().isAutoComplete()
                                                    + " \n" + "=================== ");
                                        } else {
                                            printOrder = (hasLocalOrder && !localOrder.isDoneOrder() && newOrderInfo.isDoneOrder())
                                                    || (!hasLocalOrder && newOrderInfo.isDoneOrder());
                                            voiceOrder = printOrder;
                                        }
                                        break;
                                    }
                                }
                                if (printOrder) {
                                    // Unless all tickets print everywhere, only one device prints.
                                    // That is the store default device for channel "00" (meal
                                    // confirm channel for heavy orders), otherwise the terminal
                                    // whose id matches getTmTalvatiaId. This can only turn printing
                                    // off, never on.
                                    if (!SSAppConfig.getTicketPrintCfg().isPrintAllTicket()) {
                                        if (heavyOrder && "00".equals(newOrderInfo.getMealConfirmChannel())
                                                || !heavyOrder && "00".equals(newOrderInfo.getChannelType())) {
                                            //只有门店默认终端打印
                                            printOrder = LoginCtrl.getInstance().getUserModel().isDefaultDevice();
                                            XLog.i(" 终端号： " + LoginCtrl.getInstance().getUserModel().getTermId() + "   门店默认终端号 : " + LoginCtrl.getInstance().getUserModel().getDefaultTermId());
                                        } else {
                                            //只有下单的终端打印
                                            printOrder = newOrderInfo.getTmTalvatiaId().equals(LoginCtrl.getInstance().getUserModel().getTermId());
                                        }
                                    } else {
                                        newOrderInfo.allTicketPrint = true;
                                    }
                                }
                                // Gas orders in states "03" or "05" override both print and voice.
                                // When a gun is bound, only a device whose binding matches a
                                // detail's goodsId prints and announces. An unbound device
                                // announces only if it prints.
                                if (!LoginCtrl.getInstance().getUserModel().isBusiNewGas()
                                        && LoginCtrl.getInstance().getUserModel().isBusiGas()
                                        && LMAppConfig.isPhonePosProject()
                                        && "00".equals(newOrderInfo.getChannelType())
                                        && (newOrderInfo.getOrderState().equals("03")
                                        || newOrderInfo.getOrderState().equals("05"))) {
                                    //加油订单 只有绑定了该油枪的设备打印和播报
                                    String bindGasGunIdStr = SharedPreferencesUtil.get("bind_gas_gun", "");
                                    XLog.i("该设备 绑定的油枪 bindGasGunIdStr ： " + bindGasGunIdStr);
                                    boolean needPrintGasTicket = true;
                                    // A single temporary-good line skips the gas override
                                    // entirely, so the earlier print and voice flags stand.
                                    if (newOrderInfo.getDetailList().size() == 1 && newOrderInfo.getDetailList().get(0) != null) {
                                        OrderProductModel productModel = newOrderInfo.getDetailList().get(0);
                                        ProductModel goodsModel = SqliteProductManager.getInstance().findProduct(productModel.getGoodsId());
                                        if (goodsModel != null && goodsModel.isTempGood()) {
                                            needPrintGasTicket = false;
                                            XLog.i("该设备 有临时商品 ");
                                        }
                                    }
                                    if (needPrintGasTicket) {
                                        if (!TextUtils.isEmpty(bindGasGunIdStr)) {
                                            printOrder = false;
                                            voiceOrder = false;
                                            for (OrderProductModel productModel : newOrderInfo.getDetailList()) {
                                                // Matching is by substring of the stored string.
                                                // With "12,34" stored, goodsId 2 also matches.
                                                if (bindGasGunIdStr.contains(productModel.getGoodsId() + "")) {
                                                    XLog.i("该订单有 绑定的油枪 商品 ： " + productModel.getGoodsName());
                                                    printOrder = true;
                                                    voiceOrder = true;
                                                    break;
                                                }
                                            }
                                        } else {
                                            voiceOrder = printOrder;
                                        }
                                    }
                                }
                                if (hasLocalOrder) {
                                    // The pending flag is kept from the local copy so the save
                                    // below does not overwrite it.
                                    newOrderInfo.setPendingOrder(localOrder.getPendingOrder());
                                }
                                boolean waitRefund = newOrderInfo.isThirdOrder() || newOrderInfo.isFyThirdOrder();
                                boolean wxRefundOrder = hasLocalOrder && localOrder.getOrderState().equals("99") && newOrderInfo.getOrderState().equals("99");
                                //第三方订单 退款中
                                boolean thirdRefundOrder = hasLocalOrder && DataConstants.OrderStatus.thirdRefundStates.contains(newOrderInfo.getOrderState());
                                // Third-party orders print a refund when a local copy exists and
                                // the new state is in thirdRefundStates. Others print only when
                                // both copies are in "99".
                                boolean printRefund = waitRefund ? thirdRefundOrder : wxRefundOrder;
                                // Real-time pushes on the desk project print and speak nothing,
                                // refunds included, but are still saved.
                                if (LMAppConfig.isDeskProject() && isOrderRealTime) {
                                    XLog.i("   点餐宝 推送订单不打印 不语音播报 ");
                                    printOrder = false;
                                    voiceOrder = false;
                                    printRefund = false;
                                }
                                XLog.i("该设备  print ： " + printOrder + "  newOrderVoice ： " + voiceOrder);
                                newOrderInfo.needPrint = printOrder;
                                newOrderInfo.newOrderVoice = voiceOrder;
                                boolean thirdOrder = newOrderInfo.isThirdOrder();
                                DeskInfoModel deskInfoModel = null;
                                // The refund branch skips the normal ticket, the unconfirmed-dish
                                // voice and printOrder, while speak below still runs.
                                if (printRefund) {
                                    PrintManager.getInstance().printRefundTicket(newOrderInfo, true);
                                    if (waitRefund) {
                                        PrintManager.getInstance().printHeavyOrder("501111", newOrderInfo, true);
                                    }
                                } else {
                                    boolean isSelectDeskOrder = isOrderRealTime;
                                    newOrderInfo.useDeskPrint = isSelectDeskOrder;
                                    // Orders without a table print here. Table orders first update
                                    // the desk so the refresh and tip can use it.
                                    if (!heavyOrder || newOrderInfo.getTableTalvatiaId().length() <= 0) {
                                        if (newOrderInfo.needPrint && atOnceOrder) {
                                            PrintManager.getInstance().printHeavyOrder(newOrderInfo, thirdOrder);
                                        }
                                    } else {
                                        deskInfoModel = orderInfoUpdateDeskInfo(localOrder, newOrderInfo);
                                        if (!busiOrder) {
                                            if (newOrderInfo.newOrderVoice && deskInfoModel != null
                                                    && "00".equals(newOrderInfo.getMealConfirmChannel())) {
                                                //提示餐位信息
                                                EventBus.getDefault().post(new NotifyMessage("【" + newOrderInfo.getDeskName() + "】" +
                                                        ConfigResHelper.getString(R.string.dialog_desk_hint, StringHelp.formatSymbolMoneyFen(newOrderInfo.displayPayAmt()))));
                                            }
                                            boolean orderChanged = hasLocalOrder && !localOrder.isCancelOrder();
                                            // A cancel ticket prints only for real-time desk
                                            // printing and only when a local, not yet cancelled
                                            // copy existed.
                                            boolean printCancel = newOrderInfo.useDeskPrint && cancelOrder && orderChanged;
                                            if (!cancelOrder || printCancel) {
                                                if (atOnceOrder) {
                                                    PrintManager.getInstance().printHeavyOrder(newOrderInfo);
                                                }
                                            }
                                        } else {
                                            // Orders matched by isBarBusiOrder print "ca_5" only
                                            // once done with a desk to refresh. needPrint is
                                            // cleared otherwise, before printOrder and the save
                                            // read it.
                                            if (deskInfoModel != null && newOrderInfo.isDoneOrder()) {
                                                if (atOnceOrder) {
                                                    PrintManager.getInstance().printHeavyOrder("ca_5", newOrderInfo);
                                                }
                                            } else {
                                                newOrderInfo.needPrint = false;
                                            }
                                        }
                                    }
                                    if (newOrderInfo.getNotConfirmDishCount() > 0L) {
                                        VoiceSpeaker.getInstance().speakWaitConfirmOrder();
                                    }
                                    PrintManager.getInstance().printOrder(newOrderInfo, thirdOrder);
                                }
                                VoiceSpeaker.getInstance().speak(newOrderInfo);
                                if (newOrderInfo.isCustomerCancel()) {
                                    //用户申请取消订单 语音播报
                                    VoiceSpeaker.getInstance().speakRefundConfirmOrder();
                                    OrderManager.getInstance().sendRefundConfirmMsg();
                                }
                                // Saved after all flags are set, so the stored needPrint,
                                // newOrderVoice and pending flag match what was done.
                                SqliteProductManager.getInstance().saveOrUpdateOrder(newOrderInfo);
                                if (deskInfoModel != null) {
                                    // The desk refresh is posted only after the order is saved.
                                    EventBus.getDefault().post(new ModelMessage<>(23, deskInfoModel));
                                }
                            }
                        }
                        // Replaced on every successful parse, including saveNoCheck, so the
                        // listener gets an OrderModel rather than the raw response.
                        status.obj = newOrderInfo;
                    } catch (Exception e) {
                        XLog.e("DataManager getOrderInfo 订单详情解析失败", e);
                        // Parse or processing errors are reported as a failed status instead of
                        // propagating.
                        status.msg = "异常错误";
                        status.success = false;
                    }
                } else {
                    ActivityManager.getInstance().handleHttpError(status);
                }
            }

            @Override
            public void onResponse(HttpStatus status) {
                if (onDataListener != null)
                    onDataListener.callBack(status);
            }
        });
    }

    /**
     * 订单信息更新 餐台信息
     *
     * @param localModel 本地订单
     * @param orderModel 新的订单
     * @return 需要刷新的餐台, 没有则为 null
     */
    private DeskInfoModel orderInfoUpdateDeskInfo(OrderModel localModel, OrderModel orderModel) {
        try {
            DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(orderModel.getTableTalvatiaId());
            if (deskInfoModel == null) return null;
            boolean updateDeskInfo = false;
            // A desk in state "04" that still holds a different order is taken over by the new
            // payable order.
            boolean updateOrderNoInfo = "04".equals(deskInfoModel.getTableState()) && deskInfoModel.getOrderNo() != orderModel.getOrderNo();
            // Payable, non-credit orders bind to the desk when it is empty (orderNo 0), already
            // holds this order, or is taken over. The desk is then marked "02".
            if (orderModel.isCanPay() && !orderModel.isCreditOrder()) {
                if (deskInfoModel.getOrderNo() != 0) {
                    if (deskInfoModel.getOrderNo() == orderModel.getOrderNo() || updateOrderNoInfo) {
                        //当前餐台订单号有值 相同或者为切单 直接更新订单信息
                        deskInfoModel.setOrderNo(orderModel.getOrderNo());
                        deskInfoModel.setCurSeatNum(orderModel.getGuestsCount());
                        deskInfoModel.setOrderAmt(orderModel.getCashierDisAmt());
                        //总商品数
                        deskInfoModel.setTotalGoodsNum((long) orderModel.getProductCount());
                        updateDeskInfo = true;
                        deskInfoModel.setTableState("02");
                        deskInfoModel.setIsOrderLocked(orderModel.getIsOrderLocked());
                        deskInfoModel.setIsPrintSettleList(orderModel.getIsPrintSettleList());
                    }
                } else {
                    updateDeskInfo = true;
                    deskInfoModel.setOrderNo(orderModel.getOrderNo());
                    deskInfoModel.setCurSeatNum(orderModel.getGuestsCount());
                    deskInfoModel.setOrderAmt(orderModel.getCashierDisAmt());
                    //总商品数
                    deskInfoModel.setTotalGoodsNum((long) orderModel.getProductCount());
                    updateDeskInfo = true;
                    deskInfoModel.setTableState("02");
                    deskInfoModel.setIsOrderLocked(orderModel.getIsOrderLocked());
                    deskInfoModel.setIsPrintSettleList(orderModel.getIsPrintSettleList());
                }
            } else {
                // The order has left the payable state. Auto-clear resets the desk. Otherwise "02"
                // becomes "04", and a desk already in "04" returns null, so nothing is saved or
                // refreshed.
                if (deskInfoModel.getOrderNo() == orderModel.getOrderNo()) {
                    if (LoginCtrl.getInstance().getUserModel().isAutoClearDesk()) {
                        deskInfoModel.reset();
                    } else {
                        if ("04".equals(deskInfoModel.getTableState())) {
                            return null;
                        }
                        if ("02".equals(deskInfoModel.getTableState())) {
                            deskInfoModel.setTableState("04");
                        }
                    }
                    updateDeskInfo = true;
                } else if (deskInfoModel.getOrderNo() < 1 && (localModel == null || (!orderModel.isAntiCheckouted() && (localModel != null && localModel.isCanPay() && orderModel.isDoneOrder())))) {
                    Date orderDate = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(orderModel.getPayTm());
                    long diff = new Date(System.currentTimeMillis()).getTime() - orderDate.getTime();//时间差
                    //5分钟内支付的订单
                    if (diff <= 300000L) {
                        return deskInfoModel;
                    }
                }
            }
            if (updateDeskInfo) {
                SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                return deskInfoModel;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * orderModel must be non-null. The order number is sent as its decimal string.
     */
    public void refreshErrorOrder(OrderModel orderModel, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("orderNo", orderModel.getOrderNo() + "");
        HttpUtils.asyncWithUri(HttpUri.REFRESH_ERROR_ORDER, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
            }
        });
    }
}
