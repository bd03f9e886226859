/*
 * Singleton relay that forwards a web-refresh request from native code to one registered listener.
 */
package com.talvatia.pay.saas.cordova;

/**
 * 原生通知 H5 页面（如数据刷新）
 */
public class FyAppCordovaManager {

    private static FyAppCordovaManager instance;
    private OnFyAppCordovaListener onFyAppCordovaListener;

    public interface OnFyAppCordovaListener {
        void notifyWebRefresh();
    }

    public static synchronized FyAppCordovaManager getInstance() {
        if (instance == null) {
            instance = new FyAppCordovaManager();
        }
        return instance;
    }

    /**
     * Holds only one listener; a new call replaces the old one, and null clears it.
     */
    public void setOnFyAppCordovaListener(OnFyAppCordovaListener onFyAppCordovaListener) {
        this.onFyAppCordovaListener = onFyAppCordovaListener;
    }

    /**
     * Does nothing when no listener is set.
     */
    public void notifyWebRefresh() {
        if (onFyAppCordovaListener != null) {
            onFyAppCordovaListener.notifyWebRefresh();
        }
    }
}
