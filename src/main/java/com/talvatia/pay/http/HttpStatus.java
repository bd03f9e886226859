/*
 * Mutable result of one request, typed by the parsed object obj. Its public fields start in the
 * no-response state until they are filled in.
 */
package com.talvatia.pay.http;

import org.json.JSONObject;

/**
 * 请求结果
 */
public class HttpStatus<T> {
    public boolean success;
    /**
     * 未收到响应 (网络失败) 时为 "-1"
     */
    public String code = "-1";
    public String msg;
    public T obj;
    /**
     * 未收到响应时为 -1
     */
    public int httpCode = -1;
    public String tag;
    public long startTime;
    public long endTime;
    /**
     * 完整响应
     */
    public JSONObject rspJSONObject;
    /**
     * 请求超时，服务器可能已处理
     */
    private boolean timeOut;

    public HttpStatus() {
    }

    /**
     * Sets only code and msg, so httpCode stays -1 and success stays false.
     */
    public HttpStatus(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public void setTimeOut(boolean timeOut) {
        this.timeOut = timeOut;
    }
}
