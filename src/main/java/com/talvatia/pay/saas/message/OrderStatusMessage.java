/*
 * Wraps an OrderModel through ModelMessage, then sets what to NEW_ORDER after super(orderModel)
 * has run.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.saas.model.OrderModel;

public class OrderStatusMessage extends ModelMessage<OrderModel> {

    public OrderStatusMessage(OrderModel orderModel) {
        super(orderModel);
        what = MessageType.NEW_ORDER;
    }
}
