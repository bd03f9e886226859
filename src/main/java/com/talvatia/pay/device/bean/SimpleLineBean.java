/*
 * One text line of a ticket with alignment, a bold flag and a font size. Constructors that omit
 * the size keep the base class's normal size, and bold stays off unless given.
 */
package com.talvatia.pay.device.bean;

import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;

/**
 * @Description:普通打印文本
 */
public class SimpleLineBean extends AbstractLineBean {

	public String text;
	public TicketAlign align = TicketAlign.LEFT;
	public boolean textEmphasized = false;
	//自己加关键字时定义的行
	public static final int LINE_ID_TICKET_FIRST_TAG = 99;
	public SimpleLineBean() {
	}

	public SimpleLineBean(TicketAlign l, String str) {
		align = l;
		text = str;
	}

	public SimpleLineBean(TicketAlign l, String str, boolean textEmphasized) {
		align = l;
		text = str;
		this.textEmphasized = textEmphasized;
	}

	public SimpleLineBean(TicketTextSize s, TicketAlign l, String str) {
		textSize = s;
		align = l;
		text = str;
	}

	public SimpleLineBean(TicketTextSize s, TicketAlign l, String str, boolean textEmphasized) {
		textSize = s;
		align = l;
		text = str;
		this.textEmphasized = textEmphasized;
	}

	@Override
	public int getType() {
		return TicketPrintBean.SIMPLE_LINE_BEAN;
	}

}
