/*
 * One horizontally arranged summary item: name, count, amount and share. It is generic so count
 * and amount can be Long or Double, and items sort by amount from largest to smallest.
 */
package com.talvatia.pay.saas.model;

/**
 * 收款汇总横向排列的一行: 名称 笔数 金额 占比
 */
public class ShiftStatisticsItemModel<T> implements Comparable<ShiftStatisticsItemModel<T>> {
    public String name;
    public T count;
    public T num;
    public double total;

    public ShiftStatisticsItemModel(String name, T count, T num, double total) {
        this.name = name;
        this.count = count;
        this.num = num;
        this.total = total;
    }

    /**
     * 按金额从大到小, 金额为 Long 或 Double
     */
    @Override
    public int compareTo(ShiftStatisticsItemModel<T> o) {
        // Both amounts are compared as doubles, so Long and Double rows can be mixed. If either
        // amount is null or is not a Number, the two items count as equal.
        if (num instanceof Number && o.num instanceof Number) {
            return Double.compare(((Number) o.num).doubleValue(), ((Number) num).doubleValue());
        }
        return 0;
    }
}
