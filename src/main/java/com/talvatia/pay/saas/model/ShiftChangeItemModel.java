/*
 * Holds one named shift-change figure, a num and a total of a generic type, with modelType
 * selecting among the order, amount and rate constants; the constructor always sets the inherited
 * type to RATE_TYPE. Items sort by num in descending order.
 */
package com.talvatia.pay.saas.model;

public class ShiftChangeItemModel<T> extends ShiftChangeBaseItemModel implements Comparable<ShiftChangeItemModel<T>>{
    public static final int ORDER_TYPE = 1;
    public static final int AMT_TYPE = 2;
    public static final int RATE_TYPE = 3;

    public int modelType = ORDER_TYPE;
    public String name;
    public T num;
    public T total;

    public ShiftChangeItemModel(String name, T num, T total, int modelType) {
        this.name = name;
        this.num = num;
        this.total = total;
        this.modelType = modelType;
        this.type = RATE_TYPE;
    }

    /**
     * Larger num sorts first: num 5.0 against 3.0 returns -1. Only Double and Long values are
     * compared; any other type, or a null num, returns 0 and compares as equal.
     */
    @Override
    public int compareTo(ShiftChangeItemModel<T> o) {
        if (num instanceof Double){
            Double d = (Double)num-(Double)o.num;
            if (d>0){
                return -1;
            }else if (((Double)num).doubleValue()-((Double)o.num).doubleValue()==0){
                return 0;
            }else if ((Double)num-(Double)o.num<0){
                return 1;
            }
        }
        if (num instanceof Long){
            Long d = (Long)num-(Long)o.num;
            if (d>0){
                return -1;
            }else if (((Long)num).longValue()-((Long)o.num).longValue()==0){
                return 0;
            }else if ((Long)num-(Long)o.num<0){
                return 1;
            }
        }
        return 0;
    }
}
