/*
 * Holds an order number with the MQTT ids linked to it; the constructors differ only in how the id
 * list is seeded.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class MqttOrderModel extends BaseModel {

    //订单号
    public String orderNo;

    //mqttid列表
    public List<String> mqttIdList = new ArrayList<String>(5);

    public MqttOrderModel(String orderNo) {
        this.orderNo = orderNo;
    }

    public MqttOrderModel(String orderNo, String mqttId) {
        this.orderNo = orderNo;
        // A null or empty id is skipped, leaving the list empty.
        if (!TextUtils.isEmpty(mqttId)) {
            this.mqttIdList.add(mqttId);
        }
    }

    public MqttOrderModel(String orderNo, List<String> mqttIds) {
        this.orderNo = orderNo;
        // A null list leaves the ids empty.
        if (mqttIds != null)
            this.mqttIdList.addAll(mqttIds);
    }
}
