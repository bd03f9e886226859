package com.talvatia.pay.device.utils;

import android.hardware.usb.UsbDevice;

/**
 * USB设备工具
 */
public class DeviceUtils {

    /**
     * 以 VID_PID 作为设备的标识（保存到设备配置中），null 返回 null
     */
    public static String getDeviceUUID(UsbDevice device) {
        if (device == null) {
            return null;
        }
        return device.getVendorId() + "_" + device.getProductId();
    }
}
