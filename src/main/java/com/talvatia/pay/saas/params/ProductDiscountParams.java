/*
 * Carries goods for discounting on one order and table: the order's ProductParam items, a cashier
 * discount amount and a count of items left out of the discount.
 */
package com.talvatia.pay.saas.params;

import java.util.ArrayList;
import java.util.List;

public class ProductDiscountParams extends BaseParams {
    private long orderNo = 0;
    private String tableTalvatiaId = ""; //桌台号
    private String tableTermName = "";//桌台名称

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public String getTableTalvatiaId() {
        return tableTalvatiaId;
    }

    public void setTableTalvatiaId(String tableTalvatiaId) {
        this.tableTalvatiaId = tableTalvatiaId;
    }

    public String getTableTermName() {
        return tableTermName;
    }

    public void setTableTermName(String tableTermName) {
        this.tableTermName = tableTermName;
    }

    //商品信息
    public List<OrderParams.ProductParam> detailList = new ArrayList<>();


    private long cashierDisAmt;//收银折扣金额(元)
    private double notDiscountNumber;//不参与折扣商品的份数


    /**
     * Returns the list object itself; its items are OrderParams.ProductParam, whose
     * setCashierDisPrice also updates isGoodsDiscount.
     */
    public List<OrderParams.ProductParam> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<OrderParams.ProductParam> detailList) {
        this.detailList = detailList;
    }

    public long getCashierDisAmt() {
        return cashierDisAmt;
    }

    public void setCashierDisAmt(long cashierDisAmt) {
        this.cashierDisAmt = cashierDisAmt;
    }

    /**
     * The accessor pair is named NotDiscountProductNum but reads and writes notDiscountNumber, a
     * double so fractional counts fit.
     */
    public double getNotDiscountProductNum() {
        return notDiscountNumber;
    }

    public void setNotDiscountProductNum(double notDiscountProduct) {
        this.notDiscountNumber = notDiscountProduct;
    }
}
