/*
 * Stand-in for com.fuioupay.deviceservice.aidl.scanner.IExternalScanner (the payment terminal's device
 * service AIDL, not served): a scanner on a serial port, answering a scan through an OnScanListener.
 */
package com.fuioupay.deviceservice.aidl.scanner;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IExternalScanner extends IInterface {

    void startScan(Bundle args, OnScanListener listener) throws RemoteException;

    void stopScan() throws RemoteException;

    /** Local binder of the interface; asInterface answers null for a binder from another process. */
    abstract class Stub extends Binder implements IExternalScanner {
        private static final String DESCRIPTOR = "com.fuioupay.deviceservice.aidl.scanner.IExternalScanner";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IExternalScanner asInterface(IBinder obj) {
            IInterface iin = obj == null ? null : obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IExternalScanner ? (IExternalScanner) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
