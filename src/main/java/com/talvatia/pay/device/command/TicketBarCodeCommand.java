/*
 * Builds the ESC/POS command list for a CODE128 barcode: height, module width, readable text
 * below, then the barcode data and a line feed. Null or empty content yields an empty list.
 */
package com.talvatia.pay.device.command;

import java.util.ArrayList;
import java.util.List;

/**
 * 一维码指令（CODE128，GS k）
 */
public class TicketBarCodeCommand {

    /**
     * @param code       条码内容
     * @param codeHeight 条码高度（点）1~255
     * @param width      模块宽度 2~6
     */
    public static List<byte[]> printQRCode(String code, int codeHeight, int width) {
        List<byte[]> commands = new ArrayList<>();
        if (code == null || code.length() == 0) {
            return commands;
        }
        // 高度、宽度、条码下方打印可识别字符
        commands.add(new byte[]{0x1D, 0x68, (byte) codeHeight});
        commands.add(new byte[]{0x1D, 0x77, (byte) width});
        commands.add(new byte[]{0x1D, 0x48, 0x02});
        // CODE128 用 {B 选择字符集B
        byte[] data = ("{B" + code).getBytes();
        byte[] cmd = new byte[4 + data.length];
        cmd[0] = 0x1D;
        cmd[1] = 0x6B;
        cmd[2] = 73;
        cmd[3] = (byte) data.length;
        System.arraycopy(data, 0, cmd, 4, data.length);
        commands.add(cmd);
        commands.add(new byte[]{0x0A});
        return commands;
    }
}
