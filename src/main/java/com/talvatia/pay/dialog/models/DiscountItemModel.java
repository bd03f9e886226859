/*
 * Holds one discount key or group-buy coupon. Its server-side values sit in private fields reached
 * through getters, and some of them, such as the id, rate, limits and validity window, have
 * getters only. UI state lives in public fields that views change directly, for example check,
 * which DiscountFlowLayout toggles. Counts have setters, so the editing count and the chosen count
 * can be kept apart.
 */
package com.talvatia.pay.dialog.models;

import java.math.BigDecimal;
import java.util.List;

/**
 * 折扣键位 / 团购券。金额单位为分，disPrice为折扣率(例如85即8.5折)
 */
public class DiscountItemModel {

    private long disId;
    private String disName;
    private String disType;// 优惠类型，团购券为"05"
    /**
     * BigDecimal keeps the rate exact, while every money amount in this class is a long.
     */
    private BigDecimal disPrice;// 折扣率
    private long disAmt;// 减免金额
    private long useInitAmt;// 最低使用金额
    private long faceValue;// 券面值
    private long actualReceipts;// 实收金额
    private boolean enable;
    private boolean canUse;
    private boolean openDialog;// 根据输入金额确定减免金额
    private boolean unDisKey;// 有不参与优惠的商品
    private List<Long> unDiscountGoodsIdList;// 不参与优惠的商品id
    private boolean hasExpire;// 有生效时间限制
    private String startTm;// 生效开始日期
    private String endTm;// 生效结束日期
    private String startHours;// 每天开始时间
    private String endHours;// 每天结束时间
    private List<Integer> dayOfWeekArray;// 周几可以生效
    /**
     * DiscountFlowLayout shows this value as a badge only when it is above 0.
     */
    private int selectCount;// 已选数量
    private int tempCount;// 编辑中的数量

    /**
     * Selection flag that DiscountFlowLayout keeps true on at most one model of its list and draws
     * as the checked state.
     */
    public boolean check;
    /**
     * When true, DiscountFlowLayout shows the cancel mark on this tag.
     */
    public boolean isCancel;// 券已撤销
    public int maxCount;
    public long tmpAmt;
    public long calcDisAmt;// 计算后的优惠金额
    public String couponCode;
    public String groupId;// 同一团购订单的券共用
    public String srcThirdPay;

    public long getDisId() {
        return disId;
    }

    public String getDisName() {
        return disName;
    }

    public void setDisName(String disName) {
        this.disName = disName;
    }

    public String getDisType() {
        return disType;
    }

    public void setDisType(String disType) {
        this.disType = disType;
    }

    public BigDecimal getDisPrice() {
        return disPrice;
    }

    public long getDisAmt() {
        return disAmt;
    }

    public void setDisAmt(long disAmt) {
        this.disAmt = disAmt;
    }

    public long getUseInitAmt() {
        return useInitAmt;
    }

    public long getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(long faceValue) {
        this.faceValue = faceValue;
    }

    public long getActualReceipts() {
        return actualReceipts;
    }

    public void setActualReceipts(long actualReceipts) {
        this.actualReceipts = actualReceipts;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isCanUse() {
        return canUse;
    }

    public boolean isOpenDialog() {
        return openDialog;
    }

    public boolean isUnDisKey() {
        return unDisKey;
    }

    public List<Long> getUnDiscountGoodsIdList() {
        return unDiscountGoodsIdList;
    }

    public boolean isHasExpire() {
        return hasExpire;
    }

    public String getStartTm() {
        return startTm;
    }

    public String getEndTm() {
        return endTm;
    }

    public String getStartHours() {
        return startHours;
    }

    public String getEndHours() {
        return endHours;
    }

    public List<Integer> getDayOfWeekArray() {
        return dayOfWeekArray;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }

    public int getTempCount() {
        return tempCount;
    }

    public void setTempCount(int tempCount) {
        this.tempCount = tempCount;
    }
}
