/*
 * Drives a USB label printer. open asks for USB permission and opens a USBPort, and getCommand
 * turns a LabelPrintBean into TSPL text using the inherited geometry. print encodes that text as
 * GBK and writes it in one call, so open must have succeeded first; the open result arrives
 * through notifyOpen, possibly later from the permission callback.
 */
package com.talvatia.pay.device.label.company;

import android.content.Context;
import android.graphics.Paint;
import android.hardware.usb.UsbDevice;

import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.bean.LabelPrintBean;
import com.talvatia.pay.device.command.ESCCommand;
import com.talvatia.pay.device.constants.DeviceError;
import com.talvatia.pay.device.label.AbstractLabelAction;
import com.talvatia.pay.device.usb.USBController;
import com.talvatia.pay.device.usb.USBPort;
import com.talvatia.pay.device.utils.StringUtils;

import java.io.UnsupportedEncodingException;

/**
 * USB标签打印机（TSPL指令，203dpi，8点/mm）
 */
public class USBGpLabelPrint extends AbstractLabelAction {

    /**
     * Converts millimetres to dots, so pointX 10 gives a REFERENCE x of 80.
     */
    private static final int DOTS_PER_MM = 8;
    // TSS24.BF2 字体：半角 12 点宽，行高 24 点
    private static final int CHAR_WIDTH = 12;
    private static final int LINE_HEIGHT = 30;
    private static final int BARCODE_HEIGHT = 60;

    private Context mContext;
    private USBPort port;

    public USBGpLabelPrint(Context context) {
        this.mContext = context;
    }

    public void setUsbDevice(UsbDevice device) {
        // The current port is closed before it is replaced, so the old device's interface is
        // released first.
        close();
        port = device == null ? null : new USBPort(device);
    }

    @Override
    public void open() {
        if (port == null) {
            notifyOpen(false, "没有找到USB标签打印机");
            return;
        }
        if (port.isOpen()) {
            notifyOpen(true, "成功");
            return;
        }
        USBController.getInstance().requestPermission(port.getDevice(), new USBController.OnPermissionListener() {
            @Override
            public void onPermission(boolean granted) {
                // Reads the port field at callback time, which setUsbDevice may have cleared or
                // replaced while the permission dialog was shown.
                boolean isOpen = granted && port != null && port.open();
                notifyOpen(isOpen, isOpen ? "成功" : (granted ? "USB标签打印机打开失败" : "没有USB标签打印机的使用权限"));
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
    public void print(LabelPrintBean bean) throws DeviceException {
        if (!isCanTask()) {
            throw new DeviceException(DeviceError.ERROR_OPEN_DEVICE, "标签打印机未连接");
        }
        try {
            // A negative write result means a bulk transfer failed or the port has no output
            // endpoint.
            if (port.write(getCommand(bean).getBytes("GBK")) < 0) {
                throw new DeviceException(DeviceError.ERROR_WRITE, "标签打印机写入失败");
            }
        } catch (UnsupportedEncodingException e) {
            throw new DeviceException(DeviceError.ERROR_DATA, "标签数据编码失败");
        }
    }

    /**
     * 生成一张标签的TSPL指令
     */
    public String getCommand(LabelPrintBean bean) {
        StringBuilder cmd = new StringBuilder();
        // SIZE and GAP print the doubles as Java renders them, e.g. "SIZE 40.0 mm,30.0 mm". CLS
        // clears the image buffer before any TEXT is placed.
        cmd.append("SIZE ").append(width).append(" mm,").append(height).append(" mm\r\n");
        cmd.append("GAP ").append(gap).append(" mm,0 mm\r\n");
        cmd.append("DIRECTION ").append(backPrint ? 1 : 0).append("\r\n");
        cmd.append("REFERENCE ").append((int) (pointX * DOTS_PER_MM)).append(",").append((int) (pointY * DOTS_PER_MM)).append("\r\n");
        cmd.append("CLS\r\n");
        // Width available to text, in dots: (40 - 10) * 8 = 240, which is 20 half-width characters
        // of 12 dots per wrapped line.
        int usable = (int) ((width - pointX) * DOTS_PER_MM);
        int y = 0;
        for (LabelPrintBean.Row row : bean.getRows()) {
            // Only a single-text row wraps. Each pass takes the next chunk after what was already
            // printed and places it 30 dots lower, and an empty chunk ends the loop so it cannot
            // spin forever.
            if (row.isWrap && row.texts.length == 1) {
                // 按整行宽度折行
                String text = row.texts[0] == null ? "" : row.texts[0];
                String printed = "";
                do {
                    String line = ESCCommand.getSubString(text, printed, Math.max(usable / CHAR_WIDTH, 1));
                    if (line.length() == 0) {
                        break;
                    }
                    printed += line;
                    appendText(cmd, 0, y, line);
                    y += LINE_HEIGHT;
                } while (printed.length() < text.length());
                continue;
            }
            int sum = 0;
            for (int i = 0; i < row.texts.length; i++) {
                sum += getWeight(row, i);
            }
            int start = 0;
            for (int i = 0; i < row.texts.length; i++) {
                // Columns split the usable width by weight: weights 2 and 1 over 240 dots give 160
                // and 80. A zero weight sum gives every column the full width.
                int columnWidth = sum == 0 ? usable : usable * getWeight(row, i) / sum;
                String text = row.texts[i] == null ? "" : row.texts[i];
                int textWidth = StringUtils.getStringLength(text) * CHAR_WIDTH;
                Paint.Align align = row.aligns != null && i < row.aligns.length ? row.aligns[i] : Paint.Align.LEFT;
                int x = start;
                if (align == Paint.Align.CENTER) {
                    // Centering "abc" (36 dots) in an 80-dot column shifts it 22 dots. Text wider
                    // than its column is clamped to the column start below.
                    x += (columnWidth - textWidth) / 2;
                } else if (align == Paint.Align.RIGHT) {
                    x += columnWidth - textWidth;
                }
                appendText(cmd, Math.max(x, start), y, text);
                start += columnWidth;
            }
            y += LINE_HEIGHT;
        }
        String barcode = bean.getBarcode();
        if (barcode != null) {
            // The barcode goes directly under the last text line; a null barcode adds nothing.
            cmd.append("BARCODE 0,").append(y).append(",\"128\",").append(BARCODE_HEIGHT).append(",1,0,2,2,\"")
                    .append(barcode).append("\"\r\n");
        }
        // PRINT m,1 prints m sets of one copy each, where m is the bean's print count.
        cmd.append("PRINT ").append(bean.getPrintCount()).append(",1\r\n");
        return cmd.toString();
    }

    private int getWeight(LabelPrintBean.Row row, int i) {
        // When the weight array is missing or too short, each missing column counts as weight 1.
        return row.weights != null && i < row.weights.length ? row.weights[i] : 1;
    }

    private void appendText(StringBuilder cmd, int x, int y, String text) {
        // Double quotes in the text become the TSPL escape \["] so they do not end the quoted
        // string early.
        cmd.append("TEXT ").append(x).append(",").append(y).append(",\"TSS24.BF2\",0,1,1,\"")
                .append(text.replace("\"", "\\[\"]")).append("\"\r\n");
    }
}
