/*
 * Stand-in for com.amap.api.location.AMapLocationClient (AMap location SDK, not served). The
 * location service is not here: startLocation reports, on the main thread, one failed result
 * ("location service not available") to the listener and stops again.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    /** Any code but 0 is a failure to the callers. */
    private static final int ERROR_NOT_AVAILABLE = 1;

    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public boolean isStarted() {
        return started;
    }

    public void startLocation() {
        started = true;
        main.post(() -> {
            if (started) {
                started = false;
                if (listener != null) {
                    listener.onLocationChanged(new AMapLocation(ERROR_NOT_AVAILABLE, "定位服务不可用"));
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
