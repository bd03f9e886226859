/*
 * Drives a USB receipt printer. open requests USB permission and opens a USBPort, and workPrint
 * builds the whole ticket as ESC commands and writes it in one call. Results go out through
 * notifyOpen and notifyAction.
 */
package com.talvatia.pay.device.ticket.company;

import android.content.Context;
import android.hardware.usb.UsbDevice;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.command.ESCCommand;
import com.talvatia.pay.device.command.ESCTicketHelps;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.constants.DeviceError;
import com.talvatia.pay.device.ticket.AbstractTicketAction;
import com.talvatia.pay.device.usb.USBController;
import com.talvatia.pay.device.usb.USBPort;
import com.talvatia.pay.device.utils.WriteUtils;

/**
 * USB小票打印机，整张小票按ESC指令批量写入
 */
public class USBTicketPrint extends AbstractTicketAction {
    public static final String TAG = "USBTicketPrint";
    private Context mContext;
    private USBPort port;

    public USBTicketPrint(Context context) {
        this.mContext = context;
        useESC = true;
    }

    public void setUsbDevice(UsbDevice device) {
        // Closing first releases the previous device before the new port is created. A null device
        // leaves no port, so open then reports that no printer was found.
        close();
        port = device == null ? null : new USBPort(device);
    }

    @Override
    public void open() {
        if (port == null) {
            notifyOpen(false, "没有找到USB打印机");
            return;
        }
        if (port.isOpen()) {
            notifyOpen(true, "成功");
            return;
        }
        USBController.getInstance().requestPermission(port.getDevice(), new USBController.OnPermissionListener() {
            @Override
            public void onPermission(boolean granted) {
                // The port field may have been cleared by setUsbDevice while the permission dialog
                // was shown, hence the null check.
                boolean isOpen = granted && port != null && port.open();
                notifyOpen(isOpen, isOpen ? "成功" : (granted ? "USB打印机打开失败" : "没有USB打印机的使用权限"));
            }
        });
    }

    @Override
    public void close() {
        if (port != null) {
            port.close();
        }
    }

    @Override
    public boolean isCanTask() {
        return port != null && port.isOpen();
    }

    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.USB;
    }

    /**
     * 未连接USB打印机时不打印也不通知（与其他打印机一起打印时不报错）
     */
    @Override
    public synchronized void workPrint(TicketPrintBean bean) throws DeviceException {
        if (!isCanTask()) {
            XLog.i(TAG + " not open, skip");
            return;
        }
        ESCCommand command = ESCTicketHelps.print(bean);
        // The print count is passed to WriteUtils.getBytes along with the commands, and the result
        // goes out in a single write.
        byte[] data = WriteUtils.getBytes(command.getCommands(), command.getSize(), bean.getPrintCount());
        // On failure the listener is notified before the exception is thrown, so both the callback
        // and the caller see the error.
        if (port.write(data) < 0) {
            notifyAction(DeviceError.ERROR_WRITE, "USB打印机写入失败");
            throw new DeviceException(DeviceError.ERROR_WRITE, "USB打印机写入失败");
        }
        notifyAction(DeviceError.SUCCESS, "打印成功");
    }

    @Override
    public void openCashBox() {
        if (isCanTask()) {
            // The write result is ignored, and nothing is sent when the port is not open.
            port.write(ESCCommand.openCashBox());
        }
    }
}
