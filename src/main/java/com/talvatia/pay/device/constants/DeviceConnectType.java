package com.talvatia.pay.device.constants;

/**
 * 小票打印机的连接方式
 */
public enum DeviceConnectType {
    IN_DEVICE, // 内置
    USB,
    BLE_DEVICE, // 蓝牙
    NETWORK // 网络
}
