/*
 * Stand-in for com.fuioupay.deviceservice.aidl.rfreader.IRFCardReader (the payment terminal's device service
 * AIDL, not served): the contactless card reader. The code only wraps it in a helper, so it has no methods here.
 */
package com.fuioupay.deviceservice.aidl.rfreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IRFCardReader extends IInterface {

    /** Local binder of the interface; asInterface answers null for a binder from another process. */
    abstract class Stub extends Binder implements IRFCardReader {
        private static final String DESCRIPTOR = "com.fuioupay.deviceservice.aidl.rfreader.IRFCardReader";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IRFCardReader asInterface(IBinder obj) {
            IInterface iin = obj == null ? null : obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IRFCardReader ? (IRFCardReader) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
