/*
 * Data holder for a table call notification received over MQTT: the table's terminal id and name,
 * the notification type and the send time. Each field is read and written through its own getter
 * and setter, with no checks or defaults beyond Java's null and zero.
 */
package com.talvatia.pay.saas.model;

/**
 * 桌台呼叫通知(mqtt)
 */
public class NotifyDeskModel extends BaseModel {
    private String tableTalvatiaId;//桌台终端id
    private String tableName;
    private String contentType;//通知类型
    private long mqttSendTime;//发送时间

    public String getTableTalvatiaId() {
        return tableTalvatiaId;
    }

    public void setTableTalvatiaId(String tableTalvatiaId) {
        this.tableTalvatiaId = tableTalvatiaId;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public long getMqttSendTime() {
        return mqttSendTime;
    }

    public void setMqttSendTime(long mqttSendTime) {
        this.mqttSendTime = mqttSendTime;
    }
}
