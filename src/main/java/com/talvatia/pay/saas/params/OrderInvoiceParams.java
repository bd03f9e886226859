package com.talvatia.pay.saas.params;

/**
 * 开具发票
 */
public class OrderInvoiceParams extends BaseParams {
    public long invoiceAmt;//发票金额 分
    public String invoiceFySpbm;//商品编码
    public String invoiceRate;//税率
    public String cashier;//收款人
    public String checker;//复核人
    public String drawer;//开票人
}
