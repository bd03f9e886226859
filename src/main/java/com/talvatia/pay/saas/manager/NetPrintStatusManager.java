/*
 * Checks whether network receipt printers can be reached by opening a TCP connection to port 9100
 * on each host, and records each result by host in a concurrent map that getPrintCanUse reads.
 * Single checks (pingPrintIp) and full checks (startCheck) share one single-thread executor, so
 * they run one at a time in the order they were submitted. Timed checks run on a separate Timer
 * thread, so they can overlap with those and write the same map. Every listener callback is posted
 * to the main looper, and the listener field is read only when that runnable runs.
 */
package com.talvatia.pay.saas.manager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.saas.listener.OnNetPrintStatusListener;
import com.talvatia.pay.saas.listener.OnNetPrintStatusTimerListener;
import com.talvatia.pay.saas.model.NetPrintSatusModel;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络打印机连接状态：连接打印端口检测是否可用，按 IP 记录结果
 */
public class NetPrintStatusManager {

    private static final int PRINT_PORT = 9100;
    /**
     * Connect timeout in milliseconds; an unreachable host can hold a check for up to 2 s, so 5
     * dead printers can make a full pass last about 10 s.
     */
    private static final int CONNECT_TIMEOUT = 2000;
    private static NetPrintStatusManager instance;

    /**
     * A host that was never checked has no entry and reads as unusable; a later check overwrites
     * the earlier result.
     */
    private final Map<String, Boolean> canUseMap = new ConcurrentHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    private OnNetPrintStatusListener onNetPrintStatusListener;
    private OnNetPrintStatusTimerListener onNetPrintStatusTimerListener;
    private Timer timer;
    /**
     * Set only by checkAll, from the executor or timer thread; pingPrintIp does not change it.
     */
    private long startPingTime;

    public static synchronized NetPrintStatusManager getInstance() {
        if (instance == null) {
            instance = new NetPrintStatusManager();
        }
        return instance;
    }

    /**
     * 最近一次检测开始时间
     */
    public long getStartPingTime() {
        return startPingTime;
    }

    public boolean getPrintCanUse(String host) {
        // Boolean.TRUE.equals also covers a missing entry (null), so an unknown host gives false.
        return !TextUtils.isEmpty(host) && Boolean.TRUE.equals(canUseMap.get(host));
    }

    public boolean getPrintCanUse(NetworkTicketPrint ticketPrint) {
        return ticketPrint != null && getPrintCanUse(ticketPrint.getHost());
    }

    public void setOnNetPrintStatusListener(OnNetPrintStatusListener onNetPrintStatusListener) {
        this.onNetPrintStatusListener = onNetPrintStatusListener;
    }

    /**
     * Clears only the check listener; the timer listener is cleared by removeTimer.
     */
    public void removeOnCheckListener() {
        this.onNetPrintStatusListener = null;
    }

    public void setOnNetPrintStatusTimerListener(OnNetPrintStatusTimerListener onNetPrintStatusTimerListener) {
        this.onNetPrintStatusTimerListener = onNetPrintStatusTimerListener;
    }

    /**
     * 检测单台打印机，结果记录后可由 getPrintCanUse 读取
     */
    public void pingPrintIp(NetPrintSatusModel model) {
        if (model == null || model.networkTicketPrint == null) {
            return;
        }
        // The host is read on the calling thread before queuing, so a later change to the model
        // does not affect this check.
        final String host = model.networkTicketPrint.getHost();
        // Returns at once with no callback; the result shows up in canUseMap once ping finishes.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                ping(host);
            }
        });
    }

    /**
     * 检测某类网络打印机（SSDeviceManager.getNetTicketActions 的类型），进度和结果回调给监听
     */
    public void startCheck(final int type) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // With 3 printers and 1 unreachable, errorCount is 1 and success is false; with no
                // printers, errorCount is 0 and the check counts as a success.
                final int errorCount = checkAll(type, true);
                final boolean success = errorCount == 0;
                final String msg = success ? "网络打印机连接正常" : errorCount + "台网络打印机无法连接";
                // Posted after all the start and progress posts on the same handler, so the
                // listener receives start, then progress, then end.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (onNetPrintStatusListener != null) {
                            onNetPrintStatusListener.onNetPrintCheckEnd(success, msg);
                        }
                    }
                });
            }
        });
    }

    /**
     * 定时检测，每次结束回调不可用的打印机数量
     */
    public void startCheckWithTimerTask(long period, final int type) {
        // removeTimer also nulls the timer listener, so call setOnNetPrintStatusTimerListener
        // after this method or the listener is lost.
        removeTimer();
        timer = new Timer();
        // The first run starts at once and later runs follow every period ms on the timer thread,
        // so a pass longer than the period delays the next one; period must be positive or
        // schedule throws.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                final int errorCount = checkAll(type, false);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (onNetPrintStatusTimerListener != null) {
                            onNetPrintStatusTimerListener.onNetPrintCheckEnd(errorCount);
                        }
                    }
                });
            }
        }, 0, period);
    }

    public void removeTimer() {
        if (timer != null) {
            // Stops future runs; a pass that is already running still finishes and posts its
            // count.
            timer.cancel();
            timer = null;
        }
        onNetPrintStatusTimerListener = null;
    }

    private int checkAll(int type, boolean notifyProgress) {
        startPingTime = System.currentTimeMillis();
        // Copies the printers into a new list, so the long scan walks a fixed list.
        List<NetworkTicketPrint> prints = new ArrayList<>(SSDeviceManager.getInstance().getNetTicketActions(type));
        if (notifyProgress) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (onNetPrintStatusListener != null) {
                        onNetPrintStatusListener.onNetPrintCheckStart();
                    }
                }
            });
        }
        int errorCount = 0;
        for (int i = 0; i < prints.size(); i++) {
            final String host = prints.get(i).getHost();
            boolean canUse = ping(host);
            if (!canUse) {
                errorCount++;
            }
            if (notifyProgress) {
                // Computed in float so 3 printers give 33.3, 66.7, 100 rather than being
                // truncated; 4 printers give 25, 50, 75, 100.
                final float progress = (i + 1) * 100f / prints.size();
                final String msg = host + (canUse ? " 连接正常" : " 无法连接");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (onNetPrintStatusListener != null) {
                            onNetPrintStatusListener.onNetPrintCheckProgress(progress, "检测网络打印机", msg);
                        }
                    }
                });
            }
        }
        return errorCount;
    }

    private boolean ping(String host) {
        // An empty host is not stored in the map and counts as unusable.
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        boolean canUse;
        // try-with-resources closes the socket; only the connect is tested and no data is sent.
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, PRINT_PORT), CONNECT_TIMEOUT);
            canUse = true;
        } catch (Exception e) {
            canUse = false;
        }
        XLog.d("网络打印机 " + host + " 可用：" + canUse);
        canUseMap.put(host, canUse);
        return canUse;
    }
}
