/*
 * Paged message-list query starting at page 1 with 20 items per page. readState stays null,
 * meaning all messages, until queryNotAllRead is called.
 */
package com.talvatia.pay.saas.params;

/**
 * 查询消息通知列表
 */
public class FyMessageParams extends BaseParams {
    public int pageNum = 1;
    public int pageSize = 20;
    public String readState;//00-未读 空-全部

    /**
     * 只查未读的消息
     */
    public void queryNotAllRead() {
        readState = "00";
    }
}
