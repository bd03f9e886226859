/*
 * Forwards device settings by key to the SSConfigManager singleton: each method passes its
 * arguments straight through getInstance(), with no caching or checks.
 */
package com.talvatia.pay.saas.config.model;

import com.talvatia.pay.saas.config.SSConfigManager;

public class DeviceConfig {

    public String getDevice(String key) {
        return SSConfigManager.getInstance().getDeviceValue(key);
    }

    public void setDevice(String key, String value) {
        SSConfigManager.getInstance().setDevice(key, value);
    }


    public void deleteDevice(String key) {
        SSConfigManager.getInstance().deleteDevice(key);
    }
}
