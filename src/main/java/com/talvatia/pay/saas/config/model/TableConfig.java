/*
 * Mutable table-view settings: tables per row and a switch for showing counts in categories.
 */
package com.talvatia.pay.saas.config.model;

/**
 * 桌台设置
 */
public class TableConfig {

    /**
     * 每行显示桌台数
     */
    private int showNum = 4;
    /**
     * 桌台分类显示桌台数量
     */
    private boolean showState = true;

    public int getShowNum() {
        return showNum;
    }

    /**
     * Default is 4 per row; the setter does not check the value.
     */
    public void setShowNum(int showNum) {
        this.showNum = showNum;
    }

    public boolean getShowState() {
        return showState;
    }

    public void setShowState(boolean showState) {
        this.showState = showState;
    }
}
