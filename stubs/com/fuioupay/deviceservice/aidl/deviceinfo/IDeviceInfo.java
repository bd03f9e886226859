/*
 * Stand-in for com.fuioupay.deviceservice.aidl.deviceinfo.IDeviceInfo (the payment terminal's
 * device service AIDL, not served): terminal information, here its TUSN.
 */
package com.fuioupay.deviceservice.aidl.deviceinfo;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IDeviceInfo extends IInterface {

    /** The terminal's TUSN for the given mode and random bytes, null when there is none. */
    TusnData getTUSN(int mode, byte[] random) throws RemoteException;

    /** Local binder of the interface; asInterface answers null for a binder from another process. */
    abstract class Stub extends Binder implements IDeviceInfo {
        private static final String DESCRIPTOR = "com.fuioupay.deviceservice.aidl.deviceinfo.IDeviceInfo";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDeviceInfo asInterface(IBinder obj) {
            IInterface iin = obj == null ? null : obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IDeviceInfo ? (IDeviceInfo) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
