/*
 * Holds a shop's order-handling settings as private fields behind getters and setters: auto-accept
 * flags per order source, auto-complete, voice announcements, the meal-code range, the rounding
 * code and refund details. Each getter returns its field as stored, except isOrderRefundMark,
 * which works a boolean out of the string mark. No setter checks its argument, so ranges and codes
 * written in the field comments are kept only by callers. Instances share no state with each other
 * and need no call order.
 */
package com.talvatia.pay.saas.config.model;

/**
 * A new instance starts with most switches on: every boolean defaults to true except
 * miniEatInState, miniTakeOut, chooseCashier and queryVipToPay, which start false. orderRefundMark
 * and refundableTimeValues start null, zeroWipingMethod starts at "00" and autoCallNum at 0.
 */
public class ShopConfig {

    /**
     * 自动完成订单
     */
    private boolean autoComplete = true;

    /**
     * 是否自动同意新下单订单 true同意 false不同意
     * 默认同意
     */
    private boolean autoOrderWXMiNi = true;

    /**
     * 是否收到美团订单自动同意 true自动同意 false不同意
     */
    private boolean autoOrderMT = true;

    /**
     * 是否收到饿了么订单自动同意 true自动同意，false不同意
     */
    private boolean autoOrderELM = true;

    /**
     * 是否有退单标记 00无标记
     */
    private String orderRefundMark;

    /**
     * 可退款时间
     */
    private String refundableTimeValues;

    /**
     * 是否收银机结账自动完成订单 true自动完成 false不自动完成
     */
    private boolean cashierAutoComplete = true;

    /**
     * 取号开始号码
     */
    private int mealCodeStart = 1;

    /**
     * 取号终止号码
     */
    private int mealCodeEnd = 999;

    /**
     * 金额语音播报 true播报 false不播报
     */
    private boolean moneyVoicePlay = true;

    /**
     * 新订单语音播报 true播报 false不播报
     */
    private boolean newOrderVoicePlay = true;

    /**
     * 订单语音播报 true播报 false不播报
     */
    private boolean orderVoicePlay = true;

    /**
     * 订单详情语音播报 true播报 false不播报
     */
    private boolean orderVoicePlayDetail = true;

    /**
     * 是否小程序呼叫服务员 true播报 false不播报
     */
    private boolean smallCallServer = true;

    /**
     * 零头擦除方案 00：四舍五入，01：向上取整，02：向下取整
     */
    private String zeroWipingMethod = "00";

    /**
     * 第几桌有呼叫，呼叫序号 0为不开启
     */
    private int autoCallNum;

    /**
     * 是否开启到店消费下单 true开启 false不用客户操作，直接成功下单
     */
    private boolean miniEatInState;

    /**
     * 是否开启外卖下单 true开启 false不用客户操作，直接成功下单
     */
    private boolean miniTakeOut;

    /**
     * 自动打印订单给收银员标识 true开启 false不打印
     */
    private boolean chooseCashier;

    /**
     * 是否开启下单短信提醒 true开启 false不开启
     */
    private boolean fetchGoodsNeedSms = true;

    /**
     * 是否收银机查询会员到店点餐 true需要 false 不需要
     */
    private boolean queryVipToPay = false;

    /**
     * Prints 17 of the 21 fields; orderVoicePlay, smallCallServer, fetchGoodsNeedSms and
     * queryVipToPay do not appear. String fields are wrapped in single quotes, so a null mark
     * shows as 'null'.
     */
    @Override
    public String toString() {
        return "ShopConfig{" +
                "autoComplete=" + autoComplete +
                ", cashierAutoComplete=" + cashierAutoComplete +
                ", mealCodeStart=" + mealCodeStart +
                ", mealCodeEnd=" + mealCodeEnd +
                ", autoOrderWXMiNi=" + autoOrderWXMiNi +
                ", autoOrderMT=" + autoOrderMT +
                ", autoOrderELM=" + autoOrderELM +
                ", orderRefundMark='" + orderRefundMark + '\'' +
                ", refundableTimeValues='" + refundableTimeValues + '\'' +
                ", moneyVoicePlay=" + moneyVoicePlay +
                ", newOrderVoicePlay=" + newOrderVoicePlay +
                ", orderVoicePlayDetail=" + orderVoicePlayDetail +
                ", zeroWipingMethod='" + zeroWipingMethod + '\'' +
                ", autoCallNum=" + autoCallNum +
                ", miniEatInState=" + miniEatInState +
                ", miniTakeOut=" + miniTakeOut +
                ", chooseCashier=" + chooseCashier +
                '}';
    }

    public boolean isOrderVoicePlayDetail() {
        return orderVoicePlayDetail;
    }

    public void setOrderVoicePlayDetail(boolean orderVoicePlayDetail) {
        this.orderVoicePlayDetail = orderVoicePlayDetail;
    }

    public boolean isAutoOrderELM() {
        return autoOrderELM;
    }

    public void setAutoOrderELM(boolean autoOrderELM) {
        this.autoOrderELM = autoOrderELM;
    }

    public boolean isAutoOrderMT() {
        return autoOrderMT;
    }

    public void setAutoOrderMT(boolean autoOrderMT) {
        this.autoOrderMT = autoOrderMT;
    }

    /**
     * Starts true, so new orders from this source are accepted unless a caller turns the flag off.
     */
    public boolean isAutoOrderWXMiNi() {
        return autoOrderWXMiNi;
    }

    public void setAutoOrderWXMiNi(boolean autoOrderWXMiNi) {
        this.autoOrderWXMiNi = autoOrderWXMiNi;
    }

    /**
     * True for any mark other than exactly "00". The field starts null and "00".equals(null) is
     * false, so a fresh instance returns true. "01" also gives true, and only "00" gives false.
     */
    public boolean isOrderRefundMark() {
        return !"00".equals(orderRefundMark);
    }

    public String getOrderRefundMark() {
        return orderRefundMark;
    }

    /**
     * Stores the string as given, null included, and that changes what isOrderRefundMark reports.
     */
    public void setOrderRefundMark(String orderRefundMark) {
        this.orderRefundMark = orderRefundMark;
    }

    public boolean isMoneyVoicePlay() {
        return moneyVoicePlay;
    }

    public void setMoneyVoicePlay(boolean moneyVoicePlay) {
        this.moneyVoicePlay = moneyVoicePlay;
    }

    public boolean isNewOrderVoicePlay() {
        return newOrderVoicePlay;
    }

    public void setNewOrderVoicePlay(boolean newOrderVoicePlay) {
        this.newOrderVoicePlay = newOrderVoicePlay;
    }


    public boolean isAutoComplete() {
        return autoComplete;
    }

    public void setAutoComplete(boolean autoComplete) {
        this.autoComplete = autoComplete;
    }

    public int getMealCodeStart() {
        return mealCodeStart;
    }

    /**
     * Any int is kept; nothing here compares it with mealCodeEnd. With the defaults the range runs
     * from 1 to 999.
     */
    public void setMealCodeStart(int mealCodeStart) {
        this.mealCodeStart = mealCodeStart;
    }

    public int getMealCodeEnd() {
        return mealCodeEnd;
    }

    /**
     * Stored without a check against mealCodeStart, so a caller can set an end below the start.
     */
    public void setMealCodeEnd(int mealCodeEnd) {
        this.mealCodeEnd = mealCodeEnd;
    }

    public boolean isCashierAutoComplete() {
        return cashierAutoComplete;
    }

    public void setCashierAutoComplete(boolean cashierAutoComplete) {
        this.cashierAutoComplete = cashierAutoComplete;
    }

    public String getZeroWipingMethod() {
        return zeroWipingMethod;
    }

    /**
     * Kept verbatim; the field comment defines "00", "01" and "02", but any other string or null
     * is accepted too.
     */
    public void setZeroWipingMethod(String zeroWipingMethod) {
        this.zeroWipingMethod = zeroWipingMethod;
    }


    public int getAutoCallNum() {
        return autoCallNum;
    }

    /**
     * Any int is stored; by the field comment 0 means calling is off, and 0 is also the default.
     */
    public void setAutoCallNum(int autoCallNum) {
        this.autoCallNum = autoCallNum;
    }

    /**
     * Defaults to false, unlike the auto-accept flags above it.
     */
    public boolean isMiniEatInState() {
        return miniEatInState;
    }

    public void setMiniEatInState(boolean miniEatInState) {
        this.miniEatInState = miniEatInState;
    }

    public boolean isMiniTakeOut() {
        return miniTakeOut;
    }

    public void setMiniTakeOut(boolean miniTakeOut) {
        this.miniTakeOut = miniTakeOut;
    }

    public boolean isChooseCashier() {
        return chooseCashier;
    }

    public void setChooseCashier(boolean chooseCashier) {
        this.chooseCashier = chooseCashier;
    }

    public boolean isOrderVoicePlay() {
        return orderVoicePlay;
    }

    public void setOrderVoicePlay(boolean orderVoicePlay) {
        this.orderVoicePlay = orderVoicePlay;
    }

    public boolean isSmallCallServer() {
        return smallCallServer;
    }

    public void setSmallCallServer(boolean smallCallServer) {
        this.smallCallServer = smallCallServer;
    }

    public String getRefundableTimeValues() {
        return refundableTimeValues;
    }

    /**
     * Kept as a raw string with no parsing here; it starts null until set.
     */
    public void setRefundableTimeValues(String refundableTimeValues) {
        this.refundableTimeValues = refundableTimeValues;
    }

    public boolean isFetchGoodsNeedSms() {
        return fetchGoodsNeedSms;
    }

    public void setFetchGoodsNeedSms(boolean fetchGoodsNeedSms) {
        this.fetchGoodsNeedSms = fetchGoodsNeedSms;
    }

    /**
     * Defaults to false and is one of the fields toString leaves out.
     */
    public boolean isQueryVipToPay() {
        return queryVipToPay;
    }

    public void setQueryVipToPay(boolean queryVipToPay) {
        this.queryVipToPay = queryVipToPay;
    }
}
