/*
 * Collects the dishes added to an order, along with table, discount, memo and print options.
 * Several string fields start as empty strings, and the constructor creates an empty detailList,
 * so a new instance can take products without null checks. The getters and setters only read and
 * write the private fields, while doNotPrint and detailList are public.
 */
package com.talvatia.pay.saas.params;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单加菜实体类
 *
 */
public class OrderAddProductParams extends BaseParams {


    /**
     * 订单号
     */
    private long orderNo = 0;

    /**
     * 当A1还在时添加子订单必填
     */
    private String parentOrderNo = "";

    /**
     * 是否是预点菜 true是 false不是
     */
    private boolean isPreOrder = false;

    /**
     * 桌子id
     */
    private String tableTalvatiaId = "";

    /**
     * Defaults to an empty string like tableTalvatiaId, so it reads as "" rather than null until set.
     */
    private String tableTermName = "";

    /**
     * 整单使用优惠费用(优惠券优惠+优惠券抹零)
     */
    private long cashierDisAmt;

    /**
     * 顾客备注
     */
    private String userMemo = "";
    /**
     * 三方单号
     */
    private String thirdOrderNo;

    /**
     * 不打印（true：不打印，false：正常打印）
     */
    public boolean doNotPrint;
    /**
     * Holds OrderParams.ProductParam entries. The field is public and not final, so callers can
     * replace the list the constructor created.
     */
    public List<OrderParams.ProductParam> detailList;//点菜商品列表

    /**
     * The only constructor. orderNo stays 0, and isPreOrder and doNotPrint stay false until they
     * are set.
     */
    public OrderAddProductParams() {
        detailList = new ArrayList<>();
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public boolean isPreOrder() {
        return isPreOrder;
    }

    /**
     * Under bean naming, the pair isPreOrder()/setPreOrder exposes a property named preOrder
     * rather than isPreOrder.
     */
    public void setPreOrder(boolean preOrder) {
        isPreOrder = preOrder;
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

    public long getCashierDisAmt() {
        return cashierDisAmt;
    }

    /**
     * cashierDisAmt has no explicit default, so it reads 0 until set, and no sign or range check
     * is made here.
     */
    public void setCashierDisAmt(long cashierDisAmt) {
        this.cashierDisAmt = cashierDisAmt;
    }

    public String getUserMemo() {
        return userMemo;
    }

    public void setUserMemo(String userMemo) {
        this.userMemo = userMemo;
    }

    /**
     * Returns null until set. Unlike parentOrderNo, tableTalvatiaId and userMemo, this field has no
     * empty-string default.
     */
    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public String getParentOrderNo() {
        return parentOrderNo;
    }

    public void setParentOrderNo(String parentOrderNo) {
        this.parentOrderNo = parentOrderNo;
    }
}
