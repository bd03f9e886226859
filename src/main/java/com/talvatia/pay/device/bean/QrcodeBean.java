/*
 * Ticket line holding QR code content, centred unless align is changed.
 */
package com.talvatia.pay.device.bean;

import com.talvatia.pay.device.constants.TicketAlign;

/**
 * 二维码行
 */
public class QrcodeBean extends AbstractLineBean {

	public String qrcoddeStr;
	public TicketAlign align = TicketAlign.CENTER;

	@Override
	public int getType() {
		return TicketPrintBean.QRCODE_BEAN;
	}

}
