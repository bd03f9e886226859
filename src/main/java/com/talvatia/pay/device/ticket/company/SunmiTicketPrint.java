/*
 * Drives a bound print service through its AIDL interface IWoyouService. open binds to the
 * service, and the ServiceConnection keeps printService and cashStatus in step with that binding;
 * close unbinds and clears both. workPrint sends each job inside a printer buffer: an init, then
 * either raw ESC bytes or per-line service calls for each copy. The callback passed when leaving
 * the buffer reports the outcome to listeners through notifyAction. No job is sent until open has
 * been called and the service has connected.
 */
package com.talvatia.pay.device.ticket.company;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.BarCodeBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.QrcodeBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.command.ESCCommand;
import com.talvatia.pay.device.command.ESCTicketHelps;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.constants.DeviceError;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.ticket.AbstractTicketAction;
import com.talvatia.pay.device.utils.WriteUtils;

import woyou.aidlservice.jiuiv5.ICallback;
import woyou.aidlservice.jiuiv5.IWoyouService;

public class SunmiTicketPrint extends AbstractTicketAction {
    public static final String TAG = "SunmiTicketPrint";

    /**
     * printStatus changes only through setPrintStatus; cashStatus follows the service binding.
     */
    private boolean printStatus;
    private boolean cashStatus;

    private Context mContext;

    public SunmiTicketPrint(Context context) {
        this.mContext = context;
        useESC = false;
    }

    /**
     * 设置打印机状态
     *
     * @param printStatus
     */
    public void setPrintStatus(boolean printStatus) {
        this.printStatus = printStatus;
    }

    @Override
    public boolean isCanTask() {
        // True only after setPrintStatus(true) and while the binding is up. workPrint does not
        // consult this and checks printService itself.
        return printStatus && cashStatus;
    }

    @Override
    public void open() {
        Intent intent = new Intent();
        intent.setPackage(SERVICE＿PACKAGE);
        intent.setAction(SERVICE＿ACTION);
        // The service is started before binding, and both calls use the same package and action.
        mContext.startService(intent);
        // cashStatus first reflects whether the bind request was accepted, before
        // onServiceConnected runs, so it can be true while printService is still null; notifyOpen
        // reports the same value.
        cashStatus = mContext.bindService(intent, printConnService, Context.BIND_AUTO_CREATE);
        Log.i(TAG, "bind print result:" + cashStatus);
        notifyOpen(cashStatus, cashStatus ? "成功" : "商米小票服务启动失败");
    }

    @Override
    public void close() {
        // Unbind failures, such as unbinding when never bound, are ignored, and the fields are
        // cleared either way.
        try {
            if (printConnService != null) {
                mContext.unbindService(printConnService);
            }
        } catch (Exception e) {
        }
        printService = null;
        cashStatus = false;
    }

    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.IN_DEVICE;
    }

    private IWoyouService printService;
    private ServiceConnection printConnService = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            XLog.i(TAG + " 商米打印服务断开 onServiceDisconnected  " + name);
            // onServiceConnected restores cashStatus when the service reconnects.
            printService = null;
            cashStatus = false;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            XLog.i(" 商米打印服务连接 onServiceConnected "+ name +" " + service);
            // printService is the only handle workPrint uses and stays null until this runs.
            printService = IWoyouService.Stub.asInterface(service);
            cashStatus = true;
        }
    };

    //callback 执行的结果
    ICallback callback = new ICallback() {
        // Shared by most service calls. It only logs, so a failing step is not reported to
        // listeners, and it returns a null binder.
        @Override
        public void onRunResult(boolean b, int i, String s) throws RemoteException {
            XLog.i(" 商米打印 Callback  " + b + "  code : " + i + "  msg  ： " + s);
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    };

    @Override
    public synchronized void workPrint(TicketPrintBean bean) throws DeviceException {
        XLog.i("  商米打印机 workPrint " + bean.toString());
        // Returns after notifying listeners that the job could not be printed.
        if (printService == null) {
            XLog.i("  商米打印机 printService  null");
            // 6 is the same failure code the buffer callback below sends.
            notifyAction(6, "商米打印服务未连接");
            return;
        }
        try {
            printService.printerInit(new ICallback() {
                @Override
                public void onRunResult(boolean b, int i, String s) throws RemoteException {
                    XLog.i(" 商米打印 printerInit Callback  " + b + "  code : " + i + "  msg  ： " + s);
                }

                @Override
                public IBinder asBinder() {
                    return null;
                }
            });

            // Opens the buffer that exitPrinterBufferWithCallback closes below; only that exit's
            // callback passes a result to listeners.
            printService.enterPrinterBuffer(true);
            // The constructor sets useESC to false, so this branch runs only when the flag has
            // been set true after construction.
            if (useESC) {
                ESCCommand command = ESCTicketHelps.print(bean);
                // The copies are repeated inside the command bytes here; the per-line path below
                // repeats the lines, feed and cut once per copy.
                byte[] data = WriteUtils.getBytes(command.getCommands(), command.getSize(), bean.getPrintCount());
                printService.sendRAWData(data, callback);
            } else for (int copy = 0; copy < bean.getPrintCount(); copy++) {
                for (int i = 0; i < bean.getLineList().size(); i++) {
                    AbstractLineBean line = bean.getLineList().get(i);
                    if (line.textSize == null || line.textSize == TicketTextSize.HIDE) {
                        continue;
                    }
                    // The font size is set again before every visible line, since each line may
                    // carry its own size.
                    float textSize = line.textSize.getSunmiTextSize();
                    printService.setFontSize(textSize, callback);
                    switch (line.getType()) {
                        case TicketPrintBean.SIMPLE_LINE_BEAN:
                            SimpleLineBean tBean = (SimpleLineBean) line;
                            printService.setAlignment(tBean.align.getVal(), callback);
                            printService.printText(tBean.text + "\n", callback);
                            break;
                        case TicketPrintBean.COLUMN_LINE_BEAN:
                            ColumnLineBean cBean = (ColumnLineBean) line;
                            // Only the number of entries in widths is used. The actual widths are
                            // fixed per count and each set sums to 30. Lines with zero or more
                            // than four widths print nothing.
                            if (cBean.widths.length == 2) {
                                printService.printColumnsText(cBean.texts, new int[]{18, 12}, cBean.getAligns(), callback);
                            } else if (cBean.widths.length == 3) {
                                printService.printColumnsText(cBean.texts, new int[]{18, 6, 6}, cBean.getAligns(), callback);
                            } else if (cBean.widths.length == 1) {
                                printService.printColumnsText(cBean.texts, new int[]{30}, cBean.getAligns(), callback);
                            } else if (cBean.widths.length == 4) {
                                printService.printColumnsText(cBean.texts, new int[]{10, 8, 6, 6}, cBean.getAligns(), callback);
                            }
                            break;
                        case TicketPrintBean.QRCODE_BEAN:
                            QrcodeBean qBean = (QrcodeBean) line;
                            printService.setAlignment(qBean.align.getVal(), callback);
                            printService.printQRCode(qBean.qrcoddeStr, 8, 2, callback);
                            break;
                        case TicketPrintBean.BARCODE_BEAN:
                            BarCodeBean bBean = (BarCodeBean) line;
                            printService.setAlignment(bBean.align.getVal(), callback);
                            printService.printBarCode(bBean.content, 8, bBean.barHeight, bBean.barWidth, 0, new ICallback() {
                                @Override
                                public void onRunResult(boolean b, int i, String s) throws RemoteException {
                                    XLog.i(" 商米打印 printBarCode Callback  " + b + "  code : " + i + "  msg  ： " + s);
                                }

                                @Override
                                public IBinder asBinder() {
                                    return null;
                                }
                            });
                            // Barcode and image lines are each followed by one extra line feed.
                            printService.lineWrap(1, callback);
                            break;
                        case TicketPrintBean.IMAGE_BEAN:
                            TicketImageBean iBean = (TicketImageBean) line;
                            if (iBean.image != null) {
                                printService.setAlignment(iBean.align.getVal(), callback);
                                printService.printBitmap(iBean.image, callback);
                                printService.lineWrap(1, callback);
                            }
                            break;
                    }
                }
                // Each copy ends with three line feeds and a cut, so N copies come out as N
                // separate tickets.
                printService.lineWrap(3, callback);
                printService.cutPaper(callback);
            }

            // Leaving the buffer reports 0 on success and 6 on failure, together with the service
            // message. This callback is an ICallback.Stub whose asBinder returns itself, whereas
            // the log-only callbacks above return null.
            printService.exitPrinterBufferWithCallback(true, new ICallback.Stub() {
                @Override
                public void onRunResult(boolean b, int i, String s) {
                    XLog.i(" 商米打印Callback  " + b + "  code : " + i + "  msg  ： " + s);
                    notifyAction(b ? 0 : 6, s);
                }

                @Override
                public IBinder asBinder() {
                    return this;
                }
            });
        } catch (RemoteException e) {
            XLog.i(" 商米 打印异常 " + e.getMessage());
            // Only a RemoteException becomes a DeviceException; other runtime exceptions propagate
            // unchanged. Neither case sends a notifyAction.
            throw new DeviceException(DeviceError.ERROR_DATA, "打印数据异常");
        }
    }

    /**
     * Package and action of the service that open starts and binds.
     */
    private static final String SERVICE＿PACKAGE = "woyou.aidlservice.jiuiv5";
    private static final String SERVICE＿ACTION = "woyou.aidlservice.jiuiv5.IWoyouService";

    @Override
    public void openCashBox() {
        try {
            // If the service has not connected, printService is null, and the resulting exception
            // is caught and logged as a failed drawer open.
            printService.openDrawer(new ICallback() {
                @Override
                public void onRunResult(boolean b, int i, String s) throws RemoteException {
                    Log.i(TAG,"钱箱打开："+s);
                }

                @Override
                public IBinder asBinder() {
                    return null;
                }
            });
            // Logged as soon as openDrawer returns; the drawer's own result arrives later in the
            // callback.
            Log.i(TAG,"钱箱打开操作完成");
        } catch (Exception e) {
            Log.i(TAG,"钱箱打开失败");
            e.printStackTrace();
        }
    }
}
