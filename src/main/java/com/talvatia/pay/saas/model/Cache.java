/*
 * ObjectBox entity that stores one cache entry as a string key and a byte array.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 本地缓存, data 为序列化后的对象(见 FyStorage)
 */
@Entity
public class Cache {
    /**
     * An id of 0 marks a new object, and the id assigned on put is written back here.
     */
    @Id
    private long mId;
    private String key;//缓存key
    private byte[] data;//缓存数据

    public long getMId() {
        return mId;
    }

    public void setMId(long mId) {
        this.mId = mId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
