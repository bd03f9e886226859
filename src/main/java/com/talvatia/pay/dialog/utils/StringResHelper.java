/*
 * Looks up string and color resources through an Application found and cached on first use, so
 * callers need no Context.
 */
package com.talvatia.pay.dialog.utils;

import android.app.Application;
import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * 读取字符串、颜色资源，使用进程的Application，无需初始化
 */
public class StringResHelper {

    private static Application application;

    public static String getString(int id) {
        return context().getString(id);
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(context(), id);
    }

    private static Context context() {
        if (application == null) {
            // Fetches the current Application by reflection on the platform's ActivityThread. On
            // failure the stack trace is printed, the field stays null and the next call tries
            // again.
            try {
                application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return application;
    }
}
