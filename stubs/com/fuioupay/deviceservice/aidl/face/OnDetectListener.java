/*
 * Stand-in for com.fuioupay.deviceservice.aidl.face.OnDetectListener (the payment terminal's
 * device service AIDL, not served): the result of one face detection.
 */
package com.fuioupay.deviceservice.aidl.face;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface OnDetectListener extends IInterface {

    void onSuccess(Bundle result) throws RemoteException;

    void onError(String errorCode, String errorInfo) throws RemoteException;

    /** Base of the app's listeners. */
    abstract class Stub extends Binder implements OnDetectListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
