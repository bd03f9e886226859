package com.talvatia.pay.device.cardpay;

/**
 * 蓝牙打印连接（数据统一经 BleManager 发送）
 */
public class BluetoothUtil {
}
