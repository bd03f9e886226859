/*
 * One row of shift statistics holding a name, count, amount and share rate. For channel totals it
 * also carries the original price, average per piece and discount. Rows sort by amount, largest
 * first, so a sorted list puts the biggest channel on top.
 */
package com.talvatia.pay.saas.model;

/**
 * 交班统计行: 名称 笔数 金额 占比, 渠道汇总另有原单价格 单均价 优惠金额
 */
public class ShiftNewModel implements Comparable<ShiftNewModel> {
    public String name;
    public long count;
    public long amt;
    public double rate;
    public long originalPrice;//原单价格
    public long piecePrice;//单均价
    public long discountPrice;//优惠金额

    public ShiftNewModel() {
    }

    /**
     * amt is a boxed Long that is unboxed on assignment, so passing null throws
     * NullPointerException.
     */
    public ShiftNewModel(String name, Long amt) {
        this.name = name;
        this.amt = amt;
    }

    public ShiftNewModel(String name, long count, long amt) {
        this.name = name;
        this.count = count;
        this.amt = amt;
    }

    public ShiftNewModel(String name, long count, long amt, double rate) {
        this(name, count, amt);
        this.rate = rate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setAmt(long amt) {
        this.amt = amt;
    }

    public void setOriginalPrice(long originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPiecePrice(long piecePrice) {
        this.piecePrice = piecePrice;
    }

    public void setDiscountPrice(long discountPrice) {
        this.discountPrice = discountPrice;
    }

    /**
     * 按金额从大到小
     */
    @Override
    public int compareTo(ShiftNewModel o) {
        // The arguments are swapped to sort descending. With amounts 500 and 300, compare(300,
        // 500) is negative, so the 500 row comes first. Equal amounts compare as 0.
        return Long.compare(o.amt, amt);
    }
}
