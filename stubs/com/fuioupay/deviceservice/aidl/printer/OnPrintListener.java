/*
 * Stand-in for com.fuioupay.deviceservice.aidl.printer.OnPrintListener (the payment terminal's
 * device service AIDL, not served): the end of one print job.
 */
package com.fuioupay.deviceservice.aidl.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface OnPrintListener extends IInterface {

    void onFinish() throws RemoteException;

    void onError(int error) throws RemoteException;

    /** Base of the app's listeners. */
    abstract class Stub extends Binder implements OnPrintListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
