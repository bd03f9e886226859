/*
 * Single-choice settings entry whose value and radioModel share the type T; it reports TITLE_RADIO
 * as its type.
 */
package com.talvatia.pay.saas.config.item;

import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.config.item.childitem.RadioModel;

/**
 * 单选设置项，radioType 为选项列表类型（SettingConst.RadioType）
 */
public class TitleRadioItem<T> extends BaseItem<T> {
    public String radioType;
    public RadioModel<T> radioModel;

    @Override
    public int getItemType() {
        return SettingConst.ItemType.TITLE_RADIO;
    }
}
