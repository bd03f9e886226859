/*
 * Builds and queries the settings list of title items. addNativeTitleItem appends an
 * external-device group with status strings for the ticket, label, scale, kitchen and table
 * printers, then makes sure the account and about groups exist. The lookup helpers find items by
 * key, and getConfigItem creates and appends a blank item when none matches.
 * refreshTicketPrintCanUseNum rewrites the ticket-printer count in place. isDeviceOn and
 * isDeviceAdded interpret the status strings written by this class.
 */
package com.talvatia.pay.device.help;

import android.text.TextUtils;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.balance.WeightManager;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.config.item.BaseItem;
import com.talvatia.pay.saas.config.item.TitleCheckItem;
import com.talvatia.pay.saas.config.item.TitleCheckValItem;
import com.talvatia.pay.saas.config.item.TitleCustomItem;
import com.talvatia.pay.saas.config.item.TitleItem;
import com.talvatia.pay.saas.config.model.DeviceConfig;

import java.util.List;

public class SystemConfigHelp {
    /**
     * A stored scale device value equal to this marker shows the scale as added even when
     * WeightManager reports that it cannot work.
     */
    public static String SERIAL_DEVICE = "serail_port";  //串口设备

    // 系统设置 - 外部设备
    public static void addNativeTitleItem(List<TitleItem> itemList) {
        // The group is skipped when key 005 is already present, so repeated calls don't duplicate
        // it. It is also skipped entirely on pads.
        if (!SystemConfigHelp.hasTitleItem(itemList, "005") && !SettingConst.isPad) {
            // 1.外设管理
            TitleItem itemMgr = new TitleItem("外部设备", "005");
            DeviceConfig deviceConfig = SSAppConfig.getDeviceConfig();


            // 1.1 小票打印机
            TitleCustomItem titleCustomItem_bt_ticket = new TitleCustomItem("小票打印机", "005001");
            //添加的小票数量
            titleCustomItem_bt_ticket.itemValue = TicketPrintHelps.getTicketPrintCanUseNum() + "";
            itemMgr.itemValue.add(titleCustomItem_bt_ticket);

            // 1.2标签打印机
            TitleCustomItem titleCustomItem_bt_lable = new TitleCustomItem("标签打印机", "005002_usb");

            // A label device counts as configured only if its stored value is longer than two
            // characters, and otherwise shows 无. When configured, online or offline depends on
            // whether the label action can currently take tasks.
            if (!TextUtils.isEmpty(deviceConfig.getDevice("005002_usb")) && deviceConfig.getDevice("005002_usb").length() > 2) {
                titleCustomItem_bt_lable.itemValue = SSDeviceManager.getInstance().getLabelAction().isCanTask() ? "已添加" : "已添加（离线）";  // 默认先使用 USB 标签机
            } else {
                titleCustomItem_bt_lable.itemValue = "无";
            }
            (itemMgr.itemValue).add(titleCustomItem_bt_lable);


            // 1.6电子秤(注意这里，先判断有没有，有才能去显示已添加(离线))
            TitleCustomItem titleCustomItem_bt_weight = new TitleCustomItem("电子秤", "005004_usb");

            String weightSerialNumber = deviceConfig.getDevice("005004_usb");
            // This uses the same length rule as the label printer. A null or empty value
            // short-circuits before length() is called on weightSerialNumber.
            if (!TextUtils.isEmpty(deviceConfig.getDevice("005004_usb")) && weightSerialNumber.length() > 2) {
                // For example, a stored value of "serail_port" shows 已添加 even while WeightManager
                // cannot work.
                if (WeightManager.getInstance().isCanWork() || SERIAL_DEVICE.equals(weightSerialNumber)) {
                    titleCustomItem_bt_weight.itemValue = "已添加";
                } else {
                    titleCustomItem_bt_weight.itemValue = "已添加（离线）";
                }

            } else {
                titleCustomItem_bt_weight.itemValue = "无";
            }

            (itemMgr.itemValue).add(titleCustomItem_bt_weight);


            // 1.4 后厨打印机
            TitleCustomItem titleCustomItem_net_back = new TitleCustomItem("后厨打印机", "005003_net");

            //获取网络后厨的打印机
            titleCustomItem_net_back.itemValue = SSDeviceManager.getInstance().getNetTicketActions(3).size() + "";

            (itemMgr.itemValue).add(titleCustomItem_net_back);
            // 1.5 桌台跟打印机
            TitleCustomItem titleCustomItem_net_table = new TitleCustomItem("桌台打印机", "005003_table");


            // Both printer entries show the count of network ticket actions for their type
            // argument as a string, for example "2" when two are returned.
            titleCustomItem_net_table.itemValue = SSDeviceManager.getInstance().getNetTicketActions(2).size() + "";
            (itemMgr.itemValue).add(titleCustomItem_net_table);


            // The group is appended only after all five child items have been filled in.
            itemList.add(itemMgr);


        }

        // The account and about groups ignore isPad and are each added only when their key is
        // missing.
        if (!SystemConfigHelp.hasTitleItem(itemList, "007")) {
            // 2.账号设置
            TitleItem itemMgr = new TitleItem("账号设置", "007");
            itemList.add(itemMgr);
        }
        if (!SystemConfigHelp.hasTitleItem(itemList, "008")) {
            // 3.关于我们
            TitleItem itemMgr = new TitleItem("关于我们", "008");
            itemList.add(itemMgr);
        }

    }


    /**
     * A null or empty list returns false. Otherwise the first item whose key equals the given key
     * returns true.
     */
    public static boolean hasTitleItem(List<TitleItem> itemList, String key) {
        if (itemList != null && itemList.size() > 0) {
            for (TitleItem item : itemList) {
                if (item.itemKey.equals(key)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Unlike hasTitleItem, data must not be null here. When the key is missing, a new item with an
     * empty title is appended, so a later call with the same key returns that same instance.
     */
    public static TitleItem getConfigItem(List<TitleItem> data, String configKey) {
        for (TitleItem item : data) {
            if (item.itemKey.equals(configKey)) {
                return item;
            }
        }
        TitleItem item = new TitleItem("", configKey);
        data.add(item);
        return item;
    }

    /**
     * Returns null for a null item or key, or when no child matches. The first child with a
     * matching key is cast to TitleCustomItem, so a child of another type with that key raises
     * ClassCastException.
     */
    public static TitleCustomItem getCustomItem(TitleItem item, String itemKey) {
        if (item != null && itemKey != null) {
            if (item != null && item.itemValue != null && item.itemValue.size() > 0) {
                for (BaseItem item2 : item.itemValue) {
                    if (item2.itemKey.equals(itemKey)) {
                        return (TitleCustomItem) item2;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Works the same way as getCustomItem, but casts the match to TitleCheckItem.
     */
    public static TitleCheckItem getTitleCheckItem(TitleItem item, String itemKey) {
        if (item != null && itemKey != null) {
            if (item != null && item.itemValue != null && item.itemValue.size() > 0) {
                for (BaseItem item2 : item.itemValue) {
                    if (item2.itemKey.equals(itemKey)) {
                        return (TitleCheckItem) item2;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Works the same way as getCustomItem, but casts the match to TitleCheckValItem.
     */
    public static TitleCheckValItem getTitleCheckValItem(TitleItem item, String itemKey) {
        if (item != null && itemKey != null) {
            if (item != null && item.itemValue != null && item.itemValue.size() > 0) {
                for (BaseItem item2 : item.itemValue) {
                    if (item2.itemKey.equals(itemKey)) {
                        return (TitleCheckValItem) item2;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Every 005001 child under every 005 group is updated, and the count is recomputed for each
     * one.
     */
    public static void refreshTicketPrintCanUseNum(List<TitleItem> itemList) {
        for (TitleItem titleItem : itemList) {
            if (titleItem.itemKey.equals("005")) {
                for (BaseItem item : titleItem.itemValue) {
                    if (item.itemKey.equals("005001")) {
                        item.itemValue = TicketPrintHelps.getTicketPrintCanUseNum() + "";
                    }
                }
            }
        }
    }

    public static boolean isDeviceOn(TitleCustomItem titleCustomItem) {
        boolean result = false;

        // Mapping a null item or value to an empty string avoids the NullPointerException that a
        // switch on a null String throws. Only the exact online string gives true, so the offline
        // string gives false.
        switch (titleCustomItem == null || titleCustomItem.itemValue == null ? "" : titleCustomItem.itemValue) {
            case "已添加":
                result = true;
                break;
        }
        return result;
    }

    /**
     * Both the online and offline added strings count as added. Unlike isDeviceOn, a null item or
     * value throws, because the switch reads the value directly.
     */
    public static boolean isDeviceAdded(TitleCustomItem titleCustomItem) {
        switch (titleCustomItem.itemValue) {
            case "已添加":
            case "已添加（离线）":
                return true;
        }

        return false;
    }
}
