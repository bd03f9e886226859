/*
 * Stored record of whether printing for a given action id and content type has finished, with a
 * counter of how many times it has been printed. isCanPrint lets callers treat a missing record
 * the same as an unfinished one.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class PrintStateModel {
    /**
     * Assignable means the application may supply the id value itself.
     */
    @Id(assignable = true)
    private long printId; //打印id
    private long actionId;//打印内容的关联id orderId  chargebackId 等等
    private int type = 0;//打印内容对应的type
    private String state = "0";//0-未完成；1-完成
    private int printIndex = 1;//打印的第几次

    public PrintStateModel() {
    }

    public PrintStateModel(long actionId, int type, String state) {
        this.actionId = actionId;
        this.type = type;
        this.state = state;
    }

    public long getPrintId() {
        return printId;
    }

    public void setPrintId(long printId) {
        this.printId = printId;
    }

    public long getActionId() {
        return actionId;
    }

    public void setActionId(long actionId) {
        this.actionId = actionId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPrintIndex() {
        return printIndex;
    }

    public void setPrintIndex(int printIndex) {
        this.printIndex = printIndex;
    }

    /**
     * Starts at 1 for a new record, so one call marks the second print.
     */
    public void printAddIndex() {
        this.printIndex++;
    }

    /**
     * 表示可以主动打印
     *
     * @param printStateModel
     * @return true 表示没有打印可以主动打印，如果没有数据也可以
     */
    public static boolean isCanPrint(PrintStateModel printStateModel) {
        // Only a null record or state "0" allows printing; "1" or any other value blocks it.
        return printStateModel == null || "0".equals(printStateModel.state);
    }
}
