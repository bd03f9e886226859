package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;

public class PosScannerCodeMessage extends BaseMessage {
    public String barCode;

    /**
     * Uses what code 46, the same code as KeepWineSuccessMessage, so handlers that go by what
     * alone receive both.
     */
    public PosScannerCodeMessage(String barCode) {
        super(46);
        this.barCode = barCode;

    }
}
