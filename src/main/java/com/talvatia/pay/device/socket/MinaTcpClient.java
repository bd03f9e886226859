/*
 * Wraps one Apache MINA NIO TCP connection to a fixed host and port and reports its lifecycle.
 * reconnect builds the connector when none exists, registers this object as its I/O handler, and
 * blocks until the connect attempt finishes before storing the session. MINA then calls the
 * overridden session callbacks, which set socket options and forward open or closed state to the
 * optional listener. close drops both connector and session, so the next reconnect starts from a
 * fresh connector.
 */
package com.talvatia.pay.device.socket;

import android.util.Log;

import com.elvishew.xlog.XLog;

import java.net.InetSocketAddress;

import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.service.IoConnector;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.transport.socket.SocketSessionConfig;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

public class MinaTcpClient extends IoHandlerAdapter {

    private static final String TAG = "MinaTcpClient";
    /**
     * Connect timeout in milliseconds (30000 is 30 s); it is read only when the connector is
     * created, so a change takes effect after close clears the connector.
     */
    public int timeout = 30000;
    private IoConnector connector;
    private IoSession session;
    private String host;
    private int port;
    private OnSocketListener onSocketListener;

    public MinaTcpClient(String host, int port) {
        this.host = host;
        this.port = port;
    }


    public void reconnect() {
        if (connector == null) {
            connector = new NioSocketConnector();
            connector.setHandler(MinaTcpClient.this);
            connector.setConnectTimeoutMillis(timeout);
        }
        // Blocks the calling thread until the attempt succeeds, fails or times out; when
        // getSession cannot return a session the catch block logs it and session is not updated.
        ConnectFuture future = connector
                .connect(new InetSocketAddress(host, port));
        try {
            future.awaitUninterruptibly();
            session = future.getSession();
            Log.d(TAG, host + " 连接成功");
        } catch (Exception e) {
            e.printStackTrace();
            XLog.i(" MQTT Exception :  " + e.getMessage());
        } finally {
            // A finished but unconnected future means the attempt failed, so the connector's
            // resources are released here.
            if (future.isDone() && !future.isConnected()) {
                connector.dispose();
                new Exception("网络打印机连接超时");
            }
        }
    }

    public IoSession getSession() {
        return session;
    }

    /**
     * True only when a session was obtained and MINA still reports it open; false straight after
     * close.
     */
    public boolean isConnected() {
        return session != null && session.isConnected();
    }

    /**
     * Nulling both fields makes isConnected false and forces reconnect to build a new connector.
     */
    public void close() {
        if (session != null) {
            try {
                connector.dispose();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        connector = null;
        session = null;
    }

    /**
     * The cast holds because sessions come from an NIO socket connector; a linger of 0 makes a
     * close drop unsent data and reset the connection instead of waiting.
     */
    @Override
    public void sessionOpened(IoSession session) throws Exception {
        super.sessionOpened(session);
        Log.d(TAG, host + " 连接成功回调");
        SocketSessionConfig sessionConfig = (SocketSessionConfig) session.getConfig();
        sessionConfig.setKeepAlive(true);
        sessionConfig.setSoLinger(0);
        if (onSocketListener != null) {
            onSocketListener.onConnectListener(true);
        }
    }

    /**
     * Listeners get false here, matching the true sent from sessionOpened.
     */
    @Override
    public void sessionClosed(IoSession session) throws Exception {
        super.sessionClosed(session);
        try {
            session.closeNow();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(TAG, host + " 已经断开连接");
        if (onSocketListener != null) {
            onSocketListener.onConnectListener(false);
        }
    }

    /**
     * Incoming data is only logged; nothing is passed to callers.
     */
    @Override
    public void messageReceived(IoSession session, Object message) throws Exception {
        super.messageReceived(session, message);
        Log.d(TAG, host + " read:" + message);
    }

    @Override
    public void messageSent(IoSession session, Object message) throws Exception {
        super.messageSent(session, message);
        Log.d(TAG, host + " send:" + message);
    }

    public void setOnSocketListener(OnSocketListener onSocketListener) {
        this.onSocketListener = onSocketListener;
    }

    /**
     * Receives true when a session opens and false when it closes.
     */
    public interface OnSocketListener {
        void onConnectListener(boolean isOk);
    }
}
