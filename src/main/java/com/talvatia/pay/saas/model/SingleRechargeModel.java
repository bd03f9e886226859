/*
 * Holds one recharge record as public amount and status fields, plus helpers that turn the codes
 * into checks and display text.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DBConstHelps;

public class SingleRechargeModel extends BaseModel {
    public long balance;
    public long orderAmt;
    public long refundAmt;
    public long refundFreeAmt;
    public String mchntOrderNo;
    public String payState;
    public String payTime;
    public String payType;

    public String openId;//会员信息
    public String invoiceState = "00"; //电子发票开票状态
    public boolean isInvoiceFlag;//该单是否显示开票条码

    public boolean isMakeInvoiceComplete() {
        return "1".equals(invoiceState);
    }

    public boolean isCanPrintInvoiceBarcode() {
        // Short-circuits, so the logged-in user's model is consulted only when the invoice is not
        // yet made and isInvoiceFlag is set.
        return !isMakeInvoiceComplete() && isInvoiceFlag && LoginCtrl.getInstance().getUserModel().isSupportInvoice();
    }

    public boolean isPaySuccess() {
        return "00".equals(payState);
    }

    public String getPayStateTxt() {
        // Any payState other than "00", null included, shows the refunded text.
        return "00".equals(payState) ? "支付成功" : "已退款";
    }

    public String getPayTypeTxt() {
        return DBConstHelps.getPayTypeStr(payType);
    }
}
