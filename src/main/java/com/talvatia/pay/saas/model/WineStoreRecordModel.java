/*
 * Describes one stored-wine record: who kept it, where and when, its expiry, the remaining
 * quantity and the per-wine detail lines. Besides plain getters it builds labelled display
 * strings. It derives a status from two fields, checking expiry before the remaining count in both
 * getRecordStausTxt and isCanTakeWine.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class WineStoreRecordModel {

    private long keepNo;
    private String phone;
    private String mchntCd;
    private long shopId;
    private String keepPlace;
    private String storeTime;
    private String expireTime;
    private String remrak;
    private String keepTime;
    private String lastTakeTime;//上次取酒时间
    private String cashierId;//操作人

    private String updTime;
    /**
     * A double, so fractional remainders are possible; zero or below counts as fully taken.
     */
    private double totalRemainNumber;

    private boolean expired; //是否过期



    /**
     * Starts as an empty list; setDetailList replaces the reference, so passing null makes
     * getDetailList return null.
     */
    private List<WineInfoModel> keepWineDetail = new ArrayList<>();

    public long getKeepNo() {
        return keepNo;
    }

    /**
     * keepNo 1024 shows as "#1024".
     */
    public String getKeepNoTxt() {
        return "#" + keepNo;
    }

    public void setKeepNo(long keepNo) {
        this.keepNo = keepNo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getKeepPlace() {
        return keepPlace;
    }

    public void setKeepPlace(String keepPlace) {
        this.keepPlace = keepPlace;
    }

    public String getStoreTime() {
        return storeTime;
    }

    public void setStoreTime(String storeTime) {
        this.storeTime = storeTime;
    }

    /**
     * Prefixes the expiry label to the raw text, and a null time prints as the word null after it;
     * getExpireTimeO returns the raw value.
     */
    public String getExpireTime() {
        return "到期时间：" + expireTime;
    }
    public String getExpireTimeO() {
        return expireTime;
    }
    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getRemrak() {
        return remrak;
    }

    /**
     * Null or empty remarks give "", otherwise the label plus the remark; getLastTakeTimeTxt and
     * getCashierIdTxt follow the same rule, while getKeepTimeTxt always adds its label.
     */
    public String getRemrakTxt() {
        return TextUtils.isEmpty(remrak) ? "" : "备注：" + remrak;
    }

    public void setRemrak(String remrak) {
        this.remrak = remrak;
    }

    public String getKeepTime() {
        return keepTime;
    }

    public String getKeepTimeTxt() {
        return "存放时间：" + keepTime;
    }

    public List<WineInfoModel> getDetailList() {
        return keepWineDetail;
    }

    public String getLastTakeTime() {
        return lastTakeTime;
    }

    public String getLastTakeTimeTxt() {
        return TextUtils.isEmpty(lastTakeTime) ? "" : "上次取酒时间：" + lastTakeTime;
    }

    public void setLastTakeTime(String lastTakeTime) {
        this.lastTakeTime = lastTakeTime;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public String getUpdTime() {
        return updTime;
    }

    public void setUpdTime(String updTime) {
        this.updTime = updTime;
    }

    public double getTotalRemainNumber() {
        return totalRemainNumber;
    }

    public void setTotalRemainNumber(double totalRemainNumber) {
        this.totalRemainNumber = totalRemainNumber;
    }

    /**
     * Expiry wins over quantity: an expired record with wine left still reads as expired, and an
     * unexpired one at 0.0 or below reads as all taken.
     */
    public String getRecordStausTxt() {
        if (expired) {
            return "已过期";
        } else if (totalRemainNumber <=0) {
            return "已取完";
        } else {
            return "待 取";
        }

    }

    /**
     * Uses the same order as getRecordStausTxt, so it is true exactly when that method returns the
     * waiting text.
     */
    public boolean isCanTakeWine(){
        if(expired){
            return false;
        }
        if(totalRemainNumber<=0){
            return false;
        }
        return true;
    }

    public void setDetailList(List<WineInfoModel> wineInfoModelList) {
        this.keepWineDetail = wineInfoModelList;

    }

    public boolean isSelect = false;

    public String getCashierIdTxt(){
        return TextUtils.isEmpty(cashierId)?"":"操作人："+cashierId;
    }

    public String getCashierId() {
        return cashierId;
    }

    public void setCashierId(String cashierId) {
        this.cashierId = cashierId;
    }
}
