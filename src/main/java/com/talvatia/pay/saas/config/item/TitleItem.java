/*
 * Group of settings entries held as its value, with a public selected flag; it reports TITLE as
 * its type.
 */
package com.talvatia.pay.saas.config.item;

import com.talvatia.pay.saas.config.SettingConst;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置分组，itemValue 为组内设置项
 */
public class TitleItem extends BaseItem<List<BaseItem>> {
    /**
     * 是否选中
     */
    public boolean selector;

    public TitleItem(String title, String itemKey) {
        this.title = title;
        this.itemKey = itemKey;
        // Starts with an empty list so entries can be added right after construction.
        this.itemValue = new ArrayList<>();
    }

    @Override
    public int getItemType() {
        return SettingConst.ItemType.TITLE;
    }
}
