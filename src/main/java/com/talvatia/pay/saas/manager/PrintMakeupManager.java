/*
 * Resends saved tickets that still need printing to network printers, working on its own
 * HandlerThread. setEnableSync(true) schedules the first pass 20 s later. Each pass reads every
 * saved ticket from the local database, queues the ones whose needPrint() is true on the net
 * ticket task, then schedules the next pass, so passes are spaced 20 s after each other ends.
 * Disabling drops the pending message, and a pass already dispatched stops the chain through its
 * enableSync check.
 */
package com.talvatia.pay.saas.manager;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.NetTicketBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.saas.model.DBTicketModel;

import java.util.List;

/**
 * 网络打印补打：登录后定时把本地保存的打印失败小票重新发给对应的网络打印机
 */
public class PrintMakeupManager {

    /**
     * 补打间隔 单位毫秒
     */
    private static final long TIME_MAKEUP_SPACE = 20 * 1000;
    private static final int MSG_MAKEUP_PRINT = 1;
    private static PrintMakeupManager instance;

    private final Handler handler;
    private boolean enableSync;

    public static synchronized PrintMakeupManager getInstance() {
        if (instance == null) {
            instance = new PrintMakeupManager();
        }
        return instance;
    }

    private PrintMakeupManager() {
        // Started once in the constructor; every pass, including the database read, runs on this
        // thread rather than on the main thread.
        HandlerThread handlerThread = new HandlerThread("printMakeup");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == MSG_MAKEUP_PRINT) {
                    startMakeup();
                }
                return false;
            }
        });
    }

    /**
     * 登录时开启，登出时关闭
     */
    public void setEnableSync(boolean enableSync) {
        this.enableSync = enableSync;
        // Removing first stops repeated calls from stacking up several 20 s chains.
        handler.removeMessages(MSG_MAKEUP_PRINT);
        if (enableSync) {
            handler.sendEmptyMessageDelayed(MSG_MAKEUP_PRINT, TIME_MAKEUP_SPACE);
        }
    }

    private void startMakeup() {
        // Returns without rescheduling, which ends the chain until setEnableSync(true) is called
        // again.
        if (!enableSync) {
            return;
        }
        try {
            List<DBTicketModel> list = SqliteProductManager.getInstance().findDBTicketList();
            for (DBTicketModel model : list) {
                if (!model.needPrint()) {
                    continue;
                }
                XLog.i("网络打印补打：" + model.toString());
                TicketPrintBean bean = new TicketPrintBean();
                bean.setDbTicketModel(model);
                // Both the print id and the NetTicketBean key use the ticket uuid.
                bean.printId = model.getTicketUuid();
                SSDeviceManager.getInstance().getNetTicketTask().execute(new NetTicketBean(model.getTicketUuid(), bean));
            }
        } catch (Exception e) {
            // A failure anywhere in the pass is only printed; the next pass is still scheduled
            // below.
            e.printStackTrace();
        }
        handler.sendEmptyMessageDelayed(MSG_MAKEUP_PRINT, TIME_MAKEUP_SPACE);
    }
}
