/*
 * Stand-in for com.huawei.hms.hmsscankit.RemoteView (HMS Scan Kit camera scanning view, not
 * served). There is no camera or scan engine here: the view shows nothing, takes the lifecycle
 * calls and never reports a light change; the light stays off. The code the camera would read is
 * handed to deliver() (e.g. by a test): the view scanning at that time (resumed, not paused)
 * reports it to its result callback, or the next one to scan does.
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {

    private static RemoteView scanning;
    private static String pending;
    private OnResultCallback callback;

    private RemoteView(Activity activity) {
        super(activity);
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    /** Hands a code read by the camera to the scanning view, or keeps it for the next one. */
    public static synchronized void deliver(String code) {
        if (scanning == null) {
            pending = code;
            return;
        }
        final RemoteView view = scanning;
        final HmsScan scan = new HmsScan();
        scan.originalValue = code;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (view.callback != null) {
                    view.callback.onResult(new HmsScan[]{scan});
                }
            }
        });
    }

    private static synchronized void scan(RemoteView view) {
        scanning = view;
        if (view != null && pending != null) {
            String code = pending;
            pending = null;
            deliver(code);
        }
    }

    public void setOnLightVisibleCallback(OnLightVisibleCallback callback) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        scan(this);
    }

    public void onPause() {
        if (scanning == this) {
            scan(null);
        }
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public boolean getLightStatus() {
        return false;
    }

    public void switchLight() {
    }

    public void pauseContinuouslyScan() {
        onPause();
    }

    public void resumeContinuouslyScan() {
        onResume();
    }

    public interface OnResultCallback {
        void onResult(HmsScan[] result);
    }

    public interface OnLightVisibleCallback {
        void onVisibleChanged(boolean visible);
    }

    public static class Builder {

        private Activity activity;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setBoundingBox(Rect rect) {
            return this;
        }

        public Builder setContinuouslyScan(boolean continuouslyScan) {
            return this;
        }

        public Builder setFormat(int format) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(activity);
        }
    }
}
