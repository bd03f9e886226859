/*
 * Settings entry that only displays a title; the constructor fills the inherited title and key,
 * and the entry reports TITLE_TEXT as its type.
 */
package com.talvatia.pay.saas.config.item;

import com.talvatia.pay.saas.config.SettingConst;

/**
 * 文本展示设置项
 */
public class TitleCustomItem extends BaseItem<String> {

    public TitleCustomItem(String title, String itemKey) {
        this.title = title;
        this.itemKey = itemKey;
    }

    @Override
    public int getItemType() {
        return SettingConst.ItemType.TITLE_TEXT;
    }
}
