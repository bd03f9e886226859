/*
 * Process-wide registry of MinaTcpClient connections keyed by host and port, plus helpers that
 * write to them. Each write path looks up or creates the client, reconnects it when its session is
 * not open, fails if it is still not open, then hands the session and payload to WriteUtils.
 * writeToClientSync runs a command write on a new thread and blocks for its outcome.
 * getNetTicketState skips the registry and uses a short-lived plain socket to query a printer's
 * status bytes.
 */
package com.talvatia.pay.device.socket;

import android.util.Log;

import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.bean.STBaseBean;
import com.talvatia.pay.device.command.ESCCommand;
import com.talvatia.pay.device.command.ESCTicketHelps;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.constants.DeviceError;
import com.talvatia.pay.device.utils.WriteUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * 全局socket资源管理类
 */
public class SocketClientManager {

    /**
     * Keys come from getHostId; the map is a plain HashMap and only the byte-array writeToClient
     * runs under the instance lock.
     */
    public HashMap<String, MinaTcpClient> clientHashMap = new HashMap<>(5);
    private static final String TAG = "PrintManager";
    private static SocketClientManager instance;

    /**
     * Synchronized so concurrent first calls still create a single instance.
     */
    public static synchronized SocketClientManager getInstance() {
        if (instance == null) {
            instance = new SocketClientManager();
        }
        return instance;
    }

    /**
     * Rejects only null and empty strings; any other text, including whitespace, passes.
     */
    public boolean isValidHost(String host) {
        return host != null && host.length() > 0;
    }

    public String getHostId(String host, int port) {
        return host + "_" + port;
    }

    /**
     * The argument is used as a map key as-is, so it finds a client only when given an id built by
     * getHostId.
     */
    public boolean hasClient(String host) {
        return clientHashMap.get(host) != null;
    }

    public MinaTcpClient getClient(String host, int port) {
        return getClient(getHostId(host, port));
    }

    public MinaTcpClient getClient(String hostId) {
        return clientHashMap.get(hostId);
    }

    /**
     * Returns the existing client for the same host and port, so each pair has at most one client;
     * null for an invalid host. No connection is made here.
     */
    public MinaTcpClient addClient(String host, int port) {
        if (!isValidHost(host)) {
            return null;
        }
        String hostId = getHostId(host, port);
        MinaTcpClient client = getClient(hostId);
        if (client != null) {
            return client;
        }
        MinaTcpClient minaTcpClient = new MinaTcpClient(host, port);
        clientHashMap.put(hostId, minaTcpClient);
        return minaTcpClient;
    }

    /**
     * The client is closed before its entry is removed so its connector is released.
     */
    public void removeClient(String host, int port) {
        MinaTcpClient client = getClient(host, port);
        if (client != null) {
            client.close();
            clientHashMap.remove(getHostId(host, port));
        }
    }

    /**
     * Calling close before reconnect discards the old connector so reconnect builds a new one.
     * Because reconnect catches its own failures, a failed connect usually surfaces through the
     * second isConnected check rather than the catch block.
     */
    public synchronized void writeToClient(final String host, int port, byte[] bytes) throws Exception {
        if (!isValidHost(host)) {
            return;
        }
        String hostId = getHostId(host, port);
        MinaTcpClient client = clientHashMap.get(hostId);
        if (client == null) {
            client = addClient(host, port);
        }
        if (!client.isConnected()) {
            client.close();
            try {
                client.reconnect();
            } catch (Exception e) {
                e.printStackTrace();
                throw new Exception("【" + host + "】网络打印机连接失败");
            }
        }
        if (!client.isConnected()) {
            throw new Exception("小票打印机未连接");
        }
        WriteUtils.write(client.getSession(), bytes);
    }

    /**
     * Same connect flow as the byte-array overload but without the instance lock, raising
     * DeviceException with ERROR_CONNECT on failure. After the write the caller is held for
     * sleepTime ms when positive; an interrupt during that sleep is only logged. Returns the
     * client used, or null for an invalid host.
     */
    public MinaTcpClient writeToClient(String host, int port, STBaseBean stBaseBean, long sleepTime) throws DeviceException {
        if (!isValidHost(host)) {
            return null;
        }
        String hostId = getHostId(host, port);
        MinaTcpClient client = clientHashMap.get(hostId);
        if (client == null) {
            client = addClient(host, port);
        }
        if (!client.isConnected()) {
            client.close();
            try {
                client.reconnect();
            } catch (Exception e) {
                e.printStackTrace();
                throw new DeviceException(DeviceError.ERROR_CONNECT, "【" + host + "】网络打印机连接失败");
            }
        }
        if (!client.isConnected()) {
            throw new DeviceException(DeviceError.ERROR_CONNECT, "小票打印机未连接");
        }
        WriteUtils.write(client.getSession(), stBaseBean);
        if (sleepTime > 0) {
            try {
                Thread.sleep(sleepTime);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return client;
    }

    /**
     * The FutureTask runs on a new thread while get blocks this one until it ends; a failed write
     * or an interrupt becomes a RuntimeException, otherwise the result is success.
     */
    public String writeToClientSync(final MinaTcpClient client, final ESCCommand command) {
        try {
            FutureTask<String> futureTask = new FutureTask<String>(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    writeToClient(client, command, 1);
                    return "success";
                }
            });
            Thread thread = new Thread(futureTask);
            thread.start();
            return futureTask.get();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("网络访问错误");
        }
    }

    /**
     * The client must already hold a connected session; this overload never connects.
     */
    public void writeToClient(MinaTcpClient client, ESCCommand command, int flush) throws Exception {
        WriteUtils.write(client.getSession(), command.getCommands(), command.getSize(), flush);
    }

    /**
     * The registry entry is kept, so a later write reuses this client and reconnects it.
     */
    public void close(String host, int port) {
        MinaTcpClient client = getClient(host, port);
        if (client != null) {
            client.close();
        }
    }


    /**
     * Connect and read timeouts are both 1000 ms. The list may be empty when the connection fails,
     * or shorter than four bytes when the stream ends or a read times out, since exceptions are
     * caught and the bytes read so far are returned.
     */
    public List<Byte> getNetTicketState(String host, int port) {
        List<Byte> list = new ArrayList<>();
        Socket socket = null;
        InputStream is = null;
        OutputStream os = null;
        try {
            int state;
            socket = new Socket();
            socket.connect(new InetSocketAddress(host, port), 1000);
            socket.setSoTimeout(1000);
            os = socket.getOutputStream();
            os.write(ESCTicketHelps.getTicketStateCmd(DeviceConnectType.NETWORK));
            os.flush();
            is = socket.getInputStream();
            int num = 0;
            // Stops at end of stream or as soon as the fourth byte is stored.
            while ((state = is.read()) != -1) {
                list.add((byte) state);
                num++;
                if (num == 4) {
                    Log.d(TAG, host + "读取状态完成");
                    break;
                }
            }
            Log.d(TAG, host + "读取状态关闭");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Streams are closed before the socket, each failure logged without stopping the rest.
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (socket != null) {
                try {
                    socket.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }
}
