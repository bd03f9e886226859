/*
 * Message of type ORDER_ERROR_LIST that carries per-order errors, each pairing an order number
 * with an error type.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.saas.model.BaseModel;

import java.util.List;

public class OrderErrorMessage extends BaseMessage {
    /**
     * The constructor does not set this, so it stays null until the sender assigns a list.
     */
    public List<OrderErrorModel> list;

    public OrderErrorMessage() {
        super(MessageType.ORDER_ERROR_LIST);
    }

    public static class OrderErrorModel extends BaseModel {
        private String orderNo;
        private String errorType;

        /**
         * Both fields start as empty strings, so the getters return non-null values unless a
         * setter is given null.
         */
        public OrderErrorModel() {
            orderNo = "";
            errorType = "";
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getErrorType() {
            return errorType;
        }

        public void setErrorType(String errorType) {
            this.errorType = errorType;
        }
    }
}
