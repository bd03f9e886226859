/*
 * Holds one printer job as an ObjectBox entity: the ESC command text, the number of copies, and
 * links back to the task and detail rows it came from. DBTicketModelCursor reads every field
 * through these getters when the ticket is stored, and writes the id the store assigns back
 * through setId. The state field drives needPrint, so any code that advances a ticket's state
 * decides whether the ticket is still picked up for printing.
 */
package com.talvatia.pay.saas.model;

import android.os.Build;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class DBTicketModel extends DBBaseModel{
    /**
     * Zero marks a ticket that has not been stored yet. ObjectBox assigns a new id on put, and the
     * cursor copies it back here.
     */
    @Id
    private long id=0;
    /**
     * ESC命令
     */
    private String escCmd= "";
    /**
     * 设备类型
     */
    private int deviceType= 2;
    /**
     * 票据UUID没用不用赋值
     */
    private String ticketUuid= "";
    /**
     * 票据类型 {@link com.talvatia.pay.saas.constants.TicketType}
     */
    private String ticketType= "";
    /**
     * 需要打印的张数
     */
    private int printCount=1;
    /**
     * 记录系统时间
     */
    private long systemTime=System.currentTimeMillis();
    /**
     * 关联任务ID
     */
    private long actionId=0;
    /**
     * 关联明细ID
     */
    private String infoIds="";
    /**
     * 来自于哪个应用标记
     */
    private String fromAppSn= Build.SERIAL;
    /**
     * 最后一条主行明细ID-- 用来校验拆分的小票是否是同一次任务
     */
    private long fromId=0;
    /**
     * 标记打印状态 {@link com.talvatia.pay.saas.constants.TicketState}
     */
    private int state=0;
    /**
     * 接口接收状态
     */
    private int rspState=0;

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getEscCmd() {
        // Replaces a null command with an empty string and keeps it, so neither callers nor the
        // cursor's put ever get null from this getter.
        if(escCmd==null){
            escCmd="";
        }
        return escCmd;
    }

    public void setEscCmd(String escCmd) {
        this.escCmd = escCmd;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getTicketUuid() {
        return ticketUuid;
    }

    public void setTicketUuid(String ticketUuid) {
        this.ticketUuid = ticketUuid;
    }

    public String getTicketType() {
        return ticketType;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public int getPrintCount() {
        return printCount;
    }

    public void setPrintCount(int printCount) {
        this.printCount = printCount;
    }

    /**
     * Unless it is set, this returns the time the object was constructed, in milliseconds since
     * the epoch.
     */
    public long getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    public long getActionId() {
        return actionId;
    }

    public void setActionId(long actionId) {
        this.actionId = actionId;
    }

    public String getInfoIds() {
        return infoIds;
    }

    public void setInfoIds(String infoIds) {
        this.infoIds = infoIds;
    }

    /**
     * Unless it is set, this returns the Build.SERIAL value read when the object was constructed.
     */
    public String getFromAppSn() {
        return fromAppSn;
    }

    public void setFromAppSn(String fromAppSn) {
        this.fromAppSn = fromAppSn;
    }

    public long getFromId() {
        return fromId;
    }

    public void setFromId(long fromId) {
        this.fromId = fromId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getRspState() {
        return rspState;
    }

    public void setRspState(int rspState) {
        this.rspState = rspState;
    }

    @Override
    public String toString() {
        // Leaves out escCmd, printCount, fromAppSn, fromId, state and rspState, so log lines show
        // identity and type but not print progress.
        return "DBTicketModel{" +
                "id=" + id +
                ", deviceType=" + deviceType +
                ", actionId=" + actionId +
                ", infoIds=" + infoIds +
                ", ticketUuid='" + ticketUuid + '\'' +
                ", ticketType='" + ticketType + '\'' +
                ", systemTime=" + systemTime +
                '}';
    }

    public boolean needPrint(){
        // States 0, 1 and 2 still need printing and 3 or above do not. For example, a ticket with
        // state 2 returns true and one with state 3 returns false.
        return state< 3;
    }
}
