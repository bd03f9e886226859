/*
 * Stand-in for com.fuioupay.deviceservice.aidl.insertreader.IInsertCardReader (the payment terminal's device service
 * AIDL, not served): the chip card reader. The code only wraps it in a helper, so it has no methods here.
 */
package com.fuioupay.deviceservice.aidl.insertreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IInsertCardReader extends IInterface {

    /** Local binder of the interface; asInterface answers null for a binder from another process. */
    abstract class Stub extends Binder implements IInsertCardReader {
        private static final String DESCRIPTOR = "com.fuioupay.deviceservice.aidl.insertreader.IInsertCardReader";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IInsertCardReader asInterface(IBinder obj) {
            IInterface iin = obj == null ? null : obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IInsertCardReader ? (IInsertCardReader) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
