/*
 * Refund request for one order: amount, stock rollback and refund-only flags, a reason and
 * RemoveDetail entries; it does not extend BaseParams.
 */
package com.talvatia.pay.saas.params;

import com.talvatia.pay.saas.model.RemoveDetail;

import java.util.ArrayList;
import java.util.List;

public class RufendOrderParams {

    public String orderNo;

    public long refundAmt;

    public boolean canBackStock = false;//是否回退库存


    public boolean isOnlyRefund = false;//是否只退款


    public String cancelReason = "";

    public List<RemoveDetail> removeDetailList = new ArrayList<>();


}
