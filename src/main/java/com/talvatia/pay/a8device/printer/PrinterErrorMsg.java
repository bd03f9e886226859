/*
 * Maps printer status and error codes to display text for PrinterHelper's error callback.
 */
package com.talvatia.pay.a8device.printer;

public class PrinterErrorMsg {
	/**
	 * A code with no case, such as 1, falls through to default and gets the initial empty message.
	 * -1 and -10 match the values PrinterHelper uses when getStatus fails and when a print request
	 * cannot be submitted.
	 */
	public static String getErrorMsg(int code) {
		String msg = "";
		switch (code) {
		case -10:
			msg = "未知错误，详情请查看log日志";
			break;
		case 224:// 打印头抬起
			msg = "打印头抬起";
			break;
		case 225:// 低压保护
			msg = "低压保护";
			break;
		case 226:// 切纸刀不在原位
			msg = "切纸刀不在原位";
			break;
		case 227:
			msg = "低温保护或AD出错";
			break;
		case 230:// 打印机电源处于打开状态
			msg = "打印机电源处于打开状态";
			break;
		case 238:// 卡纸
			msg = "卡纸";
			break;
		case 240:// 缺纸
			msg = "缺纸，不能打印";
			break;
		case 242:// 硬件错误
			msg = "硬件错误";
			break;
		case 243:// 打印头过热
			msg = "打印头过热";
			break;
		case 244:// 纸张将要用尽，还允许打印
			msg = "纸张将要用尽，还允许打印";
			break;
		case 245:// 缓冲模式下操作的位置超出范围
            msg = "缓冲模式下所操作的位置超出范围";
			break;
		case 247:// 打印机处于忙状态
			msg = "打印机处于忙状态";
			break;
		case 248:// 黑标探测器检测到黑色信号
			msg = "黑标探测器检测到黑色信号";
			break;
		case 246:// 没有找到黑标
			msg = "没有找到黑标";
			break;
		case 177:// 纸仓被打开
			msg = "纸仓被打开";
			break;
		case 178:// 纸仓堵纸，需清理纸仓
			msg = "纸仓堵纸，需清理纸仓";
			break;
		case 179:// 切纸刀故障
			msg = "切纸刀故障";
			break;
		case 176:// 切纸刀卡刀
			msg = "切纸刀卡刀";
			break;
		case 252:// 自动定位没有找到对齐位置,纸张回到原来位置
			msg = "自动定位没有找到对齐位置,纸张回到原来位置";
			break;
		case 251:// 打印机芯故障
			msg = "打印机芯故障";
			break;
		case -1:// 连接服务失败
			msg = "连接服务失败";
			break;
		case 0:// 打印机正常工作
			msg = "正常";
			break;
		default:
			break;
		}
		return msg;
	}
}
