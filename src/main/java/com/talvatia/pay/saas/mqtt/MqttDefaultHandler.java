/*
 * Routes each incoming MQTT JSON message, by the two-digit code in its toObject field, to a
 * handler that updates local desk and product storage, posts EventBus messages, or starts syncs
 * and remote actions. Raw strings arrive through messageSuccess and are parsed. handleJSON then
 * drops any message whose mqttSendTime is more than ten minutes old, before dispatching it. Most
 * handlers end with mqttUpdateSuccess, which reports the message's mqttId through DataManager.
 * Codes 01 and 02 and the notice and customer-call handlers send no report. MqttMakeupManager
 * reuses both the shop filter isInterceptMqtt and handleJSON for replayed messages.
 */
package com.talvatia.pay.saas.mqtt;

import android.text.TextUtils;
import android.util.Log;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.NetPrintStatusManager;
import com.talvatia.pay.saas.manager.OrderManager;
import com.talvatia.pay.saas.manager.PingIpManager;
import com.talvatia.pay.saas.manager.ProductSyncManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.message.NoticeMessage;
import com.talvatia.pay.saas.message.ProductCountMessage;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.NotifyDeskModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.voice.VoiceSpeaker;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MqttDefaultHandler implements MessageHandlerCallBack {
    public static final String MQTT_MSG_TYPE_ORDER = "00";
    public static final String MQTT_MSG_TYPE_PRINT = "01";
    public static final String MQTT_MSG_TYPE_TPAY = "02";
    public static final String MQTT_MSG_TYPE_PRODUCT_COUNT = "03";
    public static final String MQTT_MSG_TYPE_STOCK_PRODUCT = "04";
    public static final String MQTT_MSG_TYPE_DESK_CHANGE = "05";
    public static final String MQTT_MSG_TYPE_SYNC_PRINT_LIST = "07";
    public static final String MQTT_MSG_TYPE_PHONE_MSG = "08";
    public static final String MQTT_MSG_TYPE_NOTIFY = "11";
    public static final String MQTT_MSG_TYPE_CUSTOMER_CALL = "16";
    public static final String MQTT_MSG_TYPE_NEW_SUP_DESK = "13";
    public static final String MQTT_MSG_TYPE_SYNC_PRODUCT = "06";
    public static final String MQTT_MSG_TYPE_ACTION = "09";
    private static final String TAG = "MqttDefaultHandler";
    /**
     * JSON key that holds one of the type codes above; a missing or empty value is dispatched as
     * an order.
     */
    public static final String KEY_TYPE = "toObject";
    public static final String KEY_SHOD_ID = "shopId";
    /**
     * Ten minutes in milliseconds (600000 / 60000); the age limit applied in handleJSON.
     */
    private static final long MQTT_TIME_OUT = 600000;
    /**
     * Created eagerly so the live path and MqttMakeupManager share one instance.
     */
    private static MqttDefaultHandler instace = new MqttDefaultHandler();

    public static MqttDefaultHandler getInstance() {
        return instace;
    }

    @Override
    public void messageSuccess(String topic, String message) {
        handleJSON(message);
    }

    /**
     * Invalid JSON is logged and dropped, so nothing is acknowledged for it.
     */
    public void handleJSON(String message) {
        JSONObject m = null;
        try {
            m = new JSONObject(message);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        if (m == null) {
            Log.d(TAG, "mqtt 数据解析失败");
            return;
        }
        handleJSON(m);
    }


    /**
     * mqtt 消息拦截
     */
    public boolean isInterceptMqtt(String shopId){

        // Returns true when a message should be ignored. An empty shopId always passes. Only the
        // POS-for-mobile build compares shops: it rejects everything while no user is logged in,
        // and otherwise rejects a shopId that differs from the user's. Example: a user logged in
        // to shop A gets a message for shop B, and the method returns true.
        if (TextUtils.isEmpty(shopId)) {
            return false;
        }
        //如果是pos端 需要验证推送的门店id是否和登录的门店id一致
        if(LMAppConfig.isPosProjectForMoblie()){
            UserModel user = LoginCtrl.getInstance().getUserModel();
            if(null ==user){
                XLog.i(" 没有登录！！  ");
                return true;
            }
            if( TextUtils.equals(shopId,user.getShopId())){
                return false;
            }else{
                XLog.i(" 拦截推送  登录门店/选择的门店ID  :    "+user.getShopId() +"  shopId："+shopId);
                return true;
            }
        }
        return false;
    }

    public void handleJSON(JSONObject m) {
        String type = m.optString(KEY_TYPE);
        // A zero or absent send time skips the age check. Example: sent at T and handled at
        // T+600001 ms gives timeSpace 600001 > 600000, so the message is logged and dropped
        // without acknowledgement.
        long mqttSendTime = m.optLong("mqttSendTime", 0l);
        if (mqttSendTime > 0) {
            long timeSpace = System.currentTimeMillis() - mqttSendTime;
            if (timeSpace > MQTT_TIME_OUT) {
                XLog.d("mqtt消息超时，过滤该消息：" + m);
                return;
            }
        }
        // optString returns "" for a missing key, so this check is what turns an untyped message
        // into an order.
        if (type == null || type.length() < 1) {
            type = MQTT_MSG_TYPE_ORDER;
        }
        switch (type) {
            // Codes 01 and 02 are accepted but do nothing and are not acknowledged.
            case MQTT_MSG_TYPE_PRINT:
            case MQTT_MSG_TYPE_TPAY:
                break;
            case MQTT_MSG_TYPE_PRODUCT_COUNT:
                updateProductCount(m);
                break;
            case MQTT_MSG_TYPE_STOCK_PRODUCT:
                stockNotifyList(m);
                break;
            case MQTT_MSG_TYPE_DESK_CHANGE:
                deskChange(m);
                break;

            case MQTT_MSG_TYPE_NEW_SUP_DESK:
                subNewDesk(m);
                break;
            case MQTT_MSG_TYPE_NOTIFY:
                msgNotify(m);
                break;
            case MQTT_MSG_TYPE_SYNC_PRODUCT:
                startSyncProduct(m);
                break;
            case MQTT_MSG_TYPE_SYNC_PRINT_LIST:
                startSyncPrintList(m);
                break;
            case MQTT_MSG_TYPE_ACTION:
                doAction(m);
                break;
            case MQTT_MSG_TYPE_CUSTOMER_CALL:
                customerCall(m);
                break;
            case MQTT_MSG_TYPE_ORDER:
            // Any unlisted code, including 08, is handled as an order.
            default:
                orderHandler(m);
                break;
        }

    }

    private void orderHandler(JSONObject m) {


        // The shop filter only gates order processing; an intercepted message is still
        // acknowledged below.
        if (!isInterceptMqtt(m.optString(KEY_SHOD_ID))){
            OrderManager.getInstance().handler(m);
        }

        mqttUpdateSuccess(m);
    }

    /**
     * 库存商品通知
     */
    private void updateProductCount(JSONObject m) {
        // The two lists are filled in parallel from the same array index, so goodsIds.get(i) pairs
        // with goodsCounts.get(i). A missing goodsId reads as 0 and a missing goodsCount as NaN.
        // Storage is updated before the UI event is posted.
        List<Long> goodsIds = new ArrayList<>();
        List<Double> goodsCounts = new ArrayList<>();
        JSONArray list = m.optJSONArray("list");
        for (int i = 0; i < list.length(); i++) {
            JSONObject jsonObject = list.optJSONObject(i);
            goodsIds.add(jsonObject.optLong("goodsId"));
            goodsCounts.add(jsonObject.optDouble("goodsCount"));
        }
        //库存同步
        SqliteProductManager.getInstance().updateProductCount(goodsIds, goodsCounts);
        //通知界面更新
        ProductCountMessage event = new ProductCountMessage(goodsIds, goodsCounts);
        EventBus.getDefault().post(event);
        mqttUpdateSuccess(m);
    }

    private void stockNotifyList(JSONObject m) {
        // If DataManager throws, the exception is logged and the acknowledgement inside the try is
        // skipped.
        try {
            JSONArray json = m.optJSONArray("list");
            DataManager.getInstance().mqttStockOrders(json);
            mqttUpdateSuccess(m);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void deskChange(JSONObject m) {
        String tableTalvatiaId = m.optString("tableTalvatiaId");
        // A tableTalvatiaId of "0" refreshes every desk instead of one. A missing id reads as "" and
        // is looked up like any other.
        if (!"0".equals(tableTalvatiaId)) {
            String tableStatus = m.optString("tableState");
            DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(tableTalvatiaId);
            // An unknown desk is left alone, but the message is still acknowledged.
            if (deskInfoModel != null) {
                deskInfoModel.setTableState(tableStatus);
                if ("00".equals(tableStatus)) {
                    //桌台关闭
                    deskInfoModel.reset();
                } else {
                    // Opening a desk clears its order number, amount and lock flag and stamps the
                    // current time as the open time. Other non-closed states keep those fields and
                    // change only the state and, if sent, the guest count.
                    if ("01".equals(tableStatus)) {
                        deskInfoModel.setOrderNo(0L);
                        deskInfoModel.setOrderAmt(0L);
                        deskInfoModel.setIsOrderLocked("0");
                        //开台 需要重新设置时间
                        deskInfoModel.setOpenTm(DateFormatCacher.getYYYY_MM_dd_HHmmss().format(new Date()));
                    }

                    // has() is checked so that an absent guestsCount leaves the seat count as it
                    // was instead of writing 0.
                    if (m.has("guestsCount")) {
                        deskInfoModel.setCurSeatNum(m.optLong("guestsCount"));
                    }


                }


                // The model is saved first, and then the same instance is posted as
                // UPDATE_DESK_INFO.
                SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                EventBus.getDefault().post(new ModelMessage<>(MessageType.UPDATE_DESK_INFO, deskInfoModel));
            }
        } else {
            DeskStateManager.getInstance().refreshAllDesk(false);
        }
        mqttUpdateSuccess(m);
    }

    /**
     * 台次信息同步   (订阅新增台次)
     */
    private void subNewDesk(JSONObject m) {
        // termId is the desk lookup key. A desk is created only when the key is non-empty, not "0"
        // and not already stored. An existing desk is never overwritten.
        String termId = m.optString("termId");
        if (!TextUtils.isEmpty(termId) && !"0".equals(termId)) {
            DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(termId);
            if (deskInfoModel == null) {
                // The whole message JSON is mapped onto the new desk, which is then reset before
                // it is saved.
                deskInfoModel = ObjectJsonMapper.parseJsonObject(m.toString(), DeskInfoModel.class);
                deskInfoModel.reset();
                SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
            }
        }
        mqttUpdateSuccess(m);
    }

    private void msgNotify(JSONObject m) {
        NoticeMessage noticeMessage=new NoticeMessage();
        try {
            // noticeMsg arrives URL-encoded in UTF-8; if decoding fails, the notice is dropped.
            // This handler never calls mqttUpdateSuccess.
            String from=URLDecoder.decode(m.optString("noticeMsg"),"utf-8");
            noticeMessage.setNoticeMsg(from);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        noticeMessage.setNoticeType(m.optString("noticeType"));
        noticeMessage.setNoticeId(m.optLong("noticeId"));
        EventBusHelp.post(noticeMessage);
    }

    private void startSyncProduct(JSONObject m) {
        // Acknowledged right away, without waiting for the product sync to finish.
        ProductSyncManager.getInstance().nowUpdateProduct();
        mqttUpdateSuccess(m);
    }

    private void startSyncPrintList(JSONObject m) {
        // The acknowledgement waits for the asynchronous reload of network printers and product
        // types and is sent only if it succeeds. On failure the message stays unacknowledged.
        DataManager.getInstance().loadNetPrintAndPdTypes(new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    //根据mqtt 通知的打印机信息回掉  开启测试打印机状态
                    NetPrintStatusManager.getInstance().startCheck(1);
                    mqttUpdateSuccess(m);
                }
            }
        });
    }

    public void mqttUpdateSuccess(JSONObject m) {
        // A missing mqttId is reported as an empty string.
        String mqttId = m.optString("mqttId");
        DataManager.getInstance().mqttUpdateMsgState(mqttId, null);
    }

    private void doAction(JSONObject m) {
        // A missing actionType becomes -1, which matches no case; unmatched actions are still
        // acknowledged.
        int actionType = m.optInt("actionType", -1);

        switch (actionType) {
            case 1: //推送ping
                if (m.optBoolean("startPing")) {
                    // Starting a ping that is already running, or stopping one that is not,
                    // returns early and skips the acknowledgement.
                    if(PingIpManager.getInstance().isRuning()){
                        return;
                    }
                    // pingDuration defaults to 0 and is passed on unchanged; an empty pingHost
                    // falls back to a fixed default address.
                    long alternate = m.optLong("pingDuration", 0);
                    String host = m.optString("pingHost");
                    if (TextUtils.isEmpty(host)) {
                        //默认ip
                        host = "203.0.113.10";
                    }
                    PingIpManager.getInstance().startPing(host, alternate);
                } else {
                    if(!PingIpManager.getInstance().isRuning()){
                        return;
                    }
                    PingIpManager.getInstance().stopPing(true);
                }
                break;
            case 2://日志上传
                DataManager.getInstance().appLogUpload(null);
                break;
            case 3://远程注销
                // Logout runs 1000 ms later on ActivityManager's handler. It clears product sync
                // data and the desk, other and print tables, marks the user as logged out, then
                // exits the app. The acknowledgement below is sent before this runs.
                ActivityManager.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("", "远程注销退出");
                        //退出操作
                        ProductSyncManager.getInstance().clearData();
                        SqliteProductManager.getInstance().clearDeskData();
                        SqliteProductManager.getInstance().clearOtherData();
                        SqliteProductManager.getInstance().clearPrintData();
                        LoginCtrl.getInstance().setLogin(false);
                        ActivityManager.getInstance().exitApp();
                    }
                }, 1000);
                break;
            case 4://上传app相关统计信息
                DataManager.getInstance().appHttpStatisticalUpload(null);
                break;
        }
        mqttUpdateSuccess(m);
    }

    /**
     * 客服呼叫  (准备要播报的语音，通知桌台)
     */
    private void customerCall(JSONObject m) {
        String temp = "";
        String id = m.optString("tableTalvatiaId");
        String name = m.optString("tableName");
        String contentType = m.optString("contentType");
        // Only contentType "01" with a non-empty tableTalvatiaId produces a desk notice and speech.
        // Nothing here is acknowledged.
        if (!TextUtils.isEmpty(id)) {
            if ("01".equals(contentType)) {
                // tableName fills the placeholder; a missing name leaves it blank.
                temp = String.format("桌台【%s】呼叫服务，请立即处理！", name);
            }
            if (TextUtils.isEmpty(temp)) {
                return;
            }
            NotifyDeskModel notifyDeskModel = new NotifyDeskModel();
            notifyDeskModel.setTableTalvatiaId(id);
            notifyDeskModel.setTableName(name);
            notifyDeskModel.setContentType(contentType);
            // The original send time is copied onto the notice.
            notifyDeskModel.setMqttSendTime(m.optLong("mqttSendTime"));
            DeskStateManager.getInstance().applyDeskNotify(notifyDeskModel);
            VoiceSpeaker.getInstance().speakCustomerCall(temp);
        }
    }

}
