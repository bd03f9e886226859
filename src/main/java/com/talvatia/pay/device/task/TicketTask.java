/*
 * Queues receipt print jobs and sends each one to built-in or USB receipt printers, and it can
 * also send jobs with no target to a network printer. execute first gives a job with no device
 * type to the manager's network printer when that printer accepts tasks, then passes the job to
 * the base class's execute. doTask sends the job to every local printer, or only to the printer
 * that matches the job's device type. setActions keeps printers in a map by connection type and
 * copies the map's values into the inherited actions list, which doTask, canDoTask and openCashBox
 * read. Listener callbacks are posted to the UI thread through the manager.
 */
package com.talvatia.pay.device.task;

import android.util.Log;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.NetTicketBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.listener.OnActionCallback;
import com.talvatia.pay.device.listener.OnPrintListener;
import com.talvatia.pay.device.ticket.AbstractTicketAction;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 打印 任务队列
 */
public class TicketTask extends BaseTask<TicketPrintBean, AbstractTicketAction> implements OnActionCallback {

    /**
     * Printers keyed by connection type, used for jobs that name a device type and copied into
     * actions by refreshUseAction. It stays null until setActions runs.
     */
    LinkedHashMap<DeviceConnectType, AbstractTicketAction> ticketActions;//内置

    public TicketTask() {
    }

    public TicketTask(int timeOut) {
        super(timeOut);
    }

    @Override
    public void execute(TicketPrintBean data) {
        // Locks on this task so that concurrent execute calls do the network hand-off and the
        // queuing one job at a time.
        synchronized (this) {
            Log.d(TicketTask.class.getSimpleName(), "execute:");
            boolean isNetWork = false;
            XLog.i("   调用网络打印机去打印  开始   ");
            // Only jobs with no device type go to the network printer. The network copy is extra,
            // not a replacement, because super.execute still runs below.
            if (data.deviceType == null && SSDeviceManager.getInstance().getNetworkTicketPrint() != null && SSDeviceManager.getInstance().getNetworkTicketPrint().isCanTask()) {
                //网络打印机  发送队列  及通知打印
                SSDeviceManager.getInstance().printNetTicket(new NetTicketBean(data));
                isNetWork = true;
            }
            XLog.i("   调用网络打印机去打印   isNetWork ： " + isNetWork);

            if (isNetWork) {
                if (!isCanTask()) {
                    Log.d(TicketTask.class.getSimpleName(), "isCanTask:" + isCanTask());
                    Log.d(TicketTask.class.getSimpleName(), "isNetWork:" + isNetWork);
                }
            }
            super.execute(data);
        }
    }

    @Override
    public boolean canDoTask(boolean showMsg) {
        Log.d(TicketTask.class.getSimpleName(), "canDoTask:isempty " + actions.isEmpty());
        // An empty printer list is the only case that refuses the task. A false isCanTask is only
        // logged, and true is still returned.
        if (actions.isEmpty()) {
            if (showMsg) {
                notifyMsg(false, "小票（内置/USB）打印机未初始化");
            }
            return false;
        }
        if (!isCanTask()) {
            XLog.i("isCanTask: false");
        }
        return true;
    }

    @Override
    protected void doTask(TicketPrintBean data) throws DeviceException {
        Log.d(TicketTask.class.getSimpleName(), "doTask:");
        // doPrints takes a list, so the single job is wrapped in a fixed one-element list.
        List tasks = Arrays.asList(data);

        XLog.d("发起小票（内置/USB）打印操作");

        if (data.deviceType == null) {
            XLog.d("    bean.deviceType  == null  " + actions);
            //通知所有的内置打印机打印
            for (AbstractTicketAction action : actions) {
                if (action != null) {
                    action.doPrints(tasks);
                }
            }

        } else {//指定设备类型
            XLog.d("发起小票（内置/USB）打印操作action not null");
            // Needs setActions to have been called. A device type with no registered printer
            // prints nothing and raises no error.
            AbstractTicketAction action = ticketActions.get(data.deviceType);
            if (action != null) {
                action.doPrints(tasks);
            }
        }

    }

    public void setActions(LinkedHashMap<DeviceConnectType, AbstractTicketAction> actions) {
        this.ticketActions = actions;
        refreshUseAction();
    }

    public void refreshUseAction() {
        // Clearing first keeps actions equal to the map's values in insertion order, with nothing
        // left over from an earlier call.
        actions.clear();

        for (AbstractTicketAction action : ticketActions.values()) {
            actions.add(action);
        }
    }

    /**
     * 开启钱箱
     */
    public void openCashBox() {
        for (AbstractTicketAction action : actions) {
            // Only built-in printers open the cash drawer; USB printers are skipped.
            if (action != null && action.getDeviceConnectType() == DeviceConnectType.IN_DEVICE) {
                action.openCashBox();
            }
        }
    }

    private OnPrintListener onPrintListener;

    @Override
    public void setOnPrintListener(OnPrintListener onPrintListener) {
        super.setOnPrintListener(onPrintListener);
        // Kept here as well as in the base class so that notifyMsg can reach it.
        this.onPrintListener = onPrintListener;
    }

    protected void notifyMsg(final boolean success, final String msg) {
        if (onPrintListener != null) {
            SSDeviceManager.getInstance().runUI(new Runnable() {
                @Override
                public void run() {
                    // Maps success to result code 0 and failure to 6.
                    onPrintListener.onPrintResult(success ? 0 : 6, msg);
                }
            });
        }
    }

    @Override
    public void onActionResult(int what, String msg) {
    }

    @Override
    public void onOpenResult(boolean success, String msg) {

    }

    @Override
    public void onActionNopaper(final boolean success, final TicketPrintBean bean) {
        // Out-of-paper events are passed on with the affected job, so the listener can tell which
        // ticket failed.
        notifyMsg(success, bean);
    }

    protected void notifyMsg(final boolean success, final TicketPrintBean bean) {
        if (onPrintListener != null) {
            SSDeviceManager.getInstance().runUI(new Runnable() {
                @Override
                public void run() {
                    onPrintListener.onPrintResult(success, bean);
                }
            });
        }
    }


}
