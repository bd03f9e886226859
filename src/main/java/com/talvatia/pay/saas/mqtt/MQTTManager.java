/*
 * Keeps one MQTT connection to the push broker and passes each incoming message to a registered
 * callback, or otherwise to MqttDefaultHandler. Broker settings come from a JSON response whose
 * deviceCredential is decrypted; the response is saved and reread when none is passed, and
 * LMAppConfig values keyed by the device SN are the fallback. Connection work runs on a Handler
 * over a dedicated HandlerThread. MSG_RECONNECT calls connect(), a connect result posts
 * MSG_CONNECT, success subscribes the shop topic, and the subscribe result posts MSG_SUBCIBE. A
 * failure at either step schedules another attempt five seconds later. waitConnect, client,
 * options and mqttToken are shared by callers, Paho callbacks and the handler thread.
 */
package com.talvatia.pay.saas.mqtt;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.http.utils.Des3PKCS7;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SystemConfigSyncManager;
import com.talvatia.pay.saas.manager.UserLoginManager;
import com.talvatia.pay.saas.message.MqttStatusMessage;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttPersistenceException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.Arrays;

public class MQTTManager implements Handler.Callback {
    public final static String TAG = "MQTTManager";
    private static final int MSG_CONNECT = 1;
    private static final int MSG_SUBCIBE = 2;
    private static final int MSG_RECONNECT = 3;
    private static MQTTManager mqttManager;
    private MessageHandlerCallBack callBack;
    private Handler mHandler;
    //未上传的消息是否接收 true表示接收，false表示不接收
    public static final boolean offlineMsg = false;
    /**
     * Set when a connect attempt starts and cleared in sendConnectMessage or subscribeMsg, so
     * connect() ignores calls while an attempt is pending.
     */
    private boolean waitConnect = false;
    private Logger Log = XLog.tag(TAG).build();
    /**
     * Null means the last subscribe threw or had no client; MSG_SUBCIBE handling reads this to
     * decide success.
     */
    IMqttToken mqttToken;//订阅结果

    public static final int STATUS_DISCONNECT = 0;
    public static final int STATUS_CONNECTING = 1;
    public static final int STATUS_SUBCIBEING = 2;
    public static final int STATUS_CONNECT = 3;


    //Clientid 前缀
    public static final String CLIENT_PREFIX = "talvatia-scte-n@";
    public static final String TOPIC_PREFIX = "talvatia-scte@";

    /**
     * mqtt配置信息
     */
    private String clientId;
    private String mqttUrl;
    private String mqttUser;
    private String mqttPwd;
    private String topic;
    private String urlMqttType = "";//最新mqtt配置
    /**
     * Copied from urlMqttType in connect() just before client.connect, so it stays empty until the
     * first attempt and differs from urlMqttType once a new configuration has been parsed.
     */
    private String connectUrlMqttType = "";//修改配置前mqtt配置
    private MqttAsyncClient client;
    private MqttConnectOptions options;
    private OnConnectListener onConnectListener;

    /**
     * Creates the manager lazily, which runs the constructor's login work. release() clears the
     * static reference, so the next call builds and initialises a new manager.
     */
    public static MQTTManager getInstance() {
        if (mqttManager == null) {
            mqttManager = new MQTTManager();
            synchronized (Object.class) {
                if (null != mqttManager) {
                    return mqttManager;
                } else {
                    return null;
                }
            }
        } else {
            return mqttManager;
        }
    }

    public String getConnectUrlMqttType() {
        return connectUrlMqttType;
    }

    public String getUrlMqttType() {
        return urlMqttType;
    }

    /**
     * MQTT信息改变
     */
    public void changeMqttInfo(String response) {

        changeMqttInfo(response, true);
    }

    /**
     * MQTT信息改变
     */
    public void changeMqttInfo(String response, boolean isStartConnnect) {
        // An empty response reuses the last saved one; a non-empty response is saved so later
        // calls, such as connect() with no clientId, can rebuild the same settings.
        if (TextUtils.isEmpty(response)) {
            response = SharedPreferencesUtil.get(TAG, null);
        } else {
            SharedPreferencesUtil.put(TAG, response);
        }
        // Reset so that a missing response or a parse failure falls through to the built-in
        // settings below.
        clientId = null;
        if (!TextUtils.isEmpty(response)) {
            String keyModdel = "YOUR_DES3_KEY_HERE";
            try {
                JSONObject json = new JSONObject(response);
                urlMqttType = json.optString("mqttType");
                String deviceCredential = json.optString("deviceCredential");
                deviceCredential = Des3PKCS7.decrypt(deviceCredential, keyModdel);  // 解密
                JSONObject deviceCredentialJson = new JSONObject(deviceCredential);
                mqttUrl = "tcp://" + deviceCredentialJson.optString("host") + ":" + deviceCredentialJson.optString("port");
                mqttUser = deviceCredentialJson.optString("userName");
                mqttPwd = deviceCredentialJson.optString("passWord");
                clientId = deviceCredentialJson.optString("clientId");
                topic = deviceCredentialJson.optString("topicName");
            } catch (Exception ex) {
                Log.e("mqtt信息解析发生异常", ex);
                clientId = null;
            }
        }
        // urlMqttType is emptied so built-in settings carry no mqttType. The client id and topic
        // are the fixed prefixes followed by the device SN.
        if (TextUtils.isEmpty(clientId) || TextUtils.isEmpty(mqttUrl)) {
            urlMqttType = "";
            String sn = LMAppConfig.appSn;
            mqttUrl = LMAppConfig.getMqttUrl();
            mqttUser = LMAppConfig.getMqttUser();
            mqttPwd = LMAppConfig.getMqttPwd();
            clientId = CLIENT_PREFIX + sn;
            topic = TOPIC_PREFIX + sn;
        }
        if (urlMqttType == null) {
            urlMqttType = "";
        }

        if (isStartConnnect) {//是否启动连接操作
            boolean isConnect = isConnected();
            boolean isChangeMqttInfo = false;//是否修改MQTT信息
            // A change is only detected after a connect has recorded connectUrlMqttType. For
            // example, previous "A" and new "B" is a change, while previous "" never counts as
            // one.
            if (!TextUtils.isEmpty(connectUrlMqttType) && !urlMqttType.equals(connectUrlMqttType)) {
                //与上次MQTT信息不相同 表示发生了修改
                isChangeMqttInfo = true;
            }
            Log.i("【Mqtt信息发生改变】当前Mqtt是否已连接：" + isConnect
                    + " mqttUrl：" + mqttUrl + " clientId：" + clientId + " 上次MqttType：" + connectUrlMqttType + " 最新MqttType：" + urlMqttType);
            // connect() keeps the old client when URL, id and credentials match. Dropping it here
            // nulls client, so the scheduled connect builds a new one with the new settings.
            if (isChangeMqttInfo && isConnect) {//改变了MQTT配置，必须断开重连
                //断开连接
                disconnectClient();
                isConnect = false;
            }
            // Schedules a connect in 2 s when not connected, when never connected before, or after
            // a change. A duplicate pending MSG_RECONNECT is absorbed by the checks in connect().
            if (!isConnect || TextUtils.isEmpty(connectUrlMqttType) || isChangeMqttInfo) {
                //发起连接请求
                getHandler().sendEmptyMessageDelayed(MSG_RECONNECT, 1000 * 2);
            }
        }
    }

    /**
     * Only when MQTT is enabled and the user is logged in: fetches the key, and on success loads
     * the MQTT config and the sync config and starts notifications. No connection is opened here.
     */
    private MQTTManager() {
        try {
            if (LMAppConfig.MQTT_ENABLE && LoginCtrl.getInstance().isLogin()) {
                LMAppConfig.appTypeParam = "Pos";
                if (TextUtils.isEmpty(LMAppConfig.appSn)) {
                    LMAppConfig.appSn = AppInfoUtils.getAppSN();
                }
                if (TextUtils.isEmpty(LMAppConfig.appVersion)) {
                    LMAppConfig.appVersion = "4.5.0";
                }
                //登录获取秘钥
                UserLoginManager.INSTANCE.getKeyNoCheck(false, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus status) {
                        if (status.success) {
                            //拉取Mqtt信息
                            DataManager.getInstance().mqttConfig(false, null);
                            //加载同步配置信息
                            SystemConfigSyncManager.getIntance().configLoad(null);
                            CustomApplicaiton.applicaiton.startNotification();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取handler
    private Handler getHandler() {
        // Built on first use. disconnect() quits this looper and nulls mHandler, so a later call
        // starts a fresh thread.
        if (mHandler == null) {
            HandlerThread handlerThread = new HandlerThread("mqttConnect");
            handlerThread.start();
            mHandler = new Handler(handlerThread.getLooper(), this);
        }
        return mHandler;
    }

    /*
     * 开始连接
     */
    public synchronized void connect() {
        // Loads saved or built-in settings without scheduling another connect, since
        // isStartConnnect is false.
        if (TextUtils.isEmpty(clientId)) {
            changeMqttInfo(null, false);
        }
        if (TextUtils.isEmpty(clientId) || TextUtils.isEmpty(mqttUrl)) {
            return;
        }

        // Reporting success here still re-subscribes the shop topic through sendConnectMessage.
        if (isConnected()) {
            Log.i("MQTT已经正常连接，不需再次连接");
            sendConnectMessage(true, "连接服务器成功");
            return;
        }

        // With no network, the attempt is deferred 5 s through requestConnect instead of being
        // made now.
        if (!CustomApplicaiton.applicaiton.isNetworkConnect()) {
            requestConnect();
            return;
        }

        //判断连接是否已经存在
        if (waitConnect) {
            Log.i("已存在MQTT连接请求");
            return;
        }
        waitConnect = true;
        Log.i("开始连接MQtt");
        String brokerUrl = mqttUrl;
        try {
            Log.i("MQTT " + brokerUrl + " clientId:" + clientId);
            // The client is rebuilt when the URL, client id, user or password differs from the
            // current ones. A null client short-circuits before options is read.
            if (null == client || !brokerUrl.equals(client.getServerURI()) || !clientId.equals(client.getClientId())
                    || !TextUtils.equals(mqttUser, options.getUserName())
                    || !Arrays.equals(mqttPwd.toCharArray(), options.getPassword())) {
                if (null != client) {
                    closeClient(client);
                }
                client = new MqttAsyncClient(brokerUrl, clientId, new MemoryPersistence());
                options = new MqttConnectOptions();
                // cleanSession false asks the broker to keep this clientId's session and
                // subscriptions across reconnects. In-flight state is held only in memory, the
                // connect timeout is 5 s and the keep-alive is 30 s.
                options.setCleanSession(false);
                options.setUserName(mqttUser);
                options.setPassword(mqttPwd.toCharArray());
                options.setConnectionTimeout(5);
                options.setKeepAliveInterval(30);
                client.setCallback(new PushCallback());
            }
            if (LMAppConfig.MQTT_ENABLE) {
                // Recorded before the asynchronous connect, so it holds even if the attempt fails.
                connectUrlMqttType = urlMqttType;
                // Returns at once; the listener runs on a Paho thread and feeds sendConnectMessage
                // with the outcome.
                client.connect(options, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken iMqttToken) {
                        Log.i("connect 连接服务器成功，");
                        sendConnectMessage(true, "连接服务器成功");
                    }

                    @Override
                    public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                        Log.e("连接服务器失败，失败原因：" + throwable.toString());
                        sendConnectMessage(false, throwable.toString());
                    }
                });

            }

            Log.d("ClientId=" + client.getClientId());
        } catch (MqttException e) {
            Log.e("MqttManager connect +" + e);
            sendConnectMessage(false, e.getMessage());
        }
    }

    /**
     * Does nothing while MQTT is disabled. Otherwise it posts MSG_CONNECT for listener
     * notification and retry, and on success cancels pending reconnects and subscribes on the
     * calling thread.
     */
    private void sendConnectMessage(boolean success, String result) {

        if (!LMAppConfig.MQTT_ENABLE) {
            return;
        }
        waitConnect = false;
        getHandler().sendEmptyMessage(MSG_CONNECT);
        if (success) {
            getHandler().removeMessages(MSG_RECONNECT);
            subscribeShop();
        }
    }

    /**
     * 订阅默认主题
     */
    public void subscribeShop() {
        subscribeMsg(topic, 1);
    }

    /**
     * 订阅消息
     */
    public void subscribeMsg(String topicName, int qos) {
        // Cleared first so MSG_SUBCIBE reports failure unless subscribe returns a token. A token
        // only shows the request was issued, not that the broker acknowledged it.
        mqttToken = null;
        if (client != null) {
            String result;
            boolean isSuccess = true;
            int[] qos1 = {qos};
            String[] topic = new String[]{topicName};
            try {
                Log.i("订阅消息：" + topicName + "  qos=" + qos);
                mqttToken = client.subscribe(topic, qos1);
                result = "订阅消息成功";
            } catch (MqttException e) {
                Log.e("订阅失败：" + e.getMessage());
                e.printStackTrace();
                isSuccess = false;
                result = e.getMessage();
            }
            Log.i("订阅结果:" + isSuccess + " 描述：" + result);
        } else {
            Log.e("订阅结果:flase 描述：服务器未连接");
        }
        waitConnect = false;
        getHandler().sendEmptyMessage(MSG_SUBCIBE);
    }

    /**
     * 发布消息
     *
     * @param isRetained 是否保留
     */
    public void publish(String toptic, String msg, boolean isRetained, int qos) {
        try {
            if (client != null) {
                // The payload uses the platform default charset. The call does nothing without a
                // client, and exceptions are only printed.
                MqttMessage mqttMessage = new MqttMessage();
                mqttMessage.setQos(qos);
                mqttMessage.setRetained(isRetained);
                mqttMessage.setPayload(msg.getBytes());
                client.publish(toptic, mqttMessage);
                Log.d("topic=" + toptic + "--msg=" + msg + "--isRetained" + isRetained);
            }
        } catch (MqttPersistenceException e) {
            e.printStackTrace();
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求连接，5秒后尝试连接
     */
    public void requestConnect() {
        // Replaces any pending reconnect with one due in 5 s, so repeated failures keep pushing
        // the next attempt back instead of stacking them.
        if (!isConnected()) {    //通讯不正常重新发起连接
            if (LMAppConfig.MQTT_ENABLE) {
                getHandler().removeMessages(MSG_RECONNECT);
                getHandler().sendEmptyMessageDelayed(MSG_RECONNECT, 1000 * 5);
            }
        }
    }

    /**
     * MQTT消息回调
     */
    public class PushCallback implements MqttCallback {
        @Override
        public void connectionLost(Throwable cause) {
            Log.d("connectionLost MQTT断开连接，原因： " + cause.getMessage());
            // Reported as a failed connect, so MSG_CONNECT handling finds no connection and
            // schedules a reconnect.
            sendConnectMessage(false, cause.getMessage());
            cause.printStackTrace();
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
            Log.d("发布消息成功的回调" + token.isComplete());
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) throws Exception {
            // The payload is decoded as UTF-8 and goes to the registered callback if one is set,
            // otherwise to MqttDefaultHandler.
            String msg = new String(message.getPayload(), "UTF-8");
            Log.i("接收消息==" + msg);
            if (callBack != null) {
                callBack.messageSuccess(topic, msg);
            } else {
                MqttDefaultHandler.getInstance().messageSuccess(topic, msg);
            }
        }
    }

    /**
     * 外部与MQTTManager交互的接口
     */
    public void setMessageHandlerCallBack(MessageHandlerCallBack callBack) {
        this.callBack = callBack;
    }

    public MessageHandlerCallBack getMessageHandlerCallBack() {
        if (callBack != null) {
            return callBack;
        } else {
            return null;
        }
    }

    /**
     * 断开连接
     */
    public void disconnect() {
        // Stops the handler thread first so no queued reconnect rebuilds the client, then closes
        // the client and drops the singleton.
        if (null != mHandler) {
            try {
                mHandler.removeCallbacks(null);
                mHandler.getLooper().quit();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mHandler = null;
        }
        disconnectClient();
        release();
    }

    private void disconnectClient() {
        if (client != null) {
            // client is nulled before the asynchronous disconnect so isConnected() reports false
            // at once and connect() creates a new client. The old one is closed on either outcome.
            final MqttAsyncClient oldClient = client;
            client = null;
            try {
                if (oldClient.isConnected()) {
                    oldClient.disconnect(null, new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken iMqttToken) {
                            closeClient(oldClient);
                        }

                        @Override
                        public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                            closeClient(oldClient);
                        }
                    });
                } else {
                    closeClient(oldClient);
                }
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }

    private void closeClient(MqttAsyncClient c) {
        try {
            c.close();
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    public void release() {
        if (null != mqttManager) {
            mqttManager = null;
        }
    }

    public boolean isConnected() {
        if (client != null) {
            return client.isConnected();
        } else {
            return false;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean isNetworkConnect = CustomApplicaiton.applicaiton.isNetworkConnect();
        if (null != Log) {
            Log.d("handleMessage what=" + msg.what +
                    " mqtt正在连接中=" + waitConnect + " mqtt已连接=" + isConnected() + " 网络畅通=" + isNetworkConnect);
        }
        switch (msg.what) {
            case MSG_CONNECT: {
                // Uses the live connection state rather than the reported result, so a connection
                // dropped since the report still triggers a retry.
                boolean isConnect = isConnected();
                if (null != onConnectListener) {
                    onConnectListener.onMqttConnect(isConnect, msg.obj.toString());
                }
                if (!isConnect) {    //通讯不正常重新发起连接
                    requestConnect();
                }
            }
            break;
            case MSG_SUBCIBE: {
                boolean isSubcibe = true;
                if (mqttToken == null) {//订阅失败
                    isSubcibe = false;
                }
                if (null != onConnectListener) {
                    onConnectListener.onMqttSubscribe(isSubcibe, msg.obj.toString());
                }
                // Broadcasts whether the subscribe succeeded to any EventBus subscribers.
                EventBus.getDefault().post(new MqttStatusMessage(isSubcibe));
                if (!isSubcibe) {    //订阅不成功重新发起连接
                    requestConnect();
                }
            }
            break;
            case MSG_RECONNECT: {
                connect();
            }
        }
        return false;
    }
}
