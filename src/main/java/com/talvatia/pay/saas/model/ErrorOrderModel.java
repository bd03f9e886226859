/*
 * Holds one abnormal payment record for an order: merchant, shop, order number, payment serials,
 * the amount due and paid, handling state and related orders. The amounts are stored as primitive
 * long, but the due and paid amounts are exposed through boxed Long accessors. orderTypeTxt builds
 * a display label from errorType by comparing getRealPayAndDisAmt (paid plus deduction) with
 * needPayAmt to find the over- or under-payment. isOrderTypeIsMorePay and isLessPayAmtOrderType
 * test the same codes, so callers can branch without reading the label.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.utils.StringHelp;

import java.util.List;

/**
 * 异常订单model
 */
public class ErrorOrderModel extends BaseModel {
    private int erroId;

    private String mchntCd;// 所属商户号

    private long shopId;// 门店id
    private String orderNo;//  订单号
    private String payTm;// 订单日期 yyyyMMdd
    private String orderDate;// 订单时间 HHmmss

    /**
     * 01-重复支付 02-多支付 03-少支付
     */
    private String errorType;// 异常情况

    /**
     * 01-待处理 02-已处理
     */
    private String dealState;//处理状态
    private String paySsn;// 支付流水号
    private String repeatPaySsn;// 重复支付流水号
    private long needPayAmt;//  应支付金额
    private long realPayAmt = 0;//  实际支付金额
    private long realPayDisAmt = 0;// 实际支付抵扣金额
    private String createTime; // 生成时间 yyyyMMddhhmmss
    private String updateTime; // 最后更新时间 yyyyMMddhhmmss
    private String remark;//备注

    private List<ErrorRelateOrderModel> orderRelateList;
    private OrderModel orderInfo;

    public int getErroId() {
        return erroId;
    }

    public void setErroId(int erroId) {
        this.erroId = erroId;
    }

    public String getMchntCd() {
        return mchntCd;
    }

    public void setMchntCd(String mchntCd) {
        this.mchntCd = mchntCd;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayTm() {
        return payTm;
    }

    public void setPayTm(String payTm) {
        this.payTm = payTm;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getErrorType() {
        return errorType;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public String getDealState() {
        return dealState;
    }

    public void setDealState(String dealState) {
        this.dealState = dealState;
    }

    public String getPaySsn() {
        return paySsn;
    }

    public void setPaySsn(String paySsn) {
        this.paySsn = paySsn;
    }

    public String getRepeatPaySsn() {
        return repeatPaySsn;
    }

    public void setRepeatPaySsn(String repeatPaySsn) {
        this.repeatPaySsn = repeatPaySsn;
    }

    /**
     * Boxes the primitive field; the matching setter unboxes its argument, so passing null throws
     * NullPointerException.
     */
    public Long getNeedPayAmt() {
        return needPayAmt;
    }

    public void setNeedPayAmt(Long needPayAmt) {
        this.needPayAmt = needPayAmt;
    }

    public Long getRealPayAmt() {
        return realPayAmt;
    }

    public void setRealPayAmt(Long realPayAmt) {
        this.realPayAmt = realPayAmt;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<ErrorRelateOrderModel> getOrderRelateList() {
        return orderRelateList;
    }

    public void setOrderRelateList(List<ErrorRelateOrderModel> orderRelateList) {
        this.orderRelateList = orderRelateList;
    }

    public OrderModel getOrderInfo() {
        return orderInfo;
    }

    public long getRealPayDisAmt() {
        return realPayDisAmt;
    }

    // 异常类型 01-重复支付 02-多支付 03-少支付
    public String orderTypeTxt() {
        StringBuilder builder = new StringBuilder();
        // Example: needPayAmt 1000, realPayAmt 700 and realPayDisAmt 200 under code 03 passes 1000
        // − 900 = 100 to formatMoneyFen. Any code other than 02 or 03, including null, falls
        // through to the repeat-payment label with no amount.
        if ("03".equals(errorType)) {
            builder.append("少支付");
            builder.append(StringHelp.formatMoneyFen(needPayAmt - getRealPayAndDisAmt()));
            builder.append("元");

        } else if ("02".equals(errorType)) {
            builder.append("多支付");
            // For 02 the subtraction is reversed so the excess comes out positive; e.g. 1200 paid
            // with no deduction against 1000 due gives 200.
            builder.append(StringHelp.formatMoneyFen(getRealPayAndDisAmt() - needPayAmt));
            builder.append("元");
        } else {
            builder.append("重复支付");

        }
        return builder.toString();
    }

    public boolean isOrderTypeIsMorePay() {
        return "02".equals(errorType);
    }

    public boolean isLessPayAmtOrderType() {
        return "03".equals(errorType);
    }

    /**
     * Both amount labels in orderTypeTxt compare this total, not realPayAmt alone, against
     * needPayAmt.
     */
    public long getRealPayAndDisAmt() {
        return realPayAmt + realPayDisAmt;
    }
}
