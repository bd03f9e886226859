/*
 * Message of type A8_BAR_CODE_SCANNER that carries one scanned bar code string exactly as passed
 * in.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;

public class PosScannerCodeMessage extends BaseMessage {
    public String barCode;

    public PosScannerCodeMessage(String barCode) {
        super(MessageType.A8_BAR_CODE_SCANNER);
        this.barCode = barCode;

    }
}
