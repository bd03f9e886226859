/*
 * Holds one dining table's state and its current order. The table is stored in ObjectBox as the
 * DeskInfoModel entity and filled from JSON through loadInfo. loadInfo and reset write the
 * tableState code, which isFreeStatus, isWaitClear and isErrorStatus then read. Identity has two
 * parts: getId returns tableId, which is the store key, while equals and hashCode match on the
 * order (thirdOrderNo or orderNo) together with termId.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;

import java.util.LinkedList;
import java.util.Objects;

import org.json.JSONObject;

public class DeskInfoModel extends DBBaseModel {

    /**
     * tableId	Y	Long	餐台id
     * tableNm	Y	String	餐台名称
     * tableSn	Y	Long	餐台编码
     * areaId	Y	Long	餐台分组区域id
     * seatNum	Y	Long	餐台可容纳人数
     * tableState	Y	String	餐台状态	00空闲 03状态异常 04待清台
     * orderAmt	Y	Long	订单金额
     * curSeatNum	Y	Long	当前客流量
     * orderNo	Y	Long	订单号
     * totalGoodsNum	Y	Long	当前订单菜品数
     * openTm	Y	String	开桌时间
     */
    private long tableId;

    /**
     * tableId is a primitive long, so passing a null Long here throws NullPointerException on
     * unboxing. The cursor writes the store-assigned id back through this setter.
     */
    public void setTableId(Long tableId) {
        this.tableId = tableId;
    }

    /**
     * termId and parentTermId start as empty strings rather than null. The cursor stores a string
     * only when it is non-null.
     */
    private String termId = "";

    private String parentTermId = "";

    private long areaId = 0;

    /**
     * 主桌编号
     */
    private String tmUserCd;
    /**
     * 主桌单据号
     */
    private String tmSerialNo;


    private String tableNm;

    private long tableSn;

    private long seatNum = 0;

    /**
     * 餐台状态
     */
    private String tableState = "";


    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    private long orderAmt = 0;

    private long curSeatNum = 0;

    @Expose(deserialize = false, serialize = false)
    private String openTimeStr;


    public long getTableId() {
        return tableId;
    }

    private long orderNo = 0;

    /**
     * 第三方单号
     */
    private String thirdOrderNo = "";
    /**
     * loadInfo and reset both fall back to "0" when no value is given, so after either call this
     * is never empty.
     */
    private String isOrderLocked = "";
    //被结账单状态，0是未结账，1是已结账
    private String isPrintSettleList = "";
    private String openId = "";
    private long totalGoodsNum;

    private String openTm;

    @Expose(deserialize = false, serialize = false)
    private boolean goodsUpdate = false;

    @Expose(deserialize = false, serialize = false)
    private boolean isSelect = false;


    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Replaces a null openTm with "" and keeps that value, so callers and the cursor's put never
     * receive null here.
     */
    public String getOpenTm() {
        if (openTm == null) {
            openTm = "";
        }
        return openTm;
    }

    public void setOpenTm(String openTm) {
        this.openTm = openTm;
    }


    public String getOpenTimeStr() {
        if (openTimeStr == null) {
            openTimeStr = "";
        }
        return openTimeStr;
    }

    public void setOpenTimeStr(String openTimeStr) {
        this.openTimeStr = openTimeStr;
    }

    @Override
    public long getId() {
        return tableId;
    }

    public String getTableNm() {
        return tableNm;
    }

    public void setTableNm(String tableNm) {
        this.tableNm = tableNm;
    }

    public String getTmUserCd() {
        return tmUserCd;
    }

    public void setTmUserCd(String tmUserCd) {
        this.tmUserCd = tmUserCd;
    }

    public String getTmSerialNo() {
        return tmSerialNo;
    }

    public void setTmSerialNo(String tmSerialNo) {
        this.tmSerialNo = tmSerialNo;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public long getAreaId() {
        return areaId;
    }

    /**
     * Unboxes, so a null Long throws; setSeatNum and setTotalGoodsNum behave the same way.
     */
    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public long getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(Long seatNum) {
        this.seatNum = seatNum;
    }

    public String getTableState() {
        return tableState;
    }

    public void setTableState(String tableState) {
        this.tableState = tableState;
    }

    public long getOrderAmt() {
        return orderAmt;
    }

    public void setOrderAmt(long orderAmt) {
        this.orderAmt = orderAmt;
    }

    public long getCurSeatNum() {
        return curSeatNum;
    }

    public void setCurSeatNum(long curSeatNum) {
        this.curSeatNum = curSeatNum;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long tblCurOrdGrp) {
        this.orderNo = tblCurOrdGrp;
    }

    public long getTotalGoodsNum() {
        return totalGoodsNum;
    }

    public void setTotalGoodsNum(Long totalGoodsNum) {
        this.totalGoodsNum = totalGoodsNum;
    }

    public boolean isGoodsUpdate() {
        return goodsUpdate;
    }

    public void setGoodsUpdate(boolean goodsUpdate) {
        this.goodsUpdate = goodsUpdate;
    }

    public String getIsOrderLocked() {
        return isOrderLocked;
    }

    public void setIsOrderLocked(String isOrderLocked) {
        this.isOrderLocked = isOrderLocked;
    }

    public String getIsPrintSettleList() {
        return isPrintSettleList;
    }

    public void setIsPrintSettleList(String isPrintSettleList) {
        this.isPrintSettleList = isPrintSettleList;
    }

    @Expose(deserialize = false, serialize = false)
    public LinkedList subTableList = new LinkedList();

    @Expose(deserialize = false, serialize = false)
    public boolean isClearAndOpen = false;
    public boolean isFirstOpenDesk = false;

    public long getTableSn() {
        return tableSn;
    }

    public void setTableSn(long tableSn) {
        this.tableSn = tableSn;
    }

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public String getParentTermId() {
        return parentTermId;
    }

    public void setParentTermId(String parentTermId) {
        this.parentTermId = parentTermId;
    }

    /**
     * Reads the order side of the table from a JSON object, using keys that differ from the field
     * names: orderAmt comes from "orderDisAmt" and curSeatNum from "guestsCount". optLong yields 0
     * and optString yields "" for a missing key, so an absent key clears the field rather than
     * keeping its old value. tableId, tableNm, areaId, termId and seatNum are not touched.
     * Example: {"orderNo":5001,"orderDisAmt":1200} gives orderNo 5001, orderAmt 1200, tableState
     * "" and both flags "0".
     */
    public void loadInfo(JSONObject o) {
        orderNo = o.optLong("orderNo");
        orderAmt = o.optLong("orderDisAmt");
        curSeatNum = o.optLong("guestsCount");
        tableState = o.optString("tableState");
        totalGoodsNum = o.optLong("totalGoodsNum");
        openTm = o.optString("openTm");
        isOrderLocked = o.optString("isOrderLocked");
        thirdOrderNo = o.optString("thirdOrderNo");

        if (TextUtils.isEmpty(isOrderLocked)) {
            isOrderLocked = "0";
        }

        isPrintSettleList = o.optString("isPrintSettleList");
        if (TextUtils.isEmpty(isPrintSettleList)) {
            isPrintSettleList = "0";
        }
    }

    /**
     * Sets the free code "00" and clears the order number, amount, guest count and flags, while
     * totalGoodsNum, openTm and termId keep their values. Afterwards isEmptyOrder returns true,
     * because thirdOrderNo is empty and orderNo is 0.
     */
    public void reset() {
        tableState = "00";
        orderAmt = 0;
        curSeatNum = 0;
        orderNo = 0;
        thirdOrderNo = "";
        isOrderLocked = "0";
        isPrintSettleList = "0";
    }


    public boolean isFreeStatus() {
        return "00".equals(tableState);
    }

    public boolean isWaitClear() {
        return "04".equals(tableState);
    }

    /**
     * 异常桌台
     */
    public boolean isErrorStatus() {
        return "03".equals(tableState);
    }

    /**
     * With a non-empty thirdOrderNo on either side, matching uses thirdOrderNo plus termId and ignores orderNo;
     * otherwise it uses orderNo plus termId. tableId is never compared, so different tables
     * holding the same order are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeskInfoModel that = (DeskInfoModel) o;
        // Example: comparing "" with "T1" takes this branch and returns false, even when orderNo
        // matches.
        if (!TextUtils.isEmpty(thirdOrderNo) || !TextUtils.isEmpty(that.thirdOrderNo)) {
            return Objects.equals(thirdOrderNo, that.thirdOrderNo) &&
                    Objects.equals(termId, that.termId);
        }
        return orderNo == that.orderNo && Objects.equals(termId, that.termId);
    }

    @Override
    public int hashCode() {
        // Mirrors equals: when either side has a non-empty thirdOrderNo, equal objects hold the
        // same one, so both hash here. Otherwise both hash termId with orderNo.
        if (!TextUtils.isEmpty(thirdOrderNo)) {
            return Objects.hash(termId, thirdOrderNo);
        }
        return Objects.hash(termId, orderNo);
    }

    /**
     * Returns the same key equals uses: thirdOrderNo when it is non-empty, otherwise orderNo as
     * decimal text. For example, 5001 gives "5001" and 0 gives "0".
     */
    public String getActionId() {
        if (!TextUtils.isEmpty(thirdOrderNo)) {
            return thirdOrderNo;
        }
        return orderNo + "";
    }

    /**
     * Counts as empty only when there is no thirdOrderNo and orderNo is below 100: orderNo 0 and
     * 99 are empty, 100 is not.
     */
    public boolean isEmptyOrder() {
        return TextUtils.isEmpty(thirdOrderNo) && orderNo < 100;
    }

    //父台号长度大于3时为子台
    public boolean isChildDeskModel() {
        // Examples: "1201" gives true, while "12" and "" give false.
        return !TextUtils.isEmpty(parentTermId) && parentTermId.length() > 3;
    }
}
