/*
 * An on/off setting; SSConfigManager saves its Boolean as true or false text and reads it back
 * with Boolean.parseBoolean.
 */
package com.talvatia.pay.saas.config.item;

import com.talvatia.pay.saas.config.SettingConst;

/**
 * 开关设置项
 */
public class TitleCheckItem extends BaseItem<Boolean> {

    public TitleCheckItem(String title, String itemKey, boolean itemValue) {
        this.title = title;
        this.itemKey = itemKey;
        this.itemValue = itemValue;
    }

    @Override
    public int getItemType() {
        return SettingConst.ItemType.TITLE_CHECK;
    }
}
