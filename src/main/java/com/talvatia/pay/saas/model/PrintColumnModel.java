/*
 * Describes a receipt table layout: every column key, the keys shown, per-column weights and
 * alignments, and one text size. All fields are public and start null.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;

import java.util.List;

/**
 * 小票表格列: 全部列 显示的列 各列占比 对齐 字号
 */
public class PrintColumnModel {
    public List<String> allKeys;
    public List<String> keys;
    public int[] weights;
    public TicketAlign[] aligns;
    public TicketTextSize textSize;
}
