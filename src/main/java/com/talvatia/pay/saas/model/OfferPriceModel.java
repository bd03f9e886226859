/*
 * Holds one named offer line with a long price, reported as TYPE_OFFER through getType. Its
 * display string is built from price in getValue on first use and then cached. The key, the
 * show-in-detail flag and the two color ids are optional extras set through the overloaded
 * constructors.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.saas.utils.FormatUtils;

public class OfferPriceModel extends PriceModel {
    private String name;
    private long price;
    /**
     * Cache for getValue; it stays null until the first read, and only getValue fills it.
     */
    private String value = null;
    private String key = null;
    /**
     * Defaults to true; only the four-argument key constructor can set it otherwise.
     */
    public boolean isShowInDetail = true;

    public int titleColor = R.color.color_333;
    public int contentColor = R.color.color_333;

    public OfferPriceModel() {

    }

    public OfferPriceModel(String name, long price) {
        this.name = name;
        this.price = price;
    }

    public OfferPriceModel(String name, long price, int titleColor, int contentColor) {
        this.name = name;
        this.price = price;
        this.titleColor = titleColor;
        this.contentColor = contentColor;
    }

    public OfferPriceModel(String key, String name, long price) {
        this.name = name;
        this.price = price;
        this.key = key;
    }

    public OfferPriceModel(String key, String name, long price, boolean isShowInDetail) {
        this.name = name;
        this.price = price;
        this.key = key;
        this.isShowInDetail = isShowInDetail;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        if (value == null) {
            // Formatted on the first call only; a later setPrice leaves the cached string as it
            // was.
            value = FormatUtils.formatSymbolMoneyFen(price);
        }
        return value;
    }

    @Override
    public int getType() {
        return TYPE_OFFER;
    }
}
