/*
 * Stand-in for com.fuioupay.deviceservice.aidl.face.IFaceDetector (the payment terminal's device
 * service AIDL, not served): live face detection, answering through an OnDetectListener.
 */
package com.fuioupay.deviceservice.aidl.face;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IFaceDetector extends IInterface {

    void startDetect(Bundle args, OnDetectListener listener) throws RemoteException;

    void stopDetect() throws RemoteException;

    /** Local binder of the interface; asInterface answers null for a binder from another process. */
    abstract class Stub extends Binder implements IFaceDetector {
        private static final String DESCRIPTOR = "com.fuioupay.deviceservice.aidl.face.IFaceDetector";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IFaceDetector asInterface(IBinder obj) {
            IInterface iin = obj == null ? null : obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IFaceDetector ? (IFaceDetector) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
