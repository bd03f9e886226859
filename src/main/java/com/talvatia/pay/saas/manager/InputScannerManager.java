/*
 * Turns key events from a keyboard-style barcode scanner into barcode strings. While a listener is
 * set, handleKeyCode collects digits, letters and a few symbols into a buffer and hands the buffer
 * to the listener on Enter. A pause of more than 500 ms between keys starts a fresh buffer.
 * Setting or clearing the listener also empties the buffer.
 */
package com.talvatia.pay.saas.manager;

import android.view.KeyEvent;

import com.talvatia.pay.saas.listener.OnScannerListener;

/**
 * 扫码枪（键盘输入）：按键拼接成条码，回车时回调
 */
public class InputScannerManager {

    /**
     * 两次按键间隔超过该时间，视为新的输入
     */
    private static final long KEY_INTERVAL = 500;
    private static InputScannerManager instance;

    private final StringBuilder buffer = new StringBuilder();
    private long lastKeyTime;
    private OnScannerListener onScannerListener;

    public static synchronized InputScannerManager getInstance() {
        if (instance == null) {
            instance = new InputScannerManager();
        }
        return instance;
    }

    public void setOnScannerListener(OnScannerListener onScannerListener) {
        this.onScannerListener = onScannerListener;
        // Emptying the buffer here drops any half-read code typed for the previous listener.
        buffer.setLength(0);
    }

    /**
     * 停止扫码枪：去掉监听，之后的按键不再拼成条码
     */
    public void stopExternalScanner() {
        setOnScannerListener(null);
    }

    /**
     * 处理按键，有监听时消费按键并返回 true
     */
    public boolean handleKeyCode(int keyCode) {
        if (onScannerListener == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        // Example: keys at 0 ms and 300 ms stay together, while a key at 900 ms discards both
        // before it is added.
        if (now - lastKeyTime > KEY_INTERVAL) {
            buffer.setLength(0);
        }
        lastKeyTime = now;
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            // Enter with an empty buffer is still consumed but reports nothing.
            if (buffer.length() > 0) {
                String result = buffer.toString();
                buffer.setLength(0);
                onScannerListener.onScannerResult(result);
            }
            return true;
        }
        char c = toChar(keyCode);
        if (c != 0) {
            buffer.append(c);
            return true;
        }
        // Keys with no mapped character are left for normal handling.
        return false;
    }

    private char toChar(int keyCode) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            return (char) ('0' + keyCode - KeyEvent.KEYCODE_0);
        }
        if (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9) {
            return (char) ('0' + keyCode - KeyEvent.KEYCODE_NUMPAD_0);
        }
        if (keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z) {
            // Letters always map to upper case, since shift state is not consulted.
            return (char) ('A' + keyCode - KeyEvent.KEYCODE_A);
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_MINUS:
                return '-';
            case KeyEvent.KEYCODE_PERIOD:
                return '.';
            case KeyEvent.KEYCODE_SLASH:
                return '/';
            case KeyEvent.KEYCODE_SPACE:
                return ' ';
            default:
                // Zero marks an unmapped key for the caller.
                return 0;
        }
    }
}
