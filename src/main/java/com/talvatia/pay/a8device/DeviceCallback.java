/*
 * Generic callback carrying either a typed result or an int error code with a message.
 */
package com.talvatia.pay.a8device;

/**
 * 设备操作结果回调
 */
public abstract class DeviceCallback<T> {

	public abstract void onResult(T result);

	public abstract void onError(int errorCode, String message);
}
