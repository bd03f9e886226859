/*
 * Collects the content of one label: rows of text, each with one or more columns sized by weights,
 * plus an optional barcode and a copy count. Rows are added through newRow, which refuses input
 * once endPrint has set isEnd, and applyBarcode does the same, so the content is frozen after
 * endPrint. Readers get rows from getRows and the barcode from getBarcode, which applies the show
 * flag.
 */
package com.talvatia.pay.device.bean;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * 一张标签的内容：逐行文字（可多列）和可选的条码，endPrint 后不再添加
 */
public class LabelPrintBean {

	public static class Row {
		public String[] texts;
		public Paint.Align[] aligns;
		public int[] weights;
		public boolean isWrap;// 超出宽度时折行
	}

	private List<Row> rows = new ArrayList<>();
	private String barcode;
	private boolean showBarcode;
	private int printCount = 1;// 打印张数
	private boolean isEnd;

	public LabelPrintBean() {
	}

	public LabelPrintBean(int printCount) {
		this.printCount = printCount;
	}

	public void applyText(String text) {
		applyText(text, false);
	}

	/**
	 * 整行左对齐的文字
	 */
	public void applyText(String text, boolean isWrap) {
		Row row = newRow(new String[]{text}, new Paint.Align[]{Paint.Align.LEFT}, new int[]{1});
		// newRow returns null once endPrint has been called, and the wrap flag is then skipped.
		if (row != null) {
			row.isWrap = isWrap;
		}
	}

	/**
	 * 一行多列，按 weights 分配宽度
	 */
	public void addTexts(String[] texts, Paint.Align[] aligns, int[] weights) {
		newRow(texts, aligns, weights);
	}

	public void applyBarcode(String barcode, boolean showBarcode) {
		if (isEnd) {
			return;
		}
		this.barcode = barcode;
		this.showBarcode = showBarcode;
	}

	/**
	 * 标签内容结束
	 */
	public void endPrint() {
		isEnd = true;
	}

	private Row newRow(String[] texts, Paint.Align[] aligns, int[] weights) {
		if (isEnd || texts == null) {
			return null;
		}
		Row row = new Row();
		row.texts = texts;
		row.aligns = aligns;
		row.weights = weights;
		rows.add(row);
		return row;
	}

	public List<Row> getRows() {
		// Returns the list itself, so changes the caller makes to it show up in this label.
		return rows;
	}

	/**
	 * 设置了显示且有内容时才打印条码
	 */
	public String getBarcode() {
		// Example: applyBarcode("", true) yields null here, as does any barcode when showBarcode
		// is false.
		return showBarcode && barcode != null && barcode.length() > 0 ? barcode : null;
	}

	public int getPrintCount() {
		return printCount;
	}

	public boolean isEnd() {
		return isEnd;
	}
}
