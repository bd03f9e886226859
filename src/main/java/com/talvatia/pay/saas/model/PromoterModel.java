/*
 * Adds public promoter number and name fields to KeyValueModel.
 */
package com.talvatia.pay.saas.model;

/**
 * 推广员(会员充值)
 */
public class PromoterModel extends KeyValueModel {
    public String promoterNo;//推广员编号
    public String promoterName;//推广员名称
}
