/*
 * An on/off setting with a chosen option; SSConfigManager saves the switch under its code and the
 * option's key under the code plus _radio.
 */
package com.talvatia.pay.saas.config.item;

import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.config.item.childitem.RadioModel;

/**
 * 带选项值的开关设置项
 */
public class TitleCheckValItem extends BaseItem<Boolean> {
    public String radioType;
    public RadioModel radioModel;

    @Override
    public int getItemType() {
        return SettingConst.ItemType.TITLE_CHECK_VAL;
    }
}
