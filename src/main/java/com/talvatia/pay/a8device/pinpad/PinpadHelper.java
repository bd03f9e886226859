/*
 * Holds the PIN pad interface from the device service, passed in at construction.
 */
package com.talvatia.pay.a8device.pinpad;

import com.fuioupay.deviceservice.aidl.pinpad.IPinpad;

public class PinpadHelper {

	IPinpad iPinpad;

	public PinpadHelper(IPinpad iPinpad) {
		this.iPinpad = iPinpad;
	}
}
