/*
 * Stand-in for com.fuioupay.deviceservice.aidl.pboc.IPBOC (the payment terminal's device service
 * AIDL, not served): the PBOC (EMV) card transaction. The code only wraps it in a helper, so it has no methods here.
 */
package com.fuioupay.deviceservice.aidl.pboc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IPBOC extends IInterface {

    /** Local binder of the interface; asInterface answers null for a binder from another process. */
    abstract class Stub extends Binder implements IPBOC {
        private static final String DESCRIPTOR = "com.fuioupay.deviceservice.aidl.pboc.IPBOC";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPBOC asInterface(IBinder obj) {
            IInterface iin = obj == null ? null : obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IPBOC ? (IPBOC) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
