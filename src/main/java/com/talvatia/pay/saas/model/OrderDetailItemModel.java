/*
 * Text row in an order detail list, such as a remark, holding a title, content and their colors.
 * getType returns ORDER_ITEM, which sets it apart from OrderProductModel's TYPE_PRICE, although
 * both extend PriceModel.
 */
package com.talvatia.pay.saas.model;

/**
 * 订单详情中的文字行(如备注)
 */
public class OrderDetailItemModel extends PriceModel {
    private String name;
    private String content;
    public int titleColor;
    public int contentColor;
    /**
     * The sizes and margin are public and not set by the constructor, so a row that needs a
     * different look changes them after it is built.
     */
    public int titleSize = 14;
    public int contentSize = 14;
    public int topMargin = 0;

    public OrderDetailItemModel(String name, String content, int titleColor, int contentColor) {
        this.name = name;
        this.content = content;
        this.titleColor = titleColor;
        this.contentColor = contentColor;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int getType() {
        return ORDER_ITEM;
    }
}
