/*
 * Stand-in for the payment terminal's device service (the app "com.fuioupay.deviceservice" that
 * answers the "com.fuioupay.device_service" binding; not served). Bind it where the terminal's
 * service would be, e.g. in a Robolectric test:
 *   shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, name, new StandInDeviceService());
 * Its printer is ready, takes each job and reports it finished; its scanners deliver the codes
 * handed to deliver(); face detection answers "not available"; the terminal has no TUSN; the card
 * readers, pin pad, PBOC and beeper are there but do nothing.
 */
package com.fuioupay.deviceservice;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.fuioupay.deviceservice.aidl.IDeviceService;
import com.fuioupay.deviceservice.aidl.beeper.IBeeper;
import com.fuioupay.deviceservice.aidl.deviceinfo.IDeviceInfo;
import com.fuioupay.deviceservice.aidl.deviceinfo.TusnData;
import com.fuioupay.deviceservice.aidl.face.IFaceDetector;
import com.fuioupay.deviceservice.aidl.face.OnDetectListener;
import com.fuioupay.deviceservice.aidl.insertreader.IInsertCardReader;
import com.fuioupay.deviceservice.aidl.magreader.IMagCardReader;
import com.fuioupay.deviceservice.aidl.pboc.IPBOC;
import com.fuioupay.deviceservice.aidl.pinpad.IPinpad;
import com.fuioupay.deviceservice.aidl.printer.IPrinter;
import com.fuioupay.deviceservice.aidl.printer.OnPrintListener;
import com.fuioupay.deviceservice.aidl.rfreader.IRFCardReader;
import com.fuioupay.deviceservice.aidl.scanner.IExternalScanner;
import com.fuioupay.deviceservice.aidl.scanner.IScanner;
import com.fuioupay.deviceservice.aidl.scanner.OnScanListener;

import java.util.ArrayList;
import java.util.List;

public class StandInDeviceService extends IDeviceService.Stub {

    /** Printer status "normal". */
    private static final int PRINTER_OK = 0;

    /** The camera scanner and the serial-port scanner. */
    public final Scan scan = new Scan();
    public final Scan externalScan = new Scan();
    /** Text, bar codes and QR codes of the jobs printed so far, in order. */
    public final List<String> printed = new ArrayList<>();

    private final IPrinter.Stub printer = new IPrinter.Stub() {
        @Override
        public int getStatus() {
            return PRINTER_OK;
        }

        @Override
        public void setGray(int gray) {
        }

        @Override
        public void addText(Bundle format, String text) {
            printed.add(text);
        }

        @Override
        public void addBarCode(Bundle format, String barcode) {
            printed.add(barcode);
        }

        @Override
        public void addQrCode(Bundle format, String qrcode) {
            printed.add(qrcode);
        }

        @Override
        public void addImage(Bundle format, byte[] imageData) {
        }

        @Override
        public void feedLine(int lines) {
        }

        @Override
        public void startPrint(OnPrintListener listener) throws RemoteException {
            listener.onFinish();
        }
    };

    private final IScanner.Stub scanner = new IScanner.Stub() {
        @Override
        public void startScan(Bundle args, OnScanListener listener) throws RemoteException {
            scan.start(listener);
        }

        @Override
        public void stopScan() {
            scan.stop();
        }
    };

    private final IExternalScanner.Stub externalScanner = new IExternalScanner.Stub() {
        @Override
        public void startScan(Bundle args, OnScanListener listener) throws RemoteException {
            externalScan.start(listener);
        }

        @Override
        public void stopScan() {
            externalScan.stop();
        }
    };

    private final IFaceDetector.Stub faceDetector = new IFaceDetector.Stub() {
        @Override
        public void startDetect(Bundle args, OnDetectListener listener) throws RemoteException {
            listener.onError("-1", "人脸识别不可用");
        }

        @Override
        public void stopDetect() {
        }
    };

    private final IDeviceInfo.Stub deviceInfo = new IDeviceInfo.Stub() {
        @Override
        public TusnData getTUSN(int mode, byte[] random) {
            return null;
        }
    };

    @Override
    public IBinder getPrinter(Bundle args) {
        return printer;
    }

    @Override
    public IBinder getScanner(Bundle args) {
        return scanner;
    }

    @Override
    public IBinder getExternalScanner(Bundle args) {
        return externalScanner;
    }

    @Override
    public IBinder getFaceDetector(Bundle args) {
        return faceDetector;
    }

    @Override
    public IBinder getDeviceInfo(Bundle args) {
        return deviceInfo;
    }

    @Override
    public IBinder getBeeper(Bundle args) {
        return new IBeeper.Stub() {
        };
    }

    @Override
    public IBinder getInsertCardReader(Bundle args) {
        return new IInsertCardReader.Stub() {
        };
    }

    @Override
    public IBinder getMagCardReader(Bundle args) {
        return new IMagCardReader.Stub() {
        };
    }

    @Override
    public IBinder getPBOC(Bundle args) {
        return new IPBOC.Stub() {
        };
    }

    @Override
    public IBinder getPinpad(Bundle args) {
        return new IPinpad.Stub() {
        };
    }

    @Override
    public IBinder getRFCardReader(Bundle args) {
        return new IRFCardReader.Stub() {
        };
    }

    @Override
    public void lockDevice(Bundle args) {
    }

    @Override
    public void unlockDevice(Bundle args) {
    }

    /** One scanner: a scan waits for the next code handed to deliver(), or takes one handed over before. */
    public static class Scan {
        private OnScanListener listener;
        private String pending;

        synchronized void start(OnScanListener listener) throws RemoteException {
            this.listener = listener;
            if (pending != null) {
                String code = pending;
                pending = null;
                deliver(code);
            }
        }

        synchronized void stop() {
            listener = null;
        }

        /** Hands a scanned code to the waiting scan, or keeps it for the next one. */
        public synchronized void deliver(String code) throws RemoteException {
            if (listener == null) {
                pending = code;
                return;
            }
            OnScanListener l = listener;
            listener = null;
            Bundle result = new Bundle();
            result.putString("barcode", code);
            l.onSuccess(result);
        }
    }
}
