/*
 * Builds the GS ( k command sequence for one QR code: model, module size, error level, store data,
 * then print. The print command prints the symbol stored just before it, so the store step must
 * come first.
 */
package com.talvatia.pay.device.command;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * 二维码指令（GS ( k）
 */
public class TicketQRCodeCommand {

    // 模块大小（点）
    private static final int MODULE_SIZE = 8;

    public static List<byte[]> printQRCode(String qrcodeStr) {
        List<byte[]> commands = new ArrayList<>();
        byte[] data;
        try {
            // GBK bytes are sent, falling back to the platform default charset when GBK is
            // unavailable.
            data = qrcodeStr.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            data = qrcodeStr.getBytes();
        }
        // pL/pH count the 3 bytes cn fn m plus the data. For example, 300 data bytes give 303, so
        // pL is 47 and pH is 1.
        int len = data.length + 3;
        // 选择模式2
        commands.add(new byte[]{0x1D, 0x28, 0x6B, 0x04, 0x00, 0x31, 0x41, 0x32, 0x00});
        // 模块大小
        commands.add(new byte[]{0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x43, (byte) MODULE_SIZE});
        // 纠错等级 M
        commands.add(new byte[]{0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x45, 0x31});
        // 存储数据：pL pH 为其后的字节数（cn fn m + 数据）
        byte[] store = new byte[8 + data.length];
        store[0] = 0x1D;
        store[1] = 0x28;
        store[2] = 0x6B;
        store[3] = (byte) (len % 256);
        store[4] = (byte) (len / 256);
        store[5] = 0x31;
        store[6] = 0x50;
        store[7] = 0x30;
        System.arraycopy(data, 0, store, 8, data.length);
        commands.add(store);
        // 打印
        commands.add(new byte[]{0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x51, 0x30});
        return commands;
    }
}
