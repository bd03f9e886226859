/*
 * Declares four warning-type labels as Unicode-escaped string constants; the public static final
 * modifiers repeat what interface fields already have.
 */
package com.talvatia.pay.saas.constants;

/**
 * 预警类型 标识
 */
public interface WarnType {

    public static final String ORDER = "\u8ba2\u5355\u9884\u8b66";
    public static final String TICKET = "\u5c0f\u7968\u6253\u5370\u673a\u9884\u8b66";
    public static final String ORDER_TICKET = "\u8ba2\u5355\u6253\u5370\u9884\u8b66";
    public static final String LABEL = "\u6807\u7b7e\u6253\u5370\u673a\u5f02\u5e38";
}
