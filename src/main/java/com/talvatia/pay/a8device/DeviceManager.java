/*
 * Holds one process-wide connection to a remote device service and hands out helper wrappers for
 * its card readers, pinpad, scanners, printer, beeper, face detector and PBOC module. A caller
 * gets the singleton, calls init with a callback, and should request helpers only after that
 * callback fires, because every getter returns null while serviceProvider is null. The binder
 * proxy in serviceProvider is the shared state: onServiceConnected sets it and
 * onServiceDisconnected clears it, and helpers made earlier keep the proxies they were built with.
 * unBindService ends the binding that init started.
 */
package com.talvatia.pay.a8device;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.talvatia.pay.a8device.beeper.BeeperHelper;
import com.talvatia.pay.a8device.deviceinfo.DeviceInfoHelper;
import com.talvatia.pay.a8device.facepay.FaceDetectorHelper;
import com.talvatia.pay.a8device.insertreader.InsertReaderHelper;
import com.talvatia.pay.a8device.magreader.MAGReaderHelper;
import com.talvatia.pay.a8device.pboc.PBOCHelper;
import com.talvatia.pay.a8device.pinpad.PinpadHelper;
import com.talvatia.pay.a8device.printer.PrinterHelper;
import com.talvatia.pay.a8device.rfreader.RFReaderHelper;
import com.talvatia.pay.a8device.scanner.ExternalScannerHelper;
import com.talvatia.pay.a8device.scanner.ScannerHelper;
import com.fuioupay.deviceservice.aidl.IDeviceService;
import com.fuioupay.deviceservice.aidl.beeper.IBeeper;
import com.fuioupay.deviceservice.aidl.deviceinfo.IDeviceInfo;
import com.fuioupay.deviceservice.aidl.face.IFaceDetector;
import com.fuioupay.deviceservice.aidl.insertreader.IInsertCardReader;
import com.fuioupay.deviceservice.aidl.magreader.IMagCardReader;
import com.fuioupay.deviceservice.aidl.pboc.IPBOC;
import com.fuioupay.deviceservice.aidl.pinpad.IPinpad;
import com.fuioupay.deviceservice.aidl.printer.IPrinter;
import com.fuioupay.deviceservice.aidl.rfreader.IRFCardReader;
import com.fuioupay.deviceservice.aidl.scanner.IExternalScanner;
import com.fuioupay.deviceservice.aidl.scanner.IScanner;

public class DeviceManager {

	/**
	 * Lazily created singleton. It is volatile so that the double-checked locking in getInstance
	 * hands other threads a fully built object.
	 */
	private static volatile DeviceManager manager;
	/**
	 * Proxy to the bound service. It is null before the connection arrives and after a disconnect,
	 * and every getter checks it first.
	 */
	private IDeviceService serviceProvider;
	ConnectCallback connectCallback;
	/**
	 * Set once bindService has been called, and read by unBindService so that it unbinds only
	 * after a bind.
	 */
	private boolean bound;

	/**
	 * Receives the binding outcome. onConnect gets a PBOC helper built from the new proxy, so the
	 * stored callback must exist before binding; init ensures this by assigning it first.
	 */
	ServiceConnection connection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder binder) {
			serviceProvider = IDeviceService.Stub.asInterface(binder);
			connectCallback.onConnect(getPbocHelper());
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			serviceProvider = null;
		}
	};

	private DeviceManager() {
	}

	/**
	 * Double-checked locking: the unsynchronized null test keeps later calls free of the lock, and
	 * the second test inside the lock stops two racing threads from each creating an instance.
	 */
	public static DeviceManager getInstance() {
		if (manager == null) {
			synchronized (DeviceManager.class) {
				if (manager == null) {
					manager = new DeviceManager();
				}
			}
		}
		return manager;
	}

	/**
	 * The callback is stored before bind because onServiceConnected dereferences it. Calling init
	 * again replaces the callback and calls bindService again with the same connection object.
	 */
	public void init(Context context, ConnectCallback connectCallback) {
		this.connectCallback = connectCallback;
		bind(context);
	}

	private void bind(Context context) {
		// The action together with setPackage makes this an explicit intent for one service
		// package. BIND_AUTO_CREATE starts the service if it is not already running.
		Intent intent = new Intent("com.fuioupay.device_service");
		intent.setPackage("com.fuioupay.deviceservice");
		context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
		bound = true;
	}

	public boolean checkConnection() {
		if (serviceProvider == null) {
			return false;
		} else {
			return true;
		}
	}

	public void unBindService(Context context) {
		// bound is cleared after unbinding, so a second call does nothing.
		if (bound) {
			context.unbindService(connection);
			bound = false;
		}
	}

	/**
	 * Every getter follows the same pattern: it returns null without a connection, and otherwise
	 * fetches the module binder with args, wraps it in its typed AIDL interface and then in a
	 * helper. A RemoteException is printed and also yields null, so callers cannot tell the two
	 * failure cases apart.
	 */
	public PinpadHelper getPinpadHelper(Bundle args) {
		if (serviceProvider == null) {
			return null;
		}
		try {
			return new PinpadHelper(IPinpad.Stub.asInterface(serviceProvider.getPinpad(args)));
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	public DeviceInfoHelper getDeviceInfoHelper(Bundle args) {
		if (serviceProvider == null) {
			return null;
		}
		try {
			return new DeviceInfoHelper(IDeviceInfo.Stub.asInterface(serviceProvider.getDeviceInfo(args)));
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	public ExternalScannerHelper getExternalScannerHelper() {
		if (serviceProvider == null) {
			return null;
		}
		try {
			Bundle args = new Bundle();
			args.putString("deviceName", "COM1");// 默认使用COM1
			return new ExternalScannerHelper(IExternalScanner.Stub.asInterface(serviceProvider.getExternalScanner(args)));
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	public MAGReaderHelper getMAGReaderHelper(Bundle args) {
		if (serviceProvider == null) {
			return null;
		}
		try {
			return new MAGReaderHelper(IMagCardReader.Stub.asInterface(serviceProvider.getMagCardReader(args)));
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	public RFReaderHelper getRFReaderHelper(Bundle args) {
		if (serviceProvider == null) {
			return null;
		}
		try {
			return new RFReaderHelper(IRFCardReader.Stub.asInterface(serviceProvider.getRFCardReader(args)));
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	public InsertReaderHelper getInsertReaderHelper(Bundle args) {
		if (serviceProvider == null) {
			return null;
		}
		try {
			return new InsertReaderHelper(IInsertCardReader.Stub.asInterface(serviceProvider.getInsertCardReader(args)));
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取扫码枪 前后摄像头
	 * 
	 * @param camera_open_type
	 *            打开摄像头类型(前摄/后摄) <br/>
	 *            1 打开后置摄像头 <br/>
	 *            2 打开前置摄像头
	 */
	public ScannerHelper getScannerHelper(int camera_open_type) {
		// Example: with camera_open_type 3 on any model except APOS A9, the bundle gets cameraId 3
		// and the broadcast flag. On APOS A9 the type is forced to 1 first, so the flag is never
		// added there.
		if (serviceProvider == null) {
			return null;
		}
		if (Build.MODEL.equalsIgnoreCase("APOS A9")) {
			// APOS A9 固定使用摄像头 1
			camera_open_type = 1;
		}
		try {
			Bundle args = new Bundle();
			args.putInt("cameraId", camera_open_type);
			if (camera_open_type == 3) {
				// 类型 3 时通过广播通知扫码结果
				args.putBoolean("notifyScanResultByBroadCast", true);
			}
			return new ScannerHelper(IScanner.Stub.asInterface(serviceProvider.getScanner(args)));
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	public PrinterHelper getPrinterHelper() {
		if (serviceProvider == null) {
			return null;
		}
		try {
			// The printer, PBOC, beeper and face detector modules are requested with a null
			// bundle, so no options reach the service for them.
			return new PrinterHelper(IPrinter.Stub.asInterface(serviceProvider.getPrinter(null)));
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	public PBOCHelper getPbocHelper() {
		if (serviceProvider == null) {
			return null;
		}
		try {
			return new PBOCHelper(IPBOC.Stub.asInterface(serviceProvider.getPBOC(null)));
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	public BeeperHelper getBeeperHelper() {
		if (serviceProvider == null) {
			return null;
		}
		try {
			return new BeeperHelper(IBeeper.Stub.asInterface(serviceProvider.getBeeper(null)));
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	public FaceDetectorHelper getFaceDetectorHelper() {
		if (serviceProvider == null) {
			return null;
		}
		try {
			return new FaceDetectorHelper(IFaceDetector.Stub.asInterface(serviceProvider.getFaceDetector(null)));
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	public void lockDevice() {
		if (serviceProvider == null) {
			return;
		}
		try {
			// Unlike the getters, this catches any Exception and returns nothing, so a failed lock
			// or unlock shows only as a printed stack trace.
			serviceProvider.lockDevice(new Bundle());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void unLockDevice() {
		if (serviceProvider == null) {
			return;
		}
		try {
			serviceProvider.unlockDevice(new Bundle());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
