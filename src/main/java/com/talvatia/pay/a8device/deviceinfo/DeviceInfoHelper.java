/*
 * Wraps the device-info service interface to fetch TUSN data, and turns remote call failures into
 * a null result.
 */
package com.talvatia.pay.a8device.deviceinfo;

import android.os.RemoteException;

import com.fuioupay.deviceservice.aidl.deviceinfo.IDeviceInfo;
import com.fuioupay.deviceservice.aidl.deviceinfo.TusnData;

public class DeviceInfoHelper {

	IDeviceInfo iDeviceInfo;

	public DeviceInfoHelper(IDeviceInfo iDeviceInfo) {
		this.iDeviceInfo = iDeviceInfo;
	}

	/**
	 * 获取TUSN，失败时返回null
	 */
	public TusnData getTUSN(int mode, byte[] random) {
		try {
			// A RemoteException from the service call is printed and swallowed, so callers only
			// need a null check.
			return iDeviceInfo.getTUSN(mode, random);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}
}
