/*
 * Reads weight frames from a scale over either a fixed serial port or a USB device and forwards
 * parsed weights to an OnWeightCallback. Call order is connectSerilPort, or setUsbDevice then
 * open, which asks for USB permission and reports through onOpenResult; then startWeight begins
 * delivery, and stopWeight or close ends it. Bytes from the serial read thread or the USB polling
 * thread pass through the synchronized onReceive, which splits lines, and parseFrame converts each
 * line to kilograms with stability and net flags. The isWeighing flag gates both delivery and the
 * USB loop.
 */
package com.talvatia.pay.device.balance.company;

import android.content.Context;
import android.hardware.usb.UsbDevice;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.action.BaseAction;
import com.talvatia.pay.device.listener.OnWeightCallback;
import com.talvatia.pay.device.serialPort.SerialPortManager;
import com.talvatia.pay.device.serialPort.SerialReadThread;
import com.talvatia.pay.device.usb.USBController;
import com.talvatia.pay.device.usb.USBPort;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 电子秤（串口或USB转串口），秤连续上报一行一帧的重量，如 "ST,NT,+  1.234kg"：
 * ST 稳定 / US 不稳定，NT 净重 / GS 毛重
 */
public class DaHuaBalanceAction extends BaseAction {

    private static final String TAG = "DaHuaBalanceAction";
    // 串口秤的默认设备与波特率
    public static final String SERIAL_PATH = "/dev/ttyS1";
    public static final int BAUD_RATE = 9600;
    /**
     * Group 1 is a signed number that may have spaces after the sign, group 2 an optional unit;
     * find() takes the first match in the line, so for the sample frame it matches "+  1.234kg".
     */
    private static final Pattern WEIGHT_PATTERN = Pattern.compile("([-+]?\\s*\\d+(?:\\.\\d+)?)\\s*(kg|g|lb)?", Pattern.CASE_INSENSITIVE);

    private Context context;
    private USBPort port;
    /**
     * True only while this object has the serial port open; close releases the port only in that
     * case.
     */
    private boolean isSerialOpen;
    /**
     * Volatile because the USB read thread polls it while stopWeight clears it from another
     * thread.
     */
    private volatile boolean isWeighing;
    private Thread usbReadThread;
    private OnWeightCallback onWeightCallback;
    /**
     * Holds the current partial line between calls to onReceive and is only touched under
     * onReceive's lock.
     */
    private StringBuilder frame = new StringBuilder();

    public DaHuaBalanceAction(Context context) {
        this.context = context;
    }

    public void setOnWeightCallback(OnWeightCallback onWeightCallback) {
        this.onWeightCallback = onWeightCallback;
    }

    public void setUsbDevice(UsbDevice device) {
        // Closing first stops any polling thread and closes the old port before it is replaced; a
        // null device leaves no port, so open then reports failure.
        close();
        port = device == null ? null : new USBPort(device);
    }

    /**
     * 打开串口秤，结果通过 onOpenResult 通知
     */
    public boolean connectSerilPort() {
        // The reader callback may fire before startWeight; onReceive drops that data until
        // isWeighing is set.
        isSerialOpen = SerialPortManager.getInstance().openSerialPort(SERIAL_PATH, BAUD_RATE, new SerialReadThread.ReadThreadCallBack() {
            @Override
            public void onDataReceived(byte[] data) {
                onReceive(data, data.length);
            }
        });
        notifyOpen(isSerialOpen, isSerialOpen ? "成功" : "串口打开失败");
        return isSerialOpen;
    }

    @Override
    public void open() {
        if (port == null) {
            notifyOpen(false, "没有找到USB电子秤");
            return;
        }
        USBController.getInstance().requestPermission(port.getDevice(), new USBController.OnPermissionListener() {
            @Override
            public void onPermission(boolean granted) {
                // The port is read again when the permission answer arrives, so a port cleared by
                // setUsbDevice in the meantime counts as failure; an already open port is reused
                // instead of being reopened.
                boolean isOpen = granted && port != null && (port.isOpen() || port.open());
                notifyOpen(isOpen, isOpen ? "成功" : "USB电子秤打开失败");
            }
        });
    }

    @Override
    public void close() {
        // Stopping first waits for the polling thread to end so it is not reading while the port
        // closes.
        stopWeight();
        if (port != null) {
            port.close();
        }
        if (isSerialOpen) {
            SerialPortManager.getInstance().closeSerialPort();
            isSerialOpen = false;
        }
    }

    @Override
    public boolean isCanTask() {
        return isSerialOpen || (port != null && port.isOpen());
    }

    /**
     * 开始接收重量：串口启动读线程，USB起线程轮询
     */
    public void startWeight() {
        if (onWeightCallback != null) {
            // Availability is reported on every call, even when weighing is already running or
            // cannot start.
            onWeightCallback.isBlanceCanUse(isCanTask());
        }
        // A second call while weighing returns here, so at most one USB polling thread is started.
        if (isWeighing || !isCanTask()) {
            return;
        }
        isWeighing = true;
        if (isSerialOpen) {
            // 发送空数据即可启动读线程
            SerialPortManager.getInstance().sendDataToSerialPort(new byte[0]);
            return;
        }
        usbReadThread = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[64];
                // The condition is checked again after every read, which is given a timeout of
                // 500, so clearing isWeighing or closing the port ends the loop.
                while (isWeighing && port != null && port.isOpen()) {
                    int len = port.read(buffer, 500);
                    if (len > 0) {
                        onReceive(buffer, len);
                    }
                }
            }
        });
        usbReadThread.start();
    }

    public void stopWeight() {
        isWeighing = false;
        Thread oldThread = usbReadThread;
        usbReadThread = null;
        // Joining from the read thread itself would never return, so that case only clears the
        // flag; if the wait is interrupted, the interrupt status is restored and the method
        // returns without waiting further.
        if (oldThread != null && oldThread != Thread.currentThread()) {
            try {
                oldThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * 按行拼帧，每收到完整一行解析一次
     */
    private synchronized void onReceive(byte[] data, int len) {
        // Bytes arriving before startWeight or after stopWeight are dropped here.
        if (!isWeighing) {
            return;
        }
        for (int i = 0; i < len; i++) {
            // Each byte becomes the char with the same unsigned value, 0 to 255.
            char c = (char) (data[i] & 0xFF);
            if (c == '\r' || c == '\n') {
                // A CR LF pair or a blank line gives an empty frame, which is skipped.
                if (frame.length() > 0) {
                    parseFrame(frame.toString());
                    frame.setLength(0);
                }
            } else if (frame.length() < 64) {
                frame.append(c);
            }
        }
    }

    private void parseFrame(String line) {
        OnWeightCallback callback = onWeightCallback;
        if (callback == null) {
            return;
        }
        Matcher matcher = WEIGHT_PATTERN.matcher(line);
        // A line with no number still reaches the callback, as an invalid reading with weight 0
        // and an empty unit.
        if (!matcher.find()) {
            callback.onWeightNotify(false, line, 0, "", false);
            return;
        }
        // The unit defaults to kg when absent; matching ignores case, so "KG" becomes "kg".
        String unit = matcher.group(2) == null ? "kg" : matcher.group(2).toLowerCase();
        double val;
        try {
            // Spaces between sign and digits are removed before parsing: "+  1.234" becomes
            // "+1.234", giving 1.234.
            val = Double.parseDouble(matcher.group(1).replace(" ", ""));
        } catch (NumberFormatException e) {
            XLog.i(TAG + " bad frame " + line);
            return;
        }
        // Example: "ST,GS,+ 1234g" gives 1234 / 1000 = 1.234 kg, and "2.000lb" gives 2 ×
        // 0.45359237 = 0.90718474 kg.
        if ("g".equals(unit)) {
            val = val / 1000;
        } else if ("lb".equals(unit)) {
            val = val * 0.45359237;
        }
        String upper = line.toUpperCase();
        // Stable unless the line contains "US" anywhere, and net only if it contains "NT", so a GS
        // frame counts as gross; the class's sample frame gives stable and net.
        boolean isStable = !upper.contains("US");
        boolean isNet = upper.contains("NT");
        // Both callbacks receive the value already converted to kilograms.
        callback.onWeightNotify(true, line, val, "kg", isStable);
        callback.onWeightInfoNotify(isNet, val, 0, isStable);
    }
}
