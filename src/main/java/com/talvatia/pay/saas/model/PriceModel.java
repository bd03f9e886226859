package com.talvatia.pay.saas.model;

/**
 * Base for rows of a price list, each reporting one of the type codes below through getType.
 */
public abstract class PriceModel extends BaseModel {
    public static final int TYPE_TITLE = 0;//title
    public static final int TYPE_PRICE = 1;
    public static final int TYPE_OFFER = 2;
    public static final int SMALL_ORDER_REFUNDE = 3;//小票状态 用于小票打印对应的退款逻辑
    public static final int ORDER_ITEM = 4;//小单
    /**
     * One past the highest code, so it counts the five types.
     */
    public static final int MAX_TYPE_COUNT = 5;

    public abstract int getType();
}
