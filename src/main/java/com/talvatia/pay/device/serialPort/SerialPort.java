/*
 * Opens a serial device file as two plain file streams, one for reading and one for writing, after
 * checking both permissions. Callers use the streams directly and close both through close.
 */
package com.talvatia.pay.device.serialPort;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 串口设备文件的读写流。波特率需由系统预先配置（无本地库设置 termios）
 */
public class SerialPort {

    private FileInputStream inputStream;
    private FileOutputStream outputStream;
    private int baudRate;

    public SerialPort(File device, int baudRate, int flags) throws IOException {
        // Fails early, with the path in the message, when the process cannot read or write the
        // device node.
        if (!device.canRead() || !device.canWrite()) {
            throw new IOException("no permission: " + device.getAbsolutePath());
        }
        this.baudRate = baudRate;
        inputStream = new FileInputStream(device);
        outputStream = new FileOutputStream(device);
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }

    public void close() {
        // Each stream closes in its own try, so a failure on input still lets output close.
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
