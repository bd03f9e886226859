/*
 * Serializable name and MAC pair for a Bluetooth printer; BleManager stores one after each
 * successful connection.
 */
package com.talvatia.pay.device.bean;

import java.io.Serializable;

/**
 * 保存的蓝牙打印机
 */
public class SaveBleModel implements Serializable {

	private String name;
	private String macAddress;

	public SaveBleModel(String name, String macAddress) {
		this.name = name;
		this.macAddress = macAddress;
	}

	public String getName() {
		return name;
	}

	public String getMacAddress() {
		return macAddress;
	}
}
