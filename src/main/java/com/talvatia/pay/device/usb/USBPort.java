/*
 * Wraps one UsbDevice for bulk transfers. open picks a bulk interface and claims it, write sends
 * data out in chunks, read pulls from the bulk IN endpoint, and close releases everything. USB
 * permission must already be granted before open.
 */
package com.talvatia.pay.device.usb;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

/**
 * 一个USB设备的批量传输通道（打印机、标签机、USB秤共用）
 */
public class USBPort {

    private static final int TIMEOUT = 3000;
    private UsbDevice device;
    private UsbDeviceConnection connection;
    private UsbInterface usbInterface;
    private UsbEndpoint outEndpoint;
    private UsbEndpoint inEndpoint;

    public USBPort(UsbDevice device) {
        this.device = device;
    }

    public UsbDevice getDevice() {
        return device;
    }

    /**
     * 需已取得USB权限。找到带批量输出端点的接口并独占
     */
    public boolean open() {
        UsbManager usbManager = USBController.getInstance().getUsbManager();
        if (usbManager == null || !usbManager.hasPermission(device)) {
            return false;
        }
        // Scanning stops at the first interface with a bulk OUT endpoint. An interface with only a
        // bulk IN endpoint is recorded, but a later interface can replace it.
        for (int i = 0; i < device.getInterfaceCount() && outEndpoint == null; i++) {
            UsbInterface itf = device.getInterface(i);
            UsbEndpoint out = null;
            UsbEndpoint in = null;
            for (int j = 0; j < itf.getEndpointCount(); j++) {
                UsbEndpoint ep = itf.getEndpoint(j);
                if (ep.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    continue;
                }
                if (ep.getDirection() == UsbConstants.USB_DIR_OUT) {
                    out = ep;
                } else {
                    in = ep;
                }
            }
            if (out != null || in != null) {
                usbInterface = itf;
                outEndpoint = out;
                inEndpoint = in;
            }
        }
        // If no interface has any bulk endpoint, open fails without opening the device.
        if (usbInterface == null) {
            return false;
        }
        connection = usbManager.openDevice(device);
        // If the claim fails, close drops the connection and clears the chosen interface and
        // endpoints, so isOpen stays false.
        if (connection == null || !connection.claimInterface(usbInterface, true)) {
            close();
            return false;
        }
        return true;
    }

    public boolean isOpen() {
        // Open only means a connection exists. If just an IN endpoint was found, write still
        // returns -1.
        return connection != null;
    }

    /**
     * 分包写入，返回写入的字节数，失败返回 -1
     */
    public synchronized int write(byte[] data) {
        if (connection == null || outEndpoint == null) {
            return -1;
        }
        // Chunk size is 64 times the max packet size, with a floor of 64. A 64-byte endpoint gives
        // 4096, so 10000 bytes are sent as 4096, 4096 and 1808.
        int packet = Math.max(outEndpoint.getMaxPacketSize(), 64) * 64;
        int offset = 0;
        while (offset < data.length) {
            int len = Math.min(packet, data.length - offset);
            byte[] chunk = new byte[len];
            System.arraycopy(data, offset, chunk, 0, len);
            // Each chunk waits up to 3 seconds. The first failing transfer returns -1, and earlier
            // chunks may already have been printed.
            if (connection.bulkTransfer(outEndpoint, chunk, len, TIMEOUT) < 0) {
                return -1;
            }
            offset += len;
        }
        return offset;
    }

    public int read(byte[] buffer, int timeout) {
        if (connection == null || inEndpoint == null) {
            return -1;
        }
        // Returns the byte count, or a negative value on timeout or error, as bulkTransfer does.
        return connection.bulkTransfer(inEndpoint, buffer, buffer.length, timeout);
    }

    public synchronized void close() {
        if (connection != null) {
            if (usbInterface != null) {
                connection.releaseInterface(usbInterface);
            }
            connection.close();
        }
        connection = null;
        usbInterface = null;
        outEndpoint = null;
        inEndpoint = null;
    }
}
