/*
 * An image ticket line holding a bitmap and its alignment, centred by default, and reporting
 * IMAGE_BEAN as its type.
 */
package com.talvatia.pay.device.bean;

import android.graphics.Bitmap;

import com.talvatia.pay.device.constants.TicketAlign;

public class TicketImageBean extends AbstractLineBean {

	public Bitmap image;
	public TicketAlign align = TicketAlign.CENTER;

	public TicketImageBean() {
	}

	public TicketImageBean(TicketAlign l, Bitmap image) {
		align = l;
		this.image = image;
	}

	@Override
	public int getType() {
		return TicketPrintBean.IMAGE_BEAN;
	}

}
