/*
 * One printed ticket line split into columns: texts holds the cell contents, aligns their
 * alignment and widths each column's share, and the constructors chain so that each adds one more
 * setting. The two-string constructor builds an equal name/value pair and turns off width-based
 * layout, and getAligns turns the alignments into int codes.
 */
package com.talvatia.pay.device.bean;

import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;

/**
 * @Description:多列文本，widths 为各列所占的份数
 */
public class ColumnLineBean extends AbstractLineBean {

	public String[] texts;
	public TicketAlign[] aligns;
	public int[] widths;
	public boolean textEmphasized = false;
	// true 按 widths 分列；false 为名称+值两列，值靠右
	public boolean isByWidthsPrintLine = true;

	public ColumnLineBean() {
	}

	public ColumnLineBean(String[] texts, TicketAlign[] aligns, int[] widths) {
		this.texts = texts;
		this.aligns = aligns;
		this.widths = widths;
	}

	public ColumnLineBean(TicketTextSize s, String[] texts, TicketAlign[] aligns, int[] widths) {
		this(texts, aligns, widths);
		// textSize is the inherited field, set after the chained constructor has filled the
		// columns.
		textSize = s;
	}

	public ColumnLineBean(TicketTextSize s, String[] texts, TicketAlign[] aligns, int[] widths, boolean textEmphasized) {
		this(s, texts, aligns, widths);
		this.textEmphasized = textEmphasized;
	}

	/**
	 * 名称、值两列等分，值靠右
	 */
	public ColumnLineBean(TicketTextSize s, String left, String right, boolean textEmphasized) {
		this(s, new String[]{left, right}, new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{1, 1}, textEmphasized);
		isByWidthsPrintLine = false;
	}

	/**
	 * 各列对齐方式的 int 值，未设置时全部左对齐
	 */
	public int[] getAligns() {
		// The result length follows texts, not aligns; null texts give an empty array.
		int size = texts == null ? 0 : texts.length;
		int[] result = new int[size];
		for (int i = 0; i < size; i++) {
			// Missing or null entries fall back to 0: with three texts and aligns {CENTER}, the
			// result is CENTER's value followed by 0 and 0.
			result[i] = aligns != null && i < aligns.length && aligns[i] != null ? aligns[i].getVal() : 0;
		}
		return result;
	}

	@Override
	public int getType() {
		return TicketPrintBean.COLUMN_LINE_BEAN;
	}

}
