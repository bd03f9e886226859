/*
 * Stand-in for com.king.zxing.CaptureHelper (ZXingLite camera capture and decoding, not served).
 * There is no camera or decoder here: the settings and lifecycle calls are taken and nothing
 * happens, so no code ever reaches the OnCaptureCallback.
 */
package com.king.zxing;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.king.zxing.camera.FrontLightMode;

public class CaptureHelper {

    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView, View ivTorch) {
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onPause() {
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
        return this;
    }

    public CaptureHelper setOnCaptureCallback(OnCaptureCallback onCaptureCallback) {
        return this;
    }

    public void restartPreviewAndDecode() {
    }
}
