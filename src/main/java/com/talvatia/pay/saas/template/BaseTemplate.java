/*
 * Print template for one ticket type: a map from field key to PrintField. Lookups fall back to
 * defaults for fields that were never configured, so a template with no fields prints everything
 * shown at normal size and not arranged horizontally.
 */
package com.talvatia.pay.saas.template;

import com.talvatia.pay.device.constants.TicketTextSize;

import java.util.HashMap;
import java.util.Map;

/**
 * 小票打印模板，type 为小票类型（如 "07" 结账单），未配置的字段按默认字号打印
 */
public class BaseTemplate {

    private final String type;
    /**
     * Keyed by PrintField.key; putting a field whose key already exists replaces the earlier one.
     */
    private final Map<String, PrintField> fields = new HashMap<>();

    public BaseTemplate(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void putField(PrintField field) {
        fields.put(field.key, field);
    }

    /**
     * 未配置的字段返回默认字段（打印、正常字号）
     */
    public PrintField getField(String key) {
        // A missing key yields a new default field on each call. That field is not stored, so
        // changes made to it are lost.
        PrintField field = fields.get(key);
        if (field == null) {
            field = new PrintField();
            field.key = key;
        }
        return field;
    }

    public boolean isShow(String key) {
        PrintField field = fields.get(key);
        // Fields that were never configured are shown.
        return field == null || field.show;
    }

    public boolean isHorizontalArrange(String key) {
        PrintField field = fields.get(key);
        // Fields that were never configured are not arranged horizontally.
        return field != null && field.horizontalArrange;
    }

    /**
     * 不打印的字段返回 HIDE
     */
    public TicketTextSize getTextSize(String key) {
        return getTextSize(fields.get(key));
    }

    public TicketTextSize getTextSize(PrintField field) {
        if (field == null) {
            return TicketTextSize.FONT_SIZE_NORMAL;
        }
        // A configured field that is hidden returns HIDE whatever its size; a shown field returns
        // its own size.
        return field.show ? field.textSize : TicketTextSize.HIDE;
    }
}
