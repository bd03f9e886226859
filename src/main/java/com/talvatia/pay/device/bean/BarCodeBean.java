/*
 * A barcode ticket line holding its content, alignment (centred by default), bar height and bar
 * width.
 */
package com.talvatia.pay.device.bean;

import com.talvatia.pay.device.constants.TicketAlign;

public class BarCodeBean extends AbstractLineBean {

	public String content;// barcode content
	public TicketAlign align = TicketAlign.CENTER;
	// 高度、宽度
	public int barHeight = 100;
	public int barWidth = 3;

	public BarCodeBean(String content) {
		this.content = content;
	}

	/**
	 * Out-of-range sizes fall back to the defaults: height must be 1 to 255 and width 2 to 6, so
	 * (300, 1) becomes 100 and 3.
	 */
	public BarCodeBean(String content, int barHeight, int barWidth) {
		this.content = content;
		if (barHeight >= 1 && barHeight <= 255) {
			this.barHeight = barHeight;
		} else {
			this.barHeight = 100;
		}
		if (barWidth >= 2 && barWidth <= 6) {
			this.barWidth = barWidth;
		} else {
			this.barWidth = 3;
		}
	}

	@Override
	public int getType() {
		return TicketPrintBean.BARCODE_BEAN;
	}

}
