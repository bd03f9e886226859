/*
 * Two context helpers: one finds the Activity behind a wrapped Context, the other checks whether a
 * package is installed.
 */
package com.talvatia.pay.saas.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

public class AppUtils {

    /**
     * 取出 Context 背后的 Activity
     */
    public static Activity unwrap(Context context) {
        // Walks down the base contexts until an Activity appears; returns null for an application
        // context or any other non-wrapper context.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
