/*
 * Builds a queue of ESC/POS printer commands for one ticket, stored as byte arrays and sized to a
 * paper width given at construction. Callers append commands in print order, such as initialize,
 * alignment, text size, text, line feeds, codes, images and cut, and every method adds to the
 * shared commands list. Text rows are laid out in software: the character budget maxSize and a
 * size factor set the column widths, getSubString cuts text into row-sized pieces, and the align
 * helpers pad those pieces with spaces before GBK encoding. getCommands returns the queue and
 * recomputes the byte total that getSize reports afterwards.
 */
package com.talvatia.pay.device.command;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.utils.PrintUtils;
import com.talvatia.pay.device.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class ESCCommand {
    /**
     * 字符集名称
     */
    public static final String CHARSET_NAME = "GBK";

    public static final String MAKEUP_TAG = "";
    /**
     * ESCTicketHelps.makeupESC inserts this text just before the first line feed of a stored
     * ticket.
     */
    public static final String MAKEUP_TEXT = " M-该单为补打单，请人工确认是否出餐";
    /**
     * ESC 指令集
     */
    // 初始化打印机
    public static final byte[] INIT_CMD = new byte[]{0x1B, 0x40};
    // 换行
    public static final byte[] PRINT_BREAK_LINE = new byte[]{0x0A};
    // 查询小票机状态
    public static final byte[] READ_NETWORK_TICKET_STATE = new byte[]{0x1B, 0x76};
    // 网络小票机审核回复
    public static final byte[] READ_NETWORK_TICKET_WORK_RESPONSE = new byte[]{0x10, 0x04, 0x01};

    // 开启自动应答
    public static final byte[] OPEN_AUTO_RSP = new byte[]{0x1D, 0x61, (byte) 0xFF};
    // ESC指令起始标记
    public static final List<Byte> CMD_START_TAGS = Arrays.asList(new Byte[]{0x1B, 0x1D, 0x0A});

    /**
     * The queue of command chunks in send order; getCommands returns this list itself, so appends
     * made after that call still show up for the caller.
     */
    LinkedList<byte[]> commands;
    /**
     * setHorizontalAndVerticalMoveUnit divides 180 by this, and round(180/12) gives 15 motion
     * units per step.
     */
    private int charSize = 12;
    /**
     * This is the number of characters per line at normal size; the row layouts divide it by the
     * size factor to get the budget at larger sizes.
     */
    private int maxSize;// 最大长度
    /**
     * Paper width as passed in; a value of 76 forces normal-size text in both row layouts.
     */
    private int width;
    private String emptySpace = " ";
    /**
     * Gap in characters between adjacent columns in addTextRowByWeight, multiplied by the size
     * factor.
     */
    private int marginSize = 1;

    /**
     * 总字节大小
     */
    private int size = 0;

    /**
     * Maps printerSize to a line budget: 58 gives 32 characters, 76 gives 42, and any other value
     * gives 48.
     */
    public ESCCommand(int printerSize) {
        this.commands = new LinkedList<>();
        this.width = printerSize;
        if (printerSize == 58) {
            maxSize = 32;
        } else if (printerSize == 76) {
            maxSize = 42;
        } else {
            maxSize = 48;
        }
    }

    /**
     * Queues the array itself rather than a copy, so shared constants such as INIT_CMD are queued
     * by reference.
     */
    public void addBytes(byte[] printData) {
        commands.add(printData);
    }

    /**
     * 初始化打印机
     */
    public void initializePrinter() {
        addBytes(INIT_CMD);
    }

    /**
     * 切纸
     */
    public void cutPaper() {
        // GS V 0: full cut in ESC/POS.
        addBytes(new byte[]{0x1D, 0x56, 0x00});
    }

    /**
     * 查询小票机状态[网络连接]
     */
    public void queryState() {
        addBytes(READ_NETWORK_TICKET_STATE);
    }

    /**
     * 向下移动（n/720）英寸
     *
     * @param n
     */
    public void speed(int n) {
        // The (byte) cast keeps only the low 8 bits, so n effectively ranges over 0..255.
        addBytes(new byte[]{0x1B, 0x42, (byte) n, 2});
    }

    /**
     * 向右移动（n/240）英寸
     *
     * @param n
     */
    public void speedRight(int n) {
        speedRight(n, 2);
    }

    public void speedRight(int m, int n) {
        addBytes(new byte[]{0x1B, 0x43, (byte) m, (byte) n, 3});
    }

    /**
     * 设置行距
     *
     * @param n 行距 = N*(1/180)英寸 ；,值在:0~255
     */
    public void setLineSpaceing(int n) {
        addBytes(new byte[]{0x1B, 0x33, (byte) n});
    }

    /**
     * Returns the shared constant array, so callers must not modify it.
     */
    public static byte[] getPrintAndFeedLine() {
        return PRINT_BREAK_LINE;
    }

    /**
     * 打印并换行
     */
    public void printAndFeedLine() {
        addBytes(PRINT_BREAK_LINE);
    }

    /**
     * 粗体模式开关
     *
     * @param isEmphasized
     */
    public void addTurnEmphasizedModeOnOrOff(boolean isEmphasized) {
        // 开启/关闭粗体
        addBytes(new byte[]{0x1B, 0x45, (byte) (isEmphasized ? 1 : 0)});
    }

    public void printAndMoveUnit(int units) {
        // ESC J n prints the buffer and feeds n motion units; values above 255 wrap through the
        // byte cast.
        addBytes(new byte[]{0x1B, 0x4A, (byte) units});
    }

    public void printAndMoveLine(int line) {
        // ESC d n prints and feeds n lines; print passes 4 before cutting.
        addBytes(new byte[]{0x1B, 0x64, (byte) line});
    }

    /**
     * 对齐方式
     *
     * @param position
     */
    public void selectAlignment(int position) {
        // ESC a n: in ESC/POS, 0 is left, 1 is centre and 2 is right; addImage passes 1.
        addBytes(new byte[]{0x1B, 0x61, (byte) position});
    }

    /**
     * ESC字体大小(放大/缩小)
     *
     * @param sizeNum
     */
    public void selectCharacterSize(int sizeNum) {
        // GS ! n: the high nibble is the width multiplier minus one and the low nibble is the
        // height multiplier minus one.
        addBytes(new byte[]{0x1D, 0x21, (byte) sizeNum});
    }

    public void selectTextSize(TicketTextSize ticketTextSize) {
        // 0x22 triples width and height, 0x11 doubles both, 0x10 doubles only the width and 0x01
        // doubles only the height. Any other size, NORMAL included, resets to 0x00. The width
        // factor matches textSizeNums in the row layouts: 3, 2, 2, 1, 1.
        byte[] cmd = ticketTextSize == TicketTextSize.FONT_SIZE_MAX_BIG ? new byte[]{0x1D, 0x21, 0x22}
                : ticketTextSize == TicketTextSize.FONT_SIZE_BIG ? new byte[]{0x1D, 0x21, 0x11}
                : ticketTextSize == TicketTextSize.FONT_SIZE_WIDTH_X1 ? new byte[]{0x1D, 0x21, 0x10}
                : ticketTextSize == TicketTextSize.FONT_SIZE_HEIGHT_X1 ? new byte[]{0x1D, 0x21, 0x01}
                : new byte[]{0x1D, 0x21, 0x00};
        addBytes(cmd);
    }

    /**
     * 打印文字
     *
     * @param text
     */
    public void setText(String text) {
        // text must not be null; empty text adds nothing. An encoding failure is only logged, and
        // the text is dropped.
        if (!text.equals("")) {
            try {
                addBytes(text.getBytes(CHARSET_NAME));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    public void printQRCode(String qrcodeStr) {
        if (!TextUtils.isEmpty(qrcodeStr)) {
            // Adds every chunk that TicketQRCodeCommand returns; null or empty content adds
            // nothing.
            commands.addAll(TicketQRCodeCommand.printQRCode(qrcodeStr));
        }
    }

    /**
     * 横向、竖向移动单位
     *
     * @param nUnit
     */
    public void setHorizontalAndVerticalMoveUnit(int nUnit) {
        // With charSize 12, round(180/12) is 15, so nUnit 1 sends GS P 15 0 and nUnit 0 sends GS P
        // 0 0. The product is cut to 8 bits.
        byte y = (byte) ((Math.round(180.0 / charSize)) * nUnit);
        addBytes(new byte[]{0x1D, 0x50, y, 0x00});
    }

    /**
     * 设置打印绝对位置
     *
     * @param nPos
     */
    public void setAbsolutePrintPosition(int nPos) {
        // Splits nPos into a low and a high byte, so 300 becomes 44, 1. The weighted row layout
        // calls this with 0 to start every line at the left margin.
        addBytes(new byte[]{0x1B, 0x24, (byte) (nPos % 256), (byte) (nPos / 256)});
    }

    /**
     * 开启钱箱指令
     *
     * @return
     */
    public static byte[] openCashBox() {
        // ESC p 0 t1 t2 sends a pulse on drawer pin 0 with two timing bytes. The array is returned
        // for direct sending and is not queued.
        return new byte[]{0x1B, 0x70, 0x00, 0x3C, (byte) 0xFF};
    }

    /**
     * 打印一维条码
     */
    public void addOneBarCode(String code, int codeHeight, int width) {
        // This width parameter shadows the field and is only passed through to
        // TicketBarCodeCommand.
        commands.addAll(TicketBarCodeCommand.printQRCode(code, codeHeight, width));
    }

    public String genCodeB(String blackStamp) {
        return String.format("", blackStamp);
    }

    /**
     * When isByWeights is false, only texts[0] and texts[1] are used, as label and value;
     * otherwise every column is laid out. Any exception, such as mismatched array lengths, is
     * logged and swallowed, and commands queued before it stay in the list.
     */
    public void addTextRow(TicketTextSize ticketTextSize, String[] texts, int[] weights, TicketAlign[] ticketAligns, boolean isByWeights) {
        try {
            if (!isByWeights) {
                addTextRowNotByWeight(ticketTextSize, texts[0], texts[1]);
            } else {
                addTextRowByWeight(ticketTextSize, texts, weights, ticketAligns);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lays out one logical row of columns that may wrap over several printed lines. Each column
     * gets a share of the line by weight and its text is cut into column-sized pieces. Each piece
     * is padded by its alignment, and the pieces at the same wrap index are joined into one
     * printed line.
     */
    public void addTextRowByWeight(TicketTextSize ticketTextSize, String texts[], int weights[], TicketAlign[] ticketAligns) throws Exception {
        setHorizontalAndVerticalMoveUnit(1); // 设置y为横向、竖向移动单位为1
        // Width factor of the chosen size; the character budget of the row is divided by it.
        int textSizeNums = 1;
        if (width == 76) {
            // 76机型固定使用正常字号
            selectTextSize(TicketTextSize.FONT_SIZE_NORMAL);
        } else {
            selectTextSize(ticketTextSize);
            if (ticketTextSize == TicketTextSize.FONT_SIZE_MAX_BIG) {
                textSizeNums = 3;
            } else if (ticketTextSize == TicketTextSize.FONT_SIZE_BIG
                    || ticketTextSize == TicketTextSize.FONT_SIZE_WIDTH_X1) {
                textSizeNums = 2;
            }
        }
        // nextTexts[j] collects what has already been printed of column j, and getSubString uses
        // its length as the offset of the next piece.
        String[] nextTexts = new String[texts.length];
        // Null weights give equal columns, and null aligns give left alignment.
        if (weights == null) {
            // 份总数 = 列数
            weights = new int[texts.length];
            for (int i = 0; i < texts.length; i++) {
                weights[i] = 1;
            }
        }
        if (ticketAligns == null) {
            // 初始化对齐方式
            ticketAligns = new TicketAlign[texts.length];
            for (int i = 0; i < texts.length; i++) {
                ticketAligns[i] = TicketAlign.LEFT;
            }
        }
        // This is thrown after the GS P and size commands are already queued, and addTextRow
        // catches it.
        if (texts.length != weights.length || ticketAligns.length != weights.length) {
            throw new Exception("texts.length != weights.length || ticketAligns.length != weights.length");
        }
        // 总份数
        int sum = 0;
        for (int i = 0; i < weights.length; i++) {
            sum += weights[i];
        }
        // 行高，取此所有列中最大的行高
        int rowHeight = 0;
        int columWidth[] = new int[texts.length];
        for (int i = 0; i < texts.length; i++) {
            nextTexts[i] = "";
            // Width = floor(weight/sum * (maxSize - margins)) / factor, with marginSize*factor per
            // gap. Example: maxSize 48, weights 2,1,1 and factor 1 give 48-2=46 and widths 23, 11,
            // 11. With factor 2, 48-4=44 gives floor(22)/2=11 and floor(11)/2=5.
            columWidth[i] = (int) Math.floor(((float) weights[i] / sum) * (maxSize - marginSize * textSizeNums * (texts.length - 1))) / textSizeNums;
            // The row takes as many printed lines as its tallest column.
            int columnHeight = StringUtils.getRowNum(texts[i], columWidth[i]);
            if (rowHeight < columnHeight) {
                rowHeight = columnHeight;
            }
        }
        for (int i = 0; i < rowHeight; i++) {
            StringBuilder rowString = new StringBuilder("");
            setAbsolutePrintPosition(0);
            for (int j = 0; j < texts.length; j++) {
                // Once a column is used up, getSubString returns an empty string, which is still
                // padded so the columns after it keep their place.
                String prepareText = getSubString(texts[j], nextTexts[j], columWidth[j]);
                // 每列排版
                nextTexts[j] += prepareText;
                switch (ticketAligns[j]) {
                    case LEFT:
                        prepareText = getLeftAlignString(prepareText, columWidth[j]);
                        break;
                    case CENTER:
                        prepareText = getCenterAlignString(prepareText, columWidth[j]);
                        break;
                    case RIGHT:
                        prepareText = getAlignString(prepareText, columWidth[j]);
                        // Spaces before the right-aligned cell: the scaled line budget minus what
                        // rowString already holds and minus the cell itself.
                        int rightAlignLength = StringUtils.getStringLength(prepareText);
                        int leftNeedLength = maxSize / textSizeNums;
                        leftNeedLength -= StringUtils.getStringLength(rowString.toString());
                        leftNeedLength -= rightAlignLength;
                        if (i < texts.length - 1) {
                            // 确保至少有两个空格，不能信任英文状态下的空格是一样长的
                            leftNeedLength = 2;
                        }
                        if (leftNeedLength > 0) {
                            for (int k = 0; k < leftNeedLength; k++) {
                                rowString.append(emptySpace);
                            }
                        }
                        break;
                }
                rowString.append(prepareText);
            }
            if (!TextUtils.isEmpty(rowString.toString().trim())) {//不能全部排列空列
                setText(rowString.toString());
                printAndFeedLine();
            }
        }
    }

    /**
     * Prints a label on the left and a value at the right edge. The label wraps over full-width
     * lines. On the last line the value follows padding spaces if it fits; otherwise it is printed
     * right-aligned on a line of its own.
     */
    public void addTextRowNotByWeight(TicketTextSize ticketTextSize, String productName, String value) {
        // Sends GS P 0 0 here, while the weighted layout sends 15.
        setHorizontalAndVerticalMoveUnit(0); // 设置y为横向、竖向移动单位为0
        int textSizeNums = 1;
        if (width == 76) {
            // 76机型固定使用正常字号
            selectTextSize(TicketTextSize.FONT_SIZE_NORMAL);
        } else {
            selectTextSize(ticketTextSize);
            if (ticketTextSize == TicketTextSize.FONT_SIZE_MAX_BIG) {
                textSizeNums = 3;
            } else if (ticketTextSize == TicketTextSize.FONT_SIZE_BIG
                    || ticketTextSize == TicketTextSize.FONT_SIZE_WIDTH_X1) {
                textSizeNums = 2;
            }
        }
        // The added space keeps at least one space between label and value when they share a line.
        productName = productName + emptySpace;
        int valueLength = StringUtils.getStringLength(value);
        StringBuilder nextText = new StringBuilder("");
        boolean printValueFlag = false;
        int rowCount = StringUtils.getRowNum(productName, maxSize / textSizeNums);
        for (int i = 0; i < rowCount; i++) {
            StringBuilder rowText = new StringBuilder(getSubString(productName, nextText.toString(), maxSize / textSizeNums));
            nextText.append(rowText);
            if (i == rowCount - 1) {
                // 确保值是在末尾
                int leftNeedLength = (StringUtils.getStringLength(rowText.toString()) + valueLength) * textSizeNums;
                leftNeedLength = (maxSize - leftNeedLength) / textSizeNums;
                // A negative count means the value does not fit, so it goes to the separate line
                // below.
                if (leftNeedLength >= 0) {
                    for (int k = 0; k < leftNeedLength; k++) {
                        rowText.append(emptySpace);
                    }
                    rowText.append(value);
                    printValueFlag = true;
                }
            }

            if (!TextUtils.isEmpty(rowText.toString().trim())) {
                setText(rowText.toString());
                printAndFeedLine();
            }

            if (i == rowCount - 1 && !printValueFlag) {
                setText(getAlignString(value, maxSize / textSizeNums));
                printAndFeedLine();
            }
        }
    }

    /**
     * 获取截取的空格前的字符串
     *
     * @param orig           要截取的字符串
     * @param prepareAddText 已经引起的字符串
     * @param len            每一行的长度
     */
    public static String getSubString(String orig, String prepareAddText, int len) {
        // Returns the next piece of orig after the part already taken, as much as fits in len as
        // measured by StringUtils.getStringLength. It returns an empty string once prepareAddText
        // covers orig. Only the length of prepareAddText is used as the offset, so it must be the
        // earlier pieces joined in order.
        if (orig.equals(prepareAddText) || orig.length() <= prepareAddText.length()) {
            return "";// 字符串已经排完了
        }
        String subString = orig.substring(prepareAddText.length());
        StringBuilder breakString = new StringBuilder();
        int i = 0;
        // 记录当前已经加进去字符串的长度
        int nums = 0;
        // Walks one char at a time. A char that exactly fills len is kept and ends the piece; a
        // char that would overflow is left for the next piece. Example with every char measuring 1
        // and len 2: 'ABCDE' after 'AB' yields 'CD'. A char measuring 2 when one column is left is
        // deferred.
        while (i < subString.length()) {
            String text = subString.substring(i, i + 1);
            i++;
            int lengthNum = StringUtils.getStringLength(text);
            boolean isFullLineFlag = nums < len && (nums + lengthNum) == len;
            if (isFullLineFlag) {
                breakString.append(text);
                return breakString.toString();
            }
            boolean isInterceptFlag = nums < len && (nums + lengthNum) > len;
            if (isInterceptFlag) {
                // 表明截取掉一个字符现在为断点
                return breakString.toString();
            }
            breakString.append(text);
            nums += lengthNum;
        }
        // Reached when the rest of the text is shorter than len, and it is returned whole.
        return breakString.toString();
    }

    /**
     * 调整文字的长度，添加空格
     *
     * @param nextString
     * @param maxLen
     * @return
     */
    private static String getLeftAlignString(String nextString, int maxLen) {
        String printString = nextString;
        int stringLen = StringUtils.getStringLength(printString);
        StringBuilder stringBuilder = new StringBuilder(printString);
        // Pads on the right up to maxLen; text already at or over maxLen comes back unchanged.
        if (stringLen < maxLen) {
            for (int i = 0; i < maxLen - stringLen; i++) {
                stringBuilder.append(" ");
            }
        }
        printString = stringBuilder.toString();
        return printString;
    }

    /**
     * 调整文字居中打印
     *
     * @param nextString
     * @param maxLen
     * @return
     */
    private static String getCenterAlignString(String nextString, int maxLen) {
        String printString = nextString;
        int stringLen = StringUtils.getStringLength(printString);
        // Pads the right side up to maxLen-1 and then adds one leading space. Text measuring 3 in
        // width 10 becomes one space, the text, then six spaces. Text at or over maxLen only gains
        // the leading space.
        if (stringLen < maxLen) {
            for (int i = 0; i < maxLen - stringLen - 1; i++) {
                printString += " ";
            }
        }
        printString = " " + printString;
        return printString;
    }

    /**
     * 调整文字的长度，添加空格
     *
     * @param nextString
     * @param maxLen
     * @return
     */
    private String getAlignString(String nextString, int maxLen) {
        String printString = nextString;
        int stringLen = StringUtils.getStringLength(printString);
        StringBuilder stringBuilder = new StringBuilder("");
        // Right-aligns by padding the left with emptySpace up to maxLen; longer text passes
        // through untrimmed.
        if (stringLen < maxLen) {
            for (int i = 0; i < maxLen - stringLen; i++) {
                stringBuilder.append(emptySpace);
            }
            stringBuilder.append(printString);
        } else {
            stringBuilder.append(printString);
        }
        printString = stringBuilder.toString();
        return printString;
    }

    public void addImage(Bitmap bitmap) {
        // The default of 250 dots is rounded up to 256 below.
        addImage(bitmap, 250);
    }

    /**
     * 打印绘图位图，16进制
     *
     * @param bitmap
     */
    public void addImage(Bitmap bitmap, int printBitmapWidth) {
        if (bitmap == null) {
            return;
        }
        selectAlignment(1);
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // This local width shadows the paper-width field: it is the target dot width rounded up to
        // a multiple of 8, so each raster row is whole bytes, and 250 becomes 256. The height
        // keeps the aspect ratio, so a 500x400 bitmap becomes 256x204 through integer division.
        int width = (printBitmapWidth + 7) / 8 * 8;
        int height = bitmapHeight * width / bitmapWidth;
        bitmap = PrintUtils.resizeImage(PrintUtils.toGrayscale(bitmap), width, height);
        byte[] draw2PxPoint = PrintUtils.bitmapToBWPix(bitmap);
        byte[] headerBytes = new byte[8];
        // Bytes per raster row, 32 for 256 dots.
        int w = width / 8;
        // The header's row count is the length of the pixel array divided by the dot width.
        int h = draw2PxPoint.length / width;
        // GS v 0 : 位图打印
        headerBytes[0] = 0x1D;
        headerBytes[1] = 0x76;
        headerBytes[2] = 0x30;
        headerBytes[3] = (byte) 0;
        // 参数XL XH,横向字节数
        headerBytes[4] = (byte) (w % 256);
        headerBytes[5] = (byte) (w / 256);
        // 参数YL YH纵向像素点数
        headerBytes[6] = (byte) Math.abs(h % 256);
        headerBytes[7] = (byte) (h / 256);
        // The header must come before the raster data; the two are queued as separate chunks.
        addBytes(headerBytes);
        // 获取像素块指令
        addBytes(PrintUtils.pixToEscRastBitImageCmd(draw2PxPoint));
        printAndFeedLine();
    }


    /**
     * 获取总命令队列
     *
     * @return
     */
    public List<byte[]> getCommands() {
        // Recomputes size over every chunk, then returns the internal list itself.
        this.size = 0;
        for (byte[] bytes : commands) {
            size += bytes.length;
        }
        return commands;
    }

    /**
     * 获取总命令大小
     *
     * @return
     */
    public int getSize() {
        return size;
    }

    /**
     * ESC M n selects the character font; the array is returned for direct use and is not queued.
     */
    public static byte[] selectFont(int cfont) {
        return new byte[]{0x1b, 0x4D, (byte) cfont};
    }

}
