/*
 * Carries order-confirmation data under type CONFIRM_ORDER, which the constructor sets through the
 * inherited what field; the sender fills the public fields.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.PayTypeModel;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderMessage extends BaseMessage {
    public OrderModel orderModel;
    /**
     * Starts as an empty list, so readers can loop over it without a null check unless a sender
     * replaces it.
     */
    public List<PayTypeModel> payTypes = new ArrayList<>();
    public long inAmt;
    public long payAmt;
    public long orderAmt;
    public boolean hasFromOrder; //是否来自订单列表点击过来
    public String payTypeStr;
    public boolean hasCashPay = false; //是否有现金支付方式
    public String discountMsg = null;
    public ConfirmOrderMessage() {
        what = MessageType.CONFIRM_ORDER;
    }
}
