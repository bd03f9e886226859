/*
 * Sends receipt tickets to a Bluetooth LE printer through the shared BleManager. open() and
 * initAddress() pick the printer address and the print mode. On a LANDI device they use a fixed
 * address and per-line text commands. Elsewhere they use the MAC saved in preferences and a
 * prebuilt ESC command buffer. doPrint() reconnects when needed and hands off to startPrint(),
 * which repeats the synchronized workPrint() with a one-second pause. In text mode, workPrint()
 * collects each line's commands as a string and flushes it before any QR code or image, so output
 * keeps ticket order, then ends with a paper cut and a result notification.
 */
package com.talvatia.pay.device.ticket.company;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.BarCodeBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.QrcodeBean;
import com.talvatia.pay.device.bean.SaveBleModel;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.ble.BleManager;
import com.talvatia.pay.device.cardpay.BluetoothUtil;
import com.talvatia.pay.device.cardpay.BmpEsc;
import com.talvatia.pay.device.cardpay.EscCommand;
import com.talvatia.pay.device.command.ESCCommand;
import com.talvatia.pay.device.command.ESCTicketHelps;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.constants.DeviceError;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.ticket.AbstractTicketAction;
import com.talvatia.pay.device.utils.DeviceSharePrefUtil;
import com.talvatia.pay.device.utils.WriteUtils;
import com.talvatia.pay.http.utils.Convert;

/**
 * 蓝牙小票打印（联迪设备及其他 BLE 打印机）
 */

public class BLETicketPrint extends AbstractTicketAction {
    /**
     * Used as the log tag and also as a prefix in the XLog command dump.
     */
    public static final String TAG = "LiandiTicketPrint";
    private Context mContext;
    /**
     * Used instead of the saved address whenever the manufacturer reports LANDI.
     */
    private final String LIANDI_BLUETOOTH_ADDRESS = "00:01:02:03:0A:0B";
    /**
     * Target printer address. When it is empty, open() does not connect and doPrint() gives up
     * before reconnecting.
     */
    private String BLUETOOTH_ADDRESS = "";

    /**
     * Turns a bitmap into raster commands for image lines in text mode.
     */
    private BmpEsc bmpPrn= new BmpEsc();


    public BLETicketPrint(Context mContext) {
        this.mContext = mContext;
        // Text mode is the default until initAddress() decides from the manufacturer.
        useESC = false;
    }


    @Override
    public void open() {
        // Resolving the address here overwrites any value set by setBlueAddress() before open().
        initAddress();
        if (!TextUtils.isEmpty(BLUETOOTH_ADDRESS)) {
            BleManager.getInstance().connectDevice(BLUETOOTH_ADDRESS);
        }

    }

    /**
     * 获取mac地址
     */
    private void initAddress() {
        // The manufacturer string decides both the address and the mode; the same test is repeated
        // at the end of workPrint() to choose the cut command.
        if (Build.MANUFACTURER.equalsIgnoreCase("LANDI")) {
            BLUETOOTH_ADDRESS = LIANDI_BLUETOOTH_ADDRESS;
            useESC = false;
        } else {
            useESC = true;
            // When nothing is saved under the key, the address becomes empty and later connects
            // are skipped.
            Object obj = DeviceSharePrefUtil.getObject(BleManager.KEY_BLE_PRINT_MAC);
            SaveBleModel saveBleModel = null;
            if (obj != null) {
                saveBleModel = (SaveBleModel) obj;
            }
            if (saveBleModel == null) {
                BLUETOOTH_ADDRESS = "";
            } else {
                BLUETOOTH_ADDRESS = saveBleModel.getMacAddress();
            }
        }
    }

    /**
     * 设置打印机的蓝牙设备号
     *
     * @param blueAddress
     */
    public void setBlueAddress(String blueAddress) {
        // The value lasts until the next initAddress() call, which open() always makes and
        // doPrint() makes only when the address is empty.
        BLUETOOTH_ADDRESS = blueAddress;
    }


    @Override
    public void close() {
        Log.d(TAG, "LiandiPricket close");
        // Drops every connection BleManager holds, not only the one for this printer's address.
        BleManager.getInstance().disconnectAllDevice();
    }

    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.BLE_DEVICE;
    }

    @Override
    public synchronized void workPrint(TicketPrintBean ticketPrintBean) throws DeviceException {
        // The method is synchronized, so a second caller waits until the current ticket has been
        // fully sent.
        Log.d(TAG, "workPrint:" + Thread.currentThread().getName());
        try {
            // With no adapter or Bluetooth switched off, the error is reported through
            // notifyAction rather than thrown, and nothing is sent.
            if(!checkBlue())
            {
                notifyAction(DeviceError.ERROR_CONNECT, "请打开蓝牙");
                return;
            }
            // Printing needs both the manager's connected flag and a true result from
            // connectDevice for this address; otherwise it stops with a connect error.
            if (!BleManager.getInstance().isConnected() || !BleManager.getInstance().connectDevice(BLUETOOTH_ADDRESS)) {
                XLog.d( "LiandiTicketPrint  blue connect fail");
                notifyAction(DeviceError.ERROR_CONNECT, "蓝牙打印机连接失败");
                return;
            }


            // In ESC mode the whole ticket, including its copy count, goes into one byte buffer
            // sent in a single call. This branch returns before the cut and the success
            // notification below.
            if (useESC) {
                ESCCommand escCommand = ESCTicketHelps.print(ticketPrintBean);
                byte[] sendData = WriteUtils.getBytes(escCommand.getCommands(),escCommand.getSize(), ticketPrintBean.getPrintCount()) ;
                BleManager.getInstance().sendDataImmediately(sendData);
                XLog.i(TAG + "   BLE 打印指令：" + Convert.bytesToHexString(sendData));
                return;
            }
            BleManager.getInstance().sendDataImmediately(EscCommand.reset);
            // Holds pending text commands. It is flushed and replaced by an empty builder before
            // QR and image output, and any remainder is sent after the loop.
            StringBuilder allPrintString = new StringBuilder("");
            for (int i = 0; i < (ticketPrintBean.getLineList().size()); i++) {
                AbstractLineBean abstractLineBean = ticketPrintBean.getLineList().get(i);
                if (abstractLineBean.textSize == TicketTextSize.HIDE){
                    continue;
                }
                // If reading the line's size throws, for example when textSize is null, the normal
                // size is kept instead of failing the ticket.
                float textSize = TicketTextSize.FONT_SIZE_NORMAL.getVal();
                try {
                    textSize = abstractLineBean.textSize.getLiandiTextSize();
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Example: a size of 28 gives 3 and a size of 24 gives 2; the value is passed to
                // formatPrintStr for column lines.
                int textSize_Int = 2;
                if (textSize > 24) {
                    textSize_Int = 3;
                }
                int lineType = abstractLineBean.getType();
                StringBuilder linePrintString = new StringBuilder("");
                switch (lineType) {
                    case TicketPrintBean.SIMPLE_LINE_BEAN:

                        // Bold, size and alignment commands precede the text and are set again for
                        // every line, so settings left by a previous line do not apply.
                        SimpleLineBean simpleLineBean = (SimpleLineBean) abstractLineBean;
                        //文本
                        setBold(linePrintString, simpleLineBean.textEmphasized);
                        setTextSize(linePrintString, textSize);

                        setAlign(linePrintString, simpleLineBean.align.getVal());
                        linePrintString.append(simpleLineBean.text + "\n");
                        allPrintString.append(linePrintString);
                        break;
                    case TicketPrintBean.COLUMN_LINE_BEAN:
                        //两栏
                        ColumnLineBean columnLineBean = (ColumnLineBean) abstractLineBean;
                        String[] allStr = columnLineBean.texts;

                        // Column lines are always left aligned, since formatPrintStr lays out the
                        // columns with spaces.
                        setAlign(linePrintString, 0);
                        setBold(linePrintString, columnLineBean.textEmphasized);
                        setTextSize(linePrintString, textSize);

                        allPrintString.append(linePrintString.append(formatPrintStr(allStr,textSize_Int) + "\n"));
                        break;
                    case TicketPrintBean.BARCODE_BEAN:
                        //条形码
                        BarCodeBean barCodeBean = (BarCodeBean) abstractLineBean;

                        // The bar-height command only reaches the ticket inside the branch below,
                        // so empty content prints nothing at all.
                        linePrintString.append(new String(EscCommand.setBarheight));
                        setAlign(linePrintString, 1);
                        String barContent = barCodeBean.content;
                        if (!TextUtils.isEmpty(barContent)) {
                            byte[] barCodeBytes = new byte[]{
                                    0x1D, 0x6B, 8};

                            int len = barCodeBytes.length;

                            // Content is encoded with the platform default charset.
                            byte[] barV = barContent.getBytes();
                            int barL = barV.length;
                            // The buffer holds the three-byte prefix, the content bytes and one
                            // trailing zero; content "123456" gives 3 + 6 + 1 = 10 bytes.
                            len = len + barL + 1;

                            byte[] buffer = new byte[len];
                            System.arraycopy(barCodeBytes, 0, buffer, 0, barCodeBytes.length);

                            System.arraycopy(barV, 0, buffer, barCodeBytes.length, barV.length);

                            byte b0 = 0;
                            buffer[(len - 1)] = b0;

                            linePrintString.append(new String(buffer));

                            allPrintString.append(linePrintString);
                        }
                        break;
                    case TicketPrintBean.QRCODE_BEAN:
                        QrcodeBean qrcodeBean = (QrcodeBean) abstractLineBean;
                        linePrintString.append("");
                        setAlign(linePrintString, qrcodeBean.align.getVal());
                        // A null result, for example from null content, skips the QR line, and the
                        // alignment built above is dropped with it.
                        byte[] qrBytes = printQR(qrcodeBean.qrcoddeStr);
                        if (qrBytes != null) {
                            // Pending text goes out first and the QR bytes after it, so the code
                            // prints below the lines before it.
                            allPrintString.append(linePrintString);
                            BleManager.getInstance().sendDataImmediately(allPrintString.toString());
                            allPrintString = new StringBuilder("");
                            BleManager.getInstance().sendDataImmediately(qrBytes);
                        }
                        break;
                    case TicketPrintBean.IMAGE_BEAN:
                        //图片
                        TicketImageBean ticketImageBean = (TicketImageBean) abstractLineBean;
                        if (ticketImageBean.image != null) {
                            XLog.d("print image");
                            // Text collected so far is sent before the image, because setBlueAlign
                            // and the image are written straight to the printer.
                            if (!TextUtils.isEmpty(allPrintString.toString())) {
                                BleManager.getInstance().sendDataImmediately(allPrintString.toString());
                                XLog.d( "print str1:" + allPrintString.toString());
                                allPrintString = new StringBuilder("");
                            }
                            BleManager.getInstance().sendDataImmediately(com.talvatia.pay.device.cardpay.EscCommand.CharSpace_0Dots);
                            setBlueAlign(ticketImageBean.align.getVal(), null);
                            // The image is scaled to 250 pixels wide, keeping its aspect ratio,
                            // before raster conversion.
                            bmpPrn.printBmp_1B2A(zoomImg(ticketImageBean.image, 250,250));
                            // A reset follows each image.
                            BleManager.getInstance().sendDataImmediately(com.talvatia.pay.device.cardpay.EscCommand.reset);
                        }
                        break;
                }
            }
            // Anything left after the last line is sent with one extra newline.
            if (!TextUtils.isEmpty(allPrintString.toString())) {
                XLog.d("print str:" + allPrintString.toString());
                BleManager.getInstance().sendDataImmediately(allPrintString.toString() + "\n");
            }
            // LANDI devices get only the cut command; other printers get a feed before the cut.
            if("LANDI".equalsIgnoreCase(Build.MANUFACTURER))
                BleManager.getInstance().sendDataImmediately(getCutPaper());
            else {
                //切纸
                BleManager.getInstance().sendDataImmediately(EscCommand.feedPaper_27_100_03);//下移3行
                BleManager.getInstance().sendDataImmediately(EscCommand.cutPaper_1D_56_00);//切纸
            }
            notifyAction(DeviceError.SUCCESS, "打印成功");

        } catch (Exception e) {
            // Any exception ends the print with a write error, including a cast to the wrong bean
            // type; lines already sent stay printed.
            e.printStackTrace();
            notifyAction(DeviceError.ERROR_WRITE, "打印异常");
        }
    }
    /**
     * A new three-byte array is returned on each call; it is used only for LANDI devices.
     */
    private byte[] getCutPaper() {
        return new byte[]{0x1D, 0x56, 0x00};
    }

    @Override
    public synchronized void openCashBox() {

    }

    @Override
    public boolean isCanTask() {
        // Always reports that a task can be accepted.
        return true;
    }

    @Override
    public void doPrint(final TicketPrintBean ticketPrintBean) throws DeviceException {
        // On the reconnect path the address is loaded only when empty, and with no address the
        // call returns without any notification.
        if (!BleManager.getInstance().isConnected()) {
            XLog.i(  "   蓝牙 开始重连  ");
            if (TextUtils.isEmpty(BLUETOOTH_ADDRESS)) {
                initAddress();
            }
            if (TextUtils.isEmpty(BLUETOOTH_ADDRESS)) {
                XLog.d( "LiandiTicketPrint  blue  connect fail BLUETOOTH_ADDRESS null");
                return;
            }
            // The connection is made asynchronously and the ticket is printed from the listener
            // callback. A DeviceException there is only logged, because it cannot reach the caller
            // of doPrint.
            BleManager.getInstance().connectDevice(BLUETOOTH_ADDRESS, new BleManager.ConnectListener() {
                @Override
                public void connect(boolean isSuc) {
                    if (isSuc) {
                        // Success is reported here for the reconnect, and again by workPrint after
                        // printing in text mode.
                        notifyAction(DeviceError.SUCCESS, "蓝牙重连成功");
                        XLog.i(  "   蓝牙重连成功  ");
                        try {
                            startPrint(ticketPrintBean);
                        } catch (DeviceException e) {
                            e.printStackTrace();
                            XLog.i(  "   蓝牙重新连接打印异常 ： " + e.getMessage());
                        }
                    } else {
                        XLog.d( "LiandiTicketPrint  blue 重新连接 connect fail");
                        notifyAction(DeviceError.ERROR_CONNECT, "蓝牙打印机重连失败");
                    }
                }
            });

        } else {
            startPrint(ticketPrintBean);
        }
    }

    public void startPrint(TicketPrintBean ticketPrintBean) throws DeviceException {

        // ESC mode calls workPrint once, because the copy count is already inside the command
        // buffer. Text mode calls it once per copy, so a count of 0 prints nothing and reports
        // nothing.
        if (useESC){
            workPrint(ticketPrintBean);
            try {
                // Sleeps on the calling thread for one second after each workPrint call; an
                // interrupt only cuts that pause short.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }else {
            for (int i = 0; i < ticketPrintBean.getPrintCount(); i++) {

                workPrint(ticketPrintBean);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Returns false when the device has no Bluetooth adapter as well as when it is switched off.
     */
    private boolean checkBlue()
    {

        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        boolean bEnabled=false;
        if(mBluetoothAdapter!=null)
        {
            bEnabled=mBluetoothAdapter.isEnabled();
            return  bEnabled;
        }

        return  false;
    }

    // QRCode
    // Store QRCode:  GS ( k pL pH cn fn(80) m
    // Print QRCode:  GS ( k pL pH cn fn(81) m
    private byte[] printQR(String content) {
        try {
            byte[] storeQR = {0x1D, 0x28, 0x6b};
            // The eight-byte print command is appended after the stored data.
            byte[] printQR = new byte[]{0x1D, 0x28, 0x6b, 3, 0, 0x31, 0x51, 0x30};

            //Store QR Code
            byte[] content1 = null;
            try {
                // If encoding fails, content1 stays null and the next line throws, which the outer
                // catch turns into a null return.
                content1 = content.getBytes("GBK");
            } catch (Exception e) {
            }
            // Layout: 3 header bytes, then pL, pH, cn, fn and m, the GBK content, and the print
            // command; 10 content bytes give 3 + 5 + 10 + 8 = 26 bytes.
            byte[] data = new byte[storeQR.length + 5 + content1.length + printQR.length];
            System.arraycopy(storeQR, 0, data, 0, storeQR.length);
            // pL and pH split the content length plus 3 into low and high bytes; 300 content bytes
            // give 303, so pL is 47 and pH is 1.
            data[3] = (byte) ((content1.length + 3) % 256); //pL
            data[4] = (byte) ((content1.length + 3) / 256); //pH
            data[5] = 0x31;
            data[6] = 0x50; //fn
            data[7] = 0x30; //m
            System.arraycopy(content1, 0, data, storeQR.length + 5, content1.length);
            System.arraycopy(printQR, 0, data, content1.length + storeQR.length + 5, printQR.length);
            return data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 设置字体加粗
     */
    private void setBold(StringBuilder stringBuilder, boolean textEmphasized){
        if (textEmphasized){
            // The command bytes become a String in the default charset, so they can be mixed with
            // line text in the builder.
            stringBuilder.append(new String(EscCommand.setBoldTrue));
        }else {
            stringBuilder.append(new String(EscCommand.setBoldfalse));
        }
    }


    /**
     * 设置字体大小
     * @param textSize 大于 24 时使用大号字体
     */
    private void setTextSize(StringBuilder stringBuilder, float textSize){
        // Any value of 24 or below selects the normal font, and so does NaN, which fails all three
        // comparisons.
        if (textSize < 24){
            stringBuilder.append(new String(EscCommand.fontStyleFrontD));
        }else if (textSize == 24){
            stringBuilder.append(new String(EscCommand.fontStyleFrontD));
        }else if (textSize > 24){
            stringBuilder.append(new String(EscCommand.fontStyleFrontH));
        }else {
            stringBuilder.append(new String(EscCommand.fontStyleFrontD));
        }

    }


    /**
     * 设置 对齐方式
     * @param align 1 居中 2 居右 0 左
     */
    private void setAlign(StringBuilder stringBuilder, int align){
        // Values other than 0, 1 and 2 fall back to left alignment.
        if (align == 0){
            stringBuilder.append(new String(EscCommand.alignment_left00));
        }else if (align == 1){
            stringBuilder.append(new String(EscCommand.alignment_center01));
        }else if (align == 2){
            stringBuilder.append(new String(EscCommand.alignment_right02));
        }else {
            stringBuilder.append(new String(EscCommand.alignment_left00));
        }
    }


    /**
     * 设置 对齐方式
     * @param align 1 居中 2 居右 0 左
     */
    private void setBlueAlign(int align, BluetoothUtil bluetoothUtil){
        // Unlike setAlign, the commands are sent to the printer at once, and values other than 0,
        // 1 and 2 give center alignment.
        if (align == 0){
            BleManager.getInstance().sendDataImmediately( new String(com.talvatia.pay.device.cardpay.EscCommand.alignment_left00));
        }else if (align == 1){
            BleManager.getInstance().sendDataImmediately(new String(com.talvatia.pay.device.cardpay.EscCommand.alignment_center01));
        }else if (align == 2){
            BleManager.getInstance().sendDataImmediately(new String(com.talvatia.pay.device.cardpay.EscCommand.alignment_right02));
        }else {
            BleManager.getInstance().sendDataImmediately(new String(com.talvatia.pay.device.cardpay.EscCommand.alignment_center01));
        }
    }



    /**
     * Scales both axes by newWidth / width, so the height follows the aspect ratio: 500 x 300
     * becomes 250 x 150. Returns null if bm is null or scaling throws.
     */
    public Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight ) {
        try {
            int width = bm.getWidth();
            int height = bm.getHeight();
            float scaleWidth = ((float) newWidth) / width;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleWidth);
            return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }



    private String formatPrintStr(String [] allStr,int textSize){
        // A null array gives an empty string, as does any exception inside.
        if (null == allStr){
           return "" ;
        }
        try {
            StringBuilder str2 = new StringBuilder() ;
            String aStr, bStr, cStr ;
            int aLen, bLen, cLen;
            if (allStr.length == 2){
                //两栏
                aStr = allStr[0] ;
                bStr = allStr[1] ;
                aLen = calLength(aStr);
                bLen = calLength(bStr);
                // Two columns fill a 32-unit line, where each character outside 0x00–0xFF counts
                // as 2 units.
                return  getStr(aStr, bStr,aLen, bLen, 32) ;
            }else if (allStr.length == 3){
                //三栏
                int fristStrLen = 14;
                // With three columns the first is 14 units wide. Longer text wraps onto extra
                // lines below, while the second and third columns appear only on the first line.
                aStr = allStr[0] ;
                bStr = allStr[1] ;
                cStr = allStr[2] ;
                aLen = calLength(aStr);
                bLen = calLength(bStr);
                cLen = calLength(cStr);
                // rowCount counts the extra lines: 30 units gives 2, three lines in all, while
                // exactly 28 gives 1 because the last 14-unit block fills its line.
                int rowCount = aLen/fristStrLen;
                if (aLen % fristStrLen == 0)
                    rowCount = rowCount - 1;
                if (rowCount > 0) {
                    for (int k = 0; k <= rowCount; k++) {
                        if (k == 0) {
                            String firstStr = "";
                            firstStr = aStr.substring(0, checkLength(aStr, fristStrLen));
                            str2.append(firstStr );
                            // A 13-unit chunk gets 3 spaces and a 12-unit chunk 4, so both reach
                            // 16 units before the columns; a 14-unit chunk gets 2 for the same
                            // width.
                            if (calLength(firstStr) == 13) {
                                str2.append("   ") ;
                            } else if (calLength(firstStr) <= 12) {
                                str2.append("    ") ;
                            } else {
                                str2.append("  ") ;
                            }
                            str2.append(getStr(bStr, cStr, bLen, cLen, 15) + "\n") ;
                        } else if (k < rowCount) {
                            str2.append(aStr.substring(checkLength(aStr, fristStrLen*k), checkLength(aStr, fristStrLen*(k+1))) + "\n") ;
                        } else if (k == rowCount) {
                            // The last chunk has no newline; workPrint adds it.
                            str2.append(aStr.substring(checkLength(aStr, fristStrLen*k))) ;
                        }
                    }
                    return str2.toString() ;
                }else {
                    // Short first column: 5 units get 9 spaces of padding to 14, then 2 spaces and
                    // a 15-unit pair, 31 units in all. Exactly 14 units get no padding, and empty
                    // text gets 14 spaces.
                    str2.append(aStr) ;
                    if (aLen == 0 || aLen % fristStrLen != 0)
                        str2.append(addBlank("", 0, fristStrLen - (aLen % fristStrLen))) ;
                   return str2.append("  ") .append(getStr(bStr, cStr, bLen, cLen, 15)).toString();
                }
            }
            else {
                // One column, or more than three, are joined with two spaces after each; an empty
                // array yields an empty string.
                if (allStr != null && allStr.length > 0){
                    for (int h =0; h <allStr.length; h++){
                        str2.append(allStr[h] + "  ") ;
                    }
                }
            }
            return str2.toString();
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * When both fit, spaces fill the gap so the line is exactly maxLen units: "Total" and "12.00"
     * in 32 get 22 spaces. Otherwise they are joined by two spaces and the line runs over.
     */
    private String getStr(String aStr, String bStr, int aLen, int bLen, int maxLen){
        StringBuilder str1 = new StringBuilder() ;
        if (aLen + bLen <= maxLen) {
            String str5 = "";
            for (int v = 0; v < maxLen - aLen - bLen; v++) {
                str5 += " ";
            }
            str1.append(aStr + str5 + bStr) ;
        }else {
            str1.append(aStr + "  " + bStr) ;
        }
        return str1.toString();
    }

    /**
     * 查询长度 字母一个英文 ， 汉字 2个英文
     * @param value
     * @return
     */
    private int calLength(String value) {
        int valueLength = 0;
        String chinese = "[^\\x00-\\xff]";
        // Strings holding only 0x00–0xFF characters take the plain length; otherwise "ab汉" counts
        // 1 + 1 + 2 = 4.
        if (value.matches(".*[^\\x00-\\xff].*")) {
            /* 获取字段值的长度，如果含中文字符，则每个中文字符长度为2，否则为1 */
            for (int i = 0; i < value.length(); i++) {
                /* 获取一个字符 */
                String temp = value.substring(i, i + 1);
                /* 判断是否为中文字符 */
                if (temp.matches(chinese)) {
                    /* 中文字符长度为2 */
                    valueLength += 2;
                } else {
                    /* 其他字符长度为1 */
                    valueLength += 1;
                }
            }
        } else {
            valueLength = value.length();
        }

        return valueLength;
    }


    /**
     * 按显示宽度（汉字算 2）计算截取位置
     * @param str
     * @param maxLen 截取的显示宽度
     * @return
     */
    private int checkLength(String str, int maxLen) {
        // Returns a character index for substring, not a width.
        String temp = null;
        int count = 0;
        if (maxLen == 0)
            return 0;
        String chinese = "[^\\x00-\\xff]";
        // Text without wide characters returns maxLen as is, since each character is one unit.
        if (str.matches(".*[^\\x00-\\xff].*")) {
            for (int i = 0; i < str.length(); i++) {
                temp = str.length() - 1 == i ? str.substring(i) : str.substring(i, i + 1);

                if (temp.matches(chinese)) {
                    count = count + 2;
                } else {
                    count = count + 1;
                }
                // The index of the character that reaches maxLen is returned, so that character
                // starts the next chunk. For eight wide characters and maxLen 14, the count hits
                // 14 at index 6, and the cut keeps six characters, or 12 units.
                if (count >= maxLen) {
                    maxLen = i;
                    break;
                } else {
                    // While the limit is not reached, maxLen is reset to 0, so text narrower than
                    // the limit gives 0.
                    maxLen = 0;
                }
            }
        }
        return maxLen;

    }

    private String addBlank(String str, int type, int num) {
        // A zero or negative count returns str unchanged.
        if (num <= 0)
            return str;
        for (int k = 0; k < num; k++) {
            // Type 0 adds spaces in front, any other type behind.
            if (type == 0)
                str = " " + str;
            else
                str = str + " ";
        }
        return str;
    }

}
