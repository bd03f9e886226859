/*
 * Throwable that carries a response code and payload alongside the message passed to the
 * superclass.
 */
package com.talvatia.pay.saas.http;

/**
 * 接口失败时在协程中抛出，携带返回码、提示和返回数据
 */
public class FyHttpThrowable extends Throwable {
    public String code;
    public Object obj;

    public FyHttpThrowable(String code, String msg, Object obj) {
        super(msg);
        this.code = code;
        this.obj = obj;
    }
}
