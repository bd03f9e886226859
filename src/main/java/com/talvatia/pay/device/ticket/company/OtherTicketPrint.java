/*
 * Prints a TicketPrintBean on the device's own printer, which it reaches through the PrinterHelper
 * held by the DeviceManager singleton, and reports outcomes to listeners through notifyAction and
 * notifyNopaper. workPrint checks the printer status, turns every visible line of every copy into
 * one PrinterMessage and passes it to startPrint, whose asynchronous callback reports success or
 * failure. formatPrintStr lays out column lines as padded plain text. It measures widths with
 * calLength and cuts with checkLength, and both count each character outside 0x00–0xFF as two
 * cells. Images are scaled, on some devices thresholded to black and white, and sent as PNG bytes.
 */
package com.talvatia.pay.device.ticket.company;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Build;
import android.util.Log;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.a8device.ConnectCallback;
import com.talvatia.pay.a8device.DeviceCallback;
import com.talvatia.pay.a8device.DeviceManager;
import com.talvatia.pay.a8device.pboc.PBOCHelper;
import com.talvatia.pay.a8device.printer.PrinterErrorMsg;
import com.talvatia.pay.a8device.printer.PrinterHelper;
import com.talvatia.pay.a8device.printer.PrinterMessage;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.BarCodeBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.QrcodeBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.constants.DeviceError;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.ticket.AbstractTicketAction;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class OtherTicketPrint extends AbstractTicketAction {
    public static final String TAG = "OtherTicketPrint";
    //TOPWISE  四宝
    public static final String TOPWISE = "topwise";
    private boolean printStatus;

    private Context mContext;

    /**
     * Fetched again at the start of each workPrint call and stays null until then.
     */
    private PrinterHelper printerHelper;

    public OtherTicketPrint(Context context) {
        this.mContext = context;
        // Tells the base class not to use ESC commands; workPrint in this class does not read the
        // flag and always builds a PrinterMessage.
        useESC = false;
    }

    @Override
    public void open() {
        try {
            // Starts the DeviceManager connection. The connect callback ignores the PBOCHelper,
            // and workPrint later fetches the printer helper from the same singleton. Exceptions
            // are only printed, so a failed open shows up only when workPrint finds no printer
            // helper.
            DeviceManager.getInstance().init(mContext, new ConnectCallback() {
                @Override
                public void onConnect(PBOCHelper pbocManager) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void close() {
        try {
            // Unbinds the service set up in open; failures are printed and otherwise ignored.
            DeviceManager.getInstance().unBindService(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.IN_DEVICE;
    }

    @Override
    public synchronized void workPrint(TicketPrintBean bean) throws DeviceException {
        // Synchronized, so calls on one instance run one at a time and do not overwrite
        // printerHelper under each other. The job result arrives later through the startPrint
        // callback, not on return. A missing helper, a bad status or any exception while building
        // is reported at once and the job is dropped.
        try {

            printerHelper = DeviceManager.getInstance().getPrinterHelper();
            // Without a helper the job is not queued: an error is reported, open() is called to
            // set up the connection again, and the caller has to submit the job again.
            if (printerHelper == null) {
                notifyAction(DeviceError.ERROR_OPEN_DEVICE, "获取打印机实例失败");
                open();
                return;
            }
            // 0 和 247 表示打印机正常，240 表示缺纸
            int status = printerHelper.getStatus();
            // Any status other than these and 240 is turned into text by PrinterErrorMsg in the
            // last branch.
            if (status == 0 || status == 247) {
                PrinterMessage msg = new PrinterMessage();
                // Each copy repeats the lines and the feed inside the one message.
                for (int copy = 0; copy < bean.getPrintCount(); copy++) {
                for (int i = 0; i < bean.getLineList().size(); i++) {
                    AbstractLineBean line = bean.getLineList().get(i);
                    // Lines with no size or with HIDE are skipped whatever their type, so an
                    // image, barcode or QR code without a textSize is not printed either.
                    if (line.textSize != null && line.textSize != TicketTextSize.HIDE) {
                        float textSize = TicketTextSize.FONT_SIZE_NORMAL.getVal();
                        try {
                            // If the size lookup throws, textSize keeps the normal size value set
                            // just above.
                            textSize = line.textSize.getLiandiTextSize();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // 0 小号，1 中号，2 大号
                        int sz = 1;
                        // Exactly 24 keeps sz at 1; for example 20 gives 0 and 32 gives 2. The
                        // same code also picks the column widths in formatPrintStr.
                        if (textSize < 24) {
                            sz = 0;
                        } else if (textSize > 24) {
                            sz = 2;
                        }
                        switch (line.getType()) {
                            case TicketPrintBean.SIMPLE_LINE_BEAN:
                                SimpleLineBean tBean = (SimpleLineBean) line;
                                msg.addText(sz, tBean.align.getVal(), false, false, tBean.text);
                                break;
                            case TicketPrintBean.COLUMN_LINE_BEAN:
                                ColumnLineBean cBean = (ColumnLineBean) line;
                                // Columns become one left-aligned text built with the same size
                                // code, so formatPrintStr's per-line cell counts match the font
                                // chosen here.
                                msg.addText(sz, 0, false, false, formatPrintStr(cBean.texts, sz));
                                break;
                            case TicketPrintBean.QRCODE_BEAN:
                                QrcodeBean qBean = (QrcodeBean) line;
                                msg.addQrCode(40, 300, qBean.qrcoddeStr);
                                break;
                            case TicketPrintBean.BARCODE_BEAN:
                                BarCodeBean bBean = (BarCodeBean) line;
                                msg.addBarCode(bBean.align.getVal(), bBean.barHeight, bBean.content);
                                break;
                            case TicketPrintBean.IMAGE_BEAN:
                                TicketImageBean iBean = (TicketImageBean) line;
                                if (iBean.image != null) {

                                    // Scaled to 200 pixels wide with the height kept in
                                    // proportion; zoomImg ignores its height argument.
                                    Bitmap syImg = zoomImg(iBean.image, 200, 200);
                                    // When the manufacturer string is exactly "topwise", the image
                                    // is first reduced to pure black and white with threshold 100.
                                    if (TOPWISE.equals(android.os.Build.MANUFACTURER)) {
                                        syImg = convertToBMW(syImg, 100);
                                    }
                                    byte[] imgByte = null;
                                    try {
                                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                        syImg.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                        imgByte = baos.toByteArray();
                                        try {
                                            baos.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        // Only the scaled copy is recycled, and only after
                                        // compress has produced the bytes; the caller's bitmap in
                                        // iBean.image stays usable.
                                        if (syImg != iBean.image && !syImg.isRecycled()) {
                                            syImg.recycle();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // If encoding failed, the image line is dropped without a
                                    // report.
                                    if (imgByte != null) {
                                        // Alignment values 0 and 2 and any other value map to the
                                        // first argument 0, 180 and 90 respectively.
                                        if (iBean.align.getVal() == 0) {

                                            msg.addImage(0, 200, 200, imgByte);
                                        } else if (iBean.align.getVal() == 2) {
                                            msg.addImage(180, 200, 200, imgByte);
                                        } else {
                                            msg.addImage(90, 200, 200, imgByte);
                                        }
                                    }
                                }
                                break;
                        }
                    }
                }
                //顶智机器不需要多走纸
                if (TOPWISE.equals(android.os.Build.MANUFACTURER)) {
                    XLog.d("顶智机器不需要多走纸");
                } else {
                    msg.feedLine(2);
                }
                }
                // One message holds all copies. The callback is asynchronous, so workPrint returns
                // before printing ends, and results reach listeners only through these callbacks.
                printerHelper.startPrint(new DeviceCallback<String>() {
                    @Override
                    public void onResult(String s) {
                        //打印正常结束后回调
                        notifyAction(DeviceError.SUCCESS, "打印成功");
                    }

                    @Override
                    public void onError(int status, String s) {
                        //打印出错后回调
                        if (status == 240) {
                            //缺纸时回调至此处
                            notifyNopaper(false, bean);
                        } else {
                            notifyAction(DeviceError.ERROR_WRITE, s);
                        }
                    }
                }, msg);
            } else if (status == 240) {
                //缺纸时回调至此处
                notifyNopaper(false, bean);
            } else {
                String msg = PrinterErrorMsg.getErrorMsg(status);
                XLog.d("打印机状态异常：" + msg);
                notifyAction(DeviceError.ERROR_OPEN_DEVICE, msg);
            }

        } catch (Exception e) {
            // Any exception while building or submitting is reported as a data error and not
            // rethrown. This includes a ClassCastException when a line's type code does not match
            // its class.
            notifyAction(DeviceError.ERROR_DATA, "打印数据异常");
            Log.i(TAG, "打印异常", e);
        }
    }


    /**
     * 图片二值化
     *
     * @param img
     * @param thresh
     * @return
     */
    public static Bitmap convertToBMW(Bitmap img, int thresh) {
        // Returns a new ARGB_8888 bitmap the size of img and leaves img unchanged. Each colour
        // channel becomes 255 if above thresh, else 0, and only a pixel that then equals opaque
        // white stays white. Every other pixel becomes black. With thresh 100, (200,180,150) stays
        // white and (200,180,90) turns black. A pixel that is not fully opaque also turns black,
        // because its alpha is kept and it then differs from Color.WHITE.
        int width = img.getWidth();
        int height = img.getHeight();
        int[] pixels = new int[width * height];
        img.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int grey = pixels[width * i + j];
                // The signed shift makes alpha negative for values of 0x80 and above, but shifting
                // it left by 24 again restores the same top byte, so alpha passes through
                // unchanged.
                int alpha = (grey & 0xFF000000) >> 24;
                int red = ((grey & 0x00FF0000) >> 16);
                int green = ((grey & 0x0000FF00) >> 8);
                int blue = (grey & 0x000000FF);
                red = red > thresh ? 255 : 0;
                blue = blue > thresh ? 255 : 0;
                green = green > thresh ? 255 : 0;
                // 黑色的模式
                grey = alpha << 24 | (red << 16) | (green << 8) | blue;
                pixels[width * i + j] = grey;
                if (pixels[width * i + j] == Color.WHITE) {
                    pixels[width * i + j] = Color.WHITE;
                } else {
                    pixels[width * i + j] = Color.BLACK;
                }
            }
        }
        Bitmap newImg = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        newImg.setPixels(pixels, 0, width, 0, 0, width, height);
        return newImg;
    }

    /**
     * 按宽度等比缩放图片
     *
     * @param bm
     *            要缩放的图片
     * @param newWidth
     *            新图片的宽
     * @param newHeight
     *            未使用，高度按宽度比例缩放
     * @return 缩放后的图片
     */
    public Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {

        // Scales both axes by newWidth / width, so a 400 x 300 bitmap becomes 200 x 150 and a 100
        // x 100 one grows to 200 x 200. createBitmap can return bm itself when nothing changes,
        // and workPrint checks for that before recycling. Returns null if anything throws.
        try {
            // 图片源
            Bitmap bitmap = bm;
            // 图片原始尺寸
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // 缩放比例
            float scaleWidth = ((float) newWidth) / width;

            // 创建操作图片用的Matrix对象
            Matrix matrix = new Matrix();

            // 缩放图片动作
            matrix.postScale(scaleWidth, scaleWidth);
            // 创建新的图片
            Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width,
                    height, matrix, true);
            return resizedBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Lays out column texts as one string measured in cells by calLength. length1 is the first
     * column's width and length2 the whole line's width. Size 0 uses 20/40, size 1 uses 14/32,
     * size 2 uses 11/24, and any other size keeps 14/32. Two texts are spread across length2.
     * Three texts put the first column on the left, wrapped when longer than length1, with the
     * other two on its first line. Null gives an empty string, and any other count is joined with
     * two spaces after each text.
     */
    private String formatPrintStr(String[] ts, int textSize) {
        // 需要自己设置每行字符数和间隔符数
        int length1 = 14;
        int length2 = 32;

        switch (textSize) {
            case 0:
                length1 = 20;
                length2 = 40;
                break;
            case 1:
                length1 = 14;
                length2 = 32;
                break;
            case 2:
                length1 = 11;
                length2 = 24;
                break;
        }

        if (ts == null) {
            return "";
        }
        try {
            StringBuilder str = new StringBuilder();
            int length = ts.length;
            if (length == 2) {
                String s1 = ts[0];
                String s2 = ts[1];
                // With size 1, "Total" and "12.00" (5 cells each) get 32 - 10 = 22 spaces between
                // them.
                return getStr(s1, s2, calLength(s1), calLength(s2), length2);
            } else if (length == 3) {
                String s1 = ts[0];
                String s2 = ts[1];
                String ends = ts[2];
                int l1 = calLength(s1);
                int l2 = calLength(s2);
                int l3 = calLength(ends);
                // zhengshu is the index of the last chunk of s1. At length1 14, 28 cells give 28 /
                // 14 = 2, less one for the exact fit, so chunks 0 and 1. 30 cells give chunks 0 to
                // 2. 14 cells give 0 and take the single-line branch below.
                int lines = l1 / length1;
                int zhengshu = l1 % length1 == 0 ? lines - 1 : lines;
                if (zhengshu > 0) {
                    for (int i = 0; i <= zhengshu; i++) {
                        if (i == 0) {
                            int index = checkLength(s1, length1);//主要截取字符串
                            String substring = s1.substring(0, index);
                            str.append(substring);
                            // The padding depends on how many cells the first chunk filled: a cut
                            // before a two-cell character can leave it one or more cells short of
                            // length1.
                            if (calLength(substring) == length1 - 1) {
                                str.append("   ");
                            } else if (calLength(substring) <= length1 - 2) {
                                str.append("    ");//首列后空4格留白
                            } else {
                                str.append("  ");//首列后空2格留白
                            }
                            // The other two columns share length2 - length1 - 3 cells, 15 at size
                            // 1, with the gap between them padded by getStr.
                            String step2 = getStr(s2, ends, l2, l3, length2 - length1 - 3);
                            str.append(step2 + "\n");
                            continue;
                        } else if (i < zhengshu) {
                            // Middle chunks are cut at cell offsets i*length1 and (i+1)*length1
                            // through checkLength and end with a newline. The last chunk takes
                            // whatever is left and has no newline.
                            int indexBegin = checkLength(s1, length1 * i);
                            int indexEnd = checkLength(s1, (i + 1) * length1);
                            String substring = s1.substring(indexBegin, indexEnd);
                            str.append(substring + "\n");
                        } else if (i == zhengshu) {
                            int indexBegin = checkLength(s1, length1 * i);
                            String substring = s1.substring(indexBegin);
                            str.append(substring);
                        }
                    }
                    return str.toString();
                } else {
                    str.append(s1);
                    // Pads s1 to exactly length1 cells: "Tea" at size 1 gets 14 - 3 = 11 spaces.
                    // An empty s1 gets a full length1 of spaces, and an exact fit gets none.
                    if (l1 == 0 || l1 % length1 != 0) {
                        int i = length1 - (l1 % length1);
                        str.append(addBlank("", 0, i));
                    }
                    str.append("  " + getStr(s2, ends, l2, l3, length2 - length1 - 3));
                    return str.toString();
                }

            } else {
                if (ts != null && ts.length > 0) {
                    for (int i = 0; i < ts.length; i++) {
                        str.append(ts[i] + "  ");
                    }
                }
                return str.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }

    /**
     * Puts spaces between s1 and s2 so that l1 + l2 plus the gap equals length. The widths come
     * from the caller, so they must be calLength values for the columns to line up. When l1 + l2
     * equals length there is no gap at all. When it exceeds length, a fixed two-space gap is used
     * and the line runs past length.
     */
    private String getStr(String s1, String s2, int l1, int l2, int length) {
        String str = "";
        if (l1 + l2 <= length) {
            int num = length - l1 - l2;
            for (int i = 0; i < num; i++) {
                str += " ";//主要是这行，改变最终字符串长度
            }
            return s1 + str + s2;
        } else {
            return s1 + "  " + s2;
        }
    }

    /***
     * 检测长度
     *
     * @param str
     * @param maxLen
     * @return
     */
    private int checkLength(String str, int maxLen) {
        // Returns the character index at which to cut str for about maxLen cells. A string made
        // only of characters in 0x00–0xFF counts one cell each, so maxLen itself is returned.
        // Otherwise wider characters count two, and the result is the index where the running
        // count first reaches maxLen. For eight two-cell characters and maxLen 14 that is index 6,
        // so the cut keeps 6 characters, 12 cells. If the count never reaches maxLen, the result
        // is 0.
        int reCount = 0;
        if (maxLen == 0) {
            return 0;
        }

        if (str.matches(".*[^\\x00-\\xff].*")) {
            for (int i = 0; i < str.length(); i++) {
                String l;
                if (i == str.length() - 1) {
                    l = str.substring(i);
                } else {
                    l = str.substring(i, i + 1);
                }
                //如果包括非 ASCII 字符，返回一个字符长度为2
                if (l.matches("[^\\x00-\\xff]")) {
                    reCount += 2;
                } else {
                    reCount++;
                }

                if (reCount >= maxLen) {
                    return i;
                }
            }
            return 0;
        } else {
            return maxLen;
        }
    }

    /**
     * 计算长度
     *
     * @param text
     * @return
     */
    private int calLength(String text) {
        // Counts display cells: one for each character in 0x00–0xFF and two for any other, so "A奶"
        // gives 3. A null text throws.
        int cn = 0;
        if (text.matches(".*[^\\x00-\\xff].*")) {
            for (int j = 0; j < text.length(); j++) {
                String l;
                if (j == text.length() - 1) {
                    l = text.substring(j);
                } else {
                    l = text.substring(j, j + 1);
                }
                if (l.matches("[^\\x00-\\xff]")) {
                    cn += 2;
                } else {
                    cn += 1;
                }
            }
        } else {
            cn = text.length();
        }

        return cn;
    }

    /**
     * 添加字符串, position=0左边添加，position=1右边添加
     *
     * @param text
     * @param position
     * @return
     */
    private String addBlank(String text, int position, int space) {
        // Adds space spaces, in front of text for position 0 and after it for any other position;
        // zero or a negative count returns text unchanged.
        if (space <= 0) {
            return text;
        }

        for (int i = 0; i < space; i++) {
            if (position == 0) {
                text = " " + text;
            } else {
                text += " ";
            }
        }
        return text;
    }

    /**
     * This printer has no cash drawer action, so the call does nothing.
     */
    @Override
    public void openCashBox() {

    }

    @Override
    public boolean isCanTask() {
        // Always reports ready; workPrint checks the printer helper and status for each job
        // instead.
        return true;
    }
}
