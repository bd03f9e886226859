/*
 * ObjectBox entity that records whether the voice announcement for a given content id and type has
 * already been played, so the same content is announced only once. Records are written through
 * SpeakStateModelCursor.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 语音播报状态, 同一内容只播报一次
 */
@Entity
public class SpeakStateModel {
    /**
     * The store sets this on put; it stays 0 before the first put.
     */
    @Id
    private long id;
    private long actionId;//播报内容的关联id orderNo 等
    private int type = 0;//播报内容对应的type
    /**
     * The default "0" means a newly built record still counts as not yet announced.
     */
    private String state = "0";//0-未播报；1-已播报

    public SpeakStateModel() {
    }

    public SpeakStateModel(long actionId, int type, String state) {
        this.actionId = actionId;
        this.type = type;
        this.state = state;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getActionId() {
        return actionId;
    }

    public void setActionId(long actionId) {
        this.actionId = actionId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * @return true 表示还没有播报过，如果没有数据也可以
     */
    public static boolean isCanSpeak(SpeakStateModel speakStateModel) {
        // A missing record (null) allows speaking, and so does state "0". Any other state,
        // including a null state on an existing record, blocks it.
        return speakStateModel == null || "0".equals(speakStateModel.state);
    }
}
