/*
 * Stand-in for com.fuioupay.deviceservice.aidl.scanner.OnScanListener (the payment terminal's
 * device service AIDL, not served): the result of one scan; onSuccess carries it as "barcode".
 */
package com.fuioupay.deviceservice.aidl.scanner;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface OnScanListener extends IInterface {

    void onSuccess(Bundle result) throws RemoteException;

    void onError(int error, String message) throws RemoteException;

    void onTimeout() throws RemoteException;

    void onCancel() throws RemoteException;

    /** Base of the app's listeners. */
    abstract class Stub extends Binder implements OnScanListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
