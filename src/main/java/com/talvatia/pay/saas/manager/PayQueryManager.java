/*
 * Tracks payment of a single order at checkout, accepting success from three sources: a 2-second
 * HTTP poll of the pay state, a scanned payment code sent to the server, and order info that
 * OrderManager delivers for the same order id. setModel must come first to bind the order and
 * reset all flags. startQuery then begins polling and scanner handling, and stopQuery or
 * exitQueryState end it. Whichever source confirms first calls updatePaySuc, which reports success
 * to the listener once.
 */
package com.talvatia.pay.saas.manager;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.ScanMemberDialog;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.vip.CustomerModel;

import org.greenrobot.eventbus.EventBus;

public class PayQueryManager {
    private static final String TAG = "PayQueryManager";
    /**
     * Delay between pay-state polls, in milliseconds.
     */
    private static final long UPDATE_SECOND = 2000;
    private static final int MSG_REFRESH_STATUS = 0;
    /**
     * Scans arriving within this many milliseconds of the last accepted one are ignored.
     */
    private static final long SCAN_SPACE_SCOIND = 2000;

    private static PayQueryManager instance;
    private Handler handler;
    /**
     * Polling runs only while set; a pending refresh message that fires afterwards returns without
     * a request.
     */
    private boolean isStartQuery = false;
    /**
     * Prevents overlapping pay-state requests; reset only after a failed poll, since success ends
     * polling.
     */
    private boolean isQuerying = false;

    private boolean isPaySuc = false;
    private String orderNo;

    private OnPayQueryListener onPayQueryListener;

    private OrderModel model;
    private BaseActivity activity;

    /**
     * Set by clickSendQuery so that the next response is also reported through onSendQueryRsp.
     */
    private boolean rspQueryResult = false;
    private OnScannerListener onScannerListener;
    private ScanMemberDialog dialog;
    private boolean isInFaseCashier = false;
    private OnCustomerDialogListener listener;
    /**
     * True while a scan payment is in flight or its member dialog is open; blocks further scans.
     */
    private boolean goPaying = false;
    private long scanTime;

    public static synchronized PayQueryManager getInstance() {
        if (instance == null) {
            instance = new PayQueryManager();
        }

        return instance;
    }

    private PayQueryManager() {
        HandlerThread thread = new HandlerThread("payStatus");
        thread.start();
        handler = new Handler(thread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_REFRESH_STATUS:
                        refreshOrderStatus();
                        break;
                }
                return false;
            }
        });
    }

    public void setCustomerDialogListener(OnCustomerDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Binds the order, clears every flag left from a previous order and registers with
     * OrderManager, so order info it fetches for this id can count as payment. An order that is no
     * longer unpaid and whose state is not 99 is treated as paid.
     */
    public void setModel(OrderModel model, BaseActivity activity, OnScannerListener onScannerListener) {
        this.model = model;
        this.activity = activity;
        orderNo = model.getOrderNo() + "";
        this.onScannerListener = onScannerListener;
        goPaying = false;

        isStartQuery = false;
        isQuerying = false;
        rspQueryResult = false;
        isPaySuc = false;

        OrderManager.getInstance().setListenerOrderId(model.getOrderNo() + "");
        OrderManager.getInstance().setOnOrderListener(new OrderManager.OnOrderListener() {
            @Override
            public void onOrderInfo(OrderModel orderModel) {
                if (!orderModel.isNotPay() && !"99".equals(orderModel.getOrderState())) {
                    PayQueryManager.this.model = orderModel;
                    updatePaySuc(false);
                }
            }
        });
    }

    public void setOnPayQueryListener(OnPayQueryListener onPayQueryListener) {
        this.onPayQueryListener = onPayQueryListener;
    }

    /**
     * Polls at once, routes scanner input to the given listener and posts WAIT_SCAN_PAY with the
     * order.
     */
    public void startQuery() {
        isStartQuery = true;
        refreshOrderStatus();
        InputScannerManager.getInstance().setOnScannerListener(onScannerListener);
        EventBus.getDefault().post(new ModelMessage<>(MessageType.WAIT_SCAN_PAY, model));
    }

    /**
     * Keeps the bound order and listeners, so startQuery can resume the same order; clearing
     * isPaySuc lets a later success be reported again.
     */
    public void stopQuery() {
        isStartQuery = false;
        isPaySuc = false;
        goPaying = false;
        removeRefresh();
        InputScannerManager.getInstance().setOnScannerListener(null);
        EventBus.getDefault().post(new BaseMessage(MessageType.CANCEL_SCAN_PAY));
    }

    /**
     * Manual query. If a poll is already in flight, refreshOrderStatus returns early but the flag
     * stays set, so that in-flight response is the one reported.
     */
    public void clickSendQuery() {
        rspQueryResult = true;
        refreshOrderStatus();
    }

    public void setInFaseCashier(boolean inFaseCashier) {
        this.isInFaseCashier = inFaseCashier;
    }

    /**
     * The lock covers only the check-and-set of isQuerying, so two callers cannot both start a
     * request. Pending refreshes are removed before the request, and only a failed response
     * schedules the next one, 2 seconds later, so at most one poll is queued.
     */
    public void refreshOrderStatus() {
        if (!isStartQuery) {
            return;
        }
        synchronized (this) {
            if (isQuerying || isPaySuc) {
                return;
            }
            isQuerying = true;
        }
        removeRefresh();
        DataManager.getInstance().saasPayStateQuery(model.getOrderNo() + "", new OnDataListener() {
            @Override
            public void callBack(HttpStatus result) {
                if (rspQueryResult) {
                    rspQueryResult = false;
                    if (onPayQueryListener != null) {
                        onPayQueryListener.onSendQueryRsp(result.success, result.msg);
                    }
                }
                if (result.success == true) {// 支付成功
                    Log.i(TAG, "支付成功-来源：http轮询");
                    updatePaySuc(true);
                } else {
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(MSG_REFRESH_STATUS, UPDATE_SECOND);
                    }
                    isQuerying = false;
                }
            }
        });
    }

    /**
     * Accepts a scan only if 2 seconds have passed since the last accepted one, the text is
     * non-empty, no scan payment is in flight, the order is unpaid and one is bound. A successful
     * reply carrying a CustomerModel opens the member dialog, and goPaying stays set until it is
     * dismissed. A successful reply without one means paid. A failure is shown through
     * handleHttpError unless payment already succeeded, and allows scanning again.
     */
    public void onScannerResult(final String str) {
        if (System.currentTimeMillis() - scanTime < SCAN_SPACE_SCOIND) return;
        if (TextUtils.isEmpty(str)) return;
        if (goPaying) {
            return;
        }
        if (isPaySuc) return;
        if (model == null) return;
        goPaying = true;
        scanTime = System.currentTimeMillis();
        DataManager.getInstance().saasPayOrderWithScan(model, str, new OnDataListener<CustomerModel>() {
            @Override
            public void callBack(HttpStatus<CustomerModel> result) {
                if (result.success) {
                    if (result.obj != null && CustomerModel.class.isInstance(result.obj)) {
                        CustomerModel info = result.obj;
                        try {
                            dialog = DialogUtils.showMemberInfo(activity,
                                    isInFaseCashier, model, info, str, new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            goPaying = false;
                                            XLog.i("PayQueryManager 订单号：" + model.getOrderNo() + "  会员页面 dismiss  ");
                                            if (activity != null) {
                                                InputScannerManager.getInstance().setOnScannerListener(onScannerListener);
                                            }
                                            if (listener != null) {
                                                listener.customerDialogDismiss();
                                            }
                                        }
                                    });
                        } catch (Exception e) {
                            goPaying = false;
                            e.printStackTrace();
                        }
                    } else {
                        Log.i(TAG, "支付成功-来源：被扫支付");
                        updatePaySuc(true);
                    }
                } else {
                    boolean send = isInFaseCashier;
                    if (!isPaySuc) {
                        ActivityManager.getInstance().handleHttpError(result);
                    }
                    goPaying = false;
                }
            }
        });
    }

    public ScanMemberDialog getVipDialog() {
        return dialog;
    }

    /**
     * Reports success only on the first call; later calls just keep the flags. The poll and scan
     * paths pass true and queue the order in OrderManager so its details are fetched and posted.
     * The OrderManager listener passes false, since that order came from its queue.
     */
    private void updatePaySuc(boolean isQueryTask) {
        isStartQuery = false;
        if (!isPaySuc) {
            if (isQueryTask) {
                OrderManager.getInstance().insertOrderNo(orderNo);
            }
            if (onPayQueryListener != null) {
                onPayQueryListener.onPaySuccess(model);
            }
        }
        isPaySuc = true;
    }

    private void removeRefresh() {
        try {
            handler.removeMessages(MSG_REFRESH_STATUS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isPaySuc() {
        return isPaySuc;
    }

    public interface OnPayQueryListener {
        public void onSendQueryRsp(boolean success, String errMsg);

        public void onPaySuccess(OrderModel model);
    }

    /**
     * Detaches from OrderManager and the listener, dismisses any member dialog and posts
     * CANCEL_SCAN_PAY. Pending refresh messages stay queued but exit early because isStartQuery is
     * false. Exceptions are logged and swallowed.
     */
    public void exitQueryState() {
        try {
            onPayQueryListener = null;
            isStartQuery = false;
            activity = null;
            goPaying = false;
            OrderManager.getInstance().setOnOrderListener(null);
            OrderManager.getInstance().setListenerOrderId(null);
            if (dialog != null) {
                XLog.i("PayQueryManager 支付轮询退出 ---- 会员页面显示");
                dialog.dismiss();
            }
            dialog = null;
            EventBus.getDefault().post(new BaseMessage(MessageType.CANCEL_SCAN_PAY));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnCustomerDialogListener {
        public void customerDialogDismiss();
    }
}
