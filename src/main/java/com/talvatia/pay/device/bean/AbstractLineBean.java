/*
 * Base for every ticket line, with a line number, info id, font size and free tag; each subclass
 * reports its kind through getType.
 */
package com.talvatia.pay.device.bean;

import com.talvatia.pay.device.constants.TicketTextSize;

/**
 * @Description:小票内容抽象类
 */
public abstract class AbstractLineBean {
	public int lineId = 0;// 行号
	public long infoId = 0;
	public TicketTextSize textSize = TicketTextSize.FONT_SIZE_NORMAL;// 字体大小
	public String tag = null;// 标记

	public Object tagValue = null;// 标记的值

	public abstract int getType();// 获取行类型

}
