/*
 * Converts a bitmap into 24-dot ESC * 33 bit-image bands and sends each band through BleManager.
 * Line spacing is set to zero before the first band and reset after the last one.
 */
package com.talvatia.pay.device.cardpay;

import android.graphics.Bitmap;

import com.talvatia.pay.device.ble.BleManager;

/**
 * 位图按 ESC * 33（24点双密度）逐条发送到蓝牙打印机
 */
public class BmpEsc {

    public void printBmp_1B2A(Bitmap bmp) {
        if (bmp == null) {
            return;
        }
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int[] pixels = new int[width * height];
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        // 行距0，条带之间不留空白
        BleManager.getInstance().sendDataImmediately(new byte[]{0x1B, 0x33, 0x00});
        for (int top = 0; top < height; top += 24) {
            // Each band holds the 5-byte ESC * header, three bytes per column and a trailing LF.
            // For example, width 384 gives 5 + 1152 + 1 = 1158 bytes, with nL 128 and nH 1.
            byte[] line = new byte[5 + width * 3 + 1];
            line[0] = 0x1B;
            line[1] = 0x2A;
            line[2] = 33;
            line[3] = (byte) (width % 256);
            line[4] = (byte) (width / 256);
            for (int x = 0; x < width; x++) {
                for (int k = 0; k < 3; k++) {
                    int b = 0;
                    for (int bit = 0; bit < 8; bit++) {
                        // The first of the 8 rows lands in the most significant bit, so byte k
                        // covers rows top+8k to top+8k+7. Rows past the bottom stay 0 (white).
                        int y = top + k * 8 + bit;
                        b <<= 1;
                        if (y < height && isBlack(pixels[y * width + x])) {
                            b |= 1;
                        }
                    }
                    line[5 + x * 3 + k] = (byte) b;
                }
            }
            line[line.length - 1] = 0x0A;
            BleManager.getInstance().sendDataImmediately(line);
        }
        // 恢复默认行距
        BleManager.getInstance().sendDataImmediately(new byte[]{0x1B, 0x32});
    }

    private boolean isBlack(int color) {
        // Pixels with alpha below 128 count as white. Otherwise luminance is weighted 30/59/11
        // percent, so pure red gives 76 and prints black.
        if (((color >> 24) & 0xFF) < 128) {
            return false;
        }
        int gray = (((color >> 16) & 0xFF) * 30 + ((color >> 8) & 0xFF) * 59 + (color & 0xFF) * 11) / 100;
        return gray < 128;
    }
}
