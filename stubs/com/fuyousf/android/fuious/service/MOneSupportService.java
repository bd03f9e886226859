/*
 * Stand-in for com.fuyousf.android.fuious.service.MOneSupportService (the terminal's M1 card
 * service AIDL, not served): reads M1 card blocks; the data comes back by broadcast.
 */
package com.fuyousf.android.fuious.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface MOneSupportService extends IInterface {

    void readBlock(int block, int keyType, byte[] key) throws RemoteException;

    /** Local binder of the interface; asInterface answers null for a binder from another process. */
    abstract class Stub extends Binder implements MOneSupportService {
        private static final String DESCRIPTOR = "com.fuyousf.android.fuious.service.MOneSupportService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static MOneSupportService asInterface(IBinder obj) {
            IInterface iin = obj == null ? null : obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof MOneSupportService ? (MOneSupportService) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
