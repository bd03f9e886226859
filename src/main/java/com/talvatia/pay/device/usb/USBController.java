/*
 * Singleton that finds USB devices by interface class, listens for attach and detach broadcasts,
 * and obtains per-device USB permission. The attach/detach receiver is registered on the first
 * device search; it forwards each event to SSDeviceManager and then refreshes the ticket task.
 * requestPermission answers at once when permission is already held, otherwise through a one-shot
 * broadcast receiver.
 */
package com.talvatia.pay.device.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;

import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.device.SSDeviceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * USB设备查找与插拔监听
 */
public class USBController {

    private static USBController instance;
    private Context context;
    /**
     * Tracks whether usbReceiver is registered, so repeated searches register it only once and
     * unbind only unregisters a registered receiver.
     */
    private boolean isRegister = false;

    public static synchronized USBController getInstance() {
        if (instance == null) {
            instance = new USBController();
        }
        return instance;
    }

    /**
     * 注册USB插拔广播（首次查找USB设备时），插拔时交给 SSDeviceManager.checkUsbAction
     */
    private void bindUSBReceiver() {
        if (isRegister) {
            return;
        }
        // The application context is kept because unbindUSBReceiver has to unregister from that
        // same context.
        context = AppGlobals.INSTANCE.get();
        IntentFilter filter = new IntentFilter();
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        register(context, usbReceiver, filter);
        isRegister = true;
    }

    public void unbindUSBReceiver() {
        if (isRegister && context != null) {
            context.unregisterReceiver(usbReceiver);
        }
        // Cleared in every case, so the next search registers again.
        isRegister = false;
    }

    private BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            if (device == null) {
                return;
            }
            boolean isInsert = UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(intent.getAction());
            // The device manager updates its devices first; only then does the ticket task refresh
            // which actions it uses.
            SSDeviceManager.getInstance().checkUsbAction(isInsert, device);
            SSDeviceManager.getInstance().getTicketTask().refreshUseAction();
        }
    };

    public interface OnPermissionListener {
        void onPermission(boolean granted);
    }

    private static final String ACTION_USB_PERMISSION = "com.talvatia.pay.device.USB_PERMISSION";

    /**
     * 没有权限时弹出系统授权框，结果在主线程回调
     */
    public void requestPermission(final UsbDevice device, final OnPermissionListener listener) {
        UsbManager usbManager = getUsbManager();
        // With permission already held, the listener is called synchronously on the caller's
        // thread and no dialog appears.
        if (usbManager.hasPermission(device)) {
            listener.onPermission(true);
            return;
        }
        final Context appContext = AppGlobals.INSTANCE.get();
        // A new receiver is created for each request. It ignores broadcasts for other devices and
        // unregisters itself once its own device answers.
        register(appContext, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                UsbDevice granted = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                if (granted == null || !granted.getDeviceName().equals(device.getDeviceName())) {
                    return;
                }
                appContext.unregisterReceiver(this);
                listener.onPermission(intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false));
            }
        }, new IntentFilter(ACTION_USB_PERMISSION));
        // The intent is limited to this package so the not-exported receiver can receive it.
        // FLAG_MUTABLE lets the system add the device and grant extras.
        Intent intent = new Intent(ACTION_USB_PERMISSION).setPackage(appContext.getPackageName());
        usbManager.requestPermission(device, PendingIntent.getBroadcast(appContext, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
    }

    private static void register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, so other apps cannot
        // send broadcasts to it.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public UsbManager getUsbManager() {
        return (UsbManager) AppGlobals.INSTANCE.get().getSystemService(Context.USB_SERVICE);
    }

    /**
     * 查找接口类别为 vid 的USB设备："01" 打印机类（USB class 7），"02" 通讯类（串口转USB的电子秤，class 2 或厂商自定义 255）
     */
    public List<UsbDevice> findAllUsbPrinter(String vid) {
        List<UsbDevice> list = new ArrayList<>();
        bindUSBReceiver();
        UsbManager usbManager = getUsbManager();
        if (usbManager == null) {
            return list;
        }
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            for (int i = 0; i < device.getInterfaceCount(); i++) {
                UsbInterface usbInterface = device.getInterface(i);
                int cls = usbInterface.getInterfaceClass();
                // "01" matches interface class 7 only; any other value matches class 2, 10 or 255.
                // The break adds a device only once, even when several of its interfaces match.
                boolean match = "01".equals(vid) ? cls == 7
                        : cls == 2 || cls == 10 || cls == 255;
                if (match) {
                    list.add(device);
                    break;
                }
            }
        }
        return list;
    }
}
