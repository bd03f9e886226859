/*
 * Title row for the price list: getType always returns TYPE_TITLE, while titleType separately
 * marks product or offer titles with TITLE_TYPE_PRODUCT or TITLE_TYPE_OFFER. An optional key and a
 * display flag travel with it.
 */
package com.talvatia.pay.saas.model;

public class PriceTitleModel extends PriceModel {
    public static final int TITLE_TYPE_PRODUCT = 1;
    public static final int TITLE_TYPE_OFFER = 2;
    private String title;
    private int titleType;
    public boolean isShowInDetail = true;//是否显示在明细项里面
    /**
     * Stays null unless a key-taking constructor or setKey sets it.
     */
    private String key = null;

    public PriceTitleModel() {
    }

    public PriceTitleModel(String title, int type) {
        this.title = title;
        this.titleType = type;
    }

    public PriceTitleModel(String title, int type, boolean isShowInDetail) {
        this.title = title;
        this.titleType = type;
        this.isShowInDetail = isShowInDetail;
    }

    /**
     * With arguments String, String, int the first string is the key and the second the title,
     * unlike the (title, type) overload.
     */
    public PriceTitleModel(String key, String title, int type) {
        this.key = key;
        this.titleType = type;
        this.title = title;
    }

    public PriceTitleModel(String key, String title, int type, boolean isShowInDetail) {
        this.key = key;
        this.titleType = type;
        this.title = title;
        this.isShowInDetail = isShowInDetail;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleType() {
        return titleType;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public int getType() {
        return TYPE_TITLE;
    }
}
