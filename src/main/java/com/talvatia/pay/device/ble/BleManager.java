/*
 * Keeps at most one Bluetooth serial connection to a printer in a process-wide singleton and
 * writes raw bytes or GBK-encoded text to it. connectDevice opens an RFCOMM socket, saves the
 * printer to preferences and posts a BleInfoMessage on EventBus, and disconnectAllDevice closes it
 * and posts BLE_DISCONNECT. The socket, stream and address are shared state guarded by the
 * instance lock, which the blocking connect, the disconnect and the byte writer all take; the
 * async connect runs the blocking one on a new thread.
 */
package com.talvatia.pay.device.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.BleInfoMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.device.bean.SaveBleModel;
import com.talvatia.pay.device.utils.DeviceSharePrefUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.OutputStream;
import java.util.Collections;
import java.util.Set;
import java.util.UUID;

/**
 * 蓝牙打印机连接（SPP），同一时间只连一台
 */
public class BleManager {

    /**
     * Preference key under which the last connected printer is saved as a SaveBleModel.
     */
    public static final String KEY_BLE_PRINT_MAC = "KEY_BLE_PRINT_MAC";
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static BleManager instance;

    private BluetoothSocket socket;
    private OutputStream outputStream;
    /**
     * Address of the open socket, used to recognise a repeat connect to the same device; null when
     * closed.
     */
    private String connectedAddress;
    /**
     * Bound to the main looper, so callbacks posted from the connect thread run on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface ConnectListener {
        void connect(boolean isSuc);
    }

    public static synchronized BleManager getInstance() {
        if (instance == null) {
            instance = new BleManager();
        }
        return instance;
    }

    public boolean isBleEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * 已配对设备，没有蓝牙时为空集合
     */
    public Set<BluetoothDevice> getBondedDevices() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return Collections.emptySet();
        }
        try {
            // Any exception from the adapter is printed and treated as no bonded devices.
            return adapter.getBondedDevices();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Collections.emptySet();
    }

    public boolean isConnected() {
        return socket != null && socket.isConnected();
    }

    /**
     * 同步连接（阻塞），已连着同一地址时直接返回 true。成功后保存为当前蓝牙打印机并发出 BLE_CONNECT
     */
    public synchronized boolean connectDevice(String address) {
        if (TextUtils.isEmpty(address)) {
            return false;
        }
        // The connection state is checked together with the address, so a dropped socket to the
        // same printer is opened again.
        if (isConnected() && address.equals(connectedAddress)) {
            return true;
        }
        // 换设备时只关闭旧连接，不发断开消息（断开消息会清掉保存的打印机）
        closeSocket();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return false;
        }
        try {
            BluetoothDevice device = adapter.getRemoteDevice(address);
            // Discovery is cancelled before connecting because an active scan slows down the
            // RFCOMM connection.
            adapter.cancelDiscovery();
            socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            // connect blocks the calling thread until the link is up or throws an IOException; the
            // async overload keeps this off the main thread.
            socket.connect();
            outputStream = socket.getOutputStream();
            connectedAddress = address;
            // The printer is saved and announced only after the stream is obtained, so a failed
            // attempt leaves the stored printer unchanged.
            DeviceSharePrefUtil.saveObject(KEY_BLE_PRINT_MAC, new SaveBleModel(device.getName(), address));
            BleInfoMessage message = new BleInfoMessage();
            message.deviceName = device.getName();
            message.mac = address;
            EventBus.getDefault().post(message);
            return true;
        } catch (Exception e) {
            XLog.i("BleManager connect " + address + " fail: " + e.getMessage());
            // Any failure resets socket, stream and address to null without posting a disconnect
            // event.
            closeSocket();
        }
        return false;
    }

    /**
     * 异步连接，结果在主线程回调
     */
    public void connectDevice(final String address, final ConnectListener listener) {
        // Because connectDevice(String) is synchronized, concurrent async requests run one after
        // another, and the last to finish decides the connected printer.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean isSuc = connectDevice(address);
                if (listener != null) {
                    // The listener is called on the main thread whether the attempt succeeded or
                    // not.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.connect(isSuc);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * 断开连接，原来连着时发出 BLE_DISCONNECT
     */
    public synchronized void disconnectAllDevice() {
        // Read before closing so the event is posted only when a live connection was ended;
        // calling this again while disconnected posts nothing.
        boolean wasConnected = isConnected();
        closeSocket();
        if (wasConnected) {
            EventBus.getDefault().post(new BaseMessage(MessageType.BLE_DISCONNECT));
        }
    }

    private void closeSocket() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fields are cleared even if close throws, so the manager ends up disconnected either
        // way.
        socket = null;
        outputStream = null;
        connectedAddress = null;
    }

    public synchronized void sendDataImmediately(byte[] data) {
        // Writes are skipped without notice while no connection exists or data is null.
        if (outputStream == null || data == null) {
            return;
        }
        try {
            outputStream.write(data);
            outputStream.flush();
        } catch (Exception e) {
            XLog.i("BleManager write fail: " + e.getMessage());
            // A failed write drops the connection and posts BLE_DISCONNECT if the socket still
            // reported connected; Java's reentrant lock lets this nested synchronized call go
            // ahead.
            disconnectAllDevice();
        }
    }

    /**
     * 文本按 GBK 编码发送（打印机中文字库）
     */
    public void sendDataImmediately(String data) {
        if (data == null) {
            return;
        }
        try {
            sendDataImmediately(data.getBytes("GBK"));
        } catch (Exception e) {
            // If the GBK charset is unavailable, the text is sent in the platform default encoding
            // instead.
            sendDataImmediately(data.getBytes());
        }
    }
}
