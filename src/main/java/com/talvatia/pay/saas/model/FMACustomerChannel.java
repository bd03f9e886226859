/*
 * Holds one member sign-up channel as a code and a display name.
 */
package com.talvatia.pay.saas.model;

/**
 * 会员注册渠道
 */
public class FMACustomerChannel extends BaseModel {
    public String channelCode;//渠道编码
    public String channelName;//渠道名称
}
