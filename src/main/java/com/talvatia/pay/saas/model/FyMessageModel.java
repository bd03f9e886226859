/*
 * Holds one notification message and its read flag; the read status is the only value that can be
 * changed after loading.
 */
package com.talvatia.pay.saas.model;

import java.io.Serializable;

/**
 * 消息通知
 */
public class FyMessageModel implements Serializable {
    private long rowId;
    private String title;
    private String content;
    private String createTime;
    private String readStatus;//00-未读 01-已读

    public long getRowId() {
        return rowId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    /**
     * True only for exactly "01"; null, "00" or any other value counts as unread.
     */
    public boolean isRead() {
        return "01".equals(readStatus);
    }
}
