/*
 * Builds one printable ticket as an ordered list of line beans plus print metadata such as count,
 * print id, type and the local ticket model. Divider strings are sized from the paper width. Text
 * can be centred into a divider, with CJK characters counted double. beginEmptyLine and
 * autoAddEmptyLine work as a pair, inserting a blank line only when something was added between
 * them.
 */
package com.talvatia.pay.device.bean;

import android.text.TextUtils;

import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.model.DBTicketModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TicketPrintBean {

	/**
	 * Type codes returned by AbstractLineBean.getType, so a printer can tell the line kinds apart.
	 */
	public final static int SIMPLE_LINE_BEAN = 0;// 普通字符串行
	public final static int COLUMN_LINE_BEAN = 1;// 多列行
	public final static int QRCODE_BEAN = 2;// 二维码
	public final static int IMAGE_BEAN = 3;// 图像
	public final static int BARCODE_BEAN = 4;// 一维码

	public final static String LINE_TAG_DEFAULT = "-";// 默认的分割线标签
	public final static String LINE_TAG_MI = "*";// 密的分隔线

	public String printId;// 打印id
	public boolean formOtherAppSn;// 是否从通道过来的数据打印数据
	/**
	 * Declared before lineStr because field initialisers run in declaration order, so the default
	 * divider already uses the configured width.
	 */
	private int width = SSAppConfig.getTicketPrintCfg().getWidth();// 宽度
	private int printCount = 1;// 打印的张数
	private String lineStr = createLine(LINE_TAG_DEFAULT);// 生成的分割线

	private List<AbstractLineBean> lineList = new ArrayList<AbstractLineBean>();
	public HashMap<Long, Integer> groupMap = null;
	public DeviceConnectType deviceType = null;// 判断哪种类型
	private String printType = "";// 打印类型

	/**
	 * Line count recorded by beginEmptyLine and compared by autoAddEmptyLine.
	 */
	private int lastIndex = 0;// 上次记录的索引，用于自动空行时使用

	private List<Long> infoIdList;// 需要打印的历史数据
	private long actionId = 0;// 需要打印的流水id
	private DBTicketModel dbTicketModel; // 存储打印时的本地模型

	public void setWidth(int width) {
		this.width = width;
		// Rebuilds the cached divider so its length matches the new width.
		this.lineStr = this.createLine(LINE_TAG_DEFAULT);
	}

	public int getWidth() {
		return width;
	}

	public int getPrintCount() {
		return printCount;
	}

	public void setPrintCount(int printCount) {
		this.printCount = printCount;
	}

	public List<AbstractLineBean> getLineList() {
		return lineList;
	}

	public void addLineBean(AbstractLineBean line) {
		// Null lines are skipped here, unlike in insertLineBean and setLineBean.
		if (line == null) {
			return;
		}
		lineList.add(line);
	}

	// 添加一个colum
	public void addLineBeanList(List<ColumnLineBean> list) {
		lineList.addAll(list);
	}

	/**
	 * 在某处插入行
	 * 
	 * @param index
	 * @param line
	 */
	public void insertLineBean(int index, AbstractLineBean line) {
		lineList.add(index, line);
	}

	public void setLineBean(int index, AbstractLineBean line) {
		lineList.set(index, line);
	}

	/**
	 * 打印公共的分割线
	 */
	public void addLineStr() {
		lineList.add(new SimpleLineBean(TicketAlign.LEFT, this.getLineStr(null)));
	}

	/**
	 * 根据自己的记号进行分割线处理，自己去考虑调用前和调用后的回车，这里不进行处理
	 * @param s
	 * @param marker
	 */
	public void addLineStr(String s, String marker) {
		lineList.add(new SimpleLineBean(TicketAlign.LEFT, this.getLineStr(s, marker)));
	}

	/**
	 * 带居中文字的公共分割线
	 * 
	 * @param s
	 */
	public void addLineStr(String s) {
		lineList.add(new SimpleLineBean(TicketAlign.LEFT, this.getLineStr(s)));
	}

	/**
	 * 空行
	 */
	public void addEmptyLine(){
		lineList.add(new SimpleLineBean(TicketAlign.LEFT, " "));
	}

	public void addEmptyLine(TicketTextSize size){
		lineList.add(new SimpleLineBean(size, TicketAlign.LEFT, " "));
	}

	/**
	 * 记录最后空行位置的启动记录函数
	 */
	public void beginEmptyLine(){
		this.lastIndex = lineList.size();
	}

	/**
	 * 有新增行时自动补空行
	 */
	public void autoAddEmptyLine(){
		// Example: mark at 5 lines, two lines added, size 7, so a blank is appended and the new
		// mark is 8; with nothing added, no blank appears.
		if (this.lastIndex != lineList.size()){
			this.addEmptyLine();
			this.lastIndex = lineList.size();
		}
	}

	/**
	 * 生成公共的分割线
	 * 
	 * @param s
	 * @return
	 */
	public String getLineStr(String s) {
		return this.getLineStr(s, LINE_TAG_DEFAULT);
	}

	/**
	 * 根据自定义的标定生成并居中
	 * 
	 * @param s
	 *            要居中的字符串
	 * @param marker
	 * @return
	 */
	public String getLineStr(String s, String marker) {
		// The cached default divider is reused when it starts with marker; otherwise a line of
		// marker is built for this call only and lineStr stays unchanged.
		String retStr = this.lineStr;

		if (retStr == null) {
			retStr = this.createLine(marker);
		} else {
			if (!retStr.startsWith(marker)) {
				retStr = this.createLine(marker);
			}
		}
		// 计算产生出要打印的数据
		if (s != null && s.length() > 0) {
			// With 32 dashes and "Total", slen is 5 and start is 13, so dashes 13 to 17 are
			// replaced and the line stays 32 wide. Two CJK characters give slen 4, so four dashes
			// give way to two characters that each print double width.
			int slen = calLength(s);
			// If the text is wider than the line, start is 0 and delete stops at the end of the
			// buffer, so the result is just the text.
			int start = Math.max(0, (retStr.length() - slen) / 2);
			StringBuffer sb = new StringBuffer(retStr);
			sb.delete(start, start + slen);
			sb.insert(start, s);
			retStr = sb.toString();
		}
		return retStr;
	}

	/**
	 * 带中文时的精准计算方法
	 * 
	 * @param txt
	 * @return
	 */
	private static int calLength(String txt) {
		if (TextUtils.isEmpty(txt)) {
			return 0;
		}
		// Characters outside 0x00 to 0xff count as 2 and others as 1, so "A中" gives 3; strings
		// without such characters return their plain length.
		if (txt.matches(".*[^\\x00-\\xff].*")) {
			int length = 0;
			for (int i = 0; i < txt.length(); i++) {
				String sub = (i == txt.length() - 1) ? txt.substring(i) : txt.substring(i, i + 1);
				if (sub.matches("[^\\x00-\\xff]")) {
					length += 2;
				} else {
					length += 1;
				}
			}
			return length;
		} else {
			return txt.length();
		}
	}

	// 生成分割线
	private String createLine(String tag) {
		String retStr = "";
		// 此处要根据80或76的来分割的
		int len = 32;
		if (width == 80) {
			len = 48;
		} else if (width == 76) {
			len = 42;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < len; i++) {
			sb.append(tag);
		}

		retStr = sb.toString();
		return retStr;
	}

	public void setPrintType(String printType) {
		this.printType = printType;
	}

	public String getPrintType() {
		return printType;
	}

	public void setDbTicketModel(DBTicketModel dbTicketModel) {
		this.dbTicketModel = dbTicketModel;
	}

	public DBTicketModel getDbTicketModel() {
		return dbTicketModel;
	}

	public long getActionId() {
		return actionId;
	}

	public void setActionId(long actionId) {
		this.actionId = actionId;
	}

	public List<Long> getInfoIdList() {
		return infoIdList;
	}

	public void setInfoIdList(List<Long> infoIdList) {
		this.infoIdList = infoIdList;
	}

	/**
	 * 复制到这里
	 * @param from
	 */
	public void copy(TicketPrintBean from){
		this.width = from.width;
		this.lineStr = from.lineStr;
		this.printCount = from.printCount;
		this.deviceType = from.deviceType;
		// Source lines are appended after any lines already here rather than replacing them, and
		// the model and infoIdList references are shared with the source.
		this.lineList.addAll(from.lineList);
		this.printId = from.printId;
		this.formOtherAppSn = from.formOtherAppSn;
		this.printType = from.printType;
		this.lastIndex = from.lastIndex;
		this.dbTicketModel = from.dbTicketModel;
		this.infoIdList = from.infoIdList;
		this.actionId = from.actionId;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// With a local model, the output shows printId and the model; without one, it shows
		// printId, actionId and infoIdList.
		if(dbTicketModel != null){
			builder.append("TicketPrintBean: ");
			builder.append("printId=");
			builder.append(printId);
			builder.append(" ");
			builder.append(dbTicketModel.toString());
		}else{
			builder.append("TicketPrintBean: ");
			builder.append("printId=");
			builder.append(printId);
			builder.append(" ");
			builder.append("actionId=");
			builder.append(actionId);
			builder.append(" ");
			builder.append("infoIdList=");
			builder.append(infoIdList);
		}

		return builder.toString();
	}

}
