/*
 * One configurable field of a print template. By default it is shown, normal size and left
 * aligned, with no custom text and no horizontal arrangement.
 */
package com.talvatia.pay.saas.template;

import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;

/**
 * 模板中的一个打印字段：是否打印、字号、对齐、自定义文字
 */
public class PrintField {
    /**
     * Lookup key inside a template; a field with the same key replaces the earlier one.
     */
    public String key;
    public boolean show = true;
    public TicketTextSize textSize = TicketTextSize.FONT_SIZE_NORMAL;
    public TicketAlign align = TicketAlign.LEFT;
    public String text;
    /**
     * 横向排列（交接班单的统计项）
     */
    public boolean horizontalArrange;
}
