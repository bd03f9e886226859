/*
 * Lazily created singleton that looks up settings groups by key, plus static flags describing the
 * current project type. getConfigItem reads the configured groups from SSAppConfig, lets
 * SystemConfigHelp add the built-in groups to that list, then searches the combined list.
 */
package com.talvatia.pay.device;

import com.talvatia.pay.device.help.SystemConfigHelp;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.item.TitleItem;

import java.util.List;

/**
 * 更多设置页的设置分组，以及由页面写入的当前项目类型
 */
public class PadConfigManager {

    public static boolean isDeskProject;
    public static boolean isStockProject;
    public static boolean isOilProject;
    public static boolean isPadProject;
    public static boolean isPhonePosProject;
    public static boolean isPhonePosProjectForMoblie;
    public static boolean isUseBackPrint;
    public static String busiModel;

    private static PadConfigManager instance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized PadConfigManager getInstance() {
        if (instance == null) {
            instance = new PadConfigManager();
        }
        return instance;
    }

    /**
     * 按分组编码取设置分组（含外部设备、账号、关于），没有时新建
     */
    public TitleItem getConfigItem(String key) {
        List<TitleItem> items = SSAppConfig.getInstance().getConfigInfos();
        SystemConfigHelp.addNativeTitleItem(items);
        return SystemConfigHelp.getConfigItem(items, key);
    }
}
