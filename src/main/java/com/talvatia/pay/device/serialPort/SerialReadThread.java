/*
 * Reads a serial input stream on its own thread and hands each non-empty chunk to the callback on
 * that thread. Reading continues until close, interruption, end of stream or an I/O error.
 */
package com.talvatia.pay.device.serialPort;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * 串口读取线程，读到的数据交给 ReadThreadCallBack
 */
public class SerialReadThread extends Thread {

    public interface ReadThreadCallBack {
        void onDataReceived(byte[] data);
    }

    private InputStream inputStream;
    private ReadThreadCallBack callBack;
    private volatile boolean isRunning = true;

    public SerialReadThread(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public void setCallBack(ReadThreadCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void run() {
        // The buffer is reused, so each chunk is copied to its exact size before the callback. The
        // 256-byte read cap can split one message across several calls.
        byte[] buffer = new byte[256];
        while (isRunning && !isInterrupted()) {
            try {
                int size = inputStream.read(buffer);
                if (size < 0) {
                    break;
                }
                if (size > 0 && callBack != null) {
                    callBack.onDataReceived(Arrays.copyOf(buffer, size));
                }
            } catch (IOException e) {
                e.printStackTrace();
                break;
            }
        }
    }

    public void close() {
        isRunning = false;
        interrupt();
    }
}
