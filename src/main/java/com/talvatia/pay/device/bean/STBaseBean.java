/*
 * Base type for payloads that provide their raw bytes through getBytes.
 */
package com.talvatia.pay.device.bean;

/**
 * 通过socket发送给设备的数据
 */
public abstract class STBaseBean {

	public abstract byte[] getBytes();
}
