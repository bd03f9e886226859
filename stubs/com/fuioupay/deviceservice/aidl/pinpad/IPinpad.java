/*
 * Stand-in for com.fuioupay.deviceservice.aidl.pinpad.IPinpad (the payment terminal's device service
 * AIDL, not served): the PIN pad. The code only wraps it in a helper, so it has no methods here.
 */
package com.fuioupay.deviceservice.aidl.pinpad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IPinpad extends IInterface {

    /** Local binder of the interface; asInterface answers null for a binder from another process. */
    abstract class Stub extends Binder implements IPinpad {
        private static final String DESCRIPTOR = "com.fuioupay.deviceservice.aidl.pinpad.IPinpad";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPinpad asInterface(IBinder obj) {
            IInterface iin = obj == null ? null : obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IPinpad ? (IPinpad) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
