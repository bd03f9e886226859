/*
 * A lazily created singleton that holds one serial port, its output stream and a reader thread.
 * openSerialPort closes any previous port, opens the new one and sets the read callback. The
 * reader thread starts only on the first sendDataToSerialPort call, and closeSerialPort releases
 * the thread, stream and port. isConnected reflects the result of the last open or close.
 */
package com.talvatia.pay.device.serialPort;

import android.os.Handler;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class SerialPortManager {

    private final String TAG = SerialPortManager.class.getSimpleName();
    private static SerialPortManager instance;

    private SerialPort serialPort = null;
    private OutputStream outputStream = null;
    private SerialReadThread readThread = null;

    //波特率
    private final int BAUD_RATE = 9600;
    public boolean isConnected = false;

    private SerialPortManager() {
    }


    public static SerialPortManager getInstance() {
        if (null == instance) {
            instance = new SerialPortManager();
        }

        return instance;
    }


    /**
     * 打开串口
     *
     * @param devPath
     * @return true表示打开 false表示失败
     */
    public boolean openSerialPort(String devPath, int baudRate, SerialReadThread.ReadThreadCallBack serialProcess) {
        if (serialPort != null) {
            closeSerialPort();
        }
        try {
            serialPort = new SerialPort(new File(devPath), baudRate, 0);
            readThread = new SerialReadThread(serialPort.getInputStream());
            readThread.setCallBack(serialProcess);
            outputStream = serialPort.getOutputStream();
            // The flag is set only after the port, reader thread and stream have all been created.
            isConnected = true;

        } catch (IOException e) {
            isConnected = false;
            e.printStackTrace();
        } finally {
            // Returning from finally reports isConnected in every case, and no exception, checked
            // or unchecked, leaves the method.
            return isConnected;
        }
    }

    /**
     * 关闭串口
     */
    public void closeSerialPort() {
        // 关闭串口中的输入输出流
        if (readThread != null) {
            readThread.close();
            readThread = null;
        }
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (serialPort != null) {
            serialPort.close();
            serialPort = null;
        }
        isConnected = false;
    }

    /**
     * 发送数据给串口
     *
     * @param data
     */
    public void sendDataToSerialPort(byte[] data) {
        // 读取线程未启动时先启动
        if (readThread != null && readThread.getState() == Thread.State.NEW) {
            // A Thread can be started only once. Checking for State.NEW keeps later sends from
            // calling start again, which would throw IllegalThreadStateException.
            readThread.start();
        }
        try {
            // Empty data, or no open stream, writes nothing, and write failures are only logged.
            if (data.length > 0 && outputStream != null) {
                outputStream.write(data);
            }


        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //中断线程
    public void interruptThread() {
        if (readThread != null) {
            // The current thread is captured so the interrupt one second later reaches it even if
            // readThread is replaced or cleared in the meantime. new Handler() needs a Looper on
            // the calling thread.
            final SerialReadThread thread = readThread;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    thread.interrupt();
                }
            }, 1 * 1000);
        }
    }

    //判断串口是否被占用
    public boolean isSerialPortBeUsed() {
        // Reports only this manager's own flag, not whether another process holds the port.
        return isConnected;
    }


}
