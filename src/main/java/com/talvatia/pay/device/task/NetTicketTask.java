/*
 * Dispatches queued network receipt jobs to NetworkTicketPrint devices on the caller's thread
 * rather than the executor. startTask pops a job and sends it to every configured printer when it
 * has no printId, or to the printer registered under its printId, then recurses until the queue is
 * empty. Jobs for printers sharing a host are routed to the first usable printer registered for
 * that host. The class is also each printer's callback, turning their results into listener
 * messages.
 */
package com.talvatia.pay.device.task;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.bean.NetTicketBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.DeviceError;
import com.talvatia.pay.device.listener.OnActionCallback;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.device.utils.Log;

import java.util.LinkedHashMap;

public class NetTicketTask extends BaseTask<NetTicketBean, NetworkTicketPrint> implements OnActionCallback {

    public static final String TAG = "NetTicketTask";
    /**
     * Set through setNetworkTicketPrintMaps and may be null, in which case jobs with a printId are
     * ignored.
     */
    LinkedHashMap<String, NetworkTicketPrint> networkTicketPrintMaps;//key printId
    /**
     * Rebuilt by reloadHostList from the usable printers in networkTicketPrintMaps.
     */
    LinkedHashMap<String, NetworkTicketPrint> hostTicketPrintMaps = new LinkedHashMap<>(10);//key host

    public NetTicketTask() {
        super();

    }

    public NetTicketTask(int count) {
        super(count);
    }

    /**
     * Separate codes distinguish no printers configured from none currently usable.
     */
    @Override
    public boolean canDoTask(boolean shouldShowMsg) {
        if (actions.isEmpty()) {
            if (shouldShowMsg) {
                notifyMsg(2, "网络打印机未初始化");
            }
            return false;
        }
        if (!isCanTask()) {
            if (shouldShowMsg) {
                notifyMsg(3, "网络打印机连接异常，暂时无法打印");
            }
            return false;
        }
        return true;
    }

    @Override
    public boolean isCanTask() {
        return super.isCanTask();

    }

    /**
     * The job is removed before canDoTask is checked, so a refused job is dropped, not kept, and
     * the recursion moves on; each refused job sends its own message. Recursion depth grows with
     * the number of queued jobs.
     */
    @Override
    protected void startTask() {
        if (beanList.isEmpty()) {
            XLog.i("  startTask  1111  ");
            return;
        }
        NetTicketBean ticketBean = null;
        // If another thread empties the queue first, get throws, ticketBean stays null and the
        // pass ends.
        try {
            ticketBean = beanList.get(0);
            beanList.remove(0);
        } catch (Exception e) {

        }

        if (ticketBean == null) {
            XLog.i("NetTicketTask  ticketBean == null  ");
            return;
        }

        if (!canDoTask(true)) {
            startTask();
            XLog.i("  startTask  Exception 3333 startTask  ");
            return;
        }
        // An unknown printId yields a null printer, which doPrints reports as a setting error.
        if (ticketBean.printId == null) {
            for (NetworkTicketPrint networkTicketPrint : actions) {
                doPrints(networkTicketPrint, ticketBean);
            }
        } else if (networkTicketPrintMaps != null) {
            doPrints(networkTicketPrintMaps.get(ticketBean.printId), ticketBean);
        }

        startTask();

    }


    /**
     * A missing or unusable printer gives an ERROR_SETTING message with its name and host, or a
     * default name and placeholder host when either is absent.
     */
    private void doPrints(NetworkTicketPrint networkTicketPrint, NetTicketBean ticketBean) {
        Log.i(TAG, "发起网络打印操作");
        if (networkTicketPrint == null || !networkTicketPrint.isCanTask()) {
            String name = "网络";
            String host = null;
            if (networkTicketPrint != null) {
                name = networkTicketPrint.getName();
                host = networkTicketPrint.getHost();
            }
            String text = name + "打印机的IP不可用（当前IP：" + (TextUtils.isEmpty(host) ? "无" : host) + "）";
            XLog.i(TAG + text);
            notifyMsg(DeviceError.ERROR_SETTING, text);
            return;
        }
        //相同ip 合并打印
        NetworkTicketPrint ticketPrint = hostTicketPrintMaps.get(networkTicketPrint.getHost());
        // A host absent from the map triggers one rebuild and retry; if it is still absent the job
        // is skipped for this printer with no message.
        if (ticketPrint == null) {
            reloadHostList();
            ticketPrint = hostTicketPrintMaps.get(networkTicketPrint.getHost());
        }
        if (ticketPrint != null) {
            // Each item is stamped with the job's printId, null for a broadcast job, before all
            // items go to the host's printer.
            for (TicketPrintBean bean : ticketBean.beans.values()) {
                bean.printId = ticketBean.printId;
            }
            ticketPrint.startTask(ticketBean.beans.values());
        }
    }

    /**
     * Left empty because the overridden startTask never calls doTask.
     */
    @Override
    protected void doTask(NetTicketBean bean) throws DeviceException {

    }


    public void setNetworkTicketPrintMaps(LinkedHashMap<String, NetworkTicketPrint> networkTicketPrintMaps) {
        this.networkTicketPrintMaps = networkTicketPrintMaps;
        refreshUseAction();
    }


    /**
     * Rebuilds actions from the map, skipping null entries and registering this task as each
     * printer's callback; call it again after the map's contents change.
     */
    public void refreshUseAction() {
        actions.clear();
        if (networkTicketPrintMaps != null) {
            for (NetworkTicketPrint ticketPrint : networkTicketPrintMaps.values()) {
                if (ticketPrint == null) {
                    continue;
                }
                actions.add(ticketPrint);
                ticketPrint.setActionCallback(this);
            }
        }
        // The host map includes only printers that are usable at this moment. A printer that
        // becomes usable later is added when the host map is next rebuilt.
        reloadHostList();
    }

    /**
     * Per host, the first usable printer in the map's insertion order wins; later printers with
     * the same host get no entry.
     */
    public void reloadHostList() {
        hostTicketPrintMaps.clear();
        if (networkTicketPrintMaps != null) {
            for (NetworkTicketPrint ticketPrint : networkTicketPrintMaps.values()) {
                if (ticketPrint == null || !ticketPrint.isCanTask()) {
                    continue;
                }
                if (!hostTicketPrintMaps.containsKey(ticketPrint.getHost())) {
                    hostTicketPrintMaps.put(ticketPrint.getHost(), ticketPrint);
                }
            }
        }
    }

    /**
     * An open result maps to SUCCESS or ERROR_OPEN_DEVICE, while action results pass the printer's
     * own code through; no-paper reports are ignored.
     */
    @Override
    public void onOpenResult(boolean isSuccess, String msg) {
        notifyMsg(isSuccess ? DeviceError.SUCCESS : DeviceError.ERROR_OPEN_DEVICE, msg);
    }

    @Override
    public void onActionResult(int ret, String msg) {
        notifyMsg(ret, msg);
    }

    @Override
    public void onActionNopaper(boolean isSuccess, TicketPrintBean bean) {

    }

}
