/*
 * Pairs a detail number with a returned quantity that may be fractional.
 */
package com.talvatia.pay.saas.model;

/**
 * 退款时退的菜品
 */
public class RemoveDetail extends BaseModel {
    public long detailNo;
    public double backNumber;
}
