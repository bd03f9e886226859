/*
 * Holds the magnetic card reader interface from the device service, passed in at construction.
 */
package com.talvatia.pay.a8device.magreader;

import com.fuioupay.deviceservice.aidl.magreader.IMagCardReader;

public class MAGReaderHelper {

	IMagCardReader iMagCardReader;

	public MAGReaderHelper(IMagCardReader iMagCardReader) {
		this.iMagCardReader = iMagCardReader;
	}
}
