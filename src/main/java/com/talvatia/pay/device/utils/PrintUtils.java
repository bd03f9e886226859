package com.talvatia.pay.device.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * 位图转ESC光栅位图数据
 */
public class PrintUtils {

    /**
     * 转灰度图
     */
    public static Bitmap toGrayscale(Bitmap bmpOriginal) {
        int width = bmpOriginal.getWidth();
        int height = bmpOriginal.getHeight();
        Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmpGrayscale);
        // 透明部分按白纸处理
        c.drawColor(0xFFFFFFFF);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        c.drawBitmap(bmpOriginal, 0, 0, paint);
        return bmpGrayscale;
    }

    /**
     * 缩放到指定宽高
     */
    public static Bitmap resizeImage(Bitmap bitmap, int w, int h) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(((float) w) / width, ((float) h) / height);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * 灰度图转黑白点阵，每个像素一个字节：1 黑（打印），0 白
     */
    public static byte[] bitmapToBWPix(Bitmap mBitmap) {
        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();
        int[] pixels = new int[width * height];
        byte[] data = new byte[width * height];
        mBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int gray = pixels[i] & 0xFF;
            data[i] = (byte) (gray < 128 ? 1 : 0);
        }
        return data;
    }

    /**
     * 点阵按每8个像素合成一个字节（高位在前），即 GS v 0 的位图数据
     */
    public static byte[] pixToEscRastBitImageCmd(byte[] src) {
        byte[] data = new byte[src.length / 8];
        for (int i = 0, k = 0; i < data.length; i++) {
            int b = 0;
            for (int j = 0; j < 8; j++, k++) {
                b = (b << 1) | (src[k] & 0x01);
            }
            data[i] = (byte) b;
        }
        return data;
    }
}
