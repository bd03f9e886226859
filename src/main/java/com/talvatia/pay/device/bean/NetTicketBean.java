/*
 * Groups one or more TicketPrintBean tickets under a print id, in a map keyed by print number and
 * index. Constructors that omit these values store the bean under print number 0 and index 0, key
 * "0_0".
 */
package com.talvatia.pay.device.bean;

import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.saas.model.DBTicketModel;

import java.util.HashMap;

/**
 * @des:网络打印数据
 */
public class NetTicketBean {

	public String printId;// 打印id

	public HashMap<String, TicketPrintBean> beans; // 多张小票 key为 printNumber_index

	public NetTicketBean(int printNumber, long index, String printId, TicketPrintBean bean) {
		beans = new HashMap<>(10);
		this.printId = printId;
		put(printNumber, index, bean);
	}

	public NetTicketBean(TicketPrintBean bean) {
		beans = new HashMap<>(10);
		this.printId = NetworkTicketPrint.MAIN_TICKET;
		put(0, 0, bean);
	}

	public NetTicketBean(String printId, TicketPrintBean bean) {
		beans = new HashMap<>(10);
		this.printId = printId;
		put(0, 0, bean);
	}

	public NetTicketBean(int printNumber, String printId, TicketPrintBean bean) {
		beans = new HashMap<>(10);
		this.printId = printId;
		put(printNumber, 0, bean);
	}

	public NetTicketBean() {
		beans = new HashMap<>(10);

	}

	public TicketPrintBean get(int printNumber, long index) {
		return this.beans.get(getKey(printNumber, index));
	}

	public void put(int printNumber, long index, TicketPrintBean bean) {
		this.beans.put(getKey(printNumber, index), bean);
	}

	/**
	 * For example, print number 2 and index 5 give "2_5"; get returns null when nothing was put
	 * under that pair.
	 */
	private String getKey(int printNumber, long index) {
		return printNumber + "_" + index;
	}

	/**
	 * 根据本地模型创建打印数据
	 */
	public static NetTicketBean getTicketPrintBean(DBTicketModel model) {
		// The bean built here carries only the model and no lines; the ticket uuid becomes the
		// print id, and the bean is stored under "0_0".
		TicketPrintBean printBean = new TicketPrintBean();
		printBean.setDbTicketModel(model);
		return new NetTicketBean(model.getTicketUuid(), printBean);
	}
}
