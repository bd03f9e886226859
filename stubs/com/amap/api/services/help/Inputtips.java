/*
 * Stand-in for com.amap.api.services.help.Inputtips (AMap search SDK, not served). The search
 * service is not here: a request answers, on the main thread, with no tips and a failure code.
 */
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    /** Anything but AMapException.CODE_AMAP_SUCCESS is a failure to the callers. */
    private static final int CODE_NOT_AVAILABLE = -1;

    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final InputtipsListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onGetInputtips(new ArrayList<>(), CODE_NOT_AVAILABLE));
        }
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }
}
