/*
 * Shared dialog wording kept in public non-final static fields, so it can be replaced at runtime.
 */
package com.talvatia.pay.baselibrary;

/**
 * 通用文字
 */
public class BaseLanguage {
    public static String tips = "提示";
    public static String cancel = "取消";
    public static String confirm = "确定";
}
