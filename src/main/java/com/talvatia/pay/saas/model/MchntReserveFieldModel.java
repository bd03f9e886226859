package com.talvatia.pay.saas.model;

/**
 * 扫码点单 商户预留字段
 */
public class MchntReserveFieldModel extends BaseModel {
    /**
     * 预留字段 值
     */
    public String rmkValue;
    /**
     * 配置字段 名称
     */
    public String rmkName;
    /**
     * 客户录入 预留字段值
     */
    public String userSetRmkValue;
}
