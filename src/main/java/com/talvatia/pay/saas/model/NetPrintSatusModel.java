/*
 * Wraps network ticket printers taken from the SSDeviceManager singleton in row models for a
 * printer status list. getNetPrintList wraps the filtered list, and getNetTicketPrintStatus wraps
 * the single local printer.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络打印机状态列表的一行
 */
public class NetPrintSatusModel {
    public NetworkTicketPrint networkTicketPrint;
    /**
     * Each factory call builds new wrappers, so this starts false and the caller must set it on
     * the first row of each group.
     */
    public boolean isShowTitle;//分组的第一行显示标题

    public NetPrintSatusModel(NetworkTicketPrint networkTicketPrint) {
        this.networkTicketPrint = networkTicketPrint;
    }

    /**
     * 网络打印机列表, type 见 SSDeviceManager.getNetTicketActions: 1 有设备信息的，2 台前，3 后厨
     */
    public static List<NetPrintSatusModel> getNetPrintList(int type) {
        List<NetPrintSatusModel> list = new ArrayList<>();
        // The manager is queried on every call, so the list reflects the printers at that moment
        // and is never cached here.
        for (NetworkTicketPrint print : SSDeviceManager.getInstance().getNetTicketActions(type)) {
            list.add(new NetPrintSatusModel(print));
        }
        return list;
    }

    /**
     * 本机网口小票机, 未初始化时为 null
     */
    public static NetPrintSatusModel getNetTicketPrintStatus() {
        NetworkTicketPrint print = SSDeviceManager.getInstance().getNetworkTicketPrint();
        return print == null ? null : new NetPrintSatusModel(print);
    }
}
