/*
 * Turns a PrinterMessage into calls on a remote printer and starts the job, reporting the outcome
 * through a DeviceCallback. startPrint replays the message items in order through the
 * package-private add methods, applies the gray level, clears the message and asks the service to
 * print. The static lock and the static isPrinting flag are shared by all PrinterHelper instances,
 * so jobs from different helpers run one after another. The flag is raised when a job starts and
 * is lowered by the service's finish or error callback or by a failure path.
 */
package com.talvatia.pay.a8device.printer;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.a8device.DeviceCallback;
import com.fuioupay.deviceservice.aidl.printer.IPrinter;
import com.fuioupay.deviceservice.aidl.printer.OnPrintListener;

public class PrinterHelper {
	private IPrinter iPrinter;
	private static Object lock = new Object();
	/**
	 * Volatile because the caller's thread sets it while the thread that delivers the print
	 * callbacks clears it.
	 */
	private static volatile boolean isPrinting = false;

	public PrinterHelper(IPrinter iPrinter) {
		this.iPrinter = iPrinter;
	}

	/**
	 * 获取打印机状态
	 */
	public int getStatus() {
		// A remote failure returns -1, which PrinterErrorMsg reports as a failed service
		// connection.
		try {
			return iPrinter.getStatus();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * 设置打印灰度值
	 * @param garyLevel 灰度值
	 */
	public void setGray(int garyLevel) {
		try {
			iPrinter.setGray(garyLevel);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 添加文字
	 * @param fontSize
	 *            字体大小
	 * @param align
	 *            对齐方式 (0:左对齐 1：居中 2：右对齐)
	 * @param underline
	 *            是否加下划线
	 * @param autoTrunc
	 *            是否自动换行
	 * @param text
	 *            要打印的文字内容
	 */
	void addText(int fontSize, int align,boolean underline, boolean autoTrunc, String text) {
		try {
			// Null or empty text is skipped so that no blank entry reaches the printer; barcodes
			// and QR codes follow the same rule.
			if(TextUtils.isEmpty(text)){
				return;
			}
			Bundle bundle = new Bundle();
			bundle.putInt("font", fontSize);// 字体大小
			bundle.putInt("align", align);// 对齐方式 (0:左对齐 1：居中 2：右对齐)
			bundle.putBoolean("underline", underline);// 是否加下划线
			bundle.putBoolean("autoTrunc", autoTrunc);// 是否自动换行
			iPrinter.addText(bundle, text);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 添加条形码
	 * @param align
	 *            对齐方式 (0:左对齐 1：居中 2：右对齐)
	 * @param expectedHeight
	 *            期望高度
	 * @param barcode
	 *            条形码内容
	 */
	void addBarCode(int align,
			int expectedHeight, String barcode) {
		try {
			if(TextUtils.isEmpty(barcode)){
				return;
			}
			Bundle bundle = new Bundle();
			bundle.putInt("align", align);// 对齐方式 (0:左对齐 1：居中 2：右对齐)
			bundle.putInt("height", expectedHeight);// 高度
			iPrinter.addBarCode(bundle, barcode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 添加二维码
	 * @param offset
	 *            偏移量
	 * @param expectedHeight
	 *            二维码期望高度,单位像素
	 * @param qrcode
	 *            qrcode to print
	 */
	void addQrCode(int offset, int expectedHeight, String qrcode) {
		try {
			if(TextUtils.isEmpty(qrcode)){
				return;
			}
			Bundle bundle = new Bundle();
			bundle.putInt("offset", offset);// 偏移量
			bundle.putInt("expectedHeight", expectedHeight);// 高度
			iPrinter.addQrCode(bundle, qrcode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 打印图片
	 * @param offset
	 *            偏移量
	 * @param expectedHeight
	 *            期望高度（当前未使用）
	 * @param expectedWidth
	 *            期望宽度（当前未使用）
	 * @param data
	 *            图片数据
	 */
	void addImage(int offset, int expectedHeight, int expectedWidth,
			byte[] data) {
		// Only the offset reaches the service; the height and width arguments are never put in the
		// bundle.
		if(data == null){
			return;
		}
		try {
			Bundle bundle = new Bundle();
			bundle.putInt("offset", offset);// 偏移量
			iPrinter.addImage(bundle, data);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	void feedLine(int line) {
		// Zero or negative counts are ignored, so a Feedline item of 0 adds nothing.
		if(line<=0){
			return;
		}
		try {
			iPrinter.feedLine(line);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 开始打印，打印后自动清除内容；打印完成或失败后等待一秒才允许下次打印
	 * 
	 * @param deviceCallback
	 * @param msg
	 */
	public void startPrint(final DeviceCallback<String> deviceCallback, PrinterMessage msg) {
		synchronized (lock) {
			// Waits here, while still holding the lock, until the previous job's callback clears
			// isPrinting. Other callers block on the lock in the meantime, so jobs start one at a
			// time.
			while(isPrinting){
		    }
			isPrinting = true;
			try {
			XLog.d("PrinterHelper:startPrint start：");
			// An empty or missing message lowers the flag and returns without calling the
			// callback.
			if (msg == null || msg.list == null || msg.list.isEmpty()) {
				isPrinting = false;
				return;
			}
			// Items are sent in list order, and an item of any other type is skipped. Image
			// entries pass 0 for height and width.
			for (PrinterMessage.PrinterItem item : msg.list) {
				if (item instanceof PrinterMessage.Text) {
					PrinterMessage.Text text = (PrinterMessage.Text) item;
					addText(text.font, text.align, text.underline, text.autoTrunc, text.text);
				} else if (item instanceof PrinterMessage.Image) {
					PrinterMessage.Image image = (PrinterMessage.Image) item;
					addImage(image.offest, 0, 0, image.image);
				} else if (item instanceof PrinterMessage.Qrcode) {
					PrinterMessage.Qrcode qrcode = (PrinterMessage.Qrcode) item;
					addQrCode(qrcode.offest, qrcode.height, qrcode.qrcode);
				} else if (item instanceof PrinterMessage.BarCode) {
					PrinterMessage.BarCode barCode = (PrinterMessage.BarCode) item;
					addBarCode(barCode.align, barCode.height, barCode.barcode);
				}else if (item instanceof PrinterMessage.Feedline) {
					PrinterMessage.Feedline feedline = (PrinterMessage.Feedline) item;
					feedLine(feedline.line);
				}
			}
			// Only levels 0 to 10 are applied. PrinterMessage defaults gray to -1, so a message
			// that never sets it makes no setGray call.
			if(msg.gray>=0 && msg.gray<=10){
				setGray(msg.gray);
			}
			// 打印后立刻修改清除打印任务。
			msg.list.clear();

			try {
				iPrinter.startPrint(new OnPrintListener.Stub() {

					// Runs on the thread that delivers the service callback. The caller hears of
					// success first, and the flag then stays raised for one more second, so the
					// next startPrint begins at least a second after this one finishes.
					@Override
					public void onFinish() throws RemoteException {
						if (deviceCallback != null) {
							deviceCallback.onResult("success");
						}
						try {
							// 打印完成后，等待一秒发送下一次请求
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						isPrinting = false;
						XLog.d("PrinterHelper:startPrint finish：");
					}

					// The error code is passed along with its text from PrinterErrorMsg; for
					// example, 240 arrives with the out-of-paper message.
					@Override
					public void onError(int error) throws RemoteException {
						if (deviceCallback != null) {
							deviceCallback.onError(error,
									PrinterErrorMsg.getErrorMsg(error));
						}
						try {
							// 打印失败后，等待一秒发送下一次请求
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						isPrinting = false;
						XLog.d("PrinterHelper:startPrint error："+error);
					}
				});
			} catch (RemoteException e) {
				e.printStackTrace();
				// If the job cannot be submitted at all, the caller gets -10 with the exception
				// message, and the flag is lowered at once without the one-second pause.
				if (deviceCallback != null) {
					deviceCallback.onError(-10, e.getMessage());
				}
				isPrinting = false;
			}
			XLog.d("PrinterHelper:startPrint end：");
			} catch (RuntimeException e) {
				// Lowering the flag before rethrowing keeps a runtime failure from leaving
				// isPrinting set, which would hold every later startPrint in its wait loop.
				isPrinting = false;
				throw e;
			}
		}
	}

}
