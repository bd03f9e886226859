/*
 * One selectable option of a single-choice setting, built through three constructors of growing
 * length.
 */
package com.talvatia.pay.saas.config.item.childitem;

/**
 * 单选选项：text 显示文字，key 选项编码，value 选项值
 */
public class RadioModel<T> {
    public String text;
    public String key;
    public T value;
    public String desc;

    /**
     * Leaves value and desc null; use a longer form when the option must carry a value.
     */
    public RadioModel(String text, String key) {
        this.text = text;
        this.key = key;
    }

    /**
     * desc stays null here.
     */
    public RadioModel(String text, String key, T value) {
        this.text = text;
        this.key = key;
        this.value = value;
    }

    public RadioModel(String text, String key, T value, String desc) {
        this.text = text;
        this.key = key;
        this.value = value;
        this.desc = desc;
    }
}
