/*
 * Reports ticket-printer configuration from the device manager and persisted preferences. It
 * provides a two-entry list for the settings screen (the network host or a prompt, plus a
 * Bluetooth entry), a count of configured printers, and a persisted can-use flag.
 */
package com.talvatia.pay.device.help;

import android.text.TextUtils;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.SaveBleModel;
import com.talvatia.pay.device.ble.BleManager;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.device.utils.DeviceSharePrefUtil;
import com.talvatia.pay.saas.config.item.TitleCustomItem;

import java.util.ArrayList;
import java.util.List;

public class TicketPrintHelps {

    private static final String TAG = "TicketPrintHelps";
    private static final String SP_KEY_TICKET_IN_CAN_USE = "SP_KEY_TICKET_IN_CAN_USE";

    //小票打印机
    public static List<TitleCustomItem> getTicketPrintDatas() {
        List<TitleCustomItem> data = new ArrayList<>();

        // 1.2.1 网络打印机
        NetworkTicketPrint networkTicketPrint = SSDeviceManager.getInstance().getNetworkTicketPrint();
        TitleCustomItem titleCustomItem_net = new TitleCustomItem("网络小票打印机", "005001_net");
        // A missing network printer is treated as an empty host, so the entry shows the
        // add-printer prompt.
        String host = networkTicketPrint != null ? networkTicketPrint.getHost() : "";
        if (TextUtils.isEmpty(host)) {
            titleCustomItem_net.itemValue = "请添加网络打印机";
        } else {
            titleCustomItem_net.itemValue = host;
        }
        data.add(titleCustomItem_net);

        // 1.2.2蓝牙打印机
        TitleCustomItem titleCustomItem_bt = new TitleCustomItem("蓝牙小票打印机", "005001_ble");
        // The Bluetooth entry's value is always left empty here.
        titleCustomItem_bt.itemValue = "";
        data.add(titleCustomItem_bt);

        return data;
    }

    // 已配置的网络与蓝牙小票打印机数量
    public static int getTicketPrintCanUseNum() {
        NetworkTicketPrint networkTicketPrint = SSDeviceManager.getInstance().getNetworkTicketPrint();
        String host = networkTicketPrint != null ? networkTicketPrint.getHost() : "";
        // The result ranges from 0 to 2: one for a non-empty network host, and one for a saved
        // Bluetooth model with a non-empty MAC. For example, a host set with no saved model gives
        // 1.
        int canUseNum = 0;
        if (!TextUtils.isEmpty(host)) {
            canUseNum += 1;
        }
        Object saveBleModel = DeviceSharePrefUtil.getObject(BleManager.KEY_BLE_PRINT_MAC);
        // This assumes the stored object is a SaveBleModel, and the cast fails on any other type.
        if (saveBleModel != null && !TextUtils.isEmpty(((SaveBleModel) saveBleModel).getMacAddress())) {
            canUseNum += 1;
        }
        return canUseNum;
    }

    // 设备状态
    public static boolean isTicketInCanUse() {
        // Starts as false so that a read that throws reports false. An absent key yields the
        // stored default of true.
        boolean inCanUse = false;
        try {
            inCanUse = DeviceSharePrefUtil.get(SP_KEY_TICKET_IN_CAN_USE, true);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return inCanUse;
    }

    /**
     * Persists the flag that isTicketInCanUse reads back.
     */
    public static void setTicketInCanUse(boolean isCanuse) {
        DeviceSharePrefUtil.put(SP_KEY_TICKET_IN_CAN_USE, isCanuse);
    }


}
