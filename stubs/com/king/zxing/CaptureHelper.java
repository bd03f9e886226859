/*
 * Stand-in for com.king.zxing.CaptureHelper (ZXingLite camera capture and decoding, not served).
 * There is no camera or decoder here: the settings and lifecycle calls are taken. The code the
 * camera would read is handed to deliver() (e.g. by a test): the helper capturing at that time
 * (resumed), or the next one, hands it on as the library does: to the OnCaptureCallback, and, in
 * single scans the callback does not take, back to the caller as the "SCAN_RESULT" extra.
 */
package com.king.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.king.zxing.camera.FrontLightMode;

public class CaptureHelper {

    private static CaptureHelper capturing;
    private static String pending;
    private Activity activity;
    private OnCaptureCallback onCaptureCallback;
    private boolean continuousScan;

    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView, View ivTorch) {
        this.activity = activity;
    }

    /** Hands a code read by the camera to the capturing helper, or keeps it for the next one. */
    public static synchronized void deliver(final String code) {
        if (capturing == null) {
            pending = code;
            return;
        }
        final CaptureHelper helper = capturing;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                helper.onResult(code);
            }
        });
    }

    private static synchronized void capture(CaptureHelper helper) {
        capturing = helper;
        if (helper != null && pending != null) {
            String code = pending;
            pending = null;
            deliver(code);
        }
    }

    private void onResult(String code) {
        if (onCaptureCallback != null && onCaptureCallback.onResultCallback(code, null) || continuousScan) {
            return;
        }
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        activity.finish();
    }

    public void onCreate() {
    }

    public void onResume() {
        capture(this);
    }

    public void onPause() {
        if (capturing == this) {
            capture(null);
        }
    }

    public void onDestroy() {
    }

    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        return this;
    }

    public CaptureHelper fullScreenScan(boolean fullScreenScan) {
        return this;
    }

    public CaptureHelper playBeep(boolean playBeep) {
        return this;
    }

    public CaptureHelper framingRectRatio(float framingRectRatio) {
        return this;
    }

    public CaptureHelper supportAutoZoom(boolean supportAutoZoom) {
        return this;
    }

    public CaptureHelper frontLightMode(FrontLightMode mode) {
        return this;
    }

    public CaptureHelper tooDarkLux(float tooDarkLux) {
        return this;
    }

    public CaptureHelper brightEnoughLux(float brightEnoughLux) {
        return this;
    }

    public CaptureHelper supportVerticalCode(boolean supportVerticalCode) {
        return this;
    }

    public CaptureHelper supportLuminanceInvert(boolean supportLuminanceInvert) {
        return this;
    }

    public CaptureHelper continuousScan(boolean continuousScan) {
        this.continuousScan = continuousScan;
        return this;
    }

    public CaptureHelper setOnCaptureCallback(OnCaptureCallback onCaptureCallback) {
        this.onCaptureCallback = onCaptureCallback;
        return this;
    }

    public void restartPreviewAndDecode() {
    }
}
