/*
 * Pairs a member level value with its display name.
 */
package com.talvatia.pay.saas.model;

/**
 * 会员等级
 */
public class MemberLevelInfo {
    public String levelValue;
    public String levelName;
}
