package com.talvatia.pay.saas.model;

/**
 * 开票类型
 */
public class InvoinceTypeModel {
    public String invoiceTypeName;//开票类型名称
    public String invoiceFySpbm;//商品编码
    public String invoiceRate;//税率
}
