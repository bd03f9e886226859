/*
 * Holds one label id and display name attached to a member.
 */
package com.talvatia.pay.saas.model;

/**
 * 会员的用户标签
 */
public class CustomerLabelModel extends BaseModel {
    public long labelId;
    public String labelName;
}
