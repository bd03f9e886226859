/*
 * Stand-in for com.fuioupay.deviceservice.aidl.IDeviceService (the payment terminal's device
 * service AIDL, not served): the bound service, which hands out the binder of each device.
 * com.fuioupay.deviceservice.StandInDeviceService is an implementation to bind to.
 */
package com.fuioupay.deviceservice.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IDeviceService extends IInterface {

    IBinder getBeeper(Bundle args) throws RemoteException;

    IBinder getDeviceInfo(Bundle args) throws RemoteException;

    IBinder getExternalScanner(Bundle args) throws RemoteException;

    IBinder getFaceDetector(Bundle args) throws RemoteException;

    IBinder getInsertCardReader(Bundle args) throws RemoteException;

    IBinder getMagCardReader(Bundle args) throws RemoteException;

    IBinder getPBOC(Bundle args) throws RemoteException;

    IBinder getPinpad(Bundle args) throws RemoteException;

    IBinder getPrinter(Bundle args) throws RemoteException;

    IBinder getRFCardReader(Bundle args) throws RemoteException;

    IBinder getScanner(Bundle args) throws RemoteException;

    void lockDevice(Bundle args) throws RemoteException;

    void unlockDevice(Bundle args) throws RemoteException;

    /** Local binder of the interface; asInterface answers null for a binder from another process. */
    abstract class Stub extends Binder implements IDeviceService {
        private static final String DESCRIPTOR = "com.fuioupay.deviceservice.aidl.IDeviceService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDeviceService asInterface(IBinder obj) {
            IInterface iin = obj == null ? null : obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IDeviceService ? (IDeviceService) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
