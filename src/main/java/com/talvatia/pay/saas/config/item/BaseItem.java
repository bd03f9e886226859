/*
 * Common shape of one setting: display title, setting code, typed value, and whether the UI lists
 * it.
 */
package com.talvatia.pay.saas.config.item;

/**
 * 设置项基类：itemKey 为设置编码，itemValue 为设置值
 */
public abstract class BaseItem<T> {
    public String title;
    public String itemKey;
    public T itemValue;
    /**
     * 是否在界面上显示
     */
    public boolean showableUI = true;

    /**
     * SettingConst.ItemType
     */
    public abstract int getItemType();
}
