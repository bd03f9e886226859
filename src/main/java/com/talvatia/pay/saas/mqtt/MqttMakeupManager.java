/*
 * Polls the server once a minute for MQTT messages that are still waiting and replays them on a
 * dedicated HandlerThread. setEnableSync(true) schedules the first poll, and each poll schedules
 * the next. Once enableSync is false, or on the pad build, the next poll returns without
 * rescheduling, so polling stops. Replayed messages pass the same shop filter as live ones. Order
 * messages are batched to OrderManager, skipping handleJSON and its age check, while other types
 * go through MqttDefaultHandler.handleJSON one by one. The response's resultData can also trigger
 * an MQTT config reload.
 */
package com.talvatia.pay.saas.mqtt;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.manager.OrderManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MqttMakeupManager {
    private static final String TAG = "MqttMakeupManager";

    private static MqttMakeupManager instance;

    //发起补偿请求的时间间隔  单位毫秒 example  60* 1000
    private static final long TIME_UPDATE_SPACE_WAIT_PAY = 1 * 60 * 1000;
    /**
     * Set while a poll runs; together with the synchronized methods it prevents overlapping polls.
     */
    private boolean doTask = false;
    private Handler handler;

    /**
     * Volatile because it is written by callers and read on the handler thread.
     */
    private volatile boolean enableSync;

    public static synchronized MqttMakeupManager getInstance() {
        if (instance == null) {
            instance = new MqttMakeupManager();
        }
        return instance;
    }

    private static final int MSG_MAKEUP_MQTT = 1;

    private MqttMakeupManager() {
        HandlerThread handlerThread = new HandlerThread("mqttMakeup");
        handlerThread.start();
        // Bound to the background looper, so the synchronous network call in startMqttMakeup runs
        // off the main thread.
        handler = new Handler(handlerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_MAKEUP_MQTT:
                        startMqttMakeup();

                        break;
                }
                return false;
            }
        });
    }

    private synchronized void startMqttMakeup() {
        XLog.d("开始发起MQTT补偿请求   doTask ： " + doTask+"  enableSync ： "+enableSync);
        //如果是pad 不执行
        if(LMAppConfig.IS_PAD){
            return;
        }
        //如果没有打开就不处理
        if(!enableSync){
            return;
        }
        //请求中
        if (doTask) {
            return;
        }
        doTask = true;
        // Drops any pending poll so an early trigger does not cause a second poll right after this
        // one; sendWaitMsg at the end schedules the next one.
        handler.removeMessages(MSG_MAKEUP_MQTT);
        HttpStatus status = DataManager.getInstance().getMqttWaitList(false);
        if(status.success){
            // status.obj is cast unchecked to a list of JSON strings.
            List<String> data = (List<String>) status.obj;
            List<JSONObject> jsonArr=new ArrayList<>(data == null ? 0 : data.size());
            if (data != null && data.isEmpty() == false) {
                for (String t : data) {
                    try {
                        JSONObject m = new JSONObject(t);
                        String typeObject = m.optString("toObject");
                        String shopId=m.optString("shopId");

                        if (MqttDefaultHandler.getInstance().isInterceptMqtt(shopId)){
                            XLog.i("   门店不同 拦截消息mqtt ");
                            continue;
                        }

                        // An empty toObject counts as an order, matching the live dispatch.
                        if (typeObject.length() < 1 || MqttDefaultHandler.MQTT_MSG_TYPE_ORDER.equals(typeObject)) {
                            //批量处理
                            jsonArr.add(m);
                            continue;
                        }
                        MqttDefaultHandler.getInstance().handleJSON(m);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                //批量处理
                OrderManager.getInstance().handlerList(jsonArr);
            }
            // resultData comes from the raw response and may be absent, which handleResultData
            // ignores.
            JSONObject jsonResultData=status.rspJSONObject.optJSONObject("resultData");
            //处理补偿信息   如果返回中 有 mqtt 同步不一致   执行同步操作
            handleResultData(jsonResultData);

        }else{
            XLog.d("MQTT补偿请求失败： "+status.msg);
        }


        doTask = false;
       sendWaitMsg();
    }

    /**
     * 处理补偿信息
     */
    private void handleResultData(JSONObject jsonObject){
        if(jsonObject==null){
            return;
        }
        //mqtt 配置信息不一致  需要从新获取mqtt配置信息
        try {
            // A mqttType that differs from the current one triggers a fresh MQTT config fetch.
            if(!jsonObject.optString("mqttType").equals(MQTTManager.getInstance().getUrlMqttType())){
                DataManager.getInstance().mqttConfig(false,null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //等待下次发起
    public synchronized void sendWaitMsg() {
        // Removing first keeps at most one poll pending.
        handler.removeMessages(MSG_MAKEUP_MQTT);
        handler.sendEmptyMessageDelayed(MSG_MAKEUP_MQTT, TIME_UPDATE_SPACE_WAIT_PAY);
    }

    public  void setEnableSync(boolean b){
        XLog.d("开始发起MQTT补偿请求   setEnableSync："+"  old enableSync   "+enableSync +"  enableSync ： "+b);

        // Setting the same value again is a no-op, so the pending timer is not restarted.
        if(enableSync == b){
            return;
        }
        this.enableSync=b;

        if(enableSync==true){
            sendWaitMsg();
        }
    }
}
