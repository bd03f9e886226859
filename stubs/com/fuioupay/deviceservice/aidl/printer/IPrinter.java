/*
 * Stand-in for com.fuioupay.deviceservice.aidl.printer.IPrinter (the payment terminal's device
 * service AIDL, not served): the built-in receipt printer. Items are added to a job, which
 * startPrint prints and reports to its OnPrintListener.
 */
package com.fuioupay.deviceservice.aidl.printer;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPrinter extends IInterface {

    int getStatus() throws RemoteException;

    void setGray(int gray) throws RemoteException;

    void addText(Bundle format, String text) throws RemoteException;

    void addBarCode(Bundle format, String barcode) throws RemoteException;

    void addQrCode(Bundle format, String qrcode) throws RemoteException;

    void addImage(Bundle format, byte[] imageData) throws RemoteException;

    void feedLine(int lines) throws RemoteException;

    void startPrint(OnPrintListener listener) throws RemoteException;

    /** Local binder of the interface; asInterface answers null for a binder from another process. */
    abstract class Stub extends Binder implements IPrinter {
        private static final String DESCRIPTOR = "com.fuioupay.deviceservice.aidl.printer.IPrinter";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPrinter asInterface(IBinder obj) {
            IInterface iin = obj == null ? null : obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IPrinter ? (IPrinter) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
