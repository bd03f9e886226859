/*
 * Packs the files of an app-private statistics folder into one zip and later deletes both. The
 * folder sits under the files dir of the context from AppGlobals, and the zip sits next to it.
 * Both methods are synchronized on the single instance, so packing and clearing cannot overlap.
 * logToZipPath must run before resetData, because reset removes the files the zip is built from.
 */
package com.talvatia.pay.http.statistical;

import android.content.Context;

import com.talvatia.pay.baselibrary.util.AppGlobals;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 接口统计：统计文件保存在应用目录下，上传时打成zip，上传成功后清空
 */
public class FUHttpStatistical {

    private static final String DIR_NAME = "http_statistical";
    private static final String ZIP_NAME = "http_statistical.zip";

    private static FUHttpStatistical instance;

    public static synchronized FUHttpStatistical getInstance() {
        if (instance == null) {
            instance = new FUHttpStatistical();
        }
        return instance;
    }

    private File getDir() {
        Context context = AppGlobals.INSTANCE.get();
        return new File(context.getFilesDir(), DIR_NAME);
    }

    /**
     * 把统计文件打成zip，返回zip路径；没有统计数据时返回null
     */
    public synchronized String logToZipPath() {
        // listFiles returns null when the folder does not exist, which is handled like an empty
        // folder.
        File[] files = getDir().listFiles();
        if (files == null || files.length == 0) {
            return null;
        }
        // The zip goes into the folder's parent so it is never listed among its own inputs;
        // FileOutputStream replaces any earlier zip.
        File zip = new File(getDir().getParentFile(), ZIP_NAME);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            byte[] buffer = new byte[8192];
            for (File file : files) {
                // Entries use bare file names, so the zip is flat.
                out.putNextEntry(new ZipEntry(file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    int len;
                    // Copies in 8 KB chunks until read signals the end with -1.
                    while ((len = in.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                    }
                }
                out.closeEntry();
            }
        } catch (IOException e) {
            // On a read or write error the partly written zip stays on disk and null is returned,
            // the same result as no data.
            e.printStackTrace();
            return null;
        }
        return zip.getAbsolutePath();
    }

    /**
     * 上传成功后清空统计数据
     */
    public synchronized void resetData() {
        File[] files = getDir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        // The zip is deleted as well; the results of delete are not checked.
        new File(getDir().getParentFile(), ZIP_NAME).delete();
    }
}
