/*
 * One wine in a stored-wine record: the kept, remaining and taken amounts, plus a transient amount
 * chosen for the current pickup.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.utils.StringHelp;

/**
 * 存酒记录中的一种酒
 */
public class WineInfoModel extends BaseModel {
    private long detailNo;//明细编号
    private long goodsId;
    private String goodsName;
    private String goodsUnit;//单位
    private double keepNumber;//存酒数量
    private double remainNumber;//剩余数量
    private double takenNumber;//已取数量

    /**
     * transient, so Java serialization skips it; it only holds what the user picks this time.
     */
    private transient double tmpTakeNumber;//本次取酒数量

    public long getDetailNo() {
        return detailNo;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public String getGoodsUnitSb() {
        // The unit text comes from StringHelp.getUnitName, whereas getGoodsUnit returns the field
        // as stored.
        return StringHelp.getUnitName(goodsUnit);
    }

    public double getKeepNumber() {
        return keepNumber;
    }

    public double getRemainNumber() {
        return remainNumber;
    }

    public double getCanTakeWineCount() {
        // Negative remaining counts are clamped to zero, so -2 yields 0 while 3.5 stays 3.5.
        return remainNumber > 0 ? remainNumber : 0;
    }

    public String getAlreadyTakeWineCountStr() {
        // The amount already taken is formatted for display through StringHelp.
        return StringHelp.formatDoubleCount(takenNumber);
    }

    public double getTmpTakeNumber() {
        return tmpTakeNumber;
    }

    public void setTmpTakeNumber(double tmpTakeNumber) {
        this.tmpTakeNumber = tmpTakeNumber;
    }
}
