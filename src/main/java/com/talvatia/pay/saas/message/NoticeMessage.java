/*
 * Event message for a notice, created with the MSG_NOTICE code and no payload. The id, type and
 * text are filled in through setters afterwards, so a receiver sees 0 or null for any field that
 * was not set before posting.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;

public class NoticeMessage extends BaseMessage {
    private long noticeId;
    private String noticeType;
    private String noticeMsg;

    /**
     * Uses what code 51.
     */
    public NoticeMessage() {
        super(MessageType.MSG_NOTICE);
    }

    public long getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(long noticeId) {
        this.noticeId = noticeId;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public String getNoticeMsg() {
        return noticeMsg;
    }

    public void setNoticeMsg(String noticeMsg) {
        this.noticeMsg = noticeMsg;
    }
}
