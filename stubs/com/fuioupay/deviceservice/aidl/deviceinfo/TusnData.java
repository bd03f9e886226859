/*
 * Stand-in for com.fuioupay.deviceservice.aidl.deviceinfo.TusnData (the payment terminal's device
 * service AIDL, not served): the terminal's TUSN as the device service reports it.
 */
package com.fuioupay.deviceservice.aidl.deviceinfo;

public class TusnData {

    private final String tusn;

    public TusnData(String tusn) {
        this.tusn = tusn;
    }

    public String getTusn() {
        return tusn;
    }
}
