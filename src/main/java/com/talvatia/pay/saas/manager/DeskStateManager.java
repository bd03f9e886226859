/*
 * Runs a periodic refresh of all desk states on its own background HandlerThread. refreshAllDesk
 * requests the states from DataManager. On success it recomputes the occupied-desk count, total
 * order amount and unconfirmed-order count from SqliteProductManager, records the time, and posts
 * UPDATE_DESK; for a desk set through setListenerDeskInfo it also posts UPDATE_DESK_INFO with that
 * desk's fresh record. The response callback then queues MSG_UPDATE_ALL_DESK, whose handler calls
 * refreshAllDesk again a minute later, forming a loop. exit stops the thread and clears the
 * singleton, so the next getInstance starts a new one. Customer service calls are kept separately
 * in an ordered map keyed by table.
 */
package com.talvatia.pay.saas.manager;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.message.BooleanMessage;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.NotifyDeskModel;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 桌台状态管理
 */
public class DeskStateManager {
    private static DeskStateManager instance;
    private static final String TAG = "DeskStateManager";
    /**
     * 60000 ms between automatic refreshes.
     */
    private static final long REFRESH_ALL_DESK = 1000 * 60;
    /**
     * 5000 ms window used by isCanRefresh.
     */
    private static final long REFRES_DESK_TIME = 1000 * 5;
    /**
     * Blocks only automatic refreshes; a call with showDialog true still runs.
     */
    private boolean isStop = false;
    /**
     * Null after exit, so each use checks for null.
     */
    private Handler handler;
    public static final int MSG_UPDATE_ALL_DESK = 1;
    public static final int MSG_UPDATE_CALC_DESK = 2;
    private boolean enableSync = false;
    private DeskInfoModel listenerDeskInfo;
    private OnDeskCalcListener onDeskCalcListener;
    /**
     * Time of the last successful refresh; 0 until one succeeds.
     */
    private long refreskDeskTime = 0;
    private long count = 0;
    private long amt = 0;
    private long noConfirmCount = 0;

    /**
     * Keeps insertion order. A repeated table id replaces the stored notice but keeps that table's
     * original position.
     */
    private Map<String, NotifyDeskModel> notifyMap = new LinkedHashMap<>();

    private DeskStateManager() {
        XLog.d("DeskStateManager create");
        HandlerThread handlerThread = new HandlerThread("deskState");
        handlerThread.start();
        // Runs on the deskState thread; returning false lets the Handler's own handleMessage run
        // too.
        handler = new Handler(handlerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == MSG_UPDATE_ALL_DESK) {
                    // false means no dialog, so isStop is honoured here.
                    refreshAllDesk(false);
                }
                return false;
            }
        });

    }


    public static synchronized DeskStateManager getInstance() {
        if (instance == null) {
            instance = new DeskStateManager();
        }

        return instance;
    }

    public long getCount() {
        return count;
    }

    public long getAmt() {
        return amt;
    }

    public long getNoConfirmCount() {
        return noConfirmCount;
    }

    public void waitRefreshAllDesk() {
        if (handler == null) {
            return;
        }
        // Keeps at most one refresh pending. Repeated calls neither stack messages nor push the
        // pending one later.
        if (!handler.hasMessages(MSG_UPDATE_ALL_DESK)) {
            handler.sendEmptyMessageDelayed(MSG_UPDATE_ALL_DESK, REFRESH_ALL_DESK);
        }
    }

    /**
     * Resets the three totals, then counts each desk whose state is not "00" and sums their order
     * amounts. For example, states "00", "01" and "02" with amounts 500, 1500 and 2300 give count
     * 2 and amt 3800. Each desk's state must be non-null.
     */
    public void calcDeskList() {
        amt = 0;
        noConfirmCount = 0;
        count = 0;
        for (DeskInfoModel deskInfoModel : SqliteProductManager.getInstance().findDeskInfoList()) {
            // "00" 为空闲桌台，不计入
            if (deskInfoModel.getTableState().equals("00")) {
                continue;
            }
            count++;
            amt += deskInfoModel.getOrderAmt();

        }
        // The unconfirmed count is the length of the returned array, not a sum.
        noConfirmCount = SqliteProductManager.getInstance().findOrderCountByDishConfirm().length;
        Log.d(TAG, "未确认商品订单的订单数" + noConfirmCount);

    }

    /**
     * 刷新全部桌台
     */
    public void refreshAllDesk(final boolean showDialog) {
        // Drops the pending timer, so this call restarts the one-minute cycle when its response
        // arrives.
        if (handler != null && handler.hasMessages(MSG_UPDATE_ALL_DESK)) {
            handler.removeMessages(MSG_UPDATE_ALL_DESK);
        }
        // While logged out no request is made; it only checks again a minute later.
        if (!LoginCtrl.getInstance().isLogin()) {
            waitRefreshAllDesk();
            return;
        }
        Log.d(TAG, "自动更新全部桌台状态");
        if (showDialog) {
            ActivityManager.getInstance().showDialog();
        } else {
            // Returns without rescheduling, and the pending message was removed above, so the
            // automatic cycle stops until refreshAllDesk is called again.
            if (isStop) {
                XLog.d("桌台停止自动更新全部桌台状态");
                return;
            }

        }
        DataManager.getInstance().saasDeskState(new OnDataListener() {
            @Override
            public void callBack(HttpStatus o) {
                if (showDialog) {
                    ActivityManager.getInstance().dismissDialog();
                }
                // A failure refreshes nothing and shows an error only for dialog-driven calls.
                if (o.success) {
                    calcDeskList();
                    refreskDeskTime = System.currentTimeMillis();
                    EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK,true));
                    if (listenerDeskInfo != null) {
                        // The desk is looked up again by terminal id so listeners get the freshly
                        // stored record.
                        DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(listenerDeskInfo.getTermId());
                        EventBus.getDefault().post(new ModelMessage<>(MessageType.UPDATE_DESK_INFO,deskInfoModel));
                    }

                } else if (showDialog) {
                    ActivityManager.getInstance().handleHttpError(o);
                }
                // Reschedules after success and failure alike.
                waitRefreshAllDesk();
            }
        });

    }

    public void setStop(boolean stop) {
        isStop = stop;
    }

    /**
     * True only when the last successful refresh is under 5 s old. If the refresh happened at t, a
     * call at t+3000 gives true and a call at t+6000 gives false; before any success the result is
     * false.
     */
    public boolean isCanRefresh() {
        long lastTime = System.currentTimeMillis() - refreskDeskTime;
        return lastTime < REFRES_DESK_TIME;
    }


    public void setListenerDeskInfo(DeskInfoModel listenerDeskInfo) {
        this.listenerDeskInfo = listenerDeskInfo;
    }

    public void setOnDeskCalcListener(OnDeskCalcListener onDeskCalcListener) {
        this.onDeskCalcListener = onDeskCalcListener;
    }

    /**
     * Quits the background looper and forgets the singleton. A later getInstance builds a new
     * manager with a new thread, an empty notifyMap and zero totals, while waitRefreshAllDesk on
     * this object does nothing.
     */
    public void exit() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.getLooper().quit();
        }
        handler = null;
        instance = null;
    }

    /**
     * 顾客通知
     */
    public void applyDeskNotify(NotifyDeskModel notifyDeskModel){
        if (notifyDeskModel==null){
            return;
        }
        try {
            // A later call for the same table overwrites the earlier notice; exceptions are
            // printed and swallowed.
            notifyMap.put(notifyDeskModel.getTableTalvatiaId(),notifyDeskModel);
            EventBusHelp.post(TAG + " 发送桌台通知顾客请求服务 ", new BaseMessage(MessageType.SMALL_ORDER_CALL));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public Map<String, NotifyDeskModel> getNotifyMap() {
        // Returns the live map, not a copy, so changes made by callers affect this manager.
        return notifyMap;
    }

    public interface OnDeskCalcListener {
        void onDeskCalcDone();

    }


}
