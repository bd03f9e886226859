/*
 * Returns the general settings by delegating to SSAppConfig, so this path and the local one give
 * the same result.
 */
package com.talvatia.pay.saas.config.netset;

import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.model.GeneralConfig;

/**
 * 折扣限制等通用设置，与本地通用设置同源
 */
public class NetSSAppConfig {

    public static GeneralConfig getGeneralConfig() {
        return SSAppConfig.getGeneralConfig();
    }
}
