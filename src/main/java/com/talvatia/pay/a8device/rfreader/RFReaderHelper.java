/*
 * Holds the RF card reader interface from the device service, passed in at construction.
 */
package com.talvatia.pay.a8device.rfreader;

import com.fuioupay.deviceservice.aidl.rfreader.IRFCardReader;

public class RFReaderHelper {

	IRFCardReader iRFCardReader;

	public RFReaderHelper(IRFCardReader iRFCardReader) {
		this.iRFCardReader = iRFCardReader;
	}
}
