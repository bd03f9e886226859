/*
 * Settings entry whose value is a list of input models, plus a public on/off flag; it reports
 * TITLE_INPUT as its type.
 */
package com.talvatia.pay.saas.config.item;

import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.config.item.childitem.InputModel;

import java.util.List;

/**
 * 输入设置项，onOff 为是否启用
 */
public class TitleInputItem extends BaseItem<List<InputModel>> {
    public boolean onOff;

    @Override
    public int getItemType() {
        return SettingConst.ItemType.TITLE_INPUT;
    }
}
