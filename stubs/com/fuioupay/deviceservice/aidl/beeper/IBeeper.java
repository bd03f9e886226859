/*
 * Stand-in for com.fuioupay.deviceservice.aidl.beeper.IBeeper (the payment terminal's device service
 * AIDL, not served): the beeper. The code only wraps it in a helper, so it has no methods here.
 */
package com.fuioupay.deviceservice.aidl.beeper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IBeeper extends IInterface {

    /** Local binder of the interface; asInterface answers null for a binder from another process. */
    abstract class Stub extends Binder implements IBeeper {
        private static final String DESCRIPTOR = "com.fuioupay.deviceservice.aidl.beeper.IBeeper";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IBeeper asInterface(IBinder obj) {
            IInterface iin = obj == null ? null : obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IBeeper ? (IBeeper) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
