/*
 * Queues order numbers from push payloads, payment flows and a stored error list, and fetches each
 * order's details from the server one at a time. exetureQuery takes the head of orderNoList and
 * requests its details. The callback posts the result on EventBus, and also to a listener watching
 * one order id. next() then drops the head and starts the following query. doTask, startTime and
 * curOrderNo together mark the query in flight. A private HandlerThread runs delayed,
 * self-rescheduling checks for refunds awaiting confirmation and for stored error orders, and
 * setEnableSync starts them or tears them down along with the singleton.
 */
package com.talvatia.pay.saas.manager;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.activity.BaseMainActivity;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.message.OrderErrorMessage;
import com.talvatia.pay.saas.message.OrderStatusMessage;
import com.talvatia.pay.saas.model.ErrorOrderInfoModel;
import com.talvatia.pay.saas.model.MqttOrderModel;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.voice.VoiceSpeaker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class OrderManager {
    private static final String TAG = "OrderManager";
    private Logger Log = XLog.tag(TAG).build();

    /**
     * True while a query for the queue head is outstanding; exetureQuery returns early while it is
     * set, unless that query has run longer than 45 seconds.
     */
    private boolean doTask = false;
    /**
     * Start time of the outstanding query; set to zero once its response has been handled.
     */
    private long startTime;
    /**
     * Entry the outstanding query belongs to; the callback compares against it by identity to tell
     * whether its response is still current.
     */
    private MqttOrderModel curOrderNo = null;

    /**
     * Only responses for this order id reach onOrderListener; null matches nothing.
     */
    private String listenerOrderId;
    private OnOrderListener onOrderListener;


    /**
     * Pending orders, with the head being queried; each order number appears once, because both
     * add methods merge mqtt ids into an existing entry under the instance lock.
     */
    private Vector<MqttOrderModel> orderNoList = new Vector<>();

    private static OrderManager instance;

    /**
     * Lazily creates the shared instance; setEnableSync(false) clears it, so the next call builds
     * a new manager with a fresh thread.
     */
    public static synchronized OrderManager getInstance() {
        if (instance == null) {
            instance = new OrderManager();
        }

        return instance;
    }

    /**
     * Periodic messages are dispatched on the dedicated syncOrder thread, so the database and
     * server work they trigger stays off the caller's thread.
     */
    private OrderManager() {
        handlerThread = new HandlerThread("syncOrder");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_SYNC_WAIT_PAY:
                        syncWaitPayOrder();
                        break;
                    case MSG_SYNC_NO_ORDER:
                        syncNoOrder();
                        break;
                    case MSG_REFUND_ORDER_CONFIRM:
                        refundOrderConfirm();
                        break;
                    case MSG_ERROR_MAKEUP_ORDER_INFO:
                        makeupErrorOrderInfo();
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Handles one push payload: a non-empty warningType is announced whether or not the payload
     * names an order, and an orderNo key queues that order with its mqttId. An orderNo key holding
     * an empty string still reaches insertOrderNo, where addOrderToList ignores it.
     */
    public void handler(JSONObject object) {
        String orderNo = null;
        String warnType = object.optString("warningType");
        if (object.has("orderNo")) {
            orderNo = object.optString("orderNo");
        }

        if (!TextUtils.isEmpty(warnType)) {
            warnOrder(warnType, object);
        }

        if (orderNo != null) {
            insertOrderNo(orderNo, object.optString("mqttId", null));
        }
    }

    /**
     * Batch form of handler: payloads are grouped by order number so each order is queued once
     * with all its mqtt ids, and a single query run starts for the batch. For example, entries (A,
     * m1), (A, m2) and (B, no id) give A with [m1, m2] and B with an empty list. Payloads without
     * orderNo are skipped entirely, including their warning.
     */
    public void handlerList(List<JSONObject> array) {
        if (array.isEmpty()) {
            return;
        }

        HashMap<String, List<String>> map = new HashMap<>(array.size());
        for (JSONObject object : array) {
            String orderNo = object.optString("orderNo", null);
            if (orderNo == null) {
                continue;
            }
            String warnType = object.optString("warningType");
            if (!TextUtils.isEmpty(warnType)) {
                warnOrder(warnType, object);
            }
            String mqttId = object.optString("mqttId", null);
            List<String> mqttIdList = map.get(orderNo);
            if (mqttIdList == null) {
                mqttIdList = new ArrayList<>(6);
                map.put(orderNo, mqttIdList);
            }
            if (!TextUtils.isEmpty(mqttId)) {
                mqttIdList.add(mqttId);
            }
        }

        // HashMap iteration, so orders join the queue in no fixed relation to their input order.
        for (String orderNo : map.keySet()) {
            addOrderToList(orderNo, map.get(orderNo));
        }
        exetureQuery();
    }

    /**
     * Only codes 01, 02 and 03 have an effect; any other value falls through silently. Code 03
     * expects an errorOrderList array in the payload and forwards each entry's orderNo and
     * errorType together as one OrderErrorMessage on EventBus.
     */
    public synchronized void warnOrder(String warnType, JSONObject object) {
        switch (warnType) {
            case "01":
                VoiceSpeaker.getInstance().speakExpressNotOrder();
                break;
            case "02":
                VoiceSpeaker.getInstance().speakOrderProductNotConfirm();
                break;
            case "03":
                OrderErrorMessage message = new OrderErrorMessage();
                JSONArray errorOrder = object.optJSONArray("errorOrderList");
                message.list = new ArrayList<>(errorOrder.length());
                for (int i = 0; i < errorOrder.length(); i++) {
                    JSONObject obj = errorOrder.optJSONObject(i);
                    OrderErrorMessage.OrderErrorModel model = new OrderErrorMessage.OrderErrorModel();
                    model.setOrderNo(obj.optString("orderNo"));
                    model.setErrorType(obj.optString("errorType"));
                    message.list.add(model);
                }

                EventBus.getDefault().post(message);
                break;
        }
    }


    public void insertOrderNo(String orderNo) {
        insertOrderNo(orderNo, null);
    }

    /**
     * When no activity is in the foreground, the main activity is brought forward first and the
     * enqueue waits 2500 ms on the handler thread. Otherwise the order is queued and the query
     * started at once, which is also what happens if the handler has already been torn down.
     */
    public void insertOrderNo(final String orderNo, final String mqttId) {// 追加/初始化 查询订单号
        Log.i("追加查询订单号：" + orderNo + " mqttId:" + mqttId + " 待查询数量：" + orderNoList.size() + " 任何正在执行中：" + doTask);

        if (handler != null && ActivityManager.getInstance().getCurrentActivity() == null) {// 当前在后台了
            BaseMainActivity.toThere(CustomApplicaiton.applicaiton, 0);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    addOrderToList(orderNo, mqttId);
                    exetureQuery();
                }
            }, 2500);
        } else {
            addOrderToList(orderNo, mqttId);
            exetureQuery();
        }
    }

    /**
     * Queues several orders without an mqtt id and starts one query run; an empty collection does
     * nothing.
     */
    public void insertOrderNos(Collection<String> orderNoList) {
        if (!orderNoList.isEmpty()) {
            for (String orderNo : orderNoList) {
                addOrderToList(orderNo, "");
            }
            exetureQuery();
        }
    }

    /**
     * Creates an entry for an unseen order or merges the ids into the existing one, so repeated
     * pushes for one order cause a single query. Empty order numbers are ignored.
     */
    private synchronized void addOrderToList(String orderNo, List<String> mqttIds) {
        if (TextUtils.isEmpty(orderNo)) return;
        MqttOrderModel m = getMqttOrderModel(orderNo);
        if (m == null) {
            m = new MqttOrderModel(orderNo, mqttIds);
            orderNoList.add(m);
        } else if (mqttIds != null && !mqttIds.isEmpty()) {
            m.mqttIdList.addAll(mqttIds);
        }
    }

    private synchronized void addOrderToList(String orderNo, String mqttId) {
        if (TextUtils.isEmpty(orderNo)) return;
        MqttOrderModel m = getMqttOrderModel(orderNo);
        if (m == null) {
            m = new MqttOrderModel(orderNo, mqttId);
            orderNoList.add(m);
        } else if (!TextUtils.isEmpty(mqttId)) {
            m.mqttIdList.add(mqttId);
        }
    }

    /**
     * Linear search by order number; an exception during iteration is logged and treated as not
     * found.
     */
    private MqttOrderModel getMqttOrderModel(String orderNo) {
        try {
            for (MqttOrderModel m : orderNoList) {
                if (m.orderNo.equals(orderNo)) {
                    return m;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Starts the query for the queue head unless one is already running, and schedules the
     * wait-pay check instead when the queue is empty. A running query blocks new ones for 45
     * seconds, after which its entry is dropped and the next starts. For example, a query begun at
     * t=0 blocks a call at t=30 s, while a call at t=50 s removes it and queries the new head.
     */
    private synchronized void exetureQuery() {
        if (orderNoList.isEmpty()) {
            sendWaitPayMsg();
            return;
        }

        if (doTask) {
            if (System.currentTimeMillis() - startTime > 45000) {// 查询结束过去45长时间无结果，下一个
            } else {
                return;
            }
            removeFirst();
            doTask = false;
        }

        doTask = true;

        try {
            curOrderNo = orderNoList.get(0);
        } catch (Exception e) {
            curOrderNo = null;
            e.printStackTrace();
        }

        // No head here means the queue emptied meanwhile; next() then ends on the empty-queue
        // path.
        if (curOrderNo == null) {
            next();
            return;
        }

        startTime = System.currentTimeMillis();
        // Captured so the callback works on the entry it queried, even after the field has moved
        // on following a timeout.
        final MqttOrderModel query = curOrderNo;
        DataManager.getInstance().getOrderInfo(null, curOrderNo.orderNo, 1, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> result) {
                MqttOrderModel curOrderNo = query;
                if (result.success) {
                    Log.i("订单信息获取成功：" + curOrderNo);
                    OrderModel obj = result.obj;
                    // Only when both config flags hold are the order's collected mqtt ids passed
                    // to mqttUpdateMsgState.
                    if (LMAppConfig.MQTT_MAKEUP && LMAppConfig.isPhonePosProject()) {
                        DataManager.getInstance().mqttUpdateMsgState(curOrderNo.mqttIdList, null);
                    }
                    if (onOrderListener != null) {
                        if (listenerOrderId != null && curOrderNo.orderNo.equals(listenerOrderId)) {
                            onOrderListener.onOrderInfo(obj);
                        }
                    }
                    OrderStatusMessage message = new OrderStatusMessage(obj);
                    EventBus.getDefault().post(message);
                } else {
                    Log.e("订单信息获取失败：" + curOrderNo + " " + result.msg);
                    // Order numbers are stored as longs; a non-numeric value throws and is only
                    // logged. Result code 300006 deletes any stored error record for the order.
                    // Any other failure saves one, which makeupErrorOrderInfo later queues again.
                    try {
                        if (curOrderNo.orderNo != null && curOrderNo.orderNo.length() > 2) {
                            if ("300006".equals(result.code)) {
                                SqliteProductManager.getInstance().deleteErrorInfoById(Long.parseLong(curOrderNo.orderNo));
                            } else {
                                ErrorOrderInfoModel m = new ErrorOrderInfoModel();
                                m.setOrderNo(Long.parseLong(curOrderNo.orderNo));
                                SqliteProductManager.getInstance().saveOrUpdateErrorOrderInfo(m);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                synchronized (OrderManager.this) {
                    // A response for an order already dropped by the timeout leaves the queue alone.
                    if (OrderManager.this.curOrderNo != curOrderNo) {
                        return;
                    }
                    // Marks the query finished before next() removes this entry and starts the
                    // following one.
                    startTime = 0;

                    next();
                }
            }
        });
    }

    private void removeFirst() {
        try {
            orderNoList.remove(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the head, clears the in-flight flag and tries the next entry straight away, so the
     * queue drains one request after another.
     */
    private synchronized void next() {
        removeFirst();
        doTask = false;
        Log.i("执行下一个订单查询，剩余查询数量：" + orderNoList.size());
        exetureQuery();
    }

    /*****************************************************************************************
     *
     *                                       定时轮询
     *
     ***************************************************************************************/
    private static final int MSG_SYNC_WAIT_PAY = 1;
    private static final int MSG_SYNC_NO_ORDER = 2;
    private static final int MSG_REFUND_ORDER_CONFIRM = 3;
    private static final int MSG_ERROR_MAKEUP_ORDER_INFO = 4;

    /**
     * Delays in milliseconds: 3 minutes for the wait-pay check and 1 minute for the no-order
     * check.
     */
    private static final long TIME_UPDATE_SPACE_WAIT_PAY = 3 * 60 * 1000;
    private static final long TIME_UPDATE_SPACE_SYNC_NO_ORDER = 60 * 1000;
    private Handler handler;
    HandlerThread handlerThread;

    private boolean enableSync;

    /**
     * Each send method schedules its message only if none is pending, so repeated calls never
     * stack timers; after teardown the null handler makes them do nothing.
     */
    public synchronized void sendWaitPayMsg() {
        if (handler != null) {
            if (!handler.hasMessages(MSG_SYNC_WAIT_PAY)) {
                handler.sendEmptyMessageDelayed(MSG_SYNC_WAIT_PAY, TIME_UPDATE_SPACE_WAIT_PAY);
            }
        }
    }

    public synchronized void sendNoOrderMsg() {
        if (handler != null) {
            if (!handler.hasMessages(MSG_SYNC_NO_ORDER)) {
                handler.sendEmptyMessageDelayed(MSG_SYNC_NO_ORDER, TIME_UPDATE_SPACE_SYNC_NO_ORDER);
            }
        }
    }

    public synchronized void sendRefundConfirmMsg() {
        if (handler != null) {
            if (!handler.hasMessages(MSG_REFUND_ORDER_CONFIRM)) {
                handler.sendEmptyMessageDelayed(MSG_REFUND_ORDER_CONFIRM, 30 * 1000);
            }
        }
    }

    public synchronized void sendErrorMakeupMsg() {
        if (handler != null) {
            if (!handler.hasMessages(MSG_ERROR_MAKEUP_ORDER_INFO)) {
                handler.sendEmptyMessageDelayed(MSG_ERROR_MAKEUP_ORDER_INFO, 20 * 1000);
            }
        }
    }

    /**
     * Enabling schedules all four periodic checks. Disabling stops and discards the handler
     * thread, clears the singleton and empties the queue. This instance cannot restart its timers
     * afterwards, so callers must obtain a new one through getInstance.
     */
    public void setEnableSync(boolean enableSync) {
        if (this.enableSync == enableSync) {
            return;
        }

        this.enableSync = enableSync;
        if (enableSync) {
            sendWaitPayMsg();
            sendNoOrderMsg();
            sendRefundConfirmMsg();
            sendErrorMakeupMsg();
        } else {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }

            if (handlerThread != null) {
                handlerThread.quitSafely();
            }
            handlerThread = null;
            handler = null;
            instance = null;
            orderNoList.clear();
        }
    }

    /**
     * Only logs; the message is scheduled again whenever exetureQuery finds the queue empty.
     */
    @Deprecated
    public void syncWaitPayOrder() {
        Log.i("  syncWaitPayOrder return  ");
    }

    private void syncNoOrder() {
        if(LMAppConfig.IS_PAD){

        }
    }

    /**
     * Announces refund confirmations pending in the local database and repeats every 30 seconds
     * while any remain. Once none are found the cycle stops until sendRefundConfirmMsg is called
     * again. Skipped on pad builds or when sync is disabled.
     */
    private void refundOrderConfirm() {
        if (LMAppConfig.IS_PAD) {
            return;
        }
        if (!enableSync) return;
        long[] orderNoList = SqliteProductManager.getInstance().getRefundOrderConfirmIds();
        if (orderNoList != null && orderNoList.length > 0) {
            VoiceSpeaker.getInstance().speakRefundConfirmOrder();
            sendRefundConfirmMsg();
        }
    }

    /**
     * Every 20 seconds, first restarts the query run, which also drops a query stuck past 45
     * seconds. It then queues the ids of stored error orders so failed lookups are retried, and
     * reschedules itself.
     */
    private void makeupErrorOrderInfo() {
        if(LMAppConfig.IS_PAD){
            return;
        }
        if (!enableSync) return;
        List<ErrorOrderInfoModel> models = SqliteProductManager.getInstance().getErrorOrderInfoList();
        Log.i("开始同步异常订单 启用同步：" + enableSync + " 剩余待数量：" + orderNoList.size());
        exetureQuery();
        if (models != null && models.size() > 0) {
            List<String> temp = new ArrayList<>(models.size());
            for (ErrorOrderInfoModel m : models) {
                temp.add("" + m.getId());
            }
            Log.i("异常订单：" + temp.size() + " 待同步 " + temp.toString());
            insertOrderNos(temp);
        }
        sendErrorMakeupMsg();
    }

    public interface OnOrderListener {
        void onOrderInfo(OrderModel orderModel);
    }

    public void setListenerOrderId(String listenerOrderId) {
        this.listenerOrderId = listenerOrderId;
    }

    public void setOnOrderListener(OnOrderListener onOrderListener) {
        this.onOrderListener = onOrderListener;
    }
}
