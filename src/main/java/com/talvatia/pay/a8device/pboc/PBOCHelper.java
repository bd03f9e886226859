/*
 * Holds the IPBOC interface from the device service, passed in at construction.
 */
package com.talvatia.pay.a8device.pboc;

import com.fuioupay.deviceservice.aidl.pboc.IPBOC;

public class PBOCHelper {

	IPBOC iPboc;

	public PBOCHelper(IPBOC iPboc) {
		this.iPboc = iPboc;
	}
}
