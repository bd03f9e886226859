/*
 * Counts consecutive request failures and, on demand, probes the main and backup lines by
 * heartbeat to see which is reachable. Callers report failures through serverError, which answers
 * true once three have accumulated and no check is running. checkConnect then runs both heartbeats
 * on a new thread, clears the counter and the checking flag, and delivers both results on the main
 * thread. The counter and flag are guarded by the instance lock, except in init.
 */
package com.talvatia.pay.saas.http;

import android.os.Handler;
import android.os.Looper;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpManager;
import com.talvatia.pay.http.HttpMethod;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.LMAppConfig;

/**
 * 主备线路检测：网络请求连续失败时，分别请求主线路与备用线路的心跳，判断可用线路
 */
public class DoubleConnectManager {

    /**
     * 连续失败达到该次数后检测线路
     */
    private static final int SERVER_ERROR_MAX = 3;
    private static DoubleConnectManager instance;

    /**
     * Callbacks are posted to the main looper so listeners can touch the UI.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int serverErrorCount = 0;
    /**
     * True while a check thread runs; it is set and cleared under the instance lock, so a second
     * check starts only with force.
     */
    private boolean isChecking = false;

    public interface OnCheckConnectListener {
        /**
         * @param isNormalConnect 主线路是否可用
         * @param isHotConnect    备用线路是否可用
         */
        void onCheckConnect(boolean isNormalConnect, boolean isHotConnect);
    }

    public static synchronized DoubleConnectManager getInstance() {
        if (instance == null) {
            instance = new DoubleConnectManager();
        }
        return instance;
    }

    /**
     * Resets only the counter, and does so without taking the lock.
     */
    public void init() {
        serverErrorCount = 0;
    }

    /**
     * 记录一次连接失败，达到次数且未在检测中时返回 true
     */
    public synchronized boolean serverError(HttpStatus status) {
        // Example: the third call in a row returns true, and each further call keeps returning
        // true until a check starts or the counter is cleared. The status argument is not read.
        serverErrorCount++;
        return serverErrorCount >= SERVER_ERROR_MAX && !isChecking;
    }

    public synchronized void serverErrorClear() {
        serverErrorCount = 0;
    }

    public void setEnableXS(boolean enableXS) {
        LMAppConfig.setEnableXS(enableXS);
    }

    public void checkConnect(OnCheckConnectListener listener) {
        checkConnect(false, listener);
    }

    /**
     * 检测主备线路，结果在主线程回调
     *
     * @param force 为 true 时忽略正在进行的检测
     */
    public void checkConnect(boolean force, final OnCheckConnectListener listener) {
        // The test and the set happen in one lock, so two callers cannot both start a check; force
        // starts another thread even while one is running.
        synchronized (this) {
            if (isChecking && !force) {
                return;
            }
            isChecking = true;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The two heartbeats run one after the other on this thread, main line first.
                final boolean normal = heartBeat(LMAppConfig.getHearyBeat(false));
                final boolean hot = heartBeat(LMAppConfig.getHearyBeat(true));
                XLog.i("线路检测 主线路：" + normal + " 备用线路：" + hot);
                synchronized (DoubleConnectManager.this) {
                    isChecking = false;
                    serverErrorCount = 0;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onCheckConnect(normal, hot);
                        }
                    }
                });
            }
        }).start();
    }

    private boolean heartBeat(String url) {
        try {
            HttpStatus status = HttpManager.getInstance().reqSync(url, false, HttpMethod.POST_JSON, null, new HttpParams());
            return status.success;
        } catch (Exception e) {
            // Any exception from the request counts as that line being down.
            return false;
        }
    }
}
