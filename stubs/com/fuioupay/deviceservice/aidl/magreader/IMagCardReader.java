/*
 * Stand-in for com.fuioupay.deviceservice.aidl.magreader.IMagCardReader (the payment terminal's device service
 * AIDL, not served): the magnetic stripe card reader. The code only wraps it in a helper, so it has no methods here.
 */
package com.fuioupay.deviceservice.aidl.magreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IMagCardReader extends IInterface {

    /** Local binder of the interface; asInterface answers null for a binder from another process. */
    abstract class Stub extends Binder implements IMagCardReader {
        private static final String DESCRIPTOR = "com.fuioupay.deviceservice.aidl.magreader.IMagCardReader";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IMagCardReader asInterface(IBinder obj) {
            IInterface iin = obj == null ? null : obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IMagCardReader ? (IMagCardReader) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
