/*
 * Holds the beeper interface from the device service, passed in at construction.
 */
package com.talvatia.pay.a8device.beeper;

import com.fuioupay.deviceservice.aidl.beeper.IBeeper;

public class BeeperHelper {

	IBeeper iBeeper;

	public BeeperHelper(IBeeper iBeeper) {
		this.iBeeper = iBeeper;
	}
}
