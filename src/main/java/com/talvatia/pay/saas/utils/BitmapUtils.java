/*
 * Bitmap helpers: render a laid-out View into an ARGB_8888 bitmap, save a bitmap as JPEG under the
 * public pictures folder, and load a file scaled to fit a box. Loading first decodes only the
 * bounds to choose a power-of-two sample size, then scales the decoded result exactly.
 */
package com.talvatia.pay.saas.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapUtils {

    /**
     * 把 View 绘制成图片
     */
    public static Bitmap viewToBitmap(View view) {
        // A view that has not been measured yet has zero size, and createBitmap rejects zero
        // dimensions, so null is returned.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 保存图片到相册目录，返回文件路径，失败返回 null
     */
    public static String saveQNext(Bitmap bitmap, Context context, String name, int quality) {
        try {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // Falls back to the app's own pictures directory only if the public one cannot be
            // created.
            if (!dir.exists() && !dir.mkdirs()) {
                dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            }
            File file = new File(dir, name + ".jpg");
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // Quality is passed to JPEG compression unchanged; an existing file with the same
                // name is overwritten.
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            // 通知相册刷新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 读取本地图片并缩放到 width*height 以内；filter 为缩放时是否平滑
     */
    public static Bitmap getImage(String path, boolean filter, int width, int height) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while halving again still leaves both sides at least the target size:
        // 4000x3000 into 1000x750 gives sample 4.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return null;
        // The smaller ratio keeps the aspect ratio inside the box and may scale up; each side is
        // at least 1 px.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), filter);
    }
}
