/*
 * Holds the inserted-card reader interface from the device service, passed in at construction.
 */
package com.talvatia.pay.a8device.insertreader;

import com.fuioupay.deviceservice.aidl.insertreader.IInsertCardReader;

public class InsertReaderHelper {

	IInsertCardReader iInsertCardReader;

	public InsertReaderHelper(IInsertCardReader iInsertCardReader) {
		this.iInsertCardReader = iInsertCardReader;
	}
}
